/*
 * Builds RootCauseFilterPresenter instances for dependency injection. The factory holds one
 * javax.inject.Provider for each of the presenter's twenty-eight constructor arguments and stores
 * them untouched until get() is called. get() reads a value from every provider and passes them in
 * constructor order to createPresenter, which calls the constructor. create() is a static shortcut
 * for the constructor, and createPresenter can be called directly with objects already in hand.
 * Providers are matched to arguments purely by position, so reordering one list without the others
 * moves values into other slots.
 */
package app.rootcause;

import app.issues.status.ChecklistItemSignature;

import app.sync.FilterDataProvider;
import app.state.FilterModel;
import app.state.ViewerState;
import app.sync.SelranexRepository;
import app.sync.SessionUserSync;
import app.sync.IssueSyncService;
import app.sync.LbsQueryService;
import app.sync.ChecklistRepository;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;

import app.filter.duedate.FilterDueDateRequest;
import app.filter.createddate.FilterRequest;

import assignee2.AssigneeRequest;
import assignee2.CreatedBySubject;
import assignee2.OwnerSubject;

import app.user.UserRequest;

import app.di4.SelranexSpecMultiSelectionSubject;
import app.di4.SelranexPriorityMultiSelectionSubject;

import app.data.repository.IssueTypeRepository;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.MileLioRepository;

import app.prefs.SettingsRepository;

import app.di6.ListAttributeStream;

import app.issues.list.SelectionSubjects;

import checklist.filter.ChecklistSignatureSubject;

import app.util.DateUtils;

public final class RootCauseFilterPresenterFactory implements javax.inject.Provider {
    /**
     * Yields the ChecklistItemSignature for the first argument, status, which the presenter hands
     * straight on to FilterLocationPresenter.
     */
    private final javax.inject.Provider<ChecklistItemSignature> statusProvider;

    /**
     * Yields the FilterDataProvider for the second argument, filterDataProvider, forwarded to the
     * superclass.
     */
    private final javax.inject.Provider<FilterDataProvider> projectProvider;

    /**
     * Yields the FilterModel for the third argument, filterModel, forwarded to the superclass.
     */
    private final javax.inject.Provider<FilterModel> sessionProvider;

    /**
     * Yields the ViewerState for the fourth argument, settings, forwarded to the superclass.
     */
    private final javax.inject.Provider<ViewerState> settingsProvider;

    /**
     * Yields the SelranexRepository for the fifth argument, userRepository, forwarded to the
     * superclass.
     */
    private final javax.inject.Provider<SelranexRepository> userProvider;

    /**
     * Yields the SessionUserSync for the sixth argument, sessionUserSync, forwarded to the
     * superclass.
     */
    private final javax.inject.Provider<SessionUserSync> filterProvider;

    /**
     * Yields the AppContextProvider for the seventh argument, appContextProvider, forwarded to the
     * superclass.
     */
    private final javax.inject.Provider<AppContextProvider> filterTypeProvider;

    /**
     * Yields the AssigneeListManager for the eighth argument, assigneeListManager, forwarded to
     * the superclass.
     */
    private final javax.inject.Provider<AssigneeListManager> networkProvider;

    /**
     * Yields the FilterDueDateRequest for the ninth argument, filterDueDateRequest, forwarded to
     * the superclass.
     */
    private final javax.inject.Provider<FilterDueDateRequest> cacheProvider;

    /**
     * Yields the AssigneeRequest for the tenth argument, assigneeRequest, forwarded to the
     * superclass.
     */
    private final javax.inject.Provider<AssigneeRequest> dispatcherProvider;

    /**
     * Yields the CreatedBySubject for the eleventh argument, createdBySubject, forwarded to the
     * superclass.
     */
    private final javax.inject.Provider<CreatedBySubject> repositoryProvider;

    /**
     * Yields the UserRequest for the twelfth argument, userRequest, forwarded to the superclass.
     */
    private final javax.inject.Provider<UserRequest> schedulerProvider;

    /**
     * Yields the OwnerSubject for the thirteenth argument, ownerSubject, forwarded to the
     * superclass.
     */
    private final javax.inject.Provider<OwnerSubject> analyticsProvider;

