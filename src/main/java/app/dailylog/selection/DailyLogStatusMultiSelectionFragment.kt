package app.dailylog.selection

import android.os.Bundle
import app.rfi.IssueStatusItem
import app.selectablelist.SelectableListAdapter
import app.ui.presenter.BaseSelectableFragment
import app.ui.presenter.ColoredItemAdapter
import app.ui.presenter.FilterStatusPresenter
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus
import javax.inject.Inject

/**
 * Selection fragment to select the daily log statuses to be used for the filter
 */
class DailyLogStatusMultiSelectionFragment : BaseSelectableFragment<DailyLogStatus>() {

    @Inject
    lateinit var dailyLogStatusMultiSelectionPresenter: DailyLogStatusMultiSelectionPresenter

    /**
     * Injection runs after super.onCreate, so anything that reads the lateinit presenter before
     * that point throws UninitializedPropertyAccessException.
     */
    override fun getPresenter(): FilterStatusPresenter<DailyLogStatus> {
        return dailyLogStatusMultiSelectionPresenter
    }

    override fun createAdapter(): SelectableListAdapter<IssueStatusItem<DailyLogStatus>> {
        // Both flags are off: multiSelection and allowClearSelections.
        return ColoredItemAdapter(this, false, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }
}
