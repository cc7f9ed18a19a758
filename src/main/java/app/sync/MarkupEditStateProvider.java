/*
 * Shares one provider instance through a lazily loaded holder class, while get() still builds a
 * new MarkupEditState on each call.
 */
package app.sync;

public final class MarkupEditStateProvider implements javax.inject.Provider {

  public static MarkupEditStateProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static MarkupEditState create() {
    return new MarkupEditState();
  }

  @Override
  public MarkupEditState get() {
    return create();
  }

  private static final class SingletonHolder {
    /**
     * The JVM initializes this holder on the first getInstance() call.
     */
    private static final MarkupEditStateProvider INSTANCE = new MarkupEditStateProvider();
  }
}
