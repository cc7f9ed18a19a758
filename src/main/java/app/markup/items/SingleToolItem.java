package app.markup.items;

import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupDrawingTool;

/**
 * Variant of {@link ToolItem} used when a single tool is being shown in the list
 */

public class SingleToolItem extends ToolItem {

    /**
     * Always selected, with no color or brush size.
     */
    public SingleToolItem(MarkupDrawingTool item) {
        super(item, true);
    }

    /**
     * Same type as ToolItem, so it sorts alongside the other tools.
     */
    @Override
    public MarkupItemType getType() {
        return MarkupItemType.MARKUP_TOOL;
    }

    /**
     * Defines the display mode of the tool
     */
    @Override
    public MarkupState.MarkupMode getDisplayMode() {
        return MarkupState.MarkupMode.SINGLE_TOOL;
    }

    /**
     * Requires the other object to be a SingleToolItem as well as pass the ToolItem checks.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof SingleToolItem && super.equals(other);

    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
