/*
 * Produces ViewerFileStore objects from an AppContextProvider and a SettingsRepository. Both are
 * fetched from their providers on each get call and passed to the static provide method, which
 * calls the ViewerFileStore constructor.
 */
package app.sync;

import app.assignee.AppContextProvider;
import app.prefs.SettingsRepository;

public final class SyncProviderFactory implements javax.inject.Provider<ViewerFileStore> {
  private final javax.inject.Provider<AppContextProvider> contextProvider;

  private final javax.inject.Provider<SettingsRepository> helperProvider;

  public SyncProviderFactory(javax.inject.Provider<AppContextProvider> contextProvider,
      javax.inject.Provider<SettingsRepository> helperProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Each call yields a fresh store; the field named helperProvider supplies the
   * SettingsRepository.
   */
  @Override
  public ViewerFileStore get() {
    return provide(contextProvider.get(), helperProvider.get());
  }

  public static SyncProviderFactory create(javax.inject.Provider<AppContextProvider> contextProvider,
      javax.inject.Provider<SettingsRepository> helperProvider) {
    return new SyncProviderFactory(contextProvider, helperProvider);
  }

  public static ViewerFileStore provide(AppContextProvider contextProvider,
      SettingsRepository helperProvider) {
    return new ViewerFileStore(contextProvider, helperProvider);
  }
}
