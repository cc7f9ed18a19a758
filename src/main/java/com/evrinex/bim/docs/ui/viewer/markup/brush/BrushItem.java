package com.evrinex.bim.docs.ui.viewer.markup.brush;

import app.util.SelectableItem;

/**
 * View model for brush list element.
 */
public class BrushItem extends SelectableItem<BrushSize> {
    /**
     * Creates a new brush item for view state.
     *
     * @param item The brush size.
     * @param isSelected Whether or not this brush size is currently selected.
     */
    public BrushItem(BrushSize item, boolean isSelected) {
        // Selection is fixed at creation; the presenter builds a new list whenever the brush size
        // changes.
        super(item, isSelected);
    }
}
