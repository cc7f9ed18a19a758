/*
 * Binds the single compound button of one answer choice to a SectionItemAnswerListViewItemHolder
 * and clears it on unbind. It stands alone rather than extending the item binders, because that
 * holder is a plain RecyclerView holder without a title.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class BaseChecklistItemsAdapter$SectionItemAnswerListViewItemHolder$$ViewBinder<T extends BaseChecklistItemsAdapter.SectionItemAnswerListViewItemHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new SectionItemAnswerListViewItemHolderUnbinder<>(target, finder, source);
    }

    protected static class SectionItemAnswerListViewItemHolderUnbinder<T extends BaseChecklistItemsAdapter.SectionItemAnswerListViewItemHolder> implements Unbinder {
        protected T target;

        protected SectionItemAnswerListViewItemHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // CompoundButton covers check boxes, radio buttons and switches; the view under this
            // id must be one of them or the bind fails.
            target.selectedAnswerButton = finder.findRequiredViewAsType(source, R.id.selected_answer_item, "field 'selectedAnswerButton'", CompoundButton.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // Guards against a second unbind; this.target is nulled last so that the guard trips
            // on any repeat.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.selectedAnswerButton = null;

            this.target = null;
        }
    }
}
