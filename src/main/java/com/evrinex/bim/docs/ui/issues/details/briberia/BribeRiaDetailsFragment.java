/*
 * Shows the bribe-ria variant of an issue's details, adding issue type, owner, root cause, LBS
 * location and custom-attribute rows to the base issue-details screen, plus asterisks on required
 * fields. onCreate injects the presenter. onCreateView binds the views and routes row taps to the
 * presenter. showIssueDetails runs after the base rendering, sets texts and decides from
 * issue.canEdit whether each row is editable. The presenter drives the setters and show...Required
 * methods through BribeRiaView.
 */
package com.evrinex.bim.docs.ui.issues.details.briberia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.issue.model.ActivityItem;
import com.evrinex.bim.docs.data.model.issue.entity.Issue;
import com.evrinex.bim.docs.data.model.issue.entity.Issue2;
import com.evrinex.bim.docs.data.model.issue.entity.CustomAttribute;
import com.evrinex.bim.docs.data.model.issue.status.IssueStatus2;
import app.issue.model.User;
import com.evrinex.bim.docs.ui.issues.details.base.BaseIssueDetailsFragment;
import com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsPresenter;
import com.evrinex.bim360.docs.R;

import presentation.PresentationMode;

import java.util.List;

import javax.inject.Inject;

import v5.ViewUtils2;
import utils.UserNameFormatter;

