/*
 * Feeds the sheet list screen from the viewer state and the offline record repository. attachView
 * subscribes to the selected file; each emission that arrives while a view is attached reloads the
 * sheet list for the state's current file and resubscribes to the selected sheet, pushing both to
 * the view. openSheet runs SheetLoader.createLoadObservable and shows an offline error when it
 * yields false or fails. Each long-lived subscription is unsubscribed before it is replaced, so at
 * most one of each kind runs at a time.
 */
package app.sheets;

import R.BasePresenter;
import app.di7.ViewerAnalyticsTracker;
import errors.ErrorCode;
import app.state.ViewerState;
import app.sync.OfflineRecordRepository;
import app.util.AppUtils2;

import logging.Logger;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;

import java.util.List;

import rx.Subscription;

public class SheetsPresenter extends BasePresenter<SheetsView> {
    private final OfflineRecordRepository repository;
    private final ViewerState store;
    private final SheetLoader sheetLoader;
    private final ViewerAnalyticsTracker analytics;
    private Subscription selectionSubscription;
    private Subscription sheetsSubscription;
    private Subscription availabilitySubscription;

    public SheetsPresenter(OfflineRecordRepository repository, ViewerState store,
            SheetLoader sheetLoader, ViewerAnalyticsTracker analytics) {
        this.repository = repository;
        this.store = store;
        this.sheetLoader = sheetLoader;
        this.analytics = analytics;
    }

    /**
     * Filter that ignores the file and lets emissions through only while a view is attached.
     */
    private Boolean checkViewAttached(FileEntity item) {
        return isViewAttached();
    }

    private void reloadSheets(FileEntity item) {
        loadSheets();
        subscribeSelection();
    }

    private void onSheetSelected(SheetEntity sheet) {
        // A null sheet leaves the current highlight untouched.
        if (isViewAttached() && sheet != null) {
            getMvpView().setSelectedGuid(sheet.guid());
        }
    }

    private void onSheetsLoaded(List<SheetEntity> sheets) {
        if (isViewAttached()) {
            getMvpView().showSheets(sheets);
        }
    }

    private static void logLoadError(Throwable e) {
        Logger.logError(e, "Error loading sheets");
    }

    /**
     * SheetLoader yields false when viewables are not synced and no network is available; the
     * sheet is then not loaded and the user is asked to try again.
     */
    private void onOfflineStatus(Boolean isAvailable) {
        if (!isAvailable && isViewAttached()) {
            getMvpView().handleResult(ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
        }
    }

    private void onOfflineStatusError(Throwable e) {
        Logger.logError(e, "Couldn't get offline data availability. assuming data not available");
        if (isViewAttached()) {
            getMvpView().handleResult(ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
        }
    }

    private void subscribeOfflineStatus() {
        AppUtils2.unsubscribeQuietly(availabilitySubscription);
        attachSubscription(
                availabilitySubscription = store.getSelectedFile()
                        .compose(AppUtils2.getIoMainTransformer())
                        .filter(this::checkViewAttached)
                        .subscribe(this::reloadSheets));
    }

    private void subscribeSelection() {
        AppUtils2.unsubscribeQuietly(selectionSubscription);

        attachSubscription(
                selectionSubscription = store.observeSheet().
                                                      compose(AppUtils2.getIoMainTransformer()).subscribe(this::onSheetSelected));
    }

    @Override
    public void attachView(SheetsView mvpView) {
        super.attachView(mvpView);
        subscribeOfflineStatus();
    }

    private void loadSheets() {
        AppUtils2.unsubscribeQuietly(sheetsSubscription);

        attachSubscription(
                sheetsSubscription = repository.getSheets(store.getFile())
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::onSheetsLoaded, SheetsPresenter::logLoadError));
    }

    public void openSheet(SheetEntity item) {
        analytics.onViewerResumed();
        sheetLoader.createLoadObservable(item)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onOfflineStatus, this::onOfflineStatusError);
    }
}
