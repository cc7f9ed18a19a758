/*
 * Lazily created singleton Provider; get() and create() each return a new IssueCreationStore, so
 * every injection point gets its own store.
 */
package app.state;

@SuppressWarnings("NullableProblems")
public final class NetworkStateProvider implements javax.inject.Provider {

    /**
     * The holder class defers building the instance until getInstance first runs.
     */
    private static final class InstanceHolder {
        private static final NetworkStateProvider instance =
                new NetworkStateProvider();

        static NetworkStateProvider getInstance() {
            return instance;
        }
    }

    public static NetworkStateProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static IssueCreationStore create() {
        return new IssueCreationStore();
    }

    @Override
    public IssueCreationStore get() {
        return create();
    }
}
