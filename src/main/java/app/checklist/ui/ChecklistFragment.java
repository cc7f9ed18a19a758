/*
 * Shows one checklist in a swipe-to-refresh list and serves as the view for the checklist detail
 * presenter. The presenter pushes data, counts and visibility into the interface methods, and
 * every tap, dialog button or text entry here becomes a presenter call. onCreateView injects the
 * dependencies, builds the adapter over the presenter, wires listeners, attaches the view and
 * rebinds tagged edit dialogs after a restore, while onDestroyView detaches the view and drops the
 * bindings. On each scroll or fling the first visible rows drive a pinned section header, and one
 * shared AlertDialog field backs the submit and remove-section prompts.
 */
package app.checklist.ui;

import checklist.ChecklistDetailPresenter;
import app.fileopen.FileOpener;

import app.photos.PhotoSource;
import app.photos.PhotoSourcePresenter;

import com.evrinex.bim360.docs.R;

import app.ui.binding.ImageLinearBinding;
import app.ui.binding.SwipeRecyclerBinding2;

import app.assignee.AppContextProvider;

import app.dialog.ConfirmDialogFragment;
import app.dialog.DatePickerFragment;

import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.Dialogs;
import app.util.ViewHelpers;

import app.checklist.ErrorMessages;

import R.RefreshPresenter;
import R.SwipeRefreshMvpFragment;

import errors.ErrorInfo;

import com.dynatrace.android.callback.Callback;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.checklist.BaseChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.BaseProcessedChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static app.checklist.ErrorMessages.ErrorCode.UNAUTHORIZED_REQUEST_ITEM;
import static app.checklist.ErrorMessages.ErrorCode.UNAUTHORIZED_REQUEST_SECTION;
import static app.checklist.ErrorMessages.ErrorCode.UNAUTHORIZED_REQUEST_SECTION_SIGNATURE;

/*******************************************************************************
 *  D E S C R I P T I O N
 *******************************************************************************
 *
 *  Checklist detail view
 *
 ******************************************************************************/
