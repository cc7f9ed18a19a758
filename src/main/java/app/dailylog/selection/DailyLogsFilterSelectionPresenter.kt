package app.dailylog.selection

import app.assignee.AppContextProvider
import app.assignee.AssigneeListManager
import app.user.UserRequest as CreatorSubject
import app.data.repository.MileLioRepository
import app.data.repository.IssueSubTypeRepository
import app.data.repository.IssueTypeRepository
import app.di4.SelranexPriorityMultiSelectionSubject
import app.di4.SelranexSpecMultiSelectionSubject
import app.di6.ListAttributeStream
import app.filter.AbstractFilterPresenter
import app.filter.duedate.FilterDueDateRequest
import app.filter.createddate.FilterRequest
import app.rootcause.SelectableIssueSubTypeSubject
import app.prefs.SettingsRepository
import app.state.FilterModel
import app.state.ViewerState
import app.sync.ChecklistRepository
import app.sync.FilterDataProvider
import app.sync.SessionUserSync
import app.sync.SelranexRepository
import app.util.DateUtils
import assignee2.AssigneeRequest
import assignee2.CreatedBySubject
import assignee2.OwnerSubject
import checklist.filter.ChecklistSignatureSubject
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus

/**
 * Presenter for the daily logs filter
 */
class DailyLogsFilterSelectionPresenter constructor(
    filterStatusSubject: DailyLogStatusSubject,
    filterListDataManager: FilterDataProvider,
    filterListStateManager: FilterModel,
    viewerStateManager: ViewerState,
    selranexDataManager: SelranexRepository,
    userDataProvider: SessionUserSync,
    appContextProvider: AppContextProvider,
    assigneeProvider: AssigneeListManager,
    filterDueDateSubject: FilterDueDateRequest,
    filterAssigneeSubject: AssigneeRequest,
    filterCreatedBySubject: CreatedBySubject,
    filterCreatorSubject: CreatorSubject,
    filterOwnerSubject: OwnerSubject,
    specSectionMultiSelectionSubject: SelranexSpecMultiSelectionSubject,
    priorityMultiSelectionSubject: SelranexPriorityMultiSelectionSubject,
    issueTypeMultiSelectionSubject: SelectableIssueSubTypeSubject,
    listAttributeSubject: ListAttributeStream,
    issueTypeProvider: IssueTypeRepository,
    issueSubTypeProvider: IssueSubTypeRepository,
    appPreferencesProvider: SettingsRepository,
    checklistDataManager: ChecklistRepository,
    mileLioProvider: MileLioRepository,
    checklistSignaturesMultiSelectionSubject: ChecklistSignatureSubject,
    filterCreatedOnDateSubject: FilterRequest,
    dateUtil: DateUtils
) : AbstractFilterPresenter<DailyLogStatus, DailyLogStatusSubject>(
    filterStatusSubject, filterListDataManager, filterListStateManager,
    viewerStateManager, selranexDataManager, userDataProvider, appContextProvider,
    assigneeProvider, filterDueDateSubject, filterAssigneeSubject, filterCreatedBySubject,
    filterCreatorSubject, filterOwnerSubject, specSectionMultiSelectionSubject,
    priorityMultiSelectionSubject, issueTypeMultiSelectionSubject, listAttributeSubject,
    issueTypeProvider, issueSubTypeProvider, appPreferencesProvider, checklistDataManager,
    mileLioProvider, checklistSignaturesMultiSelectionSubject,
    filterCreatedOnDateSubject, dateUtil)
