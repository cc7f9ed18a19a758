/*
 * Binds the views that CreateBribeRiaFragment declares on top of those of its base create-issue
 * fragment. These cover the field attribute containers, type, LBS location, owner, root cause,
 * custom attributes, template, the GalteNor row, and the asterisk and error markers. bind returns
 * a CreateBribeRiaFragmentUnbinder. Its constructor first lets the superclass bind the inherited
 * views and then fills this class's fields. Its unbind runs super.unbind() to clear the inherited
 * views and then nulls its own fields, so the whole binding is released in one call.
 */
package com.evrinex.bim.docs.ui.issues.create;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class CreateBribeRiaFragment$$ViewBinder<T extends CreateBribeRiaFragment> extends BaseCreateIssueFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new CreateBribeRiaFragmentUnbinder<T>(target, finder, source);
  }

  protected static class CreateBribeRiaFragmentUnbinder<T extends CreateBribeRiaFragment> extends BaseCreateIssueFragmentUnbinder<T> {
    protected CreateBribeRiaFragmentUnbinder(T target, Finder finder, Object source) {
      // The base fields are bound first from the same source, so inherited views such as the
      // location and description inputs are in place before the fragment's own fields.
      super(target, finder, source);

      // Every lookup in this constructor is required, so the fragment's layout must contain all
      // twenty ids. A missing id fails at bind time with the quoted field name.
      target.mFieldAttributesContainer = finder.findRequiredView(source, R.ResourceIds.issue_details_field_attributes_container, "field 'mFieldAttributesContainer'");
      target.mFieldAttributesTypeContainer = finder.findRequiredView(source, R.ResourceIds.issue_details_field_type_container, "field 'mFieldAttributesTypeContainer'");
      target.mEditIssueType = finder.findRequiredViewAsType(source, R.ResourceIds.field_issue_type, "field 'mEditIssueType'", TextView.class);
      target.mEditIssueLbsLocationContainer = finder.findRequiredView(source, R.ResourceIds.lbs_location_container, "field 'mEditIssueLbsLocationContainer'");
      target.mEditIssueLbsLocation = finder.findRequiredViewAsType(source, R.ResourceIds.lbs_location_text, "field 'mEditIssueLbsLocation'", TextView.class);
      target.mFieldAttributesOwnerContainer = finder.findRequiredView(source, R.ResourceIds.issue_details_field_owner_container, "field 'mFieldAttributesOwnerContainer'");
      target.mEditIssueOwner = finder.findRequiredViewAsType(source, R.ResourceIds.field_issue_owner, "field 'mEditIssueOwner'", TextView.class);
      target.mFieldAttributesRootCauseContainer = finder.findRequiredView(source, R.ResourceIds.issue_details_field_root_cause_container, "field 'mFieldAttributesRootCauseContainer'");
      target.mEditIssueRootCause = finder.findRequiredViewAsType(source, R.ResourceIds.field_issue_root_cause, "field 'mEditIssueRootCause'", TextView.class);
      // This container is cast to LinearLayout because the fragment calls removeAllViews on it
      // when showing custom attributes. The other containers stay plain View.
      target.mCustomAttributesContainer = finder.findRequiredViewAsType(source, R.ResourceIds.issue_details_custom_attributes_container, "field 'mCustomAttributesContainer'", LinearLayout.class);
      target.mEditIssueTemplateContainer = finder.findRequiredView(source, R.ResourceIds.issue_template_container, "field 'mEditIssueTemplateContainer'");
      target.mEditIssueTemplate = finder.findRequiredViewAsType(source, R.ResourceIds.edit_issue_template, "field 'mEditIssueTemplate'", TextView.class);
      target.mGalteNorContainer = finder.findRequiredView(source, R.ResourceIds.document_link_container, "field 'mGalteNorContainer'");
      target.mGalteNor = finder.findRequiredViewAsType(source, R.ResourceIds.linked_document_text, "field 'mGalteNor'", TextView.class);
      // The owner, root cause and GalteNor markers are bound as plain views, because the fragment
      // only toggles their visibility.
      target.mOwnerAsterisk = finder.findRequiredView(source, R.ResourceIds.owner_asterisk, "field 'mOwnerAsterisk'");
      target.mOwnerErrorMessage = finder.findRequiredView(source, R.ResourceIds.owner_error_message, "field 'mOwnerErrorMessage'");
      target.mRootCauseAsterisk = finder.findRequiredView(source, R.ResourceIds.root_cause_asterisk, "field 'mRootCauseAsterisk'");
      target.mRootCauseErrorMessage = finder.findRequiredView(source, R.ResourceIds.root_cause_error_message, "field 'mRootCauseErrorMessage'");
      target.mGalteNorAsterisk = finder.findRequiredView(source, R.ResourceIds.linked_document_asterisk, "field 'mGalteNorAsterisk'");
      target.mGalteNorErrorMessage = finder.findRequiredView(source, R.ResourceIds.linked_document_error_message, "field 'mGalteNorErrorMessage'");
    }

    @Override
    public void unbind() {
      // The target is copied to a local before super.unbind(), so the resets below still reach the
      // fragment whatever the superclass does to its own reference.
      T target = this.target;
      super.unbind();
      // Once these fields are null, the null checks in fragment setters such as setOwner and
      // setRootCause turn late presenter calls into no-ops.
      target.mFieldAttributesContainer = null;
      target.mFieldAttributesTypeContainer = null;
      target.mEditIssueType = null;
      target.mEditIssueLbsLocationContainer = null;
      target.mEditIssueLbsLocation = null;
      target.mFieldAttributesOwnerContainer = null;
      target.mEditIssueOwner = null;
      target.mFieldAttributesRootCauseContainer = null;
      target.mEditIssueRootCause = null;
      target.mCustomAttributesContainer = null;
      target.mEditIssueTemplateContainer = null;
      target.mEditIssueTemplate = null;
      target.mGalteNorContainer = null;
      target.mGalteNor = null;
      target.mOwnerAsterisk = null;
      target.mOwnerErrorMessage = null;
      target.mRootCauseAsterisk = null;
      target.mRootCauseErrorMessage = null;
      target.mGalteNorAsterisk = null;
      target.mGalteNorErrorMessage = null;
    }
  }
}
