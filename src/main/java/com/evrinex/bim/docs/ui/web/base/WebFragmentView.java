package com.evrinex.bim.docs.ui.web.base;

import R.MvpView;

/**
 * A screen that shows web content, with an offline view and a progress bar.
 */
public interface WebFragmentView extends MvpView {

  /**
   * Shows the offline view instead of the content when {@code noConnectivity} is true.
   */
  void setConnectivityState(boolean noConnectivity);

  void setProgressVisible(boolean visible);

  void loadUrl(String url);

  /**
   * Shows the given HTML as the page.
   */
  void loadData(String htmlData);
}
