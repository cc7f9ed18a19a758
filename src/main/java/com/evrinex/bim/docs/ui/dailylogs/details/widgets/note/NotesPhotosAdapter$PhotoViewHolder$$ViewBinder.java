/*
 * Binds the photo image and its container in a photo row holder. bind returns an unbinder whose
 * constructor looks both views up by id and stores them on the holder. unbind sets both fields
 * back to null.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.note;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

/**
 * ButterKnife view binder for {@link com.evrinex.bim.docs.ui.dailylogs.details.widgets.note.NotesPhotosAdapter}$PhotoViewHolder
 */
public class NotesPhotosAdapter$PhotoViewHolder$$ViewBinder<T extends NotesPhotosAdapter.PhotoViewHolder>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new PhotoViewHolderUnbinder<>(target, finder, source);
    }

    protected static class PhotoViewHolderUnbinder<T extends NotesPhotosAdapter.PhotoViewHolder>
            implements Unbinder {

        protected T target;

        protected PhotoViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.photo = finder.findRequiredViewAsType(
                    source, R.id.checklist_item_photo, "field 'photo'", ImageView.class);
            target.photoContainer = finder.findRequiredView(
                    source, R.id.checklist_item_photo_container, "field 'photoContainer'");
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call finds the target already null and throws, so each binding can
            // be cleared exactly once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.photo = null;
            target.photoContainer = null;

            this.target = null;
        }
    }
}
