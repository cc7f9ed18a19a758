/*
 * Dagger-style provider for ChecklistActionSubject. Each get() builds a new subject, and create()
 * always returns the same provider.
 */
package app.checklist;

public final class ModelProvider implements javax.inject.Provider<ChecklistActionSubject> {
    public static ModelProvider create() {
        return InstanceHolder.instance();
    }

    /**
     * A new instance on every call, so subjects are never shared through this method.
     */
    public static ChecklistActionSubject newInstance() {
        return new ChecklistActionSubject();
    }

    @Override
    public ChecklistActionSubject get() {
        return newInstance();
    }

    // Holds the lazily created singleton.
    private static final class InstanceHolder {
        /**
         * Initialised once, on the first call to instance().
         */
        private static final ModelProvider INSTANCE = new ModelProvider();

        static ModelProvider instance() {
            return INSTANCE;
        }
    }
}
