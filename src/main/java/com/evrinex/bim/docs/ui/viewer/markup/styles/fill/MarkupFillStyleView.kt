/*
 * Fill style panel that hosts a FillStylePresenter. Each constructor injects the presenter,
 * attaching to a window starts the presenter's fill color observation, and detaching releases it.
 * The presenter calls back setContentVisible to switch between the style list and the warning
 * view.
 */
package com.evrinex.bim.docs.ui.viewer.markup.styles.fill

import styletype.MarkupStyleType
import com.evrinex.bim.docs.ui.viewer.markup.base.MarkupStyleView
import app.util.AppUtils2
import app.util.ErrorHandler
import app.res.ResourceIds
import errors.ErrorInfo

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MarkupFillStyleView : MarkupStyleView, FillStyleView {

    lateinit var presenter: FillStylePresenter

    @Throws(Exception::class)
    constructor(context: Context) : super(context) {
        // Injection must happen here so that presenter is set before onAttachedToWindow reads it.
        AppUtils2.getActivityComponent(context).inject(this)
    }

    @Throws(Exception::class)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        AppUtils2.getActivityComponent(context).inject(this)
    }

    @Throws(Exception::class)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        AppUtils2.getActivityComponent(context).inject(this)
    }

    override val markupStyleType: MarkupStyleType
        get() = MarkupStyleType.FILL

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachView(this)
    }

    override fun onDetachedFromWindow() {
        // The presenter is released before the base class handles detaching.
        presenter.detachView()
        super.onDetachedFromWindow()
    }

    override fun showError(error: ErrorInfo?) {
        ErrorHandler.showErrorToast(context, error)
    }

    override fun setContentVisible(show: Boolean) {
        // Passes show on together with the list and the warning view, both looked up by id among
        // this view's children.
        AppUtils2.setVisibleOrGone(show,
                findViewById<RecyclerView>(ResourceIds.recyclerViewId),
                findViewById<View>(ResourceIds.warnViewId))
    }
}
