package app.issues.list;

import javax.inject.Provider;

/**
 * The type Filter store factory.
 */
public final class FilterStoreFactory implements Provider<SelectionSubjects> {

    /**
     * Create provider.
     *
     * @return the provider
     */
    public static FilterStoreFactory create() {
        // Always returns the same factory, created by the holder class on first use.
        return InstanceHolder.instance();
    }

    /**
     * New instance selection subjects.
     *
     * @return the selection subjects
     */
    public static SelectionSubjects newInstance() {
        return new SelectionSubjects();
    }

    @Override
    public SelectionSubjects get() {
        // The factory is shared, but each get() returns a new SelectionSubjects, so consumers
        // share no state through it.
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final FilterStoreFactory INSTANCE = new FilterStoreFactory();

        static FilterStoreFactory instance() {
            return INSTANCE;
        }
    }
}
