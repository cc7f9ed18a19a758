package app.state;

import org.jetbrains.annotations.NotNull;

import app.issue.model.RfiListState;
import app.network.NetworkStatus;
import app.util.RxSchedulers;
import rx.Observable;

public class ConnectivityMonitor implements RfiListState {

    public enum NetworkMode {
        WIFI,
        MOBILE,
        OFFLINE
    }

    public enum NetworkType2 {
        WIFI,
        MOBILE
    }

    private final NetworkStatus connectivity;
    private final Wa.a_2<Boolean> offlineState;
    private final Wa.a_2<NetworkType2> networkTypeState;
    private final Wa.b_2<Boolean> reconnectRequests;

    public ConnectivityMonitor(NetworkStatus connectivity) {
        this.connectivity = connectivity;
        // connectivity must be assigned first because isNetworkAvailable reads it; the offline
        // state starts from the current network status.
        offlineState = Wa.a_2.j1(!isNetworkAvailable());
        networkTypeState = Wa.a_2.i1();
        reconnectRequests = Wa.b_2.i1();
        // Called last, once all three subjects exist.
        subscribeToConnectivity();
    }

    private Observable<NetworkType2> networkTypeStream() {
        return networkTypeState.x().j0();
    }

    /**
     * isOffline is unboxed, so a null throws; a null networkType also throws in the switch. Any
     * type but WIFI maps to MOBILE.
     */
    private static NetworkMode resolveMode(Boolean isOffline, NetworkType2 networkType) {
        if (isOffline) {
            return NetworkMode.OFFLINE;
        } else {
            switch (networkType) {
                case WIFI:
                    return NetworkMode.WIFI;
                case MOBILE: // Fallthrough
                default:
                    return NetworkMode.MOBILE;
            }
        }
    }

    /**
     * Only a change to online pushes true to reconnectRequests; going offline emits nothing there.
     */
    private void onOnlineChanged(Boolean isOffline) {
        if (!isOffline) {
            reconnectRequests.onNext(true);
        }
    }

    private void subscribeToConnectivity() {
        offlineState.j0()
                .m(RxSchedulers.getIoMainTransformer())
                .x()
                .B0(this::onOnlineChanged);
    }

    @Override
    public r9.n_2<Boolean> observeSuccess() {
        return j9.d_2.d(reconnectStream());
    }

    @Override
    public boolean isPending() {
        return offlineState.l1();
    }

    @NotNull
    @Override
    public Observable<Boolean> observeFailure() {
        return offlineStream();
    }

    @NotNull
    @Override
    public r9.n_2<Boolean> observeCompleted() {
        return j9.d_2.d(offlineState.x().j0());
    }

    /**
     * Reads connectivity directly, so goOffline and setNetworkType have no effect on this value.
     */
    public NetworkMode getNetworkType() {
        return connectivity.getNetworkState();
    }

    public Observable<NetworkMode> modeStream() {
        return Observable.e(offlineStream(),
                networkTypeStream(),
                (offline, networkType) -> resolveMode(offline, networkType)
        ).x().j0();
    }

    public boolean isNetworkAvailable() {
        return connectivity.isOnline();
    }

    public Observable<Boolean> offlineStream() {
        return offlineState.x().j0();
    }

    public Observable<Boolean> reconnectStream() {
        return reconnectRequests;
    }

    public void setNetworkType(NetworkType2 type) {
        networkTypeState.onNext(type);
    }

    /**
     * Changes only the app's offline state, not what connectivity reports.
     */
    public void goOffline() {
        Ya.a_2.d("Setting app to offline mode");
        offlineState.onNext(true);
    }

    public void goOnline() {
        Ya.a_2.d("Setting app to online mode");
        offlineState.onNext(false);
    }
}
