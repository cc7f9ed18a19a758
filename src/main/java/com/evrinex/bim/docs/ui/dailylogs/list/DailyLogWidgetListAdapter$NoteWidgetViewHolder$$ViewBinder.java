/*
 * Binds the note card's views. The unbinder constructor first lets the base unbinder fill the
 * shared card views. It then looks up, by id in source, the note text, the add-photo button, the
 * photo list and its container, and the sync-error indicator and its label. Each required lookup
 * fails with the quoted field name if the view is absent or of the wrong type. unbind clears the
 * base fields and then these six.
 */
package com.evrinex.bim.docs.ui.dailylogs.list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class DailyLogWidgetListAdapter$NoteWidgetViewHolder$$ViewBinder<T extends com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListAdapter.NoteWidgetViewHolder> extends com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListAdapter$WidgetViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new NoteWidgetViewHolderUnbinder<>(target, finder, source);
  }

  protected static class NoteWidgetViewHolderUnbinder<T extends com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListAdapter.NoteWidgetViewHolder> extends WidgetViewHolderUnbinder<T> {
    protected NoteWidgetViewHolderUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      // The text view's id comes from androidx.preference.R, the same id the holder's @BindView
      // names, while the other five use the app's own R.
      target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
      target.addPhoto = finder.findRequiredViewAsType(source, com.evrinex.bim360.docs.R.id.add_photo, "field 'addPhoto'", ImageView.class);
      target.photos = finder.findRequiredViewAsType(source, com.evrinex.bim360.docs.R.id.daily_log_notes_photo_rv, "field 'photos'", RecyclerView.class);
      target.photosContainer = finder.findRequiredView(source, com.evrinex.bim360.docs.R.id.notes_photos_container, "field 'photosContainer'");
      target.mSyncErrorIndicator = finder.findRequiredView(source, com.evrinex.bim360.docs.R.id.sync_error_indicator, "field 'mSyncErrorIndicator'");
      target.mSyncStatusErrorText = finder.findRequiredViewAsType(source, com.evrinex.bim360.docs.R.id.sync_status_error_text, "field 'mSyncStatusErrorText'", TextView.class);
    }

    @Override public void unbind() {
      // Kept in a local because super.unbind nulls this.target and rejects a repeated call before
      // these fields are touched.
      T target = this.target;

      super.unbind();

      target.content = null;
      target.addPhoto = null;
      target.photos = null;
      target.photosContainer = null;
      target.mSyncErrorIndicator = null;
      target.mSyncStatusErrorText = null;
    }
  }
}
