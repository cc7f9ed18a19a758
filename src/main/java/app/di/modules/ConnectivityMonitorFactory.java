package app.di.modules;

import javax.inject.Provider;
import app.network.NetworkStatus;
import app.inject.Preconditions;
import app.state.ConnectivityMonitor;

/** Provides a {@link ConnectivityMonitor} from {@link AppModule}. */
public final class ConnectivityMonitorFactory
        implements Provider<ConnectivityMonitor> {
    private final AppModule module;
    private final Provider<NetworkStatus> firstProvider;

    public ConnectivityMonitorFactory(
            AppModule module,
            Provider<NetworkStatus> firstProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
    }

    public static ConnectivityMonitorFactory create(
            AppModule module,
            Provider<NetworkStatus> firstProvider) {
        return new ConnectivityMonitorFactory(module, firstProvider);
    }

    /**
     * Builds the ConnectivityMonitor from one NetworkStatus via module.connectivityMonitor; the result
     * passes through checkProvidesReturn before it is returned.
     */
    public static ConnectivityMonitor provideConnectivityMonitor(
            AppModule module,
            NetworkStatus firstProvider) {
        return Preconditions.checkProvidesReturn(
                module.connectivityMonitor(firstProvider));
    }

    @Override
    public ConnectivityMonitor get() {
        // NetworkStatus is resolved anew on each call, and no monitor is kept here.
        return provideConnectivityMonitor(module, firstProvider.get());
    }
}
