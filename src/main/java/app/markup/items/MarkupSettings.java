/*
 * Holds the color, brush size, text size and fill style shared by the line, text and fill items,
 * and each item reads only the fields it needs. The shorter constructors all delegate to the
 * four-argument one and leave the fields they do not take as null, so settings built for fill have
 * no brush or text size.
 */
package app.markup.items;

import app.util.SelectableItem;

import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSize;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillStyle;
import com.evrinex.bim.docs.ui.viewer.markup.textsize.MarkupTextSize;

/**
 * Collects all the information that different child items would want to maintain
 */

public class MarkupSettings implements SelectableItem.Rankable {
    private MarkupColor mMarkupColor;
    private BrushSize mBrushSize;
    private MarkupTextSize mTextSize;
    private FillStyle mFillOpacity;

    public MarkupSettings(MarkupColor markupColor, BrushSize brushSize, MarkupTextSize textSize) {
        this(markupColor, brushSize, textSize, null);
    }

    public MarkupSettings(MarkupColor markupColor, BrushSize brushSize) {
        this(markupColor, brushSize, null, null);
    }

    public MarkupSettings(MarkupColor markupColor, FillStyle fillOpacity) {
        this(markupColor, null, null, fillOpacity);
    }


    /**
     * No argument is checked, so each getter returns exactly what was passed here, null included.
     */
    public MarkupSettings(MarkupColor markupColor, BrushSize brushSize,
                          MarkupTextSize textSize, FillStyle fillOpacity) {
        mMarkupColor = markupColor;
        mBrushSize = brushSize;
        mTextSize = textSize;
        mFillOpacity = fillOpacity;
    }

    public BrushSize getBrushSize() {
        return mBrushSize;
    }

    public FillStyle getFillOpacity() {
        return mFillOpacity;
    }

    public MarkupColor getColorPalette() {
        return mMarkupColor;
    }

    public MarkupTextSize getTextSize() {
        return mTextSize;
    }

    /**
     * Constant rank, so every settings value ranks the same as every other.
     */
    @Override
    public int rank() {
        return 0;
    }
}
