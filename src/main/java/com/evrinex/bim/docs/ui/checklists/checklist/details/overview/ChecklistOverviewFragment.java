/*
 * Shows one checklist's overview: status, section progress, instructions with a read-more toggle,
 * creator, assignee, location, schedule date, template type, document links and sync-error
 * messages. The presenter is attached in onCreateView and detached in onDestroyView. It fills the
 * screen through showChecklist and the other view methods, and clicks on the editable rows and
 * links are forwarded back to it. Signature and whole-checklist sync errors share one cached
 * AlertDialog in alertDialog, while each per-field error opens its own message dialog. Dialog
 * buttons call the presenter with the checklist captured when the dialog or listener was built.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.overview;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import b0.ItemCache;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklist.Assignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttribute;
import com.evrinex.bim.docs.data.model.checklist.ChecklistDetails;
import com.evrinex.bim.docs.data.model.checklist.Checklist;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.lbs.LbsItem;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment;
import R.BasePresenter;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemsNavigator;
import app.assignee2.DateFormatter;
import com.evrinex.bim360.docs.R;

import e0.PresentationMode;

import java.util.List;

import logging.Logger;
import v5.DialogUtils;
import app.assignee2.ViewUtils;
import v5.ViewUtils2;

import w5.ErrorInfo;

import x.UserRepository;

public class ChecklistOverviewFragment
        extends BaseRefreshableFragment
        implements AssigneePresenter {
    @BindView(R.ViewIds.status)
    TextView mStatus;

    @BindView(R.ViewIds.completed_sections_indicator)
    TextView mCompletedSectionsIndicator;

    @BindView(R.ViewIds.instructions_container)
    View mInstructionsContainer;

    @BindView(R.ViewIds.instructions)
    TextView mInstructions;

    @BindView(R.ViewIds.created)
    TextView mCreated;

    @BindView(R.ViewIds.assigned_to)
    TextView mAssignedTo;

    @BindView(R.ViewIds.edit_assigned_to)
    View mAssignedToBtn;

    @BindView(R.ViewIds.location)
    TextView mLocation;

    @BindView(R.ViewIds.edit_location_btn)
    View mLocationBtn;

    @BindView(R.ViewIds.schedule_date_container)
    View mScheduleDateContainer;

    @BindView(R.ViewIds.location_container)
    View mLocationContainer;

    @BindView(R.ViewIds.assigned_to_container)
    View mAssignedToContainer;

    @BindView(R.ViewIds.schedule_date)
    TextView mScheduleDate;

    @BindView(R.ViewIds.edit_schedule_date)
    View mScheduleDateBtn;

    @BindView(R.ViewIds.template_type)
    TextView mTemplateType;

    @BindView(R.ViewIds.read_more)
    TextView mReadMore;

    @BindView(R.ViewIds.read_more_margin)
    View mReadMoreMargin;

    @BindView(R.ViewIds.item_not_synced_message)
    View mNotSyncedMessage;

    @BindView(R.ViewIds.item_sync_failed_message)
    View mSyncFailed;

    @BindView(R.ViewIds.item_sync_failed_action_icon)
    View mSyncFailedActionIcon;

    @BindView(R.ViewIds.created_on_date)
    TextView mCreatedOn;

    @BindView(R.ViewIds.checklist_documents_link)
    View checklistDocumentLink;

    @BindView(R.ViewIds.checklist_documents_link_text)
    TextView checklistDocumentLinkText;

    @BindView(R.ViewIds.checklist_add_documents_text)
    TextView checklistAddDocumentLinkText;

    /**
     * These are per-field error rows. Only showChecklist changes their visibility, and only when
     * the presenter allows field sync errors.
     */
    @BindView(R.ViewIds.assignee_sync_failed_message)
    RelativeLayout assigneeSyncFailedMsg;

    @BindView(R.ViewIds.location_sync_failed_message)
    RelativeLayout locationSyncFailedMsg;

    @BindView(R.ViewIds.schedule_date_sync_failed_message)
    RelativeLayout scheduleDateSyncFailedMsg;

    /**
     * presenter and the three helpers below are never assigned in this class. onCreateView calls
     * getComponent().inject(this) before presenter is first used.
     */
    ChecklistOverviewPresenter presenter;

    DateFormatter dateFormatter;

    UserRepository userInfo;

    /**
     * Resolves a checklist's locationId to an LbsItem, and that item to a location path for
     * display.
     */
    ItemCache locationMapper;

    /**
     * Shared by the signature and whole-checklist sync-error dialogs. While it is showing, it is
     * reused with the checklist captured at build time.
     */
    private AlertDialog alertDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root view is bound before any field is used, because the listener setup below would
        // otherwise hit null fields.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);

        getComponent().inject(this);
        // Attach only after inject, since this is the first place presenter is read.
        presenter.attachView(this);
        mScheduleDateContainer.setOnClickListener(this::onScheduleDateClick);
        mAssignedToContainer.setOnClickListener(this::onAssignedToClick);
        mLocationContainer.setOnClickListener(this::onLocationClick);
        checklistDocumentLink.setOnClickListener(this::onDocumentLinkClick);
        checklistAddDocumentLinkText.setOnClickListener(this::onAddDocumentLinkClick);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears down the view.
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * Fills the overview from checklist.details(). The progress format string receives
     * numCompleteSections and then numSections, for example 2 and 5. When canUserSign is true, the
     * sync-error rows get no click listener and their action icon is hidden.
     */
    @Override
    public void showChecklist(Checklist checklist,
                              boolean isOwner,
                              boolean isAssignedToMe,
                              int numSections,
                              int numCompleteSections,
                              boolean canUserSign) {
        ChecklistDetails details = checklist.details();
        Resources resources = getContext().getResources();

        // Only the first assignee is used. With a null or empty list, both name and email stay as
        // empty strings, and getUserDisplayName receives the empty name along with
        // R.string.unassigned.
        String assigneeName = "";
        String assigneeEmail = "";
        List<Assignee> assignees = details.assignees();
        if (assignees != null && !assignees.isEmpty()) {
            assigneeName = assignees.get(0).name();
        }
        if (assignees != null && !assignees.isEmpty()) {
            assigneeEmail = assignees.get(0).email();
        }

        ChecklistStatus status = details.status();
        mStatus.setText(status.label());
        mStatus.setBackground(ContextCompat.getDrawable(getContext(), status.backgroundRes()));

        mCompletedSectionsIndicator.setText(
                getString(R.string.completion_progress_sections, numCompleteSections, numSections));

        mReadMore.setOnClickListener(this::onReadMoreClick);

        // With null instructions, the container is hidden and the text is set to an empty string.
        // This keeps setupReadMore from working on text left over from a previous call.
        ViewUtils2.setVisible(details.instructions() != null, mInstructionsContainer);
        mInstructions.setText(details.instructions() != null ? details.instructions() : "");
        ViewUtils.setupReadMore(mInstructions, mInstructionsContainer, mReadMoreMargin, mReadMore);

        String createdDate = dateFormatter.formatDate(DateFormatter.DateFormat.MDY, details.createdAt());
        String createdBy = ViewUtils.getUserDisplayName(resources, userInfo, isOwner, details.createdBy(),
                R.string.anonymous, assigneeEmail);
        mCreated.setText(getString(R.string.issue_by, createdBy, createdDate));

        String assignedTo = ViewUtils.getUserDisplayName(resources, userInfo, isOwner, assigneeName,
                R.string.unassigned, assigneeEmail);
        mAssignedTo.setText(assignedTo);
        setAssignedToEnabled(checklist.isAttributeEditable(ChecklistAttribute.Assignees));

        // Location text has three cases. A resolved path is shown as is. A null locationId gives
        // unspecified. A non-null locationId whose path comes back null gives former_location,
        // which replaces the unspecified default.
        LbsItem lbsItem = locationMapper.getItem(details.locationId());
        String locationName = ViewUtils2.toNullableString(locationMapper.getLocationPath(lbsItem));
        String locationForDisplay = locationName != null
                ? locationName
                : getString(R.string.unspecified);

        if (details.locationId() != null && locationName == null) {
            locationForDisplay = getString(R.string.former_location);
        }
        mLocation.setText(locationForDisplay);
        setLocationEnabled(checklist.isAttributeEditable(ChecklistAttribute.Location));

        // A null formatted date falls back to unspecified, as does a null template type below.
        String scheduleDate = dateFormatter
                .formatScheduledDate(DateFormatter.DateFormat.MDY, details.scheduledDate(), false);
        mScheduleDate.setText(scheduleDate != null ? scheduleDate : getString(R.string.unspecified));
        setScheduleDateEnabled(checklist.isAttributeEditable(ChecklistAttribute.ScheduledDate));

        mTemplateType.setText(
                details.templateType() != null ? details.templateType().name() : getString(R.string.unspecified));

        // Show sync failed message
        ViewUtils2.setVisible(checklist.syncStatus() == SyncStatus.SYNC_ERROR, mSyncFailed);


        // When the presenter disallows field sync errors, the three per-field rows keep whatever
        // visibility they already had.
        if (presenter.shouldShowFieldSyncErrors()) {
            ViewUtils2.setVisible(details.assigneeSyncError() != null, assigneeSyncFailedMsg);
            ViewUtils2.setVisible(details.locationSyncError() != null, locationSyncFailedMsg);
            ViewUtils2.setVisible(details.scheduleDateSyncError() != null, scheduleDateSyncFailedMsg);
        }

        // The lambdas capture this call's checklist and details, so a later showChecklist replaces
        // them with fresh ones. When canUserSign is true, each listener is set to null instead.
        mSyncFailed.setOnClickListener(
                canUserSign ? null : view -> onSyncFailedClick(checklist, view));
        assigneeSyncFailedMsg.setOnClickListener(
                canUserSign
                        ? null
                        : view -> onAssigneeSyncFailedClick(checklist, details, view));
        locationSyncFailedMsg.setOnClickListener(
                canUserSign
                        ? null
                        : view -> onLocationSyncFailedClick(checklist, details, view));
        scheduleDateSyncFailedMsg.setOnClickListener(
                canUserSign
                        ? null
                        : view -> onScheduleDateSyncFailedClick(checklist, details, view));
        ViewUtils2.setVisible(!canUserSign, mSyncFailedActionIcon);

        // createdAt is formatted a second time for mCreatedOn, falling back to unspecified when
        // the formatter returns null. mCreated above uses the same date without that fallback.
        String createdOn = dateFormatter.formatDate(DateFormatter.DateFormat.MDY, details.createdAt());
        mCreatedOn.setText(createdOn != null ? createdOn : getString(R.string.unspecified));
    }

    @Override
    public PresentationMode.PresentationModeType getPresentationModeType() {
        return PresentationMode.PresentationModeType.REGULAR;
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        // Errors are only logged, and nothing is shown on screen.
        Logger.d("View error: %s", errorInfo.getMessage());
    }

    @Override
    public void showEditsInProgress() {
        Toast.makeText(getContext(), R.string.checklist_edits_in_progress_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLocation(boolean show) {
        ViewUtils2.setVisible(show, mLocationContainer);
    }

    @Override
    public void showNotSyncedMessage(boolean show) {
        ViewUtils2.setVisible(show, mNotSyncedMessage);
    }

    @Override
    public void showDocumentLink(List<FileEntity> fileEntities) {
        // The count comes from fileEntities.size(), so the list must be non-null. The link stays
        // visible until hideDocumentLink is called.
        checklistDocumentLinkText.setText(getString(R.string.checklists_document_link, fileEntities.size()));
        ViewUtils2.show(checklistDocumentLink);
    }

    @Override
    public void showAddDocumentLink(Boolean isReadOnly) {
        // isReadOnly is unboxed here, so a null value throws NullPointerException.
        ViewUtils2.setVisible(!isReadOnly, checklistAddDocumentLinkText);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.checklist_overview_fragment;
    }

    @Override
    protected BasePresenter getRefreshPresenter() {
        // The same presenter also serves as the base class's refresh presenter.
        return presenter;
    }

    @Override
    public void hideDocumentLink() {
        ViewUtils2.hide(checklistDocumentLink);
    }

    private void onScheduleDateClick(View view) {
        presenter.onScheduleDateClicked();
    }

    private void onAssignedToClick(View view) {
        presenter.onAssigneeClicked();
    }

    private void onLocationClick(View view) {
        presenter.onLocationClicked();
    }

    private void onDocumentLinkClick(View view) {
        presenter.onDocumentLinkClicked();
    }

    private void onAddDocumentLinkClick(View view) {
        presenter.onAddDocumentClicked();
    }

    private void onReadMoreClick(View view) {
        // Expanding removes the line limit and hides the read-more label. The margin view becomes
        // INVISIBLE rather than GONE, so it still takes up its space.
        mInstructions.setMaxLines(Integer.MAX_VALUE);
        mReadMore.setVisibility(View.GONE);
        mReadMoreMargin.setVisibility(View.INVISIBLE);
    }

    private void onSyncFailedClick(Checklist checklist,
                                   View view) {
        // With field sync errors enabled, a tap on the whole-checklist error opens the checklist's
        // items screen by id. Otherwise the presenter handles the tap.
        if (presenter.shouldShowFieldSyncErrors()) {
            navigateTo(ChecklistItemsNavigator.newInstance(checklist.id()));
        } else {
            presenter.onSyncFailedClicked();
        }

    }

    private void onAssigneeSyncFailedClick(Checklist checklist,
                                           ChecklistDetails details,
                                           View view) {
        // The dialog receives a copy of the checklist with only the assignee error cleared, but
        // the message it shows is the original error from details. On Retry, that copy goes to
        // retryFieldSync.
        ChecklistDetails assigneeOff = checklist.details().toBuilder().assigneeSyncError(null).build();

        Checklist updated = checklist.toBuilder()
                .details(assigneeOff)
                .build();

        showSyncErrorDialog(R.string.assignee_failed_to_sync, details.assigneeSyncError(), updated);
    }

    private void onLocationSyncFailedClick(Checklist checklist,
                                           ChecklistDetails details,
                                           View view) {
        // Same pattern as the assignee case, but only locationSyncError is cleared in the copy.
        ChecklistDetails locationOff = checklist.details().toBuilder().locationSyncError(null).build();

        Checklist updated = checklist.toBuilder()
                .details(locationOff)
                .build();

        showSyncErrorDialog(R.string.location_failed_to_sync, details.locationSyncError(), updated);
    }

    private void onScheduleDateSyncFailedClick(Checklist checklist,
                                               ChecklistDetails details,
                                               View view) {
        // Same pattern again, clearing only scheduleDateSyncError.
        ChecklistDetails scheduleDateOff = checklist.details().toBuilder().scheduleDateSyncError(null).build();

        Checklist updated = checklist.toBuilder()
                .details(scheduleDateOff)
                .build();

        showSyncErrorDialog(R.string.schedule_date_failed_to_sync, details.scheduleDateSyncError(), updated);
    }

    private void onSignAnywayClick(Checklist checklist, DialogInterface dialogInterface, int i) {
        // Each of these button handlers acts on the checklist captured when its dialog was built,
        // then calls dismissDialog, which closes and forgets the cached alertDialog.
        presenter.signAnyway(checklist);
        dismissDialog();
    }

    private void onDiscardSignatureClick(Checklist checklist, DialogInterface dialogInterface, int i) {
        presenter.discardChanges(checklist);
        dismissDialog();
    }

    private void onRetryClick(Checklist checklist, DialogInterface dialogInterface, int i) {
        presenter.retrySync(checklist);
        dismissDialog();
    }

    private void onDiscardSyncClick(Checklist checklist, DialogInterface dialogInterface, int i) {
        presenter.discardChanges(checklist);
        dismissDialog();
    }

    private void onRetrySignatureClick(Checklist checklist, DialogInterface dialogInterface, int i) {
        // Forwards the copy with one field error cleared. The message dialog that owns this button
        // is not the one held in alertDialog.
        presenter.retryFieldSync(checklist);
    }

    private void onCancelClick(DialogInterface dialogInterface, int i) {
        dismissDialog();
    }

    /**
     * A dialog that is already showing is reused as is, so messageId and checklist apply only when
     * it is built.
     */
    private void showSignatureSyncError(@StringRes int messageId, Checklist checklist) {
        if (alertDialog == null || !alertDialog.isShowing()) {
            // Signature errors offer Sign anyway and Discard changes, both bound to this
            // checklist.
            alertDialog = DialogUtils.createAlertDialog(
                    getContext(),
                    R.string.failed_to_sync_signature,
                    messageId,
                    R.string.sign_anyway,
                    R.string.discard_changes,
                    (dialogInterface, i) -> onSignAnywayClick(checklist, dialogInterface, i),
                    (dialogInterface, i) -> onDiscardSignatureClick(checklist, dialogInterface, i));
        }
        // A freshly built dialog is not yet showing, so it is shown here. A dialog already on
        // screen is left untouched.
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    @Override
    public void showSigningOldVersionError(Checklist checklist) {
        showSignatureSyncError(R.string.signing_old_version_message, checklist);
    }

    @Override
    public void showAlreadySignedError(Checklist checklist) {
        // An already-signed error uses the Retry and Discard dialog, not the Sign anyway one.
        showSyncError(checklist, R.string.failed_to_sync_signature, R.string.signing_already_signed_message);
    }

    @Override
    public void showSyncFailedError(Checklist checklist) {
        showSyncError(checklist, R.string.failed_to_sync, R.string.failed_to_sync_message);
    }

    /**
     * Same reuse rule as showSignatureSyncError: title, message and checklist are fixed while the
     * dialog is showing.
     */
    private void showSyncError(Checklist checklist, @StringRes int title, @StringRes int message) {
        if (alertDialog == null || !alertDialog.isShowing()) {
            alertDialog = DialogUtils.createAlertDialog(
                    getContext(),
                    title,
                    message,
                    R.string.retry,
                    R.string.discard_changes,
                    (dialogInterface, i) -> onRetryClick(checklist, dialogInterface, i),
                    (dialogInterface, i) -> onDiscardSyncClick(checklist, dialogInterface, i));
        }
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    private void showSyncErrorDialog(int titleId, String msg, Checklist checklist) {
        // A new message dialog is built and shown on every call and is never stored, so it is
        // independent of alertDialog and of dismissDialog.
        DialogUtils.createMessageDialog(
                getContext(),
                getContext().getString(titleId),
                msg,
                R.string.retry,
                R.string.cancel,
                (dialogInterface, i) -> onRetrySignatureClick(checklist, dialogInterface, i),
                (dialogInterface, i) -> onCancelClick(dialogInterface, i))
                .show();
    }

    private void setScheduleDateEnabled(boolean isEnabled) {
        setContainerEnabled(isEnabled, mScheduleDateContainer, mScheduleDateBtn);
    }

    private void setLocationEnabled(boolean isEnabled) {
        setContainerEnabled(isEnabled, mLocationContainer, mLocationBtn);
    }

    private void setAssignedToEnabled(boolean isEnabled) {
        setContainerEnabled(isEnabled, mAssignedToContainer, mAssignedToBtn);
    }

    /**
     * A disabled row ignores taps and hides its edit icon. An enabled row shows the icon and
     * forwards clicks to the presenter.
     */
    private void setContainerEnabled(boolean isEnabled, View container, View icon) {
        container.setEnabled(isEnabled);
        ViewUtils2.setVisible(isEnabled, icon);
    }

    /**
     * The reference is cleared only if the dialog is showing at the time of the call. A dialog
     * closed another way stays cached but is rebuilt by the next error.
     */
    @Override
    public void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }
}
