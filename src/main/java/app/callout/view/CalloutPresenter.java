/*
 * Decides when the callout panel shows progress instead of the open button, and routes an opened
 * callout to the viewer state. attachView subscribes by callout type. File callouts combine sync
 * state with connectivity and reload the synced file, link callouts follow connectivity alone, and
 * sheet callouts only store the sheet. openCallout reads the current connectivity and posts an
 * OPEN selection to the router when the type's conditions hold.
 */
package app.callout.view;

import app.sync.OfflineRecordRepository;

import app.state.ConnectivityMonitor;
import app.state.ViewerState;

import R.BasePresenter;

import logging.Logger;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.callout.CalloutType;
import com.evrinex.bim.docs.data.model.callout.CalloutWrapperEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;

import rx.Observable;

import app.util.AppUtils2;
/**
 * Presenter that handles all the presentation logic for the floating panel.
 */
public class CalloutPresenter extends BasePresenter<CalloutView> {

    /** File repository layer instance. */
    private OfflineRecordRepository fileRepository;

    /** Holds current callout and sheet entities. */
    private CalloutWrapperEntity callout;
    /**
     * Set only for sheet callouts when the view attaches; openCallout wraps it in a new sheet
     * selection.
     */
    private SheetEntity calloutSheet;

    /** Holds downloaded file. Initially it is null. */
    private FileEntity calloutFile;

    /** Routes navigation. */
    private ViewerState router;

    private ConnectivityMonitor connectivityMonitor;

    // region Constructor

    public CalloutPresenter(
            ViewerState router,
            ConnectivityMonitor connectivityMonitor,
            OfflineRecordRepository fileRepository) {
        this.router = router;
        this.connectivityMonitor = connectivityMonitor;
        this.fileRepository = fileRepository;
    }
    // endregion

    private static Boolean shouldShowFile(Boolean synced, Boolean offline) {
        // Example: synced false and offline true gives false, and onFileLoaded then shows
        // progress; every other pair gives true.
        return synced || !offline;
    }

    private static Pair<Boolean, FileEntity> pairWithFlag(Boolean flag, FileEntity entity) {
        return new Pair<>(flag, entity);
    }

    /**
     * Loads the synced copy of the current calloutFile and tags it with the combined flag, so
     * onFileLoaded gets both at once. The field is read on each call, so a file stored by an
     * earlier result is the one asked for next.
     */
    private Observable<Pair<Boolean, FileEntity>> loadFileForFlag(Boolean flag) {
        return fileRepository.getSyncedFile(calloutFile)
                .map(f -> pairWithFlag(flag, f));
    }

    private void onFileLoaded(Pair<Boolean, FileEntity> result) {
        boolean synced = result.first;
        FileEntity file = result.second;
        // Results can arrive after detachView, so nothing is touched unless a view is attached.
        if (isViewAttached()) {
            // A null result keeps the previous file rather than clearing it.
            if (file != null) {
                calloutFile = file;
            }
            getMvpView().setProgressVisible(!synced);
        }
    }

    private void onAccessChanged(Boolean offline) {
        if (isViewAttached()) {
            getMvpView().setProgressVisible(offline);
        }
    }

    /** Subscribe for FileEntity changes. */
    private void subscribeToCallout() {
        // initiate subscription based on callout type
        CalloutType type = callout.calloutType();
        switch (type) {
            case CALLOUT_TYPE_SHEET:
                calloutSheet = callout.calloutSheetEntity();
                break;
            case CALLOUT_TYPE_FILE:
                calloutFile = callout.calloutEntity();
                String urn = calloutFile != null ? calloutFile.urn() : "";
                // combineLatest emits once both streams have a value, then on each change.
                // distinctUntilChanged drops repeated values so the same state does not reload the
                // file, and switchMap abandons an unfinished load when the state changes again.
                attachSubscription(
                        Observable.<Boolean, Boolean, Boolean>combineLatest(
                                        fileRepository.isOfflineRecordSynced(urn).distinctUntilChanged(),
                                        connectivityMonitor.offlineStream().distinctUntilChanged(),
                                        CalloutPresenter::shouldShowFile)
                                .switchMap(this::loadFileForFlag)
                                .compose(AppUtils2.getIoMainTransformer())
                                .subscribe(this::onFileLoaded));
                break;
            case CALLOUT_TYPE_LINK:
                attachSubscription(connectivityMonitor
                        .offlineStream()
                        .distinctUntilChanged()
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::onAccessChanged));
                break;
            default:
                Logger.e("Callout type not implemented %s", type);
                break;
        }
    }

    @Override
    public void attachView(CalloutView view) {
        // super.attachView runs first so isViewAttached is already true when the first results
        // arrive; every attach subscribes again.
        super.attachView(view);
        subscribeToCallout();
    }

    // region Interaction methods

    /** Open callout. */
    public void openCallout() {
        // toBlocking().first() waits on the calling thread until the offline stream emits a value.
        boolean offlineMode = connectivityMonitor.offlineStream().toBlocking().first();
        String link = callout.calloutUrl();

        switch (callout.calloutType()) {
            case CALLOUT_TYPE_SHEET:
                router.setCalloutSelection(
                        ViewerState.SelectionSource.OPEN,
                        CalloutWrapperEntity.create(
                                CalloutType.CALLOUT_TYPE_SHEET, calloutSheet));
                break;

            case CALLOUT_TYPE_FILE:
                // Files open when online, or when offline only if marked downloaded; otherwise the
                // tap does nothing. calloutFile may by now be the synced copy.
                if (!offlineMode || AppUtils2.isTrue(calloutFile.isDownloaded())) {
                    router.setCalloutSelection(
                            ViewerState.SelectionSource.OPEN,
                            CalloutWrapperEntity.create(
                                    CalloutType.CALLOUT_TYPE_FILE, calloutFile));
                }
                break;

            case CALLOUT_TYPE_LINK:
                // Links need both a connection and a non-empty URL; the original wrapper is passed
                // on unchanged.
                if (!offlineMode && !AppUtils2.isNullOrEmpty(link)) {
                    router.setCalloutSelection(ViewerState.SelectionSource.OPEN, callout);
                }
                break;

            default:
                Logger.e("Error in callout click %s", callout);
        }
    }
    // endregion

    public void setCallout(CalloutWrapperEntity callout) {
        // Must be called before attachView, which reads this callout to choose its subscriptions.
        this.callout = callout;
    }
}
