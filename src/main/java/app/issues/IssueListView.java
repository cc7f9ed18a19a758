package app.issues;

import R.ProgressListener;
import R.MvpView;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import java.util.List;

/**
 * View side of the issue list. Presenters drive the screen only through these calls.
 */
public interface IssueListView<T extends BaseIssueEntity> extends MvpView, ProgressListener {

  void setIssues(List<T> issues, boolean isLocal);

  void setRefreshing(boolean refreshing);

  /**
   * True swaps the list for the empty view; false does the reverse.
   */
  void setEmptyState(boolean isEmpty);

  void notifyDataChanged();

  /**
   * Show the offline error message.
   */
  void showOfflineError();

  /**
   * Show or hide the sync indicator.
   */
  void setProgressVisible(boolean show);

  /**
   * Show or hide the loading view.
   */
  void setLoading(boolean show);

  /**
   * Show a message that no sheet exists.
   */
  void showNoSheetMessage();

  /**
   * Scroll to issue in list
   *
   * @param id id of issue to scroll to.
   */
  void scrollToIssue(String id);

  /**
   * Clear the issue list selection
   */
  void clearList();
}
