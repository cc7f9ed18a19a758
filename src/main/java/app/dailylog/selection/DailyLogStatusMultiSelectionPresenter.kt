/*
 * Supplies the daily log status picker with every DailyLogStatus constant as its candidates, and
 * passes all five collaborators straight on to FilterStatusPresenter.
 */
package app.dailylog.selection

import app.assignee.AppContextProvider
import app.prefs.SettingsRepository
import app.state.FilterModel
import app.sync.FilterDataProvider
import app.ui.presenter.FilterStatusPresenter
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus

/**
 * Any argument may be null and is forwarded unchecked, in the order the base constructor declares.
 */
class DailyLogStatusMultiSelectionPresenter constructor(
        statusSubject: DailyLogStatusSubject?,
        appContextProvider: AppContextProvider?,
        filterListStateManager: FilterModel?,
        filterListDataManager: FilterDataProvider?,
        appPreferencesProvider: SettingsRepository?
) : FilterStatusPresenter<DailyLogStatus>(statusSubject, appContextProvider, filterListStateManager,
    filterListDataManager, appPreferencesProvider) {

    /**
     * Every DailyLogStatus constant is offered, in declaration order; each call builds a new list.
     */
    override fun getSourceItems(): List<DailyLogStatus> = DailyLogStatus.values().toList()
}
