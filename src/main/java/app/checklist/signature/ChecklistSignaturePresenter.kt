/*
 * Connects the signature screen to one of two state holders, chosen by isItemSignature:
 * ChecklistSignatureFlowStateManager for a checklist signature, or SignatureState for an item
 * signature. Every action method writes to whichever holder the flag selects. attachView
 * subscribes to the checklist stream, and also to the item stream when the flag is set, and turns
 * READY, SIGNED and RESET into view calls. setItemSignature has to run before attachView and
 * getSubtitle, since both branch on the flag it sets.
 */
package app.checklist.signature

import app.assignee.AppContextProvider
import R.BasePresenter
import app.checklist.nav.ChecklistNavTarget
import app.checklist.ui.SignatureState
import app.presenters.ChecklistPresenter
import app.util.AppUtils2
import com.evrinex.bim360.docs.R
import java.util.Date
import javax.inject.Inject

/**
 * Presenter for Signature Fragment.
 */
class ChecklistSignaturePresenter @Inject constructor(
    private val checklistStateManager: ChecklistPresenter,
    private val checklistSignatureFlowStateManager: ChecklistSignatureFlowStateManager,
    private val checklistSignatureItemFlowStateManager: SignatureState,
    private val appContextProvider: AppContextProvider
    ) : BasePresenter<ChecklistSignatureView>() {

    /**
     * Defaults to false, so a fragment created without arguments takes the checklist path.
     */
    private var isItemSignature = false

    //<editor-fold desc="MVP overrides">
    override fun attachView(mvpView: ChecklistSignatureView?) {
        super.attachView(mvpView)
        // The checklist stream is subscribed even for item signatures, so in item mode both
        // streams can change the view.
        subscribeFlowState()

        if (isItemSignature) {
            subscribeItemFlowState()
        }
    }

    private fun subscribeFlowState() {
        // Handlers run on the UI thread through the transformer. The isViewAttached filter drops
        // emissions that arrive while no view is attached, because the handlers call mvpView
        // directly.
        attachSubscription(checklistSignatureFlowStateManager.getStateObservable()
                .compose(AppUtils2.getIoMainTransformer()) // Handle on UI thread
                .filter { isViewAttached() }
                .subscribe { handleSignatureFlowState(it) })
    }

    private fun subscribeItemFlowState() {
        attachSubscription(checklistSignatureItemFlowStateManager.getState()
                .compose(AppUtils2.getIoMainTransformer()) // Handle on UI thread
                .filter { isViewAttached() }
                .subscribe { handleSignatureItemFlowState(it) })
    }

    private fun handleSignatureFlowState(flowState: ChecklistSignatureFlowStateManager.FlowState?) {
        when (flowState) {
            ChecklistSignatureFlowStateManager.FlowState.READY -> {
                mvpView.setMenuItemEnabled(false)
                mvpView.setButtonEnabled(false)
            }
            ChecklistSignatureFlowStateManager.FlowState.SIGNED -> {
                mvpView.setMenuItemEnabled(true)
                mvpView.setButtonEnabled(true)
            }
            ChecklistSignatureFlowStateManager.FlowState.RESET -> {
                // Reset signature: UI cleared and state set back to READY
                mvpView.clearSignature()
                // RESET is short-lived: the pad is cleared and READY is set straight away, and
                // that READY disables the controls. For example, SIGNED, then resetSignature,
                // emits RESET, which clears the pad, then READY, which disables Done.
                checklistSignatureFlowStateManager.setState(ChecklistSignatureFlowStateManager.FlowState.READY)
            }
            else -> Unit
        }
    }

    private fun handleSignatureItemFlowState(flowState: SignatureState.SignatureStatus?) {
        when (flowState) {
            SignatureState.SignatureStatus.READY -> {
                mvpView.setMenuItemEnabled(false)
                mvpView.setButtonEnabled(false)
            }
            SignatureState.SignatureStatus.SIGNED -> {
                mvpView.setMenuItemEnabled(true)
                mvpView.setButtonEnabled(true)
            }
            SignatureState.SignatureStatus.RESET -> {
                // Reset signature: UI cleared and state set back to READY
                mvpView.clearSignature()
                checklistSignatureItemFlowStateManager.setState(SignatureState.SignatureStatus.READY)
            }
            else -> Unit
        }
    }
    //</editor-fold>

    //<editor-fold desc="String parts">

    fun getSubtitle(): String {
        val context = appContextProvider.getContext()

        return if (isItemSignature) {
            // The !! throws if no entity was stored before the toolbar asks for its title. The
            // item path formats sectionIndex, while the checklist path formats
            // attrs().displayIndex().
            val entity = checklistSignatureItemFlowStateManager.getSignatureEntity()!!
            context.resources
                    .getString(R.string.signatureSubtitle, entity.sectionIndex())
        } else {
            val entity = checklistSignatureFlowStateManager.getSignatureEntity()!!
            context.resources
                    .getString(R.string.signatureSubtitle, entity.attrs().displayIndex())
        }
    }

    fun onBackPressed(nativeBack: Boolean): Boolean {
        // Always returns true, so the press counts as handled. The active flow is marked FINISHED
        // and the checklist content is switched to NONE.
        if (isItemSignature) {
            checklistSignatureItemFlowStateManager.setState(SignatureState.SignatureStatus.FINISHED)
        } else {
            checklistSignatureFlowStateManager.setState(ChecklistSignatureFlowStateManager.FlowState.FINISHED)
        }
        checklistStateManager.setContent(ChecklistNavTarget.NONE)
        return true
    }

    /**
     * Called when the done menu item is selected
     */
    fun saveSignature() {
        // Only sets SAVE_TO_QUEUE and switches the content to NONE. The stored SVG and date are
        // not read here.
        if (isItemSignature) {
            checklistSignatureItemFlowStateManager.setState(SignatureState.SignatureStatus.SAVE_TO_QUEUE)
        } else {
            checklistSignatureFlowStateManager.setState(ChecklistSignatureFlowStateManager.FlowState.SAVE_TO_QUEUE)
        }
        checklistStateManager.setContent(ChecklistNavTarget.NONE)
    }
    //</editor-fold>

    //<editor-fold desc="Signature related parts">
    fun resetSignature() {
        if (isItemSignature) {
            checklistSignatureItemFlowStateManager.setState(SignatureState.SignatureStatus.RESET)
        } else {
            checklistSignatureFlowStateManager.setState(ChecklistSignatureFlowStateManager.FlowState.RESET)
        }
    }

    fun setSignatureSvg(signatureSvg: String) {
        if (isItemSignature) {
            checklistSignatureItemFlowStateManager.setSavedSvg(signatureSvg)
        } else {
            checklistSignatureFlowStateManager.setSignatureSvg(signatureSvg)
        }
    }

    fun markSigned() {
        // The date is stored before SIGNED is emitted, so anything reacting to SIGNED can already
        // read the signed date.
        if (isItemSignature) {
            checklistSignatureItemFlowStateManager.setSignedDate(Date())
            checklistSignatureItemFlowStateManager.setState(SignatureState.SignatureStatus.SIGNED)
        } else {
            checklistSignatureFlowStateManager.setSignedDate(Date())
            checklistSignatureFlowStateManager.setState(ChecklistSignatureFlowStateManager.FlowState.SIGNED)
        }

    }

    fun setItemSignature(isItem: Boolean) {
        // Must be called before attachView, because the item stream subscription depends on this
        // flag.
        isItemSignature = isItem
    }
    //</editor-fold>
}
