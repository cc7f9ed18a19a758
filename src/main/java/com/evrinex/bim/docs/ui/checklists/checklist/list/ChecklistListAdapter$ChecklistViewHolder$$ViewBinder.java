/*
 * Connects each field of a checklist row holder to its view in the row layout, and releases those
 * references later. bind creates a Bindings object whose constructor resolves every required view,
 * typed as TextView, ProgressBar or CheckBox where the field needs it. unbind sets each field back
 * to null and forgets the target, so it can run only once per bind.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.list;

import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class ChecklistListAdapter$ChecklistViewHolder$$ViewBinder<T extends ChecklistListAdapter.ChecklistViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new Bindings<T>(target, finder, source);
  }

  protected static class Bindings<T extends ChecklistListAdapter.ChecklistViewHolder> implements Unbinder {
    protected T target;

    protected Bindings(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a view of the wrong type throws here, and the
      // quoted field name appears in the error instead of a null field being left behind.
      target.itemContainer = finder.findRequiredView(source, R.id.item_container, "field 'itemContainer'");
      target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
      target.scheduleDate = finder.findRequiredView(source, R.id.due_date, "field 'scheduleDate'");
      target.scheduleDateIcon = finder.findRequiredView(source, R.id.schedule_date_icon, "field 'scheduleDateIcon'");
      target.scheduleDateWarningIcon = finder.findRequiredView(source, R.id.schedule_date_warning_icon, "field 'scheduleDateWarningIcon'");
      target.scheduleDateText = finder.findRequiredViewAsType(source, R.id.schedule_date_text, "field 'scheduleDateText'", TextView.class);
      // The title lookup uses an id from the androidx.media R class rather than the app's own R,
      // so the row layout must use that same id.
      target.title = finder.findRequiredViewAsType(source, androidx.media.R.id.title, "field 'title'", TextView.class);
      target.assignedTo = finder.findRequiredViewAsType(source, R.id.assigned_to, "field 'assignedTo'", TextView.class);
      target.locationContainer = finder.findRequiredView(source, R.id.location_container, "field 'locationContainer'");
      target.location = finder.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
      target.notSyncedMessage = finder.findRequiredView(source, R.id.not_synced_message, "field 'notSyncedMessage'");
      target.statusMessage = finder.findRequiredViewAsType(source, R.id.status_message, "field 'statusMessage'", TextView.class);
      target.syncFailed = finder.findRequiredView(source, R.id.sync_failed, "field 'syncFailed'");
      target.checklistProgressBar = finder.findRequiredViewAsType(source, R.id.checklist_progress, "field 'checklistProgressBar'", ProgressBar.class);
      target.checklistProgressText = finder.findRequiredViewAsType(source, R.id.checklist_progress_text, "field 'checklistProgressText'", TextView.class);
      target.downloadButton = finder.findRequiredView(source, R.id.download_button, "field 'downloadButton'");
      target.downloadedButton = finder.findRequiredView(source, R.id.downloaded_button, "field 'downloadedButton'");
      // The checklistRadioButton field is typed as CheckBox, so the checklist_item_checkbox view
      // in the layout must be a CheckBox.
      target.checklistRadioButton = finder.findRequiredViewAsType(source, R.id.checklist_item_checkbox, "field 'checklistRadioButton'", CheckBox.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds the target already cleared by the first call and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.itemContainer = null;
      target.status = null;
      target.scheduleDate = null;
      target.scheduleDateIcon = null;
      target.scheduleDateWarningIcon = null;
      target.scheduleDateText = null;
      target.title = null;
      target.assignedTo = null;
      target.locationContainer = null;
      target.location = null;
      target.notSyncedMessage = null;
      target.statusMessage = null;
      target.syncFailed = null;
      target.checklistProgressBar = null;
      target.checklistProgressText = null;
      target.downloadButton = null;
      target.downloadedButton = null;
      target.checklistRadioButton = null;

      // Dropping the target is what marks these bindings as used up.
      this.target = null;
    }
  }
}
