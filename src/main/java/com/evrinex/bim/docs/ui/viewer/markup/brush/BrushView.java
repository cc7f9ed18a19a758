package com.evrinex.bim.docs.ui.viewer.markup.brush;

import R.MvpView;

import java.util.List;

/**
 * View interface for brush.
 */
public interface BrushView extends MvpView {
    /**
     * Allows presenter to display a new set of brushes.
     */
    void showItems(List<BrushItem> items);
}