    /**
     * Yields the SelranexSpecMultiSelectionSubject for the fourteenth argument, the spec slot
     * filled by specMultiSelectionSubject in createPresenter.
     */
    private final javax.inject.Provider<SelranexSpecMultiSelectionSubject> resourceProvider;

    /**
     * Yields the SelranexPriorityMultiSelectionSubject for the fifteenth argument, the priority
     * slot filled by priorityMultiSelectionSubject in createPresenter.
     */
    private final javax.inject.Provider<SelranexPriorityMultiSelectionSubject> issueProvider;

    /**
     * Yields the SelectableIssueSubTypeSubject for the sixteenth argument,
     * selectableIssueSubTypes; SubjectFactory is one source of such subjects.
     */
    private final javax.inject.Provider<SelectableIssueSubTypeSubject> subjectProvider;

    /**
     * Yields the IssueTypeRepository for the seventeenth argument, issueTypeRepository, forwarded
     * to the superclass.
     */
    private final javax.inject.Provider<IssueTypeRepository> stateProvider;

    /**
     * Yields the IssueSubTypeRepository for the eighteenth argument, issueSubTypeRepository,
     * forwarded to the superclass.
     */
    private final javax.inject.Provider<IssueSubTypeRepository> routerProvider;

    /**
     * Yields the SettingsRepository for the nineteenth argument, settingsRepository, forwarded to
     * the superclass.
     */
    private final javax.inject.Provider<SettingsRepository> dialogProvider;

    /**
     * Yields the IssueSyncService for the twentieth argument, dataSource, the only one the
     * presenter keeps in its own field; both root-cause pipelines load categories from it.
     */
    private final javax.inject.Provider<IssueSyncService> formatterProvider;

    /**
     * Yields the ListAttributeStream for the twenty-first argument, listAttributeStream, forwarded
     * to the superclass.
     */
    private final javax.inject.Provider<ListAttributeStream> selectionProvider;

    /**
     * Yields the LbsQueryService for the twenty-second argument, lbsQueryService, forwarded to the
     * superclass.
     */
    private final javax.inject.Provider<LbsQueryService> resultProvider;

    /**
     * Yields the SelectionSubjects for the twenty-third argument, rootCauseSubjects, forwarded to
     * the superclass.
     */
    private final javax.inject.Provider<SelectionSubjects> preferencesProvider;

    /**
     * Yields the ChecklistRepository for the twenty-fourth argument, checklistRepository,
     * forwarded to the superclass.
     */
    private final javax.inject.Provider<ChecklistRepository> validatorProvider;

    /**
     * Yields the MileLioRepository for the twenty-fifth argument, actionApi, forwarded to the
     * superclass.
     */
    private final javax.inject.Provider<MileLioRepository> mapperProvider;

    /**
     * Yields the ChecklistSignatureSubject for the twenty-sixth argument,
     * checklistSignatureSubject, forwarded to the superclass.
     */
    private final javax.inject.Provider<ChecklistSignatureSubject> loaderProvider;

    /**
     * Yields the FilterRequest for the twenty-seventh argument, filterRequest, forwarded to the
     * superclass.
     */
    private final javax.inject.Provider<FilterRequest> binderProvider;

    /**
     * Yields the DateUtils for the last argument, dateUtils, forwarded to the superclass.
     */
    private final javax.inject.Provider<DateUtils> listenerProvider;

