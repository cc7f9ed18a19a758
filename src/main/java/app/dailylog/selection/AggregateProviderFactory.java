package app.dailylog.selection;

import app.rootcause.SelectableIssueSubTypeSubject;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.di6.ListAttributeStream;
import app.data.repository.MileLioRepository;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.filter.createddate.FilterRequest;
import app.filter.duedate.FilterDueDateRequest;
import app.prefs.SettingsRepository;
import app.state.FilterModel;
import app.state.ViewerState;
import app.di4.SelranexPriorityMultiSelectionSubject;
import app.di4.SelranexSpecMultiSelectionSubject;
import app.sync.ChecklistRepository;
import app.sync.FilterDataProvider;
import app.sync.SessionUserSync;
import app.sync.SelranexRepository;
import app.util.DateUtils;

import assignee2.AssigneeRequest;
import assignee2.CreatedBySubject;
import app.userfilter.OwnerSubject;

import checklist.filter.ChecklistSignatureSubject;

import app.widget.DailyLogWidgetAdapter;

/**
 * Builds a DailyLogsFilterSelectionPresenter from twenty-five providers. It keeps no presenter of
 * its own. Each get() asks every provider again and constructs a new presenter. Whether
 * dependencies are shared between presenters depends only on what each provider returns.
 */
public final class AggregateProviderFactory implements Q9.a_2 {
    /**
     * Adding or removing a dependency means editing the fields, the constructor, get(), create()
     * and createComponent() together. The dependency must keep the same position in each list.
     */
    private final Q9.a_2<DailyLogStatusSubject> dailyLogStatusSubjectProvider;
    private final Q9.a_2<FilterDataProvider> filterDataProviderProvider;
    private final Q9.a_2<FilterModel> filterModelProvider;
    private final Q9.a_2<ViewerState> viewerStateProvider;
    private final Q9.a_2<SelranexRepository> selranexRepositoryProvider;
    private final Q9.a_2<SessionUserSync> sessionUserSyncProvider;
    private final Q9.a_2<AppContextProvider> appContextProviderProvider;
    private final Q9.a_2<AssigneeListManager> assigneeListManagerProvider;
    private final Q9.a_2<FilterDueDateRequest> filterDueDateRequestProvider;
    private final Q9.a_2<AssigneeRequest> assigneeRequestProvider;
    private final Q9.a_2<CreatedBySubject> createdBySubjectProvider;
    private final Q9.a_2<DailyLogWidgetAdapter> dailyLogWidgetAdapterProvider;
    private final Q9.a_2<OwnerSubject> ownerSubjectProvider;
    private final Q9.a_2<SelranexSpecMultiSelectionSubject> selranexSpecMultiSelectionSubjectProvider;
    private final Q9.a_2<SelranexPriorityMultiSelectionSubject> selranexPriorityMultiSelectionSubjectProvider;
    private final Q9.a_2<SelectableIssueSubTypeSubject> selectableIssueSubTypeSubjectProvider;
    private final Q9.a_2<ListAttributeStream> listAttributeStreamProvider;
    private final Q9.a_2<IssueTypeRepository> issueTypeRepositoryProvider;
    private final Q9.a_2<IssueSubTypeRepository> issueSubTypeRepositoryProvider;
    private final Q9.a_2<SettingsRepository> settingsRepositoryProvider;
    private final Q9.a_2<ChecklistRepository> checklistRepositoryProvider;
    private final Q9.a_2<MileLioRepository> mileLioRepositoryProvider;
    private final Q9.a_2<ChecklistSignatureSubject> checklistSignatureSubjectProvider;
    private final Q9.a_2<FilterRequest> filterRequestProvider;
    private final Q9.a_2<DateUtils> dateUtilsProvider;

