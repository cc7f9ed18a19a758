/*
 * Drives the markup review screen from the shared PhotoReviewPresenter state: view actions set
 * review states, and state changes become view updates. On attach it subscribes to state changes,
 * to a one-time save of the edited image and to a processing flag that toggles the menu, send
 * button and progress view. The flag starts false, which triggers the save; a finished or failed
 * save pushes true, which reveals the controls.
 */
package app.markup.ui;

import app.assignee.AppContextProvider;
import R.BackPressHandler;
import logging.AppLogger;
import app.preview.BitmapPresenter;
import app.ui.popup.PhotoReviewPresenter;
import app.util.AppUtils2;
import app.util.BitmapUtils;

import rx.subjects.BehaviorSubject;

import java.io.File;

import javax.inject.Inject;

public class MarkupPresenter extends BitmapPresenter<MarkupView> implements BackPressHandler {

    /**
     * False means the save is pending and true means it has ended; as a BehaviorSubject, it
     * replays its last value to each new subscriber.
     */
    private BehaviorSubject<Boolean> processingSubject = BehaviorSubject.create(false);

    @Inject
    public MarkupPresenter(AppContextProvider dataManager,
                           PhotoReviewPresenter imageRepository) {

        super(dataManager, imageRepository);
    }

    @Override
    public void attachView(final MarkupView view) {
        super.attachView(view);
        subscribeToModeChanges();
        subscribeToSaveRequests();
        subscribeToProcessing();
    }

    @Override
    public boolean handleBackPress(boolean animated) {
        // Returns false, so the back press is reported as not consumed after the state is set.
        imageSource.setState(PhotoReviewPresenter.ReviewState.CANCELED);
        return false;
    }

    public void onAddMarkupClicked() {
        imageSource.setState(PhotoReviewPresenter.ReviewState.ADD_MARKUP);
    }

    public void onSendPhotoClicked() {
        AppLogger.debug("Send photo clicked");
        imageSource.setState(PhotoReviewPresenter.ReviewState.PRESERVE_EXIF_DATA);
    }

    //////////////////////// private

    private void subscribeToSaveRequests() {
        // Only false passes the filter: the initial false runs saveEditedImage once; after true is
        // pushed, a later attach sees the replayed true and saves nothing.
        attachSubscription(
                processingSubject.distinctUntilChanged()
                        .filter(MarkupPresenter::invert)
                        .map(this::saveEditedImage)
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::signalSaveComplete, this::onSaveFailed)
        );
    }

    private static Boolean invert(Boolean input) {
        return !input;
    }

    private Boolean saveEditedImage(Boolean input) {
        File file = new File(imageSource.getCurrentPath());
        BitmapUtils.saveCompressedBitmap(file);
        imageSource.onFileSaved(file, imageSource.getComment());
        return true;
    }

    private void signalSaveComplete(Boolean input) {
        processingSubject.onNext(true);
    }

    private void onSaveFailed(Throwable error) {
        AppLogger.debug("Saving edited image failed: %s", error);
        // A failed save also ends processing, so the controls reappear either way.
        processingSubject.onNext(true);
    }

    private void subscribeToProcessing() {
        attachSubscription(
                processingSubject.distinctUntilChanged()
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::renderProcessing)
        );
    }

    private void renderProcessing(Boolean processing) {
        if (!isViewAttached()) {
            return;
        }
        // With true, the markup item and send button show and the progress view hides; with false
        // it is the reverse.
        getMvpView().setMarkupMenuVisible(processing);
        getMvpView().setSendEnabled(processing);
        getMvpView().setProgressVisible(!processing);
    }

    private void subscribeToModeChanges() {
        attachSubscription(
                imageSource.stateObservable()
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::onModeChanged)
        );
    }

    private void onModeChanged(final PhotoReviewPresenter.ReviewState state) {
        if (!isViewAttached()) {
            return;
        }
        switch (state) {
            case ADD_MARKUP:
                getMvpView().setMarkupMode(true);
                break;
            case REVIEW:
            case SAVED:
                getMvpView().setMarkupMode(false);
                break;
            case PRESERVE_EXIF_DATA:
                shareImageFile();
                // After the creation date is written, the state moves on; FINISHED_SUCCESSFULLY,
                // like CANCELED, falls to the default branch here and is only logged.
                imageSource.setState(PhotoReviewPresenter.ReviewState.FINISHED_SUCCESSFULLY);
                break;
            default:
                AppLogger.debug("Missing implementation for newly added mode %s", state);
                break;
        }
    }

    private void shareImageFile() {
        String path = imageSource.getCurrentPath();
        // Without a current path there is no file to stamp, so this step is skipped.
        if (path != null) {
            AppUtils2.saveCreationDate(new File(path), imageSource.getExifData());
        }
    }
}