    /**
     * Only stores the providers without calling any of them, so no dependency is created until
     * get() runs; parameters follow presenter-argument order.
     */
    public RootCauseFilterPresenterFactory(javax.inject.Provider<ChecklistItemSignature> statusProvider,
                                           javax.inject.Provider<FilterDataProvider> projectProvider,
                                           javax.inject.Provider<FilterModel> sessionProvider,
                                           javax.inject.Provider<ViewerState> settingsProvider,
                                           javax.inject.Provider<SelranexRepository> userProvider,
                                           javax.inject.Provider<SessionUserSync> filterProvider,
                                           javax.inject.Provider<AppContextProvider> filterTypeProvider,
                                           javax.inject.Provider<AssigneeListManager> networkProvider, javax.inject.Provider<FilterDueDateRequest> cacheProvider,
                                           javax.inject.Provider<AssigneeRequest> dispatcherProvider, javax.inject.Provider<CreatedBySubject> repositoryProvider,
                                           javax.inject.Provider<UserRequest> schedulerProvider,
                                           javax.inject.Provider<OwnerSubject> analyticsProvider,
                                           javax.inject.Provider<SelranexSpecMultiSelectionSubject> resourceProvider,
                                           javax.inject.Provider<SelranexPriorityMultiSelectionSubject> issueProvider,
                                           javax.inject.Provider<SelectableIssueSubTypeSubject> subjectProvider,
                                           javax.inject.Provider<IssueTypeRepository> stateProvider,
                                           javax.inject.Provider<IssueSubTypeRepository> routerProvider,
                                           javax.inject.Provider<SettingsRepository> dialogProvider,
                                           javax.inject.Provider<IssueSyncService> formatterProvider,
                                           javax.inject.Provider<ListAttributeStream> selectionProvider,
                                           javax.inject.Provider<LbsQueryService> resultProvider,
                                           javax.inject.Provider<SelectionSubjects> preferencesProvider,
                                           javax.inject.Provider<ChecklistRepository> validatorProvider,
                                           javax.inject.Provider<MileLioRepository> mapperProvider,
                                           javax.inject.Provider<ChecklistSignatureSubject> loaderProvider,
                                           javax.inject.Provider<FilterRequest> binderProvider,
                                           javax.inject.Provider<DateUtils> listenerProvider) {
        this.statusProvider = statusProvider;
        this.projectProvider = projectProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.userProvider = userProvider;
        this.filterProvider = filterProvider;
        this.filterTypeProvider = filterTypeProvider;
        this.networkProvider = networkProvider;
        this.cacheProvider = cacheProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourceProvider = resourceProvider;
        this.issueProvider = issueProvider;
        this.subjectProvider = subjectProvider;
        this.stateProvider = stateProvider;
        this.routerProvider = routerProvider;
        this.dialogProvider = dialogProvider;
        this.formatterProvider = formatterProvider;
        this.selectionProvider = selectionProvider;
        this.resultProvider = resultProvider;
        this.preferencesProvider = preferencesProvider;
        this.validatorProvider = validatorProvider;
        this.mapperProvider = mapperProvider;
        this.loaderProvider = loaderProvider;
        this.binderProvider = binderProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public RootCauseFilterPresenter get() {
        return createPresenter(statusProvider.get(), projectProvider.get(), sessionProvider.get(), settingsProvider.get(), userProvider.get(), filterProvider.get(), filterTypeProvider.get(), networkProvider.get(), cacheProvider.get(), dispatcherProvider.get(), repositoryProvider.get(), schedulerProvider.get(), analyticsProvider.get(), resourceProvider.get(), issueProvider.get(), subjectProvider.get(), stateProvider.get(), routerProvider.get(), dialogProvider.get(), formatterProvider.get(), selectionProvider.get(), resultProvider.get(), preferencesProvider.get(), validatorProvider.get(), mapperProvider.get(), loaderProvider.get(), binderProvider.get(), listenerProvider.get());
    }

    /**
     * Static entry point that only forwards the twenty-eight providers, in the same order, to the
     * constructor.
     */
    public static RootCauseFilterPresenterFactory create(javax.inject.Provider<ChecklistItemSignature>
                                                                 statusProvider,
                                                         javax.inject.Provider<FilterDataProvider> projectProvider,
                                                         javax.inject.Provider<FilterModel> sessionProvider,
                                                         javax.inject.Provider<ViewerState> settingsProvider,
                                                         javax.inject.Provider<SelranexRepository> userProvider,
                                                         javax.inject.Provider<SessionUserSync> filterProvider,
                                                         javax.inject.Provider<AppContextProvider> filterTypeProvider,
                                                         javax.inject.Provider<AssigneeListManager> networkProvider,
                                                         javax.inject.Provider<FilterDueDateRequest> cacheProvider,
                                                         javax.inject.Provider<AssigneeRequest> dispatcherProvider,
                                                         javax.inject.Provider<CreatedBySubject> repositoryProvider,
                                                         javax.inject.Provider<UserRequest> schedulerProvider,
                                                         javax.inject.Provider<OwnerSubject> analyticsProvider,
                                                         javax.inject.Provider<SelranexSpecMultiSelectionSubject> resourceProvider,
                                                         javax.inject.Provider<SelranexPriorityMultiSelectionSubject> issueProvider,
                                                         javax.inject.Provider<SelectableIssueSubTypeSubject> subjectProvider,
                                                         javax.inject.Provider<IssueTypeRepository> stateProvider,
                                                         javax.inject.Provider<IssueSubTypeRepository> routerProvider,
                                                         javax.inject.Provider<SettingsRepository> dialogProvider,
                                                         javax.inject.Provider<IssueSyncService> formatterProvider,
                                                         javax.inject.Provider<ListAttributeStream> selectionProvider,
                                                         javax.inject.Provider<LbsQueryService> resultProvider,
                                                         javax.inject.Provider<SelectionSubjects> preferencesProvider,
                                                         javax.inject.Provider<ChecklistRepository> validatorProvider,
                                                         javax.inject.Provider<MileLioRepository> mapperProvider,
                                                         javax.inject.Provider<ChecklistSignatureSubject> loaderProvider,
                                                         javax.inject.Provider<FilterRequest> binderProvider,
                                                         javax.inject.Provider<DateUtils> listenerProvider) {
        return new RootCauseFilterPresenterFactory(statusProvider, projectProvider, sessionProvider, settingsProvider, userProvider, filterProvider, filterTypeProvider, networkProvider, cacheProvider, dispatcherProvider, repositoryProvider, schedulerProvider, analyticsProvider, resourceProvider, issueProvider, subjectProvider, stateProvider, routerProvider, dialogProvider, formatterProvider, selectionProvider, resultProvider, preferencesProvider, validatorProvider, mapperProvider, loaderProvider, binderProvider, listenerProvider);
    }

    /**
     * Needs no factory instance or providers; each call constructs and returns a new presenter
     * from the objects given.
     */
    public static RootCauseFilterPresenter createPresenter(ChecklistItemSignature status, FilterDataProvider filterDataProvider, FilterModel
            filterModel, ViewerState settings, SelranexRepository userRepository,
                                                           SessionUserSync sessionUserSync, AppContextProvider
                                                                   appContextProvider,
                                                           AssigneeListManager assigneeListManager,
                                                           FilterDueDateRequest filterDueDateRequest,
                                                           AssigneeRequest assigneeRequest,
                                                           CreatedBySubject createdBySubject,
                                                           UserRequest userRequest,
                                                           OwnerSubject ownerSubject,
                                                           SelranexSpecMultiSelectionSubject
                                                                   specMultiSelectionSubject,
                                                           SelranexPriorityMultiSelectionSubject
                                                                   priorityMultiSelectionSubject,
                                                           SelectableIssueSubTypeSubject selectableIssueSubTypes,
                                                           IssueTypeRepository issueTypeRepository,
                                                           IssueSubTypeRepository issueSubTypeRepository,
                                                           SettingsRepository settingsRepository,
                                                           IssueSyncService dataSource,
                                                           ListAttributeStream listAttributeStream,
                                                           LbsQueryService lbsQueryService,
                                                           SelectionSubjects rootCauseSubjects,
                                                           ChecklistRepository checklistRepository,
                                                           MileLioRepository actionApi,
                                                           ChecklistSignatureSubject checklistSignatureSubject,
                                                           FilterRequest filterRequest,
                                                           DateUtils dateUtils) {
        // The arguments line up one-for-one with the presenter constructor.
        // specMultiSelectionSubject and priorityMultiSelectionSubject fill the selranex spec and
        // priority slots.
        return new RootCauseFilterPresenter
                (status, filterDataProvider, filterModel, settings, userRepository, sessionUserSync,
                        appContextProvider, assigneeListManager, filterDueDateRequest,
                        assigneeRequest, createdBySubject, userRequest, ownerSubject,
                        specMultiSelectionSubject, priorityMultiSelectionSubject, selectableIssueSubTypes,
                        issueTypeRepository, issueSubTypeRepository,
                        settingsRepository, dataSource, listAttributeStream, lbsQueryService,
                        rootCauseSubjects, checklistRepository, actionApi, checklistSignatureSubject,
                        filterRequest, dateUtils);
    }
}
