/*
 * Binds the sign-in button and the region-switch text of a WelcomeFragment, and clears them
 * exactly once. bind creates a binding that keeps the target and looks up both views in the
 * source. unbind nulls both fields and the stored target, so a second unbind throws.
 */
package com.evrinex.bim.docs.ui.welcome;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class WelcomeFragment$$ViewBinder<T extends WelcomeFragment>
        implements ViewBinder<T>
{
    @Override
    public Unbinder bind(final Finder finder, final T target, final Object source) {
        return new WelcomeViewBinding<>(target, finder, source);
    }

    protected static class WelcomeViewBinding<T extends WelcomeFragment> implements Unbinder {
        protected T target;

        protected WelcomeViewBinding(final T target, final Finder finder, final Object source) {
            this.target = target;

            // findRequiredView fails if the id is missing but does no type check, which suits the
            // plain View field.
            target.mSignInButton = finder.findRequiredView(
                    source,
                    R.id.btn_signin,
                    "field 'mSignInButton'"
            );

            // Unlike the button, this lookup also fails if the view is not a TextView.
            target.mSwitchRegionText = finder.findRequiredViewAsType(
                    source,
                    R.id.text_line_switch_data_center,
                    "field 'mSwitchRegionText'",
                    TextView.class
            );
        }

        @Override
        public void unbind() {
            final T target = this.target;
            // this.target is set to null at the end of the first unbind, so calling unbind twice
            // ends here.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.mSignInButton = null;
            target.mSwitchRegionText = null;

            this.target = null;
        }
    }
}
