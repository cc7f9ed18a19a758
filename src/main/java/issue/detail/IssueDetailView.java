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

    void showLoading();

    void hideLoading();

    /**
     * The flag controls whether the open-out icon is shown with the file.
     */
    void showFileDetails(FileEntity file, boolean showOpenOutIcon);

    void setRefreshing(boolean refreshing);

    void showEmptyState();

    /**
     * originalIssue may be null. issue and originalIssue share the entity type T.
     */
    void updateIssue(T issue, @Nullable T originalIssue, boolean issueFieldsEditable, boolean
            showStatusSelector, boolean showVersionAttributes, List<IssueAttachment> attachmentList);

    void showSaved();

    void showError();

    void setEditable(boolean enabled);

    void attachFile(FileEntity file, IssueType issueType);

    void showInfo();

    void refreshIssue();

}
