/*
 * Builds RfiPresenter instances for the dependency graph. create wraps twelve providers, get reads
 * each once and passes the values to newInstance, and newInstance calls the constructor. Every
 * argument is passed by position, so the field order, the parameter order of both static methods
 * and the constructor's order must stay in step. filterState is third throughout, matching the
 * superclass call.
 */
package issue.create.view;

import app.assignee.AppContextProvider;
import app.di7.ViewerAnalyticsTracker;
import app.issue.model.RfiRepository;
import app.prefs.SettingsRepository;
import app.state.DocumentSourceStore;
import app.state.FilterModel;
import app.sync.IssueEditState;
import app.sync.IssueEditor;
import app.sync.ProjectSelector;

import com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject;

import providers.CreateRfiFlowStateManager;

public final class RfiPresenterFactory implements javax.inject.Provider<RfiPresenter> {
  /**
   * Its value becomes the presenter's project context, which is passed on to CreateIssuePresenter.
   */
  private final javax.inject.Provider<app.presenters.RfiPresenter> navigatorProvider;

  private final javax.inject.Provider<AppContextProvider> settingsProvider;

  /**
   * Passed to the base, which shows or hides the filter-selection modal from its states.
   */
  private final javax.inject.Provider<FilterModel> filterStateProvider;

  private final javax.inject.Provider<IssueEditState> issueEditorProvider;

  private final javax.inject.Provider<IssueEditor> issueRepositoryProvider;

  private final javax.inject.Provider<DrawerLockedSubject> drawerSubjectProvider;

  /**
   * Kept by the presenter as its navigator field.
   */
  private final javax.inject.Provider<SettingsRepository> contextProvider;

  /**
   * Holds the RFI flow state that the presenter subscribes to, publishes drafts into and resets
   * when the modal hides.
   */
  private final javax.inject.Provider<CreateRfiFlowStateManager> rfiEditorProvider;

  /**
   * Supplies the container id stream read when a draft RFI is built.
   */
  private final javax.inject.Provider<ProjectSelector> rfiRepositoryProvider;

  /**
   * Provides the current-user stream for the drawer lock and the value set as a new draft's
   * assignee.
   */
  private final javax.inject.Provider<RfiRepository> userRepositoryProvider;

  /**
   * Records the create source each time the RFI modal is hidden.
   */
  private final javax.inject.Provider<ViewerAnalyticsTracker> sourceRouterProvider;

  /**
   * Becomes the base's navigator, which the edit-state switch reads and startNewIssue clears.
   */
  private final javax.inject.Provider<DocumentSourceStore> createStateProvider;

  public RfiPresenterFactory(javax.inject.Provider<app.presenters.RfiPresenter> navigatorProvider, javax.inject.Provider<AppContextProvider> settingsProvider, javax.inject.Provider<FilterModel> filterStateProvider, javax.inject.Provider<IssueEditState> issueEditorProvider, javax.inject.Provider<IssueEditor> issueRepositoryProvider, javax.inject.Provider<DrawerLockedSubject> drawerSubjectProvider, javax.inject.Provider<SettingsRepository> contextProvider, javax.inject.Provider<CreateRfiFlowStateManager> rfiEditorProvider, javax.inject.Provider<ProjectSelector> rfiRepositoryProvider, javax.inject.Provider<RfiRepository> userRepositoryProvider, javax.inject.Provider<ViewerAnalyticsTracker> sourceRouterProvider, javax.inject.Provider<DocumentSourceStore> createStateProvider) {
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
    // One value per provider per call; RfiHelper is not among them because the presenter resolves
    // it through Koin.
    return newInstance(navigatorProvider.get(), settingsProvider.get(), filterStateProvider.get(), issueEditorProvider.get(), issueRepositoryProvider.get(), drawerSubjectProvider.get(), contextProvider.get(), rfiEditorProvider.get(), rfiRepositoryProvider.get(), userRepositoryProvider.get(), sourceRouterProvider.get(), createStateProvider.get());
  }

  public static RfiPresenterFactory create(javax.inject.Provider<app.presenters.RfiPresenter> navigatorProvider, javax.inject.Provider<AppContextProvider> settingsProvider, javax.inject.Provider<FilterModel> filterStateProvider, javax.inject.Provider<IssueEditState> issueEditorProvider, javax.inject.Provider<IssueEditor> issueRepositoryProvider, javax.inject.Provider<DrawerLockedSubject> drawerSubjectProvider, javax.inject.Provider<SettingsRepository> contextProvider, javax.inject.Provider<CreateRfiFlowStateManager> rfiEditorProvider, javax.inject.Provider<ProjectSelector> rfiRepositoryProvider, javax.inject.Provider<RfiRepository> userRepositoryProvider, javax.inject.Provider<ViewerAnalyticsTracker> sourceRouterProvider, javax.inject.Provider<DocumentSourceStore> createStateProvider) {
    // Only stores the providers; none of them is read until get().
    return new RfiPresenterFactory(navigatorProvider, settingsProvider, filterStateProvider, issueEditorProvider, issueRepositoryProvider, drawerSubjectProvider, contextProvider, rfiEditorProvider, rfiRepositoryProvider, userRepositoryProvider, sourceRouterProvider, createStateProvider);
  }

  public static RfiPresenter newInstance(app.presenters.RfiPresenter project, AppContextProvider context, FilterModel filterState, IssueEditState issueEditor, IssueEditor issueRepository, DrawerLockedSubject drawerState, SettingsRepository navigator, CreateRfiFlowStateManager rfiEditor, ProjectSelector rfiRepository, RfiRepository userRepository, ViewerAnalyticsTracker sourceRouter, DocumentSourceStore createState) {
    // The argument list matches the constructor's one for one.
    return new RfiPresenter(project, context, filterState, issueEditor, issueRepository, drawerState, navigator, rfiEditor, rfiRepository, userRepository, sourceRouter, createState);
  }
}
