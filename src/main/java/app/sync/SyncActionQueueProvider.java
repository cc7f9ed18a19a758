/*
 * Builds SyncActionQueue objects. Each get() call constructs a new queue with its own deque and
 * update subject, and the queues share only the DatabaseHelper that the field's provider returns.
 */
package app.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

public final class SyncActionQueueProvider implements javax.inject.Provider {
  /**
   * Supplies the DatabaseHelper through which each new queue persists its actions.
   */
  private final javax.inject.Provider<DatabaseHelper> queueProvider;

  public SyncActionQueueProvider(javax.inject.Provider<DatabaseHelper> queueProvider) {
    this.queueProvider = queueProvider;
  }

  public static SyncActionQueueProvider create(javax.inject.Provider<DatabaseHelper> queueProvider) {
    return new SyncActionQueueProvider(queueProvider);
  }

  public static SyncActionQueue create(DatabaseHelper database) {
    return new SyncActionQueue(database);
  }

  @Override
  public SyncActionQueue get() {
    return create(queueProvider.get());
  }
}
