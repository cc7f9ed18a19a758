/*
 * Holds every markup setting in a BehaviorSubject, so getters read the latest value synchronously
 * and observers get it replayed on subscribe. The effective tool is the viewer tool only while the
 * mode is SINGLE_TOOL and a viewer tool is set; otherwise it is the selected tool. The line colour
 * is split by tool, with one value kept for TEXT and one for all other tools. Sub-menu requests
 * pass through a throttle and are combined with the mode before toggleSubMenu sets the shown
 * sub-menu. clear() emits every default again.
 */
package com.evrinex.bim.docs.ui.viewer.markup;

import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import androidx.core.util.Pair;

import app.state.ClearableStore;
import app.util.AppUtils2;

import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSize;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillStyle;
import com.evrinex.bim.docs.ui.viewer.markup.textsize.MarkupTextSize;
import com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupDrawingTool;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Holds the selected markup tool, colors, sizes, mode and sub-menu state.
 */
public class MarkupState implements ClearableStore {
    /**
     * The list of possible MarkupModes.
     */
    public enum MarkupMode {
        TOOL_LIST,
        SINGLE_TOOL
    }

    /**
     * The list of possible SubMenus.
     */
    public enum SubMenu {
        NONE,
        LINE,
        FILL,
        TEXT
    }

    // Saves selected markup drawing tool.
    private final BehaviorSubject<MarkupDrawingTool> mSelectedTool;
    // Saves the tool selected in the viewer; it takes precedence in SINGLE_TOOL mode.
    private final BehaviorSubject<MarkupDrawingTool> mSelectedViewerTool;

    // Saves the selected markup stroke color.
    private final BehaviorSubject<MarkupColor> mSelectedLineColor;

    // Saves the selected markup text stroke color.
    private final BehaviorSubject<MarkupColor> mSelectedTextLineColor;

    // Saves the selected markup fill color.
    private final BehaviorSubject<MarkupColor> mSelectedFillColor;

    // Saves the selected markup text color.
    private final BehaviorSubject<MarkupColor> mSelectedTextColor;

    // Saves the selected markup stroke size.
    private final BehaviorSubject<BrushSize> mSelectedBrushSize;

    // Saves the selected markup fill opacity.
    private final BehaviorSubject<FillStyle> mSelectedFillOpacity;

    // Saves the selected markup text size.
    private final BehaviorSubject<MarkupTextSize> mSelectedTextSize;

    // The currently shown SubMenu.
    private final BehaviorSubject<SubMenu> mCurrentSubMenu;

    // Sub-menu requests; throttled before they update mCurrentSubMenu.
    private final PublishSubject<SubMenu> mThrottledSubMenu;

    // Resets the held sub-menu request without passing through the throttle.
    private final PublishSubject<SubMenu> mSubMenuReset;

    // Emits when the View should clear all selected markups.
    private final PublishSubject<Boolean> mIsClearMarkupsSelectionSubject;

    // The current markup mode.
    private final BehaviorSubject<MarkupMode> mStateSubject;

    public MarkupState() {
        mSelectedTool = BehaviorSubject.create(defaultTool());
        // The cast picks the create overload that takes an initial value, so this subject starts
        // out holding null. That gives observeTools' combineLatest a value from the start, so it
        // can emit before setViewerTool is ever called.
        this.mSelectedViewerTool = BehaviorSubject.create((MarkupDrawingTool) null);
        mSelectedLineColor = BehaviorSubject.create(defaultLineColor());
        mSelectedTextLineColor = BehaviorSubject.create(defaultLineColor());
        mSelectedFillColor = BehaviorSubject.create(defaultFillColor());
        mSelectedTextColor = BehaviorSubject.create(defaultTextColor());
        mSelectedBrushSize = BehaviorSubject.create(defaultBrushSize());
        mSelectedFillOpacity = BehaviorSubject.create(defaultFillOpacity());
        mSelectedTextSize = BehaviorSubject.create(defaultTextSize());
        mStateSubject = BehaviorSubject.create(defaultState());
        mCurrentSubMenu = BehaviorSubject.create(defaultSubMenu());
        mThrottledSubMenu = PublishSubject.create();
        mSubMenuReset = PublishSubject.create();
        mIsClearMarkupsSelectionSubject = PublishSubject.create();

        // Runs last, after every subject it reads has been created.
        subscribeToSubMenu();
    }

