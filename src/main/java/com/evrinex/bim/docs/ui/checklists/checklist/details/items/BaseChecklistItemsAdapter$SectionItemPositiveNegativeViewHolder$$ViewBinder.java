/*
 * Binds the positive, negative and na buttons, the two dividers between them, the sync-failure
 * message layout and the row background onto a SectionItemPositiveNegativeViewHolder. It builds on
 * the section-item binder, whose constructor binds the shared item views first. On unbind, the
 * parent chain verifies and clears the target before these fields are nulled.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class BaseChecklistItemsAdapter$SectionItemPositiveNegativeViewHolder$$ViewBinder<T extends BaseChecklistItemsAdapter.SectionItemPositiveNegativeViewHolder> extends BaseChecklistItemsAdapter$SectionItemViewHolder$$ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new SectionItemPositiveNegativeViewHolderUnbinder<>(target, finder, source);
    }

    protected static class SectionItemPositiveNegativeViewHolderUnbinder<T extends BaseChecklistItemsAdapter.SectionItemPositiveNegativeViewHolder> extends SectionItemViewHolderUnbinder<T> {
        protected SectionItemPositiveNegativeViewHolderUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);

            target.positive = finder.findRequiredViewAsType(source, R.id.positive_button, "field 'positive'", TextView.class);
            target.negative = finder.findRequiredViewAsType(source, R.id.negative_button, "field 'negative'", TextView.class);
            target.na = finder.findRequiredViewAsType(source, R.id.na_button, "field 'na'", TextView.class);
            target.leftDivider = finder.findRequiredView(source, R.id.left_divider, "field 'leftDivider'");
            target.rightDivider = finder.findRequiredView(source, R.id.right_divider, "field 'rightDivider'");
            // The failure message and background are typed as RelativeLayout and LinearLayout. The
            // layout must use those classes or their subclasses, otherwise the bind fails with an
            // exception that names the field.
            target.inputItemSyncFailedMsg = finder.findRequiredViewAsType(source, R.id.input_item_sync_failed_message, "field 'inputItemSyncFailedMsg'", RelativeLayout.class);
            target.itemSyncFailedBackground = finder.findRequiredViewAsType(source, R.id.item_layout_background, "field 'itemSyncFailedBackground'", LinearLayout.class);
        }

        @Override public void unbind() {
            // Held locally because super.unbind() nulls this.target; a second unbind throws in the
            // base class first.
            T target = this.target;

            super.unbind();

            target.positive = null;
            target.negative = null;
            target.na = null;
            target.leftDivider = null;
            target.rightDivider = null;
            target.inputItemSyncFailedMsg = null;
            target.itemSyncFailedBackground = null;
        }
    }
}
