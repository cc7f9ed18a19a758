package app.issues.ui;

import app.issues.IssueListView;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

/**
 * Issue list view that can be told to refresh itself.
 * @param <T> Type of issue to be handled by the implementation
 */
public interface RefreshableIssueListView<T extends BaseIssueEntity> extends IssueListView<T> {

    /**
     * Called when the selected project has been loaded
     */
    void refresh();

}
