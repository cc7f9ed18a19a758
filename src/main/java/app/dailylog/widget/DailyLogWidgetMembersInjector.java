/*
 * Fills a DailyLogWidgetFragment's featureFlags and presenter fields from Dagger providers.
 * injectMembers calls get on each provider once per injection and writes the fields directly,
 * which works because they are package-private and this class shares the fragment's package.
 */
package app.dailylog.widget;

import app.prefs.SettingsRepository;

public final class DailyLogWidgetMembersInjector implements dagger.MembersInjector<DailyLogWidgetFragment> {
  private final javax.inject.Provider<SettingsRepository> featureFlagsProvider;

  private final javax.inject.Provider<DailyLogWidgetPresenter> presenterProvider;

  private final javax.inject.Provider<SettingsRepository> settingsProvider;

  public DailyLogWidgetMembersInjector(javax.inject.Provider<SettingsRepository> featureFlagsProvider,
      javax.inject.Provider<DailyLogWidgetPresenter> presenterProvider,
      javax.inject.Provider<SettingsRepository> settingsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.presenterProvider = presenterProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(DailyLogWidgetFragment instance) {
    // Feature flags are set before the presenter; whether each get returns a shared or a new
    // object depends on how the provider is bound.
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectPresenter(instance, presenterProvider.get());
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
