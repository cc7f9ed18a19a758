/*
 * Dagger factory that builds a DailyLogsFilterSelectionPresenter from twenty-five dependencies,
 * each held as its own Provider. create() only stores the providers. get() asks every provider for
 * one value, in declaration order, and passes the values by position to createComponent, which
 * calls the presenter constructor in the same order. A new presenter is built on each get();
 * whether its dependencies are new or shared depends on the providers handed in. Every dependency
 * passes by position through the fields, the constructor, the locals in get() and both static
 * methods, so all of them must stay aligned.
 */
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
import assignee2.OwnerSubject;

import checklist.filter.ChecklistSignatureSubject;

import app.user.UserRequest;

/**
 * Raw Provider: through the interface get() returns Object, and the override narrows the return
 * type to DailyLogsFilterSelectionPresenter, so callers holding it as a plain Provider must cast.
 */
public final class AggregateProviderFactory implements javax.inject.Provider {
    /**
     * Feeds position 1 of the presenter constructor. ComponentProvider in this package is a
     * Provider of this type that returns a new DailyLogStatusSubject on every call.
     */
    private final javax.inject.Provider<DailyLogStatusSubject> dailyLogStatusSubjectProvider;
    /**
     * Each field keeps its constructor position: this one is 2, the next 3, and so on down to
     * dateUtilsProvider at 25.
     */
    private final javax.inject.Provider<FilterDataProvider> filterDataProviderProvider;
    private final javax.inject.Provider<FilterModel> filterModelProvider;
    private final javax.inject.Provider<ViewerState> viewerStateProvider;
    private final javax.inject.Provider<SelranexRepository> selranexRepositoryProvider;
    private final javax.inject.Provider<SessionUserSync> sessionUserSyncProvider;
    private final javax.inject.Provider<AppContextProvider> appContextProviderProvider;
    private final javax.inject.Provider<AssigneeListManager> assigneeListManagerProvider;
    private final javax.inject.Provider<FilterDueDateRequest> filterDueDateRequestProvider;
    private final javax.inject.Provider<AssigneeRequest> assigneeRequestProvider;
    private final javax.inject.Provider<CreatedBySubject> createdBySubjectProvider;
    /**
     * Typed as a Provider of UserRequest; its value is passed twelfth, as the argument
     * createComponent calls dailyLogWidgetAdapter.
     */
    private final javax.inject.Provider<UserRequest> dailyLogWidgetAdapterProvider;
    private final javax.inject.Provider<OwnerSubject> ownerSubjectProvider;
    private final javax.inject.Provider<SelranexSpecMultiSelectionSubject> selranexSpecMultiSelectionSubjectProvider;
    private final javax.inject.Provider<SelranexPriorityMultiSelectionSubject> selranexPriorityMultiSelectionSubjectProvider;
    private final javax.inject.Provider<SelectableIssueSubTypeSubject> selectableIssueSubTypeSubjectProvider;
    private final javax.inject.Provider<ListAttributeStream> listAttributeStreamProvider;
    private final javax.inject.Provider<IssueTypeRepository> issueTypeRepositoryProvider;
    private final javax.inject.Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider;
    private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;
    private final javax.inject.Provider<ChecklistRepository> checklistRepositoryProvider;
    private final javax.inject.Provider<MileLioRepository> mileLioRepositoryProvider;
    private final javax.inject.Provider<ChecklistSignatureSubject> checklistSignatureSubjectProvider;
    private final javax.inject.Provider<FilterRequest> filterRequestProvider;
    /**
     * Position 25, the last. For example, appending a dependency after it means one new field, one
     * constructor parameter and one assignment, one local and one get() call in get(), and one
     * parameter plus one argument in each of create() and createComponent(): nine edits here
     * alone.
     */
    private final javax.inject.Provider<DateUtils> dateUtilsProvider;

