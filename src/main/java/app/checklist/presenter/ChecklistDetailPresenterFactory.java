package app.checklist.presenter;

import app.sync.ChecklistRepository;
import app.sync.IssueSyncService;

import app.state.LbsSelectionHolderFactory;

import app.presenters.ChecklistPresenter;

import javax.inject.Provider;

import app.checklist.BooleanSubject;

import app.checklist2.ChecklistListTabSubject;

import app.di7.ViewerAnalyticsTracker;

import app.ui.popup.PhotoReviewPresenter;

import app.ui.picker.RfiDateRequest;

import assignee2.AssigneeRequest;

import app.assignee.AssigneeListManager;
import app.assignee.AppContextProvider;

import app.prefs.SettingsRepository;

import app.util.DateUtils;

/**
 * Builds ChecklistDetailPresenter from fourteen dependency holders. Nothing is resolved until
 * get().
 */
public final class ChecklistDetailPresenterFactory implements Provider<ChecklistDetailPresenter> {
  private final Provider<ChecklistRepository> repositoryProvider;
  private final Provider<ChecklistPresenter> navigatorProvider;
  private final Provider<LbsSelectionHolderFactory> componentFactoryProvider;
  private final Provider<RfiDateRequest> requestRepositoryProvider;
  private final Provider<AssigneeRequest> requestProvider;
  /**
   * Feeds the presenter's assigneeHelper parameter, despite this field's name.
   */
  private final Provider<AssigneeListManager> networkHelperProvider;
  private final Provider<SettingsRepository> featureFlagsProvider;
  private final Provider<ViewerAnalyticsTracker> routerProvider;
  private final Provider<DateUtils> dateUtilsProvider;
  private final Provider<PhotoReviewPresenter> photoProviderHolder;
  private final Provider<BooleanSubject> checklistEventsProvider;
  /**
   * Feeds the presenter's stringProvider parameter, despite this field's name.
   */
  private final Provider<AppContextProvider> assigneeHelperProvider;
  private final Provider<IssueSyncService> issueRepositoryProvider;
  private final Provider<ChecklistListTabSubject> subjectProvider;

  public ChecklistDetailPresenterFactory(
      Provider<ChecklistRepository> repositoryProvider,
      Provider<ChecklistPresenter> navigatorProvider,
      Provider<LbsSelectionHolderFactory> componentFactoryProvider,
      Provider<RfiDateRequest> requestRepositoryProvider,
      Provider<AssigneeRequest> requestProvider,
      Provider<AssigneeListManager> networkHelperProvider,
      Provider<SettingsRepository> featureFlagsProvider,
      Provider<ViewerAnalyticsTracker> routerProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<PhotoReviewPresenter> photoProvider,
      Provider<BooleanSubject> checklistEventsProvider,
      Provider<AppContextProvider> assigneeHelperProvider,
      Provider<IssueSyncService> issueRepositoryProvider,
      Provider<ChecklistListTabSubject> subjectProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.componentFactoryProvider = componentFactoryProvider;
    this.requestRepositoryProvider = requestRepositoryProvider;
    this.requestProvider = requestProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.routerProvider = routerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.photoProviderHolder = photoProvider;
    this.checklistEventsProvider = checklistEventsProvider;
    this.assigneeHelperProvider = assigneeHelperProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.subjectProvider = subjectProvider;
  }

  /**
   * Equivalent to the constructor. Argument order is the same.
   */
  public static ChecklistDetailPresenterFactory create(
      Provider<ChecklistRepository> repositoryProvider,
      Provider<ChecklistPresenter> navigatorProvider,
      Provider<LbsSelectionHolderFactory> componentFactoryProvider,
      Provider<RfiDateRequest> requestRepositoryProvider,
      Provider<AssigneeRequest> requestProvider,
      Provider<AssigneeListManager> networkHelperProvider,
      Provider<SettingsRepository> featureFlagsProvider,
      Provider<ViewerAnalyticsTracker> routerProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<PhotoReviewPresenter> photoProvider,
      Provider<BooleanSubject> checklistEventsProvider,
      Provider<AppContextProvider> assigneeHelperProvider,
      Provider<IssueSyncService> issueRepositoryProvider,
      Provider<ChecklistListTabSubject> subjectProvider) {
    return new ChecklistDetailPresenterFactory(repositoryProvider, navigatorProvider, componentFactoryProvider, requestRepositoryProvider, requestProvider, networkHelperProvider, featureFlagsProvider, routerProvider, dateUtilsProvider, photoProvider, checklistEventsProvider, assigneeHelperProvider, issueRepositoryProvider, subjectProvider);
  }

  /**
   * Arguments pass straight through in constructor order. Keep both in step when a dependency is
   * added or moved.
   */
  public static ChecklistDetailPresenter newInstance(ChecklistRepository repository, ChecklistPresenter navigator, LbsSelectionHolderFactory viewComponentFactory, RfiDateRequest requestRepository, AssigneeRequest requestProvider, AssigneeListManager assigneeHelper, SettingsRepository featureFlags, ViewerAnalyticsTracker checklistRouter, DateUtils dateUtils, PhotoReviewPresenter photoProvider, BooleanSubject checklistEvents, AppContextProvider stringProvider, IssueSyncService issueRepository, ChecklistListTabSubject currentSubject) {
    return new ChecklistDetailPresenter(repository, navigator, viewComponentFactory, requestRepository, requestProvider, assigneeHelper, featureFlags, checklistRouter, dateUtils, photoProvider, checklistEvents, stringProvider, issueRepository, currentSubject);
  }

  /**
   * Each call resolves every holder again and returns a new presenter. No instance is cached here.
   */
  @Override
  public ChecklistDetailPresenter get() {
    return newInstance(repositoryProvider.get(), navigatorProvider.get(), componentFactoryProvider.get(), requestRepositoryProvider.get(), requestProvider.get(), networkHelperProvider.get(), featureFlagsProvider.get(), routerProvider.get(), dateUtilsProvider.get(), photoProviderHolder.get(), checklistEventsProvider.get(), assigneeHelperProvider.get(), issueRepositoryProvider.get(), subjectProvider.get());
  }
}