    /**
     * Stores providers only. No provider is called here, so nothing is built until get().
     */
    public AggregateProviderFactory(Q9.a_2<DailyLogStatusSubject> dailyLogStatusSubjectProvider,
                                     Q9.a_2<FilterDataProvider> filterDataProviderProvider,
                                     Q9.a_2<FilterModel> filterModelProvider,
                                     Q9.a_2<ViewerState> viewerStateProvider,
                                     Q9.a_2<SelranexRepository> selranexRepositoryProvider,
                                     Q9.a_2<SessionUserSync> sessionUserSyncProvider,
                                     Q9.a_2<AppContextProvider> appContextProviderProvider,
                                     Q9.a_2<AssigneeListManager> assigneeListManagerProvider,
                                     Q9.a_2<FilterDueDateRequest> filterDueDateRequestProvider,
                                     Q9.a_2<AssigneeRequest> assigneeRequestProvider,
                                     Q9.a_2<CreatedBySubject> createdBySubjectProvider,
                                     Q9.a_2<DailyLogWidgetAdapter> dailyLogWidgetAdapterProvider,
                                     Q9.a_2<OwnerSubject> ownerSubjectProvider,
                                     Q9.a_2<SelranexSpecMultiSelectionSubject> selranexSpecMultiSelectionSubjectProvider,
                                     Q9.a_2<SelranexPriorityMultiSelectionSubject> selranexPriorityMultiSelectionSubjectProvider,
                                     Q9.a_2<SelectableIssueSubTypeSubject> selectableIssueSubTypeSubjectProvider,
                                     Q9.a_2<ListAttributeStream> listAttributeStreamProvider,
                                     Q9.a_2<IssueTypeRepository> issueTypeRepositoryProvider,
                                     Q9.a_2<IssueSubTypeRepository> issueSubTypeRepositoryProvider,
                                     Q9.a_2<SettingsRepository> settingsRepositoryProvider,
                                     Q9.a_2<ChecklistRepository> checklistRepositoryProvider,
                                     Q9.a_2<MileLioRepository> mileLioRepositoryProvider,
                                     Q9.a_2<ChecklistSignatureSubject> checklistSignatureSubjectProvider,
                                     Q9.a_2<FilterRequest> filterRequestProvider,
                                     Q9.a_2<DateUtils> dateUtilsProvider) {
        this.dailyLogStatusSubjectProvider = dailyLogStatusSubjectProvider;
        this.filterDataProviderProvider = filterDataProviderProvider;
        this.filterModelProvider = filterModelProvider;
        this.viewerStateProvider = viewerStateProvider;
        this.selranexRepositoryProvider = selranexRepositoryProvider;
        this.sessionUserSyncProvider = sessionUserSyncProvider;
        this.appContextProviderProvider = appContextProviderProvider;
        this.assigneeListManagerProvider = assigneeListManagerProvider;
        this.filterDueDateRequestProvider = filterDueDateRequestProvider;
        this.assigneeRequestProvider = assigneeRequestProvider;
        this.createdBySubjectProvider = createdBySubjectProvider;
        this.dailyLogWidgetAdapterProvider = dailyLogWidgetAdapterProvider;
        this.ownerSubjectProvider = ownerSubjectProvider;
        this.selranexSpecMultiSelectionSubjectProvider = selranexSpecMultiSelectionSubjectProvider;
        this.selranexPriorityMultiSelectionSubjectProvider = selranexPriorityMultiSelectionSubjectProvider;
        this.selectableIssueSubTypeSubjectProvider = selectableIssueSubTypeSubjectProvider;
        this.listAttributeStreamProvider = listAttributeStreamProvider;
        this.issueTypeRepositoryProvider = issueTypeRepositoryProvider;
        this.issueSubTypeRepositoryProvider = issueSubTypeRepositoryProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.checklistRepositoryProvider = checklistRepositoryProvider;
        this.mileLioRepositoryProvider = mileLioRepositoryProvider;
        this.checklistSignatureSubjectProvider = checklistSignatureSubjectProvider;
        this.filterRequestProvider = filterRequestProvider;
        this.dateUtilsProvider = dateUtilsProvider;
    }

