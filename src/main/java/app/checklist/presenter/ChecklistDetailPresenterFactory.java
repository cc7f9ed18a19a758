package app.checklist.presenter;

import app.sync.ChecklistRepository;
import app.sync.IssueSyncService;

import app.state.LbsSelectionHolderFactory;

import app.presenters.ChecklistPresenter;

import Q9.a_2;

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
public final class ChecklistDetailPresenterFactory implements a_2<ChecklistDetailPresenter> {
  private final a_2<ChecklistRepository> repositoryProvider;
  private final a_2<ChecklistPresenter> navigatorProvider;
  private final a_2<LbsSelectionHolderFactory> componentFactoryProvider;
  private final a_2<RfiDateRequest> requestRepositoryProvider;
  private final a_2<AssigneeRequest> requestProvider;
  /**
   * Feeds the presenter's assigneeHelper parameter, despite this field's name.
   */
  private final a_2<AssigneeListManager> networkHelperProvider;
  private final a_2<SettingsRepository> featureFlagsProvider;
  private final a_2<ViewerAnalyticsTracker> routerProvider;
  private final a_2<DateUtils> dateUtilsProvider;
  private final a_2<PhotoReviewPresenter> photoProviderHolder;
  private final a_2<BooleanSubject> checklistEventsProvider;
  /**
   * Feeds the presenter's stringProvider parameter, despite this field's name.
   */
  private final a_2<AppContextProvider> assigneeHelperProvider;
  private final a_2<IssueSyncService> issueRepositoryProvider;
  private final a_2<ChecklistListTabSubject> subjectProvider;

  public ChecklistDetailPresenterFactory(
      a_2<ChecklistRepository> repositoryProvider,
      a_2<ChecklistPresenter> navigatorProvider,
      a_2<LbsSelectionHolderFactory> componentFactoryProvider,
      a_2<RfiDateRequest> requestRepositoryProvider,
      a_2<AssigneeRequest> requestProvider,
      a_2<AssigneeListManager> networkHelperProvider,
      a_2<SettingsRepository> featureFlagsProvider,
      a_2<ViewerAnalyticsTracker> routerProvider,
      a_2<DateUtils> dateUtilsProvider,
      a_2<PhotoReviewPresenter> photoProvider,
      a_2<BooleanSubject> checklistEventsProvider,
      a_2<AppContextProvider> assigneeHelperProvider,
      a_2<IssueSyncService> issueRepositoryProvider,
      a_2<ChecklistListTabSubject> subjectProvider) {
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
      a_2<ChecklistRepository> repositoryProvider,
      a_2<ChecklistPresenter> navigatorProvider,
      a_2<LbsSelectionHolderFactory> componentFactoryProvider,
      a_2<RfiDateRequest> requestRepositoryProvider,
      a_2<AssigneeRequest> requestProvider,
      a_2<AssigneeListManager> networkHelperProvider,
      a_2<SettingsRepository> featureFlagsProvider,
      a_2<ViewerAnalyticsTracker> routerProvider,
      a_2<DateUtils> dateUtilsProvider,
      a_2<PhotoReviewPresenter> photoProvider,
      a_2<BooleanSubject> checklistEventsProvider,
      a_2<AppContextProvider> assigneeHelperProvider,
      a_2<IssueSyncService> issueRepositoryProvider,
      a_2<ChecklistListTabSubject> subjectProvider) {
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
