/*
 * Shows a non-cancelable intro dialog with two exits: a button that closes it and opens the
 * multi-page onboarding dialog, and a text that only closes it. onCreateDialog sizes the window by
 * device class and wires both clicks. Each click handler runs its action between
 * TraceSection.begin and end.
 */
package onboarding

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.res.LayoutIds
import app.res.ResourceIds
import app.util.AppUtils2
import tracing.TraceSection

class OnboardingIntroDialog : DialogFragment() {

    /**
     * Null until the first open, then kept so later opens from this fragment instance reuse the
     * same pages dialog.
     */
    private var pagesDialog: OnboardingPagesDialog? = null

    private fun onOpenPagesClicked(view: View) {
        TraceSection.begin(view)
        try {
            openOnboardingPages(view)
        } finally {
            // end runs in finally, so the trace section is closed even when the action throws.
            TraceSection.end()
        }
    }

    private fun onDismissClicked(view: View) {
        TraceSection.begin(view)
        try {
            dismissDialog(view)
        } finally {
            TraceSection.end()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(LayoutIds.dialogOnboardingIntro)
        // Phones, meaning neither large tablet nor tablet layout, get a full-width window. Any
        // tablet case gets a window that wraps its content.
        if (!AppUtils2.isLargeTablet(requireContext()) && !AppUtils2.isTabletLayout(context)) {
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        dialog.window?.setGravity(Gravity.CENTER)
        // Back presses and outside touches cannot close it, so it leaves only through the two
        // click handlers.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val topImage = dialog.findViewById<ImageView>(ResourceIds.introImage)

        // Only a tablet layout that is not a large tablet fixes the top image at 300 pixels high.
        if (!AppUtils2.isLargeTablet(context) && AppUtils2.isTabletLayout(context)) {
            topImage.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                300
            )
        }
        dialog.findViewById<Button>(ResourceIds.showPagesButton)
            .setOnClickListener { view -> onOpenPagesClicked(view) }
        dialog.findViewById<TextView>(ResourceIds.dismissText)
            .setOnClickListener { view -> onDismissClicked(view) }

        return dialog
    }

    private fun openOnboardingPages(view: View) {
        // This dialog is dismissed first, so the two dialogs never show together.
        dismiss()
        val onboardingPagesDialog = pagesDialog ?: OnboardingPagesDialog().also { pagesDialog = it }
        // Shown on the activity's fragment manager rather than this fragment's own, with an empty
        // tag.
        onboardingPagesDialog.show(requireActivity().supportFragmentManager, "")
    }

    private fun dismissDialog(view: View) {

        dismiss()

    }
}
