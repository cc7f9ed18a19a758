/*
 * Builds the markup toolbar's items from MarkupState and turns toolbar taps into state changes. On
 * attachView it combines nine state streams into one Tuple10 through MarkupStateCombiner,
 * throttles and dedups the result, and on each emission rebuilds a sorted item list for the view's
 * setItems. The list holds either the selected tool followed by its line, fill and text setting
 * entries, or every tool flagged for the list. The select methods only write to MarkupState, and
 * the toolbar changes when that state comes back through the subscription.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

import R.BasePresenter;

import styletype.MarkupStyleType;
import app.markup.items.FillItem;
import app.markup.items.LineItem;
import app.markup.items.MarkupItem;
import app.markup.items.MarkupSettings;
import app.markup.items.SingleToolItem;
import app.markup.items.SortableItem;
import app.markup.items.TextItem;
import app.markup.items.ToolItem;

import app.util.AppUtils2;
import app.util.Tuple10;

import logging.Logger;

import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState.MarkupMode;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState.SubMenu;
import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSize;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillStyle;
import com.evrinex.bim.docs.ui.viewer.markup.textsize.MarkupTextSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class MarkupToolsPresenter extends BasePresenter<MarkupToolsView> {

    /**
     * The source of every stream the toolbar observes and the target of every select call.
     */
    private final MarkupState mViewerMarkupState;

    public MarkupToolsPresenter(MarkupState markupState) {
        mViewerMarkupState = markupState;
    }

    @Override
    public void attachView(final MarkupToolsView view) {
        super.attachView(view);
        // Each attach starts a new subscription and registers it through attachSubscription.
        subscribeState();
    }

    private void subscribeState() {
        // combineLatest emits nothing until every stream has emitted, then emits again on each
        // change. observeTool and observeLineColors are not deduplicated here, unlike the others.
        // The raw cast fits MarkupStateCombiner's result to the typed Tuple10, whose tenth slot is
        // never read.
        Observable<Tuple10<MarkupMode, MarkupDrawingTool, MarkupColor, BrushSize, MarkupTextSize, FillStyle, SubMenu, MarkupColor, MarkupColor, Object>>
                state = (Observable) Observable.combineLatest(mViewerMarkupState.observeState().distinctUntilChanged(), mViewerMarkupState.observeTool(),
                mViewerMarkupState.observeLineColors(), mViewerMarkupState.observeBrushSize().distinctUntilChanged(), mViewerMarkupState.observeTextSize().distinctUntilChanged(),
                mViewerMarkupState.observeFillOpacity().distinctUntilChanged(), mViewerMarkupState.observeSubMenu().distinctUntilChanged(), mViewerMarkupState.observeFillColor().distinctUntilChanged(),
                mViewerMarkupState.observeTextColor().distinctUntilChanged(), new MarkupStateCombiner());

        // throttleLast keeps only the latest tuple in each 50 ms window, so a burst such as
        // selectSingleTool setting the tool and then the mode gives one rebuild.
        // distinctUntilChanged then drops a tuple equal to the one before it by Tuple10 equality.
        attachSubscription(state.throttleLast(50L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged().compose(AppUtils2.getIoMainTransformer())
                .subscribe(updateMode -> onStateChanged(updateMode)));
    }

    private void onStateChanged(Tuple10<MarkupMode, MarkupDrawingTool, MarkupColor, BrushSize, MarkupTextSize, FillStyle, SubMenu, MarkupColor, MarkupColor, Object> valuesTuple) {
        MarkupMode state = valuesTuple.first;
        // The tool and the line color come from MarkupState's current values, not from the tuple's
        // second and third slots.
        MarkupDrawingTool selectedTool = mViewerMarkupState.getTool();
        MarkupColor activeColor = mViewerMarkupState.getLineColor();
        BrushSize brushSize = valuesTuple.fourth;
        MarkupTextSize textSize = valuesTuple.fifth;
        FillStyle activeStyle = valuesTuple.sixth;
        SubMenu subMenu = valuesTuple.seventh;
        MarkupColor activeFillColor = valuesTuple.eighth;
        MarkupColor activeTextColor = valuesTuple.ninth;
        updateToolbar(state, selectedTool, activeColor, activeFillColor, activeTextColor, brushSize, textSize, activeStyle, subMenu);
    }

    private void updateToolbar(MarkupMode markupMode, MarkupDrawingTool selectedTool, MarkupColor activeColor, MarkupColor activeFillColor, MarkupColor activeTextColor, BrushSize brushSize, MarkupTextSize textSize, FillStyle activeStyle, SubMenu activeSubMenu) {
        Logger.d("handleState: tools state:%s selected tool:%s selected color:%s selected brush size:%s", markupMode, selectedTool, activeColor, brushSize);
        // Emissions that arrive while no view is attached are dropped.
        if (isViewAttached()) {
            List<SortableItem<MarkupItem>> items = new ArrayList<>();
            switch (markupMode) {
                case SINGLE_TOOL:
                    // The single tool entry is added first, but the order shown comes from the
                    // sort at the end.
                    items.add(new SortableItem<MarkupItem>(new SingleToolItem(selectedTool)));
                    // One settings entry per style the tool declares, each selected when its
                    // SubMenu is active. For example, a tool with LINE and FILL under SubMenu.FILL
                    // gives an unselected line entry and a selected fill entry.
                    MarkupStyleType[] styles = selectedTool.getStyleTypes();
                    for (MarkupStyleType style : styles) {
                        switch (style) {
                            case LINE:
                                LineItem lineItem = new LineItem(new MarkupSettings(activeColor, brushSize), activeSubMenu.equals(SubMenu.LINE));
                                items.add(new SortableItem(lineItem));
                                break;
                            case FILL:
                                FillItem fillItem = new FillItem(new MarkupSettings(activeFillColor, activeStyle), activeSubMenu.equals(SubMenu.FILL));
                                items.add(new SortableItem(fillItem));
                                break;
                            case TEXT:
                                // Text settings carry the brush size along with the text size and
                                // text color.
                                TextItem textItem = new TextItem(new MarkupSettings(activeTextColor, brushSize, textSize), activeSubMenu.equals(SubMenu.TEXT));
                                items.add(new SortableItem(textItem));
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case TOOL_LIST:
                    // Only tools flagged isShownInList appear. The selected tool also gets a
                    // palette and the brush size: the text color for TEXT and the line color
                    // otherwise. The adapter uses this palette for the color indicator.
                    for (MarkupDrawingTool markupTool : MarkupDrawingTool.values()) {
                        if (markupTool.isShownInList()) {
                            boolean selected = markupTool.equals(selectedTool);
                            SortableItem<MarkupItem> item;
                            if (selected) {
                                MarkupColor palette = selectedTool == MarkupDrawingTool.TEXT ? activeTextColor : activeColor;
                                ToolItem toolItem = new ToolItem(markupTool, selected, palette, brushSize);
                                item = new SortableItem<>(toolItem);
                            } else {
                                ToolItem toolItem = new ToolItem(markupTool, selected);
                                item = new SortableItem<>(toolItem);
                            }
                            items.add(item);
                        }
                    }
                    break;
                default:
                    Logger.e("Unknown viewer markup state for main bar, please handle");
                    break;
            }
            // SortableItem's ordering sets the display order before the list goes to the view.
            Collections.sort(items);
            getMvpView().setItems(items);
        }
    }

    public void selectFillMode() {
        mViewerMarkupState.setSubMenu(SubMenu.FILL);
    }

    public void selectLineMode() {
        mViewerMarkupState.setSubMenu(SubMenu.LINE);
    }

    /**
     * onStateChanged reads the tool from MarkupState, so the single tool entry shows the tool set
     * here once the mode switches.
     */
    public void selectSingleTool(MarkupDrawingTool markupTool) {
        mViewerMarkupState.setTool(markupTool);
        mViewerMarkupState.setState(MarkupMode.SINGLE_TOOL);
    }

    public void selectToolList(MarkupDrawingTool markupTool) {
        // Returning to the list also clears the markup selection in MarkupState.
        mViewerMarkupState.setState(MarkupMode.TOOL_LIST);
        mViewerMarkupState.clearMarkupsSelection();
    }

    public void selectTextMode() {
        mViewerMarkupState.setSubMenu(SubMenu.TEXT);
    }
}
