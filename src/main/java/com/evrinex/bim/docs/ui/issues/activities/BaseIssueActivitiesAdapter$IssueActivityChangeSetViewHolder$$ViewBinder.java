/*
 * Wires every view of a change-set row to an IssueActivityChangeSetViewHolder. That covers the
 * outer changes container, and one container plus a value TextView for each tracked field: status,
 * assignee, due date, description, location description, response, root cause, owner, type,
 * sub-type, LBS location, title, suggested answer and custom identifier. It also covers the added
 * and removed distribution-list and co-reviewer blocks, the unknown-change marker and the
 * custom-attribute container. bind returns a binding that runs the parent header lookups before
 * these, so the header fields are always set first. unbind keeps the same layering: the parent
 * drops its target before this class nulls the change-set fields through a saved local.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class BaseIssueActivitiesAdapter$IssueActivityChangeSetViewHolder$$ViewBinder<T extends BaseIssueActivitiesAdapter.IssueActivityChangeSetViewHolder> extends BaseIssueActivitiesAdapter$IssueActivityViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The type parameter lets holder subclasses reuse this binder. The returned binding is the
    // Unbinder the caller must keep.
    return new IssueActivityChangeSetViewHolderBinding<T>(target, finder, source);
  }

  protected static class IssueActivityChangeSetViewHolderBinding<T extends BaseIssueActivitiesAdapter.IssueActivityChangeSetViewHolder> extends IssueActivityViewHolderBinding<T> {
    /**
     * Every lookup searches inside source, and each findRequired call throws if its id is absent,
     * so the row layout must contain every view listed here.
     */
    protected IssueActivityChangeSetViewHolderBinding(final T target, Finder finder, Object source) {
      // The parent constructor stores target and binds the profile image, name and creation date
      // views. If any of those is missing, the change-set lookups below never run.
      super(target, finder, source);

      // Typed as ViewGroup because the adapter walks this container's children to place the line
      // background on one of them. A layout whose view with this id is not a ViewGroup fails the
      // checked cast here rather than later.
      target.activityChangesContainer = finder.findRequiredViewAsType(source, R.id.issue_activity_changes_container, "field 'activityChangesContainer'", ViewGroup.class);
      // Each field has a container view, whose visibility is toggled as a whole, and a TextView
      // for the value. Status also has separate from, to and arrow views, so the from side can be
      // hidden on its own.
      target.statusContainer = finder.findRequiredView(source, R.id.issue_activity_change_status_container, "field 'statusContainer'");
      target.statusTitle = finder.findRequiredViewAsType(source, R.id.issue_activity_change_status_title, "field 'statusTitle'", TextView.class);
      target.statusFrom = finder.findRequiredViewAsType(source, R.id.issue_activity_change_status_label_from, "field 'statusFrom'", TextView.class);
      target.statusTo = finder.findRequiredViewAsType(source, R.id.issue_activity_change_status_label_to, "field 'statusTo'", TextView.class);
      target.statusArrow = finder.findRequiredView(source, R.id.issue_activity_change_status_arrow, "field 'statusArrow'");
      target.assignedToContainer = finder.findRequiredView(source, R.id.issue_activity_change_assigned_to_container, "field 'assignedToContainer'");
      target.assignedToAssignee = finder.findRequiredViewAsType(source, R.id.issue_activity_change_assigned_to, "field 'assignedToAssignee'", TextView.class);
      target.dueDateContainer = finder.findRequiredView(source, R.id.issue_activity_change_due_date_container, "field 'dueDateContainer'");
      target.dueDate = finder.findRequiredViewAsType(source, R.id.issue_activity_change_due_date, "field 'dueDate'", TextView.class);
      target.descriptionContainer = finder.findRequiredView(source, R.id.issue_activity_change_description_container, "field 'descriptionContainer'");
      target.description = finder.findRequiredViewAsType(source, R.id.issue_activity_change_description, "field 'description'", TextView.class);
      target.descriptionLabel = finder.findRequiredViewAsType(source, R.id.issue_activity_change_description_label, "field 'descriptionLabel'", TextView.class);
      target.locationDescriptionContainer = finder.findRequiredView(source, R.id.issue_activity_change_location_description_container, "field 'locationDescriptionContainer'");
      target.locationDescription = finder.findRequiredViewAsType(source, R.id.issue_activity_change_location_description, "field 'locationDescription'", TextView.class);
      target.responseContainer = finder.findRequiredView(source, R.id.issue_activity_change_response_container, "field 'responseContainer'");
      target.response = finder.findRequiredViewAsType(source, R.id.issue_activity_change_response, "field 'response'", TextView.class);
      target.rootCauseContainer = finder.findRequiredView(source, R.id.issue_activity_change_root_cause_container, "field 'rootCauseContainer'");
      target.rootCause = finder.findRequiredViewAsType(source, R.id.issue_activity_change_root_cause, "field 'rootCause'", TextView.class);
      target.ownerContainer = finder.findRequiredView(source, R.id.issue_activity_change_owner_container, "field 'ownerContainer'");
      target.owner = finder.findRequiredViewAsType(source, R.id.issue_activity_change_owner, "field 'owner'", TextView.class);
      target.issueTypeContainer = finder.findRequiredView(source, R.id.issue_activity_change_issue_type_container, "field 'issueTypeContainer'");
      target.issueType = finder.findRequiredViewAsType(source, R.id.issue_activity_change_issue_type, "field 'issueType'", TextView.class);
      target.issueSubTypeContainer = finder.findRequiredView(source, R.id.issue_activity_change_issue_sub_type_container, "field 'issueSubTypeContainer'");
      target.issueSubType = finder.findRequiredViewAsType(source, R.id.issue_activity_change_issue_sub_type, "field 'issueSubType'", TextView.class);
      target.lbsLocationContainer = finder.findRequiredView(source, R.id.issue_activity_change_lbs_location_container, "field 'lbsLocationContainer'");
      target.lbsLocation = finder.findRequiredViewAsType(source, R.id.issue_activity_change_lbs_location, "field 'lbsLocation'", TextView.class);
      target.titleContainer = finder.findRequiredView(source, R.id.issue_activity_change_title_container, "field 'titleContainer'");
      target.title = finder.findRequiredViewAsType(source, R.id.issue_activity_change_title, "field 'title'", TextView.class);
      target.suggestedAnswerContainer = finder.findRequiredView(source, R.id.issue_activity_change_rfi_suggested_answer_container, "field 'suggestedAnswerContainer'");
      target.suggestedAnswer = finder.findRequiredViewAsType(source, R.id.issue_activity_change_rfi_suggested_answer, "field 'suggestedAnswer'", TextView.class);
      target.customIdentifierContainer = finder.findRequiredView(source, R.id.issue_activity_change_rfi_custom_identifier_container, "field 'customIdentifierContainer'");
      target.customIdentifier = finder.findRequiredViewAsType(source, R.id.issue_activity_change_rfi_custom_identifier, "field 'customIdentifier'", TextView.class);
      // Removed and added distribution lists have separate containers, so one change can show
      // either, both or neither. Their title TextViews are bound apart from the name lists.
      target.distributionListRemovedContainer = finder.findRequiredView(source, R.id.issue_activity_removed_distribution_list_container, "field 'distributionListRemovedContainer'");
      target.distributionListAddedContainer = finder.findRequiredView(source, R.id.issue_activity_added_distribution_list_container, "field 'distributionListAddedContainer'");
      target.distributionListRemovedTitle = finder.findRequiredViewAsType(source, R.id.issue_activity_removed_distribution_list_title, "field 'distributionListRemovedTitle'", TextView.class);
      target.distributionListRemoved = finder.findRequiredViewAsType(source, R.id.issue_activity_removed_distribution_list, "field 'distributionListRemoved'", TextView.class);
      target.distributionListAddedTitle = finder.findRequiredViewAsType(source, R.id.issue_activity_added_distribution_list_title, "field 'distributionListAddedTitle'", TextView.class);
      target.distributionListAdded = finder.findRequiredViewAsType(source, R.id.issue_activity_added_distribution_list, "field 'distributionListAdded'", TextView.class);
      // Co-reviewers use the same removed and added layout as the distribution lists, with their
      // own containers and titles.
      target.coReviewersRemovedContainer = finder.findRequiredView(source, R.id.issue_activity_removed_co_reviewers_container, "field 'coReviewersRemovedContainer'");
      target.coReviewersAddedContainer = finder.findRequiredView(source, R.id.issue_activity_added_co_reviewers_container, "field 'coReviewersAddedContainer'");
      target.coReviewersRemovedTitle = finder.findRequiredViewAsType(source, R.id.issue_activity_removed_co_reviewers_title, "field 'coReviewersRemovedTitle'", TextView.class);
      target.coReviewersRemoved = finder.findRequiredViewAsType(source, R.id.issue_activity_removed_co_reviewers, "field 'coReviewersRemoved'", TextView.class);
      target.coReviewersAddedTitle = finder.findRequiredViewAsType(source, R.id.issue_activity_added_co_reviewers_title, "field 'coReviewersAddedTitle'", TextView.class);
      target.coReviewersAdded = finder.findRequiredViewAsType(source, R.id.issue_activity_added_co_reviewers, "field 'coReviewersAdded'", TextView.class);
      // A plain View, because the adapter only toggles its visibility; it is shown when no known
      // field changed.
      target.unknownChange = finder.findRequiredView(source, R.id.issue_activity_unknown_change, "field 'unknownChange'");
      // Typed as ViewGroup because on every bind the adapter removes this container's old children
      // and adds newly inflated rows.
      target.customAttributesContainer = finder.findRequiredViewAsType(source, R.id.issue_activity_change_custom_attribute_container, "field 'customAttributesContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
      // Kept in a local because super.unbind nulls this.target. If the bindings were already
      // cleared, the parent throws before any field below is reset.
      T target = this.target;
      super.unbind();
      // Nulling every field lets the views and their context be released while the holder object
      // lives on. This list matches the constructor's one for one, so a newly bound field must be
      // added in both places.
      target.activityChangesContainer = null;
      target.statusContainer = null;
      target.statusTitle = null;
      target.statusFrom = null;
      target.statusTo = null;
      target.statusArrow = null;
      target.assignedToContainer = null;
      target.assignedToAssignee = null;
      target.dueDateContainer = null;
      target.dueDate = null;
      target.descriptionContainer = null;
      target.description = null;
      target.descriptionLabel = null;
      target.locationDescriptionContainer = null;
      target.locationDescription = null;
      target.responseContainer = null;
      target.response = null;
      target.rootCauseContainer = null;
      target.rootCause = null;
      target.ownerContainer = null;
      target.owner = null;
      target.issueTypeContainer = null;
      target.issueType = null;
      target.issueSubTypeContainer = null;
      target.issueSubType = null;
      target.lbsLocationContainer = null;
      target.lbsLocation = null;
      target.titleContainer = null;
      target.title = null;
      target.suggestedAnswerContainer = null;
      target.suggestedAnswer = null;
      target.customIdentifierContainer = null;
      target.customIdentifier = null;
      target.distributionListRemovedContainer = null;
      target.distributionListAddedContainer = null;
      target.distributionListRemovedTitle = null;
      target.distributionListRemoved = null;
      target.distributionListAddedTitle = null;
      target.distributionListAdded = null;
      target.coReviewersRemovedContainer = null;
      target.coReviewersAddedContainer = null;
      target.coReviewersRemovedTitle = null;
      target.coReviewersRemoved = null;
      target.coReviewersAddedTitle = null;
      target.coReviewersAdded = null;
      target.unknownChange = null;
      target.customAttributesContainer = null;
    }
  }
}
