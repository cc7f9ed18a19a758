/*
 * Builds the brush list from every BrushSize, marking the one equal to MarkupState's current size,
 * on attach and again after each change. Picking a size only writes the state, and the list is
 * rebuilt when that change is emitted.
 */
package com.evrinex.bim.docs.ui.viewer.markup.brush;

import R.BasePresenter;

import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;

import java.util.ArrayList;

import app.util.AppUtils2;

public class BrushPresenter extends BasePresenter<BrushView> {
    private final MarkupState mViewerMarkupState;

    public BrushPresenter(MarkupState viewerMarkupState) {
        mViewerMarkupState = viewerMarkupState;
    }

    private void updateItems() {
        // Does nothing when no view is attached.
        if (isViewAttached()) {
            ArrayList<BrushItem> items = new ArrayList<>();
            for (BrushSize brushSize : BrushSize.values()) {
                boolean isSelected = brushSize.equals(mViewerMarkupState.getBrushSize());
                items.add(new BrushItem(brushSize, isSelected));
            }
            getMvpView().showItems(items);
        }
    }

    private void onBrushSizeChanged(BrushSize brushSize) {
        updateItems();
    }

    private void subscribeToBrushSize() {
        attachSubscription(
                mViewerMarkupState.observeBrushSize()
                        .skip(1)
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::onBrushSizeChanged)
        );
    }

    @Override
    public void attachView(BrushView mvpView) {
        super.attachView(mvpView);
        updateItems();
        subscribeToBrushSize();
    }

    public void selectBrushSize(BrushSize brushSize) {
        mViewerMarkupState.setBrushSize(brushSize);
    }
}
