/*
 * A single-selection list dialog offering the selection modes. onCreate injects the presenter
 * through the activity component and then builds the adapter. Both lateinit fields are set there,
 * so getPresenter and getAdapter only work once onCreate has run. Cancelling the dialog asks the
 * presenter to put the subject back to READY, and errors are shown as a toast.
 */
package app.injection

import android.content.DialogInterface
import android.os.Bundle
import app.util.AppUtils
import app.util.AppUtils2
import app.util.ErrorHandler
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectionPresenter
import javax.inject.Inject
import errors.ErrorInfo
import ui.selectable.fragment.SelectableListAdapterImpl
import ui.selectable.fragment.SingleSelectableListFragment

class SelectionModeDialog : SingleSelectableListFragment<SelectionModeItem, SelectionModeView>(), SelectionModeView {
    @Inject
    lateinit var mSelectionModePresenter: SelectionModePresenter
    lateinit var mSelectionModeAdapter: SelectableListAdapterImpl<SelectionModeItem>

    /**
     * Returns 0 rather than a resource id for the title.
     */
    override fun getTitle(): Int = 0
    override fun getPresenter(): SingleSelectionPresenter<SelectionModeItem, SelectionModeSubject, SelectionModeView> =
        mSelectionModePresenter
    override fun getAdapter(): SelectableListAdapterImpl<SelectionModeItem> = mSelectionModeAdapter

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mSelectionModePresenter.resetState()
    }

    override fun showError(error: ErrorInfo) {
        ErrorHandler.showErrorToast(context, error)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate, so the presenter field is filled before the
        // adapter is built and before later lifecycle steps read it.
        AppUtils2.getActivityComponent(getActivity()).inject(this)
        mSelectionModeAdapter = SelectableListAdapterImpl(this, false, false)
    }
}
