package assignee;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evrinex.bim.docs.BimDocsApplication;

import app.state.ConnectivityMonitor;

/**
 * The CONNECTIVITY_ACTION receiver that SyncService registers: on each change it moves the app's
 * connectivity state to the network that is now available (wifi or mobile), or to offline.
 */
public class PrecisionValue extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityMonitor monitor = BimDocsApplication.from(context).getAppComponent().connectivityMonitor();
        ConnectivityMonitor.NetworkMode mode = monitor.getNetworkType();
        if (mode == ConnectivityMonitor.NetworkMode.OFFLINE) {
            monitor.goOffline();
        } else {
            monitor.setNetworkType(mode == ConnectivityMonitor.NetworkMode.WIFI
                    ? ConnectivityMonitor.NetworkType2.WIFI : ConnectivityMonitor.NetworkType2.MOBILE);
            monitor.goOnline();
        }
    }
}
