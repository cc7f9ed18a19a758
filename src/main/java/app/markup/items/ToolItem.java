/*
 * Wraps a MarkupDrawingTool as a selectable markup list entry that can also carry a chosen color
 * and brush size. Its order adds the tool's own rank to the MARKUP_TOOL base of 100, so tools sort
 * among themselves by rank and, while rank stays below 100, come before the text, line and fill
 * items. Equality combines the extra color and brush size with the SelectableItem comparison.
 */
package app.markup.items;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSize;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;
import com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupDrawingTool;

import java.util.Objects;

import app.util.SelectableItem;

public class ToolItem extends SelectableItem<MarkupDrawingTool> implements MarkupItem {

    private final BrushSize mBrushSize;
    private final MarkupColor mMarkupColor;

    public ToolItem(MarkupDrawingTool item, boolean selected) {
        this(item, selected, null, null);
    }

    public ToolItem(MarkupDrawingTool item, boolean selected, MarkupColor markupColor, BrushSize brushSize) {
        super(item, selected);
        mMarkupColor = markupColor;
        mBrushSize = brushSize;
    }

    @Override
    public Integer getOrder() {
        // A tool of rank 5 orders at 105; a rank of 100 would tie with the TEXT item at 200.
        return getType().getId() + getItem().rank();
    }

    @Override
    public MarkupItemType getType() {
        return MarkupItemType.MARKUP_TOOL;
    }


    /**
     * The markup color of this tool, if any
     */
    @Nullable
    public MarkupColor getColorPalette() {
        return mMarkupColor;
    }

        /**
     * Defines the display mode of the tool
     */
    public MarkupState.MarkupMode getDisplayMode() {
        return MarkupState.MarkupMode.TOOL_LIST;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ToolItem
                && Objects.equals(mMarkupColor, ((ToolItem) other).mMarkupColor)
                && Objects.equals(mBrushSize, ((ToolItem) other).mBrushSize)
                && super.equals(other);
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();

        // XOR mixes in the extra fields, and a null field adds 0, in step with the null-tolerant
        // Objects.equals checks in equals.
        hash ^= mMarkupColor == null ? 0 : mMarkupColor.hashCode();
        hash ^= mBrushSize == null ? 0 : mBrushSize.hashCode();
        return hash;
    }
}
