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
 * Builds a new ChecklistPresenter on every get; nothing here keeps an instance between calls.
 */
public final class ChecklistPresenterFactory implements javax.inject.Provider {
    private final javax.inject.Provider<app.presenters.ChecklistPresenter> baseArgsProvider;
    private final javax.inject.Provider<IssueSyncService> syncProvider;
    private final javax.inject.Provider<ConnectivityMonitor> settingsProvider;
    private final javax.inject.Provider<AppContextProvider> sessionProvider;
    private final javax.inject.Provider<SettingsRepository> preferencesProvider;
    private final javax.inject.Provider<ProjectSelector> dataSourceProvider;
    private final javax.inject.Provider<MileLioStore> templateFlowProvider;
    private final javax.inject.Provider<IssueEditState> issueFlowProvider;
    private final javax.inject.Provider<ActionEventBus> actionDispatcherProvider;
    private final javax.inject.Provider<FilterModel> filterManagerProvider;
    private final javax.inject.Provider<FilterDataProvider> checklistHelperProvider;
    private final javax.inject.Provider<ChecklistRepository> checklistServiceProvider;
    /**
     * Supplies the DrawerLockedSubject that the presenter hands to its base class as subject.
     */
    private final javax.inject.Provider<DrawerLockedSubject> drawerSubjectProvider;
    private final javax.inject.Provider<ActivityResultSubject> editSubjectProvider;
    /**
     * Supplies the presenter's selectionHolder.
     */
    private final javax.inject.Provider<ViewerState> selectionProvider;
    private final javax.inject.Provider<FieldIssuesPresenter> syncManagerProvider;
    private final javax.inject.Provider<ChecklistSignatureFlowStateManager> signatureProvider;
    private final javax.inject.Provider<SignatureState> signatureItemProvider;
    /**
     * Supplies the ChecklistActionSubject that the presenter stores as drawerSubject, despite this
     * field's name.
     */
    private final javax.inject.Provider<ChecklistActionSubject> entitySubjectProvider;
    /**
     * Supplies the ActionSubject that the presenter stores as entitySubject.
     */
    private final javax.inject.Provider<ActionSubject> actionSubjectProvider;

    /**
     * Providers are only stored here; none is called before get.
     */
    public ChecklistPresenterFactory(javax.inject.Provider<app.presenters.ChecklistPresenter> baseArgsProvider, javax.inject.Provider<IssueSyncService> syncProvider, javax.inject.Provider<ConnectivityMonitor> settingsProvider, javax.inject.Provider<AppContextProvider> sessionProvider, javax.inject.Provider<SettingsRepository> preferencesProvider, javax.inject.Provider<ProjectSelector> dataSourceProvider, javax.inject.Provider<MileLioStore> templateFlowProvider, javax.inject.Provider<IssueEditState> issueFlowProvider, javax.inject.Provider<ActionEventBus> actionDispatcherProvider, javax.inject.Provider<FilterModel> filterManagerProvider, javax.inject.Provider<FilterDataProvider> checklistHelperProvider, javax.inject.Provider<ChecklistRepository> checklistServiceProvider, javax.inject.Provider<DrawerLockedSubject> drawerSubjectProvider, javax.inject.Provider<ActivityResultSubject> editSubjectProvider, javax.inject.Provider<ViewerState> selectionProvider, javax.inject.Provider<FieldIssuesPresenter> syncManagerProvider, javax.inject.Provider<ChecklistSignatureFlowStateManager> signatureProvider, javax.inject.Provider<SignatureState> signatureItemProvider, javax.inject.Provider<ChecklistActionSubject> entitySubjectProvider, javax.inject.Provider<ActionSubject> actionSubjectProvider) {
        this.baseArgsProvider = baseArgsProvider;
        this.syncProvider = syncProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.templateFlowProvider = templateFlowProvider;
        this.issueFlowProvider = issueFlowProvider;
        this.actionDispatcherProvider = actionDispatcherProvider;
        this.filterManagerProvider = filterManagerProvider;
        this.checklistHelperProvider = checklistHelperProvider;
        this.checklistServiceProvider = checklistServiceProvider;
        this.drawerSubjectProvider = drawerSubjectProvider;
        this.editSubjectProvider = editSubjectProvider;
        this.selectionProvider = selectionProvider;
        this.syncManagerProvider = syncManagerProvider;
        this.signatureProvider = signatureProvider;
        this.signatureItemProvider = signatureItemProvider;
        this.entitySubjectProvider = entitySubjectProvider;
        this.actionSubjectProvider = actionSubjectProvider;
    }

