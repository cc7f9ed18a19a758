/*
 * Hosts the signature pad screen and forwards its events to ChecklistSignaturePresenter, which
 * drives the screen back through the ChecklistSignatureView methods. The item-or-checklist flag
 * travels in the arguments set by newInstance. onCreate passes it to the presenter before
 * onViewCreated attaches the view, so attachView picks the right state streams. Pad callbacks
 * store the SVG and mark the signature as signed. The Done item saves, while the title button and
 * every onResume reset the signature.
 */
package app.checklist.signature

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import R.BackPressHandler
import R.BaseHostFragment
import errors.ErrorInfo
import tracing.TraceSection
import app.util.ErrorHandler
import logging.Logger
import com.evrinex.bim360.docs.R
import com.evrinex.bim.docs.databinding.ChecklistSignantureFragmentBinding
import com.evrinex.bim.docs.util.viewBinding
import com.evrinex.views.signaturepad.views.SignaturePad
import javax.inject.Inject

/**
 * Displays signature area.
 */

class ChecklistSignatureFragment : BaseHostFragment(R.layout.checklist_signanture_fragment),
    ChecklistSignatureView, BackPressHandler {

    private val binding by viewBinding(ChecklistSignantureFragmentBinding::bind)

    private var doneMenuItem: MenuItem? = null

    // Cached enable menu item state, used when method `setMenuItemEnabled`
    // called before createOptionsMenu called, when fragment first loaded
    private var signatureEnabled = false

    @Inject
    lateinit var presenter: ChecklistSignaturePresenter

    //<editor-fold desc="UI handling">

    override fun getMenuResId() = R.menu.signature_menu
    override fun setButtonEnabled(enable: Boolean) {
        binding.title.isEnabled = enable
    }

    /**
     * Enables or disables the done menu item.
     */
    override fun setMenuItemEnabled(enable: Boolean) {
        signatureEnabled = enable // cache state
        doneMenuItem?.let {
            it.isEnabled = enable
        }
    }

    override fun handleBackPress(isNativeBack: Boolean): Boolean {
        return presenter.onBackPressed(isNativeBack)
    }

    override fun getToolbarTitle(): String {
        return presenter.getSubtitle()
    }

    /**
     * Called from Signature Subscriber
     */
    override fun clearSignature() {
        binding.signaturePad.clear()
    }

    override fun getToolbar(): Toolbar = binding.checklistSignatureToolbar

    //</editor-fold>

    //<editor-fold desc="Android lifecycle">

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first, because the arguments are handed to the injected presenter on
        // the next line.
        activityComponent.inject(this)
        arguments?.let {
            presenter.setItemSignature(it.getBoolean(IS_ITEM_SIGNATURE))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // When there is no toolbar menu, doneMenuItem stays null and setMenuItemEnabled only
        // updates the cached flag.
        toolbarMenu?.let {
            doneMenuItem = it.findItem(R.id.action_done)
        } ?: Logger.warn("Null toolbar menu, should you use normal menu or both of them instead?")
        setMenuItemEnabled(signatureEnabled) // call to update Done item if it created
    }

    override fun onDestroyView() {
        // Detaching here pairs with attachView in onViewCreated, so each new view of this fragment
        // is attached exactly once.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                presenter.saveSignature()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // Each resume sends RESET, which the presenter turns into clearing the pad and returning
        // to READY. A half-drawn signature therefore does not survive a pause.
        presenter.resetSignature()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        setHasOptionsMenu(true)
        // The checklist state stream replays its current value on subscription, so the Done item
        // and title button get their enabled state right after attaching.
        presenter.attachView(this)

        binding.signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {}
            override fun onSigned() {
                // Each onSigned replaces the stored SVG with the pad's current one.
                presenter.setSignatureSvg(binding.signaturePad.signatureSvg)
            }
            override fun onClear() {}

            override fun onSignatureComplete() {
                // markSigned stamps the current date and sets SIGNED, which enables the Done item
                // and the title button.
                presenter.markSigned()
            }
        })

        // The title button goes down the presenter's RESET path and clears the pad. Saving happens
        // only through the Done menu item.
        binding.title.setOnClickListener { view: View -> handleDoneClick(view) }
    }
    //</editor-fold>

    //<editor-fold desc="Event handling">

    // Click on the title button, wrapped in trace enter/exit calls.
    private fun handleDoneClick(view: View) {
        TraceSection.enter(view)
        try {
            onDoneClick(view)
        } finally {
            // exit runs in finally so the trace section is closed even if onDoneClick throws.
            TraceSection.exit()
        }
    }

    private fun onDoneClick(view: View) {
        presenter.resetSignature()
    }
    //</editor-fold>

    //<editor-fold desc="Interface callback">
    override fun showError(error: ErrorInfo?) {
        ErrorHandler.showErrorToast(context, error)
    }
    //</editor-fold>

    companion object {
        private const val IS_ITEM_SIGNATURE = "IS_ITEM_SIGNATURE"

        @JvmStatic
        fun newInstance(isItem: Boolean): ChecklistSignatureFragment {
            val bundle = Bundle()
            bundle.putBoolean(IS_ITEM_SIGNATURE, isItem)
            val checklistSignatureFragment = ChecklistSignatureFragment()
            checklistSignatureFragment.arguments = bundle
            return checklistSignatureFragment
        }
    }
}
