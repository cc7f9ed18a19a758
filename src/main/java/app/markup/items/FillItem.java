/*
 * Exposes a MarkupSettings as the fill entry of the markup list and reads fill opacity and color
 * straight from the wrapped settings. Its order is the FILL id, 400, so SortableItem puts it after
 * the tool, text and line items.
 */
package app.markup.items;

import app.util.SelectableItem;

import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillStyle;

/**
 * Fill Item
 */

public class FillItem extends SelectableItem<MarkupSettings> implements MarkupItem {

    public FillItem(MarkupSettings item, boolean selected) {
        super(item, selected);
    }

    @Override
    public Integer getOrder() {
        return getType().getId();
    }

    @Override
    public MarkupItemType getType() {
        return MarkupItemType.FILL;
    }

    public FillStyle getFillOpacity() {
        return getItem().getFillOpacity();
    }

    /**
     * The markup color of this item
     */
    public MarkupColor getColorPalette() {
        return getItem().getColorPalette();
    }

}
