/*
 * Extends the base web-fragment binding with the WebView field. The parent constructor binds the
 * three shared views first, then mWebView is looked up and type-checked.
 */
package com.evrinex.bim.docs.ui.web.base;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class BaseWebViewFragment$$ViewBinder<T extends BaseWebViewFragment> extends BaseWebFragment$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new BaseWebViewFragmentBinding<>(target, finder, source);
    }

    public static class BaseWebViewFragmentBinding<T extends BaseWebViewFragment> extends BaseWebFragmentBinding<T> {
        protected BaseWebViewFragmentBinding(T target, Finder finder, Object source) {
            super(target, finder, source);

            target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        }

        @Override
        public void unbind() {
            // The target is read before super.unbind clears this.target, so mWebView can still be
            // nulled afterwards. The parent's already-cleared check also covers this class.
            T t = this.target;

            super.unbind();

            t.mWebView = null;
        }
    }
}
