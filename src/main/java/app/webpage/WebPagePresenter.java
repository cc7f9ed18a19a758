/*
 * Loads the view's data string only while a view is attached, as a URL when URLUtil accepts it and
 * otherwise as raw content.
 */
package app.webpage;

import app.state.ConnectivityMonitor;

import android.webkit.URLUtil;

import com.evrinex.bim.docs.ui.web.base.WebViewPresenter;

public class WebPagePresenter extends WebViewPresenter<DataView> {

    public WebPagePresenter(ConnectivityMonitor connectivityMonitor) {
        super(connectivityMonitor);
    }

    @Override
    protected boolean isRetainable() {
        return true;
    }

    @Override
    protected void loadContent() {
        if (isViewAttached()) {
            String url = getMvpView().getData();
            // For example, an HTML snippet fails isValidUrl and goes to loadData instead.
            if (URLUtil.isValidUrl(url))
                getMvpView().loadUrl(url);
            else getMvpView().loadData(url);
        }
    }
}
