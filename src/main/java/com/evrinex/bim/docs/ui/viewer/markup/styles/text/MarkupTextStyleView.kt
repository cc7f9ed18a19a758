/*
 * Declares a markup style view for the TEXT style type, and each of its three constructors injects
 * the activity component into the view after the superclass constructor has run.
 */
package com.evrinex.bim.docs.ui.viewer.markup.styles.text

import android.content.Context
import android.util.AttributeSet
import com.evrinex.bim.docs.ui.viewer.markup.base.MarkupStyleView
import styletype.MarkupStyleType
import app.util.AppUtils2
/**
 * A [MarkupStyleView] implementation that provides support for text markup style type.
 *
 * @see MarkupStyleView
 */
class MarkupTextStyleView : MarkupStyleView {

    /**
     * The getter returns TEXT every time and keeps no state.
     */
    override val markupStyleType: MarkupStyleType
        get() = MarkupStyleType.TEXT


    constructor(context: Context) : super(context) {
        // The body runs after super(context) returns, so anything injected here is still unset
        // during the superclass constructor.
        AppUtils2.getActivityComponent(context).inject(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        AppUtils2.getActivityComponent(context).inject(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        AppUtils2.getActivityComponent(context).inject(this)
    }
}
