/*
 * Backs the daily log filter screen by binding FilterFragment to DailyLogStatus and its injected
 * presenter.
 */
package app.dailylog.selection

import android.os.Bundle
import app.filter.AbstractFilterPresenter
import app.filter.FilterFragment
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus
import javax.inject.Inject

class DailyLogsFilterSelectionFragment : FilterFragment<DailyLogStatus, DailyLogStatusSubject>() {

    @Inject
    lateinit var dailyLogsFilterSelectionPresenter: DailyLogsFilterSelectionPresenter

    override fun getPresenter(): AbstractFilterPresenter<DailyLogStatus, DailyLogStatusSubject> = dailyLogsFilterSelectionPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection follows super.onCreate, so the base onCreate must not call getPresenter, or
        // the lateinit field throws.
        activityComponent.inject(this)
    }
}
