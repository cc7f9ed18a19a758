/*
 * Creates DailyLogPresenter instances for injection. get() resolves the five held Provider values
 * when called and hands them to newInstance in the constructor's order. create builds the factory
 * from Provider values, and newInstance lets callers that hold resolved objects skip the Provider
 * step.
 */
package app.presenters;

import javax.inject.Provider;

import app.assignee.UserPreferences;
import app.prefs.SettingsRepository;
import app.sync.DailyLogRepository;
import app.sync.ProjectSelector;
import app.util.DateUtils;

public final class DailyLogPresenterFactory implements Provider<DailyLogPresenter> {
  private final Provider<ProjectSelector> projectSelectorProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<DailyLogRepository> serviceProvider;

  private final Provider<DateUtils> dateFormatterProvider;

  /**
   * Supplies the SettingsRepository that the presenter queries on every loadContent and
   * getDateOrDefault call to choose between the notes key and the date key.
   */
  private final Provider<SettingsRepository> featureFlagsProvider;

  public DailyLogPresenterFactory(Provider<ProjectSelector> projectSelectorProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<DailyLogRepository> serviceProvider,
      Provider<DateUtils> dateFormatterProvider,
      Provider<SettingsRepository> featureFlagsProvider) {
    this.projectSelectorProvider = projectSelectorProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.serviceProvider = serviceProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public DailyLogPresenter get() {
    // Every call builds a new presenter, and its constructor calls formatDateOnly right away, so
    // the DateUtils Provider must yield a usable instance or the build fails here.
    return newInstance(projectSelectorProvider.get(), userPreferencesProvider.get(), serviceProvider.get(), dateFormatterProvider.get(), featureFlagsProvider.get());
  }

  public static DailyLogPresenterFactory create(Provider<ProjectSelector> projectSelectorProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<DailyLogRepository> serviceProvider,
      Provider<DateUtils> dateFormatterProvider,
      Provider<SettingsRepository> featureFlagsProvider) {
    return new DailyLogPresenterFactory(projectSelectorProvider, userPreferencesProvider, serviceProvider, dateFormatterProvider, featureFlagsProvider);
  }

  public static DailyLogPresenter newInstance(ProjectSelector projectSelector,
      UserPreferences userPreferences, DailyLogRepository dailyLogService, DateUtils dateFormatter,
      SettingsRepository featureFlags) {
    return new DailyLogPresenter(projectSelector, userPreferences, dailyLogService, dateFormatter, featureFlags);
  }
}
