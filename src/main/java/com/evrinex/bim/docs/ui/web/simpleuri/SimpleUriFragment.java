/*
 * Shows a page given by URI in a web view under a titled toolbar, and switches to a fallback URL
 * when the main page fails to load. newInstance packs the page address, fallback address and title
 * into the fragment arguments, and getData, getFallbackData and getTitle read them back later.
 * onCreateView builds the base view, injects the presenter, binds the toolbar, attaches the
 * presenter, sets the title and then calls setupWebView. The client from createWebViewClient
 * reports finished pages to the presenter and handles the fallback.
 */
package com.evrinex.bim.docs.ui.web.simpleuri;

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

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.web.base.BaseWebViewFragment;
import com.evrinex.bim.docs.ui.web.base.WebViewPresenter;
import com.evrinex.bim360.docs.R;

import logging.Logger;
import v5.ViewUtils2;

public class SimpleUriFragment extends BaseWebViewFragment implements SimpleUriView {

    @Inject
    SimpleUriPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Any argument may be null. A missing page address or fallback address comes back as null, and
     * a missing title becomes an empty string.
     */
    public static SimpleUriFragment newInstance(@Nullable String data, @Nullable String fallbackData, @Nullable String title) {
        Bundle args = new Bundle();
        args.putString("data", data);
        args.putString("fallback_data", fallbackData);
        args.putString("title", title);

        SimpleUriFragment fragment = new SimpleUriFragment();
        fragment.setArguments(args);
        return fragment;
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
                // The presenter is only non-null after the inject call in onCreateView.
                presenter.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Fall back to the local page when the remote one fails to load
                final String fallbackData = getFallbackData();
                // Only main-frame failures trigger the fallback, so failed subresources leave the
                // page as it is. The equality check means that if the fallback URL itself fails,
                // it is not loaded again, which avoids an endless reload loop.
                if (request.isForMainFrame() && !ViewUtils2.isEmpty(fallbackData)
                        && !fallbackData.equals(request.getUrl().toString())) {
                    Logger.debug("Error loading remote file, loading local html");
                    getContentView().loadUrl(fallbackData);
                }
            }
        };
    }

    /**
     * Returns null when the fragment has no arguments (a debug message is logged) or when the
     * arguments lack "fallback_data". An empty or null result disables the fallback in
     * onReceivedError.
     */
    public String getFallbackData() {
        String fallbackData = null;
        if (getArguments() != null) {
            Bundle args = getArguments();
            fallbackData = args.getString("fallback_data");
        } else {
            Logger.debug(
                    "Data not found, null arguments, please "
                            + "initialize the fragment with a data"
            );
        }
        return fallbackData;
    }

    @Nullable
    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected String getTitle() {
        String title = null;
        if (getArguments() != null) {
            Bundle args = getArguments();
            title = args.getString("title");
        }
        // Guarantees a non-null title. Missing arguments or a missing "title" key both give "",
        // which is what the toolbar then shows.
        if (title == null) {
            title = "";
        }
        return title;
    }

    @Nullable
    @Override
    public String getData() {
        // Null here follows the same rules as getFallbackData, and the method is marked @Nullable
        // for callers.
        String uri = null;
        if (getArguments() != null) {
            Bundle args = getArguments();
            uri = args.getString("data");
        } else {
            Logger.debug(
                    "Data not found, null arguments, please "
                            + "initialize the fragment with a data"
            );
        }
        return uri;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = super.onCreateView(inflater, container, savedInstanceState);
        // Injection must come before attachView, and binding must come before the mToolbar calls
        // below. Otherwise presenter or mToolbar would still be null.
        getComponent().inject(this);
        ButterKnife.bind(this, v);

        presenter.attachView(this);

        mToolbar.setSubtitle(null);
        // The subtitle is cleared so that only the title from the arguments shows.
        mToolbar.setTitle(getTitle());

        setupWebView();

        return v;
    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain R.id.toolbar, because the binder requires that view.
        return R.layout.simple_uri_fragment;
    }

}
