/*
 * Provides stateless helpers for Android views: visibility toggling, toolbar colours, list
 * dividers, a read-more toggle, keyboard hiding, larger touch areas, snackbars and dp/px
 * conversion. ViewUtils forwards a few calls to the nested ViewHelper object, which does the work
 * and holds no state. Divider setup runs from addDivider through addDividerWithPadding into
 * setupRecyclerView, which attaches a DividerDecoration. Read-more setup registers a listener that
 * runs once after the next layout and then removes itself. Snackbars go from makeSnackbar through
 * makeSnackbarWithAction into buildSnackbar, which shows the snackbar before returning it.
 */
package app.assignee2

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ids.DimenIds
import app.ids.DrawableIds
import app.ids.StringsIds
import kotlin.math.roundToInt
import tracing.TraceSection
import app.res.ids.IdIds
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar

/**
 * Helper methods for views.
 */
object ViewUtils {
    /**
     * Returns the same ViewHelper object on every access, so ViewUtils keeps no state of its own.
     */
    private val helper: ViewHelper
        get() = ViewHelper

    fun makeInvisible(vararg views: View?) = helper.makeInvisible(*views)

    fun pxToDp(px: Float): Float = helper.pxToDp(px)

    /**
     * Forwards to setVisible, which has a different name in ViewHelper; null entries are skipped
     * there.
     */
    fun makeVisible(vararg views: View?) = helper.setVisible(*views)

    /**
     * Gives the toolbar the app's bar colours: the primary colour behind a white title and icons.
     */
    @JvmStatic
    fun styleToolbar(toolbar: Toolbar) {
        val context = toolbar.context
        val textColor = ContextCompat.getColor(context, com.evrinex.bim360.docs.R.color.white)
        toolbar.setBackgroundColor(ContextCompat.getColor(context, com.evrinex.bim360.docs.R.color.primary))
        toolbar.setTitleTextColor(textColor)
        // An icon the toolbar does not have is null and is left untouched.
        toolbar.navigationIcon?.setTint(textColor)
        toolbar.overflowIcon?.setTint(textColor)
    }

    object ViewHelper {

        /**
         * Null entries in the vararg are skipped, so callers may pass views that are not inflated
         * yet.
         */
        fun setVisible(vararg views: View?) {
            for (view in views) {
                view?.visibility = View.VISIBLE
            }
        }

        fun setBackgroundColor(view: View, @ColorRes colorId: Int) {
            // Requires the view's background to be a GradientDrawable; any other background, or
            // none, makes this cast fail.
            val backgroundDrawable = view.background as GradientDrawable
            val context = view.context
            val color = ContextCompat.getColor(context, colorId)
            backgroundDrawable.setColor(color)
        }

        fun addDivider(recyclerView: RecyclerView) {
            // Passes padding 0 and hides the bottom separator, so the last item gets no offset at
            // all.
            addDividerWithPadding(recyclerView, 0, shouldHideBottomSeparator = true)
        }

        fun addDividerWithPadding(recyclerView: RecyclerView,
                                  @DimenRes lastItemBottomPadding: Int,
                                  shouldHideBottomSeparator: Boolean) {
            setupRecyclerView(recyclerView, shouldHideBottomSeparator, lastItemBottomPadding,
                    DrawableIds.DIVIDER)
        }

        fun setupRecyclerView(recyclerView: RecyclerView,
                              shouldHideBottomSeparator: Boolean,
                              @DimenRes lastItemBottomPadding: Int,
                              @DrawableRes drawableId: Int) {
            val context = recyclerView.context
            // The layout manager is created first so the decoration can take its orientation,
            // which is vertical by default.
            val layoutManager = LinearLayoutManager(context)
            val drawable = ContextCompat.getDrawable(context, drawableId)
            val divider = DividerDecoration(
                    context, shouldHideBottomSeparator, lastItemBottomPadding, layoutManager.orientation)
            // The !! fails if no drawable comes back for drawableId.
            divider.setDrawable(drawable!!)
            // Decorations accumulate, so calling this twice on one RecyclerView draws two
            // dividers; the layout manager, by contrast, is replaced.
            recyclerView.addItemDecoration(divider)
            recyclerView.layoutManager = layoutManager
        }

        fun setupReadMore(view: TextView, container: View, viewMargin: View,
                          readMoreButton: View) {
            setupReadMoreWithMargin(view, container, viewMargin, readMoreButton,
                    DimenIds.READ_MORE_BUTTON_MARGIN)
        }

