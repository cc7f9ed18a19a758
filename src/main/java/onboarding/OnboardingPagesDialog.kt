/*
 * Shows the onboarding pages in a ViewPager2 inside a transparent, non-cancelable dialog, with a
 * TabLayout holding one indicator tab per page. The dialog passes itself to the adapter as the
 * PageActionListener, so each button press comes back here with the button's label and position. A
 * next or back label moves the pager one page.
 */
package onboarding

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.res.LayoutIds
import app.res.ResourceIds
import app.res.ResourceIds2
import app.util.AppUtils2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class OnboardingPagesDialog : DialogFragment(), PageActionListener {

    /**
     * Set in onCreateDialog. Both callbacks read it, so they can only run after the dialog is
     * created.
     */
    private lateinit var viewPager: ViewPager2

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(LayoutIds.dialogOnboardingPages)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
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
        viewPager = dialog.findViewById(ResourceIds.viewPager)
        val tabLayout = dialog.findViewById<TabLayout>(ResourceIds.tabLayout)
        // values() returns the pages in declaration order, so positions 0 to 2 are PAGE_ONE to
        // PAGE_THREE.
        val pages = OnboardingPage.values().toList()
        viewPager.adapter = OnboardingPagerAdapter(pages, requireContext(), this)
        // The tab configurer leaves tabs blank. attach creates one tab per adapter item and keeps
        // the selected tab and page in step.
        val tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, _ -> }
        tabLayoutMediator.attach()
        return dialog
    }

    // Any label other than "next" closes the dialog.
    override fun onNextRequested(buttonText: String, position: Int) {
        // For example, next on position 1 moves the pager to 2. On position 2 the label is done,
        // so the dialog closes instead of going past the last page.
        if (buttonText == getString(ResourceIds2.onboardingNext)) viewPager.currentItem = position + 1
        else dismiss()
    }

    // Any label other than "back" closes the dialog.
    override fun onBackRequested(buttonText: String, position: Int) {
        // For example, back on position 1 moves the pager to 0. On position 0 the label is close,
        // so the dialog is dismissed.
        if (buttonText == getString(ResourceIds2.onboardingBack)) viewPager.currentItem = position - 1
        else dismiss()
    }
}
