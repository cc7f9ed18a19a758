package app.factory;

import javax.inject.Provider;

/**
 * Provides new {@link WorkCanceller} instances.
 */
public final class ProviderFactory implements Provider<WorkCanceller> {

    /**
     * Returns the singleton instance of this factory.
     *
     * @return the singleton instance of this factory
     */
    public static ProviderFactory getInstance() {
        // The holder class is initialised on first access, so the instance is created lazily and
        // only once.
        return Holder.getInstance();
    }

    /**
     * Creates a new {@link WorkCanceller}.
     *
     * @return a new {@link WorkCanceller}
     */
    public static WorkCanceller create() {
        return new WorkCanceller();
    }

    @Override
    public WorkCanceller get() {
        // Every get returns a new WorkCanceller. Only the factory itself is shared.
        return create();
    }

    private static final class Holder {

        private static final ProviderFactory instance = new ProviderFactory();

        static ProviderFactory getInstance() {
            return instance;
        }
    }
}
