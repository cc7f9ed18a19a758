package com.evrinex.bim.docs.ui.viewer.markup.styles.line

import R.MvpView

/**
 * View group for [LineStylePresenter]
 */
interface LineStyleView : MvpView {

    /**
     * set content visible or ui warning visible
     */
    fun setContentVisible(show: Boolean)

}
