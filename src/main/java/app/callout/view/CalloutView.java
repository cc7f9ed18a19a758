package app.callout.view;

import R.MvpView;

/**
 * View contract for the callout panel. The fragment hides the open button while progress is
 * visible.
 */
public interface CalloutView extends MvpView {

    /**
     * Set the progress visilibity
     *
     * @param isProgressVisible A flag indicating if progress is visible
     */
    void setProgressVisible(boolean isProgressVisible);
}
