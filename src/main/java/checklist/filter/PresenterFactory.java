/*
 * Dagger factory that builds a new ChecklistTemplatesFilterPresenter from 28 injected providers
 * each time get runs. The constructor and create only store the providers. get resolves each one
 * in the presenter's constructor order and passes the results to newPresenter, which calls that
 * constructor directly. Because newPresenter is static, code that already holds all 28
 * dependencies can build a presenter without a factory instance. Whether two presenters share a
 * dependency is decided by what each provider returns, not by this class.
 */
package checklist.filter;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.checklist.status.ChecklistStatusSubject;
import app.data.repository.MileLioRepository;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.di4.SelranexPriorityMultiSelectionSubject;
import app.di4.SelranexSpecMultiSelectionSubject;
import app.di6.ListAttributeStream;
import app.filter.createddate.FilterRequest;
import app.filter.duedate.FilterDueDateRequest;
import app.issues.list.SelectionSubjects;
import app.prefs.SettingsRepository;
import app.state.FilterModel;
import app.state.ViewerState;
import app.sync.ChecklistRepository;
import app.sync.FilterDataProvider;
import app.sync.LbsQueryService;
import app.sync.SessionUserSync;
import app.sync.SelranexRepository;
import app.util.DateUtils;
import assignee2.AssigneeRequest;
import assignee2.CreatedBySubject;
import assignee2.OwnerSubject;
import app.rootcause.SelectableIssueSubTypeSubject;
import app.user.UserRequest;

/**
 * This implements raw javax.inject.Provider, and get narrows the return type to
 * ChecklistTemplatesFilterPresenter.
 */
