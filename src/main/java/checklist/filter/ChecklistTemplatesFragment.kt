/*
 * Shows every template type as a selectable list with a reset button, titled from
 * checklist_templates_title. The presenter is injected in onCreate after super.onCreate, and
 * getPresenter returns presenter3, which reads that same lateinit field.
 */
package checklist.filter

import android.os.Bundle

import app.filter.SelectableCallback
import app.res.ResourceIds2
import app.selectablelist.SelectableListAdapter
import app.selectablelist.SelectableListPresenter
import selection.mvp.ResetButtonFragment
import selection.mvp.SelectionPresenter

class ChecklistTemplatesFragment : ResetButtonFragment<MileLioTypeItem>() {

    /**
     * Unset until onCreate injects it; either accessor used earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _presenter: ChecklistTemplatesPresenter

    override val presenter3: SelectionPresenter<MileLioTypeItem>
        get() = _presenter

    /**
     * Returns presenter3, so both accessors return the same injected presenter.
     */
    override fun getPresenter(): SelectableListPresenter<MileLioTypeItem, *, SelectableCallback<MileLioTypeItem>> {
        return presenter3
    }

    override fun getToolbarTitle(): String? {
        return getString(ResourceIds2.checklist_templates_title)
    }

    override fun createAdapter(): SelectableListAdapter<MileLioTypeItem> {
        return SelectableListAdapter(this, false, false)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }

}
