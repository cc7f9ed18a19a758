package app.sync;

import app.assignee.AppContextProvider;
import app.prefs.RemotePreferences;

public final class ConfigLoaderFactory implements di.Provider {
  private final di.Provider<AppContextProvider> storageProvider;

  private final di.Provider<RemotePreferences> configStoreProvider;

  public ConfigLoaderFactory(di.Provider<AppContextProvider> storageProvider,
      di.Provider<RemotePreferences> configStoreProvider) {
    this.storageProvider = storageProvider;
    this.configStoreProvider = configStoreProvider;
  }

  @Override
  public RemoteConfigLoader get() {
    return newInstance(storageProvider.get(), configStoreProvider.get());
  }

  public static ConfigLoaderFactory create(
      di.Provider<AppContextProvider> storageProvider,
      di.Provider<RemotePreferences> configStoreProvider) {
    return new ConfigLoaderFactory(storageProvider, configStoreProvider);
  }

  public static RemoteConfigLoader newInstance(AppContextProvider a, RemotePreferences b) {
    return new RemoteConfigLoader(a, b);
  }
}
