/*
 * Assigns the no-connectivity view, retry button and progress bar of a BaseWebFragment from views
 * found under the source, and clears them on unbind. The binding class is public and static so
 * subclass binders can extend it, call its constructor, and then add their own fields. unbind
 * nulls the three fields and the stored fragment; a second call throws IllegalStateException.
 */
package com.evrinex.bim.docs.ui.web.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class BaseWebFragment$$ViewBinder<T extends BaseWebFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new BaseWebFragmentBinding<>(target, finder, source);
    }

    public static class BaseWebFragmentBinding<T extends BaseWebFragment> implements Unbinder {
        protected T target;

        protected BaseWebFragmentBinding(T target, Finder finder, Object source) {
            this.target = target;

            target.mNoConnectivityView = finder.findRequiredView(source, R.id.no_connectivity_view, "field 'mNoConnectivityView'");
            target.mRetryButton = finder.findRequiredView(source, R.id.btn_retry, "field 'mRetryButton'");
            target.mProgressBar = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
        }

        @Override
        public void unbind() {
            final T t = this.target;
            if (t == null) throw new IllegalStateException("Bindings already cleared.");

            t.mNoConnectivityView = null;
            t.mRetryButton = null;
            t.mProgressBar = null;

            this.target = null;
        }
    }
}