public final class PresenterFactory implements javax.inject.Provider {
    /**
     * Supplies the ChecklistStatusSubject, the first presenter argument; this and every other
     * provider field are read only in get.
     */
    private final javax.inject.Provider<ChecklistStatusSubject> filterStatusSubjectProvider;
    /**
     * Supplies the FilterDataProvider, the second presenter argument.
     */
    private final javax.inject.Provider<FilterDataProvider> filterListDataManagerProvider;
    /**
     * Supplies the FilterModel, the third presenter argument.
     */
    private final javax.inject.Provider<FilterModel> filterListStateManagerProvider;
    /**
     * Supplies the ViewerState, the fourth presenter argument.
     */
    private final javax.inject.Provider<ViewerState> viewerStateManagerProvider;
    /**
     * Supplies the SelranexRepository, the fifth presenter argument.
     */
    private final javax.inject.Provider<SelranexRepository> selranexDataManagerProvider;
    /**
     * Supplies the SessionUserSync, the sixth presenter argument.
     */
    private final javax.inject.Provider<SessionUserSync> userDataProviderProvider;
    /**
     * Supplies the AppContextProvider, the seventh presenter argument.
     */
    private final javax.inject.Provider<AppContextProvider> appContextProviderProvider;
    /**
     * Supplies the AssigneeListManager, the eighth presenter argument.
     */
    private final javax.inject.Provider<AssigneeListManager> assigneeProviderProvider;
    /**
     * Supplies the FilterDueDateRequest, the ninth presenter argument.
     */
    private final javax.inject.Provider<FilterDueDateRequest> filterDueDateSubjectProvider;
    /**
     * Supplies the AssigneeRequest, the tenth presenter argument.
     */
    private final javax.inject.Provider<AssigneeRequest> filterAssigneeSubjectProvider;
    /**
     * Supplies the CreatedBySubject, the eleventh presenter argument.
     */
    private final javax.inject.Provider<CreatedBySubject> filterCreatedBySubjectProvider;
    /**
     * Supplies the UserRequest, the twelfth presenter argument.
     */
    private final javax.inject.Provider<UserRequest> filterCreatorSubjectProvider;
    /**
     * Supplies the OwnerSubject, the thirteenth presenter argument.
     */
    private final javax.inject.Provider<OwnerSubject> filterOwnerSubjectProvider;
    /**
     * Supplies the SelranexSpecMultiSelectionSubject, the fourteenth presenter argument.
     */
    private final javax.inject.Provider<SelranexSpecMultiSelectionSubject> specSectionMultiSelectionSubjectProvider;
    /**
     * Supplies the SelranexPriorityMultiSelectionSubject, the fifteenth presenter argument.
     */
    private final javax.inject.Provider<SelranexPriorityMultiSelectionSubject> priorityMultiSelectionSubjectProvider;
    /**
     * Supplies the SelectableIssueSubTypeSubject, the sixteenth presenter argument.
     */
    private final javax.inject.Provider<SelectableIssueSubTypeSubject> issueTypeMultiSelectionSubjectProvider;
    /**
     * Supplies the IssueTypeRepository, the seventeenth presenter argument.
     */
    private final javax.inject.Provider<IssueTypeRepository> issueTypeProviderProvider;
    /**
     * Supplies the IssueSubTypeRepository, the eighteenth presenter argument.
     */
    private final javax.inject.Provider<IssueSubTypeRepository> issueSubTypeProviderProvider;
    /**
     * Supplies the SettingsRepository, the nineteenth presenter argument.
     */
    private final javax.inject.Provider<SettingsRepository> appPreferencesProviderProvider;
    /**
     * Supplies the MileLioSelectionSubject, the twentieth presenter argument.
     */
    private final javax.inject.Provider<MileLioSelectionSubject> mChecklistTypeMultiSelectionSubjectProvider;
    /**
     * Supplies the ListAttributeStream, the twenty-first presenter argument.
     */
    private final javax.inject.Provider<ListAttributeStream> listAttributeSubjectProvider;
    /**
     * Supplies the LbsQueryService, the twenty-second presenter argument.
     */
    private final javax.inject.Provider<LbsQueryService> lbsDataManagerProvider;
    /**
     * Supplies the SelectionSubjects, the twenty-third presenter argument.
     */
    private final javax.inject.Provider<SelectionSubjects> locationSelectionSubjectProvider;
    /**
     * Supplies the ChecklistRepository, the twenty-fourth presenter argument.
     */
    private final javax.inject.Provider<ChecklistRepository> checklistDataManagerProvider;
    /**
     * Supplies the MileLioRepository, the twenty-fifth presenter argument.
     */
    private final javax.inject.Provider<MileLioRepository> mileLioProviderProvider;
    /**
     * Supplies the ChecklistSignatureSubject, the twenty-sixth presenter argument.
     */
    private final javax.inject.Provider<ChecklistSignatureSubject> checklistSignaturesMultiSelectionSubjectProvider;
    /**
     * Supplies the FilterRequest, the twenty-seventh presenter argument.
     */
    private final javax.inject.Provider<FilterRequest> filterCreatedOnDateSubjectProvider;
    /**
     * Supplies the DateUtils, the last of the 28 presenter arguments.
     */
    private final javax.inject.Provider<DateUtils> dateUtilProvider;

