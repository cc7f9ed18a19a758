package com.evrinex.bim.docs.ui.viewer.markup.textsize;

import androidx.annotation.DimenRes;

import app.util.SelectableItem;

import app.res.DimenResources;

/**
 * Each index equals the constant's declaration position, 0 to 3, and rank() returns it. The 3D
 * size is 10 above the 2D size for SMALL and 5 above for the others.
 */
public enum MarkupTextSize implements SelectableItem.Rankable {

    SMALL(0,                       // index
            DimenResources.markup_text_size_small,           // size
            10,          // 2D font size
            20          // 3D font size
    ),
    MEDIUM(1,                      // index
            DimenResources.markup_text_size_medium,          // size
            20,         // 2D font size
            25          // 3D font size
    ),
    LARGE(2,                       // index
            DimenResources.markup_text_size_large,           // size
            30,         // 2D font size
            35          // 3D font size
    ),
    X_LARGE(3,                         // index
            DimenResources.markup_text_size_x_large,         // size
            40,         // 2D font size
            45          // 3D font size
    );

    /**
     * The index doubles as the rank used for ordering selectable items.
     */
    private final int mIndex;
    @DimenRes
    private final int mSizeDimenRes;
    private int mFontSize2D;
    private int mFontSize3D;

    MarkupTextSize(int index,
                   @DimenRes int sizeDimenRes,
                   int fontSize2D,
                   int fontSize3D) {
        mIndex = index;
        mSizeDimenRes = sizeDimenRes;
        mFontSize2D = fontSize2D;
        mFontSize3D = fontSize3D;
    }

    @Override
    public int rank() {
        return mIndex;
    }

    public int getFontSize3D(boolean in3D) {
        return in3D ? mFontSize3D : mFontSize2D;
    }

    /**
     * The adapter uses this dimension to size each size preview.
     */
    @DimenRes
    public int getSizeDimenRes() {
        return mSizeDimenRes;
    }
}
