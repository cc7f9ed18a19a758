/*
 * Builds SyncActionQueueWatcher objects for dependency injection: get() resolves the
 * ActionQueueManager provider and passes the result to the static create overload, which
 * constructs a new watcher each time.
 */
package app.sync;

public final class SyncActionQueueWatcherProvider implements javax.inject.Provider {
  private final javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider;

  public SyncActionQueueWatcherProvider(javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider) {
    this.actionQueueManagerProvider = actionQueueManagerProvider;
  }

  public static SyncActionQueueWatcherProvider create(javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider) {
    return new SyncActionQueueWatcherProvider(actionQueueManagerProvider);
  }

  /**
   * Can be used directly when an ActionQueueManager instance is already at hand, bypassing the
   * provider.
   */
  public static SyncActionQueueWatcher create(ActionQueueManager actionQueueManager) {
    return new SyncActionQueueWatcher(actionQueueManager);
  }

  @Override
  public SyncActionQueueWatcher get() {
    return create(actionQueueManagerProvider.get());
  }
}
