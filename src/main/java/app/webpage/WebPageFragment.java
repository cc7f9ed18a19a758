/*
 * Fragment that shows a web page from arguments set by newInstance: a data string, a local
 * fallback URL and a title. onCreateView injects the presenter, binds the toolbar and attaches the
 * view before setupWebView, and onDestroyView detaches it and drops the binding. The WebView
 * client reports finished pages to the presenter. When the main frame fails, it loads the
 * fallback, but never reloads the fallback itself.
 */
package app.webpage;

import app.ui.binding.RelativeAppBarBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evrinex.bim.docs.ui.web.base.BaseWebViewFragment;

import com.evrinex.bim.docs.ui.web.base.WebViewPresenter;

import app.util.AppUtils2;

import logging.AppLogger;

import app.res.LayoutIds;

public class WebPageFragment extends BaseWebViewFragment implements DataView {

    /**
     * Package-private so PresenterInjector can assign it; it is null until onCreateView calls
     * inject.
     */
    WebPagePresenter presenter;
    private RelativeAppBarBinding binding;
    private Toolbar toolbar;

    private void bindToolbar() {
        toolbar = binding.toolbar;
    }

    /**
     * The values go into the arguments Bundle so they survive fragment recreation; the keys must
     * match those read by getData, getFallbackData and getTitle.
     */
    public static WebPageFragment newInstance(String url, String localFallback, String title) {
        Bundle args = new Bundle();
        args.putString("data", url);
        args.putString("fallback_data", localFallback);
        args.putString("title", title);
        WebPageFragment fragment = new WebPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.web_page_layout;
    }

    @Override
    public WebViewPresenter getPresenter() {
        return presenter;
    }

    @Override
    public WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                presenter.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Fall back to the local copy when the remote page fails
                String localDataUrl = getFallbackData();
                // Subresource errors are ignored, and the URL comparison stops a failing fallback
                // from reloading itself in a loop.
                if (request.isForMainFrame() && !AppUtils2.isNullOrEmpty(localDataUrl)
                        && !localDataUrl.equals(request.getUrl().toString())) {
                    AppLogger.d("Error loading remote file, loading local html");
                    getContentView().loadUrl(localDataUrl);
                }
            }
        };
    }

    /**
     * Returns null when there are no arguments, and the error handler then skips the fallback.
     */
    public String getFallbackData() {
        Bundle args = getArguments();
        if (args != null) {
            return args.getString("fallback_data");
        } else {
            AppLogger.d("Data not found, null arguments, please initialize the fragment with a data");
            return null;
        }
    }

    @Override
    protected String getTitle() {
        Bundle args = getArguments();
        String title = null;
        if (args != null)
            title = args.getString("title");
        // Missing arguments or a missing title give an empty string rather than null.
        return title == null ? "" : title;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public String getData() {
        Bundle args = getArguments();
        if (args != null) {
            return args.getString("data");
        } else {
            AppLogger.d("Data not found, null arguments, please initialize the fragment with a data");
            return null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injection must come before attachView, because presenter is null until this call.
        getComponent().inject(this);
        binding = RelativeAppBarBinding.bind(view);
        bindToolbar();
        presenter.attachView(this);
        toolbar.setSubtitle(null);
        toolbar.setTitle(" ");
        // Runs after attachView, so the presenter is attached before the WebView is set up.
        setupWebView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches before clearing the binding so the presenter stops addressing this view;
        // nulling the binding releases the view hierarchy.
        presenter.detachView();
        binding = null;
        super.onDestroyView();
    }
}
