/*
 * View contract for an issue detail screen, generic over the issue entity type and its status
 * type. The presenter uses it to draw an issue with its attachments and flags, open files, toggle
 * loading and read-only state, and show dialogs and the results of updates, deletes and attachment
 * actions.
 */
package issue.detail;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;

import app.issue.mvp.IssueView;

import java.util.List;

/**
 * View for issue details.
 */
public interface IssueDetailView<T extends BaseIssueEntity, S extends BaseIssueStatus> extends IssueView {

    /**
     * originalIssue may be null; the offline, editable and hint flags and the attachment list
     * arrive together in the same call as the issue.
     */
    void bindIssue(T issue, @Nullable T originalIssue, boolean isOffline, boolean editable,
            boolean showHint, List<IssueAttachment> attachments);

    /**
     * openable is true when the file can be opened from its title, which is then drawn as a link.
     */
    void showFile(FileEntity file, boolean openable);

    /**
     * The issue type is passed along with the file so the viewer can be opened for that kind of
     * issue.
     */
    void startViewerActivity(FileEntity file, IssueType issueType);

    void setLoadingVisible(boolean loading);

    void setReadOnly(boolean enable);

    void setAssignedPlaceholder();

    void showLoadingDialog();

    void showResolveDialog();

    void showDiscardChangesDialog();

    void showDeleteError();

    void showDeleteSuccess();

    void showUpdateSuccess();

    void onAttachmentsDiscarded();

    void showNoFileError();

    void showUnsupportedFileType();

    void showAttachmentOfflineError();

    void refreshIssue();

}
