/*
 * Creates ChecklistDetailPresenter instances for dependency injection. It holds one javax.inject
 * Provider per constructor argument and resolves all fourteen only when get is called, so each
 * call builds a new presenter. newInstance passes the resolved values positionally, in the same
 * order the presenter constructor declares them. Whether two presenters share a dependency
 * therefore depends on how each supplied provider is scoped, not on this class.
 */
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
 * Declared final and holds nothing but the providers, so the factory has no mutable state of its
 * own.
 */
public final class ChecklistDetailPresenterFactory implements Provider<ChecklistDetailPresenter> {
  private final Provider<ChecklistRepository> repositoryProvider;
  private final Provider<ChecklistPresenter> navigatorProvider;
  private final Provider<LbsSelectionHolderFactory> componentFactoryProvider;
  private final Provider<RfiDateRequest> requestRepositoryProvider;
  private final Provider<AssigneeRequest> requestProvider;
  private final Provider<AssigneeListManager> assigneeHelperProvider;
  private final Provider<SettingsRepository> featureFlagsProvider;
  private final Provider<ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider;
  private final Provider<DateUtils> dateUtilsProvider;
  private final Provider<PhotoReviewPresenter> photoProviderHolder;
  private final Provider<BooleanSubject> checklistEventsProvider;
  private final Provider<AppContextProvider> stringProviderProvider;
  private final Provider<IssueSyncService> issueSyncServiceProvider;
  private final Provider<ChecklistListTabSubject> subjectProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created while the object
   * graph is being built.
   */
  public ChecklistDetailPresenterFactory(
      Provider<ChecklistRepository> repositoryProvider,
      Provider<ChecklistPresenter> navigatorProvider,
      Provider<LbsSelectionHolderFactory> componentFactoryProvider,
      Provider<RfiDateRequest> requestRepositoryProvider,
      Provider<AssigneeRequest> requestProvider,
      Provider<AssigneeListManager> assigneeHelperProvider,
      Provider<SettingsRepository> featureFlagsProvider,
      Provider<ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<PhotoReviewPresenter> photoProvider,
      Provider<BooleanSubject> checklistEventsProvider,
      Provider<AppContextProvider> stringProviderProvider,
      Provider<IssueSyncService> issueSyncServiceProvider,
      Provider<ChecklistListTabSubject> subjectProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.componentFactoryProvider = componentFactoryProvider;
    this.requestRepositoryProvider = requestRepositoryProvider;
    this.requestProvider = requestProvider;
    this.assigneeHelperProvider = assigneeHelperProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.viewerAnalyticsTrackerProvider = viewerAnalyticsTrackerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    // The constructor parameter photoProvider is stored in the field photoProviderHolder, which
    // get later reads.
    this.photoProviderHolder = photoProvider;
    this.checklistEventsProvider = checklistEventsProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.issueSyncServiceProvider = issueSyncServiceProvider;
    this.subjectProvider = subjectProvider;
  }

  /**
   * A static wrapper around the constructor that takes the same fourteen providers in the same
   * order.
   */
  public static ChecklistDetailPresenterFactory create(
      Provider<ChecklistRepository> repositoryProvider,
      Provider<ChecklistPresenter> navigatorProvider,
      Provider<LbsSelectionHolderFactory> componentFactoryProvider,
      Provider<RfiDateRequest> requestRepositoryProvider,
      Provider<AssigneeRequest> requestProvider,
      Provider<AssigneeListManager> assigneeHelperProvider,
      Provider<SettingsRepository> featureFlagsProvider,
      Provider<ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<PhotoReviewPresenter> photoProvider,
      Provider<BooleanSubject> checklistEventsProvider,
      Provider<AppContextProvider> stringProviderProvider,
      Provider<IssueSyncService> issueSyncServiceProvider,
      Provider<ChecklistListTabSubject> subjectProvider) {
    return new ChecklistDetailPresenterFactory(repositoryProvider, navigatorProvider, componentFactoryProvider, requestRepositoryProvider, requestProvider, assigneeHelperProvider, featureFlagsProvider, viewerAnalyticsTrackerProvider, dateUtilsProvider, photoProvider, checklistEventsProvider, stringProviderProvider, issueSyncServiceProvider, subjectProvider);
  }

  /**
   * Arguments are passed by position, so their order must match the presenter constructor:
   * repository, navigator, view component factory, date request, assignee request, and so on,
   * ending with the tab subject.
   */
  public static ChecklistDetailPresenter newInstance(ChecklistRepository repository, ChecklistPresenter navigator, LbsSelectionHolderFactory viewComponentFactory, RfiDateRequest requestRepository, AssigneeRequest requestProvider, AssigneeListManager assigneeHelper, SettingsRepository featureFlags, ViewerAnalyticsTracker viewerAnalyticsTracker, DateUtils dateUtils, PhotoReviewPresenter photoProvider, BooleanSubject checklistEvents, AppContextProvider stringProvider, IssueSyncService issueSyncService, ChecklistListTabSubject currentSubject) {
    return new ChecklistDetailPresenter(repository, navigator, viewComponentFactory, requestRepository, requestProvider, assigneeHelper, featureFlags, viewerAnalyticsTracker, dateUtils, photoProvider, checklistEvents, stringProvider, issueSyncService, currentSubject);
  }

  /**
   * Calls get on every provider each time, so all fourteen dependencies are resolved again for
   * each new presenter.
   */
  @Override
  public ChecklistDetailPresenter get() {
    return newInstance(repositoryProvider.get(), navigatorProvider.get(), componentFactoryProvider.get(), requestRepositoryProvider.get(), requestProvider.get(), assigneeHelperProvider.get(), featureFlagsProvider.get(), viewerAnalyticsTrackerProvider.get(), dateUtilsProvider.get(), photoProviderHolder.get(), checklistEventsProvider.get(), stringProviderProvider.get(), issueSyncServiceProvider.get(), subjectProvider.get());
  }
}
