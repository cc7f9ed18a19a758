/*
 * Shows every checklist signature status as a selectable list with a reset button, titled from
 * checklist_signatures_title. The presenter field is injected in onCreate, after super.onCreate,
 * and both presenter accessors read that one field, so neither may be used before injection.
 */
package checklist.filter

import android.os.Bundle

import app.filter.SelectableCallback
import app.res.ResourceIds2
import app.selectablelist.SelectableListAdapter
import app.selectablelist.SelectableListPresenter
import selection.mvp.ResetButtonFragment
import selection.mvp.SelectionPresenter

class ChecklistSignaturesFragment : ResetButtonFragment<ChecklistSignatureItem>() {

    /**
     * Set by activityComponent.inject in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _presenter: ChecklistSignaturesPresenter

    override val presenter3: SelectionPresenter<ChecklistSignatureItem>
        get() = _presenter

    /**
     * Returns presenter3, so both accessors return the same injected presenter.
     */
    override fun getPresenter(): SelectableListPresenter<ChecklistSignatureItem, *, SelectableCallback<ChecklistSignatureItem>> {
        return presenter3
    }

    override fun getToolbarTitle(): String {
        return getString(ResourceIds2.checklist_signatures_title)
    }

    override fun createAdapter(): SelectableListAdapter<ChecklistSignatureItem> {
        return SelectableListAdapter(this, false, false)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }

}