        fun setupReadMoreWithMargin(view: TextView, container: View, viewMargin: View,
                                    readMoreButton: View,
                                    @DimenRes verticalMargin: Int) {
            val readMoreListener = ReadMoreLayoutListener(
                    view, readMoreButton,
                    viewMargin, verticalMargin, container)
            val observer = view.viewTreeObserver
            // The listener fires after the next layout pass, when ellipsizing can be measured, and
            // removes itself after that single run.
            observer.addOnGlobalLayoutListener(readMoreListener)
        }

        fun clearRecyclerView(recyclerView: RecyclerView?) {
            recyclerView?.let {
                // Dropping the adapter and layout manager releases the RecyclerView's references
                // to them; a null RecyclerView is ignored.
                recyclerView.adapter = null
                recyclerView.layoutManager = null
            }
        }

        fun dpToPx(dp: Int): Int {
            // Uses the system display density rather than a context's; with density 2.625, 10 dp
            // gives 26.25, which rounds to 26 px.
            val density = Resources.getSystem().displayMetrics.density
            val px = dp * density
            return px.roundToInt()
        }

        fun findLastVisibleChildIndex(parentView: ViewGroup?): Int {
            if (parentView == null || parentView.childCount == 0) {
                return -1
            }
            // Scans from the last child backwards and returns the first VISIBLE index; children
            // VISIBLE, GONE, INVISIBLE give 0, and no visible child gives -1.
            var i = parentView.childCount - 1
            while (i >= 0) {
                val child = parentView.getChildAt(i)
                if (child.visibility == View.VISIBLE) {
                    return i
                }
                i--
            }
            return -1
        }

        fun makeGone(vararg views: View?) {
            for (view in views) {
                view?.visibility = View.GONE
            }
        }

        fun hideKeyboard(activity: Activity?) {
            activity?.let {
                // Clear focus from a focused text field and use its window token
                val currentFocusedView = activity.currentFocus
                var binder: IBinder? = null
                // Only a focused EditText loses focus here; any other focused view keeps it.
                if (currentFocusedView is EditText) {
                    currentFocusedView.clearFocus()
                    binder = currentFocusedView.windowToken
                }
                if (binder == null) {
                    // Falls back to the decor view's token when nothing text-editable has focus.
                    binder = activity.window.decorView.windowToken
                }
                val imm =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binder, 0)
            }
        }

        fun hideKeyboardFromFragment(fragment: Fragment?) = hideKeyboard(fragment?.activity)

        fun makeInvisible(vararg views: View?) {
            for (view in views) {
                view?.visibility = View.INVISIBLE
            }
        }

        fun expandTouchArea(view: View, pxToExpand: Float) {
            val parent = view.parent as View
            // Posting defers the work until the parent has laid out, so getHitRect reports real
            // bounds; the parent must be a View or the cast fails.
            parent.post { applyTouchDelegate(view, pxToExpand, parent) }
        }

        fun clearToolbarTitle(toolbar: Toolbar?) {
            toolbar?.title = " "
        }

        fun pxToDp(px: Float): Float {
            // Divides densityDpi by the 160 dpi baseline; at 480 dpi the factor is 3, so 30 px
            // becomes 10 dp.
            val density = Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
            return px / density
        }

        fun disableChangeAnimations(recyclerView: RecyclerView?) {
            recyclerView?.let {
                val itemAnimator = recyclerView.itemAnimator
                // Only a SimpleItemAnimator exposes this switch; any other animator keeps its
                // change animations.
                if (itemAnimator is SimpleItemAnimator) {
                    itemAnimator.supportsChangeAnimations = false
                }
            }
        }

        fun applyTypeface(context: Context?, layout: CollapsingToolbarLayout) {
            // The same typeface is applied to both title states so the font does not change while
            // the toolbar collapses.
            val typeface = TypefaceHelper.getDefaultTypeface(context)
            layout.setCollapsedTitleTypeface(typeface)
            layout.setExpandedTitleTypeface(typeface)
        }

        fun makeSnackbar(view: View?, @StringRes msgId: Int): Snackbar? {
            // Gives a long snackbar whose action, with no listener passed, simply dismisses it.
            return makeSnackbarWithAction(
                    view,
                    msgId, Snackbar.LENGTH_LONG
            )
        }

        private fun makeSnackbarWithAction(view: View?, @StringRes msgId: Int,
                                           length: Int): Snackbar? {
            return buildSnackbar(view, msgId, length, true, StringsIds.SNACKBAR_ACTION, null)
        }

