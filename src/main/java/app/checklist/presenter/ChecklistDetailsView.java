/*
 * Contract that the checklist details presenter uses to drive its screen: opening child screens
 * and pickers, showing title, delete and discard dialogs, title validation errors, the status bar,
 * tab selection and toolbar updates. ChecklistDetailsFragment implements every method, and the
 * inherited base, MVP and error-view contracts supply the attach, detach and error calls.
 */
package app.checklist.presenter;

import com.evrinex.bim.docs.ui.base.BaseView;

import R.MvpView;
import views.ErrorView;

import com.evrinex.bim.docs.data.model.attachments.Attachment;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;

import java.util.List;
import java.util.Map;

public interface ChecklistDetailsView extends BaseView, MvpView, ErrorView {

	void openNewDialog();

	void setMenuItemVisible(boolean visible);

	void showEmptyTitleError();

	void showTitleTooLong();

	void showEditTitleDialog(String title);

	void showDeleteConfirmation();

	void showRemoveDialog();

	/**
	 * ChecklistDetailsFragment reads the second and third flags as show and bim; the first flag
	 * takes the error branch.
	 */
	void showStatus(final boolean error, final boolean filtered, final boolean all);

	void openAttachments(Map<String, Boolean> attachmentIds, Attachment.Source source, String checklistId, List<ChecklistItemAttachmentEntity> sectionItemAttachments);

	/**
	 * Returns the ViewPager's current index, which matches a ChecklistTab position.
	 */
	int getCurrentTab();

	void onRefresh();

	void showDiscardDialog();

	/**
	 * Closes the title dialog, which its own buttons never close.
	 */
	void onTitleDialogDismissed();

	void setProgressVisible(boolean error);

	void openScheduledDatePicker();

	void openUserPicker();

	void openAssignToPicker(final String checklistId, final String userId);

	void selectTab(final ChecklistTab checklistTab);

	void openChecklistEntity(ChecklistEntity checklistEntity);

	void openSectionDetails(ChecklistSectionItemEntity entity);

	void confirmDeleteDialog();

	void setTitle(final String title);

	void openCreateItemDialog();

	void openCreateChecklist();

	void refreshContent();
}
