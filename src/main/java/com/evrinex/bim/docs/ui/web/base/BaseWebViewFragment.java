package com.evrinex.bim.docs.ui.web.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.evrinex.bim360.docs.R;

/**
 * A base class which allows using a {@link WebView} to interact with loading urls and html data
 */
public abstract class BaseWebViewFragment extends BaseWebFragment {

  @BindView(R.id.web_view)
  WebView mWebView;

  @SuppressLint("ObsoleteSdkInt")
  @Override
  protected void setupViews() {
    // getContentView returns the bound WebView, so this relies on binding having run before
    // setupViews.
    getContentView().setVerticalScrollBarEnabled(true);
    getContentView().setHorizontalScrollBarEnabled(true);
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // This static call turns off web contents debugging for every WebView in the app process,
      // not only this one.
      WebView.setWebContentsDebuggingEnabled(false);
    }
  }

  @Override
  protected void setupListeners() {
    mWebView.setWebViewClient(createWebViewClient());
  }

  /**
   * Sets up the web view and its client again, for subclasses that finish their own setup after
   * the base view is built.
   */
  protected void setupWebView() {
    setupViews();
    setupListeners();
  }

  /**
   * Create a {@link WebViewClient} instance
   *
   * @return the WebViewClient instance
   */
  protected abstract WebViewClient createWebViewClient();

  @Override
  public WebView getContentView() {
    return mWebView;
  }

  @Override
  public void loadUrl(String url) {
    getContentView().loadUrl(url);
  }

  @Override
  public void loadData(String htmlData) {
    // A null encoding means the data is read as URL-encoded, not base64.
    getContentView().loadData(htmlData, "text/html; charset=UTF-8", null);
  }

}
