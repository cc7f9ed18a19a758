/*
 * Builds ChecklistPresenter objects for dependency injection from twenty providers, one for each
 * constructor parameter. The constructor and create only store the providers, so nothing is
 * resolved until get runs. Each get call resolves every provider and passes the results to the
 * static newInstance, which calls the presenter constructor. That makes each get return a new
 * presenter unless the factory is wrapped, for example by DoubleCheckProvider, which caches the
 * first result. The class implements the raw Provider type, so get narrows its return type to
 * ChecklistPresenter.
 */
package app.checklist3;

import app.sync.ActionEventBus;
import app.sync.ChecklistRepository;
import app.sync.MileLioStore;
import app.sync.FilterDataProvider;
import app.sync.IssueEditState;
import app.sync.IssueSyncService;
import app.sync.ProjectSelector;

import app.state.ConnectivityMonitor;
import app.state.FilterModel;
import app.state.ViewerState;

import app.presenters.FieldIssuesPresenter;

import app.checklist.ChecklistActionSubject;
import app.checklist.ActionSubject;
import app.checklist.signature.ChecklistSignatureFlowStateManager;
import app.checklist.ui.SignatureState;

import R.ActivityResultSubject;

import app.prefs.SettingsRepository;

import app.assignee.AppContextProvider;

import com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject;

/**
 * Raw Provider type; callers that need a typed Provider<ChecklistPresenter> rely on the covariant
 * return of get.
 */
public final class ChecklistPresenterFactory implements javax.inject.Provider {
    /**
     * Supplies app.presenters.ChecklistPresenter, a different class from the presenter this
     * factory builds; it becomes the superclass's selection presenter.
     */
    private final javax.inject.Provider<app.presenters.ChecklistPresenter> selectionPresenterProvider;
    private final javax.inject.Provider<IssueSyncService> issueSyncServiceProvider;
    private final javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider;
    /**
     * Provider of the AppContextProvider, which the presenter uses for context and resources.
     */
    private final javax.inject.Provider<AppContextProvider> appContextProviderProvider;
    private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;
    private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;
    private final javax.inject.Provider<MileLioStore> mileLioStoreProvider;
    private final javax.inject.Provider<IssueEditState> issueEditStateProvider;
    private final javax.inject.Provider<ActionEventBus> actionEventBusProvider;
    private final javax.inject.Provider<FilterModel> filterModelProvider;
    private final javax.inject.Provider<FilterDataProvider> filterDataProviderProvider;
    private final javax.inject.Provider<ChecklistRepository> checklistRepositoryProvider;
    /**
     * The DrawerLockedSubject it yields goes to the presenter's superclass constructor together
     * with the selection presenter.
     */
    private final javax.inject.Provider<DrawerLockedSubject> drawerLockedSubjectProvider;
    /**
     * Supplies the shared activity-result subject that carries create and edit events to the
     * presenter.
     */
    private final javax.inject.Provider<ActivityResultSubject> activityResultSubjectProvider;
    private final javax.inject.Provider<ViewerState> viewerStateProvider;
    private final javax.inject.Provider<FieldIssuesPresenter> fieldIssuesPresenterProvider;
    private final javax.inject.Provider<ChecklistSignatureFlowStateManager> checklistSignatureFlowStateManagerProvider;
    private final javax.inject.Provider<SignatureState> signatureStateProvider;
    private final javax.inject.Provider<ChecklistActionSubject> checklistActionSubjectProvider;
    private final javax.inject.Provider<ActionSubject> actionSubjectProvider;

    /**
     * Only stores the providers; no provider is asked for a value here, so dependencies are
     * created lazily on the first get.
     */
    public ChecklistPresenterFactory(javax.inject.Provider<app.presenters.ChecklistPresenter> selectionPresenterProvider, javax.inject.Provider<IssueSyncService> issueSyncServiceProvider, javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider, javax.inject.Provider<AppContextProvider> appContextProviderProvider, javax.inject.Provider<SettingsRepository> settingsRepositoryProvider, javax.inject.Provider<ProjectSelector> projectSelectorProvider, javax.inject.Provider<MileLioStore> mileLioStoreProvider, javax.inject.Provider<IssueEditState> issueEditStateProvider, javax.inject.Provider<ActionEventBus> actionEventBusProvider, javax.inject.Provider<FilterModel> filterModelProvider, javax.inject.Provider<FilterDataProvider> filterDataProviderProvider, javax.inject.Provider<ChecklistRepository> checklistRepositoryProvider, javax.inject.Provider<DrawerLockedSubject> drawerLockedSubjectProvider, javax.inject.Provider<ActivityResultSubject> activityResultSubjectProvider, javax.inject.Provider<ViewerState> viewerStateProvider, javax.inject.Provider<FieldIssuesPresenter> fieldIssuesPresenterProvider, javax.inject.Provider<ChecklistSignatureFlowStateManager> checklistSignatureFlowStateManagerProvider, javax.inject.Provider<SignatureState> signatureStateProvider, javax.inject.Provider<ChecklistActionSubject> checklistActionSubjectProvider, javax.inject.Provider<ActionSubject> actionSubjectProvider) {
        this.selectionPresenterProvider = selectionPresenterProvider;
        this.issueSyncServiceProvider = issueSyncServiceProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.appContextProviderProvider = appContextProviderProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.projectSelectorProvider = projectSelectorProvider;
        this.mileLioStoreProvider = mileLioStoreProvider;
        this.issueEditStateProvider = issueEditStateProvider;
        this.actionEventBusProvider = actionEventBusProvider;
        this.filterModelProvider = filterModelProvider;
        this.filterDataProviderProvider = filterDataProviderProvider;
        this.checklistRepositoryProvider = checklistRepositoryProvider;
        this.drawerLockedSubjectProvider = drawerLockedSubjectProvider;
        this.activityResultSubjectProvider = activityResultSubjectProvider;
        this.viewerStateProvider = viewerStateProvider;
        this.fieldIssuesPresenterProvider = fieldIssuesPresenterProvider;
        this.checklistSignatureFlowStateManagerProvider = checklistSignatureFlowStateManagerProvider;
        this.signatureStateProvider = signatureStateProvider;
        this.checklistActionSubjectProvider = checklistActionSubjectProvider;
        this.actionSubjectProvider = actionSubjectProvider;
    }

