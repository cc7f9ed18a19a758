/*
 * Binds the note widget fragment's views after the base widget fragment's binder has bound its
 * own. The constructor calls the base constructor and then looks up the note content, editor,
 * photo list and sync error views by id. unbind calls the base unbind and then clears those
 * fields.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.note;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.BaseWidgetFragment$$ViewBinder;
import com.evrinex.bim360.docs.R;

public class NoteWidgetFragment$$ViewBinder<T extends NoteWidgetFragment> extends BaseWidgetFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new NoteWidgetFragmentUnbinder<>(target, finder, source);
  }

  protected static class NoteWidgetFragmentUnbinder<T extends NoteWidgetFragment> extends BaseWidgetFragment$$ViewBinder.BaseWidgetUnbinder<T> {
    protected NoteWidgetFragmentUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      // The content view's id comes from the androidx preference library's R class rather than the
      // app's R class, matching the @BindView on mContent.
      target.mContent = finder.findRequiredViewAsType(source, androidx.preference.R.id.content, "field 'mContent'", TextView.class);
      target.mEditContent = finder.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
      target.mPhotoContainer = finder.findRequiredView(source, R.id.notes_photos_container, "field 'mPhotoContainer'");
      target.mPhotosList = finder.findRequiredViewAsType(source, R.id.daily_log_notes_photo_rv, "field 'mPhotosList'", RecyclerView.class);
      target.mAddPhoto = finder.findRequiredViewAsType(source, R.id.add_photo, "field 'mAddPhoto'", ImageView.class);
      target.mSyncErrorIndicator = finder.findRequiredView(source, R.id.sync_error_indicator, "field 'mSyncErrorIndicator'");
      target.mSyncStatusErrorText = finder.findRequiredViewAsType(source, R.id.sync_status_error_text, "field 'mSyncStatusErrorText'", TextView.class);
    }

    @Override
    public void unbind() {
      // The target is copied to a local before super.unbind(), so the fields below are cleared on
      // the same fragment whatever the base unbind does with the stored reference.
      T target = this.target;
      super.unbind();
      target.mContent = null;
      target.mEditContent = null;
      target.mPhotoContainer = null;
      target.mPhotosList = null;
      target.mAddPhoto = null;
      target.mSyncErrorIndicator = null;
      target.mSyncStatusErrorText = null;
    }
  }
}
