/*
 * Injection provider for SelranexRepository that holds three providers: the database helper, the
 * action queue manager and the project selector. The constructor and create only store them. The
 * repository itself receives the resolved instances, never the providers.
 */
package app.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

/**
 * Creates a new SelranexRepository on every get(). Each dependency is pulled from its own
 * provider at that moment.
 */
public final class SelranexRepositoryProvider implements javax.inject.Provider {
  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;
  private final javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider;
  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  public SelranexRepositoryProvider(javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider, javax.inject.Provider<ProjectSelector> projectSelectorProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.actionQueueManagerProvider = actionQueueManagerProvider;
    this.projectSelectorProvider = projectSelectorProvider;
  }

  public static SelranexRepositoryProvider create(javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider, javax.inject.Provider<ProjectSelector> projectSelectorProvider) {
    return new SelranexRepositoryProvider(databaseHelperProvider, actionQueueManagerProvider, projectSelectorProvider);
  }

  /**
   * Callable without a provider instance when the three dependencies are already resolved. get()
   * delegates here, so both paths construct the repository the same way and pass arguments in the
   * same order.
   */
  public static SelranexRepository provide(DatabaseHelper databaseHelper, ActionQueueManager
      actionQueueManager, ProjectSelector projectSelector) {
    return new SelranexRepository(databaseHelper, actionQueueManager, projectSelector);
  }

  @Override
  public SelranexRepository get() {
    return provide(databaseHelperProvider.get(), actionQueueManagerProvider.get(),
        projectSelectorProvider.get());
  }
}
