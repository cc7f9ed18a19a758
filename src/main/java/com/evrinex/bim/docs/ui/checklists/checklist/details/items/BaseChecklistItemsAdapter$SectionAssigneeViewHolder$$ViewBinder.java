/*
 * Binds the assignee row's views onto a SectionAssigneeViewHolder and clears them on unbind: the
 * profile image container, the profile and default images, the edit indicator, the name, the
 * subtitle and the unassigned-or-removed label. The parent binder's constructor binds title first.
 * On unbind, the parent checks and clears the shared target before these fields are nulled.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class BaseChecklistItemsAdapter$SectionAssigneeViewHolder$$ViewBinder<T extends BaseChecklistItemsAdapter.SectionAssigneeViewHolder> extends BaseChecklistItemsAdapter$ChecklistItemViewHolder$$ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new SectionAssigneeViewHolderUnbinder<>(target, finder, source);
    }

    protected static class SectionAssigneeViewHolderUnbinder<T extends BaseChecklistItemsAdapter.SectionAssigneeViewHolder> extends ChecklistItemViewHolderUnbinder<T> {
        protected SectionAssigneeViewHolderUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);

            // findRequiredView returns a plain View, so no type check is made for the container or
            // for the edit indicator below.
            target.profileImageContainer = finder.findRequiredView(source, R.id.profile_image_container, "field 'profileImageContainer'");
            target.profileImage = finder.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
            target.profileImageDefault = finder.findRequiredViewAsType(source, R.id.profile_image_default, "field 'profileImageDefault'", ImageView.class);
            target.editAssigneeIndicator = finder.findRequiredView(source, R.id.section_assignee_edit, "field 'editAssigneeIndicator'");
            target.assigneeName = finder.findRequiredViewAsType(source, R.id.section_assignee_name, "field 'assigneeName'", TextView.class);
            target.assigneeSubtitle = finder.findRequiredViewAsType(source, R.id.section_assignee_subtitle, "field 'assigneeSubtitle'", TextView.class);
            target.assigneeUnassignedOrRemoved = finder.findRequiredViewAsType(source, R.id.section_assignee_unassigned, "field 'assigneeUnassignedOrRemoved'", TextView.class);
        }

        @Override public void unbind() {
            // target is read before super.unbind() because the parent sets this.target to null;
            // reading it afterwards would give null and fail on the first assignment below. A
            // repeated call throws inside super before any field here is touched.
            T target = this.target;

            super.unbind();

            target.profileImageContainer = null;
            target.profileImage = null;
            target.profileImageDefault = null;
            target.editAssigneeIndicator = null;
            target.assigneeName = null;
            target.assigneeSubtitle = null;
            target.assigneeUnassignedOrRemoved = null;
        }
    }
}
