/*
 * Packs nine values emitted together into one Tuple10, casting each argument to its markup type
 * and keeping the argument order as the tuple order. MarkupToolsPresenter passes it as the
 * combining function of combineLatest, so each argument position must match the order of the
 * streams listed there, or the cast fails with a ClassCastException.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

import app.function.NineArgFunction;
import app.util.Tuple10;

import com.evrinex.bim.docs.ui.viewer.markup.MarkupState.MarkupMode;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState.SubMenu;
import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSize;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillStyle;
import com.evrinex.bim.docs.ui.viewer.markup.textsize.MarkupTextSize;

public final class MarkupStateCombiner implements NineArgFunction {
  @Override
  public final Object apply(Object object, Object object2, Object object3, Object object4, Object object5, Object object6, Object object7, Object object8, Object object9) {
    MarkupMode markupState = (MarkupMode)object;
    MarkupDrawingTool currentTool = (MarkupDrawingTool)object2;
    MarkupColor brushColor = (MarkupColor)object3;
    BrushSize brushSize = (BrushSize)object4;
    MarkupTextSize textSize = (MarkupTextSize)object5;
    FillStyle fillStyle = (FillStyle)object6;
    SubMenu subMenu = (SubMenu)object7;
    MarkupColor fillColor = (MarkupColor)object8;
    MarkupColor textColor = (MarkupColor)object9;
    // The presenter reads slots by position (first, fourth through ninth), so reordering these
    // arguments changes which value it sees.
    return new Tuple10<>(markupState, currentTool, brushColor, brushSize, textSize, fillStyle, subMenu, fillColor, textColor);
  }
}
