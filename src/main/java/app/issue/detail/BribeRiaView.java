/*
 * Contract between the issue detail presenters and their screen. The presenters call these methods
 * to open editors and pickers, report validation errors and show attachments, linked documents and
 * messages.
 */
package app.issue.detail;

import app.photos.PhotoSource;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionAndMapping;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;

import app.issue.mvp.IssueView;

/** View to display the Issue Detail screen and its contents. */

public interface BribeRiaView<T extends BaseIssueEntity, S extends BaseIssueStatus> extends IssueView {

    /**
     * previousEntity may be null. BaseIssuePresenter always passes false for both flags.
     */
    void updateView(T entity, @Nullable T previousEntity, boolean openAdding, boolean modal);

    /**
     * BaseIssuePresenter passes the editable flag combined with the issue's open state.
     */
    void setProgress(boolean visible);

    void showDescriptionEmptyError();

    void showLbsPicker();

    void editTitle();

    void editResponse();

    void pickDocumentAttachment();

    void showRootCausePicker();

    void editLocationDescription();

    void showLocationDescriptionEmptyError();

    void showPhotoAttachment(PhotoSource photoSource);

    void showTitleError(String attributeName);

    void showErrorDialog(String error);

    /**
     * BaseIssuePresenter passes the linked LBS location id as the first argument and the location
     * name as the second.
     */
    void showGalteNor(String containerId, String name);

    void hideActionMode();

    void clearActionMode();

    void showNoDocument();

    void showParagraphEditor(CustomAttributeDefinitionAndMapping attribute);

    void showListEditor(CustomAttributeDefinitionAndMapping attribute);

    void showTitleEmptyError();

    void showTextEditor(CustomAttributeDefinitionAndMapping attribute);

    void showNumericEditor(CustomAttributeDefinitionAndMapping attribute);

    void openDocument(FileEntity fileEntity, String containerId, IssueType issueType);

    void openPhotoGallery();

    /**
     * Takes a string resource id rather than text.
     */
    void showMessage(@StringRes int message);

    void editDueDate();

    void editDescription();

    void showAssigneePicker();

    void showOwnerPicker();

    void dismissDialog();
}