    /**
     * Same as the constructor; no provider is called.
     */
    public static ChecklistPresenterFactory create(javax.inject.Provider<app.presenters.ChecklistPresenter> baseArgsProvider, javax.inject.Provider<IssueSyncService> syncProvider, javax.inject.Provider<ConnectivityMonitor> settingsProvider, javax.inject.Provider<AppContextProvider> sessionProvider, javax.inject.Provider<SettingsRepository> preferencesProvider, javax.inject.Provider<ProjectSelector> dataSourceProvider, javax.inject.Provider<MileLioStore> templateFlowProvider, javax.inject.Provider<IssueEditState> issueFlowProvider, javax.inject.Provider<ActionEventBus> actionDispatcherProvider, javax.inject.Provider<FilterModel> filterManagerProvider, javax.inject.Provider<FilterDataProvider> checklistHelperProvider, javax.inject.Provider<ChecklistRepository> checklistServiceProvider, javax.inject.Provider<DrawerLockedSubject> drawerSubjectProvider, javax.inject.Provider<ActivityResultSubject> editSubjectProvider, javax.inject.Provider<ViewerState> selectionProvider, javax.inject.Provider<FieldIssuesPresenter> syncManagerProvider, javax.inject.Provider<ChecklistSignatureFlowStateManager> signatureProvider, javax.inject.Provider<SignatureState> signatureItemProvider, javax.inject.Provider<ChecklistActionSubject> entitySubjectProvider, javax.inject.Provider<ActionSubject> actionSubjectProvider) {
        return new ChecklistPresenterFactory(baseArgsProvider, syncProvider, settingsProvider, sessionProvider, preferencesProvider, dataSourceProvider, templateFlowProvider, issueFlowProvider, actionDispatcherProvider, filterManagerProvider, checklistHelperProvider, checklistServiceProvider, drawerSubjectProvider, editSubjectProvider, selectionProvider, syncManagerProvider, signatureProvider, signatureItemProvider, entitySubjectProvider, actionSubjectProvider);
    }

    /**
     * Argument order must match the ChecklistPresenter constructor exactly, since arguments are
     * passed through by position.
     */
    public static ChecklistPresenter newInstance(
            app.presenters.ChecklistPresenter baseArgs,
            IssueSyncService syncUseCase,
            ConnectivityMonitor settingsManager,
            AppContextProvider session,
            SettingsRepository preferences,
            ProjectSelector dataSource,
            MileLioStore newChecklistFlow,
            IssueEditState issueFlow,
            ActionEventBus actionDispatcher,
            FilterModel filterManager,
            FilterDataProvider checklistHelper,
            ChecklistRepository checklistService,
            DrawerLockedSubject subject,
            ActivityResultSubject editSubject,
            ViewerState selectionHolder,
            FieldIssuesPresenter syncManager,
            ChecklistSignatureFlowStateManager signatureFlow,
            SignatureState signatureItemFlow,
            ChecklistActionSubject drawerSubject,
            ActionSubject entitySubject
    ) {
        return new ChecklistPresenter(baseArgs, syncUseCase, settingsManager, session, preferences, dataSource, newChecklistFlow, issueFlow, actionDispatcher, filterManager, checklistHelper, checklistService, subject, editSubject, selectionHolder, syncManager, signatureFlow, signatureItemFlow, drawerSubject, entitySubject);
    }

    /**
     * Calls all twenty providers on each call, in constructor order, and returns a fresh presenter
     * every time.
     */
    @Override
    public ChecklistPresenter get() {
        return newInstance(
                baseArgsProvider.get(),
                syncProvider.get(),
                settingsProvider.get(),
                sessionProvider.get(),
                preferencesProvider.get(),
                dataSourceProvider.get(),
                templateFlowProvider.get(),
                issueFlowProvider.get(),
                actionDispatcherProvider.get(),
                filterManagerProvider.get(),
                checklistHelperProvider.get(),
                checklistServiceProvider.get(),
                drawerSubjectProvider.get(),
                editSubjectProvider.get(),
                selectionProvider.get(),
                syncManagerProvider.get(),
                signatureProvider.get(),
                signatureItemProvider.get(),
                entitySubjectProvider.get(),
                actionSubjectProvider.get());
    }
}
