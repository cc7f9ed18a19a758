/*
 * Binds text-size rows in the tool bar by extending the submenu binder. The parent binds the
 * selected indicator first, then the text size view is looked up as an ImageView. Unbinding clears
 * the indicator and target through the parent, then clears the text size field.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class MarkupToolsAdapter$TextSizeViewHolder$$ViewBinder<T extends
        MarkupToolsAdapter.TextSizeViewHolder> extends MarkupToolsAdapter$SubMenuViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source ) {
        return new MarkupTextSizeViewHolderUnbinder<>(target, finder, source);
    }

    protected static class MarkupTextSizeViewHolderUnbinder <T extends MarkupToolsAdapter.TextSizeViewHolder>
            extends MarkupToolsAdapter$SubMenuViewHolder$$ViewBinder.SubMenuViewHolderUnbinder<T> {

        protected MarkupTextSizeViewHolderUnbinder(T target, Finder finder, Object source ) {
            super(target, finder, source);

            target.textSize = finder.findRequiredViewAsType(source, R.id.text_size,
                    "field 'textSize'", ImageView.class);
        }

        @Override
        public void unbind() {
            // Copied before super.unbind clears this.target; without the copy the text size field
            // could not be reached afterwards.
            MarkupToolsAdapter.TextSizeViewHolder target = (MarkupToolsAdapter.TextSizeViewHolder) this.target;
            super.unbind();

            target.textSize = null;
        }
    }
}
