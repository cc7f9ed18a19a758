/*
 * Presenter for the SelranexStatus multi-selection list. All of its constructor arguments go
 * straight to FilterStatusPresenter in the same order.
 */
package app.di4

import app.assignee.AppContextProvider
import app.state.FilterModel
import app.sync.FilterDataProvider
import app.ui.presenter.FilterStatusPresenter
import app.prefs.SettingsRepository

import com.evrinex.bim.docs.data.model.selranex.SelranexStatus

/**
 * Binds FilterStatusPresenter to SelranexStatus; its only addition is the source list.
 */
class SelranexStatusMultiSelectionPresenter constructor(
    selranexStatusMultiSelectionSubject: SelranexStatusMultiSelectionSubject,
    appContextProvider: AppContextProvider,
    filterListStateManager: FilterModel,
    filterListDataManager: FilterDataProvider,
    appPreferencesProvider: SettingsRepository
) : FilterStatusPresenter<SelranexStatus>(
    selranexStatusMultiSelectionSubject,
    appContextProvider,
    filterListStateManager,
    filterListDataManager,
    appPreferencesProvider
) {

    /**
     * Wraps the array from availableStatuses() with asList. That gives a fixed-size list backed by
     * the array, not a copy.
     */
    override fun getSourceItems(): List<SelranexStatus> {
        return SelranexStatus.availableStatuses().asList()
    }
}
