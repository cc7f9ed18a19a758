/*
 * Hands out new ToggleStateSubject instances. The provider itself is a lazily created singleton
 * held in a nested class, while get and newSubject build a fresh subject on each call, so callers
 * never share one.
 */
package app.photos;

public final class ToggleStateSubjectProvider implements javax.inject.Provider {

    public static ToggleStateSubjectProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static ToggleStateSubject newSubject() {
        return new ToggleStateSubject();
    }

    @Override
    public ToggleStateSubject get() {
        return newSubject();
    }

    private static final class InstanceHolder {

        private static final ToggleStateSubjectProvider INSTANCE = new ToggleStateSubjectProvider();

        static ToggleStateSubjectProvider getInstance() {
            return INSTANCE;
        }

    }

}
