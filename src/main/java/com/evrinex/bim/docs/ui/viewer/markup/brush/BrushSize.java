/*
 * Each size carries a rank, a dimension resource for the circle drawn in the size picker, and
 * stroke widths for 2D and 3D.
 */
package com.evrinex.bim.docs.ui.viewer.markup.brush;

import androidx.annotation.DimenRes;

import app.res.Dimens;
import app.util.SelectableItem;

/**
 * Possible stroke size of View Markups.
 */
public enum BrushSize implements SelectableItem.Rankable {
    SMALL(0, Dimens.viewer_markup_brush_size_small, 2, 2),
    MEDIUM(1, Dimens.viewer_markup_brush_size_medium, 10, 8),
    LARGE(2, Dimens.viewer_markup_brush_size_large, 30, 20),
    X_LARGE(3, Dimens.viewer_markup_brush_size_x_large, 60, 30);

    private final int mIndex;
    @DimenRes private final int mSizeDimenRes;
    private int mStrokeWidth2D;
    private int mStrokeWidth3D;

    BrushSize(int index, @DimenRes int dimenRes, int strokeWidth2D, int strokeWidth3D) {
        mIndex = index;
        mSizeDimenRes = dimenRes;
        mStrokeWidth2D = strokeWidth2D;
        mStrokeWidth3D = strokeWidth3D;
    }

    @Override
    public int rank() {
        return mIndex;
    }

    @DimenRes public int getSizeDimenRes() {
        return mSizeDimenRes;
    }

    /**
     * Picks the width for the drawing mode; LARGE gives 20 in 3D and 30 in 2D.
     */
    public int getStrokeWidth(boolean is3DMode) {
        return is3DMode ? mStrokeWidth3D : mStrokeWidth2D;
    }
}
