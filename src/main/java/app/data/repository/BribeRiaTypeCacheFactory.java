/*
 * Supplies BribeRiaTypeCache instances for injection. Its database, settings and issue data source
 * providers are resolved only when get() is called.
 */
package app.data.repository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

import javax.inject.Provider;
import app.prefs.SettingsRepository;

/**
 * Provider for BribeRiaTypeCache. It holds providers only, so nothing is resolved until get().
 */
public final class BribeRiaTypeCacheFactory implements Provider {
  private final Provider<DatabaseHelper> issueDbProvider;

  private final Provider<SettingsRepository> projectRepositoryProvider;

  private final Provider<IssueLocalDataSource> issueRepositoryProvider;

  public BribeRiaTypeCacheFactory(Provider<DatabaseHelper> issueDbProvider, Provider<SettingsRepository> projectRepositoryProvider, Provider<IssueLocalDataSource> issueRepositoryProvider) {
    this.issueDbProvider = issueDbProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
  }

  @Override
  public BribeRiaTypeCache get() {
    // Each call resolves all three providers and constructs a fresh cache. The constructor
    // subscribes to the source, so two calls give two independent subscriptions and two separate
    // item maps.
    return createInstance(issueDbProvider.get(), projectRepositoryProvider.get(), issueRepositoryProvider.get());
  }

  public static BribeRiaTypeCacheFactory create(Provider<DatabaseHelper> issueDbProvider, Provider<SettingsRepository> projectRepositoryProvider, Provider<IssueLocalDataSource> issueRepositoryProvider) {
      // Static entry point that only wraps the providers; nothing is resolved here.
      return new BribeRiaTypeCacheFactory(issueDbProvider, projectRepositoryProvider, issueRepositoryProvider);
  }

  public static BribeRiaTypeCache createInstance(DatabaseHelper issueDb, SettingsRepository projectRepository, IssueLocalDataSource issueRepository) {
    // Direct construction, for callers that hold the dependencies themselves.
    return new BribeRiaTypeCache(issueDb, projectRepository, issueRepository);
  }
}
