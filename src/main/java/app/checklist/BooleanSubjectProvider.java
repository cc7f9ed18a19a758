/*
 * Dagger-style provider whose get() and newInstance() build a new BooleanSubject on every call,
 * while create() always returns one shared provider.
 */
package app.checklist;

public final class BooleanSubjectProvider implements javax.inject.Provider<BooleanSubject> {
    public static BooleanSubjectProvider create() {
        return InstanceHolder.instance();
    }

    /**
     * Builds a new subject on each call, so two consumers never share state through this path.
     */
    public static BooleanSubject newInstance() {
        return new BooleanSubject();
    }

    @Override
    public BooleanSubject get() {
        return newInstance();
    }

    // Holds the lazily created singleton.
    private static final class InstanceHolder {
        /**
         * The JVM initialises this holder on first use of instance().
         */
        private static final BooleanSubjectProvider INSTANCE = new BooleanSubjectProvider();

        static BooleanSubjectProvider instance() {
            return INSTANCE;
        }
    }
}
