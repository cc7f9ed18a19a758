package com.evrinex.bim.docs.ui.viewer.markup.tools;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.util.MarkupStrings;
import app.util.SelectableItem;

import com.evrinex.bim360.docs.R;
import com.evrinex.lmv.bridge.tools.MarkupTool;

import styletype.MarkupStyleType;

/**
 * The markup drawing tools of the toolbar, each with the viewer tool it selects, its icon and the
 * style panels (line, fill, text) it offers.
 */
public enum MarkupDrawingTool implements SelectableItem.Rankable {
    FREEHAND(MarkupTool.MarkupToolType.FREEHAND, R.drawable.ic_markup_tool_freehand, true, MarkupStyleType.LINE),
    HIGHLIGHT(MarkupTool.MarkupToolType.HIGHLIGHT, R.drawable.ic_markup_tool_highlight, true, MarkupStyleType.LINE),
    ARROW(MarkupTool.MarkupToolType.ARROW, R.drawable.ic_markup_tool_arrow, true, MarkupStyleType.LINE),
    LINE(MarkupTool.MarkupToolType.LINE, R.drawable.ic_markup_tool_line, true, MarkupStyleType.LINE),
    TEXT(MarkupTool.MarkupToolType.TEXT, R.drawable.ic_markup_tool_text, true,
            MarkupStyleType.TEXT, MarkupStyleType.LINE, MarkupStyleType.FILL),
    RECTANGLE(MarkupTool.MarkupToolType.RECTANGLE, R.drawable.ic_markup_tool_rectangle, true,
            MarkupStyleType.LINE, MarkupStyleType.FILL),
    OVAL(MarkupTool.MarkupToolType.OVAL, R.drawable.ic_markup_tool_oval, true,
            MarkupStyleType.LINE, MarkupStyleType.FILL),
    CLOUD(MarkupTool.MarkupToolType.CLOUD, R.drawable.ic_markup_tool_cloud, true,
            MarkupStyleType.LINE, MarkupStyleType.FILL),
    POLYLINE(MarkupTool.MarkupToolType.POLYLINE, R.drawable.ic_markup_tool_polyline, true, MarkupStyleType.LINE),
    POLYCLOUD(MarkupTool.MarkupToolType.POLYCLOUD, R.drawable.ic_markup_tool_polycloud, true,
            MarkupStyleType.LINE, MarkupStyleType.FILL);

    private final MarkupTool.MarkupToolType viewerTool;
    @DrawableRes
    private final int iconRes;
    private final boolean shownInList;
    private final MarkupStyleType[] styleTypes;

    MarkupDrawingTool(MarkupTool.MarkupToolType viewerTool, @DrawableRes int iconRes, boolean shownInList,
                MarkupStyleType... styleTypes) {
        this.viewerTool = viewerTool;
        this.iconRes = iconRes;
        this.shownInList = shownInList;
        this.styleTypes = styleTypes;
    }

    /**
     * Tools rank in declaration order, the order of the toolbar.
     */
    @Override
    public int rank() {
        return ordinal();
    }

    /**
     * The tool the viewer draws with when this one is selected.
     */
    public MarkupTool.MarkupToolType getViewerTool() {
        return viewerTool;
    }

    @StringRes
    public int getLabelRes() {
        return MarkupStrings.toolLabelRes(this);
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    public boolean isShownInList() {
        return shownInList;
    }

    /**
     * The style panels of the tool, in the order the toolbar shows them.
     */
    public MarkupStyleType[] getStyleTypes() {
        return styleTypes.clone();
    }
}
