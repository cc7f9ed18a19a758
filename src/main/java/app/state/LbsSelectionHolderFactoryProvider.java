/*
 * Singleton provider, created lazily through its holder class, whose get and create build a new
 * LbsSelectionHolderFactory on each call, so every injection point gets its own factory instance.
 */
package app.state;

public final class LbsSelectionHolderFactoryProvider implements javax.inject.Provider {

  private static final class InstanceHolder {
    private static final LbsSelectionHolderFactoryProvider INSTANCE =
        new LbsSelectionHolderFactoryProvider();

    static LbsSelectionHolderFactoryProvider getInstance() {
      return INSTANCE;
    }
  }

  public static LbsSelectionHolderFactoryProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static LbsSelectionHolderFactory create() {
    return new LbsSelectionHolderFactory();
  }

  @Override
  public LbsSelectionHolderFactory get() {
    return create();
  }
}
