/*
 * Lazily created singleton Provider whose get() builds a fresh SelectedValueStore each time; only
 * the provider itself is shared.
 */
package app.state;

@SuppressWarnings("NullableProblems")
public final class SelectedValueStoreProvider implements javax.inject.Provider {

    /**
     * Class initialization creates instance once, on the first getInstance call.
     */
    private static final class InstanceHolder {
        private static final SelectedValueStoreProvider instance =
                new SelectedValueStoreProvider();

        static SelectedValueStoreProvider getInstance() {
            return instance;
        }
    }

    public static SelectedValueStoreProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static SelectedValueStore create() {
        return new SelectedValueStore();
    }

    @Override
    public SelectedValueStore get() {
        return create();
    }
}