public class BribeRiaDetailsFragment extends
        BaseIssueDetailsFragment<Issue2, IssueStatus2, BribeRiaView>
        implements BribeRiaView {

    /**
     * Header and footer around the attribute rows; showIssueDetails makes both visible each time
     * an issue is shown.
     */
    @BindView(R.id.issue_details_field_attributes_header_container)
    View mFieldAttributesHeaderContainer;
    @BindView(R.id.issue_details_field_attributes_footer_container)
    View mFieldAttributesFooterContainer;
    @BindView(R.id.field_issue_type)
    TextView mIssueType;
    @BindView(R.id.field_issue_owner)
    TextView mIssueOwner;
    @BindView(R.id.field_issue_root_cause)
    TextView mIssueRootCause;
    @BindView(R.id.issue_details_field_type_container)
    View mBribeRiaTypeContainer;
    @BindView(R.id.edit_field_issue_type)
    View mEditBribeRiaTypeBtn;
    @BindView(R.id.issue_details_field_owner_container)
    View mFieldOwnerContainer;
    @BindView(R.id.edit_field_issue_owner)
    View mEditFieldOwnerBtn;
    @BindView(R.id.issue_details_field_root_cause_container)
    View mFieldRootCauseContainer;
    @BindView(R.id.edit_field_issue_root_cause)
    View mEditFieldRootCauseBtn;
    @BindView(R.id.issue_lbs_location)
    TextView mFieldLbsLocation;
    @BindView(R.id.lbs_location_container)
    protected View mFieldLbsLocationContainer;
    @BindView(R.id.edit_issue_lbs_location_btn)
    protected View mEditFieldLbsLocationBtn;
    @BindView(R.id.custom_attributes_container)
    ViewGroup mCustomAttributesContainer;
    /**
     * Required-field markers; the show...Required methods below only ever turn them on, and none
     * of the code here hides them again.
     */
    @BindView(R.id.owner_asterisk)
    View mOwnerAsterisk;
    @BindView(R.id.root_cause_asterisk)
    View mRootCauseAsterisk;

    @BindView(R.id.assigned_to_asterisk)
    View mAssignedToAsterisk;

    @BindView(R.id.due_date_asterisk)
    View mDueDateAsterisk;

    @BindView(R.id.lbs_location_asterisk)
    View mLbsLocationAsterisk;

    @BindView(R.id.location_description_asterisk)
    View mLocationDescriptionAsterisk;

    /**
     * Tied to the linked_document_asterisk id and shown by showGalteNorRequired.
     */
    @BindView(R.id.linked_document_asterisk)
    View mGalteNorAsterisk;

    @BindView(R.id.description_asterisk)
    View mDescriptionAsterisk;

    /**
     * Follows the same container-plus-edit-button pattern as the other rows, with canEdit for
     * LbsLocation as the flag.
     */
    private void updateLbsLocationVisibility(boolean isEditable) {
        setEditableVisible(isEditable, mFieldLbsLocationContainer, mEditFieldLbsLocationBtn);
    }

    // Rebuilds one view per custom attribute; hides the container when there are none.
    private void renderCustomAttributes(List<CustomAttribute> customAttributes, boolean isEditable) {
        // Visibility is set before the early return so an empty list still hides the container;
        // removeAllViews also runs first, so views from an earlier showIssueDetails call never
        // pile up.
        ViewUtils2.setVisible(!ViewUtils2.isEmpty(customAttributes), mCustomAttributesContainer);
        mCustomAttributesContainer.removeAllViews();
        if (ViewUtils2.isEmpty(customAttributes)) {
            return;
        }

        for (CustomAttribute customAttribute : customAttributes) {
            // The factory picks a renderer from the attribute type and gets the container as its
            // parent; a null result means the type is not handled, and that attribute is skipped
            // without error.
            attributeviews.CustomAttributeRenderer customAttributeRenderer =
                    attributeviews.CustomAttributeRendererFactory.create(mCustomAttributesContainer, customAttribute.getType());
            if (customAttributeRenderer != null) {
                // The presenter is passed in so edits made through the rendered attribute views
                // are reported back to it.
                customAttributeRenderer.bind(customAttribute, presenter, isEditable);
            }
        }
    }

    /**
     * Field injection filled by getComponent().inject(this) in onCreate; it stays null until that
     * call.
     */
    @Inject
    BribeRiaDetailsPresenter presenter;

    @Override
    public void setIssueType(String issueTypeName) {
        mIssueType.setText(issueTypeName);
    }

    /**
     * Public so the presenter side can toggle it too; showIssueDetails passes canEdit for
     * IssueSubTypeId.
     */
    public void setIssueTypeVisible(boolean visible) {
        setEditableVisible(visible, mBribeRiaTypeContainer, mEditBribeRiaTypeBtn);
    }

    public void setOwnerVisible(boolean visible) {
        setEditableVisible(visible, mFieldOwnerContainer, mEditFieldOwnerBtn);
    }

    public void setRootCauseVisible(boolean visible) {
        setEditableVisible(visible, mFieldRootCauseContainer, mEditFieldRootCauseBtn);
    }

    @Override
    public void setLbsLocation(String lbslocationName) {
        mFieldLbsLocation.setText(lbslocationName);
    }

    @Override
    public void setLbsLocationUnspecified() {
        mFieldLbsLocation.setText(R.string.unspecified);
    }

    @Override
    public void setLbsLocationContainerVisible(boolean isVisible) {
        ViewUtils2.setVisible(isVisible, mFieldLbsLocationContainer);
    }

    @Override
    protected IssueDetailsPresenter<Issue2, IssueStatus2, BribeRiaView> createPresenter() {
        // Returns the injected instance, so it yields a presenter only after onCreate has run the
        // injection.
        return presenter;
    }


    @Override
    public void showDescriptionRequired() {
        ViewUtils2.setVisible(true, mDescriptionAsterisk);
    }

    @Override
    public void showAssignedToRequired() {
        ViewUtils2.setVisible(true, mAssignedToAsterisk);
    }

    @Override
    public void showDueDateRequired() {
        ViewUtils2.setVisible(true, mDueDateAsterisk);
    }

    @Override
    public void showLbsLocationRequired() {
        ViewUtils2.setVisible(true, mLbsLocationAsterisk);
    }

    @Override
    public void showLocationDescriptionRequired() {
        ViewUtils2.setVisible(true, mLocationDescriptionAsterisk);
    }

    @Override
    public void showGalteNorRequired() {
        ViewUtils2.setVisible(true, mGalteNorAsterisk);
    }

    @Override
    public void showRootCauseRequired() {
        ViewUtils2.setVisible(true, mRootCauseAsterisk);
    }

    @Override
    public void showOwnerRequired() {
        ViewUtils2.setVisible(true, mOwnerAsterisk);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, and createPresenter returns null before this line
        // has run.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must precede the listener setup below, since the row containers are null until
        // ButterKnife.bind assigns them.
        ButterKnife.bind(this, fragmentView);
        // Row taps go through the private handlers below: type container to onIssueTypeClicked,
        // owner container to onOwnerClicked, root cause container to onRootCauseClicked, LBS
        // location container to onLbsLocationClicked.
        mBribeRiaTypeContainer.setOnClickListener(this::onAssignedToClick);
        mFieldOwnerContainer.setOnClickListener(this::onDueDateClick);
        mFieldRootCauseContainer.setOnClickListener(this::onTitleClick);
        mFieldLbsLocationContainer.setOnClickListener(this::onDescriptionClick);
        return fragmentView;
    }

    private void onAssignedToClick(View v1) {
        presenter.onIssueTypeClicked();
    }

    private void onDueDateClick(View v1) {
        presenter.onOwnerClicked();
    }

    private void onTitleClick(View v1) {
        presenter.onRootCauseClicked();
    }

    private void onDescriptionClick(View v1) {
        presenter.onLbsLocationClicked();
    }


    @Override
    public void showIssueDetails(@NonNull Issue2 issue, @Nullable Issue2 defaultDraft, boolean activitiesVisible,
                                 boolean addCommentVisible, boolean showAllComments, List<ActivityItem> issueActivities) {
        super.showIssueDetails(issue, defaultDraft, activitiesVisible, addCommentVisible, showAllComments, issueActivities);
        // Called on every showIssueDetails, after the base fragment has rendered the common fields
        // and before the presenter is asked for root cause text and custom attributes.
        presenter.applyDefaultValues(getResources());

        User issueOwner = findUser(issue.getAttributes().getOwner());
        // Three outcomes: a resolved owner gives its display name; an unresolved one gives the
        // unspecified string when read-only and an empty string otherwise, so an unmatched owner
        // in edit mode shows a blank field.
        mIssueOwner.setText(issueOwner != null ? UserNameFormatter.getDisplayName(getActivity().getResources(), issueOwner)
                : isReadOnly() ? getString(R.string.unspecified) : "");
        mIssueRootCause.setText(presenter.getRootCauseText(getResources()));

        ViewUtils2.show(mFieldAttributesHeaderContainer, mFieldAttributesFooterContainer);
        // Each row follows whether the issue allows editing that attribute; for example,
        // canEdit(Owner) returning false passes false for the owner row.
        setIssueTypeVisible(issue.canEdit(Issue.IssueAttributeName.IssueSubTypeId));
        setOwnerVisible(issue.canEdit(Issue.IssueAttributeName.Owner));
        setRootCauseVisible(issue.canEdit(Issue.IssueAttributeName.RootCauseId));
        updateLbsLocationVisibility(issue.canEdit(Issue.IssueAttributeName.LbsLocation));
        // The attribute list comes from the presenter rather than from issue, while its
        // editability still comes from issue.canEdit(CustomAttributes).
        renderCustomAttributes(presenter.getCustomAttributes(), issue.canEdit(Issue.IssueAttributeName.CustomAttributes));
    }

    @Override
    public PresentationMode.PresentationModeType getPresentationMode() {
        // Always REGULAR; this screen has no other presentation mode.
        return PresentationMode.PresentationModeType.REGULAR;
    }
}
