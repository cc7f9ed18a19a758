/*
 * Provider whose get() builds a new PermissionResultSubject on every call. create() returns one
 * shared provider, made lazily by the holder class.
 */
package R;

import javax.inject.Provider;

public final class PermissionResultSubjectProvider implements Provider<PermissionResultSubject> {
  @Override
  public PermissionResultSubject get() {
    return newInstance();
  }

  public static PermissionResultSubjectProvider create() {
    return InstanceHolder.instance();
  }

  public static PermissionResultSubject newInstance() {
    // Each call gives a separate subject that shares nothing with the others.
    return new PermissionResultSubject();
  }

  private static final class InstanceHolder {
    private static final PermissionResultSubjectProvider INSTANCE = new PermissionResultSubjectProvider();

    static PermissionResultSubjectProvider instance() {
      return INSTANCE;
    }
  }
}
