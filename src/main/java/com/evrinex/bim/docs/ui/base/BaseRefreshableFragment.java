package com.evrinex.bim.docs.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim360.docs.R;

import R.RefreshPresenter;
import R.SwipeRefreshView;

/**
 * Base fragment that implements Refreshable view behaviours such as pull to refresh.
 */
public abstract class BaseRefreshableFragment
    extends BaseFragment
    implements SwipeRefreshView {

  /**
   * Null when the layout has no swipe_refresh_layout view; the refresh calls below then do
   * nothing.
   */
  @Nullable @BindView(R.id.swipe_refresh_layout) protected SwipeRefreshLayout mSwipeRefreshLayout;

  /**
   * Get the corresponding refresh presenter with Fragment
   *
   * @return the presenter
   */
  protected abstract RefreshPresenter getRefreshPresenter();

  /**
   * Runs on a pull-to-refresh gesture and hands the reload to the subclass's presenter.
   */
  private void refreshData() {
    getRefreshPresenter().refresh();
  }

  /**
   * Does nothing for layouts without a swipe layout, so presenters can call it on any subclass.
   */
  @Override public void setRefreshing(boolean enable) {
    if (mSwipeRefreshLayout != null) {
      mSwipeRefreshLayout.setRefreshing(enable);
    }
  }

  @Nullable
  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(getLayoutId(), container, false);
    // Binding has to come first, because it is what fills mSwipeRefreshLayout for the null check
    // below.
    ButterKnife.bind(this, rootView);

    if (mSwipeRefreshLayout != null) {
      mSwipeRefreshLayout.setOnRefreshListener(() -> BaseRefreshableFragment.this.refreshData());
    }

    return rootView;
  }

  /**
   * Get the layout id for this fragment
   *
   * @return the layout id
   */
  @LayoutRes
  protected abstract int getLayoutId();
}
