/*
 * Adapts AppModule.connectivityMonitor to the Provider interface. A ConnectivityMonitor can come
 * from get() on an instance built by create or the constructor, or directly from the static
 * provideConnectivityMonitor when a NetworkStatus is already in hand.
 */
package app.di.modules;

import javax.inject.Provider;
import app.network.NetworkStatus;
import app.inject.Preconditions;
import app.state.ConnectivityMonitor;

/** Provides a {@link ConnectivityMonitor} from {@link AppModule}. */
public final class ConnectivityMonitorFactory
        implements Provider<ConnectivityMonitor> {
    private final AppModule module;
    /**
     * Holds the Provider rather than a NetworkStatus, so the value is resolved afresh on each
     * get().
     */
    private final Provider<NetworkStatus> networkStatusProvider;

    public ConnectivityMonitorFactory(
            AppModule module,
            Provider<NetworkStatus> networkStatusProvider) {
        this.module = module;
        this.networkStatusProvider = networkStatusProvider;
    }

    public static ConnectivityMonitorFactory create(
            AppModule module,
            Provider<NetworkStatus> networkStatusProvider) {
        return new ConnectivityMonitorFactory(module, networkStatusProvider);
    }

    /**
     * Builds the ConnectivityMonitor from one NetworkStatus via module.connectivityMonitor; the result
     * passes through checkProvidesReturn before it is returned.
     */
    public static ConnectivityMonitor provideConnectivityMonitor(
            AppModule module,
            NetworkStatus networkStatus) {
        return Preconditions.checkProvidesReturn(
                module.connectivityMonitor(networkStatus));
    }

    @Override
    public ConnectivityMonitor get() {
        // Nothing is cached here, so each get() asks networkStatusProvider for a value and calls
        // module.connectivityMonitor again.
        return provideConnectivityMonitor(module, networkStatusProvider.get());
    }
}
