/*
 * A provider whose single instance the holder class creates lazily on the first getInstance call.
 * get builds a new CreatedBySubject on every call, so callers share the provider but not the
 * subject.
 */
package assignee2;

public final class CreatedBySubjectProvider implements javax.inject.Provider<CreatedBySubject> {

  private static final class SingletonHolder {
    private static final CreatedBySubjectProvider INSTANCE = new CreatedBySubjectProvider();

    static CreatedBySubjectProvider getInstance() {
      return INSTANCE;
    }
  }

  public static CreatedBySubjectProvider getInstance() {
    return SingletonHolder.getInstance();
  }

  public static CreatedBySubject newCreatedBySubject() {
    return new CreatedBySubject();
  }

  @Override
  public CreatedBySubject get() {
    return newCreatedBySubject();
  }
}
