/*
 * Binds and releases the two views of a text-size list row. bind creates an unbinder whose
 * constructor finds the outer circle and the size image in the source by id and stores them on the
 * holder; unbind later clears both fields and drops the holder. Each unbinder can be released only
 * once.
 */
package com.evrinex.bim.docs.ui.viewer.markup.textsize;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class TextSizeAdapter$TextSizeViewHolder$$ViewBinder<T extends TextSizeAdapter.TextSizeViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new TextSizeAdapterViewHolderUnbinder<>(target, finder, source);
    }

    protected static class TextSizeAdapterViewHolderUnbinder
            <T extends TextSizeAdapter.TextSizeViewHolder> implements Unbinder {

        protected T target;

        protected TextSizeAdapterViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.mBrushOuterCircle =
                    finder.findRequiredView(source, R.id.outer_circle, "field 'mBrushOuterCircle'");
            target.mImageView =
                    finder.findRequiredView(source, R.id.text_size_image, "field 'mImageView'");
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran. A second call fails here instead of passing
            // silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mBrushOuterCircle = null;
            target.mImageView = null;

            this.target = null;
        }
    }
}
