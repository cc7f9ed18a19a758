package app.sync;

import app.assignee.AppContextProvider;
import app.prefs.RemotePreferences;

public final class ConfigLoaderFactory implements javax.inject.Provider {
  private final javax.inject.Provider<AppContextProvider> storageProvider;

  private final javax.inject.Provider<RemotePreferences> configStoreProvider;

  public ConfigLoaderFactory(javax.inject.Provider<AppContextProvider> storageProvider,
      javax.inject.Provider<RemotePreferences> configStoreProvider) {
    this.storageProvider = storageProvider;
    this.configStoreProvider = configStoreProvider;
  }

  @Override
  public RemoteConfigLoader get() {
    return newInstance(storageProvider.get(), configStoreProvider.get());
  }

  public static ConfigLoaderFactory create(
      javax.inject.Provider<AppContextProvider> storageProvider,
      javax.inject.Provider<RemotePreferences> configStoreProvider) {
    return new ConfigLoaderFactory(storageProvider, configStoreProvider);
  }

  public static RemoteConfigLoader newInstance(AppContextProvider a, RemotePreferences b) {
    return new RemoteConfigLoader(a, b);
  }
}
