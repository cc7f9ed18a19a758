/*
 * Wraps a FillStyle together with the fill color to draw it in and its selected flag, adding value
 * equality over all three.
 */
package com.evrinex.bim.docs.ui.viewer.markup.fill;

import java.util.Objects;

import app.util.SelectableItem;

import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;

public class FillItem extends SelectableItem<FillStyle> {
  private final MarkupColor mMarkupColor;

  public FillItem(
      FillStyle fillStyle,
      MarkupColor markupColor,
      boolean isSelected
  ) {
    super(fillStyle, isSelected);

    mMarkupColor = markupColor;
  }

  @Override
  public boolean equals(Object o) {
    // Items are equal only when the style, the selected flag and the color all match, so a new
    // fill color alone makes every item differ from the previous list. The instanceof check
    // already rejects null.
    if (o != null && o instanceof FillItem) {
      FillStyle fillStyle = getItem();
      FillItem casted = (FillItem) o;
      return Objects.equals(fillStyle, casted.getItem()) &&
          Boolean.valueOf(isSelected()).equals(casted.isSelected()) &&
          Objects.equals(getMarkupColor(), casted.getMarkupColor());
    }

    return false;
  }

  public MarkupColor getMarkupColor() {
    return mMarkupColor;
  }

  @Override
  public int hashCode() {
    // XOR of the three hash codes, with null parts counting as 0; it uses the same fields equals
    // compares, so equal items hash alike.
    int typeCode = getItem() == null ? 0 : getItem().hashCode();
    int markupColorCode = mMarkupColor == null ? 0 : mMarkupColor.hashCode();
    return typeCode
        ^ markupColorCode
        ^ Boolean.valueOf(isSelected()).hashCode();
  }
}
