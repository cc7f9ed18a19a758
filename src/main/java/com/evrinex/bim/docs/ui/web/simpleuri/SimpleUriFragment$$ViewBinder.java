/*
 * Binds the toolbar of a SimpleUriFragment on top of the base web-view bindings, and releases it
 * again. bind returns a binding whose constructor runs the base binding first and then looks up
 * the toolbar; unbind runs the base release first and then clears the toolbar field.
 */
package com.evrinex.bim.docs.ui.web.simpleuri;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.web.base.BaseWebViewFragment$$ViewBinder;
import com.evrinex.bim360.docs.R;

public class SimpleUriFragment$$ViewBinder<T extends SimpleUriFragment> extends BaseWebViewFragment$$ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, final Object source) {
        return new SimpleUriViewBinding<>(target, finder, source);
    }

    protected static class SimpleUriViewBinding<T extends SimpleUriFragment> extends BaseWebViewFragmentBinding<T> {

        protected SimpleUriViewBinding(final T target, final Finder finder, Object source) {
            super(target, finder, source);

            // findRequiredViewAsType fails if the source has no R.id.toolbar view or if that view
            // is not a Toolbar, and the quoted field name appears in that error message.
            target.mToolbar = finder.findRequiredViewAsType(
                    source,
                    R.id.toolbar,
                    "field 'mToolbar'",
                    Toolbar.class
            );
        }

        @Override
        public void unbind() {
            final T target = this.target;

            super.unbind();

            target.mToolbar = null;
        }
    }
}