    /**
     * Only stores the providers and calls none of them, so a provider that throws first does so
     * inside get.
     */
    public PresenterFactory(javax.inject.Provider<ChecklistStatusSubject> filterStatusSubjectProvider, javax.inject.Provider<FilterDataProvider> filterListDataManagerProvider, javax.inject.Provider<FilterModel> filterListStateManagerProvider, javax.inject.Provider<ViewerState> viewerStateManagerProvider, javax.inject.Provider<SelranexRepository> selranexDataManagerProvider, javax.inject.Provider<SessionUserSync> userDataProviderProvider, javax.inject.Provider<AppContextProvider> appContextProviderProvider, javax.inject.Provider<AssigneeListManager> assigneeProviderProvider, javax.inject.Provider<FilterDueDateRequest> filterDueDateSubjectProvider, javax.inject.Provider<AssigneeRequest> filterAssigneeSubjectProvider, javax.inject.Provider<CreatedBySubject> filterCreatedBySubjectProvider, javax.inject.Provider<UserRequest> filterCreatorSubjectProvider, javax.inject.Provider<OwnerSubject> filterOwnerSubjectProvider, javax.inject.Provider<SelranexSpecMultiSelectionSubject> specSectionMultiSelectionSubjectProvider, javax.inject.Provider<SelranexPriorityMultiSelectionSubject> priorityMultiSelectionSubjectProvider, javax.inject.Provider<SelectableIssueSubTypeSubject> issueTypeMultiSelectionSubjectProvider, javax.inject.Provider<IssueTypeRepository> issueTypeProviderProvider, javax.inject.Provider<IssueSubTypeRepository> issueSubTypeProviderProvider, javax.inject.Provider<SettingsRepository> appPreferencesProviderProvider, javax.inject.Provider<MileLioSelectionSubject> mChecklistTypeMultiSelectionSubjectProvider, javax.inject.Provider<ListAttributeStream> listAttributeSubjectProvider, javax.inject.Provider<LbsQueryService> lbsDataManagerProvider, javax.inject.Provider<SelectionSubjects> locationSelectionSubjectProvider, javax.inject.Provider<ChecklistRepository> checklistDataManagerProvider, javax.inject.Provider<MileLioRepository> mileLioProviderProvider, javax.inject.Provider<ChecklistSignatureSubject> checklistSignaturesMultiSelectionSubjectProvider, javax.inject.Provider<FilterRequest> filterCreatedOnDateSubjectProvider, javax.inject.Provider<DateUtils> dateUtilProvider) {
        this.filterStatusSubjectProvider = filterStatusSubjectProvider;
        this.filterListDataManagerProvider = filterListDataManagerProvider;
        this.filterListStateManagerProvider = filterListStateManagerProvider;
        this.viewerStateManagerProvider = viewerStateManagerProvider;
        this.selranexDataManagerProvider = selranexDataManagerProvider;
        this.userDataProviderProvider = userDataProviderProvider;
        this.appContextProviderProvider = appContextProviderProvider;
        this.assigneeProviderProvider = assigneeProviderProvider;
        this.filterDueDateSubjectProvider = filterDueDateSubjectProvider;
        this.filterAssigneeSubjectProvider = filterAssigneeSubjectProvider;
        this.filterCreatedBySubjectProvider = filterCreatedBySubjectProvider;
        this.filterCreatorSubjectProvider = filterCreatorSubjectProvider;
        this.filterOwnerSubjectProvider = filterOwnerSubjectProvider;
        this.specSectionMultiSelectionSubjectProvider = specSectionMultiSelectionSubjectProvider;
        this.priorityMultiSelectionSubjectProvider = priorityMultiSelectionSubjectProvider;
        this.issueTypeMultiSelectionSubjectProvider = issueTypeMultiSelectionSubjectProvider;
        this.issueTypeProviderProvider = issueTypeProviderProvider;
        this.issueSubTypeProviderProvider = issueSubTypeProviderProvider;
        this.appPreferencesProviderProvider = appPreferencesProviderProvider;
        this.mChecklistTypeMultiSelectionSubjectProvider = mChecklistTypeMultiSelectionSubjectProvider;
        this.listAttributeSubjectProvider = listAttributeSubjectProvider;
        this.lbsDataManagerProvider = lbsDataManagerProvider;
        this.locationSelectionSubjectProvider = locationSelectionSubjectProvider;
        this.checklistDataManagerProvider = checklistDataManagerProvider;
        this.mileLioProviderProvider = mileLioProviderProvider;
        this.checklistSignaturesMultiSelectionSubjectProvider = checklistSignaturesMultiSelectionSubjectProvider;
        this.filterCreatedOnDateSubjectProvider = filterCreatedOnDateSubjectProvider;
        this.dateUtilProvider = dateUtilProvider;
    }

