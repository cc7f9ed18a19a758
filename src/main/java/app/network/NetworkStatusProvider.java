package app.network;

import android.content.Context;

/**
 * Supplies NetworkStatus through javax.inject: each get builds a new instance from the context
 * provider's current value, with no caching.
 */
public final class NetworkStatusProvider implements javax.inject.Provider<NetworkStatus> {
    private final javax.inject.Provider<Context> contextProvider;

    public NetworkStatusProvider(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkStatus get() {
        return provideNetworkStatus(contextProvider.get());
    }

    public static NetworkStatusProvider create(javax.inject.Provider<Context> contextProvider) {
        return new NetworkStatusProvider(contextProvider);
    }

    /**
     * Static, so callers can build a NetworkStatus without a provider instance.
     */
    public static NetworkStatus provideNetworkStatus(Context context) {
        return new NetworkStatus(context);
    }
}
