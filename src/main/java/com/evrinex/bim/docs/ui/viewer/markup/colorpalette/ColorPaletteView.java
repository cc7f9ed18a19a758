/*
 * View contract for the palette: the presenter hands it the full list of color items to display.
 */
package com.evrinex.bim.docs.ui.viewer.markup.colorpalette;

import R.MvpView;

import java.util.List;

public interface ColorPaletteView extends MvpView {
  void setItems(List<ColorPaletteItem> items);
}
