/*
 * Draws a selection box over an object and shows a popup of actions above it, placed in screen
 * coordinates. Each constructor inflates the selection layout, reads the popup, toolbar and
 * padding sizes, and binds the box view. showMenu then uses those values to size and move the box,
 * build one row per action, and post the popup so it appears after the box's layout changes.
 * Tapping a row passes the action to the subclass's presenter and dismisses the popup. onMeasure
 * tells the presenter each time the view is measured.
 */
package com.evrinex.bim.docs.ui.contextualmenu

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListItem
import com.evrinex.bim360.docs.R
import logging.Logger

import errors.ErrorInfo

/**
 * T is the item type shown as a menu row, and V is the view type the presenter expects; subclasses
 * supply the presenter.
 */
abstract class BaseContextualMenu<T : SelectableListItem<*>, V : ContextualMenuView<T>> : FrameLayout, ContextualMenuView<T> {

    //region: Member variables

    protected var mPopupWindow: PopupWindow? = null

    /**
     * Assigned by ButterKnife in initViews; showMenu dereferences it with !!, so it must be bound
     * before any menu is shown.
     */
    @JvmField
    @BindView(R.id.bounding_box_view)
    var mSelectionBoundingBox: View? = null

    /**
     * Used to place the popup's top edge this many pixels above the object's top.
     */
    protected var mPopupHeightInPixels: Int = 0

    /**
     * Lowest screen y the popup's top may take when placed above the object; higher positions are
     * pushed down to this line.
     */
    protected var mToolBarHeightInPixels: Int = 0

    protected var mPopupPaddingX: Int = 0

    protected var mPopupPaddingY: Int = 0

    abstract val presenter: ContextualMenuPresenter<T, V>

    // Constructors

    constructor(context: Context) : super(context) {
        // Every constructor calls initViews, so each construction path inflates the layout and
        // loads the sizes that showMenu reads.
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    //region: ContextualMenuView

    /**
     * Show a contextual menu anchored to a bounding box containing a number of actions
     *
     * @param objectBoundingRect the rectangle in which the [actions]
     * should be presented to the user
     * @param actions the actions that can be performed on the object
     */
    override fun showMenu(objectBoundingRect: Rect, actions: List<T>) {

        // A second call while the popup is visible is ignored, including its new rectangle and
        // actions, until the popup is dismissed.
        if (mPopupWindow != null && mPopupWindow!!.isShowing) {
            /* The popup window is already showing - no need to do work */
            return
        }

        /* Offset the bounding rect by this view's location on screen */
        val viewLocation = IntArray(2)
        // Index 0 holds the screen x and index 1 the screen y, which turn the view-relative
        // rectangle into screen coordinates.
        this.getLocationOnScreen(viewLocation)

        val x = objectBoundingRect.left + viewLocation[0]
        val y = objectBoundingRect.top + viewLocation[1]
        // For example, left 100 and right 300 give a width of 200; height is found the same way.
        val width = objectBoundingRect.right - objectBoundingRect.left
        val height = objectBoundingRect.bottom - objectBoundingRect.top

        val popupTopY: Int
        val popupLeftX: Int

        // Example: popup height 120, toolbar 200, y 250 gives 130, which is below 200, so the top
        // becomes 200 plus paddingY and x is shifted by paddingX; y 400 gives 280, so the top is
        // 280 and x is unchanged.
        if (y - mPopupHeightInPixels < mToolBarHeightInPixels) {
            popupTopY = mToolBarHeightInPixels + mPopupPaddingY
            popupLeftX = x + mPopupPaddingX
        } else {
            popupTopY = y - mPopupHeightInPixels
            popupLeftX = x
        }

        // The box is resized and moved to cover the object before the popup is built.
        val boundingBoxLayoutParams = mSelectionBoundingBox!!.layoutParams
        boundingBoxLayoutParams.width = width
        boundingBoxLayoutParams.height = height
        mSelectionBoundingBox!!.layoutParams = boundingBoxLayoutParams
        mSelectionBoundingBox!!.x = x.toFloat()
        mSelectionBoundingBox!!.y = y.toFloat()
        val itemLayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

        val popupContainerAnchorView = inflate(context, R.layout.viewer_markup_bounding_box_popup_view, null)
        val linearLayout = popupContainerAnchorView.findViewById<View>(R.id.popup_items_container) as LinearLayout
        // Each row's listener captures its own index, so a tap forwards the matching action and
        // then closes the popup.
        for (i in actions.indices) {
            val linkedCollaborationsLayout = inflate(context, R.layout.viewer_markup_bounding_box_popup_item_view, null)
            val menuItemTextView = linkedCollaborationsLayout.findViewById<View>(R.id.item_text) as TextView
            val separator = linkedCollaborationsLayout.findViewById<View>(R.id.separator)
            menuItemTextView.text = actions[i].getDisplayText(resources)
            menuItemTextView.setOnClickListener {
                presenter.onActionSelected(actions[i])
                dismissMenu()
            }

            // Only the last row hides its separator, so separators appear only between rows; an
            // empty list adds no rows.
            if (i == actions.size - 1) {
                separator.visibility = GONE
            }
            linearLayout.addView(linkedCollaborationsLayout, itemLayoutParams)
        }

        // A new window is built on every call that gets past the early return, replacing the
        // stored reference.
        val popupWindow = PopupWindow(popupContainerAnchorView, ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT)
        mPopupWindow = popupWindow
        mPopupWindow!!.animationStyle = R.style.viewer_markup_bounding_box_popup_animation_style
        mPopupWindow!!.isOutsideTouchable = true

        // Posting defers showAtLocation until the box view's queued work, including the layout
        // change above, has run.
        mSelectionBoundingBox!!.post {
            if (mPopupWindow != null) {
                mPopupWindow!!.showAtLocation(mSelectionBoundingBox!!, Gravity.TOP or Gravity.LEFT, popupLeftX,
                        popupTopY)
            }
        }
    }

    override fun dismissMenu() {
        // Does nothing if no popup exists or it is hidden; the window reference is kept after
        // dismissal.
        if (mPopupWindow != null && mPopupWindow!!.isShowing) {
            mPopupWindow!!.dismiss()
        }
    }

    override fun onError(error: ErrorInfo) {
        // Errors are only logged at debug level; nothing is shown to the user.
        Logger.instance.d(error, "Error occurred")
    }

    //region: View methods

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super runs first so the measured size is set before the presenter reacts to it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        /* Let the presenter react to the new measurement */
        presenter.onViewMeasured()
    }

    //endregion

    fun initViews() {
        // Passing this as the root attaches the inflated layout as a child of this view.
        val rootView = inflate(context, R.layout.viewer_markup_bounding_box_selection_view, this)
        mPopupHeightInPixels = context.resources.getDimensionPixelSize(R.dimen.viewer_markup_bounding_box_popup_height)
        mToolBarHeightInPixels =
            context.resources.getDimensionPixelSize(R.dimen.markup_tool_bar_height_plus_16)
        mPopupPaddingX = context.resources.getDimensionPixelSize(R.dimen.viewer_markup_bounding_box_popup_padding_x)
        mPopupPaddingY = context.resources.getDimensionPixelSize(R.dimen.viewer_markup_bounding_box_popup_padding_y)
        // Binding must follow the inflate so that the bounding box view already exists in the
        // hierarchy.
        ButterKnife.bind(this, rootView)
    }

    //endregion
}
