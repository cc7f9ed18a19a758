/*
 * Binds the outer and inner circle views of a brush size view holder by id through the given
 * Finder, and returns an Unbinder that later clears them. Binding happens in the unbinder's
 * constructor, so each bind call yields one unbinder whose unbind may run only once.
 */
package com.evrinex.bim.docs.ui.viewer.markup.brush;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class BrushSizeAdapter$BrushSizeViewHolder$$ViewBinder<T extends BrushSizeAdapter.BrushSizeViewHolder>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BrushSizeUnbinder<>(target, finder, source);
  }

  /**
   * Simple implementation of {@link Unbinder} that just unbinds the views of the
   * {@link BrushSizeAdapter.BrushSizeViewHolder} for which it was created.
   *
   * @param <T> the view holder type
   */
  protected static class BrushSizeUnbinder<T extends BrushSizeAdapter.BrushSizeViewHolder>
      implements Unbinder {
    protected T target;

    protected BrushSizeUnbinder(T target, Finder finder, Object source) {
      this.target = target;


      // A required view must exist under source with this id, so both circles have to be present
      // in the item layout.
      target.mBrushOuterCircle = finder.findRequiredView(source,
          R.id.outer_circle, "field 'mBrushOuterCircle'");
      target.mBrushInnerCircle = finder.findRequiredView(source,
          R.id.inner_circle, "field 'mBrushInnerCircle'");
    }

    @CallSuper
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.mBrushOuterCircle = null;
      target.mBrushInnerCircle = null;

      // Clearing target marks this unbinder as spent, which the null check above relies on to
      // reject a second unbind.
      this.target = null;
    }
  }
}
