/*
 * Provider for MainPageItemsProvider; it keeps the database, settings and region providers
 * unresolved until get() is called.
 */
package app.data.repository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import app.assignee.GeoRegionProvider;
import javax.inject.Provider;
import app.prefs.SettingsRepository;

public final class MainPageItemsProviderFactory implements Provider {
  private final Provider<DatabaseHelper> dbProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<GeoRegionProvider> geoRegionProviderProvider;

  public MainPageItemsProviderFactory(Provider<DatabaseHelper> dbProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<GeoRegionProvider> geoRegionProviderProvider) {
    this.dbProvider = dbProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.geoRegionProviderProvider = geoRegionProviderProvider;
  }

  @Override
  public MainPageItemsProvider get() {
    // Constructs a new instance per call. Each instance subscribes to the entitlements stream in
    // its constructor, so every call adds another live subscription.
    return createInstance(dbProvider.get(), settingsRepositoryProvider.get(), geoRegionProviderProvider.get());
  }

  public static MainPageItemsProviderFactory create(Provider<DatabaseHelper> dbProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<GeoRegionProvider> geoRegionProviderProvider) {
    // Static wrapper over the constructor that resolves nothing.
    return new MainPageItemsProviderFactory(dbProvider, settingsRepositoryProvider, geoRegionProviderProvider);
  }

  public static MainPageItemsProvider createInstance(DatabaseHelper db, SettingsRepository settingsRepository, GeoRegionProvider geoRegionProvider) {
    // Builds directly from dependencies that are already resolved.
    return new MainPageItemsProvider(db, settingsRepository, geoRegionProvider);
  }
}
