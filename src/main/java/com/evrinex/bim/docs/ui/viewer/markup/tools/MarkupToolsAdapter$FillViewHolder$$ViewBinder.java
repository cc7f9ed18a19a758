/*
 * Binds fill rows by extending the submenu binder. The parent constructor first binds the shared
 * selected indicator, then the fill colour view is looked up and checked to be an ImageView.
 * Unbinding runs the parent's release, which clears the indicator and the stored target, and then
 * clears the fill colour.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class MarkupToolsAdapter$FillViewHolder$$ViewBinder<T extends
        MarkupToolsAdapter.FillViewHolder> extends MarkupToolsAdapter$SubMenuViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source ) {
        return new FillViewHolderUnbinder<>(target, finder, source);
    }

    protected static class FillViewHolderUnbinder <T extends MarkupToolsAdapter.FillViewHolder>
            extends MarkupToolsAdapter$SubMenuViewHolder$$ViewBinder.SubMenuViewHolderUnbinder<T> {

        protected FillViewHolderUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);
            target.fillColor = finder.findRequiredViewAsType(source, R.id.markup_tool_color,
                    "field 'fillColor'", ImageView.class);
        }

        @Override
        public void unbind() {
            // The target must be read before super.unbind, because that call sets this.target to
            // null. Reading it afterwards would leave fillColor bound.
            MarkupToolsAdapter.FillViewHolder target = (MarkupToolsAdapter.FillViewHolder) this.target;
            super.unbind();

            target.fillColor = null;
        }
    }
}
