/*
 * Receives the issue entity a user clicked; BaseIssueListFragment forwards it to its presenter.
 */
package app.issues;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

public interface EntityClickListener<T extends BaseIssueEntity> {
  void onEntityClick(T entity);
}
