/*
 * Binds the date row's views onto a SectionItemDateViewHolder after the section-item binder chain
 * has bound the shared item views: the date text, its container, the date icon, the row background
 * and the sync-failure message. Unbinding lets the parent classes check and clear first, then
 * nulls these fields.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class BaseChecklistItemsAdapter$SectionItemDateViewHolder$$ViewBinder<T extends BaseChecklistItemsAdapter.SectionItemDateViewHolder> extends BaseChecklistItemsAdapter$SectionItemViewHolder$$ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new SectionItemDateViewHolderUnbinder<>(target, finder, source);
    }

    protected static class SectionItemDateViewHolderUnbinder<T extends BaseChecklistItemsAdapter.SectionItemDateViewHolder> extends SectionItemViewHolderUnbinder<T> {
        protected SectionItemDateViewHolderUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);

            target.itemDate = finder.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
            target.dateContainer = finder.findRequiredView(source, R.id.date_container, "field 'dateContainer'");
            // The image_date view is bound as a plain View into the field named contentDate.
            target.contentDate = finder.findRequiredView(source, R.id.image_date, "field 'contentDate'");
            target.checklistItemsSectionItemDateviewBackground = finder.findRequiredView(source, R.id.checklist_items_section_item_date_view, "field 'checklistItemsSectionItemDateviewBackground'");
            target.itemDateSyncFailedMsg = finder.findRequiredView(source, R.id.item_date_sync_failed_message, "field 'itemDateSyncFailedMsg'");
        }

        @Override public void unbind() {
            // Captured before super.unbind() sets this.target to null; a repeated unbind throws in
            // the base class before reaching the lines below.
            T target = this.target;

            super.unbind();

            target.itemDate = null;
            target.dateContainer = null;
            target.contentDate = null;
            target.checklistItemsSectionItemDateviewBackground = null;
            target.itemDateSyncFailedMsg = null;
        }
    }
}
