/*
 * Provider whose get() builds a new ActivityResultSubject on every call. create() returns one
 * shared provider instance, made lazily by the holder class.
 */
package R;

import javax.inject.Provider;

public final class ActivityResultSubjectProvider implements Provider<ActivityResultSubject> {
  @Override
  public ActivityResultSubject get() {
    return newInstance();
  }

  public static ActivityResultSubjectProvider create() {
    return InstanceHolder.instance();
  }

  public static ActivityResultSubject newInstance() {
    return new ActivityResultSubject();
  }

  /**
   * Loaded on the first create() call, so the single instance is made once and only when needed.
   */
  private static final class InstanceHolder {
    private static final ActivityResultSubjectProvider INSTANCE = new ActivityResultSubjectProvider();

    static ActivityResultSubjectProvider instance() {
      return INSTANCE;
    }
  }
}
