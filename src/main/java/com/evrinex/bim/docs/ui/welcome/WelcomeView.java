package com.evrinex.bim.docs.ui.welcome;

import androidx.annotation.StringRes;

import R.MvpView;

/**
 * Screen operations that the welcome presenter calls on its attached view.
 */
public interface WelcomeView extends MvpView {

    /**
     * Sets the region-switch text at once, with no animation.
     */
    void showSwitchRegionText(@StringRes int resId);

    /**
     * Sets the region-switch text through the slide-out / slide-in animation.
     */
    void animateSwitchRegionText(@StringRes int resId);
}
