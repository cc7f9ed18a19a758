/*
 * Pairs a MarkupTextSize with whether it is the current choice, for one tile of the size picker.
 */
package com.evrinex.bim.docs.ui.viewer.markup.textsize;

import app.util.SelectableItem;

public class MarkupTextSizeItem extends SelectableItem<MarkupTextSize> {


    public MarkupTextSizeItem(MarkupTextSize item, boolean isSelected) {
        super(item, isSelected);
    }

}
