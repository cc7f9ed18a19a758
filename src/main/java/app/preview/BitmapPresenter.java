/*
 * Decodes each image path emitted by the photo review presenter into a bitmap and hands it to the
 * attached view. The subscription starts when a view attaches, and decoding happens in the map
 * step, upstream of getIoMainTransformer. deliverBitmap drops any bitmap that arrives after the
 * view has detached, so a late decode never reaches a view that is gone.
 */
package app.preview;

import R.BasePresenter;

import app.image.BitmapDecoder;

import android.graphics.Bitmap;

import app.assignee.AppContextProvider;

import app.ui.popup.PhotoReviewPresenter;

import app.util.AppUtils2;

public class BitmapPresenter<T extends BitmapView> extends BasePresenter<T> {

    private final AppContextProvider storage;
    protected final PhotoReviewPresenter imageSource;

    public BitmapPresenter(AppContextProvider storage, PhotoReviewPresenter imageSource) {
        this.storage = storage;
        this.imageSource = imageSource;
    }

    @Override
    public void attachView(T view) {
        super.attachView(view);

        // Decode every emitted image path and hand the bitmap to the view
        attachSubscription(imageSource.pathObservable()
                .map(this::decodeBitmap)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::deliverBitmap));
    }

    private Bitmap decodeBitmap(String path) {
        return BitmapDecoder.decode(path, storage.getContext());
    }

    private void deliverBitmap(Bitmap bitmap) {
        if (isViewAttached()) {
            getMvpView().showBitmap(bitmap);
        }
    }

}
