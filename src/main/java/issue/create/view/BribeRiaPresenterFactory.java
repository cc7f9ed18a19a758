package issue.create.view;

import app.assignee.AppContextProvider;
import app.presenters.FieldIssuesPresenter;
import app.prefs.SettingsRepository;
import app.state.ConnectivityMonitor;
import app.state.DocumentSourceStore;
import app.state.FilterModel;
import app.sync.IssueEditState;
import app.sync.IssueEditor;
import app.sync.IssueSyncService;
import app.sync.ProjectSelector;

import com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject;

/**
 * Supplies BribeRiaPresenter. Each get() builds a new presenter from the current values of its
 * eleven providers.
 */
public final class BribeRiaPresenterFactory implements Q9.a_2<BribeRiaPresenter> {
  private final Q9.a_2<FieldIssuesPresenter> projectProvider;

  private final Q9.a_2<AppContextProvider> settingsProvider;

  private final Q9.a_2<IssueEditState> issueEditorProvider;

  private final Q9.a_2<IssueEditor> issueRepositoryProvider;

  private final Q9.a_2<DrawerLockedSubject> drawerSubjectProvider;

  private final Q9.a_2<IssueSyncService> issueSyncerProvider;

  private final Q9.a_2<ConnectivityMonitor> fieldTypeRepositoryProvider;

  private final Q9.a_2<SettingsRepository> rootCauseRepositoryProvider;

  private final Q9.a_2<FilterModel> filterStateProvider;

  private final Q9.a_2<ProjectSelector> configRepositoryProvider;

  private final Q9.a_2<DocumentSourceStore> createStateProvider;

  /**
   * Providers are only stored here. None is resolved until get().
   */
  public BribeRiaPresenterFactory(Q9.a_2<FieldIssuesPresenter> projectProvider, Q9.a_2<AppContextProvider> settingsProvider, Q9.a_2<IssueEditState> issueEditorProvider, Q9.a_2<IssueEditor> issueRepositoryProvider, Q9.a_2<DrawerLockedSubject> drawerSubjectProvider, Q9.a_2<IssueSyncService> issueSyncerProvider, Q9.a_2<ConnectivityMonitor> fieldTypeRepositoryProvider, Q9.a_2<SettingsRepository> rootCauseRepositoryProvider, Q9.a_2<FilterModel> filterStateProvider, Q9.a_2<ProjectSelector> configRepositoryProvider, Q9.a_2<DocumentSourceStore> createStateProvider) {

    this.projectProvider = projectProvider;
    this.settingsProvider = settingsProvider;
    this.issueEditorProvider = issueEditorProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.drawerSubjectProvider = drawerSubjectProvider;
    this.issueSyncerProvider = issueSyncerProvider;
    this.fieldTypeRepositoryProvider = fieldTypeRepositoryProvider;
    this.rootCauseRepositoryProvider = rootCauseRepositoryProvider;
    this.filterStateProvider = filterStateProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.createStateProvider = createStateProvider;
  }

  @Override
  public BribeRiaPresenter get() {
    // All eleven argument types differ, so putting two arguments in the wrong order fails to
    // compile instead of wiring the wrong dependency.
    return newInstance(projectProvider.get(), settingsProvider.get(), issueEditorProvider.get(), issueRepositoryProvider.get(), drawerSubjectProvider.get(), issueSyncerProvider.get(), fieldTypeRepositoryProvider.get(), rootCauseRepositoryProvider.get(), filterStateProvider.get(), configRepositoryProvider.get(), createStateProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same providers in the same order.
   */
  public static BribeRiaPresenterFactory create(Q9.a_2<FieldIssuesPresenter> projectProvider, Q9.a_2<AppContextProvider> settingsProvider, Q9.a_2<IssueEditState> issueEditorProvider, Q9.a_2<IssueEditor> issueRepositoryProvider, Q9.a_2<DrawerLockedSubject> drawerSubjectProvider, Q9.a_2<IssueSyncService> issueSyncerProvider, Q9.a_2<ConnectivityMonitor> fieldTypeRepositoryProvider, Q9.a_2<SettingsRepository> rootCauseRepositoryProvider, Q9.a_2<FilterModel> filterStateProvider, Q9.a_2<ProjectSelector> configRepositoryProvider, Q9.a_2<DocumentSourceStore> createStateProvider) {
    return new BribeRiaPresenterFactory(projectProvider, settingsProvider, issueEditorProvider, issueRepositoryProvider, drawerSubjectProvider, issueSyncerProvider, fieldTypeRepositoryProvider, rootCauseRepositoryProvider, filterStateProvider, configRepositoryProvider, createStateProvider);
  }

  /**
   * Parameters follow BribeRiaPresenter's constructor order. filterState is ninth here but third
   * in the superclass call.
   */
  public static BribeRiaPresenter newInstance(FieldIssuesPresenter project, AppContextProvider context, IssueEditState issueEditor, IssueEditor issueRepository, DrawerLockedSubject drawerState, IssueSyncService issueSyncer, ConnectivityMonitor fieldTypeRepository, SettingsRepository rootCauseRepository, FilterModel filterState, ProjectSelector configRepository, DocumentSourceStore navigator) {
    return new BribeRiaPresenter(project, context, issueEditor, issueRepository,drawerState, issueSyncer, fieldTypeRepository, rootCauseRepository, filterState, configRepository, navigator);
  }
}
