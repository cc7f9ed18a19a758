package app.checklist.ui;

import R.SwipeRefreshView;

import app.photos.ChecklistItemMapper;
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

/**
 * Display contract for one checklist's items. Every method returns void, so nothing flows back to
 * the caller through this interface.
 */
public interface ChecklistItemView extends SwipeRefreshView {
    void showProgress();
    void hideProgress();
    void showRetry();
    void showError(String message);
    /**
     * Both arguments are string resource ids that the implementation resolves, not literal text.
     */
    void showDialog(@StringRes int title, @StringRes int message);
    void setupViews();
    void dismissLoading();
    void setReadOnly(boolean readOnly);
    /**
     * Enabled and visible are separate flags, so a button can be shown while disabled.
     */
    void setBottomBarState(boolean enableBtn, final boolean visibleBtn);
    /**
     * The read-only flag travels with the data, so a single call can present the list already
     * locked. The maps are keyed by string ids.
     */
    void showChecklist(List<ChecklistItem> checklist, HashMap<String, List<String>> answers,
                       Map<String, Pair<List<BribeRiaEntity>, Integer>> issues,
                       Map<String, List<ChecklistItemAttachmentEntity>> files,
                       Map<String, Boolean> removedFiles, final boolean readOnly, ChecklistEntity checklistEntity);
    void showItemMapping(ChecklistItemMapper entity, ChecklistSectionItemEntity item);
    void showItemComments(ChecklistSectionItemEntity mItem);
    void showSectionRange(int firstIndex, int lastIndex);
    void showItemRange(int firstIndex, int lastIndex);
    void showEmptyView();
    void showAttachments();
    void showSignatureStatus(boolean signatureVisible, boolean hasSignature, String checklistName);
    void clearSelection();
    void showSectionSubmitted(final BaseProcessedChecklistSectionEntity section);
    void refreshView();
    void notifyDataChanged();
    void showSubmitError();
    void showSavedMessage();
    void updateSignatureNote(String note, ChecklistSignatureEntity signatureEntity);
    void updateSectionNote(String note, ChecklistSectionEntity sectionEntity);
    void updateItemNote(String note, ChecklistSectionItemEntity mItem);
    void updateSectionName(String name, ChecklistSectionEntity sectionEntity);
    void updateItemText(String text, ChecklistSectionItemEntity mItem);
    void clearAnswers();
    void showPhotoSource(PhotoSource source, ChecklistSectionItemEntity item);
    void showNoteDialog(String noteText);
    void showNoItems();
    void showEmptyViewWithSignature();
    void setSignatureVisible(boolean visible);
    void dismissDialogs();
    void updateAnswerChecked(String sectionItemId, boolean checked);
    void updateNoteState(String itemId, boolean hasNote);
    void hideSignatureSheet();
    void setRefreshing(boolean refreshing);
    /**
     * Null is allowed for the due date.
     */
    void setDueDate(@Nullable final Date dueDate);
}
