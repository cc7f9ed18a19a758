/*
 * View contract that receives progress values as ints from ProgressPresenter.
 */
package app.progress;

import R.MvpView;

interface ProgressView extends MvpView {
    void setProgress(int progress);
}
