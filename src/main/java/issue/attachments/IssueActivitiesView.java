/*
 * Declares what a presenter can ask of an issue activities screen. It can fill the list with
 * activities, permission flags and thumbnail URNs, and show loading, refresh and retry states. It
 * can also offer recovery for a comment or attachment that failed to sync, and show short messages
 * by string resource.
 */
package issue.attachments;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.issue.activities.IssueActivity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;

import app.issue.mvp.IssueView;

import java.util.List;
import java.util.Map;

/**
 * The base interface for an Issue details view.
 */
public interface IssueActivitiesView extends IssueView {

    void showActivities(List<IssueActivity> issueActivities,
                        boolean permViewComments,
                        boolean permEditComments,
                        boolean permDeleteComments,
                        boolean permViewAttachments,
                        boolean permDeleteAttachments,
                        Map<String, String> thumbnailUrns);

    void showRetryDialog();

    void showLoadingState(boolean isLoading, boolean isOfflineMode);

    void setRefreshing(boolean refreshing);

    void showAttachmentFailedToSync(IssueAttachment issueAttachment);

    void showCommentFailedToSync(IssueComment issueComment);

    void showToast(@StringRes int message);
}
