package app.prefs;

import app.sync.RemoteConfigLoader;

import Q9.a_2;

/**
 * Each get() calls get() on all four providers and builds a new dispatcher. Stores are shared
 * between dispatchers only if those providers return shared instances.
 */
public final class PreferencesDispatcherFactory implements a_2 {
  private final a_2<DefaultPreferences> defaultPrefsManagerProvider;

  private final a_2<RemotePreferences> remotePrefsManagerProvider;

  private final a_2<AppPreferences> otherPrefsManagerProvider;

  private final a_2<RemoteConfigLoader> rcProvider;

  public PreferencesDispatcherFactory(
      a_2<DefaultPreferences> defaultPrefsManagerProvider,
      a_2<RemotePreferences> remotePrefsManagerProvider,
      a_2<AppPreferences> otherPrefsManagerProvider,
      a_2<RemoteConfigLoader> rcProvider) {
    this.defaultPrefsManagerProvider = defaultPrefsManagerProvider;
    this.remotePrefsManagerProvider = remotePrefsManagerProvider;
    this.otherPrefsManagerProvider = otherPrefsManagerProvider;
    this.rcProvider = rcProvider;
  }

  @Override
  public PreferencesDispatcher get() {
    return provide(
        defaultPrefsManagerProvider.get(),
        remotePrefsManagerProvider.get(),
        otherPrefsManagerProvider.get(),
        rcProvider.get());
  }

  public static PreferencesDispatcherFactory create(
      a_2<DefaultPreferences> defaultPrefsManagerProvider,
      a_2<RemotePreferences> remotePrefsManagerProvider,
      a_2<AppPreferences> otherPrefsManagerProvider,
      a_2<RemoteConfigLoader> rcProvider) {
    return new PreferencesDispatcherFactory(
        defaultPrefsManagerProvider, remotePrefsManagerProvider, otherPrefsManagerProvider, rcProvider);
  }

  /**
   * Builds a dispatcher directly from ready instances, with no providers involved.
   */
  public static PreferencesDispatcher provide(
      DefaultPreferences defaultPrefsManager,
      RemotePreferences remotePrefsManager,
      AppPreferences otherPrefsManager,
      RemoteConfigLoader rc) {
    return new PreferencesDispatcher(defaultPrefsManager, remotePrefsManager, otherPrefsManager, rc);
  }
}
