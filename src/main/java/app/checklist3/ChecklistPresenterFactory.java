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
import app.state.ViewerState2;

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
public final class ChecklistPresenterFactory implements Q9.a_2 {
    private final Q9.a_2<app.presenters.ChecklistPresenter> baseArgsProvider;
    private final Q9.a_2<IssueSyncService> syncProvider;
    private final Q9.a_2<ConnectivityMonitor> settingsProvider;
    private final Q9.a_2<AppContextProvider> sessionProvider;
    private final Q9.a_2<SettingsRepository> preferencesProvider;
    private final Q9.a_2<ProjectSelector> dataSourceProvider;
    private final Q9.a_2<MileLioStore> templateFlowProvider;
    private final Q9.a_2<IssueEditState> issueFlowProvider;
    private final Q9.a_2<ActionEventBus> actionDispatcherProvider;
    private final Q9.a_2<FilterModel> filterManagerProvider;
    private final Q9.a_2<FilterDataProvider> checklistHelperProvider;
    private final Q9.a_2<ChecklistRepository> checklistServiceProvider;
    /**
     * Supplies the DrawerLockedSubject that the presenter hands to its base class as subject.
     */
    private final Q9.a_2<DrawerLockedSubject> drawerSubjectProvider;
    private final Q9.a_2<ActivityResultSubject> editSubjectProvider;
    /**
     * Supplies the presenter's selectionHolder.
     */
    private final Q9.a_2<ViewerState2> selectionProvider;
    private final Q9.a_2<FieldIssuesPresenter> syncManagerProvider;
    private final Q9.a_2<ChecklistSignatureFlowStateManager> signatureProvider;
    private final Q9.a_2<SignatureState> signatureItemProvider;
    /**
     * Supplies the ChecklistActionSubject that the presenter stores as drawerSubject, despite this
     * field's name.
     */
    private final Q9.a_2<ChecklistActionSubject> entitySubjectProvider;
    /**
     * Supplies the ActionSubject that the presenter stores as entitySubject.
     */
    private final Q9.a_2<ActionSubject> actionSubjectProvider;

    /**
     * Providers are only stored here; none is called before get.
     */
    public ChecklistPresenterFactory(Q9.a_2<app.presenters.ChecklistPresenter> baseArgsProvider, Q9.a_2<IssueSyncService> syncProvider, Q9.a_2<ConnectivityMonitor> settingsProvider, Q9.a_2<AppContextProvider> sessionProvider, Q9.a_2<SettingsRepository> preferencesProvider, Q9.a_2<ProjectSelector> dataSourceProvider, Q9.a_2<MileLioStore> templateFlowProvider, Q9.a_2<IssueEditState> issueFlowProvider, Q9.a_2<ActionEventBus> actionDispatcherProvider, Q9.a_2<FilterModel> filterManagerProvider, Q9.a_2<FilterDataProvider> checklistHelperProvider, Q9.a_2<ChecklistRepository> checklistServiceProvider, Q9.a_2<DrawerLockedSubject> drawerSubjectProvider, Q9.a_2<ActivityResultSubject> editSubjectProvider, Q9.a_2<ViewerState2> selectionProvider, Q9.a_2<FieldIssuesPresenter> syncManagerProvider, Q9.a_2<ChecklistSignatureFlowStateManager> signatureProvider, Q9.a_2<SignatureState> signatureItemProvider, Q9.a_2<ChecklistActionSubject> entitySubjectProvider, Q9.a_2<ActionSubject> actionSubjectProvider) {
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
    public static ChecklistPresenterFactory create(Q9.a_2<app.presenters.ChecklistPresenter> baseArgsProvider, Q9.a_2<IssueSyncService> syncProvider, Q9.a_2<ConnectivityMonitor> settingsProvider, Q9.a_2<AppContextProvider> sessionProvider, Q9.a_2<SettingsRepository> preferencesProvider, Q9.a_2<ProjectSelector> dataSourceProvider, Q9.a_2<MileLioStore> templateFlowProvider, Q9.a_2<IssueEditState> issueFlowProvider, Q9.a_2<ActionEventBus> actionDispatcherProvider, Q9.a_2<FilterModel> filterManagerProvider, Q9.a_2<FilterDataProvider> checklistHelperProvider, Q9.a_2<ChecklistRepository> checklistServiceProvider, Q9.a_2<DrawerLockedSubject> drawerSubjectProvider, Q9.a_2<ActivityResultSubject> editSubjectProvider, Q9.a_2<ViewerState2> selectionProvider, Q9.a_2<FieldIssuesPresenter> syncManagerProvider, Q9.a_2<ChecklistSignatureFlowStateManager> signatureProvider, Q9.a_2<SignatureState> signatureItemProvider, Q9.a_2<ChecklistActionSubject> entitySubjectProvider, Q9.a_2<ActionSubject> actionSubjectProvider) {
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
            ViewerState2 selectionHolder,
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
