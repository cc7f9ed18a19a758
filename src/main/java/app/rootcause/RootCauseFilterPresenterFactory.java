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
import app.assigneefilter.OwnerSubject;

import app.dailylog.DailyLogWidgetAdapter;

import app.di4.SelranexSpecMultiSelectionSubject;
import app.di4.SelranexPriorityMultiSelectionSubject;

import app.data.repository.IssueTypeRepository;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.ActionApi;

import app.prefs.SettingsRepository;

import app.di6.ListAttributeStream;

import app.issues.list.SelectionSubjects;

import checklist.filter.ChecklistSignatureSubject;

import app.util.DateUtils;

/**
 * Builds a new presenter on every get(). Each dependency is read from its provider at that moment,
 * so the providers' own scoping decides what is shared between presenters.
 */
public final class RootCauseFilterPresenterFactory implements Q9.a_2 {
    /**
     * Field names do not describe what they supply (projectProvider yields FilterDataProvider,
     * formatterProvider yields IssueSyncService). Only the order of the get() call wires each one
     * to the right parameter.
     */
    private final Q9.a_2<ChecklistItemSignature> statusProvider;

    private final Q9.a_2<FilterDataProvider> projectProvider;

    private final Q9.a_2<FilterModel> sessionProvider;

    private final Q9.a_2<ViewerState> settingsProvider;

    private final Q9.a_2<SelranexRepository> userProvider;

    private final Q9.a_2<SessionUserSync> filterProvider;

    private final Q9.a_2<AppContextProvider> filterTypeProvider;

    private final Q9.a_2<AssigneeListManager> networkProvider;

    private final Q9.a_2<FilterDueDateRequest> cacheProvider;

    private final Q9.a_2<AssigneeRequest> dispatcherProvider;

    private final Q9.a_2<CreatedBySubject> repositoryProvider;

    private final Q9.a_2<DailyLogWidgetAdapter> schedulerProvider;

    private final Q9.a_2<OwnerSubject> analyticsProvider;

    private final Q9.a_2<SelranexSpecMultiSelectionSubject> resourceProvider;

    private final Q9.a_2<SelranexPriorityMultiSelectionSubject> issueProvider;

    private final Q9.a_2<SelectableIssueSubTypeSubject> subjectProvider;

    private final Q9.a_2<IssueTypeRepository> stateProvider;

    private final Q9.a_2<IssueSubTypeRepository> routerProvider;

    private final Q9.a_2<SettingsRepository> dialogProvider;

    private final Q9.a_2<IssueSyncService> formatterProvider;

    private final Q9.a_2<ListAttributeStream> selectionProvider;

    private final Q9.a_2<LbsQueryService> resultProvider;

    private final Q9.a_2<SelectionSubjects> preferencesProvider;

    private final Q9.a_2<ChecklistRepository> validatorProvider;

    private final Q9.a_2<ActionApi> mapperProvider;

    private final Q9.a_2<ChecklistSignatureSubject> loaderProvider;

    private final Q9.a_2<FilterRequest> binderProvider;

    private final Q9.a_2<DateUtils> listenerProvider;

    /**
     * Every provider has a different type parameter, so a swapped argument here, in create or in
     * get() fails to compile instead of silently miswiring.
     */
    public RootCauseFilterPresenterFactory(Q9.a_2<ChecklistItemSignature> statusProvider,
                                           Q9.a_2<FilterDataProvider> projectProvider,
                                           Q9.a_2<FilterModel> sessionProvider,
                                           Q9.a_2<ViewerState> settingsProvider,
                                           Q9.a_2<SelranexRepository> userProvider,
                                           Q9.a_2<SessionUserSync> filterProvider,
                                           Q9.a_2<AppContextProvider> filterTypeProvider,
                                           Q9.a_2<AssigneeListManager> networkProvider, Q9.a_2<FilterDueDateRequest> cacheProvider,
                                           Q9.a_2<AssigneeRequest> dispatcherProvider, Q9.a_2<CreatedBySubject> repositoryProvider,
                                           Q9.a_2<DailyLogWidgetAdapter> schedulerProvider,
                                           Q9.a_2<OwnerSubject> analyticsProvider,
                                           Q9.a_2<SelranexSpecMultiSelectionSubject> resourceProvider,
                                           Q9.a_2<SelranexPriorityMultiSelectionSubject> issueProvider,
                                           Q9.a_2<SelectableIssueSubTypeSubject> subjectProvider,
                                           Q9.a_2<IssueTypeRepository> stateProvider,
                                           Q9.a_2<IssueSubTypeRepository> routerProvider,
                                           Q9.a_2<SettingsRepository> dialogProvider,
                                           Q9.a_2<IssueSyncService> formatterProvider,
                                           Q9.a_2<ListAttributeStream> selectionProvider,
                                           Q9.a_2<LbsQueryService> resultProvider,
                                           Q9.a_2<SelectionSubjects> preferencesProvider,
                                           Q9.a_2<ChecklistRepository> validatorProvider,
                                           Q9.a_2<ActionApi> mapperProvider,
                                           Q9.a_2<ChecklistSignatureSubject> loaderProvider,
                                           Q9.a_2<FilterRequest> binderProvider,
                                           Q9.a_2<DateUtils> listenerProvider) {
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
        // Each of the 28 providers is asked once per presenter, in the order the presenter
        // constructor declares its parameters. A provider that fails makes the whole get() fail.
        return createPresenter(statusProvider.get(), projectProvider.get(), sessionProvider.get(), settingsProvider.get(), userProvider.get(), filterProvider.get(), filterTypeProvider.get(), networkProvider.get(), cacheProvider.get(), dispatcherProvider.get(), repositoryProvider.get(), schedulerProvider.get(), analyticsProvider.get(), resourceProvider.get(), issueProvider.get(), subjectProvider.get(), stateProvider.get(), routerProvider.get(), dialogProvider.get(), formatterProvider.get(), selectionProvider.get(), resultProvider.get(), preferencesProvider.get(), validatorProvider.get(), mapperProvider.get(), loaderProvider.get(), binderProvider.get(), listenerProvider.get());
    }

