/*
 * Pairs a MarkupColor with its selected flag; getColor returns the color wrapped by
 * SelectableItem.
 */
package com.evrinex.bim.docs.ui.viewer.markup.colorpalette;

import app.util.SelectableItem;

public class ColorPaletteItem extends SelectableItem<MarkupColor> {
  public ColorPaletteItem(MarkupColor markupColor, boolean isSelected) {
    super(markupColor, isSelected);
  }

  public MarkupColor getColor() {
    return getItem();
  }
}
