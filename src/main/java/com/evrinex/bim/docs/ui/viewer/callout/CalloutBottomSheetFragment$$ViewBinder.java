/*
 * Looks up the six views of the callout bottom sheet by id, stores them in the fragment's fields
 * and clears them on request. The lookups run in the unbinder's constructor, so bind fails at once
 * if a required view is missing. The typed lookups also check that the title, placeholder and
 * thumbnail are the expected widget classes. unbind nulls every field and the stored target, so it
 * can be called only once.
 */
package com.evrinex.bim.docs.ui.viewer.callout;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class CalloutBottomSheetFragment$$ViewBinder<T extends CalloutBottomSheetFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new CalloutViewsUnbinder<>(target, finder, source);
    }

    protected static class CalloutViewsUnbinder<T extends CalloutBottomSheetFragment> implements Unbinder {

        protected T target;

        protected CalloutViewsUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.calloutTitle = finder.findRequiredViewAsType(source, R.id.callout_title, "field 'calloutTitle'", TextView.class);
            // Button, not-available title and holder stay plain views because the fragment only
            // sets their visibility or click listeners.
            target.viewButton = finder.findRequiredView(source, R.id.callout_view_button, "field 'viewButton'");
            target.calloutNotAvailableTitle = finder.findRequiredView(source, R.id.callout_not_available_title, "field 'calloutNotAvailableTitle'");
            target.thumbnailHolder = finder.findRequiredView(source, R.id.thumbnail_holder, "field 'thumbnailHolder'");
            target.thumbnailPlaceholder = finder.findRequiredViewAsType(source, R.id.thumbnail_placeholder, "field 'thumbnailPlaceholder'", ImageView.class);
            target.thumbnail = finder.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.calloutTitle = null;
            target.viewButton = null;
            target.calloutNotAvailableTitle = null;
            target.thumbnailHolder = null;
            target.thumbnailPlaceholder = null;
            target.thumbnail = null;

            this.target = null;
        }
    }
}
