package app.assignee;

import app.prefs.SettingsRepository;

/**
 * Each get() returns a new UserPreferences wrapping the SettingsRepository the provider returns at
 * that call.
 */
public final class UserPreferencesFactory implements Q9.a_2 {

  private final Q9.a_2<SettingsRepository> settingsProvider;

  public UserPreferencesFactory(Q9.a_2<SettingsRepository> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static UserPreferencesFactory create(Q9.a_2<SettingsRepository> settingsProvider) {
    return new UserPreferencesFactory(settingsProvider);
  }

  public static UserPreferences newInstance(SettingsRepository settings) {
    return new UserPreferences(settings);
  }

  @Override
  public UserPreferences get() {
    return newInstance(settingsProvider.get());
  }
}
