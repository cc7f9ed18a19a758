/*
 * Provider for PreferencesDispatcher. It holds providers for the three stores and the remote
 * config loader; each get() pulls one value from each and passes them to provide, which calls the
 * dispatcher's constructor.
 */
package app.prefs;

import app.sync.RemoteConfigLoader;

import javax.inject.Provider;

public final class PreferencesDispatcherFactory implements Provider {
  private final Provider<DefaultPreferences> defaultPrefsManagerProvider;

  private final Provider<RemotePreferences> remotePrefsManagerProvider;

  private final Provider<AppPreferences> otherPrefsManagerProvider;

  private final Provider<RemoteConfigLoader> rcProvider;

  public PreferencesDispatcherFactory(
      Provider<DefaultPreferences> defaultPrefsManagerProvider,
      Provider<RemotePreferences> remotePrefsManagerProvider,
      Provider<AppPreferences> otherPrefsManagerProvider,
      Provider<RemoteConfigLoader> rcProvider) {
    this.defaultPrefsManagerProvider = defaultPrefsManagerProvider;
    this.remotePrefsManagerProvider = remotePrefsManagerProvider;
    this.otherPrefsManagerProvider = otherPrefsManagerProvider;
    this.rcProvider = rcProvider;
  }

  @Override
  public PreferencesDispatcher get() {
    // Each get() asks every provider again, so whether dispatchers share stores depends on how
    // those providers are scoped.
    return provide(
        defaultPrefsManagerProvider.get(),
        remotePrefsManagerProvider.get(),
        otherPrefsManagerProvider.get(),
        rcProvider.get());
  }

  /**
   * Only wraps the four providers; nothing is fetched until get().
   */
  public static PreferencesDispatcherFactory create(
      Provider<DefaultPreferences> defaultPrefsManagerProvider,
      Provider<RemotePreferences> remotePrefsManagerProvider,
      Provider<AppPreferences> otherPrefsManagerProvider,
      Provider<RemoteConfigLoader> rcProvider) {
    return new PreferencesDispatcherFactory(
        defaultPrefsManagerProvider, remotePrefsManagerProvider, otherPrefsManagerProvider, rcProvider);
  }

  /**
   * Usable without providers when the four objects are already at hand.
   */
  public static PreferencesDispatcher provide(
      DefaultPreferences defaultPrefsManager,
      RemotePreferences remotePrefsManager,
      AppPreferences otherPrefsManager,
      RemoteConfigLoader rc) {
    return new PreferencesDispatcher(defaultPrefsManager, remotePrefsManager, otherPrefsManager, rc);
  }
}
