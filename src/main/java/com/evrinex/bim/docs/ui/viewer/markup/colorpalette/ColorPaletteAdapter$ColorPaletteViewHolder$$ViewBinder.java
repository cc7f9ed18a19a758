package com.evrinex.bim.docs.ui.viewer.markup.colorpalette;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

/**
 * Each bind call fills mColorItem at once and returns the unbinder that clears it.
 */
public class ColorPaletteAdapter$ColorPaletteViewHolder$$ViewBinder<T extends ColorPaletteAdapter.ColorItemViewHolder>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ColorPaletteUnbinder<>(target, finder, source);
  }

  /**
   * Simple implementation of {@link Unbinder} that just unbinds the views of the
   * {@link ColorPaletteAdapter.ColorItemViewHolder} for which it was created.
   *
   * @param <T> the view holder type
   */
  protected static class ColorPaletteUnbinder<T extends ColorPaletteAdapter.ColorItemViewHolder>
      implements Unbinder {
    protected T target;

    protected ColorPaletteUnbinder(T target, Finder finder, Object source) {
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
