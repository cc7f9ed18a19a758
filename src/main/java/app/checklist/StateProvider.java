/*
 * Dagger-style provider for SyncStatusSubject. get() builds a new subject on every call, and
 * create() returns the one shared provider.
 */
package app.checklist;

public final class StateProvider implements javax.inject.Provider<SyncStatusSubject> {
    public static StateProvider create() {
        return InstanceHolder.instance();
    }

    /**
     * Each call gives its own subject, so holders do not share it.
     */
    public static SyncStatusSubject newInstance() {
        return new SyncStatusSubject();
    }

    @Override
    public SyncStatusSubject get() {
        return newInstance();
    }

    // Holds the lazily created singleton.
    private static final class InstanceHolder {
        /**
         * Set up once, on first access through instance().
         */
        private static final StateProvider INSTANCE = new StateProvider();

        static StateProvider instance() {
            return INSTANCE;
        }
    }
}
