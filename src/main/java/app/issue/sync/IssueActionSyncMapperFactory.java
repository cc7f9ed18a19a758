package app.issue.sync;

import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

import app.util.DateUtils;

import app.assignee.AppContextProvider;

import Q9.a_2;

public final class IssueActionSyncMapperFactory implements a_2 {
  private final a_2<AppContextProvider> preferencesProvider;

  private final a_2<IssueLocalDataSource> databaseProvider;

  /**
   * Supplies the DateUtils passed as the mapper's third argument.
   */
  private final a_2<DateUtils> apiProvider;

  public IssueActionSyncMapperFactory(a_2<AppContextProvider> preferencesProvider,
      a_2<IssueLocalDataSource> databaseProvider, a_2<DateUtils> apiProvider) {
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
  }

  public static IssueActionSyncMapperFactory create(a_2<AppContextProvider> preferencesProvider,
      a_2<IssueLocalDataSource> databaseProvider, a_2<DateUtils> apiProvider) {
    return new IssueActionSyncMapperFactory(preferencesProvider, databaseProvider, apiProvider);
  }

  /**
   * Arguments pass through in the order preferences, local data source, DateUtils.
   */
  public static IssueActionSyncMapper newInstance(AppContextProvider preferences,
      IssueLocalDataSource databaseHelper, DateUtils dateUtil) {
    return new IssueActionSyncMapper(preferences, databaseHelper, dateUtil);
  }

  @Override
  public IssueActionSyncMapper get() {
    // Each call builds a new mapper from fresh get() calls on the three providers; nothing is
    // cached here.
    return newInstance(preferencesProvider.get(), databaseProvider.get(), apiProvider.get());
  }
}
