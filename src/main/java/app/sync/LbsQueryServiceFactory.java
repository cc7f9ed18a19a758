package app.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

/**
 * Provider for LbsQueryService; each get() constructs a new service.
 */
public final class LbsQueryServiceFactory implements di.Provider {
  private final di.Provider<DatabaseHelper> dbProvider;

  private final di.Provider<ActionQueue2> actionProcessorProvider;

  private final di.Provider<ProjectDataProvider> lbsSourceProvider;

  public LbsQueryServiceFactory(di.Provider<DatabaseHelper> dbProvider,
      di.Provider<ActionQueue2> actionProcessorProvider,
      di.Provider<ProjectDataProvider> lbsSourceProvider) {
    this.dbProvider = dbProvider;
    this.actionProcessorProvider = actionProcessorProvider;
    this.lbsSourceProvider = lbsSourceProvider;
  }

  @Override
  public LbsQueryService get() {
    return newInstance(dbProvider.get(), actionProcessorProvider.get(), lbsSourceProvider.get());
  }

  public static LbsQueryServiceFactory create(di.Provider<DatabaseHelper> dbProvider,
      di.Provider<ActionQueue2> actionProcessorProvider,
      di.Provider<ProjectDataProvider> lbsSourceProvider) {
    return new LbsQueryServiceFactory(dbProvider, actionProcessorProvider, lbsSourceProvider);
  }

  /**
   * Order matches the LbsQueryService constructor: database helper, action queue,
   * ProjectDataProvider.
   */
  public static LbsQueryService newInstance(DatabaseHelper a, ActionQueue2 b, ProjectDataProvider c) {
    return new LbsQueryService(a, b, c);
  }
}
