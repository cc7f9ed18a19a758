/*
 * Lazily created singleton Provider whose get() returns a new StorageScreenStore on each call, so
 * only the provider itself is shared.
 */
package app.state;

@SuppressWarnings("NullableProblems")
public final class ModeCacheProvider implements javax.inject.Provider {

    /**
     * Class initialization builds the instance on the first getInstance call.
     */
    private static final class InstanceHolder {
        private static final ModeCacheProvider instance = new ModeCacheProvider();

        static ModeCacheProvider getInstance() {
            return instance;
        }
    }

    public static ModeCacheProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static StorageScreenStore create() {
        return new StorageScreenStore();
    }

    @Override
    public StorageScreenStore get() {
        return create();
    }
}
