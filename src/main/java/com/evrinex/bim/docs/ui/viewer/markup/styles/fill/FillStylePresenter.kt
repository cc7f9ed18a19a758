/*
 * Shows or hides the fill style content based on the markup fill color. Once a FillStyleView
 * attaches, the presenter follows the state's fill color and asks the view to show the content
 * unless that color is transparent.
 */
package com.evrinex.bim.docs.ui.viewer.markup.styles.fill

import R.BasePresenter
import app.util.AppUtils2
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor

class FillStylePresenter(
        private val viewerMarkupState: MarkupState) : BasePresenter<FillStyleView>() {

    override fun attachView(mvpView: FillStyleView?) {
        super.attachView(mvpView)
        observePaletteColor()
    }

    private fun observePaletteColor() {
        // Repeated equal colors are dropped, and emissions arriving while no view is attached are
        // filtered out.
        attachSubscription(viewerMarkupState.observeFillColor()
                .distinctUntilChanged().compose(AppUtils2.getIoMainTransformer())
                .filter { isViewAttached }
                .subscribe { markupColor ->
                    val showWarn = markupColor == MarkupColor.TRANSPARENT
                    // TRANSPARENT hides the content; any other color shows it.
                    mvpView.setContentVisible(!showWarn)
                })
    }
}
