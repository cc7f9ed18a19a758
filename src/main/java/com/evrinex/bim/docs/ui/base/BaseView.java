package com.evrinex.bim.docs.ui.base;

/**
 * Marks a fragment as a full screen of the app, shown through the navigation of
 * {@link BaseFragment} rather than embedded in another screen.
 */
public interface BaseView {
}
