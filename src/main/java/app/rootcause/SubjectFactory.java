/*
 * javax.inject provider of SelectableIssueSubTypeSubject: get and createSubject build a new
 * subject on each call, while provideInstance returns one shared factory created when
 * InstanceHolder is first used.
 */
package app.rootcause;

public final class SubjectFactory implements javax.inject.Provider {
    @Override
    public SelectableIssueSubTypeSubject get() {
        return createSubject();
    }

    public static SubjectFactory provideInstance() {
        return InstanceHolder.getInstance();
    }

    public static SelectableIssueSubTypeSubject createSubject() {
        return new SelectableIssueSubTypeSubject();
    }

    private static final class InstanceHolder {
        private static final SubjectFactory INSTANCE = new SubjectFactory();

        static SubjectFactory getInstance() {
            return INSTANCE;
        }
    }
}
