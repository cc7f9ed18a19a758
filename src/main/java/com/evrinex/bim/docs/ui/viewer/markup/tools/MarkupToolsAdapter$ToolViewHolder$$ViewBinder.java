/*
 * Binds and releases the five views of a drawing-tool row. The container, icon, colour indicator,
 * label and back arrow are found in the source by id. The icon and indicator are checked to be
 * ImageViews and the label to be a TextView. Unbinding clears all five and then the stored holder,
 * so a second unbind fails.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class MarkupToolsAdapter$ToolViewHolder$$ViewBinder<T extends
        MarkupToolsAdapter.ToolViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ToolViewHolderUnbinder<>(target, finder, source);
    }

    protected static class ToolViewHolderUnbinder <T extends MarkupToolsAdapter.ToolViewHolder>
            implements Unbinder {

        protected T target;

        /**
         * Every lookup is required, so a layout missing any of these ids fails here, when the row
         * is bound.
         */
        protected ToolViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.container = finder.findRequiredView(source, R.id.markup_item_container,
                    "field 'container'");
            target.icon = finder.findRequiredViewAsType(source, R.id.markup_tool_icon,
                    "field 'icon'", ImageView.class);
            target.colorIndicator = finder.findRequiredViewAsType(source, R.id.markup_tool_color,
                    "field 'colorIndicator'", ImageView.class);
            target.label = finder.findRequiredViewAsType(source, R.id.markup_tool_label,
                    "field 'label'", TextView.class);
            target.backArrow = finder.findRequiredView(source, R.id.markup_tool_back_arrow,
                    "field 'backArrow'");
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means this unbinder was already released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.container = null;
            target.icon = null;
            target.colorIndicator = null;
            target.label = null;
            target.backArrow = null;

            // Cleared last, so the fields above are nulled on a live holder and the guard rejects
            // any later call.
            this.target = null;
        }
    }
}
