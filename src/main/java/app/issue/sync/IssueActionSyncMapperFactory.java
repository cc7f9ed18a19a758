/*
 * Builds IssueActionSyncMapper instances for dependency injection: get() pulls one value from each
 * of three providers and hands them to the mapper's constructor through newInstance, so each call
 * yields a new mapper.
 */
package app.issue.sync;

import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

import app.util.DateUtils;

import app.assignee.AppContextProvider;

import javax.inject.Provider;

public final class IssueActionSyncMapperFactory implements Provider {
  private final Provider<AppContextProvider> preferencesProvider;

  private final Provider<IssueLocalDataSource> databaseProvider;

  /**
   * Supplies the DateUtils that newInstance passes as the mapper's third argument.
   */
  private final Provider<DateUtils> apiProvider;

  public IssueActionSyncMapperFactory(Provider<AppContextProvider> preferencesProvider,
      Provider<IssueLocalDataSource> databaseProvider, Provider<DateUtils> apiProvider) {
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
  }

  public static IssueActionSyncMapperFactory create(Provider<AppContextProvider> preferencesProvider,
      Provider<IssueLocalDataSource> databaseProvider, Provider<DateUtils> apiProvider) {
    return new IssueActionSyncMapperFactory(preferencesProvider, databaseProvider, apiProvider);
  }

  public static IssueActionSyncMapper newInstance(AppContextProvider preferences,
      IssueLocalDataSource databaseHelper, DateUtils dateUtil) {
    return new IssueActionSyncMapper(preferences, databaseHelper, dateUtil);
  }

  @Override
  public IssueActionSyncMapper get() {
    // Provider values are requested in argument order: app context, local data source, then date
    // utilities.
    return newInstance(preferencesProvider.get(), databaseProvider.get(), apiProvider.get());
  }
}
