/*
 * Base binder for the fill, line and text-size rows. Its unbinder finds the shared selected
 * indicator and keeps the holder in a protected field so subclasses can bind their own views after
 * this constructor. On unbind it clears the indicator and then the target, which makes any later
 * unbind call fail.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class MarkupToolsAdapter$SubMenuViewHolder$$ViewBinder<T extends
        MarkupToolsAdapter.SubMenuViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new SubMenuViewHolderUnbinder<>(target, finder, source);
    }

    protected static class SubMenuViewHolderUnbinder <T extends MarkupToolsAdapter.SubMenuViewHolder>
            implements Unbinder {

        /**
         * Subclass unbinders read this before calling super.unbind, since that call sets it to
         * null.
         */
        protected T target;

        protected SubMenuViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.subMenuSelectedIndicator = finder.findRequiredView(source,
                    R.id.submenu_selected_indicator, "field 'subMenuSelectedIndicator'");
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against releasing twice. Subclasses reach this check only after they have
            // read their own copy of the target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.subMenuSelectedIndicator = null;

            this.target = null;
        }
    }
}
