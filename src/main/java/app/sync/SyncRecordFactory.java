/*
 * Creates a CalibrationDataRepository from a DatabaseHelper and an ActionQueueManager. get pulls
 * one of each from the stored providers and hands them to newInstance, which calls the
 * constructor; create is a static way to build this factory.
 */
package app.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

public final class SyncRecordFactory implements javax.inject.Provider<CalibrationDataRepository> {
  private final javax.inject.Provider<DatabaseHelper> databaseProvider;

  private final javax.inject.Provider<ActionQueueManager> repositoryProvider;

  public SyncRecordFactory(javax.inject.Provider<DatabaseHelper> databaseProvider,
      javax.inject.Provider<ActionQueueManager> repositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Nothing is memoized: every call goes back to both providers and builds a new repository.
   */
  @Override
  public CalibrationDataRepository get() {
    return newInstance(databaseProvider.get(), repositoryProvider.get());
  }

  public static SyncRecordFactory create(javax.inject.Provider<DatabaseHelper> databaseProvider,
      javax.inject.Provider<ActionQueueManager> repositoryProvider) {
    return new SyncRecordFactory(databaseProvider, repositoryProvider);
  }

  public static CalibrationDataRepository newInstance(DatabaseHelper database,
      ActionQueueManager repository) {
    return new CalibrationDataRepository(database, repository);
  }
}
