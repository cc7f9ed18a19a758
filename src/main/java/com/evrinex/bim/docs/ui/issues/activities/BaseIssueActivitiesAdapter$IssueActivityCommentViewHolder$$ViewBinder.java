/*
 * Attaches a comment row's views to an IssueActivityCommentViewHolder: the body text, the
 * read-more link and its margin, and the sync status indicators. This happens after the parent
 * binding has set the shared header fields. unbind lets the parent clear its fields and target
 * first, then nulls the comment fields through a local copy of the target.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class BaseIssueActivitiesAdapter$IssueActivityCommentViewHolder$$ViewBinder<T extends BaseIssueActivitiesAdapter.IssueActivityCommentViewHolder> extends BaseIssueActivitiesAdapter$IssueActivityViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new IssueActivityCommentViewHolderBinding<T>(target, finder, source);
  }

  protected static class IssueActivityCommentViewHolderBinding<T extends BaseIssueActivitiesAdapter.IssueActivityCommentViewHolder> extends IssueActivityViewHolderBinding<T> {
    protected IssueActivityCommentViewHolderBinding(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // commentBody and syncStatusErrorText are fetched as TextView because the adapter sets text
      // on them. The others stay plain View, since only visibility, activated or enabled state, or
      // click listeners are applied to them.
      target.commentBody = finder.findRequiredViewAsType(source, R.id.comment_body, "field 'commentBody'", TextView.class);
      target.readMore = finder.findRequiredView(source, R.id.comment_read_more, "field 'readMore'");
      target.readMoreMargin = finder.findRequiredView(source, R.id.comment_read_more_margin, "field 'readMoreMargin'");
      target.syncIndicator = finder.findRequiredView(source, R.id.sync_indicator, "field 'syncIndicator'");
      target.commentSyncStatusMargin = finder.findRequiredView(source, R.id.comment_sync_status_margin, "field 'commentSyncStatusMargin'");
      target.iconSyncStatus = finder.findRequiredView(source, R.id.icon_sync_status, "field 'iconSyncStatus'");
      target.syncStatusPending = finder.findRequiredView(source, R.id.sync_status_pending, "field 'syncStatusPending'");
      target.syncStatusError = finder.findRequiredView(source, R.id.sync_status_error, "field 'syncStatusError'");
      target.syncStatusErrorText = finder.findRequiredViewAsType(source, R.id.sync_status_error_text, "field 'syncStatusErrorText'", TextView.class);
      target.mSyncFailedActionIcon = finder.findRequiredView(source, R.id.item_sync_failed_action_icon, "field 'mSyncFailedActionIcon'");
    }

    @Override
    public void unbind() {
      // Saved before super.unbind, which nulls this.target. A repeated call throws in the parent
      // before reaching these assignments.
      T target = this.target;
      super.unbind();
      target.commentBody = null;
      target.readMore = null;
      target.readMoreMargin = null;
      target.syncIndicator = null;
      target.commentSyncStatusMargin = null;
      target.iconSyncStatus = null;
      target.syncStatusPending = null;
      target.syncStatusError = null;
      target.syncStatusErrorText = null;
      target.mSyncFailedActionIcon = null;
    }
  }
}
