/*
 * Dependency-injection provider that builds a RemoteConfigLoader from an app-context provider and
 * remote preferences, both resolved at the moment get() is called.
 */
package app.sync;

import app.assignee.AppContextProvider;
import app.prefs.RemotePreferences;

public final class ConfigLoaderFactory implements javax.inject.Provider {
  /**
   * Held unresolved; get() asks it for an instance on every call.
   */
  private final javax.inject.Provider<AppContextProvider> appContextProviderProvider;

  private final javax.inject.Provider<RemotePreferences> remotePreferencesProvider;

  public ConfigLoaderFactory(javax.inject.Provider<AppContextProvider> appContextProviderProvider,
      javax.inject.Provider<RemotePreferences> remotePreferencesProvider) {
    this.appContextProviderProvider = appContextProviderProvider;
    this.remotePreferencesProvider = remotePreferencesProvider;
  }

  @Override
  public RemoteConfigLoader get() {
    // Each call builds a new loader, and RemoteConfigLoader's constructor reads and applies the
    // bundled config straight away. Every get() can therefore block on a preference read and write
    // to RemotePreferences.
    return newInstance(appContextProviderProvider.get(), remotePreferencesProvider.get());
  }

  public static ConfigLoaderFactory create(
      javax.inject.Provider<AppContextProvider> appContextProviderProvider,
      javax.inject.Provider<RemotePreferences> remotePreferencesProvider) {
    // Equivalent to calling the constructor; kept as a static entry point alongside newInstance.
    return new ConfigLoaderFactory(appContextProviderProvider, remotePreferencesProvider);
  }

  public static RemoteConfigLoader newInstance(AppContextProvider appContextProvider, RemotePreferences remotePreferences) {
    return new RemoteConfigLoader(appContextProvider, remotePreferences);
  }
}
