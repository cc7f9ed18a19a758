/*
 * Dagger members injector that fills the six @Inject fields of DailyLogDetailFragment from their
 * providers. injectMembers calls get() on each provider once per call and assigns the result
 * directly to the field. The static inject methods each set one field, and they are why those
 * fields are non-private.
 */
package app.dailylog.presenter;

import app.assignee.AssigneeListManager;
import dailylog.DailyLogDetailPresenter;
import app.issues.format.IssueDisplayHelper;
import app.photos.PhotoSourcePresenter;
import app.prefs.SettingsRepository;
import app.util.DateUtils;

/**
 * Holds one provider per injected field, passed in through the constructor.
 */
public final class DailyLogDetailFragment_MembersInjector implements dagger.MembersInjector<DailyLogDetailFragment> {
  private final javax.inject.Provider<DailyLogDetailPresenter> presenterProvider;

  private final javax.inject.Provider<IssueDisplayHelper> eventTrackerProvider;

  private final javax.inject.Provider<AssigneeListManager> assigneeRepositoryProvider;

  private final javax.inject.Provider<DateUtils> dateFormatterProvider;

  private final javax.inject.Provider<SettingsRepository> featureFlagsProvider;

  private final javax.inject.Provider<PhotoSourcePresenter> attachmentLoaderProvider;

  /**
   * Stores the providers without calling them; no instance is created until injectMembers runs.
   */
  public DailyLogDetailFragment_MembersInjector(javax.inject.Provider<DailyLogDetailPresenter> presenterProvider,
      javax.inject.Provider<IssueDisplayHelper> eventTrackerProvider,
      javax.inject.Provider<AssigneeListManager> assigneeRepositoryProvider,
      javax.inject.Provider<DateUtils> dateFormatterProvider, javax.inject.Provider<SettingsRepository> featureFlagsProvider,
      javax.inject.Provider<PhotoSourcePresenter> attachmentLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.assigneeRepositoryProvider = assigneeRepositoryProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.attachmentLoaderProvider = attachmentLoaderProvider;
  }

  /**
   * Each call asks every provider for a value, so whether instances are shared across fragments
   * depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(DailyLogDetailFragment instance) {
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectAssigneeRepository(instance, assigneeRepositoryProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAttachmentLoader(instance, attachmentLoaderProvider.get());
  }

  public static void injectFeatureFlags(DailyLogDetailFragment instance,
      SettingsRepository featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectAssigneeRepository(DailyLogDetailFragment instance,
      AssigneeListManager assigneeRepository) {
    instance.assigneeRepository = assigneeRepository;
  }

  public static void injectDateFormatter(DailyLogDetailFragment instance, DateUtils dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectEventTracker(DailyLogDetailFragment instance,
      IssueDisplayHelper eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectPresenter(DailyLogDetailFragment instance,
      DailyLogDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAttachmentLoader(DailyLogDetailFragment instance,
      PhotoSourcePresenter attachmentLoader) {
    instance.attachmentLoader = attachmentLoader;
  }

}
