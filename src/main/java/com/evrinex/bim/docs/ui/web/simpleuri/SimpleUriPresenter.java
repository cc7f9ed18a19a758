package com.evrinex.bim.docs.ui.web.simpleuri;

import android.webkit.URLUtil;

import javax.inject.Inject;

import app.state.ConnectivityMonitor;

import com.evrinex.bim.docs.ui.web.base.WebViewPresenter;

/**
 * Shows the page given to {@link SimpleUriFragment}: a URL is loaded, anything else is shown as
 * HTML.
 */
public class SimpleUriPresenter extends WebViewPresenter<SimpleUriView> {

  @Inject
  public SimpleUriPresenter(ConnectivityMonitor connectivityMonitor) {
    super(connectivityMonitor);
  }

  @Override
  protected boolean isRetainable() {
    return true;
  }

  @Override
  protected void loadContent() {
    if (isViewAttached()) {
      String data = getMvpView().getData();
      if (URLUtil.isValidUrl(data)) {
        getMvpView().loadUrl(data);
      } else {
        getMvpView().loadData(data);
      }
    }
  }
}
