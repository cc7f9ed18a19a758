package issue.create.view;

import app.assignee.AppContextProvider;
import app.di7.ViewerAnalyticsTracker;
import app.prefs.SettingsRepository;
import app.state.DocumentSourceStore;
import app.state.FilterModel;
import app.sync.FileDownloader;
import app.sync.IssueEditState;
import app.sync.IssueEditor;
import app.sync.ProjectSelector;
import app.sync.SyncState;

import com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject;

/**
 * Supplies RfiPresenter. Each get() builds a new presenter from the current values of its twelve
 * providers.
 */
public final class RfiPresenterFactory implements Q9.a_2<RfiPresenter> {
  private final Q9.a_2<app.presenters.RfiPresenter> navigatorProvider;

  private final Q9.a_2<AppContextProvider> settingsProvider;

  private final Q9.a_2<FilterModel> filterStateProvider;

  private final Q9.a_2<IssueEditState> issueEditorProvider;

  private final Q9.a_2<IssueEditor> issueRepositoryProvider;

  private final Q9.a_2<DrawerLockedSubject> drawerSubjectProvider;

  private final Q9.a_2<SettingsRepository> contextProvider;

  private final Q9.a_2<SyncState> rfiEditorProvider;

  private final Q9.a_2<ProjectSelector> rfiRepositoryProvider;

  private final Q9.a_2<FileDownloader> userRepositoryProvider;

  private final Q9.a_2<ViewerAnalyticsTracker> sourceRouterProvider;

  private final Q9.a_2<DocumentSourceStore> createStateProvider;

  /**
   * navigatorProvider supplies the app.presenters.RfiPresenter passed on as the project context.
   * contextProvider supplies the SettingsRepository.
   */
  public RfiPresenterFactory(Q9.a_2<app.presenters.RfiPresenter> navigatorProvider, Q9.a_2<AppContextProvider> settingsProvider, Q9.a_2<FilterModel> filterStateProvider, Q9.a_2<IssueEditState> issueEditorProvider, Q9.a_2<IssueEditor> issueRepositoryProvider, Q9.a_2<DrawerLockedSubject> drawerSubjectProvider, Q9.a_2<SettingsRepository> contextProvider, Q9.a_2<SyncState> rfiEditorProvider, Q9.a_2<ProjectSelector> rfiRepositoryProvider, Q9.a_2<FileDownloader> userRepositoryProvider, Q9.a_2<ViewerAnalyticsTracker> sourceRouterProvider, Q9.a_2<DocumentSourceStore> createStateProvider) {
    this.navigatorProvider = navigatorProvider;
    this.settingsProvider = settingsProvider;
    this.filterStateProvider = filterStateProvider;
    this.issueEditorProvider = issueEditorProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.drawerSubjectProvider = drawerSubjectProvider;
    this.contextProvider = contextProvider;
    this.rfiEditorProvider = rfiEditorProvider;
    this.rfiRepositoryProvider = rfiRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sourceRouterProvider = sourceRouterProvider;
    this.createStateProvider = createStateProvider;
  }

  @Override
  public RfiPresenter get() {
    // All twelve argument types differ, so putting two arguments in the wrong order fails to
    // compile.
    return newInstance(navigatorProvider.get(), settingsProvider.get(), filterStateProvider.get(), issueEditorProvider.get(), issueRepositoryProvider.get(), drawerSubjectProvider.get(), contextProvider.get(), rfiEditorProvider.get(), rfiRepositoryProvider.get(), userRepositoryProvider.get(), sourceRouterProvider.get(), createStateProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same providers in the same order.
   */
  public static RfiPresenterFactory create(Q9.a_2<app.presenters.RfiPresenter> navigatorProvider, Q9.a_2<AppContextProvider> settingsProvider, Q9.a_2<FilterModel> filterStateProvider, Q9.a_2<IssueEditState> issueEditorProvider, Q9.a_2<IssueEditor> issueRepositoryProvider, Q9.a_2<DrawerLockedSubject> drawerSubjectProvider, Q9.a_2<SettingsRepository> contextProvider, Q9.a_2<SyncState> rfiEditorProvider, Q9.a_2<ProjectSelector> rfiRepositoryProvider, Q9.a_2<FileDownloader> userRepositoryProvider, Q9.a_2<ViewerAnalyticsTracker> sourceRouterProvider, Q9.a_2<DocumentSourceStore> createStateProvider) {
    return new RfiPresenterFactory(navigatorProvider, settingsProvider, filterStateProvider, issueEditorProvider, issueRepositoryProvider, drawerSubjectProvider, contextProvider, rfiEditorProvider, rfiRepositoryProvider, userRepositoryProvider, sourceRouterProvider, createStateProvider);
  }

  /**
   * Follows RfiPresenter's constructor order. createState comes last here and is passed to the
   * superclass as its navigator.
   */
  public static RfiPresenter newInstance(app.presenters.RfiPresenter project, AppContextProvider context, FilterModel filterState, IssueEditState issueEditor, IssueEditor issueRepository, DrawerLockedSubject drawerState, SettingsRepository navigator, SyncState rfiEditor, ProjectSelector rfiRepository, FileDownloader userRepository, ViewerAnalyticsTracker sourceRouter, DocumentSourceStore createState) {
    return new RfiPresenter(project, context, filterState, issueEditor, issueRepository, drawerState, navigator, rfiEditor, rfiRepository, userRepository, sourceRouter, createState);
  }
}
