/*
 * Binds line rows by extending the submenu binder. The parent constructor binds the selected
 * indicator, then the inner circle view is looked up. Unbinding lets the parent clear the
 * indicator and the target, then clears the inner circle.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class MarkupToolsAdapter$LineViewHolder$$ViewBinder<T extends
        MarkupToolsAdapter.LineViewHolder> extends MarkupToolsAdapter$SubMenuViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new LineViewHolderUnbinder<>(target, finder, source);
    }

    protected static class LineViewHolderUnbinder <T extends MarkupToolsAdapter.LineViewHolder>
            extends MarkupToolsAdapter$SubMenuViewHolder$$ViewBinder.SubMenuViewHolderUnbinder<T> {

        protected LineViewHolderUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);

            target.brushInnerCircle = finder.findRequiredView(source, R.id.inner_circle,
                    "field 'brushInnerCircle'");
        }

        @Override
        public void unbind() {
            // Kept in a local before super.unbind nulls this.target, so the inner circle field can
            // still be cleared.
            MarkupToolsAdapter.LineViewHolder target = (MarkupToolsAdapter.LineViewHolder) this.target;
            super.unbind();

            target.brushInnerCircle = null;
        }
    }
}
