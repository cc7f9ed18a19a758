package com.evrinex.bim.docs.ui.viewer.modelpart.contextualmenu

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.evrinex.bim360.docs.R
import com.evrinex.bim.docs.ui.contextualmenu.ContextualMenuPresenter
import com.evrinex.bim.docs.ui.contextualmenu.ContextualMenuView
import errors.ErrorInfo
import com.dynatrace.android.callback.Callback
import javax.inject.Inject
import logging.AppLogger
import app.modelpart.selection.SectionMenuItem
import app.modelpart.selection.SectionMenuPresenter
import app.modelpart.selection.SectionMenuView
import app.util.AppUtils2
import app.util.ViewHelpers

/**
 * Implementation for Section selection menu view.
 */
class ModelPartSelectionView : ContextualMenuView<SectionMenuItem, SectionMenuView>,
    SectionMenuView {
    @Inject
    lateinit var modelPartSelectionPresenter: SectionMenuPresenter

    /**
     * Index of the page to be shown in popup buttons
     */
    private var pageIndex = 0

    constructor(context: Context) : super(context) {
        injectSelf()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        injectSelf()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        injectSelf()
    }

    override val presenter: ContextualMenuPresenter<SectionMenuItem, SectionMenuView>
        get() = modelPartSelectionPresenter

    override fun showActions(boundingBox: Rect, actions: List<SectionMenuItem>) {
        // A request that arrives while the popup is showing is ignored rather than replacing the
        // popup.
        if (mPopupWindow != null && mPopupWindow!!.isShowing) {
            return
        }

        // Calculate popup item coordinates in global screen coordinates.
        // The location[] coordinates are defined in Cartesian
        // coordinate system with point (x = 0, y = 0) in the top left and
        // point (x = screen width, y = screen height) in the bottom right.
        val location = IntArray(2)
        getLocationOnScreen(location)
        var popupX = location[0] + boundingBox.left
        val popupY = location[1] + boundingBox.top
        val popupYForWindow: Int

        // Show popup below the toolbar if there is not enough space above the selection.
        if (mToolBarHeightInPixels + mPopupHeightInPixels > popupY) {
            popupYForWindow = mToolBarHeightInPixels + mPopupPaddingY
            popupX += mPopupPaddingX
        } else {
            // By default show popup above the selection.
            popupYForWindow = popupY - mPopupHeightInPixels

        }

        // Create popup window and its layout.
        val popupView = View.inflate(context, R.layout.popup_layout, null)
        val itemsContainer = popupView.findViewById<LinearLayout>(R.id.itemsContainer)
        // INVISIBLE, not GONE, so the container is still measured. PopupPositionListener shows it
        // once centered, which avoids a frame drawn at the uncentered x.
        itemsContainer.visibility = View.INVISIBLE
        // This x is the selection's left edge. The layout listener later shifts it left by half
        // the container width to center it.
        itemsContainer.x = popupX.toFloat()
        // Paging state starts fresh for every popup.
        pageIndex = 0

        // Place previous page button
        if (actions.size > 3) {
            addButton(itemsContainer, R.layout.previous_button_layout) {
                onPreviousClick(itemsContainer, popupX, it)
            }
        }

        // Add popup items to the layout.
        addActionItems(actions, itemsContainer)

        // Place next page button
        if (actions.size > 3) {
            addButton(itemsContainer, R.layout.next_button_layout) {
                onNextClick(itemsContainer, popupX, it)
            }
            // updatePageVisibility also registers the positioning listener, so exactly one branch
            // does it.
            updatePageVisibility(itemsContainer)
        } else {
            adjustPositionOnLayout(itemsContainer)
        }

        // A tap on the popup root, outside any item, dismisses the popup.
        popupView.setOnClickListener { this.onDismissClick(it) }

        // Initialize and show popup window.
        mPopupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mPopupWindow!!.animationStyle = R.style.popup_animation_style
        mPopupWindow!!.isOutsideTouchable = true
        // Specify the location of popup window in global screen coordinates. X - coordinate of
        // popup window has already been calculated, so we pass 0 as X value here. Y - coordinate
        // has already been calculated as well, so we just pass that value further to the popup window.
        mSelectionBoundingBox
            .post { this.showPopupWindow(Gravity.LEFT or Gravity.TOP, popupYForWindow) }
    }

    /**
     * Handles previous page button click.
     *
     * @param container  Popup container
     * @param startPoint popup window x-offset
     * @param view       view clicked
     */
    private fun onPreviousClick(container: LinearLayout, startPoint: Int, view: View) {
        Callback.onClick_ENTER(view)
        try {
            goToPreviousPage(container, startPoint)
        } finally {
            Callback.onClick_EXIT()
        }
    }

    /**
     * Navigates to the previous popup window page
     *
     * @param container  Popup container
     * @param startPoint popup window x-offset
     */
    private fun goToPreviousPage(container: LinearLayout, startPoint: Int) {
        // Pages are only 0 and 1. These guards keep the index in that range.
        if (pageIndex > 0) {
            pageIndex--
            placeContainer(container, startPoint)
        }
    }

    /**
     * Handles next page button click.
     *
     * @param container  Popup container
     * @param startPoint popup window x-offset
     * @param view       view clicked
     */
    private fun onNextClick(container: LinearLayout, startPoint: Int, view: View) {
        Callback.onClick_ENTER(view)
        try {
            goToNextPage(container, startPoint)
        } finally {
            Callback.onClick_EXIT()
        }
    }

    private fun goToNextPage(container: LinearLayout, startPoint: Int) {
        // Page 1 holds every action from the fourth on, however many there are.
        if (pageIndex < 1) {
            pageIndex++
            placeContainer(container, startPoint)
        }
    }

    /**
     * Hides the popup container, places it at the given x-offset and refreshes the shown page
     *
     * @param itemsContainer Popup container
     * @param startPoint     popup window x-offset
     */
    private fun placeContainer(itemsContainer: LinearLayout, startPoint: Int) {
        // x is reset to the uncentered start point because the listener already shifted it.
        // Example: start 500 and width 300 gave x 350; re-centering from 350 would drift further
        // left.
        itemsContainer.visibility = View.INVISIBLE
        itemsContainer.x = startPoint.toFloat()

        updatePageVisibility(itemsContainer)
    }

    /**
     * Add navigation button to the popup
     *
     * @param itemsContainer  Popup container
     * @param layout          buttons layout
     * @param onClickListener button click listener
     */
    private fun addButton(
        itemsContainer: LinearLayout,
        @LayoutRes layout: Int,
        onClickListener: View.OnClickListener
    ) {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER

        val button = View.inflate(context, layout, null)
        button.setOnClickListener(onClickListener)
        itemsContainer.addView(button, layoutParams)
    }

    /**
     * Controls visibility of the action buttons
     *
     * @param container Popup container
     */
    private fun updatePageVisibility(container: LinearLayout) {
        // Check if popup is off screen
        adjustPositionOnLayout(container)

        // Reached only when both page buttons were added, so both ids resolve.
        when (pageIndex) {
            0 -> {
                // First page, only Next button is shown
                container.findViewById<View>(R.id.previousPageButton).visibility = View.GONE
                container.findViewById<View>(R.id.nextPageButton).visibility = View.VISIBLE

                // Buttons visible on first page [1-3]
                for (i in 1 until container.childCount - 1) {
                    val child = container.getChildAt(i)
                    child.visibility = if (i <= 3) View.VISIBLE else View.GONE

                    // Index 3 is the last action item shown on the first page.
                    if (i == 3) {
                        child.findViewById<View>(R.id.nextPageIndicator)
                            .visibility = View.VISIBLE
                    }
                }
            }

            1 -> {
                // Second page, only Previous button is shown
                container.findViewById<View>(R.id.previousPageButton)
                    .visibility = View.VISIBLE
                container.findViewById<View>(R.id.nextPageButton).visibility = View.GONE

                // Buttons visible on second page [4 and above]
                for (i in 1 until container.childCount - 1) {
                    val child = container.getChildAt(i)
                    child.visibility = if (i > 3) View.VISIBLE else View.GONE

                    if (i == container.childCount - 2) {
                        child.findViewById<View>(R.id.nextPageIndicator)
                            .visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Add popup items for the provided actions list.
     *
     * @param actions        Action items.
     * @param itemsContainer Container for popup items.
     */
    private fun addActionItems(actions: List<SectionMenuItem>, itemsContainer: LinearLayout) {
        // Create a layout item which is used to create a popup action items.
        // Set item size to be equal to content size.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Go through the list of actions and create layout items from the list.
        val actionCount = actions.size
        for (i in 0 until actionCount) {
            // Inflate layout item from xml resource.
            val item = View.inflate(context, R.layout.popup_item_layout, null)
            val textView = item.findViewById<TextView>(R.id.itemTitle)
            textView.text = actions[i].getDisplayTitle(resources)
            // i is captured per iteration, so each listener selects its own action.
            textView.setOnClickListener { this.onActionItemClick(actions, i, it) }
            // Add action item view to the layout, which contains all popup items.
            itemsContainer.addView(item, layoutParams)
        }
    }

    /**
     * Handles popup item click.
     *
     * @param actions     Actions list.
     * @param selectedPos Index of the selected action.
     * @param view        view clicked.
     */
    private fun onActionItemClick(actions: List<SectionMenuItem>, selectedPos: Int, view: View) {
        Callback.onClick_ENTER(view)
        try {
            onActionSelected(actions, selectedPos, view)
        } finally {
            Callback.onClick_EXIT()
        }
    }

    /**
     * Handles action selection
     *
     * @param actions     Actions list.
     * @param selectedPos Index of the selected action.
     * @param view        view clicked
     */
    private fun onActionSelected(actions: List<SectionMenuItem>, selectedPos: Int, view: View) {
        // The presenter is notified before the popup is dismissed.
        presenter.onActionSelected(actions[selectedPos])
        // Dismiss the popup window.
        dismiss()
    }

    /**
     * Handles outside click
     *
     * @param view view clicked
     */
    private fun onDismissClick(view: View) {
        Callback.onClick_ENTER(view)
        try {
            handleDismiss(view)
        } finally {
            Callback.onClick_EXIT()
        }
    }

    /**
     * Dismiss the popup window.
     *
     * @param view view clicked
     */
    private fun handleDismiss(view: View) {
        dismiss()
    }

    /**
     * Implementation for [SectionMenuView.showError]. It logs the error.
     */
    override fun showError(error: ErrorInfo) {
        AppLogger.d(error.cause, "Error occurred")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        modelPartSelectionPresenter.attachView(this)
    }

    override fun onDetachedFromWindow() {
        // The presenter is detached before super, while the view is still attached.
        modelPartSelectionPresenter.detachView()
        super.onDetachedFromWindow()
    }

    // Shows the popup window, if it still exists, at the given gravity and y-offset.
    private fun showPopupWindow(gravity: Int, popupYForWindow: Int) {
        // x is 0 because the container's own x carries the horizontal position within the
        // full-width window.
        mPopupWindow?.showAtLocation(
            mSelectionBoundingBox,
            gravity, 0, popupYForWindow
        )
    }

    // Keeps the container within the screen margins once it has been laid out.
    private fun adjustPositionOnLayout(itemsContainer: LinearLayout) {
        val margin = resources.getDimensionPixelSize(R.dimen.edge_margin)
        itemsContainer.viewTreeObserver.addOnGlobalLayoutListener(
            PopupPositionListener(
                itemsContainer,
                margin
            )
        )
    }

    private fun injectSelf() {
        AppUtils2.getActivityComponent(context).injectModelPartSelectionView(this)
    }

    /**
     * Centers the layout on its current x position, keeps it inside the screen margins
     * and then makes it visible.
     */
    class PopupPositionListener(
        private val layout: LinearLayout,
        private val margin: Int
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // A width of 0 means the container is not measured yet; the listener stays registered
            // until it is.
            if (layout.width > 0) {
                // Removed first so centering runs once. Otherwise each later layout would shift x
                // left by another half width.
                layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val screenWidth = ViewHelpers.getScreenWidth()
                // Example: x 500, width 300 gives newX 350, right edge 650. With a screen 1080
                // wide and margin 16, a right edge over 1064 clamps newX to 1064 - 300 = 764, and
                // a left edge under 16 becomes 16.
                var newX = layout.x - (layout.width / 2).toFloat()
                val newRgt = newX + layout.width
                if (newRgt > screenWidth - margin) {
                    newX = screenWidth - layout.width - margin.toFloat()
                } else if (newX < margin) {
                    newX = margin.toFloat()
                }
                layout.x = newX
                layout.visibility = View.VISIBLE
            }
        }
    }
}
