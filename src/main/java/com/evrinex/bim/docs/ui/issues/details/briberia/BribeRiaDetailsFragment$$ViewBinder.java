/*
 * Wires the bribe-ria issue-details fragment's layout views into its fields and clears them again.
 * bind returns a BribeRiaBinder. Its constructor first lets the base binder fill the shared
 * issue-details fields, then looks up each view specific to this screen by resource id. unbind
 * reverses this after the base unbind. Every lookup is required, so the fragment's layout must
 * contain all of these ids.
 */
package com.evrinex.bim.docs.ui.issues.details.briberia;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.issues.details.base.BaseIssueDetailsFragment$$ViewBinder;
import com.evrinex.bim360.docs.R;

/**
 * Generic over the fragment type so subclasses of BribeRiaDetailsFragment can reuse the same
 * binder chain, while the base binder handles the fields declared on BaseIssueDetailsFragment.
 */
public class BribeRiaDetailsFragment$$ViewBinder<T extends BribeRiaDetailsFragment> extends BaseIssueDetailsFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned binder is the Unbinder the caller keeps; calling its unbind later is what
    // releases the view references stored in target.
    return new com.evrinex.bim.docs.ui.issues.details.briberia.BribeRiaDetailsFragment$$ViewBinder.BribeRiaBinder<>(target, finder, source);
  }

  /**
   * Static, so it holds no reference to an outer binder instance; protected, so binders for
   * subclasses can extend it.
   */
  protected static class BribeRiaBinder<T extends com.evrinex.bim.docs.ui.issues.details.briberia.BribeRiaDetailsFragment> extends BaseIssueDetailsFragment$$ViewBinder.BaseIssueDetailsBinder<T> {
    protected BribeRiaBinder(final T target, Finder finder, Object source) {
      // Runs first so the base fields are bound before these; a failing base lookup aborts
      // construction before any field below is assigned.
      super(target, finder, source);
      // findRequiredView throws if the id is absent from source and puts the quoted field
      // description in the message, so a layout missing any of these ids fails at bind time
      // instead of with a later null dereference.
      target.mFieldAttributesHeaderContainer = finder.findRequiredView(source, R.id.issue_details_field_attributes_header_container, "field 'mFieldAttributesHeaderContainer'");
      target.mFieldAttributesFooterContainer = finder.findRequiredView(source, R.id.issue_details_field_attributes_footer_container, "field 'mFieldAttributesFooterContainer'");
      // The AsType variant also checks that the found view can be cast to TextView, failing with
      // the same description if not.
      target.mIssueType = finder.findRequiredViewAsType(source, R.id.field_issue_type, "field 'mIssueType'", TextView.class);
      target.mIssueOwner = finder.findRequiredViewAsType(source, R.id.field_issue_owner, "field 'mIssueOwner'", TextView.class);
      target.mIssueRootCause = finder.findRequiredViewAsType(source, R.id.field_issue_root_cause, "field 'mIssueRootCause'", TextView.class);
      target.mBribeRiaTypeContainer = finder.findRequiredView(source, R.id.issue_details_field_type_container, "field 'mBribeRiaTypeContainer'");
      target.mEditBribeRiaTypeBtn = finder.findRequiredView(source, R.id.edit_field_issue_type, "field 'mEditBribeRiaTypeBtn'");
      target.mFieldOwnerContainer = finder.findRequiredView(source, R.id.issue_details_field_owner_container, "field 'mFieldOwnerContainer'");
      target.mEditFieldOwnerBtn = finder.findRequiredView(source, R.id.edit_field_issue_owner, "field 'mEditFieldOwnerBtn'");
      target.mFieldRootCauseContainer = finder.findRequiredView(source, R.id.issue_details_field_root_cause_container, "field 'mFieldRootCauseContainer'");
      target.mEditFieldRootCauseBtn = finder.findRequiredView(source, R.id.edit_field_issue_root_cause, "field 'mEditFieldRootCauseBtn'");
      target.mFieldLbsLocation = finder.findRequiredViewAsType(source, R.id.issue_lbs_location, "field 'mFieldLbsLocation'", TextView.class);
      target.mFieldLbsLocationContainer = finder.findRequiredView(source, R.id.lbs_location_container, "field 'mFieldLbsLocationContainer'");
      target.mEditFieldLbsLocationBtn = finder.findRequiredView(source, R.id.edit_issue_lbs_location_btn, "field 'mEditFieldLbsLocationBtn'");
      // Bound as a ViewGroup because the fragment removes and adds child views in this container.
      target.mCustomAttributesContainer = finder.findRequiredViewAsType(source, R.id.custom_attributes_container, "field 'mCustomAttributesContainer'", ViewGroup.class);
      target.mOwnerAsterisk = finder.findRequiredView(source, R.id.owner_asterisk, "field 'mOwnerAsterisk'");
      target.mRootCauseAsterisk = finder.findRequiredView(source, R.id.root_cause_asterisk, "field 'mRootCauseAsterisk'");
      target.mAssignedToAsterisk = finder.findRequiredView(source, R.id.assigned_to_asterisk, "field 'mAssignedToAsterisk'");
      target.mDueDateAsterisk = finder.findRequiredView(source, R.id.due_date_asterisk, "field 'mDueDateAsterisk'");
      target.mLbsLocationAsterisk = finder.findRequiredView(source, R.id.lbs_location_asterisk, "field 'mLbsLocationAsterisk'");
      target.mLocationDescriptionAsterisk = finder.findRequiredView(source, R.id.location_description_asterisk, "field 'mLocationDescriptionAsterisk'");
      target.mGalteNorAsterisk = finder.findRequiredView(source, R.id.linked_document_asterisk, "field 'mGalteNorAsterisk'");
      target.mDescriptionAsterisk = finder.findRequiredView(source, R.id.description_asterisk, "field 'mDescriptionAsterisk'");
    }

    @Override
    public void unbind() {
      // Kept in a local before super.unbind() so the fields below can still be cleared through it
      // once the base binder has done its own unbinding.
      T target = this.target;
      super.unbind();
      // Nulling each field drops the fragment's hold on the destroyed view hierarchy; any use of
      // these fields after unbind sees null.
      target.mFieldAttributesHeaderContainer = null;
      target.mFieldAttributesFooterContainer = null;
      target.mIssueType = null;
      target.mIssueOwner = null;
      target.mIssueRootCause = null;
      target.mBribeRiaTypeContainer = null;
      target.mEditBribeRiaTypeBtn = null;
      target.mFieldOwnerContainer = null;
      target.mEditFieldOwnerBtn = null;
      target.mFieldRootCauseContainer = null;
      target.mEditFieldRootCauseBtn = null;
      target.mFieldLbsLocation = null;
      target.mFieldLbsLocationContainer = null;
      target.mEditFieldLbsLocationBtn = null;
      target.mCustomAttributesContainer = null;
      target.mOwnerAsterisk = null;
      target.mRootCauseAsterisk = null;
      target.mAssignedToAsterisk = null;
      target.mDueDateAsterisk = null;
      target.mLbsLocationAsterisk = null;
      target.mLocationDescriptionAsterisk = null;
      target.mGalteNorAsterisk = null;
      target.mDescriptionAsterisk = null;
    }
  }
}