        /**
         * GONE frees the views' layout space; setVisibleOrInvisible below keeps it with INVISIBLE.
         */
        fun setVisibleOrGone(isVisible: Boolean, vararg views: View?) {
            if (isVisible) {
                setVisible(*views)
            } else {
                makeGone(*views)
            }
        }

        fun setVisibleOrInvisible(isVisible: Boolean, vararg views: View?) {
            if (isVisible) {
                setVisible(*views)
            } else {
                makeInvisible(*views)
            }
        }

        private fun applyTouchDelegate(view: View, pxToExpand: Float, parent: View) {
            val rect = Rect()
            view.getHitRect(rect)
            // toInt truncates, so 12.7 px expands by 12; a hit rect with left 100 and right 140
            // grows to 88 and 152.
            val delta = pxToExpand.toInt()
            rect.top -= delta
            rect.left -= delta
            rect.bottom += delta
            rect.right += delta

            // A parent holds one TouchDelegate, so expanding two children of the same parent keeps
            // only the last one.
            parent.touchDelegate = TouchDelegate(rect, view)
        }

        fun buildSnackbar(
                view: View?,
                @StringRes msgId: Int,
                length: Int,
                hasAction: Boolean,
                @StringRes actionMsgId: Int,
                clickListener: View.OnClickListener?): Snackbar? {
            // A null view yields null and nothing is shown.
            if (view == null) {
                return null
            }
            val snackbar =
                    Snackbar.make(view, msgId, length)
            // The text view is looked up by id and may be absent, in which case the two-line limit
            // is skipped.
            val text = snackbar.view.findViewById<TextView>(IdIds.SNACKBAR_TEXT)
            text?.maxLines = 2
            if (hasAction) {
                snackbar.setAction(actionMsgId,
                        clickListener ?: View.OnClickListener { dismissOnAction(snackbar, it) })
            }
            // The snackbar is already showing when it is returned; callers must not call show
            // again.
            snackbar.show()
            return snackbar
        }

        private fun dismissOnAction(snackbar: Snackbar, view: View) {
            // Report the click to the tracker around the actual action
            TraceSection.enter(view)
            try {
                dismissSnackbar(snackbar, view)
            } finally {
                // Exiting in finally closes the trace section even when dismissing throws.
                TraceSection.exit()
            }
        }

        private fun dismissSnackbar(snackbar: Snackbar, view: View) {
            snackbar.dismiss()
        }

        private class DividerDecoration(
                private val context: Context,
                private val shouldHideBottomSeparator: Boolean,
                @param:DimenRes @field:DimenRes private val lastItemBottomPadding: Int,
                orientation: Int) : DividerItemDecoration(context, orientation) {

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                        state: RecyclerView.State) {
                val itemPosition = parent.getChildAdapterPosition(view)
                // The !! requires an adapter to be attached while decorations are measured.
                val isBottomItem = itemPosition == parent.adapter!!.itemCount - 1
                // With shouldHideBottomSeparator true, only the bottom item is changed and the
                // padding branch is never reached; other items fall through to the default offset.
                when {
                    shouldHideBottomSeparator -> if (isBottomItem) {
                        outRect.setEmpty()
                        return
                    }
                    isBottomItem && lastItemBottomPadding != 0 -> {
                        super.getItemOffsets(outRect, view, parent, state)
                        // On last item set padding
                        outRect.bottom =
                                context.resources.getDimensionPixelSize(lastItemBottomPadding)
                        return
                    }
                }

                super.getItemOffsets(outRect, view, parent, state)
            }
        }

        private class ReadMoreLayoutListener(private val view: TextView,
                                             private val readMoreButton: View,
                                             private val viewMargin: View,
                                             @param:DimenRes private val verticalMargin: Int,
                                             private val container: View) : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                val res = view.context.resources

                val isEllipsized = ListUtils.isEllipsized(view)
                // The button appears only when the text is cut off, so short text shows no
                // read-more control.
                readMoreButton.visibility = (if (isEllipsized) View.VISIBLE else View.GONE)
                viewMargin.visibility = View.GONE

                var bottomPadding = 0
                // Use the fixed bottom padding only when the text is not ellipsized.
                if (!isEllipsized) {
                    val readMorePadding = res.getDimension(verticalMargin)
                    bottomPadding = readMorePadding.toInt()
                }

                container.setPadding(container.paddingLeft, container.paddingTop,
                        container.paddingRight, bottomPadding)

                // One time call on listener is enough.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }
}
