package app.data.repository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

import javax.inject.Provider;
import app.prefs.SettingsRepository;

/**
 * Provider that builds IssueTypeRepository from the issues database helper, app preferences and
 * the issue data source.
 */
public final class DbTripleFactory implements Provider {
  private final Provider<DatabaseHelper> issuesDatabaseHelperProvider;

  private final Provider<SettingsRepository> appPreferencesProvider;

  private final Provider<IssueLocalDataSource> issueRepositoryProvider;

  public DbTripleFactory(Provider<DatabaseHelper> issuesDatabaseHelperProvider, Provider<SettingsRepository> appPreferencesProvider, Provider<IssueLocalDataSource> issueRepositoryProvider) {
    this.issuesDatabaseHelperProvider = issuesDatabaseHelperProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
  }

  @Override
  public IssueTypeRepository get() {
    // A new repository on every call. All three providers are resolved at call time, not when the
    // factory is made.
    return createInstance(issuesDatabaseHelperProvider.get(), appPreferencesProvider.get(), issueRepositoryProvider.get());
  }

  public static DbTripleFactory create(Provider<DatabaseHelper> issuesDatabaseHelperProvider, Provider<SettingsRepository> appPreferencesProvider, Provider<IssueLocalDataSource> issueRepositoryProvider) {
      return new DbTripleFactory(issuesDatabaseHelperProvider, appPreferencesProvider, issueRepositoryProvider);
  }

  public static IssueTypeRepository createInstance(DatabaseHelper issuesDatabaseHelper, SettingsRepository appPreferences, IssueLocalDataSource issueRepository) {
    return new IssueTypeRepository(issuesDatabaseHelper, appPreferences, issueRepository);
  }
}
