package app.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

/**
 * Provider for LbsQueryService; each get() constructs a new service.
 */
public final class LbsQueryServiceFactory implements javax.inject.Provider {
  private final javax.inject.Provider<DatabaseHelper> dbProvider;

  private final javax.inject.Provider<ActionQueueManager> actionProcessorProvider;

  private final javax.inject.Provider<ProjectSelector> lbsSourceProvider;

  public LbsQueryServiceFactory(javax.inject.Provider<DatabaseHelper> dbProvider,
      javax.inject.Provider<ActionQueueManager> actionProcessorProvider,
      javax.inject.Provider<ProjectSelector> lbsSourceProvider) {
    this.dbProvider = dbProvider;
    this.actionProcessorProvider = actionProcessorProvider;
    this.lbsSourceProvider = lbsSourceProvider;
  }

  @Override
  public LbsQueryService get() {
    return newInstance(dbProvider.get(), actionProcessorProvider.get(), lbsSourceProvider.get());
  }

  public static LbsQueryServiceFactory create(javax.inject.Provider<DatabaseHelper> dbProvider,
      javax.inject.Provider<ActionQueueManager> actionProcessorProvider,
      javax.inject.Provider<ProjectSelector> lbsSourceProvider) {
    return new LbsQueryServiceFactory(dbProvider, actionProcessorProvider, lbsSourceProvider);
  }

  /**
   * Order matches the LbsQueryService constructor: database helper, action queue,
   * ProjectSelector.
   */
  public static LbsQueryService newInstance(DatabaseHelper a, ActionQueueManager b, ProjectSelector c) {
    return new LbsQueryService(a, b, c);
  }
}