    /**
     * Runs each time a presenter is needed. Providers are resolved left to right in argument
     * order, so any provider with side effects runs in that order. A provider that throws stops
     * construction before the presenter exists.
     */
    @Override
    public DailyLogsFilterSelectionPresenter get() {
        // The local copies do not change behaviour, because the fields are final and never
        // reassigned.
        Q9.a_2<DailyLogStatusSubject> dailyLogStatusSubjectProvider = this.dailyLogStatusSubjectProvider;
        Q9.a_2<FilterDataProvider> filterDataProviderProvider = this.filterDataProviderProvider;
        Q9.a_2<FilterModel> filterModelProvider = this.filterModelProvider;
        Q9.a_2<ViewerState> viewerStateProvider = this.viewerStateProvider;
        Q9.a_2<SelranexRepository> selranexRepositoryProvider = this.selranexRepositoryProvider;
        Q9.a_2<SessionUserSync> sessionUserSyncProvider = this.sessionUserSyncProvider;
        Q9.a_2<AppContextProvider> appContextProviderProvider = this.appContextProviderProvider;
        Q9.a_2<AssigneeListManager> assigneeListManagerProvider = this.assigneeListManagerProvider;
        Q9.a_2<FilterDueDateRequest> filterDueDateRequestProvider = this.filterDueDateRequestProvider;
        Q9.a_2<AssigneeRequest> assigneeRequestProvider = this.assigneeRequestProvider;
        Q9.a_2<CreatedBySubject> createdBySubjectProvider = this.createdBySubjectProvider;
        Q9.a_2<DailyLogWidgetAdapter> dailyLogWidgetAdapterProvider = this.dailyLogWidgetAdapterProvider;
        Q9.a_2<OwnerSubject> ownerSubjectProvider = this.ownerSubjectProvider;
        Q9.a_2<SelranexSpecMultiSelectionSubject> selranexSpecMultiSelectionSubjectProvider = this.selranexSpecMultiSelectionSubjectProvider;
        Q9.a_2<SelranexPriorityMultiSelectionSubject> selranexPriorityMultiSelectionSubjectProvider = this.selranexPriorityMultiSelectionSubjectProvider;
        Q9.a_2<SelectableIssueSubTypeSubject> selectableIssueSubTypeSubjectProvider = this.selectableIssueSubTypeSubjectProvider;
        Q9.a_2<ListAttributeStream> listAttributeStreamProvider = this.listAttributeStreamProvider;
        Q9.a_2<IssueTypeRepository> issueTypeRepositoryProvider = this.issueTypeRepositoryProvider;
        Q9.a_2<IssueSubTypeRepository> issueSubTypeRepositoryProvider = this.issueSubTypeRepositoryProvider;
        Q9.a_2<SettingsRepository> settingsRepositoryProvider = this.settingsRepositoryProvider;
        Q9.a_2<ChecklistRepository> checklistRepositoryProvider = this.checklistRepositoryProvider;
        Q9.a_2<MileLioRepository> mileLioRepositoryProvider = this.mileLioRepositoryProvider;
        Q9.a_2<ChecklistSignatureSubject> checklistSignatureSubjectProvider = this.checklistSignatureSubjectProvider;
        Q9.a_2<FilterRequest> filterRequestProvider = this.filterRequestProvider;
        Q9.a_2<DateUtils> dateUtilsProvider = this.dateUtilsProvider;
        return createComponent(dailyLogStatusSubjectProvider.get(), filterDataProviderProvider.get(), filterModelProvider.get(), viewerStateProvider.get(), selranexRepositoryProvider.get(), sessionUserSyncProvider.get(), appContextProviderProvider.get(), assigneeListManagerProvider.get(), filterDueDateRequestProvider.get(), assigneeRequestProvider.get(), createdBySubjectProvider.get(), dailyLogWidgetAdapterProvider.get(), ownerSubjectProvider.get(), selranexSpecMultiSelectionSubjectProvider.get(), selranexPriorityMultiSelectionSubjectProvider.get(), selectableIssueSubTypeSubjectProvider.get(), listAttributeStreamProvider.get(), issueTypeRepositoryProvider.get(), issueSubTypeRepositoryProvider.get(), settingsRepositoryProvider.get(), checklistRepositoryProvider.get(), mileLioRepositoryProvider.get(), checklistSignatureSubjectProvider.get(), filterRequestProvider.get(), dateUtilsProvider.get());
    }

