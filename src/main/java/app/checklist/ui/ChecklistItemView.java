/*
 * Contract for the checklist screen. It extends SwipeRefreshView and adds calls that render the
 * checklist with its answers, issues, attachments and signature states, update counts and headers,
 * toggle progress, content and actions, open dialogs and pickers, start file attachment, and
 * report errors. Error calls pass a string code with the entity involved, or string resource ids,
 * leaving the wording to the implementation. Every method returns void, so a choice made in a
 * dialog cannot come back through these calls.
 */
package app.checklist.ui;

import R.SwipeRefreshView;

import app.photos.PhotoSource;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.checklist.BaseProcessedChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ChecklistItemView extends SwipeRefreshView {
    void showAccessDeniedAndExit();
    /**
     * Receives a code string plus the affected item; the same code-and-entity shape recurs for the
     * section, signature and permission errors.
     */
    void showItemValidationError(String code, ChecklistSectionItemEntity item);
    void showRemoveAttachmentDialog();
    void showSignatureRequest(ChecklistSectionItemEntity itemClicked);
    void showAddSectionDialog();
    void showDeleteSectionDialog();
    void showDeleteSignatureDialog();
    /**
     * Null is allowed for the date.
     */
    void showDatePicker(@Nullable Date date);
    void setProgressVisible(boolean visible);
    void showSectionPermissionError(String code, ChecklistSectionEntity section);
    /**
     * showItemCount and showCompletedCount take their arguments in the same order, answered then
     * total.
     */
    void showItemCount(int answered, int total);
    void showSignatureValidationError(String code, ChecklistSignatureEntity signature);
    /**
     * The maps are keyed by string ids.
     */
    void showChecklist(List<ChecklistItem> items, HashMap<String, List<String>> itemAnswers,
                       Map<String, Pair<List<BribeRiaEntity>, Integer>> itemIssues,
                       Map<String, List<ChecklistItemAttachmentEntity>> itemAttachments,
                       Map<String, Boolean> sectionSignatures, boolean ableToSign, ChecklistEntity checklist);
    void showDiscardDialog();
    void showItemPermissionError(String code, ChecklistSectionItemEntity item);
    /**
     * attachFile and attachFromGallery both take a PhotoSource and the item that the result
     * belongs to.
     */
    void attachFile(PhotoSource source, ChecklistSectionItemEntity itemClicked);
    void setActionsVisible(boolean visibleDelete, boolean readOnly);
    void showDeleteDialog();
    void setHeaderVisible(boolean visible);
    void showSectionSignatureError(String code, ChecklistSectionEntity section);
    void showCompletedCount(int answered, int total);
    void setActionButton(boolean allowFix, boolean canSubmit, String reviewId);
    void showExportError();
    void showToastMessage();
    void showEditTextDialog(String value);
    void showInvalidInputError();
    void showCompanyDialog(String value, boolean fromSignature);
    void showTitleDialog();
    void showNameDialog(String value, boolean fromSignature);
    void showDescriptionDialog();
    /**
     * Takes string resource ids, not text, so the implementation resolves both strings.
     */
    void showErrorMessage(@StringRes int title, @StringRes int message);
    void showRetryError();
    void showDeleteConfirmDialog();
    void showDuplicateDialog();
    void showAddTextDialog();
    void updateHeader(BaseProcessedChecklistSectionEntity section);
    void showNumericDialog(String value);
    void setContentVisible(boolean visible);
    void showRemoveDialog();
    void attachFromGallery(PhotoSource photoSource, ChecklistSectionItemEntity itemClicked);
    void promptForSignature();
    void setSignatureRequired(boolean required);
    void showAlreadySignedError();
    void showSignatureExistsWarning();
    void showCompletedSignatureExistsWarning();
    void showSignatureRequiredDialog();
    void showIssueCreationNotPermitted();
    void showChecklistNotReady();
    void showCompletedSignatureDialog();
    void showPhotoUnavailable();
    void showSignatureNotSynced();
}
