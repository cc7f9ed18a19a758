/*
 * Shows SelranexStatus choices as colored, selectable IssueStatusItem rows, with this fragment as
 * the adapter's click listener. Dependencies are injected in onCreate, and getPresenter returns
 * the injected presenter typed as FilterStatusPresenter.
 */
package app.di4

import android.os.Bundle

import app.rfi.IssueStatusItem
import app.selectablelist.SelectableListAdapter
import app.ui.presenter.BaseSelectableFragment
import app.ui.presenter.ColoredItemAdapter
import app.ui.presenter.FilterStatusPresenter

import com.evrinex.bim.docs.data.model.selranex.SelranexStatus

class SelranexStatusMultiSelectionFragment : BaseSelectableFragment<SelranexStatus>() {

    /**
     * Rows are IssueStatusItem wrappers around SelranexStatus, matching
     * SelranexStatusMultiSelectionSubject's element type.
     */
    override fun createAdapter(): SelectableListAdapter<IssueStatusItem<SelranexStatus>> =
        ColoredItemAdapter(this, false, false)

    override fun getPresenter(): FilterStatusPresenter<SelranexStatus> = selranexStatusMultiSelectionPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().inject(this)
    }

    /**
     * This is lateinit, so reading it through getPresenter before the injection in onCreate
     * throws.
     */
    lateinit var selranexStatusMultiSelectionPresenter: SelranexStatusMultiSelectionPresenter
}