public class ChecklistFragment extends SwipeRefreshMvpFragment
        implements ChecklistItemView {

    /**
     * Tags name the edit dialogs. Each show method checks getChildFragmentByTag first, so a second
     * copy of the same dialog is not opened while one exists, and onCreateView looks up the text
     * and numeric tags to rebind restored dialogs.
     */
    private static final String EDIT_DATE_CONTENT_DIALOG_TAG = "EDIT_DATE_CONTENT_DIALOG_TAG";
    private static final String EDIT_TEXT_CONTENT_DIALOG_TAG = "EDIT_TEXT_CONTENT_DIALOG_TAG";
    private static final String EDIT_NUMERIC_CONTENT_DIALOG_TAG = "EDIT_NUMERIC_CONTENT_DIALOG_TAG";
    private static final String EDIT_SIGNATURE_COMPANY_DIALOG_TAG = "EDIT_SIGNATURE_COMPANY_DIALOG_TAG";
    private static final String EDIT_SIGNATURE_NAME_DIALOG_TAG = "EDIT_SIGNATURE_NAME_DIALOG_TAG";

    /**
     * The fields from here to presenter are assigned by ChecklistFragmentMembersInjector during
     * getActivityComponent().inject(this) in onCreateView, so they are null until that call has
     * run.
     */
    DateUtils dateFormatter;
    AppContextProvider stringResolver;
    PhotoSourcePresenter mapper;
    FileOpener dialogHelper;
    ChecklistDetailPresenter presenter;
    /**
     * Measured height of the first visible row, taken once on the first scroll or fling. It is
     * boxed so that null means not yet measured, and onDestroyView resets it so a new view
     * measures again.
     */
    private Integer headerHeight;
    private SwipeRecyclerBinding2 binding;
    private ChecklistAdapter adapter;
    private ImageLinearBinding bottomBarBinding;
    /**
     * Holds the dialog from showSubmitDialog or showDeleteConfirmDialog. setActionButton also
     * dismisses it once submitting becomes possible.
     */
    private AlertDialog dialog;

    /**
     * Static bridge for the action button. It brackets the call with Callback.onClick_ENTER and Callback.onClick_EXIT, and the
     * finally block makes onClick_EXIT run even when the handler throws. The other static on...Click helpers
     * follow the same shape.
     */
    private static void onDeleteClick(ChecklistFragment object, View view) {
        Callback.onClick_ENTER(view);
        try {
            object.onAddNoteClick(view);
        } finally {
            Callback.onClick_EXIT();
        }
    }

    /**
     * Reached from the action button through onDeleteClick, and asks the presenter to complete the
     * checklist.
     */
    private void onAddNoteClick(View view) {
        presenter.completeChecklist();
    }

    /**
     * Positive button of showDeleteDialog, which makes the presenter refresh.
     */
    private void onConfirmDeleteClick(DialogInterface dialog, int whichButton) {
        presenter.refresh();
    }

    /**
     * Negative button of showDeleteDialog. It closes the dialog itself before telling the
     * presenter to cancel the reopen.
     */
    private void onCancelDeleteClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        presenter.cancelReopen();
    }

    private void onDismissClick(DialogInterface dialog, int whichButton) {
        // Positive button of showRemoveDialog.
        presenter.removeSignature();
    }

    /**
     * The dialog field is shared by showSubmitDialog and showDeleteConfirmDialog, and each builds
     * a new dialog unless the held one is showing. It is cleared only when the dialog is still
     * showing. A dialog that was already hidden stays in the field until the next one replaces it.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Positive button of showRemoveAttachmentDialog, which removes the signature item rather than
     * the whole signature.
     */
    private void onConfirmRemoveClick(DialogInterface dialog, int whichButton) {
        presenter.removeSignatureItem();
    }

    /**
     * Positive button of showCompletedSignatureDialog.
     */
    private void onReopenDeleteClick(DialogInterface dialog, int whichButton) {
        presenter.reopenAndDeleteSignature();
    }

    private static void onCompanyClick(ChecklistFragment object, AlertDialog dialog, boolean fromSignature, View view) {
        Callback.onClick_ENTER(view);
        try {
            object.onSaveTextClick(dialog, fromSignature, view);
        } finally {
            Callback.onClick_EXIT();
        }
    }

    /**
     * Save handler of the company dialog. With fromSignature it submits the signed company,
     * otherwise the signature company. If the layout has no edit_text view, nothing is submitted.
     */
    private void onSaveTextClick(AlertDialog dialog, boolean fromSignature, View view) {
        EditText text = (EditText) dialog.findViewById(R.id.edit_text);
        if (text != null) {
            if (fromSignature) {
                presenter.submitSignedCompany(text.getText().toString());
            } else {
                presenter.updateRequiredCompany(text.getText().toString());
            }
        }
    }

    private static void onNameClick(ChecklistFragment object, AlertDialog dialog, boolean fromSignature, View view) {
        Callback.onClick_ENTER(view);
        try {
            object.onSaveNameClick(dialog, fromSignature, view);
        } finally {
            Callback.onClick_EXIT();
        }
    }

    /**
     * Save handler of the name dialog. With fromSignature it submits the signed name, otherwise
     * the signature name. If edit_text is missing, nothing is submitted.
     */
    private void onSaveNameClick(AlertDialog dialog, boolean fromSignature, View view) {
        EditText text = (EditText) dialog.findViewById(R.id.edit_text);
        if (text != null) {
            if (fromSignature) {
                presenter.submitSignedName(text.getText().toString());
            } else {
                presenter.updateRequiredName(text.getText().toString());
            }
        }
    }

    /**
     * Positive button of showDeleteSectionDialog. onDeleteItemClick below makes the same
     * reopenSection call for the dialogs built by showSimpleDialog.
     */
    private void onDeleteSectionClick(DialogInterface dialog, int whichButton) {
        presenter.reopenSection();
    }

    private void onDeleteItemClick(DialogInterface dialog, int whichButton) {
        presenter.reopenSection();
    }

    private static void onLinkClick(ChecklistFragment object, String reviewId, View view) {
        Callback.onClick_ENTER(view);
        try {
            object.onItemLinkClick(reviewId, view);
        } finally {
            Callback.onClick_EXIT();
        }
    }

    /**
     * Negative button of showSimpleDialog. It dismisses the dialog and cancels the pending reopen,
     * like onCancelDeleteClick.
     */
    private void onCancelRemoveClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        presenter.cancelReopen();
    }

    /**
     * Positive button of showDuplicateDialog, which makes the presenter refresh.
     */
    private void onDeleteConfirmClick(DialogInterface dialog, int whichButton) {
        presenter.refresh();
    }

    /**
     * Negative button of showDuplicateDialog, which reports the signature as canceled.
     */
    private void onDuplicateCancelClick(DialogInterface dialog, int which) {
        presenter.onSignatureCanceled();
    }

    /**
     * Positive button of showDeleteSignatureDialog, which reopens the checklist.
     */
    private void onDeleteSignatureClick(DialogInterface dialog, int which) {
        presenter.reopenChecklist();
    }

    /**
     * Static because it needs no fragment state. It is the OK button of showDiscardDialog.
     */
    private static void dismissAlert(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }

    /**
     * Negative button of showDeleteConfirmDialog. It discards the pending checklist actions, then
     * clears the shared dialog field through dismissDialog.
     */
    private void onDeleteNegativeClick(DialogInterface dialog, int whichButton) {
        presenter.discardChecklistActions();
        dismissDialog();
    }

    /**
     * Positive button of showDeleteConfirmDialog. It forces the signature, then clears the shared
     * dialog field.
     */
    private void onRemoveSectionClick(DialogInterface dialog, int whichButton) {
        presenter.forceSignature();
        dismissDialog();
    }

    /**
     * Positive button of showSubmitDialog. It retries the pending checklist actions, then clears
     * the shared field.
     */
    private void onEditTextClick(DialogInterface dialog, int which) {
        presenter.retryChecklistActions();
        dismissDialog();
    }

    private void onEditTextCancelClick(DialogInterface dialog, int which) {
        presenter.discardChecklistActions();
        dismissDialog();
    }

    /**
     * item and save are captured when showConfirmDialog builds the dialog. The validation and
     * permission errors pass save as false, and showSignatureRequest passes true.
     */
    private void onSignatureConfirmClick(BaseChecklistEntity item, Boolean save, DialogInterface dialog, int whichButton) {
        presenter.syncChecklist(item, save);
    }

    private void onSignatureCancelClick(DialogInterface dialog, int which) {
        dismissDialog();
    }

    /**
     * Opens the failed-items screen for reviewId only while the presenter reports sync as enabled.
     * Otherwise the presenter shows its error message.
     */
    private void onItemLinkClick(String reviewId, View view) {
        if (presenter.isSyncEnabled()) {
            showFullScreenRootFragment(ChecklistFailedItemsFragment.newInstance(reviewId));
        } else {
            presenter.showErrorMsgAction();
        }
    }

    /**
     * Moves the pinned header so the next section row pushes it up. Example: headerHeight 120,
     * first row bottom 80, second visible row a SECTION gives topMargin 80 - 120 = -40, lifting
     * the header by 40. If the bottom is at least 120, or the next row is not a section, the
     * margin returns to 0.
     */
    private void updateItemMargin(View child) {
        int bottom = child.getBottom();
        // Index 1 is the second attached child, not adapter position 1. Because of the && order,
        // its type is read only when the first row's bottom is above headerHeight.
        ChecklistItem childItem = getItemAt(1);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.includedItem.getRoot()
                .getLayoutParams();
        layoutParams.topMargin =
                bottom < headerHeight && childItem.type() == ChecklistItemType.SECTION ? child
                        .getBottom() - headerHeight : 0;
        binding.includedItem.getRoot().setLayoutParams(layoutParams);
    }

    /**
     * Fling and scroll both refresh the header. onFling returns false so the RecyclerView still
     * runs its own fling.
     */
    private void setupScrollListeners() {
        binding.recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                updateHeaderHeight();
                return false;
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateHeaderHeight();
            }
        });
    }

    /**
     * These dialogs are not stored in the shared field. Delete reopens the section, and cancel
     * dismisses the dialog and cancels the reopen. showTitleDialog and showDescriptionDialog use
     * this.
     */
    private void showSimpleDialog(@StringRes int title, @StringRes int message) {
        Dialogs.createYesNoDialog(getContext(), title, message, R.string.dialog_delete,
                R.string.global_action_cancel, (dialog, which) -> onDeleteItemClick(dialog, which),
                (dialog, which) -> onCancelRemoveClick(dialog, which)).show();
    }

    /**
     * title and message are used only when the dialog is built. If the shared field holds a dialog
     * that is showing, including one from showDeleteConfirmDialog, that dialog stays with its
     * original text and buttons. The isShowing check keeps repeated calls from stacking show().
     */
    private void showSubmitDialog(@StringRes int title, @StringRes int message) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = Dialogs.createYesNoDialog(getContext(), title, message, R.string.dialog_submit,
                    R.string.dialog_cancel, (dialogInterface, i) -> onEditTextClick(dialogInterface, i),
                    (dialogInterface, i) -> onEditTextCancelClick(dialogInterface, i));
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * A one-off confirm dialog. Submit hands the captured entity and save flag to
     * presenter.syncChecklist.
     */
    private void showConfirmDialog(String title, String message, BaseChecklistEntity item, Boolean save) {
        Dialogs.createConfirmDialogWithText(getContext(), title, message, R.string.dialog_submit,
                R.string.global_action_cancel, (dialog, whichButton) -> onSignatureConfirmClick(item, save, dialog, whichButton),
                (dialog, which) -> onSignatureCancelClick(dialog, which)).show();
    }

    /**
     * findSectionIndex is asked twice for the first visible row. Navigation happens only when the
     * result is a BaseProcessedChecklistSectionEntity, and any other result leaves the current
     * section as it is.
     */
    private void updateCheckedSection() {
        ChecklistItem firstItem = getItemAt(0);
        if (presenter.findSectionIndex(firstItem) instanceof BaseProcessedChecklistSectionEntity) {
            BaseProcessedChecklistSectionEntity section = (BaseProcessedChecklistSectionEntity)
                    presenter.findSectionIndex(firstItem);
            presenter.navigateToSection(section);
        }
    }

    /**
     * The confirm button reads edit_text from the wrapped dialog through onTextSaved. The text and
     * numeric dialogs both use this, so both answers reach presenter.onTextAnswerSubmitted. No
     * negative listener is set.
     */
    private void attachDialogListener(ConfirmDialogFragment dialogFragment, Dialog dialog) {
        dialogFragment.setListeners(v -> onEditTextConfirm(this, dialog, v), null);
    }

    /**
     * Returns early when the list has no attached children, for example when it is empty.
     * headerHeight is filled before updateItemMargin runs, because that method unboxes it.
     */
    private void updateHeaderHeight() {
        View firstVisibleItem = binding.recyclerView.getChildAt(0);
        if (firstVisibleItem == null) {
            return;
        }
        if (headerHeight == null) {
            headerHeight = firstVisibleItem.getMeasuredHeight();
        }
        updateCheckedSection();
        updateItemMargin(firstVisibleItem);
    }

    /**
     * The keyboard accepts signed decimal numbers. Each entry is checked by validateInput through
     * presenter.isNullOrEmpty, and global_error_edittext_numericinput is the error text handed to
     * the dialog.
     */
    private AlertDialog createNumericDialog(String value) {
        return Dialogs.createValidatedEditDialogWithResTitle(getActivity(), R.string.dialog_number_title,
                value, R.layout.edit_dialog_layout, R.id.dialog_edit_layout, R.id.edit_text, false,
                0, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                text -> validateInput(text), R.string.global_error_edittext_numericinput);
    }

    private AlertDialog createTextDialog(String value) {
        return createTextDialogWithTitle(value, R.string.dialog_edit_title);
    }

    private AlertDialog createTextDialogWithTitle(String value, @StringRes int title) {
        // Plain text answers are capped at 1000 characters. The company and name dialogs call
        // createInputDialog directly with a cap of 50.
        return createInputDialog(value, title, 1000);
    }

    private AlertDialog createInputDialog(String value, @StringRes int title, int maxLength) {
        return Dialogs.createEditDialogWithResTitle(getActivity(), title, value, R.layout.edit_dialog_layout,
                R.id.dialog_edit_layout, R.id.edit_text, true, maxLength);
    }

    /**
     * position counts the RecyclerView's currently attached children. It is turned into an adapter
     * position, and the presenter looks up the item for that position.
     */
    private ChecklistItem getItemAt(int position) {
        int itemPosition = binding.recyclerView.getChildAdapterPosition(binding.recyclerView.getChildAt(position));
        return presenter.getChecklistItemAt(itemPosition);
    }

    private static void onEditTextConfirm(ChecklistFragment object, Dialog dialog, View view) {
        Callback.onClick_ENTER(view);
        try {
            object.onTextSaved(dialog, view);
        } finally {
            Callback.onClick_EXIT();
        }
    }

    private static void onAddTextClick(ChecklistFragment object, View view) {
        Callback.onClick_ENTER(view);
        try {
            object.onDiscardClick(view);
        } finally {
            Callback.onClick_EXIT();
        }
    }

    /**
     * The text and numeric dialogs both inflate edit_dialog_layout with edit_text, so both submit
     * through here. A missing view submits nothing.
     */
    private void onTextSaved(Dialog dialog, View view) {
        EditText text = (EditText) dialog.findViewById(R.id.edit_text);
        if (text != null) {
            presenter.onTextAnswerSubmitted(text.getText().toString());
        }
    }

    private Boolean validateInput(String input) {
        return presenter.isNullOrEmpty(input);
    }

    /**
     * Reached from the icon image through onAddTextClick, and toggles every section at once.
     */
    private void onDiscardClick(View view) {
        presenter.toggleAllSections();
    }

    @Override
    public void showAccessDeniedAndExit() {
        // The toast always shows. The screen goes back only on devices that are not large tablets
        // and only while an activity is attached, so on large tablets the fragment stays.
        Toast.makeText(getContext(), R.string.dialog_access_denied_text, Toast.LENGTH_LONG).show();
        if (!AppUtils2.isLargeTablet(requireContext())
                && getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showItemValidationError(String code, ChecklistSectionItemEntity item) {
        String title;
        String message;
        // code must not be null. An empty code picks the generic strings. A code that occurs
        // inside the UNAUTHORIZED_REQUEST_ITEM name, such as "REQUEST_ITEM", picks that entry's
        // texts because the check is contains on the enum name. Any other code is looked up
        // through ErrorMessages.
        if (code.isEmpty()) {
            title = String.format(getString(R.string.global_error_message_body_text));
            message = String.format(getString(R.string.global_error_message_body_body));
        } else if (UNAUTHORIZED_REQUEST_ITEM.name().contains(code)) {
            title = stringResolver.getString(UNAUTHORIZED_REQUEST_ITEM.getTitleRes());
            message = stringResolver.getString(UNAUTHORIZED_REQUEST_ITEM.getMessageRes());
        } else {
            title = ErrorMessages.getErrorTitle(code, stringResolver);
            message = ErrorMessages.getErrorMessage(code, stringResolver);
        }
        showConfirmDialog(title, message, item, false);
    }

    @Override
    public void showRemoveAttachmentDialog() {
        Dialogs.createYesNoDialog(getContext(), R.string.generic_delete_confirm_title, R.string.generic_delete_confirm, R.string.generic_remove, R.string.global_action_cancel,
                (dialog, which) -> onConfirmRemoveClick(dialog, which), null).show();
    }

    @Override
    public void showSignatureRequest(ChecklistSectionItemEntity itemClicked) {
        // Unlike the error dialogs, this passes save as true to syncChecklist on submit.
        showConfirmDialog(String.format(getString(R.string.cancel)), String.format(getString(R.string.global_error_message_body_text)), itemClicked, true);
    }

    @Override
    public void showAddSectionDialog() {
        // Goes through the shared field. If the remove-section dialog is already showing, that
        // dialog stays in place and these texts are not used.
        showSubmitDialog(R.string.generic_add, R.string.dialog_multiple_lines);
    }

    @Override
    public void showDeleteSectionDialog() {
        Dialogs.createYesNoDialog(getContext(), R.string.dialog_duplicate_title, R.string.dialog_duplicate, R.string.dialog_name_duplicate, R.string.global_action_cancel,
                (dialog, which) -> onDeleteSectionClick(dialog, which), null).show();
    }

    @Override
    public void showDeleteSignatureDialog() {
        Dialogs.createYesNoDialog(getContext(), R.string.start_checklist_title, R.string.start_checklist_message, R.string.start_checklist_action, R.string.global_action_cancel,
                (dialog, which) -> onDeleteSignatureClick(dialog, which), null).show();
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // swipeRefreshLayout is the base class field. bottomBarBinding binds the same root, so
        // both bindings reach views of one hierarchy. onCreateView reads binding right after
        // super.onCreateView, so it relies on this having run by then.
        binding = SwipeRecyclerBinding2.inflate(inflater, container, false);
        swipeRefreshLayout = binding.refreshLayout;
        bottomBarBinding = ImageLinearBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void showDatePicker(@Nullable Date date) {
        // A null selection submits an empty string, and a date is submitted in server format. The
        // picker is shown on the activity's support fragment manager.
        if (getChildFragmentByTag(EDIT_DATE_CONTENT_DIALOG_TAG) == null) {
            DatePickerFragment fragment = DatePickerFragment.newInstance(date);
            fragment.setListener(new DatePickerFragment.DateSelectedListener() {
                @Override
                public void onDateSelected(Date date) {
                    String dateString = date != null ? dateFormatter.formatServerDate(date) : "";
                    presenter.onTextAnswerSubmitted(dateString);
                }
            });
            fragment.show(getActivity().getSupportFragmentManager(), EDIT_DATE_CONTENT_DIALOG_TAG);
        }
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // setActionsVisible also sets contentLayout, so whichever of the two runs last decides its
        // visibility.
        AppUtils2.setVisibleOrGone(visible, binding.includedRow.contentLayout);
    }

    @Override
    public void showSectionPermissionError(String code, ChecklistSectionEntity section) {
        String title;
        String message;
        // Same selection as the item errors, but matched against UNAUTHORIZED_REQUEST_SECTION, and
        // the empty-code case uses a different title string.
        if (code.isEmpty()) {
            title = String.format(getString(R.string.global_messages_title_title));
            message = String.format(getString(R.string.global_error_message_body_text));
        } else if (UNAUTHORIZED_REQUEST_SECTION.name().contains(code)) {
            title = stringResolver.getString(UNAUTHORIZED_REQUEST_SECTION.getTitleRes());
            message = stringResolver.getString(UNAUTHORIZED_REQUEST_SECTION.getMessageRes());
        } else {
            title = ErrorMessages.getErrorTitle(code, stringResolver);
            message = ErrorMessages.getErrorMessage(code, stringResolver);
        }
        showConfirmDialog(title, message, section, false);
    }

    @Override
    public void showItemCount(int answered, int total) {
        // Format arguments go as total, then answered, the reverse of showCompletedCount. Each
        // string resource has to place its placeholders to match.
        binding.includedRow.captionText.setText(getString(R.string.global_caption_plurals, total, answered));
    }

    @Override
    public void showSignatureValidationError(String code, ChecklistSignatureEntity signature) {
        String title;
        String message;
        // There is no unauthorized branch here. Any non-empty code goes straight to ErrorMessages.
        if (code.isEmpty()) {
            title = String.format(getString(R.string.global_messages_title_title));
            message = String.format(getString(R.string.global_error_message_body_text));
        } else {
            title = ErrorMessages.getErrorTitle(code, stringResolver);
            message = ErrorMessages.getErrorMessage(code, stringResolver);
        }
        showConfirmDialog(title, message, signature, false);
    }

    @Override
    public void showChecklist(List<ChecklistItem> items, HashMap<String, List<String>> itemAnswers, Map<String, Pair<List<BribeRiaEntity>, Integer>> itemIssues, Map<String, List<ChecklistItemAttachmentEntity>> itemAttachments, Map<String, Boolean> sectionSignatures, boolean ableToSign, ChecklistEntity checklist) {
        // All lists and maps reach the adapter in one call. ableToSign is not passed on.
        adapter.setData(items, itemAnswers, itemIssues, itemAttachments, sectionSignatures, checklist);
    }

    @Override
    public void showDiscardDialog() {
        // A single OK button that only dismisses. The trailing true is passed to
        // Dialogs.createDialog.
        Dialogs.createDialog(getContext(), R.string.discard_title, R.string.discard_text, R.string.dialog_ok_text, (dialog, whichButton) -> dismissAlert(dialog, whichButton), true).show();
    }

    @Override
    public void showItemPermissionError(String code, ChecklistSectionItemEntity item) {
        String title;
        String message;
        if (code.isEmpty()) {
            title = String.format(getString(R.string.global_error_message_body_text));
            message = String.format(getString(R.string.global_error_message_body_body));
        } else if (UNAUTHORIZED_REQUEST_ITEM.name().contains(code)) {
            title = stringResolver.getString(UNAUTHORIZED_REQUEST_ITEM.getTitleRes());
            message = stringResolver.getString(UNAUTHORIZED_REQUEST_ITEM.getMessageRes());
        } else {
            title = ErrorMessages.getErrorTitle(code, stringResolver);
            message = ErrorMessages.getErrorMessage(code, stringResolver);
        }
        showConfirmDialog(title, message, item, false);
    }

    @Override
    public void attachFile(PhotoSource source, ChecklistSectionItemEntity itemClicked) {
        // The mapper's drive picker result is registered against the tapped item.
        presenter.registerDocuments(mapper.pickFromDrive(getActivity()), itemClicked);
    }

    @Override
    public void setActionsVisible(boolean visibleDelete, boolean readOnly) {
        // Example: with no delete and not read-only, the caption and content show while the footer
        // and action button are gone. Read-only shows only the footer among these four views.
        // Delete while not read-only shows only the action button.
        boolean visibleAdd = !visibleDelete && !readOnly;
        AppUtils2.setVisibleOrGone(visibleAdd, binding.includedRow.captionText, binding.includedRow.contentLayout);
        AppUtils2.setVisibleOrGone(readOnly, binding.includedRow.footerText);
        AppUtils2.setVisibleOrGone(visibleDelete, binding.includedRow.actionButton);
    }

    @Override
    public void showDeleteDialog() {
        // Positive refreshes through onConfirmDeleteClick. Negative dismisses the dialog and
        // cancels the reopen.
        Dialogs.createYesNoDialog(getContext(), R.string.hint_checklist_title, R.string.hint_checklist_text, R.string.dialog_populate_checklists, R.string.dialog_delete_allow, (dialog, whichButton) -> onConfirmDeleteClick(dialog, whichButton), (dialog, which) -> onCancelDeleteClick(dialog, which)).show();
    }

    @Override
    public void setHeaderVisible(boolean visible) {
        AppUtils2.setVisibleOrGone(visible, bottomBarBinding.containerLayout);
    }

    @Override
    public void showSectionSignatureError(String code, ChecklistSectionEntity section) {
        String title;
        String message;
        if (code.isEmpty()) {
            title = String.format(getString(R.string.global_messages_title_title));
            message = String.format(getString(R.string.global_error_message_body_text));
        } else if (UNAUTHORIZED_REQUEST_SECTION_SIGNATURE.name().contains(code)) {
            title = stringResolver.getString(UNAUTHORIZED_REQUEST_SECTION_SIGNATURE.getTitleRes());
            message = stringResolver.getString(UNAUTHORIZED_REQUEST_SECTION_SIGNATURE.getMessageRes());
        } else {
            title = ErrorMessages.getErrorTitle(code, stringResolver);
            message = ErrorMessages.getErrorMessage(code, stringResolver);
        }
        showConfirmDialog(title, message, section, false);
    }

    @Override
    public void showCompletedCount(int answered, int total) {
        binding.includedRow.labelText.setText(getString(R.string.global_label_plurals, answered, total));
    }

    @Override
    public void setActionButton(boolean allowFix, boolean canSubmit, String reviewId) {
        // Without allowFix the footer is hidden and its listener stays as it was. With canSubmit
        // the trailing icon is hidden, the shared dialog is closed if showing and taps are
        // cleared. Otherwise the icon shows and a tap opens the failed items for reviewId through
        // onLinkClick.
        if (allowFix) {
            AppUtils2.setVisible(bottomBarBinding.footerLayout);
            AppUtils2.setVisibleOrGone(!canSubmit, bottomBarBinding.trailingIcon);
            if (canSubmit && dialog != null && dialog.isShowing()) {
                dismissDialog();
            }
            bottomBarBinding.footerLayout.setOnClickListener(canSubmit ? null : view -> onLinkClick(this, reviewId, view));
        } else {
            AppUtils2.setGone(bottomBarBinding.footerLayout);
        }
    }

    @Override
    public void showExportError() {
        Dialogs.createSimpleDialog(getContext(), R.string.dialog_pdf_failed_title, R.string.dialog_pdf_failed_msg,
                R.string.dialog_ok_text).show();
    }

    @Override
    public void showToastMessage() {
        Toast.makeText(getContext(), R.string.offline_info_title, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEditTextDialog(String value) {
        // The AlertDialog is wrapped in a ConfirmDialogFragment under the tag. After recreation,
        // onCreateView replaces it with an empty-text dialog and a new listener.
        if (getChildFragmentByTag(EDIT_TEXT_CONTENT_DIALOG_TAG) == null) {
            AlertDialog dialog = createTextDialog(value);
            ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(dialog);
            attachDialogListener(dialogFragment, dialog);
            dialogFragment.show(getChildFragmentManager(), EDIT_TEXT_CONTENT_DIALOG_TAG);
        }
    }

    @Override
    public void showInvalidInputError() {
        Dialogs.createSimpleDialog(getContext(), R.string.dialog_invalid_email_title, R.string.dialog_invalid_email_message,
                R.string.dialog_close).show();
    }

    @Override
    public void showCompanyDialog(String value, boolean fromSignature) {
        if (getChildFragmentByTag(EDIT_SIGNATURE_COMPANY_DIALOG_TAG) == null) {
            // The company is capped at 50 characters. The captured fromSignature decides whether
            // the signed company or the required company is submitted.
            AlertDialog dialog = createInputDialog(value, R.string.dialog_item_info_company, 50);
            ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(dialog);
            dialogFragment.setListeners(v -> onCompanyClick(this, dialog, fromSignature, v), null);
            dialogFragment.show(getChildFragmentManager(), EDIT_SIGNATURE_COMPANY_DIALOG_TAG);
        }
    }

    @Override
    public void showTitleDialog() {
        showSimpleDialog(R.string.item_info_linked_checklist_title, R.string.item_info_linked_checklist);
    }

    @Override
    public void showNameDialog(String value, boolean fromSignature) {
        if (getChildFragmentByTag(EDIT_SIGNATURE_NAME_DIALOG_TAG) == null) {
            // Same pattern as the company dialog, with a 50-character name.
            AlertDialog dialog = createInputDialog(value, R.string.hint_add_signature, 50);
            ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(dialog);
            dialogFragment.setListeners(v -> onNameClick(this, dialog, fromSignature, v), null);
            dialogFragment.show(getChildFragmentManager(), EDIT_SIGNATURE_NAME_DIALOG_TAG);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // super must run first so binding exists. Injection must come before the adapter, which is
        // built over the presenter, and the view is attached only once the list is wired.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        getActivityComponent().inject(this);
        adapter = new ChecklistAdapter(presenter);
        binding.recyclerView.setAdapter(adapter);
        setupScrollListeners();
        ViewHelpers.disableChangeAnimations(binding.recyclerView);
        ViewHelpers.addDividerDecoration(binding.recyclerView);
        presenter.attachView(this);
        binding.includedRow.iconImage.setOnClickListener(v -> onAddTextClick(this, v));
        binding.includedRow.actionButton.setOnClickListener(v -> onDeleteClick(this, v));
        ConfirmDialogFragment dialogFragment =
                (ConfirmDialogFragment) getChildFragmentByTag(EDIT_TEXT_CONTENT_DIALOG_TAG);
        // Only on a restore, and only when the tagged dialog fragment still exists, does it get a
        // fresh blank dialog and listener. A confirm tap then submits through this fragment
        // instance.
        if (savedInstanceState != null && dialogFragment != null) {
            AlertDialog dialog = createTextDialog("");
            dialogFragment.setDialog(dialog);
            attachDialogListener(dialogFragment, dialog);
        }
        ConfirmDialogFragment dialogNumberFragment =
                (ConfirmDialogFragment) getChildFragmentByTag(EDIT_NUMERIC_CONTENT_DIALOG_TAG);
        if (savedInstanceState != null && dialogNumberFragment != null) {
            AlertDialog dialog = createNumericDialog("");
            dialogNumberFragment.setDialog(dialog);
            attachDialogListener(dialogNumberFragment, dialog);
        }
        // Runs last, after the view is attached and any restored dialogs are rebound.
        presenter.disableEditMode();
        return root;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the bindings are dropped. Later view callbacks would
        // otherwise reach null bindings.
        headerHeight = null;
        presenter.detachView();
        binding = null;
        bottomBarBinding = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Adapter handlers are released on every pause, while the adapter itself lives until the
        // view is rebuilt.
        adapter.releaseHandlers();
        super.onPause();
    }

    @Override
    public void showDescriptionDialog() {
        showSimpleDialog(R.string.item_info_description_title, R.string.item_info_description);
    }

    @Override
    public void showErrorMessage(@StringRes int title, @StringRes int message) {
        Dialogs.createSimpleDialog(getContext(), title, message, R.string.dialog_close).show();
    }

    @Override
    public void showRetryError() {
        Dialogs.createSimpleDialog(getContext(), R.string.generic_retry_action_title,
                R.string.generic_retry_action,
                R.string.dialog_close).show();
    }

    @Override
    public void showDeleteConfirmDialog() {
        // Shares the field and isShowing checks with showSubmitDialog. Remove anyway forces the
        // signature, and cancel discards the pending actions. Both clear the field through
        // dismissDialog.
        if (dialog == null || !dialog.isShowing()) {
            dialog = Dialogs.createYesNoDialog(getContext(),
                    R.string.dialog_remove_section,
                    R.string.global_error_multiple_sections_body,
                    R.string.dialog_remove_anyway_button,
                    R.string.dialog_cancel,
                    (dialog, which) -> onRemoveSectionClick(dialog, which),
                    (dialog, which) -> onDeleteNegativeClick(dialog, which));
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void showDuplicateDialog() {
        // Positive refreshes through onDeleteConfirmClick. Negative reports the signature as
        // canceled.
        Dialogs.createYesNoDialog(getContext(), R.string.dialog_info_checklist_update_title,
                R.string.dialog_info_checklist_update, R.string.dialog_populate_checklists,
                R.string.global_action_cancel,
                (dialog, which) -> onDeleteConfirmClick(dialog, which),
                (dialog, which) -> onDuplicateCancelClick(dialog, which)).show();
    }

    @Override
    public void showAddTextDialog() {
        showSubmitDialog(R.string.dialog_remove_section, R.string.dialog_multiple_lines_item);
    }

    @Override
    public void updateHeader(BaseProcessedChecklistSectionEntity section) {
        // The adapter's section binding draws the section into the pinned header view, the same
        // view whose margin updateItemMargin moves.
        adapter.bindSectionView(binding.includedItem.getRoot(), section);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        // Shows a fixed long toast whatever errorInfo holds.
        Toast.makeText(getContext(), "Failed to update item", Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNumericDialog(String value) {
        // Guarded by its tag like the text dialog. onCreateView rebuilds it blank after a restore.
        if (getChildFragmentByTag(EDIT_NUMERIC_CONTENT_DIALOG_TAG) == null) {
            AlertDialog numericDialog = createNumericDialog(value);
            ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(numericDialog);
            attachDialogListener(dialogFragment, numericDialog);
            dialogFragment.show(getChildFragmentManager(), EDIT_NUMERIC_CONTENT_DIALOG_TAG);
        }
    }

    @Override
    public void setContentVisible(boolean visible) {
        // This toggles the pinned section header view, not the list.
        AppUtils2.setVisibleOrGone(visible, binding.includedItem.getRoot());
    }

    @Override
    public void showRemoveDialog() {
        // Same texts as showRemoveAttachmentDialog, but confirming removes the whole signature
        // through onDismissClick.
        Dialogs.createYesNoDialog(getContext(), R.string.generic_delete_confirm_title, R.string.generic_delete_confirm, R.string.generic_remove, R.string.global_action_cancel,
                (dialog, which) -> onDismissClick(dialog, which), null).show();
    }

    @Override
    public void attachFromGallery(PhotoSource photoSource, ChecklistSectionItemEntity itemClicked) {
        // The mapper picks from the given photoSource, and the result is registered against the
        // tapped item.
        presenter.registerPhotos(mapper.pickFromSource(photoSource, getActivity()), itemClicked);
    }

    @Override
    public void promptForSignature() {
        Dialogs.createSimpleDialog(getContext(), R.string.checklist_all_sections_completed_title,
                R.string.checklist_all_sections_completed_description, R.string.dialog_ok_text).show();
    }

    /**
     * The signature progress label shows only while signatures are required.
     */
    @Override
    public void setSignatureRequired(boolean required) {
        AppUtils2.setVisibleOrGone(required, binding.includedRow.labelText);
    }

    @Override
    public void showAlreadySignedError() {
        Dialogs.createSimpleDialog(getContext(), R.string.error_code_title_message_badrequest_checklist_is_signed,
                R.string.error_code_message_message_badrequest_checklist_is_signed, R.string.dialog_close).show();
    }

    @Override
    public void showSignatureExistsWarning() {
        Dialogs.createSimpleDialog(getContext(), R.string.checklist_signature_signed_title,
                R.string.checklist_signature_signed_description, R.string.dialog_ok_text).show();
    }

    @Override
    public void showCompletedSignatureExistsWarning() {
        Dialogs.createSimpleDialog(getContext(), R.string.checklist_signature_reopen_signed_title,
                R.string.checklist_signature_reopen_signed_description, R.string.dialog_ok_text).show();
    }

    @Override
    public void showSignatureRequiredDialog() {
        Dialogs.createSimpleDialog(getContext(), R.string.required_signatures,
                R.string.checklist_signature_sign_not_allowed_description, R.string.dialog_ok_text).show();
    }

    @Override
    public void showIssueCreationNotPermitted() {
        Dialogs.createSimpleDialog(getContext(), R.string.checklist_item_no_permissions,
                R.string.checklist_item_add_issue_no_permission_body, R.string.dialog_close).show();
    }

    @Override
    public void showChecklistNotReady() {
        Dialogs.createSimpleDialog(getContext(), R.string.checklist_signature_sign_not_allowed_title,
                R.string.checklist_signature_sign_not_allowed_description, R.string.dialog_ok_text).show();
    }

    /**
     * The checklist is completed, so deleting the signature reopens it first.
     */
    @Override
    public void showCompletedSignatureDialog() {
        Dialogs.createYesNoDialog(getContext(), R.string.checklist_signature_reopen_delete_title,
                R.string.checklist_signature_reopen_delete_description, R.string.generic_remove, R.string.global_action_cancel,
                (dialog, which) -> onReopenDeleteClick(dialog, which), null).show();
    }

    @Override
    public void showPhotoUnavailable() {
        Toast.makeText(getContext(), R.string.attachment_unavailable, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSignatureNotSynced() {
        Dialogs.createSimpleDialog(getContext(), R.string.checklist_signature_offline_created_title,
                R.string.checklist_signature_offline_created_description, R.string.dialog_ok_text).show();
    }

}
