package R;

import Q9.a_2;

public final class ActivityResultSubjectProvider implements a_2<ActivityResultSubject> {
  @Override
  public ActivityResultSubject get() {
    // Each get() creates a new subject; create() returns the single shared provider.
    return newInstance();
  }

  public static ActivityResultSubjectProvider create() {
    return InstanceHolder.instance();
  }

  public static ActivityResultSubject newInstance() {
    return new ActivityResultSubject();
  }

  private static final class InstanceHolder {
    private static final ActivityResultSubjectProvider INSTANCE = new ActivityResultSubjectProvider();

    static ActivityResultSubjectProvider instance() {
      return INSTANCE;
    }
  }
}
