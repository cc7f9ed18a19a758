/*
 * Binds the title and description TextViews onto a SectionItemLevelSignatureViewHolder and clears
 * them on unbind. It implements ViewBinder directly because that holder extends BaseItemViewHolder
 * rather than ChecklistItemViewHolder, so title is bound here instead of by the item binder.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.widget.TextView;

import androidx.media.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class BaseChecklistItemsAdapter$SectionItemLevelSignatureViewHolder$$ViewBinder<T extends BaseChecklistItemsAdapter.SectionItemLevelSignatureViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new SectionItemLevelSignatureViewHolderUnbinder<>(target, finder, source);
    }

    protected static class SectionItemLevelSignatureViewHolderUnbinder<T extends BaseChecklistItemsAdapter.SectionItemLevelSignatureViewHolder> implements Unbinder {
        protected T target;

        protected SectionItemLevelSignatureViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
            // description comes from the app's own R class while title uses the imported R. Both
            // must match the ids in the holder's annotations.
            target.description = finder.findRequiredViewAsType(source, com.evrinex.bim360.docs.R.id.description, "field 'description'", TextView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // Throws on a second unbind, before any field is touched.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title = null;
            target.description = null;

            this.target = null;
        }
    }
}
