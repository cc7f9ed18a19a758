package app.presenters;

import Q9.a_2;

import app.assignee.UserPreferences;
import app.prefs.SettingsRepository;
import app.sync.DailyLogRepository;
import app.sync.ProjectSelector;
import app.util.DateUtils;

public final class DailyLogPresenterFactory implements a_2<DailyLogPresenter> {
  private final a_2<ProjectSelector> contextProvider;

  /**
   * Holds UserPreferences despite its name and is passed second.
   */
  private final a_2<UserPreferences> apiProvider;

  private final a_2<DailyLogRepository> serviceProvider;

  private final a_2<DateUtils> dateFormatterProvider;

  private final a_2<SettingsRepository> featureFlagsProvider;

  public DailyLogPresenterFactory(a_2<ProjectSelector> contextProvider,
      a_2<UserPreferences> apiProvider, a_2<DailyLogRepository> serviceProvider,
      a_2<DateUtils> dateFormatterProvider,
      a_2<SettingsRepository> featureFlagsProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.serviceProvider = serviceProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public DailyLogPresenter get() {
    // Returns a new DailyLogPresenter per call, and its starting date is taken at that moment.
    return newInstance(contextProvider.get(), apiProvider.get(), serviceProvider.get(), dateFormatterProvider.get(), featureFlagsProvider.get());
  }

  public static DailyLogPresenterFactory create(a_2<ProjectSelector> contextProvider,
      a_2<UserPreferences> apiProvider, a_2<DailyLogRepository> serviceProvider,
      a_2<DateUtils> dateFormatterProvider,
      a_2<SettingsRepository> featureFlagsProvider) {
    return new DailyLogPresenterFactory(contextProvider, apiProvider, serviceProvider, dateFormatterProvider, featureFlagsProvider);
  }

  public static DailyLogPresenter newInstance(ProjectSelector projectSelector,
      UserPreferences userPreferences, DailyLogRepository dailyLogService, DateUtils dateFormatter,
      SettingsRepository featureFlags) {
    // Argument order is project selector, preferences, repository, date formatter, settings,
    // matching the DailyLogPresenter constructor. This differs from ChecklistPresenter, where the
    // repository comes first.
    return new DailyLogPresenter(projectSelector, userPreferences, dailyLogService, dateFormatter, featureFlags);
  }
}
