package app.dailylog.presenter;

import R.SwipeRefreshView;

import app.photos.PhotoSource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogPermissionLevel;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetItemData;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;

import java.util.List;

/**
 * View contract for the DailyLog details screen
 */
public interface DailyLogDetailView extends SwipeRefreshView {

    /**
     * Show or hide the save edit button
     *
     * @param visible flag for visible state
     */
    void setSaveVisible(boolean visible);

    /**
     * Show or hide widget for adding new photo
     *
     * @param visible flag for visible state
     */
    void setAddPhotoVisible(boolean visible);

    /**
     * Show or hide widget for adding new attachments
     *
     * @param visible flag for visible state
     */
    void setAddAttachmentVisible(boolean visible);

    /**
     * Show and hide "edit" widget
     *
     * @param visible - true if edit widget should be visible
     */
    void setEditVisible(boolean visible);

    /**
     * Show the title editing dialog
     *
     * @param title - title set for current Daily log item
     */
    void showTitleDialog(String title);

    /**
     * Dismiss the title editing dialog
     */
    void dismissTitleDialog();

    /**
     * Show title validation error message
     */
    void showTitleError();

    /**
     * Display date
     *
     * @param date - date to be displayed
     */
    void setDate(@NonNull String date);

    /**
     * Display title
     *
     * @param title - title to be displayed
     */
    void setTitle(String title);

    /**
     * Set status to be displayed
     *
     * @param displayStatus - display status to be set
     */
    void showStatus(@Nullable DailyLogStatus displayStatus);

    /**
     * Display the assignee of the Daily Log
     *
     * @param assignee id of the assignee to be displayed
     */
    void showAssignee(String assignee);

    /**
     * Display when/by who Daily Log was updated
     *
     * @param assignee   - id of the user
     * @param lastUpdate - when
     */
    void showLastUpdated(String assignee, String lastUpdate);

    /**
     * Display widget list
     *
     * @param widgets  - list of widgets
     */
    void setWidgets(List<BaseWidgetItemData> widgets, boolean editMode, boolean preview);

    /**
     * Select a widget in the widget list by widget name
     *
     * @param widgetName - widget name to search
     */
    void filterWidgets(String widgetName);

    /**
     * Sync state
     *
     * @param syncStatus  - sync status of DailyLog
     */
    void showSyncState(SyncStatus syncStatus, boolean hasInternet);

    /**
     * Make all widgets editable
     *
     * @param editable - iif true make widgets editable
     */
    void setWidgetsEditable(boolean editable);

    /**
     * Show/Hide "Daily log is read only" message
     *
     * @param readOnly true if want to show "Daily log is read only" message
     */
    void setReadOnlyBannerVisible(boolean readOnly);

    /**
     * Show saved message
     */
    void showSaveSuccess();

    /**
     * Show save failed message
     */
    void showSaveFailure();

    /**
     * Reset to the initial DailyLog widget list - e.g unselect any selections
     */
    void resetWidgetList();

    /**
     * Show Daily Log discard dialog
     */
    void showDiscardDialog();

    /**
     * Show delete dialog
     */
    void showDeleteDialog();

    /**
     * DailyLogDetailFragment does not define this method in its own body, so its implementation is
     * inherited from a superclass.
     */
    void refreshToolbar();

    /**
     * Close the current full-screen screen
     */
    void closeFullScreenFragment();

    /**
     * Open the screen for adding a widget
     */
    void openAddWidget();

    /**
     * Add attachments (e.g photos) to ones Daily Log
     *
     * @param attachments - list of attachments entities
     */
    void setAttachments(List<DailyLogAttachmentEntity> attachments);

    /**
     * Set button label for save and cancel buttons
     *
     * @param resId - resource id for string label
     */
    void setButtonLabel(int resId);

    /**
     * Permission level that current user has
     *
     * @param isManager true - if user is actually project manager
     * @param isManage  true - if user wants to manage permissions
     * @param level     permission level has currently
     */
    void showPermissionLevel(boolean isManager, boolean isManage, DailyLogPermissionLevel level);

    /**
     * Pick an attachment from the given source for a note widget
     *
     * @param source attachment where to pick source
     * @param note   widget to attach to
     */
    void openNoteAttachment(PhotoSource source, NoteWidgetEntity note);

    /**
     * Show the permission change dialog
     */
    void showPermissionDialog();

    /**
     * Show the description error on the title text field in dialog
     */
    void showDescriptionError();

}
