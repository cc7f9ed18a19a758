/*
 * Exposes a MarkupSettings as the line entry of the markup list and reads brush size and color
 * from the wrapped settings. Its order is the LINE id, 300, so SortableItem places it after tool
 * and text items and before the fill item.
 */
package app.markup.items;

import app.util.SelectableItem;

import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSize;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;

/**
 * Line Item
 */

public class LineItem extends SelectableItem<MarkupSettings> implements MarkupItem {

    public LineItem(MarkupSettings item, boolean selected) {
        super(item, selected);
    }

    @Override
    public Integer getOrder() {
        return getType().getId();
    }

    @Override
    public MarkupItemType getType() {
        return MarkupItemType.LINE;
    }

    /**
     * Brush size of this line Item
     */
    public BrushSize getBrushSize() {
        return getItem().getBrushSize();
    }

    /**
     * The markup color of this item
     */
    public MarkupColor getColorPalette() {
        return getItem().getColorPalette();
    }

}
