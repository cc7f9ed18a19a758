/*
 * Shows one checklist's items and serves as the view its presenter drives. onCreateView binds the
 * views, injects the presenter and helpers, builds the items adapter around the presenter, hooks
 * scroll listeners for the pinned section header, rewires restored edit dialogs, and only then
 * starts the presenter. The presenter calls back into the show and set methods to fill the list,
 * progress text, submit state and sync banners and to open dialogs, and each dialog button or
 * click handler passes the user's choice back to the presenter. Retry and sign-conflict dialogs
 * share the activeDialog field, and the pinned header's height is cached in sectionHeaderHeight
 * for the life of the view.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DatePickerFragment;
import dialog.DialogFragmentHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.checklist.Checklist;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItem2;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemModel;
import com.evrinex.bim.docs.data.model.checklist.ChecklistRow;
import com.evrinex.bim.docs.data.model.checklist.ChecklistRowType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSection;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionRow;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignature;
import com.evrinex.bim.docs.data.model.issue.entity.Issue2;
import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment;
import R.BasePresenter;
import com.evrinex.bim.docs.ui.photos.AttachmentResolver;
import com.evrinex.bim.docs.ui.photos.GalleryPhoto;
import com.evrinex.bim.docs.ui.photos.PhotoItem;
import app.assignee2.DateFormatter;
import com.evrinex.bim360.docs.R;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import errors.ErrorInfo;
import app.fileopen.FileOpener;
import strings.StringResolver;
import utils.DialogUtils;
import app.assignee2.ViewUtils;
import utils.ViewUtils2;

import sync.SyncErrors;
import sync.SyncErrors.SyncError;

public class ChecklistItemsFragment extends BaseRefreshableFragment implements ChecklistDetails {

    /**
     * Each tag serves two purposes: findFragmentByTag checks it so a second copy of a dialog is
     * not opened, and the text and numeric tags are used to find surviving dialog fragments after
     * recreation.
     */
    private static final String EDIT_SIGNATURE_COMPANY_DIALOG_TAG = "EDIT_SIGNATURE_COMPANY_DIALOG_TAG";
    private static final String EDIT_SIGNATURE_NAME_DIALOG_TAG = "EDIT_SIGNATURE_NAME_DIALOG_TAG";
    private static final String EDIT_NUMERIC_CONTENT_DIALOG_TAG = "EDIT_NUMERIC_CONTENT_DIALOG_TAG";
    private static final String EDIT_TEXT_CONTENT_DIALOG_TAG = "EDIT_TEXT_CONTENT_DIALOG_TAG";
    private static final String EDIT_DATE_CONTENT_DIALOG_TAG = "EDIT_DATE_CONTENT_DIALOG_TAG";

    /**
     * These are filled by getComponent().inject(this) in onCreateView and are null before that
     * call.
     */
    ChecklistItemsPresenter presenter;
    StringResolver stringResolver;
    AttachmentResolver mediaHelper;
    FileOpener settingsHelper;
    DateFormatter dateFormatter;

    /**
     * The generated ViewBinder assigns these by id and nulls them on unbind, so they are usable
     * only while the view exists.
     */
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.checklist_collapse_button) View mChecklistCollapseButton;
    @BindView(R.id.checklist_completion_progress) TextView mChecklistCompletionProgress;
    @BindView(R.id.checklist_signature_completion_progress) TextView mChecklistSignatureCompletionProgress;
    @BindView(R.id.checklist_signature_completion_progress_container)
    View mChecklistSignatureCompletionProgressContainer;
    @BindView(R.id.checklist_submit_button) TextView mChecklistSubmitButton;
    @BindView(R.id.checklist_submitted_indicator) View mChecklistSubmittedIndicator;
    @BindView(R.id.section_header) View mSectionHeader;
    @BindView(R.id.item_not_synced_message) View mNotSyncedMessage;
    @BindView(R.id.item_sync_failed_message) View mSyncFailedMessage;
    @BindView(R.id.item_sync_failed_action_icon) View mSyncFailedActionIcon;

    /**
     * Created in onCreateView with the presenter, so rows and their clicks go through the same
     * presenter as this fragment.
     */
    private ChecklistItemsAdapter itemsAdapter;
    /**
     * This is null until the first header update, which measures the first visible child;
     * onDestroyView resets it so a recreated view measures again.
     */
    private Integer sectionHeaderHeight;
    /**
     * The single retry or sign-conflict dialog held here. While it is showing, showRetryDialog
     * and showSyncFailedSignatureDialog reuse it instead of building a new one.
     */
    private AlertDialog activeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.checklist_items_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Views must be bound before anything below reads them, and injection must happen before
        // the adapter is built, because the adapter is handed the injected presenter.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        getComponent().inject(this);

        itemsAdapter = new ChecklistItemsAdapter(presenter);
        mRecyclerView.setAdapter(itemsAdapter);
        setupScrollListeners();
        ViewUtils.setupRecycler(mRecyclerView);
        ViewUtils.disableAnimations(mRecyclerView);

        // The view is attached before any of the wiring below, and start() is called last, so
        // presenter callbacks find the adapter, listeners and restored dialogs already in place.
        presenter.attachView(this);

        mChecklistCollapseButton.setOnClickListener(this::onCollapseClicked);
        mChecklistSubmitButton.setOnClickListener(this::onSubmitClicked);

        // After recreation, a text dialog fragment found under its tag is given a freshly built
        // dialog and a new save listener. The dialog is built with an empty value, and only the
        // text and numeric dialogs are rewired here.
        DialogFragmentHelper textFragment =
                (DialogFragmentHelper) findFragmentByTag(EDIT_TEXT_CONTENT_DIALOG_TAG);
        if (savedInstanceState != null && textFragment != null) {
            final AlertDialog dialog = createTextDialog("");
            textFragment.attachDialog(dialog);
            bindTextDialogCallbacks(textFragment, dialog);
        }

        // Works the same way as the text case above, but builds the validated numeric dialog.
        DialogFragmentHelper numericFragment =
                (DialogFragmentHelper) findFragmentByTag(EDIT_NUMERIC_CONTENT_DIALOG_TAG);
        if (savedInstanceState != null && numericFragment != null) {
            final AlertDialog dialog = createNumericDialog("");
            numericFragment.attachDialog(dialog);
            bindTextDialogCallbacks(numericFragment, dialog);
        }

        presenter.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the presenter is detached, so the next view's first scroll measures its
        // own header.
        sectionHeaderHeight = null;
        presenter.detach();
        super.onDestroyView();
    }

    @Override
    protected BasePresenter getRefreshPresenter() {
        return presenter;
    }

    @Override
    public void onPause() {
        // The adapter's listeners are released on every pause.
        itemsAdapter.unregisterListeners();
        super.onPause();
    }

    @Override
    public void showItems(List<ChecklistRow> rows, HashMap<String, List<String>> attachmentIdsMap,
                          Map<String, Pair<List<Issue2>, Integer>> issueToItemListMap,
                          Map<String, List<ChecklistItem>> itemsToSectionMap,
                          Map<String, Boolean> sectionToExpandMap, boolean canEdit, Checklist checklist) {
        // The adapter receives the rows together with their attachment, issue, section-item and
        // expand maps, plus the checklist.
        itemsAdapter.updateItems(rows, attachmentIdsMap, issueToItemListMap, itemsToSectionMap, sectionToExpandMap,
                checklist);
    }

    @Override
    public void setCompletionProgress(int completed, int count) {
        // The format receives count first and completed second; the string resource decides where
        // each number appears.
        mChecklistCompletionProgress.setText(getString(R.string.completion_progress, count, completed));
    }

    @Override
    public void setSignedProgress(int completed, int count) {
        // Here the arguments go in the order completed, then count.
        mChecklistSignatureCompletionProgress.setText(getString(R.string.completion_signed_progress,
                completed, count));
    }

    @Override
    public void setSignatureProgressVisible(boolean visible) {
        ViewUtils2.setVisible(visible, mChecklistSignatureCompletionProgressContainer);
    }

    @Override
    public void setSubmitState(boolean canSubmit, boolean submitted) {
        // There are three outcomes. If canSubmit is true, the submit button is shown. If submitted
        // is true, the submitted indicator is shown. If both are false, the completion and
        // signature progress are shown. When both flags are true, the button and the indicator are
        // both visible and the progress is hidden.
        ViewUtils2.setVisible(!canSubmit && !submitted, mChecklistCompletionProgress,
                mChecklistSignatureCompletionProgressContainer);
        ViewUtils2.setVisible(submitted, mChecklistSubmittedIndicator);
        ViewUtils2.setVisible(canSubmit, mChecklistSubmitButton);
    }

    @Override
    public void setNotSyncedVisible(boolean visible) {
        ViewUtils2.setVisible(visible, mNotSyncedMessage);
    }

    @Override
    public void setSectionHeaderVisible(boolean visible) {
        ViewUtils2.setVisible(visible, mSectionHeader);
    }

    @Override
    public void setSyncFailedState(boolean visible, boolean canRetry, String message) {
        // The banner is shown whether or not a retry is possible; canRetry only decides the action
        // icon, the dialog dismissal and the click target.
        if (visible) {
            ViewUtils2.show(mSyncFailedMessage);
            // The action icon and the click-through appear only when the failure cannot be
            // retried.
            ViewUtils2.setVisible(!canRetry, mSyncFailedActionIcon);

            // A retryable state dismisses any retry or sign-conflict dialog still showing in
            // activeDialog.
            if (canRetry) {
                final boolean isDialogShowing = activeDialog != null && activeDialog.isShowing();
                if (isDialogShowing) {
                    dismissActiveDialog();
                }
            }

            // The listener is replaced on every visible call, with null when retry is possible.
            // The hide branch leaves the last listener in place.
            mSyncFailedMessage.setOnClickListener(
                    canRetry ? null : view -> onSyncFailedClicked(message, view));
        } else {
            ViewUtils2.hide(mSyncFailedMessage);
        }
    }

    @Override
    public void showItemSyncFailed(String error, ChecklistItem2 item) {
        final String title;
        final String content;
        // An empty error falls back to generic item strings, so the empty string never reaches the
        // name check below.
        if (error.isEmpty()) {
            title = String.format(getString(R.string.failed_to_sync_body));
            content = String.format(getString(R.string.input_item_failed_to_sync));
        } else {
            // The check matches when error is any substring of the constant's name, for example
            // the full name or just "UNAUTHORIZED". Anything else is resolved through SyncErrors.
            if (SyncError.UNAUTHORIZED_REQUEST_ITEM.name().contains(error)) {
                title = stringResolver.resolve(SyncError.UNAUTHORIZED_REQUEST_ITEM.titleResId());
                content = stringResolver.resolve(SyncError.UNAUTHORIZED_REQUEST_ITEM.messageResId());
            } else {
                title = SyncErrors.getTitle(error, stringResolver);
                content = SyncErrors.getMessage(error, stringResolver);
            }
        }
        // The false argument marks this as a non-photo failure, and it is passed unchanged to
        // retryItemSync if the user retries.
        showSyncErrorDialog(title, content, item, false);
    }

    @Override
    public void showSectionSyncError(String error, ChecklistSection checklistSection) {
        final String title;
        final String content;
        if (error.isEmpty()) {
            title = String.format(getString(R.string.section_signature_failed_to_sync));
            content = String.format(getString(R.string.failed_to_sync_body));
        } else {
            if (SyncError.UNAUTHORIZED_REQUEST_SECTION.name().contains(error)) {
                title = stringResolver.resolve(SyncError.UNAUTHORIZED_REQUEST_SECTION.titleResId());
                content = stringResolver.resolve(SyncError.UNAUTHORIZED_REQUEST_SECTION.messageResId());
            } else {
                title = SyncErrors.getTitle(error, stringResolver);
                content = SyncErrors.getMessage(error, stringResolver);
            }
        }
        showSyncErrorDialog(title, content, checklistSection, false);
    }

    @Override
    public void showItemSyncError(String error, ChecklistItem2 item) {
        final String title;
        final String content;
        if (error.isEmpty()) {
            title = String.format(getString(R.string.failed_to_sync_body));
            content = String.format(getString(R.string.input_item_failed_to_sync));
        } else {
            if (SyncError.UNAUTHORIZED_REQUEST_ITEM.name().contains(error)) {
                title = stringResolver.resolve(SyncError.UNAUTHORIZED_REQUEST_ITEM.titleResId());
                content = stringResolver.resolve(SyncError.UNAUTHORIZED_REQUEST_ITEM.messageResId());
            } else {
                title = SyncErrors.getTitle(error, stringResolver);
                content = SyncErrors.getMessage(error, stringResolver);
            }
        }
        showSyncErrorDialog(title, content, item, false);
    }

    @Override
    public void showSectionSignatureSyncError(String error, ChecklistSection checklistSection) {
        final String title;
        final String content;
        if (error.isEmpty()) {
            title = String.format(getString(R.string.section_signature_failed_to_sync));
            content = String.format(getString(R.string.failed_to_sync_body));
        } else {
            if (SyncError.UNAUTHORIZED_REQUEST_SECTION_SIGNATURE.name().contains(error)) {
                title = stringResolver.resolve(SyncError.UNAUTHORIZED_REQUEST_SECTION_SIGNATURE.titleResId());
                content = stringResolver.resolve(SyncError.UNAUTHORIZED_REQUEST_SECTION_SIGNATURE.messageResId());
            } else {
                title = SyncErrors.getTitle(error, stringResolver);
                content = SyncErrors.getMessage(error, stringResolver);
            }
        }
        showSyncErrorDialog(title, content, checklistSection, false);
    }

    @Override
    public void showPhotoSyncError(ChecklistItem2 item) {
        // This is the only path that passes isPhotoFailure as true, so a retry from this dialog is
        // flagged as a photo retry.
        showSyncErrorDialog(String.format(getString(R.string.photo_attachment_failed_to_sync)),
                String.format(getString(R.string.failed_to_sync_body)), item, true);
    }

    @Override
    public void showSignatureSyncError(String error, ChecklistSignature signature) {
        final String title;
        final String content;
        if (error.isEmpty()) {
            title = String.format(getString(R.string.section_signature_failed_to_sync));
            content = String.format(getString(R.string.failed_to_sync_body));
        } else {
            title = SyncErrors.getTitle(error, stringResolver);
            content = SyncErrors.getMessage(error, stringResolver);
        }
        showSyncErrorDialog(title, content, signature, false);
    }

    @Override
    public void updateSection(ChecklistSectionRow sectionRow) {
        // The pinned mSectionHeader view is bound with the same adapter code used for section rows
        // in the list.
        itemsAdapter.bindSectionHeader(mSectionHeader, sectionRow);
    }

    @Override
    public void showCompanyDialog(String company, boolean addSignature) {
        // If a company dialog is already attached under its tag, the call does nothing. Input is
        // capped at 50 characters.
        if (findFragmentByTag(EDIT_SIGNATURE_COMPANY_DIALOG_TAG) == null) {
            final AlertDialog companyDialog =
                    createEditDialog(company, R.string.company, 50);
            final DialogFragmentHelper fragment = DialogFragmentHelper.newInstance(companyDialog);
            // The same dialog serves both flows: the addSignature value captured here decides
            // whether saving confirms or updates.
            fragment.setSaveListener(
                    view -> onSaveCompanyClicked(companyDialog, addSignature, view),
                    null);
            fragment.show(getChildFragmentManager(), EDIT_SIGNATURE_COMPANY_DIALOG_TAG);
        }
    }

    @Override
    public void showNameDialog(String name, boolean addSignature) {
        // Same flow as the company dialog, with the same 50-character cap.
        if (findFragmentByTag(EDIT_SIGNATURE_NAME_DIALOG_TAG) == null) {
            final AlertDialog nameDialog =
                    createEditDialog(name, R.string.name, 50);
            final DialogFragmentHelper fragment = DialogFragmentHelper.newInstance(nameDialog);
            fragment.setSaveListener(
                    view -> onSaveNameClicked(nameDialog, addSignature, view),
                    null);
            fragment.show(getChildFragmentManager(), EDIT_SIGNATURE_NAME_DIALOG_TAG);
        }
    }

    @Override
    public void showNumericDialog(String value) {
        // Do not recreate dialog if it is already shown.
        if (findFragmentByTag(EDIT_NUMERIC_CONTENT_DIALOG_TAG) == null) {
            // The numeric dialog shares the text save path, so a valid number reaches the
            // presenter through saveTextValue.
            final AlertDialog dialog = createNumericDialog(value);
            final DialogFragmentHelper fragment = DialogFragmentHelper.newInstance(dialog);

            bindTextDialogCallbacks(fragment, dialog);

            fragment.show(getChildFragmentManager(), EDIT_NUMERIC_CONTENT_DIALOG_TAG);
        }
    }

    @Override
    public void showEditTextDialog(String initialValue) {
        // Do not recreate dialog if it is already shown.
        if (findFragmentByTag(EDIT_TEXT_CONTENT_DIALOG_TAG) == null) {
            final AlertDialog dialog = createTextDialog(initialValue);
            final DialogFragmentHelper fragment = DialogFragmentHelper.newInstance(dialog);

            bindTextDialogCallbacks(fragment, dialog);

            fragment.show(getChildFragmentManager(), EDIT_TEXT_CONTENT_DIALOG_TAG);
        }
    }

    @Override
    public void showEditDateDialog(final @Nullable Date value) {
        // The date picker is shown on the activity's fragment manager, while the other edit
        // dialogs use the child fragment manager.
        if (findFragmentByTag(EDIT_DATE_CONTENT_DIALOG_TAG) == null) {
            DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(value);
            datePickerFragment.setListener(new DatePickerFragment.DateListener() {
                @Override
                public void onDateSet(Date date) {
                    // A cleared date is saved as an empty string; any other date is formatted by
                    // dateFormatter and saved as text.
                    String formatted = (date != null) ? dateFormatter.format(date) : "";
                    presenter.saveTextValue(formatted);
                }
            });
            datePickerFragment.show(getActivity().getSupportFragmentManager(), EDIT_DATE_CONTENT_DIALOG_TAG);
        }
    }

    @Override
    public void attachGalleryPhoto(GalleryPhoto photo, ChecklistItem2 item) {
        // The picked photo is resolved against the activity before the presenter attaches it to
        // the item.
        presenter.addGalleryPhoto(mediaHelper.resolveGalleryPhoto(photo, getActivity()), item);
    }

    @Override
    public void attachPhoto(PhotoItem photo, ChecklistItem2 item) {
        presenter.addPhoto(mediaHelper.resolvePhoto(photo, getActivity()), item);
    }

    @Override
    public void showSignedDialog() {
        // Show signatures calls presenter.showSignatures(); cancel calls presenter.cancelSigned().
        DialogUtils.createTwoButtonDialog(getContext(), R.string.checklist_signature_signed_title,
                R.string.checklist_signature_signed_description, R.string.show_signatures, R.string.cancel,
                this::onShowSignedClicked, this::onSignedDialogCancel).show();
    }

    @Override
    public void showAlreadySignedError() {
        // This message goes through the shared retry dialog, so its buttons mean retry or discard
        // changes.
        showRetryDialog(R.string.failed_to_sync_signature, R.string.signing_already_signed_message);
    }

    @Override
    public void showSyncFailedSignatureDialog() {
        // If activeDialog holds another dialog that is showing, such as a retry dialog, that one
        // stays and this one is never built.
        if (activeDialog == null || !activeDialog.isShowing()) {
            activeDialog = DialogUtils.createTwoButtonDialog(getContext(), R.string.failed_to_sync_signature,
                    R.string.signing_old_version_message, R.string.sign_anyway, R.string.discard_changes,
                    this::onSignAnywayClicked, this::onDiscardSigningClicked);
        }

        // A dialog that is already showing is left as it is, so calling this again does not show
        // it a second time.
        if (!activeDialog.isShowing()) {
            activeDialog.show();
        }
    }

    @Override
    public void showDeleteSignedDialog() {
        DialogUtils.createTwoButtonDialog(getContext(), R.string.checklist_signature_delete_title,
                R.string.checklist_signature_delete_description, R.string.delete, R.string.cancel,
                this::onDeleteSignedClicked, null).show();
    }

    @Override
    public void showDeleteSignatureDialog() {
        DialogUtils.createTwoButtonDialog(getContext(), R.string.checklist_signature_delete_title,
                R.string.checklist_signature_delete_description, R.string.delete, R.string.cancel,
                this::onDeleteSignatureConfirmed, null).show();
    }

    @Override
    public void showReopenSignedDialog() {
        DialogUtils.createTwoButtonDialog(getContext(), R.string.checklist_signature_reopen_signed_title,
                R.string.checklist_signature_reopen_signed_description, R.string.reopen_and_show_signatures,
                R.string.cancel, this::onReopenSignedClicked, null).show();
    }

    @Override
    public void showReopenDeleteDialog() {
        DialogUtils.createTwoButtonDialog(getContext(), R.string.checklist_signature_reopen_delete_title,
                R.string.checklist_signature_reopen_delete_description, R.string.reopen_and_delete, R.string.cancel,
                this::onReopenDeleteClicked, null).show();
    }

    @Override
    public void showReopenSectionDialog() {
        showReopenDialog(R.string.checklist_reopen_section_title, R.string.checklist_reopen_section_description);
    }

    @Override
    public void showAllSectionsCompleted() {
        DialogUtils.createTwoButtonDialog(getContext(), R.string.checklist_all_sections_completed_title,
                R.string.checklist_all_sections_completed_description, R.string.show_signatures,
                R.string.close_adjective, this::onShowSignaturesClicked, this::onCloseSectionsClicked).show();
    }

    @Override
    public void showReopenChecklistDialog() {
        showReopenDialog(R.string.checklist_reopen_checklist_title, R.string.checklist_reopen_checklist_description);
    }

    @Override
    public void showSyncFailedDialog() {
        showRetryDialog(R.string.failed_to_sync, R.string.failed_to_sync_message);
    }

    @Override
    public void showSignatureOfflineCreated() {
        DialogUtils.createInfoDialog(getContext(), R.string.checklist_signature_offline_created_title,
                R.string.checklist_signature_offline_created_description, R.string.ok).show();
    }

    @Override
    public void showSignatureNotAvailable() {
        DialogUtils.createSingleButtonDialog(getContext(), R.string.signature_not_available_title,
                R.string.signature_not_available_description, R.string.got_it,
                ChecklistItemsFragment::dismissDialog, true).show();
    }

    @Override
    public void showSignNotAllowed() {
        DialogUtils.createInfoDialog(getContext(), R.string.checklist_signature_sign_not_allowed_title,
                R.string.checklist_signature_sign_not_allowed_description, R.string.got_it).show();
    }

    @Override
    public void showNoPermissionsDialog() {
        DialogUtils.createInfoDialog(getContext(), R.string.checklist_item_no_permissions,
                R.string.checklist_item_add_issue_no_permission_body, R.string.ok).show();
    }

    @Override
    public void showDeletedError() {
        Toast.makeText(getContext(), R.string.checklist_deleted_error_message,
                Toast.LENGTH_LONG).show();
        // Only on non-tablet screens does this leave the screen; on a tablet the toast is shown
        // and the fragment stays.
        if (!ViewUtils2.isTablet(requireContext())) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }

    @Override
    public void showUpdateError(ErrorInfo error) {
        Toast.makeText(getContext(), "Failed to update item", Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void showPhotosOffline() {
        Toast.makeText(getContext(), R.string.photos_are_not_available_offline, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInfoDialog(@StringRes int title, @StringRes int content) {
        DialogUtils.createInfoDialog(getContext(), title, content, R.string.ok).show();
    }

    /**
     * Each activeDialog button handler calls the presenter first and then closes and releases the
     * shared dialog.
     */
    private void onDiscardSigningClicked(DialogInterface dialog, int which) {
        presenter.discardChanges();
        dismissActiveDialog();
    }

    private void onSignAnywayClicked(DialogInterface dialog, int which) {
        presenter.signAnyway();
        dismissActiveDialog();
    }

    private void onRetryClicked(DialogInterface dialog, int which) {
        presenter.retrySync();
        dismissActiveDialog();
    }

    private void onDiscardEditClicked(DialogInterface dialog, int which) {
        presenter.discardChanges();
        dismissActiveDialog();
    }

    private void dismissActiveDialog() {
        // The field is cleared only when the dialog is showing. A dialog closed any other way
        // stays referenced until the next showRetryDialog or showSyncFailedSignatureDialog
        // replaces it.
        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.dismiss();
            activeDialog = null;
        }
    }

    private void onRetryItemSyncClicked(ChecklistItemModel itemModel, Boolean isPhotoFailure,
                                        DialogInterface dialog, int which) {
        // The item and photo flag come from the lambda built in showSyncErrorDialog; this handler
        // itself does not touch activeDialog.
        presenter.retryItemSync(itemModel, isPhotoFailure);
    }

    private void onCancelSyncClicked(DialogInterface dialog, int which) {
        dismissActiveDialog();
    }

    /**
     * With a connection, this opens the activities screen for the given error status; without one,
     * the presenter reports the offline error instead.
     */
    private void onSyncFailedClicked(String errorStatus, View view) {
        final boolean hasConnection = presenter.hasConnection();
        if (hasConnection) {
            showFragment(ChecklistItemsNavigator.createActivitiesFragment(errorStatus));
        } else {
            presenter.showOfflineError();
        }
    }

    /**
     * The header is pinned over the list. When the first visible row's bottom edge rises above the
     * cached header height and the next visible row is a section, the header is shifted up by the
     * difference so the incoming section appears to push it out. For example, with a height of 120
     * and a bottom of 40, topMargin is -80 and 40 pixels of the header remain visible; otherwise
     * the margin is 0.
     */
    private void updateSectionHeaderPosition(View firstSectionView) {
        final int top = firstSectionView.getBottom();

        ChecklistRow secondItem;
        secondItem = getItemAt(1);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSectionHeader.getLayoutParams();
        // set visible part of header
        layoutParams.topMargin =
                (top < sectionHeaderHeight && secondItem.type() == ChecklistRowType.SECTION) ?
                firstSectionView.getBottom() - sectionHeaderHeight : 0;

        mSectionHeader.setLayoutParams(layoutParams);
    }

    private void setupScrollListeners() {
        // handles case for fling
        mRecyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                triggerHeaderUpdate(ChecklistItemsFragment.this);
                return false;
            }
        });

        // handles all other cases
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // onScrolled fires on every scroll step, so the header is recomputed continuously
                // while the list moves.
                super.onScrolled(recyclerView, dx, dy);
                triggerHeaderUpdate(ChecklistItemsFragment.this);
            }
        });
    }

    /**
     * Both anonymous listeners reach the private update through this static helper.
     */
    static void triggerHeaderUpdate(ChecklistItemsFragment fragment) {
        fragment.updateStickyHeader();
    }

    /**
     * Reopen calls presenter.reopen(); cancel dismisses the dialog and then calls closeSections.
     */
    private void showReopenDialog(@StringRes int title, @StringRes int message) {
        DialogUtils.createTwoButtonDialog(getContext(), title, message,
                R.string.reopen, R.string.cancel, this::onReopenConfirmed, this::onCancelReopenClicked)
                .show();
    }

    /**
     * Same reuse rule as showSyncFailedSignatureDialog: title and message take effect only when no
     * dialog is showing.
     */
    private void showRetryDialog(@StringRes int title, @StringRes int message) {
        // A new dialog is built only when none is showing, so activeDialog always holds the dialog
        // most recently built by this method or by showSyncFailedSignatureDialog.
        if (activeDialog == null || !activeDialog.isShowing()) {
            activeDialog = DialogUtils.createTwoButtonDialog(getContext(), title, message,
                    R.string.retry, R.string.discard_changes, this::onRetryClicked, this::onDiscardEditClicked);
        }

        if (!activeDialog.isShowing()) {
            activeDialog.show();
        }
    }

    private void showSyncErrorDialog(String errorTitle, String errorMessage, ChecklistItemModel item,
                                     Boolean isPhotoFailure) {
        // This dialog is not stored in activeDialog. Its cancel button calls dismissActiveDialog,
        // which acts only on the dialog held in activeDialog.
        DialogUtils.createTwoButtonTextDialog(getContext(), errorTitle, errorMessage,
                R.string.retry, R.string.cancel,
                (dialog, which) -> onRetryItemSyncClicked(item, isPhotoFailure, dialog, which),
                this::onCancelSyncClicked).show();
    }

    /**
     * Only when the first visible row resolves to a section row is that section refreshed; item
     * rows at the top are ignored.
     */
    private void refreshFirstSection() {
        ChecklistRow firstItem;
        firstItem = getItemAt(0);
        if (presenter.getRowItem(firstItem) instanceof ChecklistSectionRow) {
            ChecklistSectionRow section = (ChecklistSectionRow) presenter.getRowItem(firstItem);
            presenter.refreshSection(section);
        }
    }

    private void updateStickyHeader() {
        // With no children attached there is nothing to measure or position, so an empty list
        // returns early.
        View firstSectionView = mRecyclerView.getChildAt(0);
        if (firstSectionView == null) {
            return;
        }

        if (sectionHeaderHeight == null) {
            // The height is measured once from whatever row is first visible at that moment and
            // reused until the view is destroyed.
            sectionHeaderHeight = firstSectionView.getMeasuredHeight();
        }

        refreshFirstSection();

        updateSectionHeaderPosition(firstSectionView);
    }

    private AlertDialog createNumericDialog(String value) {
        // The input accepts signed decimal numbers, and each value is checked by
        // presenter.isNumericValid, with error_not_valid_number shown when it fails.
        return DialogUtils.createValidatedEditTextDialog(getActivity(), R.string.numeric_response, value,
                R.layout.dialog_edittext, R.id.dialog_wrapper, R.id.dialog_content,
                false, 0, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                this::validateNumeric, R.string.error_not_valid_number);
    }

    private AlertDialog createTextDialog(String initialValue) {
        return createDialogWithTitle(initialValue, R.string.response);
    }

    private AlertDialog createDialogWithTitle(String initialValue, @StringRes int title) {
        // Free-text responses are capped at 1000 characters, compared with 50 for the signature
        // name and company.
        return createEditDialog(initialValue, title, 1000);
    }

    private AlertDialog createEditDialog(String initialValue, @StringRes int title, int maxLength) {
        return DialogUtils.createEditTextDialog(getActivity(), title, initialValue,
                R.layout.dialog_edittext, R.id.dialog_wrapper, R.id.dialog_content, true,
                maxLength);
    }

    /**
     * position counts visible children, not adapter rows, so index 0 is the first row currently on
     * screen; its adapter position is then resolved through the presenter.
     */
    private ChecklistRow getItemAt(int position) {
        final View child = mRecyclerView.getChildAt(position);
        final int adapterPosition = mRecyclerView.getChildAdapterPosition(child);
        return presenter.getRowAt(adapterPosition);
    }

    /**
     * The listener looks up the EditText when Save is pressed, so it always saves whatever text
     * the dialog holds at that moment.
     */
    private void bindTextDialogCallbacks(DialogFragmentHelper fragment, final Dialog dialog) {
        fragment.setSaveListener(
                v -> onEditTextSaved(dialog, v),
                null);
    }

    private void onEditTextSaved(Dialog dialog, View v) {
        final EditText editText = dialog.findViewById(R.id.dialog_content);
        // If the dialog has no content field, Save saves nothing.
        if (editText != null) {
            presenter.saveTextValue(editText.getText().toString());
        }
    }

    private Boolean validateNumeric(String v) {
        return presenter.isNumericValid(v);
    }

    private void onCollapseClicked(View view) {
        presenter.collapseSection();
    }

    private void onSubmitClicked(View view) {
        presenter.submitChecklist();
    }

    private void onShowSignaturesClicked(DialogInterface dialog, int which) {
        presenter.showSignatures();
    }

    private void onCloseSectionsClicked(DialogInterface dialog, int which) {
        // The dialog is dismissed before closeSections runs; cancel in showReopenDialog follows
        // the same order.
        dialog.dismiss();
        presenter.closeSections();
    }

    private void onDeleteSignedClicked(DialogInterface dialog, int which) {
        presenter.deleteSigned();
    }

    private void onDeleteSignatureConfirmed(DialogInterface dialog, int which) {
        presenter.deleteSignature();
    }

    private void onSaveCompanyClicked(AlertDialog companyDialog, boolean addSignature, View v) {
        final EditText editText = companyDialog.findViewById(R.id.dialog_content);
        if (editText != null) {
            // When the dialog was opened as part of adding a signature, saving confirms the
            // company; otherwise it updates the existing value.
            if (addSignature) {
                presenter.confirmCompany(editText.getText().toString());
            } else {
                presenter.updateCompany(editText.getText().toString());
            }
        }
    }

    private void onSaveNameClicked(AlertDialog nameDialog, boolean addSignature, View v) {
        final EditText editText = nameDialog.findViewById(R.id.dialog_content);
        if (editText != null) {
            // When the dialog was opened as part of adding a signature, saving confirms the name;
            // otherwise it updates the existing value.
            if (addSignature) {
                presenter.confirmName(editText.getText().toString());
            } else {
                presenter.updateName(editText.getText().toString());
            }
        }
    }

    private void onReopenDeleteClicked(DialogInterface dialog, int which) {
        presenter.reopenAndDelete();
    }

    private void onReopenConfirmed(DialogInterface dialog, int which) {
        presenter.reopen();
    }

    private void onCancelReopenClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        presenter.closeSections();
    }

    private void onShowSignedClicked(DialogInterface dialog, int which) {
        presenter.showSignatures();
    }

    private void onSignedDialogCancel(DialogInterface dialogInterface, int i) {
        presenter.cancelSigned();
    }

    private void onReopenSignedClicked(DialogInterface dialog, int which) {
        presenter.reopenSigned();
    }

    /**
     * It is static so it can be passed as a method reference without needing a fragment instance.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
