/*
 * Binds the eleven view fields of an issue list row holder to views found by ID in the row's
 * source view, and clears them again on unbind. bind creates an unbinder whose constructor
 * performs every lookup, so the holder's fields are filled as soon as bind returns. That same
 * unbinder object later nulls the fields, and it can do so only once.
 */
package com.evrinex.bim.docs.ui.issues.list;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class BaseIssueListAdapter$BaseIssueViewHolder$$ViewBinder<T extends BaseIssueListAdapter.BaseIssueViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BaseIssueViewHolderUnbinder<>(target, finder, source);
  }

  /**
   * Holds the holder from bind until unbind. A null target marks the bindings as already cleared.
   */
  protected static class BaseIssueViewHolderUnbinder<T extends BaseIssueListAdapter.BaseIssueViewHolder> implements Unbinder {
    protected T target;

    protected BaseIssueViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. If the layout lacks one of these IDs, binding fails with the
      // quoted field name in its message, rather than leaving a null field to fail later. The
      // AsType variants also cast the found view to TextView.
      target.issueContainer = finder.findRequiredView(source, R.id.issue_container, "field 'issueContainer'");
      target.issueLayout = finder.findRequiredView(source, R.id.issue_layout, "field 'issueLayout'");
      target.identifierAndTitle = finder.findRequiredViewAsType(source, R.id.identifier_and_title, "field 'identifierAndTitle'", TextView.class);
      target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
      target.iconSyncStatus = finder.findRequiredView(source, R.id.icon_sync_status, "field 'iconSyncStatus'");
      target.dueDate = finder.findRequiredView(source, R.id.due_date, "field 'dueDate'");
      target.dueDateWarningIcon = finder.findRequiredView(source, R.id.due_date_warning_icon, "field 'dueDateWarningIcon'");
      target.dueDateText = finder.findRequiredViewAsType(source, R.id.due_date_text, "field 'dueDateText'", TextView.class);
      target.assignedTo = finder.findRequiredViewAsType(source, R.id.assigned_to, "field 'assignedTo'", TextView.class);
      target.locationContainer = finder.findRequiredView(source, R.id.location_container, "field 'locationContainer'");
      target.location = finder.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call ends here, because the first one sets target to null once every field
      // is cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.issueContainer = null;
      target.issueLayout = null;
      target.identifierAndTitle = null;
      target.status = null;
      target.iconSyncStatus = null;
      target.dueDate = null;
      target.dueDateWarningIcon = null;
      target.dueDateText = null;
      target.assignedTo = null;
      target.locationContainer = null;
      target.location = null;

      this.target = null;
    }
  }
}
