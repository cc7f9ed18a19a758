/*
 * Binds the answer-list row views onto a SectionItemAnswerListViewHolder: the container for answer
 * choices, the 'more' container with its text button and next arrow, the sync-failure message and
 * the row background. It extends the section-item binder, so that chain binds the description,
 * attachment, issue and bottom-bar views before these.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class BaseChecklistItemsAdapter$SectionItemAnswerListViewHolder$$ViewBinder<T extends BaseChecklistItemsAdapter.SectionItemAnswerListViewHolder> extends BaseChecklistItemsAdapter$SectionItemViewHolder$$ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new SectionItemAnswerListViewHolderUnbinder<>(target, finder, source);
    }

    protected static class SectionItemAnswerListViewHolderUnbinder<T extends BaseChecklistItemsAdapter.SectionItemAnswerListViewHolder> extends SectionItemViewHolderUnbinder<T> {
        protected SectionItemAnswerListViewHolderUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);

            // The container is cast to ViewGroup so that child views can be added to it; a view of
            // another type under this id fails the bind.
            target.answerListContainer = finder.findRequiredViewAsType(source, R.id.item_answer_list_container, "field 'answerListContainer'", ViewGroup.class);
            target.answerListMoreContainer = finder.findRequiredView(source, R.id.item_list_more_container, "field 'answerListMoreContainer'");
            target.answerListMoreButton = finder.findRequiredViewAsType(source, R.id.item_list_more, "field 'answerListMoreButton'", TextView.class);
            target.answerListMoreNextButton = finder.findRequiredView(source, R.id.item_list_more_next, "field 'answerListMoreNextButton'");
            target.answerListSyncFailedMsg = finder.findRequiredView(source, R.id.answer_list_sync_failed_message, "field 'answerListSyncFailedMsg'");
            target.checklistItemsSectionItemListviewBackground = finder.findRequiredView(source, R.id.checklist_items_section_item_list_view_background, "field 'checklistItemsSectionItemListviewBackground'");
        }

        @Override public void unbind() {
            // Saved before super.unbind() nulls this.target. After a first unbind, a second call
            // throws in the base class instead of reaching these assignments.
            T target = this.target;

            super.unbind();

            target.answerListContainer = null;
            target.answerListMoreContainer = null;
            target.answerListMoreButton = null;
            target.answerListMoreNextButton = null;
            target.answerListSyncFailedMsg = null;
            target.checklistItemsSectionItemListviewBackground = null;
        }
    }
}
