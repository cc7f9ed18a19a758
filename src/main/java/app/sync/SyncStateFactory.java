/*
 * Builds RfiFormViewModel objects from a SettingsRepository and an AppContextProvider. get
 * resolves both providers, settings first, and passes them to newInstance, which invokes the view
 * model's constructor.
 */
package app.sync;

import app.assignee.AppContextProvider;
import app.prefs.SettingsRepository;

public final class SyncStateFactory implements javax.inject.Provider<RfiFormViewModel> {
  private final javax.inject.Provider<SettingsRepository> configProvider;

  private final javax.inject.Provider<AppContextProvider> contextProvider;

  public SyncStateFactory(javax.inject.Provider<SettingsRepository> configProvider,
      javax.inject.Provider<AppContextProvider> contextProvider) {
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Returns a new view model on each call; the providers decide whether the settings and context
   * are shared between view models.
   */
  @Override
  public RfiFormViewModel get() {
    return newInstance(configProvider.get(), contextProvider.get());
  }

  public static SyncStateFactory create(javax.inject.Provider<SettingsRepository> configProvider,
      javax.inject.Provider<AppContextProvider> contextProvider) {
    return new SyncStateFactory(configProvider, contextProvider);
  }

  public static RfiFormViewModel newInstance(SettingsRepository config,
      AppContextProvider context) {
    return new RfiFormViewModel(config, context);
  }
}
