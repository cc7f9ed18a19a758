package app.sync;

/**
 * The provider is one shared instance, but each get() still returns a new MileLioStore.
 */
public final class MileLioStoreProvider implements javax.inject.Provider {
  @Override
  public MileLioStore get() {
    return newInstance();
  }

  public static MileLioStoreProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static MileLioStore newInstance() {
    return new MileLioStore();
  }

  /**
   * The holder class delays creating the shared provider until getInstance is first called.
   */
  private static final class InstanceHolder {
    private static final MileLioStoreProvider INSTANCE = new MileLioStoreProvider();
  }
}
