/*
 * Shows the detail screen for a BribeRiaEntity issue on top of the shared issue detail fragment,
 * with its presenter injected in onCreate. onCreateView lets the base class build the layout,
 * looks up every child view by id, and wires four rows to presenter calls through traced click
 * handlers. bindIssue fills the owner and root-cause subtitle text, applies the issue's per-field
 * update permissions to each editable row and rebuilds the custom attribute rows. The remaining
 * public methods implement BribeRiaDetailView so the presenter can set text and reveal sections.
 */
package app.issues.field;

import com.evrinex.bim360.docs.R;
import app.state.ModeCache;
import tracing.TraceSection;
import app.util.AppUtils2;
import app.util.UserDisplay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionAndMapping;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

import customattribute.ui.AttributeViewHolder;
import customattribute.ui.AttributeViewHolderFactory;

import issue.detail.BaseIssueDetailFragment;
import issue.detail.BaseIssueEditPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * The type arguments tie the base fragment to BribeRiaEntity, BribeRiaStatus and this view
 * interface, which is also the presenter type getPresenter must return.
 */
public class BribeRiaDetailFragment extends BaseIssueDetailFragment<BribeRiaEntity, BribeRiaStatus,
        BribeRiaDetailView> implements BribeRiaDetailView {

    /**
     * Package-private so the generated members injector in this package can assign it; null until
     * onCreate, so getPresenter and every click path depend on onCreate having run.
     */
    @Inject BribeRiaDetailsPresenter presenter;

    /**
     * Protected, unlike the other views; the row is the clickable control and the group is handed
     * with it to setEnabledWithView.
     */
    protected View lbsLocationGroup;
    protected View lbsLocationRow;
    
    /**
     * ownerGroup is the whole owner section, shown together with ownerDivider in bindIssue, while
     * ownerRow and ownerGroupContainer are the pair that the Owner permission is applied to; all
     * of these fields stay null until bindViews runs.
     */
    private View ownerGroup;
    private View ownerRow;
    private View ownerGroupContainer;
    private View ownerDivider;
    private TextView titleText;
    private TextView assigneeText;
    private TextView subtitleText;
    private View issueSubTypeRow;
    private View issueSubTypeGroup;
    private View rootCauseRow;
    private View rootCauseGroup;
    private TextView descriptionText;
    private View sheetsSection;
    private View photosSection;
    private View linkedIssuesSection;
    private View attachmentsSection;
    private View referencesSection;
    private View historySection;
    private View subtaskSection;
    private View commentsSection;
    private ViewGroup customAttributesContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before any view is created, so the presenter is in place by the time
        // onCreateView wires the clicks and bindIssue runs.
        getActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates and returns the root view; every id below is looked up inside
        // it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must run before the listeners are set, because the row fields are null until bindViews
        // fills them and setOnClickListener on them would throw.
        bindViews(view);
        // Each row click goes through a static traced handler: the sub-type row refreshes issue
        // types, the owner row refreshes the owner, the root-cause row refreshes nested types and
        // the LBS row calls trackCancel.
        issueSubTypeRow.setOnClickListener(clickedView -> handleSubmitClick(this, clickedView));
        ownerRow.setOnClickListener(clickedView -> handleReopenClick(this, clickedView));
        rootCauseRow.setOnClickListener(clickedView -> handleStartClick(this, clickedView));
        lbsLocationRow.setOnClickListener(clickedView -> handleRejectClick(this, clickedView));
        return view;
    }

    /**
     * Applies the LBS location permission to the row and its group through the base helper;
     * bindIssue is the only caller.
     */
    private void setLbsLocationVisible(boolean visible) {
        setEnabledWithView(visible, lbsLocationRow, lbsLocationGroup);
    }

    /**
     * Sets the visibility and binds the given custom attributes.
     *
     * @param definitions         The list of attributes to bind. Use null or an empty list to hide the container.
     * @param isUpdatePermissible whether to update the field or not
     */
    private void setCustomAttributes(List<CustomAttributeDefinitionAndMapping> definitions, boolean isUpdatePermissible) {
        // Visibility is decided from the input before the old rows are cleared, so null or an
        // empty list leaves the container both hidden and empty.
        AppUtils2.setVisibleOrGone(!AppUtils2.isEmptyCollection(definitions), customAttributesContainer);
        // Cleared on every call so that a repeated bindIssue rebuilds the attribute rows instead
        // of adding a second copy after the first.
        customAttributesContainer.removeAllViews();
        if (AppUtils2.isEmptyCollection(definitions)) {
            return;
        }
        // Example: three definitions where the factory has no holder for one data type give two
        // bound rows, and the third is skipped with no error; each bound holder receives the
        // presenter and the update permission.
        for (CustomAttributeDefinitionAndMapping attribute : definitions) {
            AttributeViewHolder attributeViewHolder = AttributeViewHolderFactory.createViewHolder(customAttributesContainer, attribute.getDataType());
            if (attributeViewHolder != null) {
                attributeViewHolder.bind(attribute, presenter, isUpdatePermissible);
            }
        }
    }

    /**
     * Reached only from a click on the sub-type row, through handleSubmitClick.
     */
    private void onSubmitClicked(View view) {
        presenter.refreshIssueTypes();
    }

    /**
     * Reached only from a click on the owner row, through handleReopenClick.
     */
    private void onReopenClicked(View view) {
        presenter.refreshOwner();
    }

    /**
     * Reached only from a click on the root-cause row, through handleStartClick.
     */
    private void onStartClicked(View view) {
        presenter.refreshNestedTypes();
    }

    /**
     * Reached only from a click on the LBS location row, through handleRejectClick.
     */
    private void onRejectClicked(View view) {
        presenter.trackCancel();
    }

    /**
     * Caches each child view by id from the root the base class returned; an id missing from the
     * layout leaves that field null, since findViewById returns null when nothing matches.
     */
    private void bindViews(View rootView) {
        ownerGroup = rootView.findViewById(R.id.section_owner);
        ownerDivider = rootView.findViewById(R.id.section_owner_divider);
        titleText = rootView.findViewById(R.id.field_issue_type_sub_type);
        assigneeText = rootView.findViewById(R.id.field_issue_assignee);
        subtitleText = rootView.findViewById(R.id.field_issue_subtitle);
        issueSubTypeRow = rootView.findViewById(R.id.issue_sub_type_row);
        issueSubTypeGroup = rootView.findViewById(R.id.issue_sub_type_group);
        ownerRow = rootView.findViewById(R.id.owner_row);
        ownerGroupContainer = rootView.findViewById(R.id.owner_group);
        rootCauseRow = rootView.findViewById(R.id.root_cause_row);
        rootCauseGroup = rootView.findViewById(R.id.root_cause_group);
        descriptionText = rootView.findViewById(R.id.field_issue_description);
        lbsLocationRow = rootView.findViewById(R.id.field_issue_lbs_location_row);
        lbsLocationGroup = rootView.findViewById(R.id.field_issue_lbs_location_group);
        customAttributesContainer = rootView.findViewById(R.id.issue_attributes_container);
        commentsSection = rootView.findViewById(R.id.section_comments);
        photosSection = rootView.findViewById(R.id.section_photos);
        attachmentsSection = rootView.findViewById(R.id.section_attachments);
        linkedIssuesSection = rootView.findViewById(R.id.section_linked_issues);
        referencesSection = rootView.findViewById(R.id.section_references);
        historySection = rootView.findViewById(R.id.section_history);
        subtaskSection = rootView.findViewById(R.id.section_subtask);
        sheetsSection = rootView.findViewById(R.id.section_sheets);
    }

    /**
     * Each show*Section method passes true for its section, and nothing in this class passes false
     * for these sections.
     */
    @Override
    public void showHistorySection() {
        AppUtils2.setVisibleOrGone(true, historySection);
    }

    /**
     * Public wrapper around the base helper for the sub-type row and its group; bindIssue feeds it
     * the IssueSubTypeId permission.
     */
    public void setIssueSubTypeVisible(boolean visible) {
        setEnabledWithView(visible, issueSubTypeRow, issueSubTypeGroup);
    }

    /**
     * Same pattern for the owner row and container, driven by the Owner permission.
     */
    public void setOwnerVisible(boolean visible) {
        setEnabledWithView(visible, ownerRow, ownerGroupContainer);
    }

    /**
     * Same pattern for the root-cause row and group, driven by the RootCauseId permission.
     */
    public void setRootCauseVisible(boolean visible) {
        setEnabledWithView(visible, rootCauseRow, rootCauseGroup);
    }

    @Override
    public void bindIssue(@NonNull BribeRiaEntity issue, @Nullable BribeRiaEntity oldIssue, boolean isConnected, boolean isFromBIM360, boolean isOrphan, List<IssueAttachment> issueAttachments) {
        // The base binding runs first; the rest of the method then fills the fields specific to
        // this issue type.
        super.bindIssue(issue, oldIssue, isConnected, isFromBIM360, isOrphan, issueAttachments);
        // Starts the presenter's issue-type path subscription with this fragment's resources, and
        // does so again on every bind.
        presenter.subscribeIssueTypePath(getResources());
        // Looks up the issue's owner among the known assignees; null means no match was found.
        AssigneeEntity assigneeEntity = findAssignee(issue.attrs().owner());
        // Three cases: a matched owner shows the name with company, an unmatched owner on a
        // read-only screen shows the unassigned label, and an unmatched owner on an editable
        // screen shows an empty string.
        assigneeText.setText((assigneeEntity != null) ?
                UserDisplay.getNameWithCompany(getActivity().getResources(), assigneeEntity) :
                (isReadOnly() ? getString(R.string.label_unassigned) : ""));
        // The subtitle text comes from the presenter's root-cause title, not from the issue passed
        // in.
        subtitleText.setText(presenter.getRootCauseTitle(getResources()));

        // The owner section and its divider are made visible on every bind, before the per-field
        // permissions are applied to the rows.
        AppUtils2.setVisible(ownerGroup, ownerDivider);
        // Each row follows its own update permission on the issue, so for example the sub-type can
        // be editable while the owner is not.
        setIssueSubTypeVisible(issue.isUpdateAllowed(BaseIssueEntity.PermissionType.IssueSubTypeId));
        setOwnerVisible(issue.isUpdateAllowed(BaseIssueEntity.PermissionType.Owner));
        setRootCauseVisible(issue.isUpdateAllowed(BaseIssueEntity.PermissionType.RootCauseId));
        setLbsLocationVisible(issue.isUpdateAllowed(BaseIssueEntity.PermissionType.LbsLocation));
        // Custom attributes are rebuilt from the presenter's list, with the CustomAttributes
        // permission controlling whether they can be updated.
        setCustomAttributes(presenter.getCustomAttributes(), issue.isUpdateAllowed(BaseIssueEntity.PermissionType.CustomAttributes));
    }

    @Override
    public void setDescription(String description) {
        descriptionText.setText(description);
    }

    @Override
    public void setTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public void showSubtaskSection() {
        AppUtils2.setVisibleOrGone(true, subtaskSection);
    }

    @Override
    public void showReferencesSection() {
        AppUtils2.setVisibleOrGone(true, referencesSection);
    }

    @Override
    public void showSheetsSection() {
        AppUtils2.setVisibleOrGone(true, sheetsSection);
    }

    @Override
    public void showPhotosSection() {
        AppUtils2.setVisibleOrGone(true, photosSection);
    }

    @Override
    public void refreshIssue() {
        presenter.reloadIssue();
    }

    /**
     * Fixed for this screen: it always reports REGULAR.
     */
    public ModeCache.ViewMode getMode() {
        return ModeCache.ViewMode.REGULAR;
    }

    @Override
    public void showDefaultDescription() {
        // Uses the same string resource that bindIssue shows for an unassigned owner on a
        // read-only screen.
        descriptionText.setText(R.string.label_unassigned);
    }

    @Override
    public void showCommentsSection() {
        AppUtils2.setVisibleOrGone(true, commentsSection);
    }

    @Override
    public void setLbsLocationEnabled(boolean isEnabled) {
        // Unlike setLbsLocationVisible, this changes only the row's visibility and leaves the
        // group untouched.
        AppUtils2.setVisibleOrGone(isEnabled, lbsLocationRow);
    }

    @Override
    public void showLinkedIssuesSection() {
        AppUtils2.setVisibleOrGone(true, linkedIssuesSection);
    }

    @Override
    public void showAttachmentsSection() {
        AppUtils2.setVisibleOrGone(true, attachmentsSection);
    }

    @Override
    protected BaseIssueEditPresenter<BribeRiaEntity, BribeRiaStatus, BribeRiaDetailView>
    getPresenter() {
        // Hands the injected presenter to the base class; it returns null if asked before
        // onCreate.
        return presenter;
    }

    // The click handlers below run the actual handler inside a trace section.
    private static void handleSubmitClick(BribeRiaDetailFragment bribeRiaDetailFragment, View view) {
        // begin receives the clicked view, and the finally block ends the section even when the
        // presenter call throws, so each begin is paired with exactly one end.
        TraceSection.begin(view);
        try {
            bribeRiaDetailFragment.onSubmitClicked(view);
        } finally {
            TraceSection.end();
        }
    }

    /**
     * Same traced pattern for the owner row.
     */
    private static void handleReopenClick(BribeRiaDetailFragment bribeRiaDetailFragment, View view) {
        TraceSection.begin(view);
        try {
            bribeRiaDetailFragment.onReopenClicked(view);
        } finally {
            TraceSection.end();
        }
    }

    /**
     * Same traced pattern for the root-cause row.
     */
    private static void handleStartClick(BribeRiaDetailFragment bribeRiaDetailFragment, View view) {
        TraceSection.begin(view);
        try {
            bribeRiaDetailFragment.onStartClicked(view);
        } finally {
            TraceSection.end();
        }
    }

    /**
     * Same traced pattern for the LBS location row.
     */
    private static void handleRejectClick(BribeRiaDetailFragment bribeRiaDetailFragment, View view) {
        TraceSection.begin(view);
        try {
            bribeRiaDetailFragment.onRejectClicked(view);
        } finally {
            TraceSection.end();
        }
    }
}
