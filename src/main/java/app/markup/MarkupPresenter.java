/*
 * Presenter behind the markup screen that drives the review state of the inherited imageSource.
 * Discard, a failed save and a back press with no unsaved strokes all return that state to REVIEW.
 * saveMarkup writes the edited bitmap over the file at the current photo path, moving the state
 * through SAVING to SAVED, with threading set by AppUtils2's transformer.
 */
package app.markup;

import android.graphics.Bitmap;

import java.io.File;

import app.assignee.AppContextProvider;
import app.preview.BitmapPresenter;
import app.ui.popup.PhotoReviewPresenter;
import app.util.AppUtils2;

import R.BackPressHandler;

import rx.Observable;

public class MarkupPresenter extends BitmapPresenter<MarkupView> implements BackPressHandler {

    public MarkupPresenter(AppContextProvider api, PhotoReviewPresenter model) {
        super(api, model);
    }


    public void onDiscardRequested() {
        enterReviewMode();
    }

    private void enterReviewMode() {
        imageSource.setState(PhotoReviewPresenter.ReviewState.REVIEW);
    }

    public void saveMarkup(Bitmap bitmap) {

        Observable.just(bitmap)
            .map(this::saveBitmap)
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe(MarkupPresenter::logSaved, this::onSaveFailed);
    }

    private void onSaveFailed(Throwable throwable) {
        timber.log.Timber.e(throwable, "Bitmap save failed");
        enterReviewMode();
    }

    private Bitmap saveBitmap(Bitmap bitmap) {

        // The path is read before the state changes, and the JPEG replaces any file already at
        // that path; the current comment is passed along with the saved file.
        final String photoPath = imageSource.getCurrentPath();

        imageSource.setState(PhotoReviewPresenter.ReviewState.SAVING);

        // Save as file on local storage
        File file = new File(photoPath);
        AppUtils2.saveBitmapAsJpeg(file, bitmap);
        imageSource.onFileSaved(file, imageSource.getComment());
        // SAVED is set only after the write and onFileSaved. If saveBitmapAsJpeg throws, the error
        // handler returns the state to REVIEW.
        imageSource.setState(PhotoReviewPresenter.ReviewState.SAVED);

        return bitmap;
    }

    private static void logSaved(Bitmap bitmap) {
        timber.log.Timber.d("Bitmap saved");
    }

    @Override
    public boolean handleBackPress(boolean finishRequested) {
        // With no view attached the press does nothing, yet it is still consumed below.
        if (isViewAttached()) {
            if (getMvpView().isDirty()) {
                getMvpView().showDiscardDialog();
            } else {
                enterReviewMode();
            }
        }

        // always consume
        return true;
    }

}
