/*
 * Wires the checklist items fragment's view fields to views found in its layout, and clears them
 * again on unbind. bind creates an ItemsViewUnbinder whose constructor first lets the base
 * refreshable-fragment binding do its own lookups, then fills each field below from the source
 * view by its resource id. unbind reverses this: it runs the base unbind first and then nulls the
 * fields set here.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment$$ViewBinder;
import com.evrinex.bim360.docs.R;

public class ChecklistItemsFragment$$ViewBinder<T extends com.evrinex.bim.docs.ui.checklists.checklist
        .details.items.ChecklistItemsFragment> extends BaseRefreshableFragment$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All binding happens in the constructor, so the returned object is both the result of
        // binding and the handle later used to undo it.
        return new ItemsViewUnbinder<>(target, finder, source);
    }

    protected static class ItemsViewUnbinder<T extends com.evrinex.bim.docs.ui.checklists.checklist.details.items
            .ChecklistItemsFragment>
            extends BaseRefreshableFragment$$ViewBinder.RefreshableFragmentBinding<T> {

        protected ItemsViewUnbinder(T target, Finder finder, Object source) {
            // The base lookups run first, so the base class's fields are set before any of this
            // fragment's fields.
            super(target, finder, source);

            // The quoted field name is used only in the error ButterKnife raises when the id is
            // missing from the layout; the AsType variants also check the view's class before
            // assigning.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view,
                    "field 'mRecyclerView'",  RecyclerView.class);
            // Views bound with plain findRequiredView stay typed as View, which matches how these
            // fields are declared in the fragment.
            target.mChecklistCollapseButton = finder.findRequiredView(source,
                    R.id.checklist_collapse_button,
                    "field 'mChecklistCollapseButton'");
            target.mChecklistCompletionProgress = finder.findRequiredViewAsType(source,
                    R.id.checklist_completion_progress,
                    "field 'mChecklistCompletionProgress'",
                    TextView.class);
            target.mChecklistSignatureCompletionProgress = finder.findRequiredViewAsType(source,
                    R.id.checklist_signature_completion_progress,
                    "field 'mChecklistSignatureCompletionProgress'",
                    TextView.class);
            target.mChecklistSignatureCompletionProgressContainer = finder.findRequiredView(source,
                    R.id.checklist_signature_completion_progress_container,
                    "field 'mChecklistSignatureCompletionProgressContainer'");
            target.mChecklistSubmitButton = finder.findRequiredViewAsType(source,
                    R.id.checklist_submit_button,
                    "field 'mChecklistSubmitButton'",
                    TextView.class);
            target.mChecklistSubmittedIndicator = finder.findRequiredView(source,
                    R.id.checklist_submitted_indicator,
                    "field 'mChecklistSubmittedIndicator'");
            target.mSectionHeader = finder.findRequiredView(source, R.id.section_header, "field 'mSectionHeader'");
            target.mNotSyncedMessage = finder.findRequiredView(source, R.id.item_not_synced_message,
                    "field 'mNotSyncedMessage'");
            target.mSyncFailedMessage = finder.findRequiredView(source, R.id.item_sync_failed_message,
                    "field 'mSyncFailedMessage'");
            target.mSyncFailedActionIcon = finder.findRequiredView(source, R.id.item_sync_failed_action_icon,
                    "field 'mSyncFailedActionIcon'");
        }

        @Override
        public void unbind() {
            // Kept in a local before super.unbind() so the fields below are cleared on this same
            // fragment, whatever the base unbind does with its stored target.
            final T target = this.target;
            super.unbind();

            // Each field bound in the constructor is nulled here; a field added there needs a
            // matching line here.
            target.mRecyclerView = null;
            target.mChecklistCollapseButton = null;
            target.mChecklistCompletionProgress = null;
            target.mChecklistSignatureCompletionProgress = null;
            target.mChecklistSignatureCompletionProgressContainer = null;
            target.mChecklistSubmitButton = null;
            target.mChecklistSubmittedIndicator = null;
            target.mSectionHeader = null;
            target.mNotSyncedMessage = null;
            target.mSyncFailedMessage = null;
            target.mSyncFailedActionIcon = null;
        }
    }
}
