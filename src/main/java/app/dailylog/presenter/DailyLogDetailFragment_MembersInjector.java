package app.dailylog.presenter;

import app.assignee.AssigneeListManager;
import app.issues.format.IssueDisplayHelper;
import app.photos.PhotoSourcePresenter;
import app.prefs.SettingsRepository;
import app.util.DateUtils;

public final class DailyLogDetailFragment_MembersInjector implements f9.a_2<DailyLogDetailFragment> {
  private final Q9.a_2<DailyLogDetailPresenter> presenterProvider;

  private final Q9.a_2<IssueDisplayHelper> eventTrackerProvider;

  private final Q9.a_2<AssigneeListManager> assigneeRepositoryProvider;

  private final Q9.a_2<DateUtils> dateFormatterProvider;

  private final Q9.a_2<SettingsRepository> featureFlagsProvider;

  private final Q9.a_2<PhotoSourcePresenter> attachmentLoaderProvider;

  /**
   * Only stores the providers. No instance is requested from them here.
   */
  public DailyLogDetailFragment_MembersInjector(Q9.a_2<DailyLogDetailPresenter> presenterProvider,
      Q9.a_2<IssueDisplayHelper> eventTrackerProvider,
      Q9.a_2<AssigneeListManager> assigneeRepositoryProvider,
      Q9.a_2<DateUtils> dateFormatterProvider, Q9.a_2<SettingsRepository> featureFlagsProvider,
      Q9.a_2<PhotoSourcePresenter> attachmentLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.assigneeRepositoryProvider = assigneeRepositoryProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.attachmentLoaderProvider = attachmentLoaderProvider;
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
