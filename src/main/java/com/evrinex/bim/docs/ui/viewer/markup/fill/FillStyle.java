/*
 * Fill strengths, each with a rank (1 to 3) and an opacity in 0..1: 0.2, 0.5 and 1.
 */
package com.evrinex.bim.docs.ui.viewer.markup.fill;

import app.util.SelectableItem;

public enum FillStyle implements SelectableItem.Rankable {
  TRANSPARENT(1, 0.2f),
  TRANSLUCENT(2, 0.5f),
  SOLID(3, 1f);

  private final int mIndex;
  private final float mFillOpacity;

  FillStyle(int index, float opacity) {
    mIndex = index;
    mFillOpacity = opacity;
  }

  @Override
  public int rank() {
    return mIndex;
  }

  public float getFillOpacity() {
    return mFillOpacity;
  }

  /**
   * Float.toString gives "0.2", "0.5" and "1.0" for the three styles.
   */
  public String opacityToString() {
    return Float.toString(mFillOpacity);
  }
}
