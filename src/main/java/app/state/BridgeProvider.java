/*
 * Lazily created singleton Provider whose get() builds a fresh ProjectSyncStore on every call, so
 * callers never share a store through it.
 */
package app.state;

@SuppressWarnings("NullableProblems")
public final class BridgeProvider implements javax.inject.Provider {

    /**
     * JVM class initialization creates instance on the first getInstance call.
     */
    private static final class InstanceHolder {
        private static final BridgeProvider instance = new BridgeProvider();

        static BridgeProvider getInstance() {
            return instance;
        }
    }

    public static BridgeProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static ProjectSyncStore create() {
        return new ProjectSyncStore();
    }

    @Override
    public ProjectSyncStore get() {
        return create();
    }
}
