/*
 * Keeps an app-level offline flag, seeded from device connectivity at construction and afterwards
 * changed only by goOffline and goOnline, plus a network type set from outside. Streams built on
 * these subjects give the flag, a combined NetworkMode and reconnect requests, the last fed by an
 * internal subscription that pushes true whenever the flag turns online. The RfiListState methods
 * map onto the same state, with io.reactivex variants converted from the rx streams through
 * RxJavaInterop.
 */
package app.state;

import org.jetbrains.annotations.NotNull;

import app.issue.model.RfiListState;
import app.network.NetworkStatus;
import app.util.AppUtils2;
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
    /**
     * true means offline.
     */
    private final rx.subjects.BehaviorSubject<Boolean> offlineState;
    /**
     * No initial value, so modeStream emits nothing until setNetworkType has been called once.
     */
    private final rx.subjects.BehaviorSubject<NetworkType2> networkTypeState;
    /**
     * PublishSubject: subscribers see only reconnects made after they subscribe.
     */
    private final rx.subjects.PublishSubject<Boolean> reconnectRequests;

    public ConnectivityMonitor(NetworkStatus connectivity) {
        this.connectivity = connectivity;
        offlineState = rx.subjects.BehaviorSubject.create(!isNetworkAvailable());
        networkTypeState = rx.subjects.BehaviorSubject.create();
        reconnectRequests = rx.subjects.PublishSubject.create();
        subscribeToConnectivity();
    }

    private Observable<NetworkType2> networkTypeStream() {
        return networkTypeState.distinctUntilChanged().onBackpressureLatest();
    }

    private static NetworkMode resolveMode(Boolean isOffline, NetworkType2 networkType) {
        // Offline outranks any type; online WIFI gives WIFI and every other type MOBILE, e.g.
        // (false, MOBILE) gives MOBILE and (true, WIFI) gives OFFLINE.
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

    private void onOnlineChanged(Boolean isOffline) {
        if (!isOffline) {
            // Only the switch to online emits; going offline pushes nothing.
            reconnectRequests.onNext(true);
        }
    }

    private void subscribeToConnectivity() {
        offlineState.onBackpressureLatest()
                .compose(AppUtils2.getIoMainTransformer())
                .distinctUntilChanged()
                .subscribe(this::onOnlineChanged);
    }

    @Override
    public io.reactivex.Observable<Boolean> observeSuccess() {
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(reconnectStream());
    }

    @Override
    public boolean isPending() {
        // Pending here means offline.
        return offlineState.getValue();
    }

    @NotNull
    @Override
    public Observable<Boolean> observeFailure() {
        return offlineStream();
    }

    @NotNull
    @Override
    public io.reactivex.Observable<Boolean> observeCompleted() {
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(offlineState.distinctUntilChanged().onBackpressureLatest());
    }

    /**
     * Read from connectivity, independent of setNetworkType and networkTypeState.
     */
    public NetworkMode getNetworkType() {
        return connectivity.getNetworkState();
    }

    public Observable<NetworkMode> modeStream() {
        return Observable.combineLatest(offlineStream(),
                networkTypeStream(),
                (offline, networkType) -> resolveMode(offline, networkType)
        ).distinctUntilChanged().onBackpressureLatest();
    }

    public boolean isNetworkAvailable() {
        // Device connectivity, which may differ from isOnline after goOffline or goOnline.
        return connectivity.isOnline();
    }

    /**
     * The app's own online state, which goOffline and goOnline set; not read from connectivity.
     */
    public boolean isOnline() {
        return !offlineState.getValue();
    }

    public Observable<Boolean> offlineStream() {
        return offlineState.distinctUntilChanged().onBackpressureLatest();
    }

    public Observable<Boolean> reconnectStream() {
        return reconnectRequests;
    }

    public void setNetworkType(NetworkType2 type) {
        networkTypeState.onNext(type);
    }

    public void goOffline() {
        timber.log.Timber.d("Setting app to offline mode");
        offlineState.onNext(true);
    }

    public void goOnline() {
        timber.log.Timber.d("Setting app to online mode");
        offlineState.onNext(false);
    }
}
