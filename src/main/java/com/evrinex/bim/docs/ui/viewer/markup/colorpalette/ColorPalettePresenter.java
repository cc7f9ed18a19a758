/*
 * Builds the color palette list from the shared MarkupState and writes picked colors back into it.
 * attachView draws once from the current submenu and tool, then subscribes to the color and
 * submenu streams so that later changes rebuild the list. The submenu (line, fill or text) decides
 * which color is selected and whether TRANSPARENT is offered.
 */
package com.evrinex.bim.docs.ui.viewer.markup.colorpalette;

import R.BasePresenter;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState.SubMenu;
import com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupDrawingTool;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils2;

import rx.Observable;

public class ColorPalettePresenter extends BasePresenter<ColorPaletteView> {

  private final MarkupState mViewerMarkupState;

  public ColorPalettePresenter(MarkupState markupState) {
    mViewerMarkupState = markupState;
  }

  private void updateColors(Pair<SubMenu, MarkupDrawingTool> pair) {
    if (isViewAttached()) {
      SubMenu subMenu = pair.first;
      MarkupDrawingTool markupMode = pair.second;

      MarkupColor currentColor;
      boolean showTransparent = true;
      // Example: LINE with tool TEXT keeps TRANSPARENT, giving all eleven colors with the line
      // color selected. LINE with any other tool, and TEXT, give ten. The default case leaves
      // currentColor null, so no item is selected and TRANSPARENT is left out.
      switch (subMenu) {
        case LINE:
          currentColor = mViewerMarkupState.getLineColor();
          showTransparent = markupMode.equals(MarkupDrawingTool.TEXT);
          break;
        case FILL:
          currentColor = mViewerMarkupState.getFillColor();
          break;
        case TEXT:
          currentColor = mViewerMarkupState.getTextColor();
          showTransparent = false;
          break;
        default:
          currentColor = null;
          showTransparent = false;
      }

      List<ColorPaletteItem> colorItems = new ArrayList<>();
      // Items follow enum declaration order, and an item is selected only when it equals the
      // active submenu's color.
      for (MarkupColor markupColor : MarkupColor.values()) {
        if (!showTransparent && markupColor.equals(MarkupColor.TRANSPARENT)) {
          continue;
        }
        colorItems.add(new ColorPaletteItem(markupColor, markupColor.equals(currentColor)));
      }

      getMvpView().setItems(colorItems);
    }
  }

  /**
   * The color arguments are ignored; they only make each color change produce an emission, and
   * updateColors re-reads the colors from state. The tool is read at emission time.
   */
  private Pair combineState(MarkupColor textColor, MarkupColor fillColor, MarkupColor lineColor,
      MarkupColor repeatedTextColor, SubMenu subMenu) {
    return new Pair<>(subMenu, mViewerMarkupState.getTool());
  }

  private void subscribeState() {
    // The first combined emission is skipped because attachView has just drawn from the same
    // state.
    attachSubscription(Observable.combineLatest(
            mViewerMarkupState.observeTextColor(),
            mViewerMarkupState.observeFillColor(),
            mViewerMarkupState.observeLineColors(),
            mViewerMarkupState.observeTextColor(),
            mViewerMarkupState.observeSubMenu(),
            this::combineState)
        .skip(1)
        .compose(AppUtils2.getIoMainTransformer())
        .subscribe(this::updateColors));
  }

  @Override
  public void attachView(ColorPaletteView view) {
    super.attachView(view);

    // Drawing before subscribing hands the adapter its items within attachView itself.
    updateColors(new Pair<>(mViewerMarkupState.getCurrentSubMenu(), mViewerMarkupState.getTool()));

    subscribeState();
  }

  public void applyColor(MarkupColor item) {
    SubMenu subMenu = mViewerMarkupState.getCurrentSubMenu();
    // Only LINE, FILL and TEXT change state; any other submenu leaves all colors unchanged.
    switch (subMenu) {
      case LINE:
        mViewerMarkupState.setLineColor(item);
        break;
      case FILL:
        mViewerMarkupState.setFillColor(item);
        break;
      case TEXT:
        mViewerMarkupState.setTextColor(item);
        break;
    }
  }
}
