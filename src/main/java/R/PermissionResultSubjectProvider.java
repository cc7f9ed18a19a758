package R;

import Q9.a_2;

public final class PermissionResultSubjectProvider implements a_2<PermissionResultSubject> {
  @Override
  public PermissionResultSubject get() {
    // Each get() creates a new subject. The provider itself is one shared instance, handed out by
    // create().
    return newInstance();
  }

  public static PermissionResultSubjectProvider create() {
    return InstanceHolder.instance();
  }

  public static PermissionResultSubject newInstance() {
    return new PermissionResultSubject();
  }

  private static final class InstanceHolder {
    private static final PermissionResultSubjectProvider INSTANCE = new PermissionResultSubjectProvider();

    static PermissionResultSubjectProvider instance() {
      return INSTANCE;
    }
  }
}
