package app.dailylog.widget;

import app.prefs.SettingsRepository;

/**
 * Writes the fragment's package-private fields directly, so those fields must stay non-private and
 * in this package.
 */
public final class DailyLogWidgetMembersInjector implements f9.a_2<DailyLogWidgetFragment> {
  private final Q9.a_2<SettingsRepository> featureFlagsProvider;

  private final Q9.a_2<DailyLogWidgetPresenter> presenterProvider;

  private final Q9.a_2<SettingsRepository> settingsProvider;

  public DailyLogWidgetMembersInjector(Q9.a_2<SettingsRepository> featureFlagsProvider,
      Q9.a_2<DailyLogWidgetPresenter> presenterProvider,
      Q9.a_2<SettingsRepository> settingsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.presenterProvider = presenterProvider;
    this.settingsProvider = settingsProvider;
  }

  public static void injectFeatureFlags(DailyLogWidgetFragment instance,
      SettingsRepository featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectPresenter(DailyLogWidgetFragment instance,
      DailyLogWidgetPresenter presenter) {
    instance.presenter = presenter;
  }
}
