/*
 * Shows one checklist's detail screen: the presenter pushes state into it through the
 * ChecklistDetailView methods, chiefly showChecklist, which fills the rows and wires their tap
 * listeners. Each tap goes through a static track* wrapper that brackets the handler with
 * Dynatrace enter and exit callbacks, then reaches a small handler that forwards to the presenter.
 * A single AlertDialog field is shared by the retry and action dialogs and is cleared by
 * dismissDialog. Injection and attachView happen in onCreateView, and onDestroyView detaches the
 * presenter and drops the dialog and both bindings.
 */
package app.checklist.detail;

import app.data.repository.LbsLocationList;

import app.state.ModeCache;

import app.ui.binding.ImageLinearBinding;

import app.ui.binding.ScrollableFormBinding;

import R.RefreshPresenter;

import R.SwipeRefreshMvpFragment;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistPermittedAttributesType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;

import java.util.List;

import app.util.AppUtils2;
import app.util.ViewHelpers;
import app.util.DateUtils;
import app.util.Dialogs;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import app.assignee.AssigneeListManager;

import app.checklist.ui.ChecklistFailedItemsFragment;

import errors.ErrorInfo;

/**
 * Fragment to display Checklist item's detail.
 */
public class ChecklistDetailFragment extends SwipeRefreshMvpFragment implements ChecklistDetailView {

    /**
     * Injected before attachView in onCreateView; every tap handler and both lifecycle methods go
     * through it, so it must be set before any view is bound.
     */
    ChecklistDetailsPresenter presenter;

    /**
     * Passed to the display-name helper when the creator and assignee rows are built in
     * showChecklist.
     */
    AssigneeListManager dateFormatterHolder;
    /**
     * Resolves the checklist's location id to an entity and its node path for the location row.
     */
    LbsLocationList lbsRepository;
    /**
     * Converts server date strings to the MDY pattern for the created and scheduled dates.
     */
    DateUtils dateFormatter;
    /**
     * Valid only between createView and onDestroyView; every binding-based method assumes a live
     * view.
     */
    private ScrollableFormBinding binding;
    private ImageLinearBinding contentBinding;
    /**
     * The only dialog the fragment tracks; the error dialog from showErrorDialog is never stored
     * here.
     */
    private AlertDialog dialog;

    /**
     * Close button of the error dialog; it acts on the shared dialog field, not on the dialog that
     * was tapped.
     */
    private void onDeleteCancelled(DialogInterface dialogInterface, int i) {dismissDialog();}

