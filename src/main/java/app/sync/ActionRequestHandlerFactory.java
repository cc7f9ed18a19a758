package app.sync;

public final class ActionRequestHandlerFactory implements Q9.a_2 {
  private final Q9.a_2<ActionQueueManager> provider;

  public ActionRequestHandlerFactory(Q9.a_2<ActionQueueManager> provider) {
    this.provider = provider;
  }

  public static ActionRequestHandlerFactory create(Q9.a_2<ActionQueueManager> provider) {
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
