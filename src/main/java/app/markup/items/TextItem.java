/*
 * Exposes a MarkupSettings as the text entry and reads color and text size from the wrapped
 * settings. Its order is the TEXT id, 200, which sits between the tool items and the line item in
 * a sorted list.
 */
package app.markup.items;

import app.util.SelectableItem;

import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;
import com.evrinex.bim.docs.ui.viewer.markup.textsize.MarkupTextSize;

/**
 * Text Item
 */

public class TextItem extends SelectableItem<MarkupSettings> implements MarkupItem {

    public TextItem(MarkupSettings item, boolean selected) {
        super(item, selected);
    }

    @Override
    public Integer getOrder() {
        return getType().getId();
    }

    @Override
    public MarkupItemType getType() {
        return MarkupItemType.TEXT;
    }

    public MarkupColor getColorPalette() {
        return getItem().getColorPalette();
    }

    /**
     * Text size of this text Item
     */
    public MarkupTextSize getTextSize() {
        return getItem().getTextSize();
    }

}
