/*
 * View contract for a host that can place its content fragment when asked, as
 * HostPresenter.attachView does.
 */
package app.mvp2;

import R.MvpView;

public interface FragmentHostView extends MvpView {
    void addContentFragment();
}
