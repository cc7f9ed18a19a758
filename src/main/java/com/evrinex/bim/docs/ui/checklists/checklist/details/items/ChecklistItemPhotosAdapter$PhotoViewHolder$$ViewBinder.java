/*
 * Looks up the photo holder's ImageView and container view by resource id when the unbinder is
 * constructed, and assigns them into the holder's fields. unbind() sets both fields back to null.
 * Calling unbind() a second time throws, because the stored target is cleared on the first call.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class ChecklistItemPhotosAdapter$PhotoViewHolder$$ViewBinder<Key extends ChecklistItemPhotosAdapter.PhotoViewHolder>
    implements ViewBinder<Key> {
  @Override
  public Unbinder bind(Finder finder, Key target, Object source) {
    return new ChecklistItemPhotosAdapter$PhotoViewHolder$$ViewBinder.PhotoViewHolderUnbinder<>(target, finder, source);
  }

  protected static class PhotoViewHolderUnbinder<Target extends ChecklistItemPhotosAdapter.PhotoViewHolder>
      implements Unbinder {
    protected Target target;

    protected PhotoViewHolderUnbinder(Target target, Finder finder, Object source) {
      this.target = target;

      // The required lookups fail at bind time if either id is absent from the source view.
      target.photo = finder.findRequiredViewAsType(source, R.id.checklist_item_photo, "field 'photo'", ImageView.class);
      target.photoContainer = finder.findRequiredView(source, R.id.checklist_item_photo_container, "field 'photoContainer'");
    }

    @Override
    public void unbind() {
      Target target = this.target;
      // A null target means unbind() already ran, so a repeated call is rejected.
      if(target == null) throw new IllegalStateException("Bindings already cleared.");

      target.photo = null;
      target.photoContainer = null;
      this.target = null;
    }
  }
}
