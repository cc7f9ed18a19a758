/*
 * Dagger-style provider for ActionSubject. Each get() returns a new subject, and create() returns
 * one shared provider instance.
 */
package app.checklist;

public final class ReadOnlyProvider implements javax.inject.Provider<ActionSubject> {
    public static ReadOnlyProvider create() {
        return InstanceHolder.instance();
    }

    /**
     * Builds a separate subject per call, with no caching.
     */
    public static ActionSubject newInstance() {
        return new ActionSubject();
    }

    @Override
    public ActionSubject get() {
        return newInstance();
    }

    // Holds the lazily created singleton.
    private static final class InstanceHolder {
        /**
         * Built by the JVM the first time instance() touches this holder.
         */
        private static final ReadOnlyProvider INSTANCE = new ReadOnlyProvider();

        static ReadOnlyProvider instance() {
            return INSTANCE;
        }
    }
}
