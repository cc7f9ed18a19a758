/*
 * Reports the device's connectivity through UrlUtils and classifies errors caused by unreachable
 * hosts or timeouts.
 */
package app.network;

import app.state.ConnectivityMonitor;
import app.util.UrlUtils;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Checks network connectivity state.
 */
public class NetworkStatus {

    private final Context context;

    public NetworkStatus(Context context) {
        this.context = context;
    }

    /**
     * Get the network info
     */
    public ConnectivityMonitor.NetworkMode getNetworkState() {

        // Wi-Fi is only checked once connectivity is confirmed; any other connected transport
        // counts as MOBILE.
        if (isOnline()) {
            if (UrlUtils.isWifiConnected(context)) {
                return ConnectivityMonitor.NetworkMode.WIFI;
            } else {
                return ConnectivityMonitor.NetworkMode.MOBILE;
            }
        }
        return ConnectivityMonitor.NetworkMode.OFFLINE;
    }

    /**
     * Check if there is any connectivity
     *
     * @return True if there is network connectivity
     */
    public boolean isOnline() {
        return UrlUtils.isNetworkConnected(context);
    }

    /**
     * Checks the error and its direct cause only, not deeper causes. The error must not be null
     * because getCause is called on it. Unknown-host failures count as timeouts here.
     */
    public boolean isTimeoutError(Throwable error) {

        return error instanceof UnknownHostException ||
                error.getCause() instanceof UnknownHostException ||
                error instanceof SocketTimeoutException ||
                error.getCause() instanceof SocketTimeoutException;
    }
}
