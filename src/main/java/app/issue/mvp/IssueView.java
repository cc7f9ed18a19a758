/*
 * View contract for issue screens that adds nothing to SwipeRefreshView.
 */
package app.issue.mvp;

import R.SwipeRefreshView;

public interface IssueView extends SwipeRefreshView {
}
