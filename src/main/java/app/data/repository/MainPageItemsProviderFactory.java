package app.data.repository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import app.assignee.GeoRegionProvider;
import javax.inject.Provider;
import app.prefs.SettingsRepository;

/**
 * Provider for MainPageItemsProvider.
 */
public final class MainPageItemsProviderFactory implements Provider {
  private final Provider<DatabaseHelper> dbProvider;

  private final Provider<SettingsRepository> userProjectsProvider;

  private final Provider<GeoRegionProvider> userContextProvider;

  public MainPageItemsProviderFactory(Provider<DatabaseHelper> dbProvider, Provider<SettingsRepository> userProjectsProvider, Provider<GeoRegionProvider> userContextProvider) {
    this.dbProvider = dbProvider;
    this.userProjectsProvider = userProjectsProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public MainPageItemsProvider get() {
    // Builds a new instance per call, and each instance starts its own entitlement pipeline in its
    // constructor. Callers needing shared flags must hold on to one instance.
    return createInstance(dbProvider.get(), userProjectsProvider.get(), userContextProvider.get());
  }

  public static MainPageItemsProviderFactory create(Provider<DatabaseHelper> dbProvider, Provider<SettingsRepository> userProjectsProvider, Provider<GeoRegionProvider> userContextProvider) {
    return new MainPageItemsProviderFactory(dbProvider, userProjectsProvider, userContextProvider);
  }

  public static MainPageItemsProvider createInstance(DatabaseHelper db, SettingsRepository userProjects, GeoRegionProvider userContext) {
    return new MainPageItemsProvider(db, userProjects, userContext);
  }
}
