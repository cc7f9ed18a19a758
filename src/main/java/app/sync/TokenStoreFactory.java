package app.sync;

import app.assignee.ConnectionSettings;
import app.assignee.UserPreferences;
import app.network.RegionalAuthProvider;

/**
 * Provider for TokenRefresher; each get() builds a new one from freshly obtained dependencies.
 */
public final class TokenStoreFactory implements javax.inject.Provider {
  private final javax.inject.Provider<ConnectionSettings> serviceProvider;

  private final javax.inject.Provider<RegionalAuthProvider> configProvider;

  private final javax.inject.Provider<UserPreferences> repoProvider;

  public TokenStoreFactory(javax.inject.Provider<ConnectionSettings> serviceProvider,
      javax.inject.Provider<RegionalAuthProvider> configProvider, javax.inject.Provider<UserPreferences> repoProvider) {
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public TokenRefresher get() {
    return newInstance(serviceProvider.get(), configProvider.get(), repoProvider.get());
  }

  public static TokenStoreFactory create(javax.inject.Provider<ConnectionSettings> serviceProvider,
      javax.inject.Provider<RegionalAuthProvider> configProvider, javax.inject.Provider<UserPreferences> repoProvider) {
    return new TokenStoreFactory(serviceProvider, configProvider, repoProvider);
  }

  /**
   * Arguments reach the TokenRefresher constructor in this order: connection settings, auth provider,
   * user preferences.
   */
  public static TokenRefresher newInstance(ConnectionSettings a, RegionalAuthProvider b,
      UserPreferences c) {
    return new TokenRefresher(a, b, c);
  }
}
