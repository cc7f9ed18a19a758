/*
 * Binds the text-answer row's views onto a SectionItemTextViewHolder: the content text, its
 * container, an edit control, the row background and the sync-failure message. The section-item
 * binder constructor runs first for the shared item views, and unbind defers to it before nulling
 * these fields.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.widget.TextView;

import androidx.preference.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class BaseChecklistItemsAdapter$SectionItemTextViewHolder$$ViewBinder<T extends BaseChecklistItemsAdapter.SectionItemTextViewHolder> extends BaseChecklistItemsAdapter$SectionItemViewHolder$$ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new SectionItemTextViewHolderUnbinder<>(target, finder, source);
    }

    protected static class SectionItemTextViewHolderUnbinder<T extends BaseChecklistItemsAdapter.SectionItemTextViewHolder> extends SectionItemViewHolderUnbinder<T> {
        protected SectionItemTextViewHolderUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);

            // content is looked up through the imported R class while the other ids here come from
            // the app's R; the holder's @BindView annotations use the same classes.
            target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
            target.contentContainer = finder.findRequiredView(source, com.evrinex.bim360.docs.R.id.content_container, "field 'contentContainer'");
            target.contentEdit = finder.findRequiredView(source, com.evrinex.bim360.docs.R.id.content_edit, "field 'contentEdit'");
            target.checklistItemsSectionItemTextviewBackground = finder.findRequiredView(source, com.evrinex.bim360.docs.R.id.checklist_items_section_item_text_view_background, "field 'checklistItemsSectionItemTextviewBackground'");
            target.itemTextSyncFailedMsg = finder.findRequiredView(source, com.evrinex.bim360.docs.R.id.item_text_sync_failed_message, "field 'itemTextSyncFailedMsg'");
        }

        @Override public void unbind() {
            // Kept before super.unbind() clears this.target; a repeated unbind throws in the base
            // class first.
            T target = this.target;

            super.unbind();

            target.content = null;
            target.contentContainer = null;
            target.contentEdit = null;
            target.checklistItemsSectionItemTextviewBackground = null;
            target.itemTextSyncFailedMsg = null;
        }
    }
}
