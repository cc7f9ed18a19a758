package app.network;

import android.content.Context;

public final class NetworkStatusProvider implements Q9.a_2<NetworkStatus> {
    private final Q9.a_2<Context> contextProvider;

    public NetworkStatusProvider(Q9.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkStatus get() {
        // Builds a new NetworkStatus on every get() and fetches the context again each time.
        // Nothing is cached.
        return provideNetworkStatus(contextProvider.get());
    }

    public static NetworkStatusProvider create(Q9.a_2<Context> contextProvider) {
        return new NetworkStatusProvider(contextProvider);
    }

    public static NetworkStatus provideNetworkStatus(Context context) {
        return new NetworkStatus(context);
    }
}
