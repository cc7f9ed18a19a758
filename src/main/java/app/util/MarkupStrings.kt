/*
 * Maps markup enum values (drawing tool, color, brush size, text size and status) to Android
 * string resource ids for their display labels. Each function handles null with a fallback
 * resource instead of throwing, and @JvmStatic lets Java callers call the functions on the object
 * directly.
 */
package app.util

import androidx.annotation.StringRes
import app.res.ResourceIds2
import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus
import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSize
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor
import com.evrinex.bim.docs.ui.viewer.markup.textsize.MarkupTextSize
import com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupDrawingTool

/**
 * Helper methods to localize enum names.
 */

object MarkupStrings {

    /**
     * The when has no else branch, so adding a MarkupDrawingTool constant stops this from
     * compiling until that constant gets a mapping; the other functions here work the same way.
     */
    @JvmStatic
    @StringRes
    fun toolLabelRes(markupTool: MarkupDrawingTool?): Int = when (markupTool) {
        // A null tool yields the generic placeholder text resource, so callers can pass an unset
        // selection.
        null -> ResourceIds2.placeholder_text

        MarkupDrawingTool.FREEHAND -> ResourceIds2.markup_tool_freehand
        MarkupDrawingTool.HIGHLIGHT -> ResourceIds2.markup_tool_highlight
        MarkupDrawingTool.ARROW -> ResourceIds2.markup_tool_arrow
        MarkupDrawingTool.LINE -> ResourceIds2.markup_tool_line
        MarkupDrawingTool.TEXT -> ResourceIds2.markup_tool_text
        MarkupDrawingTool.RECTANGLE -> ResourceIds2.markup_tool_rectangle
        MarkupDrawingTool.OVAL -> ResourceIds2.markup_tool_oval
        MarkupDrawingTool.CLOUD -> ResourceIds2.markup_tool_cloud
        MarkupDrawingTool.POLYLINE -> ResourceIds2.markup_tool_polyline
        MarkupDrawingTool.POLYCLOUD -> ResourceIds2.markup_tool_polycloud
    }

    @JvmStatic
    @StringRes
    fun colorLabelRes(markupColor: MarkupColor?): Int = when (markupColor) {
        null -> ResourceIds2.placeholder_text

        MarkupColor.RED -> ResourceIds2.markup_color_red
        MarkupColor.ORANGE -> ResourceIds2.markup_color_orange
        MarkupColor.PINK -> ResourceIds2.markup_color_pink
        MarkupColor.YELLOW -> ResourceIds2.markup_color_yellow
        MarkupColor.GREEN -> ResourceIds2.markup_color_green
        MarkupColor.PURPLE -> ResourceIds2.markup_color_purple
        MarkupColor.CYAN -> ResourceIds2.markup_color_cyan
        MarkupColor.BLUE -> ResourceIds2.markup_color_blue
        MarkupColor.WHITE -> ResourceIds2.markup_color_white
        MarkupColor.BLACK -> ResourceIds2.markup_color_black
        // TRANSPARENT uses the markup_color_clear resource, the only color whose resource name
        // differs from its enum name.
        MarkupColor.TRANSPARENT -> ResourceIds2.markup_color_clear
    }

    @JvmStatic
    @StringRes
    fun brushSizeLabelRes(brushSize: BrushSize?): Int = when (brushSize) {
        null -> ResourceIds2.placeholder_text

        // Brush sizes reuse the text-size label resources, so a brush size shows the same label as
        // the matching text size.
        BrushSize.SMALL -> ResourceIds2.markup_text_size_small
        BrushSize.MEDIUM -> ResourceIds2.markup_text_size_medium
        BrushSize.LARGE -> ResourceIds2.markup_text_size_large
        BrushSize.X_LARGE -> ResourceIds2.markup_text_size_xlarge
    }

    @JvmStatic
    @StringRes
    fun textSizeLabelRes(textSize: MarkupTextSize?): Int = when (textSize) {
        null -> ResourceIds2.placeholder_text

        MarkupTextSize.SMALL -> ResourceIds2.markup_text_size_small
        MarkupTextSize.MEDIUM -> ResourceIds2.markup_text_size_medium
        MarkupTextSize.LARGE -> ResourceIds2.markup_text_size_large
        MarkupTextSize.X_LARGE -> ResourceIds2.markup_text_size_xlarge
    }

    @JvmStatic
    @StringRes
    fun statusLabelRes(status: MarkupStatus?): Int = when (status) {
        // Only status falls back to ResourceIds2.empty on null; the other mappings use the
        // placeholder text.
        null -> ResourceIds2.empty

        MarkupStatus.PRIVATE -> ResourceIds2.markup_status_private
        MarkupStatus.PUBLISHED -> ResourceIds2.markup_status_published
        MarkupStatus.ARCHIVED -> ResourceIds2.markup_status_archived
    }
}