    /**
     * Stores each provider without calling it and without null checks. A null provider only fails,
     * with NullPointerException, when get() reaches it. All twenty-five declared types differ, so
     * swapping two arguments usually fails to compile unless one type is assignable to the other.
     */
    public AggregateProviderFactory(javax.inject.Provider<DailyLogStatusSubject> dailyLogStatusSubjectProvider,
                                     javax.inject.Provider<FilterDataProvider> filterDataProviderProvider,
                                     javax.inject.Provider<FilterModel> filterModelProvider,
                                     javax.inject.Provider<ViewerState> viewerStateProvider,
                                     javax.inject.Provider<SelranexRepository> selranexRepositoryProvider,
                                     javax.inject.Provider<SessionUserSync> sessionUserSyncProvider,
                                     javax.inject.Provider<AppContextProvider> appContextProviderProvider,
                                     javax.inject.Provider<AssigneeListManager> assigneeListManagerProvider,
                                     javax.inject.Provider<FilterDueDateRequest> filterDueDateRequestProvider,
                                     javax.inject.Provider<AssigneeRequest> assigneeRequestProvider,
                                     javax.inject.Provider<CreatedBySubject> createdBySubjectProvider,
                                     javax.inject.Provider<UserRequest> dailyLogWidgetAdapterProvider,
                                     javax.inject.Provider<OwnerSubject> ownerSubjectProvider,
                                     javax.inject.Provider<SelranexSpecMultiSelectionSubject> selranexSpecMultiSelectionSubjectProvider,
                                     javax.inject.Provider<SelranexPriorityMultiSelectionSubject> selranexPriorityMultiSelectionSubjectProvider,
                                     javax.inject.Provider<SelectableIssueSubTypeSubject> selectableIssueSubTypeSubjectProvider,
                                     javax.inject.Provider<ListAttributeStream> listAttributeStreamProvider,
                                     javax.inject.Provider<IssueTypeRepository> issueTypeRepositoryProvider,
                                     javax.inject.Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider,
                                     javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
                                     javax.inject.Provider<ChecklistRepository> checklistRepositoryProvider,
                                     javax.inject.Provider<MileLioRepository> mileLioRepositoryProvider,
                                     javax.inject.Provider<ChecklistSignatureSubject> checklistSignatureSubjectProvider,
                                     javax.inject.Provider<FilterRequest> filterRequestProvider,
                                     javax.inject.Provider<DateUtils> dateUtilsProvider) {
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
     * Each call asks all twenty-five providers again, so two calls give two presenters, which
     * share a dependency only if its provider returns the same instance both times.
     */
    @Override
    public DailyLogsFilterSelectionPresenter get() {
        // The locals only alias the final fields; reading the fields directly would behave the
        // same.
        javax.inject.Provider<DailyLogStatusSubject> dailyLogStatusSubjectProvider = this.dailyLogStatusSubjectProvider;
        javax.inject.Provider<FilterDataProvider> filterDataProviderProvider = this.filterDataProviderProvider;
        javax.inject.Provider<FilterModel> filterModelProvider = this.filterModelProvider;
        javax.inject.Provider<ViewerState> viewerStateProvider = this.viewerStateProvider;
        javax.inject.Provider<SelranexRepository> selranexRepositoryProvider = this.selranexRepositoryProvider;
        javax.inject.Provider<SessionUserSync> sessionUserSyncProvider = this.sessionUserSyncProvider;
        javax.inject.Provider<AppContextProvider> appContextProviderProvider = this.appContextProviderProvider;
        javax.inject.Provider<AssigneeListManager> assigneeListManagerProvider = this.assigneeListManagerProvider;
        javax.inject.Provider<FilterDueDateRequest> filterDueDateRequestProvider = this.filterDueDateRequestProvider;
        javax.inject.Provider<AssigneeRequest> assigneeRequestProvider = this.assigneeRequestProvider;
        javax.inject.Provider<CreatedBySubject> createdBySubjectProvider = this.createdBySubjectProvider;
        javax.inject.Provider<UserRequest> dailyLogWidgetAdapterProvider = this.dailyLogWidgetAdapterProvider;
        javax.inject.Provider<OwnerSubject> ownerSubjectProvider = this.ownerSubjectProvider;
        javax.inject.Provider<SelranexSpecMultiSelectionSubject> selranexSpecMultiSelectionSubjectProvider = this.selranexSpecMultiSelectionSubjectProvider;
        javax.inject.Provider<SelranexPriorityMultiSelectionSubject> selranexPriorityMultiSelectionSubjectProvider = this.selranexPriorityMultiSelectionSubjectProvider;
        javax.inject.Provider<SelectableIssueSubTypeSubject> selectableIssueSubTypeSubjectProvider = this.selectableIssueSubTypeSubjectProvider;
        javax.inject.Provider<ListAttributeStream> listAttributeStreamProvider = this.listAttributeStreamProvider;
        javax.inject.Provider<IssueTypeRepository> issueTypeRepositoryProvider = this.issueTypeRepositoryProvider;
        javax.inject.Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider = this.issueSubTypeRepositoryProvider;
        javax.inject.Provider<SettingsRepository> settingsRepositoryProvider = this.settingsRepositoryProvider;
        javax.inject.Provider<ChecklistRepository> checklistRepositoryProvider = this.checklistRepositoryProvider;
        javax.inject.Provider<MileLioRepository> mileLioRepositoryProvider = this.mileLioRepositoryProvider;
        javax.inject.Provider<ChecklistSignatureSubject> checklistSignatureSubjectProvider = this.checklistSignatureSubjectProvider;
        javax.inject.Provider<FilterRequest> filterRequestProvider = this.filterRequestProvider;
        javax.inject.Provider<DateUtils> dateUtilsProvider = this.dateUtilsProvider;
        // Java evaluates arguments left to right, so the providers are invoked in declaration
        // order, dailyLogStatusSubjectProvider first and dateUtilsProvider last. If one get()
        // throws, the later providers are not called and no presenter is built.
        return createComponent(dailyLogStatusSubjectProvider.get(), filterDataProviderProvider.get(), filterModelProvider.get(), viewerStateProvider.get(), selranexRepositoryProvider.get(), sessionUserSyncProvider.get(), appContextProviderProvider.get(), assigneeListManagerProvider.get(), filterDueDateRequestProvider.get(), assigneeRequestProvider.get(), createdBySubjectProvider.get(), dailyLogWidgetAdapterProvider.get(), ownerSubjectProvider.get(), selranexSpecMultiSelectionSubjectProvider.get(), selranexPriorityMultiSelectionSubjectProvider.get(), selectableIssueSubTypeSubjectProvider.get(), listAttributeStreamProvider.get(), issueTypeRepositoryProvider.get(), issueSubTypeRepositoryProvider.get(), settingsRepositoryProvider.get(), checklistRepositoryProvider.get(), mileLioRepositoryProvider.get(), checklistSignatureSubjectProvider.get(), filterRequestProvider.get(), dateUtilsProvider.get());
    }

    /**
     * Static entry point that does nothing beyond the constructor, so the same ordering rule
     * applies to its twenty-five parameters.
     */
    public static AggregateProviderFactory create(javax.inject.Provider<DailyLogStatusSubject> dailyLogStatusSubjectProvider, javax.inject.Provider<FilterDataProvider> filterDataProviderProvider, javax.inject.Provider<FilterModel> filterModelProvider, javax.inject.Provider<ViewerState> viewerStateProvider, javax.inject.Provider<SelranexRepository> selranexRepositoryProvider, javax.inject.Provider<SessionUserSync> sessionUserSyncProvider, javax.inject.Provider<AppContextProvider> appContextProviderProvider, javax.inject.Provider<AssigneeListManager> assigneeListManagerProvider, javax.inject.Provider<FilterDueDateRequest> filterDueDateRequestProvider, javax.inject.Provider<AssigneeRequest> assigneeRequestProvider, javax.inject.Provider<CreatedBySubject> createdBySubjectProvider, javax.inject.Provider<UserRequest> dailyLogWidgetAdapterProvider, javax.inject.Provider<OwnerSubject> ownerSubjectProvider, javax.inject.Provider<SelranexSpecMultiSelectionSubject> selranexSpecMultiSelectionSubjectProvider, javax.inject.Provider<SelranexPriorityMultiSelectionSubject> selranexPriorityMultiSelectionSubjectProvider, javax.inject.Provider<SelectableIssueSubTypeSubject> selectableIssueSubTypeSubjectProvider, javax.inject.Provider<ListAttributeStream> listAttributeStreamProvider, javax.inject.Provider<IssueTypeRepository> issueTypeRepositoryProvider, javax.inject.Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider, javax.inject.Provider<SettingsRepository> settingsRepositoryProvider, javax.inject.Provider<ChecklistRepository> checklistRepositoryProvider, javax.inject.Provider<MileLioRepository> mileLioRepositoryProvider, javax.inject.Provider<ChecklistSignatureSubject> checklistSignatureSubjectProvider, javax.inject.Provider<FilterRequest> filterRequestProvider, javax.inject.Provider<DateUtils> dateUtilsProvider) {
        // Forwards the providers in parameter order; none is called yet.
        return new AggregateProviderFactory(
            dailyLogStatusSubjectProvider, filterDataProviderProvider, filterModelProvider, viewerStateProvider, selranexRepositoryProvider, sessionUserSyncProvider, appContextProviderProvider, assigneeListManagerProvider, filterDueDateRequestProvider, assigneeRequestProvider, createdBySubjectProvider, dailyLogWidgetAdapterProvider, ownerSubjectProvider, selranexSpecMultiSelectionSubjectProvider, selranexPriorityMultiSelectionSubjectProvider, selectableIssueSubTypeSubjectProvider, listAttributeStreamProvider, issueTypeRepositoryProvider, issueSubTypeRepositoryProvider, settingsRepositoryProvider, checklistRepositoryProvider, mileLioRepositoryProvider, checklistSignatureSubjectProvider, filterRequestProvider, dateUtilsProvider);
    }

    /**
     * Builds the presenter from values already obtained, bypassing the providers. get() and any
     * direct caller share this one construction call. The parameter named dailyLogWidgetAdapter is
     * of type UserRequest, matching the twelfth field.
     */
    public static DailyLogsFilterSelectionPresenter createComponent(DailyLogStatusSubject dailyLogStatusSubject, FilterDataProvider filterDataProvider, FilterModel filterModel, ViewerState viewerState, SelranexRepository selranexRepository, SessionUserSync sessionUserSync, AppContextProvider appContextProvider, AssigneeListManager assigneeListManager, FilterDueDateRequest filterDueDateRequest, AssigneeRequest assigneeRequest, CreatedBySubject createdBySubject, UserRequest dailyLogWidgetAdapter, OwnerSubject ownerSubject, SelranexSpecMultiSelectionSubject selranexSpecMultiSelectionSubject, SelranexPriorityMultiSelectionSubject selranexPriorityMultiSelectionSubject, SelectableIssueSubTypeSubject selectableIssueSubTypeSubject, ListAttributeStream listAttributeStream, IssueTypeRepository issueTypeRepository, IssueSubTypeRepository issueSubTypeRepository, SettingsRepository settingsRepository, ChecklistRepository checklistRepository, MileLioRepository mileLioRepository, ChecklistSignatureSubject checklistSignatureSubject, FilterRequest filterRequest, DateUtils dateUtils) {
        // Passes its arguments straight through in the same order; nothing here checks for null.
        return new DailyLogsFilterSelectionPresenter(dailyLogStatusSubject, filterDataProvider, filterModel, viewerState, selranexRepository, sessionUserSync, appContextProvider, assigneeListManager, filterDueDateRequest, assigneeRequest, createdBySubject, dailyLogWidgetAdapter, ownerSubject, selranexSpecMultiSelectionSubject, selranexPriorityMultiSelectionSubject, selectableIssueSubTypeSubject, listAttributeStream, issueTypeRepository, issueSubTypeRepository, settingsRepository, checklistRepository, mileLioRepository, checklistSignatureSubject, filterRequest, dateUtils);
    }
}