    /**
     * Static equivalent of the constructor; it passes the 28 providers through unchanged and in
     * the same order.
     */
    public static PresenterFactory create(javax.inject.Provider<ChecklistStatusSubject> filterStatusSubjectProvider, javax.inject.Provider<FilterDataProvider> filterListDataManagerProvider, javax.inject.Provider<FilterModel> filterListStateManagerProvider, javax.inject.Provider<ViewerState> viewerStateManagerProvider, javax.inject.Provider<SelranexRepository> selranexDataManagerProvider, javax.inject.Provider<SessionUserSync> userDataProviderProvider, javax.inject.Provider<AppContextProvider> appContextProviderProvider, javax.inject.Provider<AssigneeListManager> assigneeProviderProvider, javax.inject.Provider<FilterDueDateRequest> filterDueDateSubjectProvider, javax.inject.Provider<AssigneeRequest> filterAssigneeSubjectProvider, javax.inject.Provider<CreatedBySubject> filterCreatedBySubjectProvider, javax.inject.Provider<UserRequest> filterCreatorSubjectProvider, javax.inject.Provider<OwnerSubject> filterOwnerSubjectProvider, javax.inject.Provider<SelranexSpecMultiSelectionSubject> specSectionMultiSelectionSubjectProvider, javax.inject.Provider<SelranexPriorityMultiSelectionSubject> priorityMultiSelectionSubjectProvider, javax.inject.Provider<SelectableIssueSubTypeSubject> issueTypeMultiSelectionSubjectProvider, javax.inject.Provider<IssueTypeRepository> issueTypeProviderProvider, javax.inject.Provider<IssueSubTypeRepository> issueSubTypeProviderProvider, javax.inject.Provider<SettingsRepository> appPreferencesProviderProvider, javax.inject.Provider<MileLioSelectionSubject> mChecklistTypeMultiSelectionSubjectProvider, javax.inject.Provider<ListAttributeStream> listAttributeSubjectProvider, javax.inject.Provider<LbsQueryService> lbsDataManagerProvider, javax.inject.Provider<SelectionSubjects> locationSelectionSubjectProvider, javax.inject.Provider<ChecklistRepository> checklistDataManagerProvider, javax.inject.Provider<MileLioRepository> mileLioProviderProvider, javax.inject.Provider<ChecklistSignatureSubject> checklistSignaturesMultiSelectionSubjectProvider, javax.inject.Provider<FilterRequest> filterCreatedOnDateSubjectProvider, javax.inject.Provider<DateUtils> dateUtilProvider) {
        return new PresenterFactory(filterStatusSubjectProvider, filterListDataManagerProvider, filterListStateManagerProvider, viewerStateManagerProvider, selranexDataManagerProvider, userDataProviderProvider, appContextProviderProvider, assigneeProviderProvider, filterDueDateSubjectProvider, filterAssigneeSubjectProvider, filterCreatedBySubjectProvider, filterCreatorSubjectProvider, filterOwnerSubjectProvider, specSectionMultiSelectionSubjectProvider, priorityMultiSelectionSubjectProvider, issueTypeMultiSelectionSubjectProvider, issueTypeProviderProvider, issueSubTypeProviderProvider, appPreferencesProviderProvider, mChecklistTypeMultiSelectionSubjectProvider, listAttributeSubjectProvider, lbsDataManagerProvider, locationSelectionSubjectProvider, checklistDataManagerProvider, mileLioProviderProvider, checklistSignaturesMultiSelectionSubjectProvider, filterCreatedOnDateSubjectProvider, dateUtilProvider);
    }

