/*
 * Declares the calls the detail presenter makes to drive the checklist screen, on top of
 * swipe-refresh and base view behaviour; the detail fragment implements it.
 */
package app.checklist.detail;

import R.SwipeRefreshView;
import app.state.ModeCache;

import com.evrinex.bim.docs.ui.base.BaseView;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;

import java.util.List;

public interface ChecklistDetailView extends SwipeRefreshView, BaseView {

    /**
     * Picks the selection holder that belongs to the screen's mode.
     */
    ModeCache.ViewMode getScreenMode();

    void dismissDialog();

    void showSaveError();

    void setSyncEnabled(boolean isEnabled);

    void showRetryDialog(ChecklistEntity checklist);

    void hideEmptyState();

    void showFiles(List<FileEntity> files);

    void setAttachEnabled(boolean isEnabled);

    /**
     * checkListSize is the total and checkListSizeDone the ticked count; isReadOnly removes the
     * error-row and sync-footer tap handlers.
     */
    void showChecklist(ChecklistEntity checklist,
                       boolean shouldShowOrganization,
                       boolean customAssigneesEnabled,
                       int checkListSize,
                       int checkListSizeDone,
                       boolean isReadOnly);

    void showDeleteDialog(ChecklistEntity checklist);

    /**
     * Takes a boxed Boolean, unlike the other setters here.
     */
    void setSaveEnabled(Boolean isSaveEnabled);

    void showSubmitDialog(ChecklistEntity checklist);
}
