/*
 * Connects the views of an attachment row to the fields of an IssueActivityAttachmentViewHolder,
 * and later clears them. The parent binding's constructor runs first and sets the shared header
 * fields. This binding's constructor then looks up each attachment view by resource id inside
 * source, and the Finder throws if a required view is missing. unbind runs in the reverse order:
 * the parent clears its fields and the target reference, then this class nulls its own fields.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class BaseIssueActivitiesAdapter$IssueActivityAttachmentViewHolder$$ViewBinder<T extends BaseIssueActivitiesAdapter.IssueActivityAttachmentViewHolder> extends BaseIssueActivitiesAdapter$IssueActivityViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each call returns a new binding that holds the target, so the caller must keep the returned
    // Unbinder to release exactly these fields later.
    return new IssueActivityAttachmentViewHolderBinding<T>(target, finder, source);
  }

  protected static class IssueActivityAttachmentViewHolderBinding<T extends BaseIssueActivitiesAdapter.IssueActivityAttachmentViewHolder> extends IssueActivityViewHolderBinding<T> {
    protected IssueActivityAttachmentViewHolderBinding(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // Runs after super, so the header fields are already set. TextView fields go through the
      // type-checked lookup, while plain View fields need no cast.
      target.fileName = finder.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
      target.attachmentText = finder.findRequiredViewAsType(source, R.id.attachment_text, "field 'attachmentText'", TextView.class);
      target.placeholderContainer = finder.findRequiredView(source, R.id.placeholder_container, "field 'placeholderContainer'");
      target.imageContainer = finder.findRequiredView(source, R.id.attachment_image_container, "field 'imageContainer'");
      target.thumbnail = finder.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
      target.placeholder = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
      target.header = finder.findRequiredView(source, R.id.issue_activity_header, "field 'header'");
      target.mSyncErrorIndicator = finder.findRequiredView(source, R.id.sync_error_indicator, "field 'mSyncErrorIndicator'");
      target.mSyncStatusErrorText = finder.findRequiredViewAsType(source, R.id.sync_status_error_text, "field 'mSyncStatusErrorText'", TextView.class);
      target.mSyncFailedActionIcon = finder.findRequiredView(source, R.id.item_sync_failed_action_icon, "field 'mSyncFailedActionIcon'");
      target.mSyncError = finder.findRequiredView(source, R.id.sync_error, "field 'mSyncError'");
      target.mFileIcon = finder.findRequiredView(source, R.id.placeholder_file_icon, "field 'mFileIcon'");
    }

    @Override
    public void unbind() {
      // The target is read into a local before super.unbind because the parent sets this.target to
      // null. On a second call the parent throws before any field below is touched.
      T target = this.target;
      super.unbind();
      target.fileName = null;
      target.attachmentText = null;
      target.placeholderContainer = null;
      target.imageContainer = null;
      target.thumbnail = null;
      target.placeholder = null;
      target.header = null;
      target.mSyncErrorIndicator = null;
      target.mSyncStatusErrorText = null;
      target.mSyncFailedActionIcon = null;
      target.mSyncError = null;
      target.mFileIcon = null;
    }
  }
}
