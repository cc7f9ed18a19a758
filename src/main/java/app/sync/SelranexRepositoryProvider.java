package app.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

/**
 * Creates a new SelranexRepository on every get(). Each dependency is pulled from its own
 * provider at that moment.
 */
public final class SelranexRepositoryProvider implements javax.inject.Provider {
  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;
  private final javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider;
  private final javax.inject.Provider<ProjectSelector> projectDataProviderProvider;

  public SelranexRepositoryProvider(javax.inject.Provider<DatabaseHelper> provider1,
      javax.inject.Provider<ActionQueueManager> provider2, javax.inject.Provider<ProjectSelector> provider3) {
    databaseHelperProvider = provider1;
    actionQueueManagerProvider = provider2;
    projectDataProviderProvider = provider3;
  }

  public static SelranexRepositoryProvider create(javax.inject.Provider<DatabaseHelper> provider1,
      javax.inject.Provider<ActionQueueManager> provider2, javax.inject.Provider<ProjectSelector> provider3) {
    return new SelranexRepositoryProvider(provider1, provider2, provider3);
  }

  /**
   * The parameter names do not match their types. Arguments are passed positionally in constructor
   * order: database helper, action queue manager, project data provider.
   */
  public static SelranexRepository provide(DatabaseHelper databaseHelper, ActionQueueManager
      errorHandler, ProjectSelector projectConfig) {
    return new SelranexRepository(databaseHelper, errorHandler, projectConfig);
  }

  @Override
  public SelranexRepository get() {
    return provide(databaseHelperProvider.get(), actionQueueManagerProvider.get(),
        projectDataProviderProvider.get());
  }
}
