/*
 * Ties each markup style panel to its caption and description resources, to the number of columns
 * of its option list and to a factory for that list's adapter. Each constant supplies both by its
 * own override, so a caller picks the constant and reads spanCount and createSecondaryAdapter from
 * it.
 */
package styletype

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSize
import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushAdapter
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillAdapter
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillStyle
import com.evrinex.bim.docs.ui.viewer.markup.textsize.MarkupTextSize
import com.evrinex.bim.docs.ui.viewer.markup.textsize.MarkupTextSizeAdapter
import com.evrinex.bim360.docs.R

/**
 * The style panels of a markup tool: each has its caption, the caption of its second list and
 * the adapter of that list, shown one option a column.
 */
enum class MarkupStyleType(@StringRes val title: Int, @StringRes val description: Int) {
    LINE(R.string.markup_style_line_title, R.string.markup_style_line_description) {
        // Taken from BrushSize.values(), so each brush size gets its own column; adding a
        // BrushSize constant widens LINE with no change here.
        override val spanCount: Int
            get() = BrushSize.values().size

        // Each call builds a new adapter, so callers receive no shared instance.
        override fun createSecondaryAdapter(): RecyclerView.Adapter<*> = BrushAdapter()
    },
    FILL(R.string.markup_style_fill_title, R.string.markup_style_fill_description) {
        override val spanCount: Int
            get() = FillStyle.values().size

        override fun createSecondaryAdapter(): RecyclerView.Adapter<*> = FillAdapter()
    },
    TEXT(R.string.markup_style_text_title, R.string.markup_style_text_description) {
        override val spanCount: Int
            get() = MarkupTextSize.values().size

        override fun createSecondaryAdapter(): RecyclerView.Adapter<*> = MarkupTextSizeAdapter()
    };

    /**
     * The abstract members force every new constant to declare its column count and adapter.
     */
    abstract val spanCount: Int

    abstract fun createSecondaryAdapter(): RecyclerView.Adapter<*>
}
