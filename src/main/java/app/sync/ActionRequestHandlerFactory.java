/*
 * Supplies ActionRequestHandler: get resolves the ActionQueueManager provider and builds a new
 * handler on every call, caching nothing. The static create and newInstance wrap the same two
 * constructors for callers that already hold a provider or a queue manager.
 */
package app.sync;

public final class ActionRequestHandlerFactory implements javax.inject.Provider {
  private final javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider;

  public ActionRequestHandlerFactory(javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider) {
    this.actionQueueManagerProvider = actionQueueManagerProvider;
  }

  public static ActionRequestHandlerFactory create(javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider) {
    return new ActionRequestHandlerFactory(actionQueueManagerProvider);
  }

  public static ActionRequestHandler newInstance(ActionQueueManager actionQueueManager) {
    return new ActionRequestHandler(actionQueueManager);
  }

  @Override
  public ActionRequestHandler get() {
    return newInstance(actionQueueManagerProvider.get());
  }
}
