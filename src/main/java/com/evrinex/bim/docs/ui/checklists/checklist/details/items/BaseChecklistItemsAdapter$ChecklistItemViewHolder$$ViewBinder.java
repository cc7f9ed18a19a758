/*
 * Connects the title TextView of a checklist item row to its holder and clears it again. The other
 * row binders extend both classes here: they call this constructor first and this unbind from
 * their own.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.widget.TextView;

import androidx.media.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class BaseChecklistItemsAdapter$ChecklistItemViewHolder$$ViewBinder<T extends BaseChecklistItemsAdapter.ChecklistItemViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new ChecklistItemViewHolderUnbinder<>(target, finder, source);
    }

    protected static class ChecklistItemViewHolderUnbinder<T extends BaseChecklistItemsAdapter.ChecklistItemViewHolder> implements Unbinder {
        protected T target;

        protected ChecklistItemViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if the row has no view with this id or the view is not
            // a TextView. The quoted text names the field in that error message.
            target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // A second unbind call fails here, and subclasses rely on this check before they clear
            // their own fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title = null;

            // Nulling target marks the bindings as cleared for the check above.
            this.target = null;
        }
    }
}
