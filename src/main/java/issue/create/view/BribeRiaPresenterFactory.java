/*
 * Builds BribeRiaPresenter instances for the dependency graph. create wraps eleven providers in a
 * factory, get pulls one value from each and passes them to newInstance, and newInstance calls the
 * constructor. The provider fields follow the constructor's parameter order, and that order
 * matters because every argument is passed by position.
 */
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
public final class BribeRiaPresenterFactory implements javax.inject.Provider<BribeRiaPresenter> {
  /**
   * Supplies the presenter's first argument, which the constructor passes to the base as its
   * project context.
   */
  private final javax.inject.Provider<FieldIssuesPresenter> projectProvider;

  /**
   * Its value becomes the resourceProvider that the base reads for the draft's default text and
   * the featureEnabled flag.
   */
  private final javax.inject.Provider<AppContextProvider> settingsProvider;

  private final javax.inject.Provider<IssueEditState> issueEditorProvider;

  private final javax.inject.Provider<IssueEditor> issueRepositoryProvider;

  private final javax.inject.Provider<DrawerLockedSubject> drawerSubjectProvider;

  /**
   * This provider and the next two feed only the start-up sync in BribeRiaPresenter.attachView.
   */
  private final javax.inject.Provider<IssueSyncService> issueSyncerProvider;

  private final javax.inject.Provider<ConnectivityMonitor> fieldTypeRepositoryProvider;

  private final javax.inject.Provider<SettingsRepository> rootCauseRepositoryProvider;

  /**
   * Passed on to CreateIssuePresenter, which shows or hides the filter-selection modal from its
   * state stream.
   */
  private final javax.inject.Provider<FilterModel> filterStateProvider;

  /**
   * Its bribeRiaEnabled stream becomes the presenter's drawer-lock source.
   */
  private final javax.inject.Provider<ProjectSelector> configRepositoryProvider;

  /**
   * Becomes the base's navigator: it is read to detect the edit-issue source and cleared when a
   * new draft starts.
   */
  private final javax.inject.Provider<DocumentSourceStore> createStateProvider;

  public BribeRiaPresenterFactory(javax.inject.Provider<FieldIssuesPresenter> projectProvider, javax.inject.Provider<AppContextProvider> settingsProvider, javax.inject.Provider<IssueEditState> issueEditorProvider, javax.inject.Provider<IssueEditor> issueRepositoryProvider, javax.inject.Provider<DrawerLockedSubject> drawerSubjectProvider, javax.inject.Provider<IssueSyncService> issueSyncerProvider, javax.inject.Provider<ConnectivityMonitor> fieldTypeRepositoryProvider, javax.inject.Provider<SettingsRepository> rootCauseRepositoryProvider, javax.inject.Provider<FilterModel> filterStateProvider, javax.inject.Provider<ProjectSelector> configRepositoryProvider, javax.inject.Provider<DocumentSourceStore> createStateProvider) {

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
    // Each call reads every provider once and keeps nothing, so the presenter gets whatever
    // instances those providers return at that moment.
    return newInstance(projectProvider.get(), settingsProvider.get(), issueEditorProvider.get(), issueRepositoryProvider.get(), drawerSubjectProvider.get(), issueSyncerProvider.get(), fieldTypeRepositoryProvider.get(), rootCauseRepositoryProvider.get(), filterStateProvider.get(), configRepositoryProvider.get(), createStateProvider.get());
  }

  /**
   * Static entry point equal to the constructor; it stores the providers without calling any of
   * them, so nothing is built until get().
   */
  public static BribeRiaPresenterFactory create(javax.inject.Provider<FieldIssuesPresenter> projectProvider, javax.inject.Provider<AppContextProvider> settingsProvider, javax.inject.Provider<IssueEditState> issueEditorProvider, javax.inject.Provider<IssueEditor> issueRepositoryProvider, javax.inject.Provider<DrawerLockedSubject> drawerSubjectProvider, javax.inject.Provider<IssueSyncService> issueSyncerProvider, javax.inject.Provider<ConnectivityMonitor> fieldTypeRepositoryProvider, javax.inject.Provider<SettingsRepository> rootCauseRepositoryProvider, javax.inject.Provider<FilterModel> filterStateProvider, javax.inject.Provider<ProjectSelector> configRepositoryProvider, javax.inject.Provider<DocumentSourceStore> createStateProvider) {
    return new BribeRiaPresenterFactory(projectProvider, settingsProvider, issueEditorProvider, issueRepositoryProvider, drawerSubjectProvider, issueSyncerProvider, fieldTypeRepositoryProvider, rootCauseRepositoryProvider, filterStateProvider, configRepositoryProvider, createStateProvider);
  }

  /**
   * Parameters follow BribeRiaPresenter's constructor order. filterState is ninth here but third
   * in the superclass call.
   */
  public static BribeRiaPresenter newInstance(FieldIssuesPresenter project, AppContextProvider context, IssueEditState issueEditor, IssueEditor issueRepository, DrawerLockedSubject drawerState, IssueSyncService issueSyncer, ConnectivityMonitor fieldTypeRepository, SettingsRepository rootCauseRepository, FilterModel filterState, ProjectSelector configRepository, DocumentSourceStore navigator) {
    // The constructor forwards part of these to CreateIssuePresenter and keeps the sync-related
    // ones itself.
    return new BribeRiaPresenter(project, context, issueEditor, issueRepository,drawerState, issueSyncer, fieldTypeRepository, rootCauseRepository, filterState, configRepository, navigator);
  }
}