    /**
     * Static creator. It is the same as calling the constructor with the providers in the same
     * order.
     */
    public static RootCauseFilterPresenterFactory create(Q9.a_2<ChecklistItemSignature>
                                                                 statusProvider,
                                                         Q9.a_2<FilterDataProvider> projectProvider,
                                                         Q9.a_2<FilterModel> sessionProvider,
                                                         Q9.a_2<ViewerState> settingsProvider,
                                                         Q9.a_2<SelranexRepository> userProvider,
                                                         Q9.a_2<SessionUserSync> filterProvider,
                                                         Q9.a_2<AppContextProvider> filterTypeProvider,
                                                         Q9.a_2<AssigneeListManager> networkProvider,
                                                         Q9.a_2<FilterDueDateRequest> cacheProvider,
                                                         Q9.a_2<AssigneeRequest> dispatcherProvider,
                                                         Q9.a_2<CreatedBySubject> repositoryProvider,
                                                         Q9.a_2<DailyLogWidgetAdapter> schedulerProvider,
                                                         Q9.a_2<OwnerSubject> analyticsProvider,
                                                         Q9.a_2<SelranexSpecMultiSelectionSubject> resourceProvider,
                                                         Q9.a_2<SelranexPriorityMultiSelectionSubject> issueProvider,
                                                         Q9.a_2<SelectableIssueSubTypeSubject> subjectProvider,
                                                         Q9.a_2<IssueTypeRepository> stateProvider,
                                                         Q9.a_2<IssueSubTypeRepository> routerProvider,
                                                         Q9.a_2<SettingsRepository> dialogProvider,
                                                         Q9.a_2<IssueSyncService> formatterProvider,
                                                         Q9.a_2<ListAttributeStream> selectionProvider,
                                                         Q9.a_2<LbsQueryService> resultProvider,
                                                         Q9.a_2<SelectionSubjects> preferencesProvider,
                                                         Q9.a_2<ChecklistRepository> validatorProvider,
                                                         Q9.a_2<ActionApi> mapperProvider,
                                                         Q9.a_2<ChecklistSignatureSubject> loaderProvider,
                                                         Q9.a_2<FilterRequest> binderProvider,
                                                         Q9.a_2<DateUtils> listenerProvider) {
        return new RootCauseFilterPresenterFactory(statusProvider, projectProvider, sessionProvider, settingsProvider, userProvider, filterProvider, filterTypeProvider, networkProvider, cacheProvider, dispatcherProvider, repositoryProvider, schedulerProvider, analyticsProvider, resourceProvider, issueProvider, subjectProvider, stateProvider, routerProvider, dialogProvider, formatterProvider, selectionProvider, resultProvider, preferencesProvider, validatorProvider, mapperProvider, loaderProvider, binderProvider, listenerProvider);
    }

    /**
     * Builds a presenter from ready instances, without providers. dataSource is kept by the
     * presenter itself, and every other argument goes on to FilterLocationPresenter.
     */
    public static RootCauseFilterPresenter createPresenter(ChecklistItemSignature status, FilterDataProvider filterDataProvider, FilterModel
            filterModel, ViewerState settings, SelranexRepository userRepository,
                                                           SessionUserSync sessionUserSync, AppContextProvider
                                                                   appContextProvider,
                                                           AssigneeListManager assigneeListManager,
                                                           FilterDueDateRequest filterDueDateRequest,
                                                           AssigneeRequest assigneeRequest,
                                                           CreatedBySubject createdBySubject,
                                                           DailyLogWidgetAdapter dailyLogWidgetAdapter,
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
                                                           ActionApi actionApi,
                                                           ChecklistSignatureSubject checklistSignatureSubject,
                                                           FilterRequest filterRequest,
                                                           DateUtils dateUtils) {
        // The arguments line up one-for-one with the presenter constructor.
        // specMultiSelectionSubject and priorityMultiSelectionSubject fill the selranex spec and
        // priority slots.
        return new RootCauseFilterPresenter
                (status, filterDataProvider, filterModel, settings, userRepository, sessionUserSync,
                        appContextProvider, assigneeListManager, filterDueDateRequest,
                        assigneeRequest, createdBySubject, dailyLogWidgetAdapter, ownerSubject,
                        specMultiSelectionSubject, priorityMultiSelectionSubject, selectableIssueSubTypes,
                        issueTypeRepository, issueSubTypeRepository,
                        settingsRepository, dataSource, listAttributeStream, lbsQueryService,
                        rootCauseSubjects, checklistRepository, actionApi, checklistSignatureSubject,
                        filterRequest, dateUtils);
    }
}
