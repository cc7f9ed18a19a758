package app.sync;

public final class SyncActionQueueWatcherProvider implements Q9.a_2 {
  private final Q9.a_2<ActionQueueManager> actionQueueManagerProvider;

  public SyncActionQueueWatcherProvider(Q9.a_2<ActionQueueManager> actionQueueManagerProvider) {
    this.actionQueueManagerProvider = actionQueueManagerProvider;
  }

  public static SyncActionQueueWatcherProvider create(Q9.a_2<ActionQueueManager> actionQueueManagerProvider) {
    return new SyncActionQueueWatcherProvider(actionQueueManagerProvider);
  }

  public static SyncActionQueueWatcher create(ActionQueueManager actionQueueManager) {
    return new SyncActionQueueWatcher(actionQueueManager);
  }

  @Override
  public SyncActionQueueWatcher get() {
    // Resolves the manager and builds a new watcher on every call.
    return create(actionQueueManagerProvider.get());
  }
}
