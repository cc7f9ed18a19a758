package app.sync;

import app.assignee.ConnectionSettings;
import app.assignee.UserPreferences;
import app.network.RegionalAuthProvider;

/**
 * Provider for TokenStore; each get() builds a new one from freshly obtained dependencies.
 */
public final class TokenStoreFactory implements di.Provider {
  private final di.Provider<ConnectionSettings> serviceProvider;

  private final di.Provider<RegionalAuthProvider> configProvider;

  private final di.Provider<UserPreferences> repoProvider;

  public TokenStoreFactory(di.Provider<ConnectionSettings> serviceProvider,
      di.Provider<RegionalAuthProvider> configProvider, di.Provider<UserPreferences> repoProvider) {
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public TokenStore get() {
    return newInstance(serviceProvider.get(), configProvider.get(), repoProvider.get());
  }

  public static TokenStoreFactory create(di.Provider<ConnectionSettings> serviceProvider,
      di.Provider<RegionalAuthProvider> configProvider, di.Provider<UserPreferences> repoProvider) {
    return new TokenStoreFactory(serviceProvider, configProvider, repoProvider);
  }

  /**
   * Arguments reach the TokenStore constructor in this order: connection settings, auth provider,
   * user preferences.
   */
  public static TokenStore newInstance(ConnectionSettings a, RegionalAuthProvider b,
      UserPreferences c) {
    return new TokenStore(a, b, c);
  }
}