    /**
     * Static equivalent of the constructor. Parameters pass through unchanged and in the same
     * order.
     */
    public static AggregateProviderFactory create(Q9.a_2<DailyLogStatusSubject> dailyLogStatusSubjectProvider, Q9.a_2<FilterDataProvider> filterDataProviderProvider, Q9.a_2<FilterModel> filterModelProvider, Q9.a_2<ViewerState> viewerStateProvider, Q9.a_2<SelranexRepository> selranexRepositoryProvider, Q9.a_2<SessionUserSync> sessionUserSyncProvider, Q9.a_2<AppContextProvider> appContextProviderProvider, Q9.a_2<AssigneeListManager> assigneeListManagerProvider, Q9.a_2<FilterDueDateRequest> filterDueDateRequestProvider, Q9.a_2<AssigneeRequest> assigneeRequestProvider, Q9.a_2<CreatedBySubject> createdBySubjectProvider, Q9.a_2<DailyLogWidgetAdapter> dailyLogWidgetAdapterProvider, Q9.a_2<OwnerSubject> ownerSubjectProvider, Q9.a_2<SelranexSpecMultiSelectionSubject> selranexSpecMultiSelectionSubjectProvider, Q9.a_2<SelranexPriorityMultiSelectionSubject> selranexPriorityMultiSelectionSubjectProvider, Q9.a_2<SelectableIssueSubTypeSubject> selectableIssueSubTypeSubjectProvider, Q9.a_2<ListAttributeStream> listAttributeStreamProvider, Q9.a_2<IssueTypeRepository> issueTypeRepositoryProvider, Q9.a_2<IssueSubTypeRepository> issueSubTypeRepositoryProvider, Q9.a_2<SettingsRepository> settingsRepositoryProvider, Q9.a_2<ChecklistRepository> checklistRepositoryProvider, Q9.a_2<MileLioRepository> mileLioRepositoryProvider, Q9.a_2<ChecklistSignatureSubject> checklistSignatureSubjectProvider, Q9.a_2<FilterRequest> filterRequestProvider, Q9.a_2<DateUtils> dateUtilsProvider) {
        return new AggregateProviderFactory(
            dailyLogStatusSubjectProvider, filterDataProviderProvider, filterModelProvider, viewerStateProvider, selranexRepositoryProvider, sessionUserSyncProvider, appContextProviderProvider, assigneeListManagerProvider, filterDueDateRequestProvider, assigneeRequestProvider, createdBySubjectProvider, dailyLogWidgetAdapterProvider, ownerSubjectProvider, selranexSpecMultiSelectionSubjectProvider, selranexPriorityMultiSelectionSubjectProvider, selectableIssueSubTypeSubjectProvider, listAttributeStreamProvider, issueTypeRepositoryProvider, issueSubTypeRepositoryProvider, settingsRepositoryProvider, checklistRepositoryProvider, mileLioRepositoryProvider, checklistSignatureSubjectProvider, filterRequestProvider, dateUtilsProvider);
    }

    /**
     * Builds a presenter from already resolved instances and bypasses the providers. Callers that
     * already hold the dependencies can use it directly. Arguments are passed to the presenter
     * constructor one-for-one in this order.
     */
    public static DailyLogsFilterSelectionPresenter createComponent(DailyLogStatusSubject dailyLogStatusSubject, FilterDataProvider filterDataProvider, FilterModel filterModel, ViewerState viewerState, SelranexRepository selranexRepository, SessionUserSync sessionUserSync, AppContextProvider appContextProvider, AssigneeListManager assigneeListManager, FilterDueDateRequest filterDueDateRequest, AssigneeRequest assigneeRequest, CreatedBySubject createdBySubject, DailyLogWidgetAdapter dailyLogWidgetAdapter, OwnerSubject ownerSubject, SelranexSpecMultiSelectionSubject selranexSpecMultiSelectionSubject, SelranexPriorityMultiSelectionSubject selranexPriorityMultiSelectionSubject, SelectableIssueSubTypeSubject selectableIssueSubTypeSubject, ListAttributeStream listAttributeStream, IssueTypeRepository issueTypeRepository, IssueSubTypeRepository issueSubTypeRepository, SettingsRepository settingsRepository, ChecklistRepository checklistRepository, MileLioRepository mileLioRepository, ChecklistSignatureSubject checklistSignatureSubject, FilterRequest filterRequest, DateUtils dateUtils) {
        return new DailyLogsFilterSelectionPresenter(dailyLogStatusSubject, filterDataProvider, filterModel, viewerState, selranexRepository, sessionUserSync, appContextProvider, assigneeListManager, filterDueDateRequest, assigneeRequest, createdBySubject, dailyLogWidgetAdapter, ownerSubject, selranexSpecMultiSelectionSubject, selranexPriorityMultiSelectionSubject, selectableIssueSubTypeSubject, listAttributeStream, issueTypeRepository, issueSubTypeRepository, settingsRepository, checklistRepository, mileLioRepository, checklistSignatureSubject, filterRequest, dateUtils);
    }
}