    /**
     * Static entry point equal to the constructor, so generated wiring code can build the factory
     * through one call.
     */
    public static ChecklistPresenterFactory create(javax.inject.Provider<app.presenters.ChecklistPresenter> selectionPresenterProvider, javax.inject.Provider<IssueSyncService> issueSyncServiceProvider, javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider, javax.inject.Provider<AppContextProvider> appContextProviderProvider, javax.inject.Provider<SettingsRepository> settingsRepositoryProvider, javax.inject.Provider<ProjectSelector> projectSelectorProvider, javax.inject.Provider<MileLioStore> mileLioStoreProvider, javax.inject.Provider<IssueEditState> issueEditStateProvider, javax.inject.Provider<ActionEventBus> actionEventBusProvider, javax.inject.Provider<FilterModel> filterModelProvider, javax.inject.Provider<FilterDataProvider> filterDataProviderProvider, javax.inject.Provider<ChecklistRepository> checklistRepositoryProvider, javax.inject.Provider<DrawerLockedSubject> drawerLockedSubjectProvider, javax.inject.Provider<ActivityResultSubject> activityResultSubjectProvider, javax.inject.Provider<ViewerState> viewerStateProvider, javax.inject.Provider<FieldIssuesPresenter> fieldIssuesPresenterProvider, javax.inject.Provider<ChecklistSignatureFlowStateManager> checklistSignatureFlowStateManagerProvider, javax.inject.Provider<SignatureState> signatureStateProvider, javax.inject.Provider<ChecklistActionSubject> checklistActionSubjectProvider, javax.inject.Provider<ActionSubject> actionSubjectProvider) {
        return new ChecklistPresenterFactory(selectionPresenterProvider, issueSyncServiceProvider, connectivityMonitorProvider, appContextProviderProvider, settingsRepositoryProvider, projectSelectorProvider, mileLioStoreProvider, issueEditStateProvider, actionEventBusProvider, filterModelProvider, filterDataProviderProvider, checklistRepositoryProvider, drawerLockedSubjectProvider, activityResultSubjectProvider, viewerStateProvider, fieldIssuesPresenterProvider, checklistSignatureFlowStateManagerProvider, signatureStateProvider, checklistActionSubjectProvider, actionSubjectProvider);
    }

    /**
     * Can be called directly with ready instances, skipping the providers; the parameter order is
     * the presenter constructor's order.
     */
    public static ChecklistPresenter newInstance(
            app.presenters.ChecklistPresenter selectionPresenter,
            IssueSyncService issueSyncService,
            ConnectivityMonitor connectivityMonitor,
            AppContextProvider appContextProvider,
            SettingsRepository settingsRepository,
            ProjectSelector projectSelector,
            MileLioStore mileLioStore,
            IssueEditState issueEditState,
            ActionEventBus actionEventBus,
            FilterModel filterModel,
            FilterDataProvider filterDataProvider,
            ChecklistRepository checklistRepository,
            DrawerLockedSubject drawerLockedSubject,
            ActivityResultSubject activityResultSubject,
            ViewerState viewerState,
            FieldIssuesPresenter fieldIssuesPresenter,
            ChecklistSignatureFlowStateManager checklistSignatureFlowStateManager,
            SignatureState signatureState,
            ChecklistActionSubject checklistActionSubject,
            ActionSubject actionSubject
    ) {
        // Every parameter has a distinct type, so swapping two arguments here or in get fails to
        // compile instead of wiring the wrong object.
        return new ChecklistPresenter(selectionPresenter, issueSyncService, connectivityMonitor, appContextProvider, settingsRepository, projectSelector, mileLioStore, issueEditState, actionEventBus, filterModel, filterDataProvider, checklistRepository, drawerLockedSubject, activityResultSubject, viewerState, fieldIssuesPresenter, checklistSignatureFlowStateManager, signatureState, checklistActionSubject, actionSubject);
    }

    @Override
    public ChecklistPresenter get() {
        // Calls get on all twenty providers each time. Whether those dependencies are shared
        // between presenters depends on the providers passed in, not on this factory.
        return newInstance(
                selectionPresenterProvider.get(),
                issueSyncServiceProvider.get(),
                connectivityMonitorProvider.get(),
                appContextProviderProvider.get(),
                settingsRepositoryProvider.get(),
                projectSelectorProvider.get(),
                mileLioStoreProvider.get(),
                issueEditStateProvider.get(),
                actionEventBusProvider.get(),
                filterModelProvider.get(),
                filterDataProviderProvider.get(),
                checklistRepositoryProvider.get(),
                drawerLockedSubjectProvider.get(),
                activityResultSubjectProvider.get(),
                viewerStateProvider.get(),
                fieldIssuesPresenterProvider.get(),
                checklistSignatureFlowStateManagerProvider.get(),
                signatureStateProvider.get(),
                checklistActionSubjectProvider.get(),
                actionSubjectProvider.get());
    }
}
