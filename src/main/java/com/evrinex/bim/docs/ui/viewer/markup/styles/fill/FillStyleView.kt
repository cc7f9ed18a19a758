package com.evrinex.bim.docs.ui.viewer.markup.styles.fill

import R.MvpView

/**
 * View group for [FillStylePresenter]
 */
interface FillStyleView : MvpView {

    /**
     * set content visible or ui warning visible
     */
    fun setContentVisible(show: Boolean)

}
