/*
 * Turns the current markup text size into a list of all sizes with the current one flagged, and
 * sends the user's picks to the shared MarkupState.
 */
package com.evrinex.bim.docs.ui.viewer.markup.textsize;

import R.BasePresenter;

import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;

import java.util.ArrayList;

import app.util.AppUtils2;

public class MarkupTextSizePresenter extends BasePresenter<MarkupTextSizeView> {

    private final MarkupState mViewerMarkupState;

    public MarkupTextSizePresenter(MarkupState viewerMarkupState) {
        mViewerMarkupState = viewerMarkupState;
    }

    @Override
    public void attachView(MarkupTextSizeView mvpView) {
        super.attachView(mvpView);
        // Pushes the current value at once, then subscribes for later changes.
        pushSizes(mViewerMarkupState.getTextSize());
        subscribeToTextSize();
    }

    private void pushSizes(MarkupTextSize currentSize) {
        if (isViewAttached()) {
            ArrayList<MarkupTextSizeItem> items = new ArrayList<>();
            for (MarkupTextSize size : MarkupTextSize.values()) {
                // Every enum value is listed in declaration order; only the one equal to
                // currentSize is marked selected, and none is if it is null.
                items.add(new MarkupTextSizeItem(size, size.equals(currentSize)));
            }
            getMvpView().showItems(items);
        }
    }

    private void subscribeToTextSize() {
        // skip(1) ignores the first value the stream emits, since the current size was already
        // pushed just above; later values reach pushSizes through the IO-to-main transformer.
        attachSubscription(mViewerMarkupState.observeTextSize()
                .skip(1)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::pushSizes));
    }

    public void onSizeSelected(MarkupTextSize size) {
        // The view updates only when the observed text size emits the new value.
        mViewerMarkupState.setTextSize(size);
    }

}