    /**
     * In SINGLE_TOOL a request toggles: with LINE shown, LINE gives NONE and FILL gives FILL. In
     * TOOL_LIST any request hides the sub-menu.
     */
    private void toggleSubMenu(Pair<SubMenu, MarkupMode> pair) {
        SubMenu menu = pair.first;
        MarkupMode mode = pair.second;

        switch (mode) {
            case SINGLE_TOOL:
                SubMenu currentSubMenu = getCurrentSubMenu();
                mCurrentSubMenu.onNext(currentSubMenu == menu ? SubMenu.NONE : menu);
                break;
            case TOOL_LIST:
                // Intentional fall-through.
            default:
                // Replaces the request held inside combineLatest with NONE. Without this, a later
                // switch to SINGLE_TOOL would re-combine the stale LINE request and open it. The
                // reset comes back here with NONE, which skips this branch, so it does not loop.
                if (menu != SubMenu.NONE) {
                    mSubMenuReset.onNext(SubMenu.NONE);
                }
                mCurrentSubMenu.onNext(SubMenu.NONE);
                break;
        }
    }

    private void subscribeToSubMenu() {
        // combineLatest emits nothing until a first sub-menu request arrives, so mode changes
        // before then leave the sub-menu alone. After that, each mode emission re-runs
        // toggleSubMenu with the last held request, even when the mode repeats. throttleFirst
        // keeps only the first request in each 300 ms window, so a quick double tap on LINE opens
        // it once instead of opening and closing it. Resets skip the throttle.
        Observable.combineLatest(
                Observable.merge(
                        mThrottledSubMenu.throttleFirst(300L, TimeUnit.MILLISECONDS),
                        mSubMenuReset),
                mStateSubject,
                Pair::new
        )
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::toggleSubMenu);
    }

    private BrushSize defaultBrushSize() {
        return BrushSize.MEDIUM;
    }

    private FillStyle defaultFillOpacity() {
        return FillStyle.TRANSLUCENT;
    }

    private MarkupColor defaultFillColor() {
        return MarkupColor.TRANSPARENT;
    }

    private MarkupColor defaultLineColor() {
        return MarkupColor.RED;
    }

    private MarkupColor defaultTextColor() {
        return MarkupColor.RED;
    }

    private MarkupMode defaultState() {
        return MarkupMode.TOOL_LIST;
    }

    private SubMenu defaultSubMenu() {
        return SubMenu.NONE;
    }

    private MarkupTextSize defaultTextSize() {
        return MarkupTextSize.MEDIUM;
    }

    private MarkupDrawingTool defaultTool() {
        return MarkupDrawingTool.FREEHAND;
    }

    public SubMenu getCurrentSubMenu() {
        return mCurrentSubMenu.getValue();
    }

    /**
     * Backed by a PublishSubject, so only current subscribers get the signal and nothing is
     * replayed to later ones.
     */
    public Observable<Boolean> observeClearMarkupsSelection() {
        return mIsClearMarkupsSelectionSubject;
    }

    /**
     * Follows the effective tool. For example, if the line colour is RED, the text line colour is
     * BLUE and the tool becomes TEXT, this emits BLUE.
     */
    public Observable<MarkupColor> observeLineColors() {
        return Observable.combineLatest(mSelectedLineColor, mSelectedTextLineColor, observeTools(),
                (line, text, tool) -> tool == MarkupDrawingTool.TEXT ? text : line);
    }

    /**
     * The effective tool as a stream. observeTool instead emits only the raw selected tool.
     */
    public Observable<MarkupDrawingTool> observeTools() {
        return Observable.combineLatest(mSelectedTool, mSelectedViewerTool, mStateSubject,
                (tool, viewerTool, mode) -> (viewerTool != null && mode == MarkupMode.SINGLE_TOOL)
                        ? viewerTool
                        : tool);
    }

    public void setBrushSize(BrushSize size) {
        mSelectedBrushSize.onNext(size);
    }

    @Override
    public void clear() {
        // Each subject re-emits its default even when it already holds it. The mode is reset
        // before the sub-menu is set to NONE directly, and no clear-selection signal is sent.
        mSelectedTool.onNext(defaultTool());
        mSelectedViewerTool.onNext(null);
        mSelectedLineColor.onNext(defaultLineColor());
        mSelectedTextLineColor.onNext(defaultLineColor());
        mSelectedFillColor.onNext(defaultFillColor());
        mSelectedTextColor.onNext(defaultTextColor());
        mSelectedBrushSize.onNext(defaultBrushSize());
        mSelectedFillOpacity.onNext(defaultFillOpacity());
        mSelectedTextSize.onNext(defaultTextSize());
        mStateSubject.onNext(defaultState());
        mCurrentSubMenu.onNext(defaultSubMenu());
    }

    public void setFillColor(MarkupColor fillColor) {
        mSelectedFillColor.onNext(fillColor);
    }

    public void setFillOpacity(FillStyle opacity) {
        mSelectedFillOpacity.onNext(opacity);
    }

    /**
     * Writes to the colour slot of the effective tool. In SINGLE_TOOL with viewer tool TEXT, the
     * text line colour changes even if the selected tool is FREEHAND.
     */
    public void setLineColor(MarkupColor color) {
        if (getTool() == MarkupDrawingTool.TEXT) {
            mSelectedTextLineColor.onNext(color);
        } else {
            mSelectedLineColor.onNext(color);
        }
    }

    public void setTextColor(MarkupColor textColor) {
        mSelectedTextColor.onNext(textColor);
    }

    public void setTextSize(MarkupTextSize size) {
        mSelectedTextSize.onNext(size);
    }

    public void setTool(MarkupDrawingTool tool) {
        mSelectedTool.onNext(tool);
    }

    /**
     * Sets the tool selected in the viewer; it takes precedence over the
     * selected tool while in SINGLE_TOOL mode.
     */
    public void setViewerTool(MarkupDrawingTool tool) {
        mSelectedViewerTool.onNext(tool);
    }

    public void clearMarkupsSelection() {
        mIsClearMarkupsSelectionSubject.onNext(true);
    }

    public void setState(MarkupMode state) {
        mStateSubject.onNext(state);
    }

    public void setSubMenu(SubMenu subMenu) {
        // Only requests the change: the shown sub-menu updates once the request passes the
        // throttle and toggleSubMenu handles it.
        mThrottledSubMenu.onNext(subMenu);
    }

    public Observable<BrushSize> observeBrushSize() {
        return mSelectedBrushSize;
    }

    public BrushSize getBrushSize() {
        return mSelectedBrushSize.getValue();
    }

    public Observable<MarkupColor> observeFillColor() {
        return mSelectedFillColor;
    }

    public MarkupColor getFillColor() {
        return mSelectedFillColor.getValue();
    }

    public Observable<FillStyle> observeFillOpacity() {
        return mSelectedFillOpacity;
    }

    public FillStyle getFillOpacity() {
        return mSelectedFillOpacity.getValue();
    }

    public MarkupColor getLineColor() {
        if (getTool() == MarkupDrawingTool.TEXT) {
            return mSelectedTextLineColor.getValue();
        }
        return mSelectedLineColor.getValue();
    }

    public Observable<MarkupColor> observeTextColor() {
        return mSelectedTextColor;
    }

    public MarkupColor getTextColor() {
        return mSelectedTextColor.getValue();
    }

    public Observable<MarkupTextSize> observeTextSize() {
        return mSelectedTextSize;
    }

    public MarkupTextSize getTextSize() {
        return mSelectedTextSize.getValue();
    }

    public Observable<MarkupDrawingTool> observeTool() {
        return mSelectedTool;
    }

    /**
     * Same rule as observeTools, read synchronously.
     */
    public MarkupDrawingTool getTool() {
        MarkupMode state = getState();
        MarkupDrawingTool viewerTool = mSelectedViewerTool.getValue();
        return (viewerTool != null && state.equals(MarkupMode.SINGLE_TOOL))
                ? viewerTool
                : mSelectedTool.getValue();
    }

    public Observable<MarkupMode> observeState() {
        return mStateSubject;
    }

    public MarkupMode getState() {
        return mStateSubject.getValue();
    }

    public Observable<SubMenu> observeSubMenu() {
        return mCurrentSubMenu;
    }
}
