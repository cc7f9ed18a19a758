/*
 * A presenter that, after super.attachView stores the view, asks that view to add its content
 * fragment. super must run first so getMvpView returns the view that was just attached.
 */
package app.mvp2;

import R.BasePresenter;

public class HostPresenter<V extends FragmentHostView> extends BasePresenter<V> {

    @Override
    public void attachView(V mvpView) {
        super.attachView(mvpView);
        getMvpView().addContentFragment();
    }


}
