package app.sync;

public final class ActionRequestHandlerFactory implements javax.inject.Provider {
  private final javax.inject.Provider<ActionQueueManager> provider;

  public ActionRequestHandlerFactory(javax.inject.Provider<ActionQueueManager> provider) {
    this.provider = provider;
  }

  public static ActionRequestHandlerFactory create(javax.inject.Provider<ActionQueueManager> provider) {
    return new ActionRequestHandlerFactory(provider);
  }

  public static ActionRequestHandler newInstance(ActionQueueManager repository) {
    return new ActionRequestHandler(repository);
  }

  /**
   * Builds a new ActionRequestHandler around the provided ActionQueueManager on every call.
   */
  @Override
  public ActionRequestHandler get() {
    return newInstance(provider.get());
  }
}
