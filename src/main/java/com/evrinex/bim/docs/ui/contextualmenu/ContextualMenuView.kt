/*
 * Shows a popup list of actions next to a selected region, placed in screen coordinates, while a
 * placeholder view is sized and moved over that region inside this layout. showActions works out
 * where the popup goes, builds one row per action and posts the popup display onto the
 * placeholder. Tapping a row traces the click, hands the action to the presenter and closes the
 * popup. Pixel sizes are read once in init, which each constructor calls, and any measure pass of
 * this layout asks the presenter to close the popup.
 */
package com.evrinex.bim.docs.ui.contextualmenu

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.evrinex.bim.docs.ui.base.selectablelist.EntitySelectable
import app.ui.binding.PlaceholderViewBinding
import errors.ErrorInfo
import logging.Logger
import app.res.DimenIds
import app.res.DimenResources
import app.res.LayoutIds
import app.res.ResourceIds
import tracing.TraceSection

abstract class ContextualMenuView<T : EntitySelectable<*>, V : ContextualMenu<T>> : FrameLayout, ContextualMenu<T> {

    private lateinit var binding: PlaceholderViewBinding

    protected lateinit var mSelectionBoundingBox: View
    /**
     * Popup and toolbar heights and paddings, in pixels, used to decide whether the popup fits
     * above the selection.
     */
    protected var mPopupHeightInPixels: Int = 0
    protected var mToolBarHeightInPixels: Int = 0
    protected var mPopupPaddingX: Int = 0
    protected var mPopupPaddingY: Int = 0
    protected var mPopupWindow: PopupWindow? = null

    abstract val presenter: ContextualMenuPresenter<T, V>

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        init()
    }

    /**
     * Every measure pass closes the popup through the presenter, so it does not stay where an
     * earlier layout put it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        presenter.dismissView()
    }

    override fun showActions(boundingBox: Rect, actions: List<T>) {

        // While a popup is showing, a new call is ignored, so its actions and box are dropped
        // rather than replacing the menu.
        if (mPopupWindow != null && mPopupWindow?.isShowing == true) {
            return
        }

        // Screen position of this layout, needed because the popup is placed in screen coordinates
        // while boundingBox is relative to this view.
        val rootLayoutLocation = IntArray(2)
        getLocationOnScreen(rootLayoutLocation)

        // Convert the bounding box to the screen coordinate system
        val left = boundingBox.left + rootLayoutLocation[0]
        val top = boundingBox.top + rootLayoutLocation[1]
        val bottom = boundingBox.bottom + rootLayoutLocation[1]
        val right = boundingBox.right + rootLayoutLocation[0]

        val width = right - left
        val height = bottom - top

        val popupGravity = Gravity.TOP or Gravity.LEFT

        val popupX: Int
        val popupY: Int

        // Showing above needs room for the toolbar plus the popup. Example: toolbar 56, popup 48
        // and box top 150 on screen gives 104, which is not above 150, so popupY = 150 - 48 = 102
        // and popupX = left. With top 80, 104 > 80, so the popup goes below the toolbar at 56 +
        // paddingY, shifted right by paddingX.
        if (mToolBarHeightInPixels + mPopupHeightInPixels > top) {
            // Not enough room above: show just below the toolbar.
            popupY = mToolBarHeightInPixels + mPopupPaddingY
            popupX = left + mPopupPaddingX
        } else {
            // Show above the selection.
            popupY = top - mPopupHeightInPixels
            popupX = left
        }

        val layoutParams = mSelectionBoundingBox.layoutParams

        layoutParams.width = width
        layoutParams.height = height

        mSelectionBoundingBox.layoutParams = layoutParams
        // The placeholder stays in this view's own coordinates, unlike popupX and popupY, and is
        // the anchor view passed to showAtLocation.
        mSelectionBoundingBox.x = boundingBox.left.toFloat()
        mSelectionBoundingBox.y = boundingBox.top.toFloat()

        val linearLayoutParamsWrapContent = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Inflate the popup layout
        val viewGroup = View.inflate(context, LayoutIds.contextual_menu_layout, null)

        val options = viewGroup.findViewById<LinearLayout>(ResourceIds.options)

        // Each row's click lambda captures its index i, so runAction later picks the action at
        // that same position in the list.
        for (i in actions.indices) {
            val itemView = View.inflate(context, LayoutIds.contextual_menu_item_layout, null)
            val title = itemView.findViewById<TextView>(ResourceIds.action_item_title)
            val line = itemView.findViewById<View>(ResourceIds.line)

            title.text = actions[i].getDisplayTitle(resources)
            title.setOnClickListener { v -> onActionClicked(actions, i, v) }

            // The last row hides its divider, so dividers appear only between rows.
            if (i == actions.size - 1) {
                line.visibility = View.GONE
            }
            options.addView(itemView, linearLayoutParamsWrapContent)
        }

        // A new PopupWindow is built on each call that gets this far and replaces the previous
        // reference, which by then is not showing.
        mPopupWindow = PopupWindow(
                viewGroup,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Configure the PopupWindow
        mPopupWindow?.animationStyle = DimenIds.popupAnimationStyle
        mPopupWindow?.isOutsideTouchable = true

        // Show the popup once the bounding box update has been processed.
        mSelectionBoundingBox.post {
            showPopupAt(
                    popupGravity,
                    popupX,
                    popupY
            )
        }
    }

    override fun dismiss() {
        // Does nothing when no popup was built or it is already hidden.
        if (mPopupWindow != null && mPopupWindow?.isShowing == true) {
            mPopupWindow?.dismiss()
        }
    }

    // Runs the click handling inside a trace section.
    private fun onActionClicked(
            actions: List<T>, position: Int, view: View
    ) {
        TraceSection.enter(view)
        try {
            runAction(actions, position, view)
        } finally {
            TraceSection.exit()
        }
    }

    /**
     * Passes the selected action to the presenter and closes the menu.
     */
    private fun runAction(actions: List<T>, position: Int, view: View) {
        // The presenter is told first, and only then does the popup close.
        presenter.onActionSelected(actions[position])
        dismiss()
    }

    /**
     * Logs the given error.
     */
    override fun showError(error: ErrorInfo) {
        Logger.d(error.cause, "Error occurred")
    }

    private fun showPopupAt(gravity: Int, x: Int, y: Int) {
        mPopupWindow?.showAtLocation(mSelectionBoundingBox, gravity, x, y)
    }

    /**
     * Called from each constructor. It attaches the placeholder binding to this layout and reads
     * the pixel sizes once, so showActions uses these stored values.
     */
    fun init() {
        binding = PlaceholderViewBinding.inflate(LayoutInflater.from(context), this, true)

        mSelectionBoundingBox = binding.placeholder
        mPopupHeightInPixels = context.resources.getDimensionPixelSize(DimenResources.popupHeight)
        mToolBarHeightInPixels = context.resources.getDimensionPixelSize(DimenResources.toolBarHeight)
        mPopupPaddingX = context.resources.getDimensionPixelSize(DimenResources.popupPaddingX)
        mPopupPaddingY = context.resources.getDimensionPixelSize(DimenResources.popupPaddingY)
    }
}
