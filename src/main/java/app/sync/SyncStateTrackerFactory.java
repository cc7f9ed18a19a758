/*
 * A single shared factory instance comes from create(), held lazily by InstanceHolder, while each
 * get() builds a new SingleValueDataExtractor.
 */
package app.sync;

public final class SyncStateTrackerFactory implements javax.inject.Provider<SingleValueDataExtractor> {
  @Override
  public SingleValueDataExtractor get() {
    return newInstance();
  }

  public static SyncStateTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SingleValueDataExtractor newInstance() {
    return new SingleValueDataExtractor();
  }

  private static final class InstanceHolder {
    private static final SyncStateTrackerFactory INSTANCE = new SyncStateTrackerFactory();
  }
}
