/*
 * View side of BitmapPresenter, which receives each decoded bitmap to display.
 */
package app.preview;

import R.MvpView;

import android.graphics.Bitmap;

public interface BitmapView extends MvpView {
    void showBitmap(Bitmap bitmap);
}
