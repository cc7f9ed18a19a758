package com.evrinex.bim.docs.ui.web.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim360.docs.R;

import v5.ViewUtils2;
import app.util.ErrorHandler;
import errors.ErrorInfo;

/**
 * A base class for fragments that show web content
 */
public abstract class BaseWebFragment extends BaseFragment implements
    WebFragmentView {

  @BindView(R.id.no_connectivity_view)
  View mNoConnectivityView;
  @BindView(R.id.btn_retry)
  View mRetryButton;
  @BindView(R.id.progress_bar)
  View mProgressBar;

  /**
   * Get the content view which will be visible only when an active internet
   * connection is available
   *
   * @return the content view
   */
  protected abstract View getContentView();

  /**
   * Setup any views that need to be initialized
   */
  protected abstract void setupViews();

  /**
   * Setup any listeners here
   */
  protected abstract void setupListeners();

  /**
   * @return the layout resource id for this Fragment
   */
  @LayoutRes
  protected abstract int getLayoutResId();

  /**
   * Get this Fragment's presenter
   *
   * @return the presenter
   */
  protected abstract WebViewPresenter getPresenter();

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // The subclass supplies the layout. It must contain no_connectivity_view, btn_retry and
    // progress_bar, or binding throws.
    View view = inflater.inflate(getLayoutResId(), container, false);
    ButterKnife.bind(this, view);
    // Binding comes first so that setupViews and setupListeners can use the bound fields.
    setupViews();
    setupListeners();
    // Retry is passed to the presenter. This fragment reloads nothing itself.
    mRetryButton.setOnClickListener(this::onRetryClicked);
    return view;
  }

  private void onRetryClicked(View view) {
    getPresenter().retry();
  }

  protected void setNoConnectivityVisible(boolean visible) {
    ViewUtils2.setVisible(visible, mNoConnectivityView);
  }

  protected void setContentVisible(boolean visible) {
    // getContentView is called on every change, so a subclass can return a view bound from its own
    // layout.
    ViewUtils2.setVisible(visible, getContentView());
  }

  @Override
  public void setConnectivityState(boolean noConnectivity) {
    // After this call, exactly one of the offline view and the content is visible.
    setNoConnectivityVisible(noConnectivity);
    setContentVisible(!noConnectivity);
  }

  @Override
  public void showError(ErrorInfo error) {
    ErrorHandler.showErrorToast(getContext(), error);
  }

  @Override
  public void setProgressVisible(boolean visible) {
    ViewUtils2.setVisible(visible, mProgressBar);
  }

}
