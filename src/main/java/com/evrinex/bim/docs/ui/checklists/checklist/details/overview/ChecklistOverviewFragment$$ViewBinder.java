/*
 * Looks up every view the checklist overview fragment uses from a view hierarchy, stores each one
 * in the fragment's package-visible fields, and clears those fields again on unbind. bind creates
 * a FragmentUnbinder. Its constructor first lets the refreshable-fragment base binding do its
 * lookups, then resolves each id of this screen through the Finder. The returned Unbinder is the
 * handle that undoes exactly these assignments, so its unbind must run once the views are no
 * longer needed and before the fragment reads these fields again.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.overview;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment$$ViewBinder;
import com.evrinex.bim360.docs.R;

/**
 * The type bound T lets this binder serve ChecklistOverviewFragment and any subclass, because
 * every assignment only needs the fields declared on this fragment.
 */
public class ChecklistOverviewFragment$$ViewBinder<T extends ChecklistOverviewFragment>
        extends BaseRefreshableFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen eagerly in the constructor, so a missing view fails here at bind
        // time, not later when the fragment reads the field.
        return new ChecklistOverviewFragment$$ViewBinder.FragmentUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target so unbind can null the same fields. Because it is protected and static, a
     * nested binder of a subclass fragment can extend it.
     */
    protected static class FragmentUnbinder<T extends ChecklistOverviewFragment> extends
            BaseRefreshableFragment$$ViewBinder.RefreshableFragmentBinding<T> {
        protected FragmentUnbinder(T target, Finder finder, Object source) {
            // The base binding runs first, so fields from BaseRefreshableFragment are set before
            // this screen's ids are resolved. If any lookup below throws, the base fields are
            // already assigned.
            super(target, finder, source);
            // ButterKnife's required lookups throw IllegalStateException when the id is absent or
            // the view has another type. The quoted field name is used only in that message.
            target.mStatus = finder.findRequiredViewAsType(source,
                    R.ViewIds.status, "field \'mStatus\'", TextView.class);
            target.mCompletedSectionsIndicator = finder.findRequiredViewAsType(source,
                    R.ViewIds.completed_sections_indicator, "field \'mCompletedSectionsIndicator\'",
                    TextView.class);
            // findRequiredView skips the type check, which fits fields declared as plain View.
            target.mInstructionsContainer = finder.findRequiredView(source,
                    R.ViewIds.instructions_container, "field \'mInstructionsContainer\'");
            target.mInstructions = finder.findRequiredViewAsType(source,
                    R.ViewIds.instructions, "field \'mInstructions\'",
                    TextView.class);
            target.mCreated = finder.findRequiredViewAsType(source,
                    R.ViewIds.created, "field \'mCreated\'",
                    TextView.class);
            target.mAssignedTo = finder.findRequiredViewAsType(source,
                    R.ViewIds.assigned_to, "field \'mAssignedTo\'",
                    TextView.class);
            target.mAssignedToBtn = finder.findRequiredView(source,
                    R.ViewIds.edit_assigned_to, "field \'mAssignedToBtn\'");
            target.mLocation = finder.findRequiredViewAsType(source,
                    R.ViewIds.location, "field \'mLocation\'",
                    TextView.class);
            target.mLocationBtn = finder.findRequiredView(source,
                    R.ViewIds.edit_location_btn, "field \'mLocationBtn\'");
            target.mScheduleDateContainer = finder.findRequiredView(source,
                    R.ViewIds.schedule_date_container, "field \'mScheduleDateContainer\'");
            target.mLocationContainer = finder.findRequiredView(source,
                    R.ViewIds.location_container, "field \'mLocationContainer\'");
            target.mAssignedToContainer = finder.findRequiredView(source,
                    R.ViewIds.assigned_to_container, "field \'mAssignedToContainer\'");
            target.mScheduleDate = finder.findRequiredViewAsType(source,
                    R.ViewIds.schedule_date, "field \'mScheduleDate\'",
                    TextView.class);
            target.mScheduleDateBtn = finder.findRequiredView(source,
                    R.ViewIds.edit_schedule_date, "field \'mScheduleDateBtn\'");
            target.mTemplateType = finder.findRequiredViewAsType(source,
                    R.ViewIds.template_type, "field \'mTemplateType\'",
                    TextView.class);
            target.mReadMore = finder.findRequiredViewAsType(source,
                    R.ViewIds.read_more, "field \'mReadMore\'",
                    TextView.class);
            target.mReadMoreMargin = finder.findRequiredView(source,
                    R.ViewIds.read_more_margin, "field \'mReadMoreMargin\'");
            target.mNotSyncedMessage = finder.findRequiredView(source,
                    R.ViewIds.item_not_synced_message, "field \'mNotSyncedMessage\'");
            target.mSyncFailed = finder.findRequiredView(source,
                    R.ViewIds.item_sync_failed_message, "field \'mSyncFailed\'");
            target.mSyncFailedActionIcon = finder.findRequiredView(source,
                    R.ViewIds.item_sync_failed_action_icon, "field \'mSyncFailedActionIcon\'");
            target.mCreatedOn = finder.findRequiredViewAsType(source,
                    R.ViewIds.created_on_date, "field \'mCreatedOn\'",
                    TextView.class);
            // The documents link and both of its text views must exist in the layout, even when
            // the link or the add text is later hidden.
            target.checklistDocumentLink = finder.findRequiredView(source,
                    R.ViewIds.checklist_documents_link, "field \'checklistDocumentLink\'");
            target.checklistDocumentLinkText = finder.findRequiredViewAsType(source,
                    R.ViewIds.checklist_documents_link_text, "field \'checklistDocumentLinkText\'",
                    TextView.class);
            target.checklistAddDocumentLinkText = finder.findRequiredViewAsType(source,
                    R.ViewIds.checklist_add_documents_text, "field \'checklistAddDocumentLinkText\'",
                    TextView.class);
            // These three sync-error rows must be a RelativeLayout or a subclass in the layout,
            // since the fields are declared with that type.
            target.assigneeSyncFailedMsg = finder.findRequiredViewAsType(source,
                    R.ViewIds.assignee_sync_failed_message, "field \'assigneeSyncFailedMsg\'",
                    RelativeLayout.class);
            target.locationSyncFailedMsg = finder.findRequiredViewAsType(source,
                    R.ViewIds.location_sync_failed_message, "field \'locationSyncFailedMsg\'",
                    RelativeLayout.class);
            target.scheduleDateSyncFailedMsg = finder.findRequiredViewAsType(source,
                    R.ViewIds.schedule_date_sync_failed_message, "field \'scheduleDateSyncFailedMsg\'",
                    RelativeLayout.class);
        }

        @Override
        public void unbind() {
            // The target is copied to a local before super.unbind() runs, and all the clearing
            // below goes through that local.
            ChecklistOverviewFragment target = (ChecklistOverviewFragment) this.target;
            super.unbind();
            // Each field set in the constructor is reset to null here, so the fragment keeps no
            // view references after unbinding. Any field added to the constructor needs a matching
            // line here.
            target.mStatus = null;
            target.mCompletedSectionsIndicator = null;
            target.mInstructionsContainer = null;
            target.mInstructions = null;
            target.mCreated = null;
            target.mAssignedTo = null;
            target.mAssignedToBtn = null;
            target.mLocation = null;
            target.mLocationBtn = null;
            target.mScheduleDateContainer = null;
            target.mLocationContainer = null;
            target.mAssignedToContainer = null;
            target.mScheduleDate = null;
            target.mScheduleDateBtn = null;
            target.mTemplateType = null;
            target.mReadMore = null;
            target.mReadMoreMargin = null;
            target.mNotSyncedMessage = null;
            target.mSyncFailed = null;
            target.mSyncFailedActionIcon = null;
            target.mCreatedOn = null;
            target.checklistDocumentLink = null;
            target.checklistDocumentLinkText = null;
            target.checklistAddDocumentLinkText = null;
            target.assigneeSyncFailedMsg = null;
            target.locationSyncFailedMsg = null;
            target.scheduleDateSyncFailedMsg = null;
        }
    }
}
