/*
 * Provider that builds a new UserPreferences around the SettingsRepository its provider returns,
 * once per get() call. newInstance does the same for a repository already in hand.
 */
package app.assignee;

import app.prefs.SettingsRepository;

public final class UserPreferencesFactory implements javax.inject.Provider {

  private final javax.inject.Provider<SettingsRepository> settingsProvider;

  public UserPreferencesFactory(javax.inject.Provider<SettingsRepository> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static UserPreferencesFactory create(javax.inject.Provider<SettingsRepository> settingsProvider) {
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
