/*
 * Shows or hides the line style content. After a LineStyleView attaches, any change of line colors
 * or tools rechecks the state, and the content is hidden only when the line color is transparent
 * and the text tool is selected.
 */
package com.evrinex.bim.docs.ui.viewer.markup.styles.line

import R.BasePresenter
import app.util.AppUtils2
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor
import com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupDrawingTool

import rx.Observable

class LineStylePresenter(
    private val viewerMarkupState: MarkupState
) : BasePresenter<LineStyleView>() {

    override fun attachView(mvpView: LineStyleView?) {
        super.attachView(mvpView)
        observeToolState()
    }

    private fun observeToolState() {
        attachSubscription(
            Observable.combineLatest(
                viewerMarkupState.observeLineColors(),
                viewerMarkupState.observeTools()
            ) { _, _ -> viewerMarkupState.getTool() }
                .compose(AppUtils2.getIoMainTransformer())
                .filter { isViewAttached }
                .subscribe { markupTool ->
                    val showWarn = viewerMarkupState.getLineColor() == MarkupColor.TRANSPARENT && markupTool == MarkupDrawingTool.TEXT
                    // For example, a transparent line color with the TEXT tool hides the content,
                    // while the same color with any other tool shows it.
                    mvpView.setContentVisible(!showWarn)
                })
    }
}
