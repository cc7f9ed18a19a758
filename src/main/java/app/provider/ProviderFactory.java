/*
 * Serves as an injection Provider that returns a new FileSelectionRequest on every get call.
 */
package app.provider;

/**
 * Provides new {@link FileSelectionRequest} instances.
 */
public final class ProviderFactory implements javax.inject.Provider {

    public static ProviderFactory getInstance() {
        return GenericProviderHolder.getInstance();
    }

    /**
     * The holder class is loaded on the first getInstance call, so the singleton is created lazily
     * without locking.
     */
    private static final class GenericProviderHolder {
        private static final ProviderFactory instance = new ProviderFactory();

        static ProviderFactory getInstance() {
            return instance;
        }
    }

    public static FileSelectionRequest createInstance() {
        return new FileSelectionRequest();
    }

    @Override
    public FileSelectionRequest get() {
        return createInstance();
    }
}
