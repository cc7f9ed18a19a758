/*
 * Dependency-injection provider for TokenRefresher. It keeps providers for connection settings,
 * the regional auth provider and user preferences, and resolves all three in that order on each
 * get(). Storing providers rather than instances means nothing is created until get() runs.
 */
package app.sync;

import app.assignee.ConnectionSettings;
import app.assignee.UserPreferences;
import app.network.RegionalAuthProvider;

/**
 * Provider for TokenRefresher; each get() builds a new one from freshly obtained dependencies.
 */
public final class TokenStoreFactory implements javax.inject.Provider {
  private final javax.inject.Provider<ConnectionSettings> connectionSettingsProvider;

  /**
   * Resolved per get(), like the other two providers.
   */
  private final javax.inject.Provider<RegionalAuthProvider> regionalAuthProviderProvider;

  private final javax.inject.Provider<UserPreferences> userPreferencesProvider;

  public TokenStoreFactory(javax.inject.Provider<ConnectionSettings> connectionSettingsProvider,
      javax.inject.Provider<RegionalAuthProvider> regionalAuthProviderProvider, javax.inject.Provider<UserPreferences> userPreferencesProvider) {
    this.connectionSettingsProvider = connectionSettingsProvider;
    this.regionalAuthProviderProvider = regionalAuthProviderProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public TokenRefresher get() {
    // Returns a new TokenRefresher on every call.
    return newInstance(connectionSettingsProvider.get(), regionalAuthProviderProvider.get(), userPreferencesProvider.get());
  }

  public static TokenStoreFactory create(javax.inject.Provider<ConnectionSettings> connectionSettingsProvider,
      javax.inject.Provider<RegionalAuthProvider> regionalAuthProviderProvider, javax.inject.Provider<UserPreferences> userPreferencesProvider) {
    // Same as the constructor, exposed as a static factory method.
    return new TokenStoreFactory(connectionSettingsProvider, regionalAuthProviderProvider, userPreferencesProvider);
  }

  /**
   * Arguments reach the TokenRefresher constructor in this order: connection settings, auth provider,
   * user preferences.
   */
  public static TokenRefresher newInstance(ConnectionSettings connectionSettings, RegionalAuthProvider regionalAuthProvider,
      UserPreferences userPreferences) {
    return new TokenRefresher(connectionSettings, regionalAuthProvider, userPreferences);
  }
}
