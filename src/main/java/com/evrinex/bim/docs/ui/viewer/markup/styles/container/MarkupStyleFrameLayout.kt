package com.evrinex.bim.docs.ui.viewer.markup.styles.container

import R.MvpView
import app.ui.markup.MarkupResetViewModel
import app.util.AppUtils2
import app.util.ErrorHandler
import errors.ErrorInfo

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * This class is required to have a container for the markup style frames.
 * it will trigger an event to reset the markup state whenever somebody interacts with the markup styles
 */
class MarkupStyleFrameLayout : FrameLayout, MvpView {

    /**
     * Set by inject in every constructor; touching it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: MarkupResetViewModel

    constructor(context: Context) : super(context) {
        AppUtils2.getActivityComponent(context).inject(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        AppUtils2.getActivityComponent(context).inject(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        AppUtils2.getActivityComponent(context).inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter attaches only after super, so the view is already in the window when it
        // first uses it.
        presenter.attachView(this)
    }

    override fun onDetachedFromWindow() {
        // Detaching comes before super, so the presenter lets go of the view while it is still
        // attached.
        presenter.detachView()
        super.onDetachedFromWindow()
    }

    override fun showError(error: ErrorInfo?) {
        ErrorHandler.showErrorToast(context, error)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // A null event throws here. Acting only on ACTION_DOWN resets the state once per gesture
        // rather than on every move. Returning super's result leaves children free to receive the
        // touch.
        if (ev!!.action == MotionEvent.ACTION_DOWN) {
            // reset the sub markup style menu
            presenter.resetMarkupState()
        }
        return super.onInterceptTouchEvent(ev)
    }

}
