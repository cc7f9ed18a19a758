/*
 * Provides ChecklistStatusSubject objects: the single factory instance is created lazily by the
 * holder class on the first getInstance call, yet get and newSubject build a new subject on every
 * call.
 */
package app.checklist.status;

public final class ChecklistStatusSubjectFactory implements javax.inject.Provider<ChecklistStatusSubject> {
  private static final class Holder {
    private static final ChecklistStatusSubjectFactory INSTANCE = new ChecklistStatusSubjectFactory();

    static ChecklistStatusSubjectFactory getInstance() {
      return INSTANCE;
    }
  }

  @Override
  public ChecklistStatusSubject get() {
    return newSubject();
  }

  public static ChecklistStatusSubjectFactory getInstance() {
    return Holder.getInstance();
  }

  public static ChecklistStatusSubject newSubject() {
    return new ChecklistStatusSubject();
  }
}
