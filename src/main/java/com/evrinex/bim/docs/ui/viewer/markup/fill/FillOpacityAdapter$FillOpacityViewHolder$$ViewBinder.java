package com.evrinex.bim.docs.ui.viewer.markup.fill;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

/**
 * Each bind call fills mColorItem at once and returns the unbinder that clears it.
 */
public class FillOpacityAdapter$FillOpacityViewHolder$$ViewBinder<T extends FillOpacityAdapter.FillOpacityViewHolder>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FillOpacityUnbinder<>(target, finder, source);
  }

  /**
   * Simple implementation of {@link Unbinder} that just unbinds the views of the
   * {@link FillOpacityAdapter.FillOpacityViewHolder} for which it was created.
   *
   * @param <T> the view holder type
   */
  protected static class FillOpacityUnbinder<T extends FillOpacityAdapter.FillOpacityViewHolder>
      implements Unbinder {
    protected T target;

    protected FillOpacityUnbinder(T target, Finder finder, Object source) {
      this.target = target;


      // The view is required. The quoted field name appears in the failure when the id is absent.
      target.mColorItem = finder.findRequiredView(source,
          R.id.color_item, "field 'mColorItem'");
    }

    /**
     * Subclasses overriding unbind must call this one so the field is still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding is one-shot: target is nulled at the end, so a second call throws.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.mColorItem = null;

      this.target = null;
    }
  }
}
