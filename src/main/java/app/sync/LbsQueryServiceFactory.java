/*
 * Dependency-injection provider for LbsQueryService. It stores three providers and, on each get(),
 * resolves all of them and passes the results to a newly built service.
 */
package app.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

public final class LbsQueryServiceFactory implements javax.inject.Provider {
  /**
   * Resolved anew on each get(); whether instances are shared depends on the provider supplied.
   */
  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider;

  /**
   * Supplies the ProjectSelector whose container-id stream scopes most LBS queries.
   */
  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  public LbsQueryServiceFactory(javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.actionQueueManagerProvider = actionQueueManagerProvider;
    this.projectSelectorProvider = projectSelectorProvider;
  }

  @Override
  public LbsQueryService get() {
    // Providers are resolved in constructor order, and a new service is returned each time.
    return newInstance(databaseHelperProvider.get(), actionQueueManagerProvider.get(), projectSelectorProvider.get());
  }

  public static LbsQueryServiceFactory create(javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider) {
    // Same as the constructor; nothing is resolved until get() runs.
    return new LbsQueryServiceFactory(databaseHelperProvider, actionQueueManagerProvider, projectSelectorProvider);
  }

  /**
   * Order matches the LbsQueryService constructor: database helper, action queue,
   * ProjectSelector.
   */
  public static LbsQueryService newInstance(DatabaseHelper databaseHelper, ActionQueueManager actionQueueManager, ProjectSelector projectSelector) {
    return new LbsQueryService(databaseHelper, actionQueueManager, projectSelector);
  }
}
