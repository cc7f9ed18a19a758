/*
 * Builds a markup style panel with two grids. The first is a colour palette with six columns. The
 * second grid's adapter, span count, title and description all come from the subclass's
 * `markupStyleType`. Because `init` reads `markupStyleType` while the base class is being built, a
 * subclass must return it without relying on its own constructor-time fields. Those fields are not
 * yet set at that point.
 */
package com.evrinex.bim.docs.ui.viewer.markup.base

import styletype.MarkupStyleType
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerPanelBinding
import app.util.ViewHelpers
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorPaletteAdapter

abstract class MarkupStyleView : FrameLayout {

    /**
     * The inflated view is attached to this layout. This initializer is declared before `init`, so
     * the binding exists when `init` runs.
     */
    private var binding: RecyclerPanelBinding? =
        RecyclerPanelBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var colorPaletteAdapter: RecyclerView.Adapter<*>
    private lateinit var secondaryAdapter: RecyclerView.Adapter<*>

    protected abstract val markupStyleType: MarkupStyleType

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Both lists are set up first. The texts are then taken from the same style type.
     */
    init {
        setupColorPalette()
        setupSecondaryAdapter()
        binding?.emptyText?.setText(markupStyleType.title)
        binding?.secondEmptyText?.setText(markupStyleType.description)
    }

    private fun setupColorPalette() {
        colorPaletteAdapter = ColorPaletteAdapter()
        binding?.list?.adapter = colorPaletteAdapter
        // The palette always uses six columns, whatever the style type is.
        binding?.list?.layoutManager = GridLayoutManager(
            context,
            6
        )
        ViewHelpers.disableChangeAnimations(binding?.list)
    }

    private fun setupSecondaryAdapter() {
        secondaryAdapter = markupStyleType.createSecondaryAdapter()
        binding?.secondList?.adapter = secondaryAdapter
        // The column count depends on the style type.
        binding?.secondList?.layoutManager =
            GridLayoutManager(context, markupStyleType.spanCount)
        ViewHelpers.disableChangeAnimations(binding?.secondList)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Nothing recreates the binding, so after detach every binding call in this class does
        // nothing.
        binding = null
    }
}
