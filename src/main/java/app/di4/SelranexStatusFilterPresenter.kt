package app.di4

import app.assignee.AppContextProvider
import app.assignee.AssigneeListManager
import app.data.repository.MileLioRepository
import app.data.repository.IssueSubTypeRepository
import app.data.repository.IssueTypeRepository
import app.di6.ListAttributeStream
import app.filter.AbstractFilterPresenter
import app.filter.createddate.FilterRequest
import app.user.UserRequest
import app.filter.duedate.FilterDueDateRequest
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

import com.evrinex.bim.docs.data.model.selranex.SelranexStatus

/**
 * Binds AbstractFilterPresenter to SelranexStatus and its multi-selection subject and adds no
 * behaviour. Every constructor argument is forwarded positionally in declaration order, so adding,
 * removing or reordering a base parameter means editing both lists together. Besides status it
 * receives spec-section and priority selection subjects of the same types SelranexSpecPresenter
 * and SelranexPriorityPresenter use, plus assignee, owner, creator, due-date, created-on,
 * issue-type and checklist-signature inputs, so the base class can consult every filter, not only
 * status.
 */
class SelranexStatusFilterPresenter constructor(
    filterStatusSubject: SelranexStatusMultiSelectionSubject,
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
    filterCreatorSubject: UserRequest,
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
) : AbstractFilterPresenter<SelranexStatus, SelranexStatusMultiSelectionSubject>(
    filterStatusSubject,
    filterListDataManager,
    filterListStateManager,
    viewerStateManager,
    selranexDataManager,
    userDataProvider,
    appContextProvider,
    assigneeProvider,
    filterDueDateSubject,
    filterAssigneeSubject,
    filterCreatedBySubject,
    filterCreatorSubject,
    filterOwnerSubject,
    specSectionMultiSelectionSubject,
    priorityMultiSelectionSubject,
    issueTypeMultiSelectionSubject,
    listAttributeSubject,
    issueTypeProvider,
    issueSubTypeProvider,
    appPreferencesProvider,
    checklistDataManager,
    mileLioProvider,
    checklistSignaturesMultiSelectionSubject,
    filterCreatedOnDateSubject,
    dateUtil
)
