/*
 * Builds BribeRiaRootCauseCache instances for injection. The three dependency providers are stored
 * as given and resolved only in get(), which passes their values to createInstance. The static
 * create method is a shortcut to the constructor.
 */
package app.data.repository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

import javax.inject.Provider;
import app.prefs.SettingsRepository;

/**
 * Provider for BribeRiaRootCauseCache. It holds providers only, so nothing is resolved before
 * get().
 */
public final class BribeRiaRootCauseCacheFactory implements Provider {
  private final Provider<DatabaseHelper> issueDbProvider;

  private final Provider<SettingsRepository> projectRepositoryProvider;

  private final Provider<IssueLocalDataSource> rootCauseRepositoryProvider;

  public BribeRiaRootCauseCacheFactory(Provider<DatabaseHelper> issueDbProvider, Provider<SettingsRepository> projectRepositoryProvider, Provider<IssueLocalDataSource> rootCauseRepositoryProvider) {
    this.issueDbProvider = issueDbProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.rootCauseRepositoryProvider = rootCauseRepositoryProvider;
  }

  @Override
  public BribeRiaRootCauseCache get() {
    // Resolves each provider in turn and builds a new cache on every call. Each cache subscribes
    // to its source when it is constructed, so repeated calls start separate subscriptions.
    return createInstance(issueDbProvider.get(), projectRepositoryProvider.get(), rootCauseRepositoryProvider.get());
  }

  public static BribeRiaRootCauseCacheFactory create(Provider<DatabaseHelper> issueDbProvider, Provider<SettingsRepository> projectRepositoryProvider, Provider<IssueLocalDataSource> rootCauseRepositoryProvider) {
      // Only stores the providers; nothing is resolved here.
      return new BribeRiaRootCauseCacheFactory(issueDbProvider, projectRepositoryProvider, rootCauseRepositoryProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold the three dependencies.
   */
  public static BribeRiaRootCauseCache createInstance(DatabaseHelper issueDb, SettingsRepository projectRepository, IssueLocalDataSource rootCauseRepository) {
    return new BribeRiaRootCauseCache(issueDb, projectRepository, rootCauseRepository);
  }
}
