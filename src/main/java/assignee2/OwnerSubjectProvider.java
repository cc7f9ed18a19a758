/*
 * A provider whose single instance the holder class creates lazily on the first getInstance call.
 * get builds a new OwnerSubject on every call, so callers share the provider but never the
 * subject.
 */
package assignee2;

public final class OwnerSubjectProvider implements javax.inject.Provider<OwnerSubject> {

  private static final class SingletonHolder {
    private static final OwnerSubjectProvider INSTANCE = new OwnerSubjectProvider();

    static OwnerSubjectProvider getInstance() {
      return INSTANCE;
    }
  }

  public static OwnerSubjectProvider getInstance() {
    return SingletonHolder.getInstance();
  }

  public static OwnerSubject newOwnerSubject() {
    return new OwnerSubject();
  }

  @Override
  public OwnerSubject get() {
    return newOwnerSubject();
  }
}
