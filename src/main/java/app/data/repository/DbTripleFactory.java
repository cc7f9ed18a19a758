/*
 * Provider that builds IssueTypeRepository from a database helper, the settings repository and an
 * issue local data source. The providers are stored untouched. get() resolves them in that order
 * and passes the results to createInstance; the static create method only wraps the providers.
 */
package app.data.repository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

import javax.inject.Provider;
import app.prefs.SettingsRepository;

public final class DbTripleFactory implements Provider {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<IssueLocalDataSource> issueLocalDataSourceProvider;

  public DbTripleFactory(Provider<DatabaseHelper> databaseHelperProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<IssueLocalDataSource> issueLocalDataSourceProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.issueLocalDataSourceProvider = issueLocalDataSourceProvider;
  }

  @Override
  public IssueTypeRepository get() {
    // Every call yields a new repository; this factory caches nothing.
    return createInstance(databaseHelperProvider.get(), settingsRepositoryProvider.get(), issueLocalDataSourceProvider.get());
  }

  public static DbTripleFactory create(Provider<DatabaseHelper> databaseHelperProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<IssueLocalDataSource> issueLocalDataSourceProvider) {
      return new DbTripleFactory(databaseHelperProvider, settingsRepositoryProvider, issueLocalDataSourceProvider);
  }

  public static IssueTypeRepository createInstance(DatabaseHelper databaseHelper, SettingsRepository settingsRepository, IssueLocalDataSource issueLocalDataSource) {
    // Arguments reach the constructor in the same order as the providers are declared.
    return new IssueTypeRepository(databaseHelper, settingsRepository, issueLocalDataSource);
  }
}
