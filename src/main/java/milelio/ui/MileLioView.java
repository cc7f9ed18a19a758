package milelio.ui;

import views.ErrorView;

import R.SwipeRefreshView;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.milelio.MileLioEntity;

import java.util.List;
import java.util.Map;

public interface MileLioView extends SwipeRefreshView, ErrorView
{

    /**
     * Show date picker for the state: Due Date Edit mode
     */
    void showScheduleDatePicker();

    /**
     * Fired by the presenter when the template has been loaded
     * @param template the loaded template
     */
    void onTemplateSaved(MileLioEntity template);

    /**
     * Change state of the Done button (for example, disable for empty title)
     * @param isEnabled enabled state
     */
    void setDoneEnabled(boolean isEnabled);

    /**
     * Fired when the edit mode is NONE. Should remove existing fragment
     */
    void onNoEditAction();

    /**
     * Fired by presenter to show a picker for the checklist assignee
     */
    void showAssigneePicker();

    /**
     * Fired by presenter to show a picker for the checklist LBS location
     */
    void showLbsPicker();

    /**
     * itemLimitExceeded selects which message explains why no checklist was created. Either way,
     * confirming resets the creation state.
     */
    void showDiscardConfirmation(boolean itemLimitExceeded);

    /**
     * id is the template id, and the attachments are shown with the checklist template as their
     * source.
     */
    void showAttachments(Map<String, Boolean> checkedItems, String id, List<ChecklistItemAttachmentEntity> attachments);
}
