/*
 * Lazily created singleton provider whose get and create build a new DocumentSourceStore on each
 * call.
 */
package app.state;

public final class SelectionStateProvider implements javax.inject.Provider {

  private static final class InstanceHolder {
    private static final SelectionStateProvider INSTANCE = new SelectionStateProvider();

    static SelectionStateProvider getInstance() {
      return INSTANCE;
    }
  }

  public static SelectionStateProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static DocumentSourceStore create() {
    return new DocumentSourceStore();
  }

  @Override
  public DocumentSourceStore get() {
    return create();
  }
}