    /**
     * Forwards its arguments to the ChecklistTemplatesFilterPresenter constructor in the order
     * received, with no checks, so a null dependency reaches the presenter as it is.
     */
    public static ChecklistTemplatesFilterPresenter newPresenter(ChecklistStatusSubject filterStatusSubject, FilterDataProvider filterListDataManager, FilterModel filterListStateManager, ViewerState viewerStateManager, SelranexRepository selranexDataManager, SessionUserSync userDataProvider, AppContextProvider appContextProvider, AssigneeListManager assigneeProvider, FilterDueDateRequest filterDueDateSubject, AssigneeRequest filterAssigneeSubject, CreatedBySubject filterCreatedBySubject, UserRequest filterCreatorSubject, OwnerSubject filterOwnerSubject, SelranexSpecMultiSelectionSubject specSectionMultiSelectionSubject, SelranexPriorityMultiSelectionSubject priorityMultiSelectionSubject, SelectableIssueSubTypeSubject issueTypeMultiSelectionSubject, IssueTypeRepository issueTypeProvider, IssueSubTypeRepository issueSubTypeProvider, SettingsRepository appPreferencesProvider, MileLioSelectionSubject mChecklistTypeMultiSelectionSubject, ListAttributeStream listAttributeSubject, LbsQueryService lbsDataManager, SelectionSubjects locationSelectionSubject, ChecklistRepository checklistDataManager, MileLioRepository mileLioProvider, ChecklistSignatureSubject checklistSignaturesMultiSelectionSubject, FilterRequest filterCreatedOnDateSubject, DateUtils dateUtil) {
        // Builds a distinct object on every call; nothing is cached in the factory.
        return new ChecklistTemplatesFilterPresenter(filterStatusSubject, filterListDataManager, filterListStateManager, viewerStateManager, selranexDataManager, userDataProvider, appContextProvider, assigneeProvider, filterDueDateSubject, filterAssigneeSubject, filterCreatedBySubject, filterCreatorSubject, filterOwnerSubject, specSectionMultiSelectionSubject, priorityMultiSelectionSubject, issueTypeMultiSelectionSubject, issueTypeProvider, issueSubTypeProvider, appPreferencesProvider, mChecklistTypeMultiSelectionSubject, listAttributeSubject, lbsDataManager, locationSelectionSubject, checklistDataManager, mileLioProvider, checklistSignaturesMultiSelectionSubject, filterCreatedOnDateSubject, dateUtil);
    }

    /**
     * Builds one new presenter per call, asking each provider exactly once.
     */
    @Override
    public ChecklistTemplatesFilterPresenter get() {
        // Arguments are evaluated left to right, so the providers run in field declaration order;
        // an exception from any of them ends the call before the presenter is constructed.
        return newPresenter(this.filterStatusSubjectProvider.get(), this.filterListDataManagerProvider.get(), this.filterListStateManagerProvider.get(), this.viewerStateManagerProvider.get(), this.selranexDataManagerProvider.get(), this.userDataProviderProvider.get(), this.appContextProviderProvider.get(), this.assigneeProviderProvider.get(), this.filterDueDateSubjectProvider.get(), this.filterAssigneeSubjectProvider.get(), this.filterCreatedBySubjectProvider.get(), this.filterCreatorSubjectProvider.get(), this.filterOwnerSubjectProvider.get(), this.specSectionMultiSelectionSubjectProvider.get(), this.priorityMultiSelectionSubjectProvider.get(), this.issueTypeMultiSelectionSubjectProvider.get(), this.issueTypeProviderProvider.get(), this.issueSubTypeProviderProvider.get(), this.appPreferencesProviderProvider.get(), this.mChecklistTypeMultiSelectionSubjectProvider.get(), this.listAttributeSubjectProvider.get(), this.lbsDataManagerProvider.get(), this.locationSelectionSubjectProvider.get(), this.checklistDataManagerProvider.get(), this.mileLioProviderProvider.get(), this.checklistSignaturesMultiSelectionSubjectProvider.get(), this.filterCreatedOnDateSubjectProvider.get(), this.dateUtilProvider.get());
    }
}