    private void showConfirmDialog(@StringRes int message, ChecklistEntity checklist) {
        // The dialog is built unless one is already showing. A call made while it shows keeps the
        // message and checklist captured when it was built. The field is shared
        // with showActionDialog.
        if (dialog == null || !dialog.isShowing()) {
            // The positive button force-signs the captured checklist and the negative button
            // discards it; both then dismiss.
            dialog = Dialogs.createYesNoDialog(getContext(), ResourceIds2.checklist_signature_title, message,
                    ResourceIds2.checklist_signature_sign, ResourceIds2.cancel_button, (dialogInterface, i) ->
                            onDeleteConfirmed(checklist, dialogInterface, i),
                    (dialogInterface, i) -> onRemoveConfirmed(checklist, dialogInterface, i));
        }
        // Showing is separate from building, so a dialog built earlier but not showing is shown
        // again rather than rebuilt.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Follows the same build-once, show-if-hidden pattern as showConfirmDialog and replaces the
     * same field, so only one of the two can be tracked at a time.
     */
    private void showActionDialog(
            ChecklistEntity checklist, @StringRes int title, @StringRes int message) {
        if (dialog == null || !dialog.isShowing()) {
            // The positive button retries the checklist action and the negative button discards
            // the checklist.
            dialog = Dialogs.createYesNoDialog(getContext(), title, message,
                    ResourceIds2.checklist_action_restore_confirm, ResourceIds2.cancel_button,
                    (dialogInterface, which) -> onRestoreConfirmed(checklist, dialogInterface, which),
                    (dialogInterface, which) -> onArchiveConfirmed(checklist, dialogInterface, which));
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * The dialog is built and shown in one step and is not kept in the dialog field, so
     * dismissDialog and onDestroyView do not reach it.
     */
    private void showErrorDialog(int title, String message, ChecklistEntity checklist) {
        Dialogs.createConfirmDialogWithText(getContext(), getContext().getString(title),
                message, ResourceIds2.checklist_action_restore_confirm,
                ResourceIds2.close_button,
                (dialogInterface, i) -> onUnlinkConfirmed(checklist, dialogInterface, i),
                this::onDeleteCancelled).show();
    }

    /**
     * Assignee row: when update is not permitted the row is disabled and its edit icon removed.
     */
    private void setAssigneesEnabled(boolean enabled) {
        setFieldsEnabled(enabled, binding.contentLayout, binding.actionIconOne);
    }

    /**
     * The field view stays visible but disabled; only the action icon collapses to gone, so the
     * row keeps its place in the layout.
     */
    private void setFieldsEnabled(boolean enabled, View fieldView,
                                  View actionView) {
        fieldView.setEnabled(enabled);
        AppUtils2.setVisibleOrGone(enabled, actionView);
    }

    private void setLocationEnabled(boolean enabled) {
        setFieldsEnabled(enabled, binding.valueLayout, binding.actionIconTwo);
    }

    private void setScheduledDateEnabled(boolean enabled) {
        setFieldsEnabled(enabled, binding.statusLayout, binding.actionIconThree);
    }

    /**
     * Each track* wrapper calls onClick_ENTER, runs its handler, and calls onClick_EXIT in a
     * finally block so the exit is recorded even when the handler throws. This one is wired to
     * statusLayout in onCreateView.
     */
    private static void trackDetailsClick(ChecklistDetailFragment checklistDetailFragment, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            checklistDetailFragment.onDetailsOpened(view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    /**
     * Wired to summaryText in showChecklist, so it is re-registered on every bind.
     */
    private static void trackInstructionsClick(ChecklistDetailFragment checklistDetailFragment, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            checklistDetailFragment.expandInstructions(view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    /**
     * Wired to contentLayout, the assignee row.
     */
    private static void trackSaveClick(ChecklistDetailFragment checklistDetailFragment, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            checklistDetailFragment.onHistoryOpened(view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    /**
     * Wired to the sync-error footer only when the screen is not read-only.
     */
    private static void trackSyncErrorClick(ChecklistDetailFragment checklistDetailFragment, ChecklistEntity checklistEntity, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            checklistDetailFragment.openSyncError(checklistEntity, view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    /**
     * Wired to valueLayout, the location row.
     */
    private static void trackAttachClick(ChecklistDetailFragment checklistDetailFragment, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            checklistDetailFragment.onAttachOpened(view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    /**
     * Wired to headerLayout, the assignee error row, only when not read-only.
     */
    private static void trackAssigneeErrorClick(ChecklistDetailFragment checklistDetailFragment, ChecklistEntity checklistEntity, ChecklistAttributes checklistAttributes, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            checklistDetailFragment.clearAssigneeError(checklistEntity, checklistAttributes, view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    /**
     * Wired to detailsLayout, the attachments row.
     */
    private static void trackCommentClick(ChecklistDetailFragment checklistDetailFragment, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            checklistDetailFragment.onCommentOpened(view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    /**
     * Wired to cardLayoutOne, the location error row, only when not read-only.
     */
    private static void trackLocationErrorClick(ChecklistDetailFragment checklistDetailFragment, ChecklistEntity checklistEntity, ChecklistAttributes checklistAttributes, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            checklistDetailFragment.clearLocationError(checklistEntity, checklistAttributes, view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    /**
     * Wired to secondaryText, whose visibility setSaveEnabled controls.
     */
    private static void trackPhotoClick(ChecklistDetailFragment checklistDetailFragment, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            checklistDetailFragment.onPhotoOpened(view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    /**
     * Wired to bottomLayout, the scheduled-date error row, only when not read-only.
     */
    private static void trackDateErrorClick(ChecklistDetailFragment checklistDetailFragment, ChecklistEntity checklistEntity, ChecklistAttributes checklistAttributes, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            checklistDetailFragment.clearScheduleDateError(checklistEntity, checklistAttributes, view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    private void onDetailsOpened(View view) {
        presenter.onShareTapped();
    }

    private void onHistoryOpened(View view) {
        presenter.onFillTapped();
    }

    private void onAttachOpened(View view) {
        presenter.onReviewTapped();
    }

    private void onCommentOpened(View view) {
        presenter.onAddAttachmentClick();
    }

    private void onPhotoOpened(View view) {
        presenter.onAttachmentsTapped();
    }

    /**
     * Lifts the line cap on the instructions text and hides the toggle; the divider becomes
     * invisible rather than gone, so its space is kept.
     */
    private void expandInstructions(View view) {
        binding.captionText.setMaxLines(Integer.MAX_VALUE);
        binding.summaryText.setVisibility(View.GONE);
        binding.divider.setVisibility(View.INVISIBLE);
    }

    /**
     * An editable checklist opens the failed-items screen full screen, keyed by the checklist id;
     * otherwise the presenter reports the pending state.
     */
    private void openSyncError(ChecklistEntity checklist, View view) {
        if (presenter.canEditChecklist()) {
            showFullScreenRootFragment(ChecklistFailedItemsFragment.newInstance(checklist.id()));
        } else {
            presenter.showPendingError();
        }
    }

    /**
     * Builds a copy with only the assignee error cleared and shows the original message from the
     * bound attributes; confirming the dialog hands the copy to deleteChecklistEntity.
     */
    private void clearAssigneeError(ChecklistEntity checklist, ChecklistAttributes attributes, View view) {
        ChecklistEntity entity = checklist.toBuilder().setAttrs(checklist.attrs().toBuilder()
                .setErrorMessageForAssignee(null).build()).build();
        showErrorDialog(ResourceIds2.remove_assignee, attributes.errorMessageForAssignee(),
                entity);
    }

    /**
     * Same as clearAssigneeError, but for the location error field and title.
     */
    private void clearLocationError(ChecklistEntity checklist, ChecklistAttributes attributes, View view) {
        ChecklistEntity entity = checklist.toBuilder().setAttrs(checklist.attrs().toBuilder()
                .setErrorMessageForLocation(null).build()).build();
        showErrorDialog(ResourceIds2.checklist_detail_unlink_location, attributes.errorMessageForLocation(),
                entity);
    }

    /**
     * Same as clearAssigneeError, but for the scheduled-date error field and title.
     */
    private void clearScheduleDateError(ChecklistEntity checklist, ChecklistAttributes attributes, View view) {
        ChecklistEntity entity = checklist.toBuilder().setAttrs(checklist.attrs().toBuilder()
                .setErrorMessageForScheduleDate(null).build()).build();
        showErrorDialog(ResourceIds2.delete_checklist_date, attributes.errorMessageForScheduleDate(),
                entity);
    }

    /**
     * Positive action of the retry dialog: the presenter force-signs the entity first, then the
     * shared dialog is closed.
     */
    private void onDeleteConfirmed(ChecklistEntity entity, DialogInterface dialogInterface, int i) {
        presenter.forceSignChecklist(entity);
        dismissDialog();
    }

    private void onRemoveConfirmed(ChecklistEntity entity, DialogInterface dialogInterface, int i) {
        presenter.discardChecklist(entity);
        dismissDialog();
    }

    private void onRestoreConfirmed(ChecklistEntity entity, DialogInterface dialogInterface, int i) {
        presenter.retryChecklistAction(entity);
        dismissDialog();
    }

    private void onArchiveConfirmed(ChecklistEntity entity, DialogInterface dialogInterface, int i) {
        presenter.discardChecklist(entity);
        dismissDialog();
    }

    /**
     * Unlike the other confirm handlers this does not call dismissDialog, since the error dialog
     * it belongs to is not the tracked one.
     */
    private void onUnlinkConfirmed(ChecklistEntity entity, DialogInterface dialogInterface, int i) {
        presenter.deleteChecklistEntity(entity);
    }

    @Override
    public void dismissDialog() {
        // The field is cleared only when the dialog is showing. A built dialog that is not showing
        // stays in the field until the next show call replaces it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void showSaveError() {
        // Shows a fixed short toast; nothing about the failure is passed in or shown.
        Toast.makeText(getContext(), ResourceIds2.add_location_geolocation_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the root is returned to the caller; contentBinding binds
        // the same root, so both bindings point into one view hierarchy.
        binding = ScrollableFormBinding.inflate(inflater, container, false);
        contentBinding = ImageLinearBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.assignee_item_layout;
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setSyncEnabled(boolean enabled) {
        // Shows or collapses the content container that holds the sync-error footer and trailing
        // icon.
        AppUtils2.setVisibleOrGone(enabled, contentBinding.containerLayout);
    }

    @Override
    public void showRetryDialog(ChecklistEntity checklist) {
        showConfirmDialog(ResourceIds2.checklist_signature_retry_message, checklist);
    }

    @Override
    public void hideEmptyState() {
        // Collapses the attachments row; showFiles makes it visible again.
        AppUtils2.setGone(binding.detailsLayout);
    }

    @Override
    public ModeCache.ViewMode getScreenMode() {
        return ModeCache.ViewMode.REGULAR;
    }

    @Override
    public void showFiles(List<FileEntity> files) {
        // The label is formatted with the file count, so three files give the photos string with
        // 3; an empty list still shows the row with 0.
        binding.labelOne.setText(getString(ResourceIds2.checklist_item_edit_photos, files.size()));
        AppUtils2.setVisible(binding.detailsLayout);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // binding is used right after this call, so it must already be set by super.onCreateView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Injection fills presenter and the helper fields, so it must precede attachView and any
        // showChecklist call.
        getActivityComponent().inject(this);

        presenter.attachView(this);
        // Each listener passes the fragment explicitly into a static wrapper, which forwards to
        // the row's handler.
        binding.statusLayout.setOnClickListener(v -> trackDetailsClick(this, v));
        binding.contentLayout.setOnClickListener(v -> trackSaveClick(this, v));
        binding.valueLayout.setOnClickListener(v -> trackAttachClick(this, v));
        binding.detailsLayout.setOnClickListener(v -> trackCommentClick(this, v));
        binding.secondaryText.setOnClickListener(v -> trackPhotoClick(this, v));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Detaching first stops the presenter from calling into views that are about to be
        // released.
        presenter.detachView();
        dismissDialog();
        // Cleared unconditionally because dismissDialog leaves a built but hidden dialog in the
        // field.
        dialog = null;
        // Both bindings are dropped so the destroyed view hierarchy is not held past the view's
        // life.
        binding = null;
        contentBinding = null;
        super.onDestroyView();
    }

    @Override
    public void setAttachEnabled(boolean enabled) {
        AppUtils2.setVisibleOrGone(enabled, binding.valueLayout);
    }

    @Override
    public void showError(ErrorInfo error) {
        // Errors are only logged at debug level; the user sees nothing.
        timber.log.Timber.d("View error: %s", error.getMessage());
    }

    @Override
    public void showChecklist(ChecklistEntity checklist, boolean shouldShowOrganization, boolean customAssigneesEnabled, int checkListSize, int checkListSizeDone, boolean readOnly) {
        // Rebinds every row from one checklist; the read-only flag decides whether error rows and
        // the sync footer get tap listeners.
        ChecklistAttributes checklistAttributes = checklist.attrs();
        Resources resources = getContext().getResources();
        List<ChecklistAssignee> assignees = checklistAttributes.assignees();
        // Only the first assignee is used; a null or empty list gives an empty id and name. For
        // example, with assignees [A, B] only A's id and name reach the rows.
        String assigneeEmail = assignees != null && !assignees.isEmpty() ? assignees.get(0).oxygenId() : "";
        String assigneeName = assignees != null && !assignees.isEmpty() ? assignees.get(0).name() : "";
        ChecklistStatus checklistStatus = checklistAttributes.getStatus();

        // The status chip takes both its text and its background drawable from the status.
        binding.emptyText.setText(checklistStatus.getTextResId());
        binding.emptyText.setBackground(ContextCompat.getDrawable(getContext(), checklistStatus.getLabelDrawableResId()));
        // Formatted with done count first, then total, for example 3 ticked of 5.
        binding.labelTwo.setText(getString(ResourceIds2.checklist_details_ticked, checkListSizeDone, checkListSize));

        binding.summaryText.setOnClickListener(v -> trackInstructionsClick(this, v));
        // The instructions block is collapsed when there are no instructions, and its text is set
        // to an empty string rather than null.
        AppUtils2.setVisibleOrGone(checklistAttributes.instructions() != null, binding.captionLayout);
        binding.captionText.setText(checklistAttributes.instructions() != null ? checklistAttributes.instructions() : "");

        ViewHelpers.adjustPaddingOnLayout(binding.captionText, binding.captionLayout, binding.divider,
                binding.summaryText);

        String formattedDate = dateFormatter.convertServerToPattern(DateUtils.DatePattern.MDY, checklistAttributes.createdAt());
        // The creator name falls back to the unknown short name; the first assignee's name is
        // passed as well.
        String createdByValue = ViewHelpers.assigneeDisplayNameFor(resources, dateFormatterHolder, shouldShowOrganization, checklistAttributes.createdBy(), ResourceIds2.checklist_assignee_unknown_short_name, assigneeName);

        binding.labelThree.setText(getString(ResourceIds2.checklist_details_created, new Object[]{createdByValue, formattedDate}));
        // Same helper as the creator line, but keyed by the first assignee's id with the
        // unassigned fallback, so an empty id yields the unassigned text.
        binding.primaryText.setText(
                ViewHelpers.assigneeDisplayNameFor(resources, dateFormatterHolder, shouldShowOrganization, assigneeEmail, ResourceIds2.checklist_assignee_unassigned_short_name, assigneeName));
        setAssigneesEnabled(checklist.isAttributeUpdateAllowed(ChecklistPermittedAttributesType.Assignees));
        LbsEntity location = lbsRepository.findItemById(checklistAttributes.lbsLocationId());

        // locationFullPath is null when the location cannot be resolved to a path.
        String locationFullPath = AppUtils2.joinNodeNames(lbsRepository.pathOf(location));
        String locationText = locationFullPath != null ? locationFullPath : getString(ResourceIds2.checklist_unassigned_location_short_name);

        // A location id without a resolvable path means the location was deleted
        if (checklistAttributes.lbsLocationId() != null && locationFullPath == null) {
            locationText = getString(ResourceIds2.project_nav_location_deleted);
        }
        binding.valueText.setText(locationText);
        setLocationEnabled(checklist.isAttributeUpdateAllowed(ChecklistPermittedAttributesType.Location));
        // The scheduled date is converted in GMT; a null result falls back to the same unassigned
        // short string used for the template and labelFour.
        String date = dateFormatter.convertServerToPatternGmt(DateUtils.DatePattern.MDY, checklistAttributes.scheduledDate(), false);
        binding.statusText.setText(date != null ? date : getString(ResourceIds2.checklist_unassigned_location_short_name));
        setScheduledDateEnabled(checklist.isAttributeUpdateAllowed(ChecklistPermittedAttributesType.ScheduledDate));
        binding.errorText.setText(checklistAttributes.templateType() != null ?
                checklistAttributes.templateType().name() : getString(ResourceIds2.checklist_unassigned_location_short_name));

        // The sync-error footer is shown only when the sync status is SYNC_ERROR.
        AppUtils2.setVisibleOrGone(checklist.getSyncStatus() == SyncStatus.SYNC_ERROR,
                contentBinding.footerLayout);
        // The three error rows are toggled only for editable checklists; otherwise their
        // visibility is left as it was.
        if (presenter.canEditChecklist()) {
            AppUtils2.setVisibleOrGone(checklistAttributes.errorMessageForAssignee() != null, binding.headerLayout);
            AppUtils2.setVisibleOrGone(checklistAttributes.errorMessageForLocation() != null, binding.cardLayoutOne);
            AppUtils2.setVisibleOrGone(checklistAttributes.errorMessageForScheduleDate() != null, binding.bottomLayout);
        }
        // Read-only clears the listeners; otherwise each lambda captures this call's checklist and
        // attributes, and the next showChecklist call replaces them.
        contentBinding.footerLayout.setOnClickListener(readOnly ? null : v -> trackSyncErrorClick(this, checklist, v));
        binding.headerLayout.setOnClickListener(readOnly ? null : v -> trackAssigneeErrorClick(this, checklist, checklistAttributes, v));
        binding.cardLayoutOne.setOnClickListener(readOnly ? null : v -> trackLocationErrorClick(this, checklist, checklistAttributes, v));
        binding.bottomLayout.setOnClickListener(readOnly ? null : v -> trackDateErrorClick(this, checklist, checklistAttributes, v));
        // The trailing icon is hidden in read-only mode, matching the removed footer listener.
        AppUtils2.setVisibleOrGone(!readOnly, contentBinding.trailingIcon);
        // Shows the created date again, in the same MDY pattern as the created line, with the
        // shared fallback when conversion returns null.
        String dateShortString = dateFormatter.convertServerToPattern(DateUtils.DatePattern.MDY, checklistAttributes.createdAt());
        binding.labelFour.setText(dateShortString != null ? dateShortString : getString(ResourceIds2.checklist_unassigned_location_short_name));
    }

    @Override
    public void showDeleteDialog(ChecklistEntity checklist) {
        // Reuses showActionDialog with the remove message, so its buttons are retry and discard.
        showActionDialog(checklist, ResourceIds2.checklist_signature_title,
                ResourceIds2.checklist_action_remove_message);
    }

    @Override
    public void setSaveEnabled(Boolean enabled) {
        // Controls visibility of secondaryText, the tap target for the attachments list.
        AppUtils2.setVisibleOrGone(enabled, binding.secondaryText);
    }

    @Override
    public void showSubmitDialog(ChecklistEntity checklist) {
        // Same action dialog as showDeleteDialog, with the restore title and message.
        showActionDialog(checklist, ResourceIds2.checklist_action_restore_title,
                ResourceIds2.checklist_action_restore_message);
    }
}
