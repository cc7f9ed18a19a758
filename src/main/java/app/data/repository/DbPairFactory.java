/*
 * Provider that builds IssueSubTypeRepository from a database helper and an issue local data
 * source. Both providers are held unresolved until get(), which hands their values to
 * createInstance.
 */
package app.data.repository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

import javax.inject.Provider;

public final class DbPairFactory implements Provider {
  private final Provider<DatabaseHelper> issuesDatabaseHelperProvider;

  private final Provider<IssueLocalDataSource> issueRepositoryProvider;

  public DbPairFactory(Provider<DatabaseHelper> issuesDatabaseHelperProvider, Provider<IssueLocalDataSource> issueRepositoryProvider) {
    this.issuesDatabaseHelperProvider = issuesDatabaseHelperProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
  }

  @Override
  public IssueSubTypeRepository get() {
    // Resolves the helper first, then the data source, and returns a new repository on every call,
    // since this factory keeps no instance.
    return createInstance(issuesDatabaseHelperProvider.get(), issueRepositoryProvider.get());
  }

  public static DbPairFactory create(Provider<DatabaseHelper> issuesDatabaseHelperProvider, Provider<IssueLocalDataSource> issueRepositoryProvider) {
      // Only stores the two providers.
      return new DbPairFactory(issuesDatabaseHelperProvider, issueRepositoryProvider);
  }

  public static IssueSubTypeRepository createInstance(DatabaseHelper issuesDatabaseHelper, IssueLocalDataSource issueRepository) {
    return new IssueSubTypeRepository(issuesDatabaseHelper, issueRepository);
  }
}
