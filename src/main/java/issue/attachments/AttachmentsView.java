package issue.attachments;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;

/**
 * View of an issue's attachments and comments, driven by AttachmentsPresenter, on top of the
 * activity list calls of IssueActivitiesView.
 */
public interface AttachmentsView extends IssueActivitiesView {

    /**
     * The empty state shows when there are no activities; canEdit tells whether its add action is
     * offered.
     */
    void updateEmptyState(boolean isEmpty, boolean canEdit);

    void showDocumentUnavailable();

    void showAttachmentOptions(IssueAttachment attachment);

    void showCommentOptions(IssueComment comment);

    void showMessage(@StringRes int message);

    void setEditEnabled(boolean enabled);
}
