package com.evrinex.bim.docs.ui.web.base;

import app.state.ConnectivityMonitor;
import app.util.AppUtils2;

import R.BasePresenter;

import logging.Logger;

/**
 * Base presenter of the web screens. It shows the offline view while there is no connection and
 * loads the content, through {@link #loadContent()}, once there is one.
 */
public abstract class WebViewPresenter<V extends WebFragmentView> extends BasePresenter<V> {

  private final ConnectivityMonitor connectivityMonitor;

  /**
   * Set when a page has finished loading, cleared when loading starts again.
   */
  private boolean contentLoaded = false;

  public WebViewPresenter(ConnectivityMonitor connectivityMonitor) {
    this.connectivityMonitor = connectivityMonitor;
  }

  /**
   * Loads the content into the attached view.
   */
  protected abstract void loadContent();

  /**
   * A retainable page, once loaded, stays shown when the connection drops and is not loaded again
   * when it comes back.
   */
  protected boolean isRetainable() {
    return false;
  }

  @Override
  public void attachView(V view) {
    super.attachView(view);
    attachSubscription(connectivityMonitor.offlineStream()
        .compose(AppUtils2.<Boolean>getIoMainTransformer())
        .subscribe(this::onConnectivityChanged, WebViewPresenter::onConnectivityError));
  }

  /**
   * Called by the retry button of the offline view.
   */
  public void retry() {
    if (isViewAttached() && connectivityMonitor.isNetworkAvailable()) {
      getMvpView().setConnectivityState(false);
      load();
    }
  }

  public void onPageFinished(String url) {
    contentLoaded = true;
    if (isViewAttached()) {
      getMvpView().setProgressVisible(false);
    }
  }

  private void onConnectivityChanged(Boolean offline) {
    if (!isViewAttached()) {
      return;
    }
    boolean keepPage = contentLoaded && isRetainable();
    getMvpView().setConnectivityState(offline && !keepPage);
    if (!offline && !keepPage) {
      load();
    }
  }

  private void load() {
    contentLoaded = false;
    getMvpView().setProgressVisible(true);
    loadContent();
  }

  private static void onConnectivityError(Throwable error) {
    Logger.error(error, "Failed to observe connectivity");
  }
}
