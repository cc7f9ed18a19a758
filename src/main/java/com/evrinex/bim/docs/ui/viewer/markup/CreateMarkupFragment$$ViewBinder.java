/*
 * Finds the eleven views of the markup creation layout and assigns them to CreateMarkupFragment's
 * fields. unbind nulls every field and drops the fragment, and a repeated unbind throws
 * IllegalStateException.
 */
package com.evrinex.bim.docs.ui.viewer.markup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class CreateMarkupFragment$$ViewBinder<T extends CreateMarkupFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BoundViews(target, finder, source);
  }

  protected static class BoundViews<T extends CreateMarkupFragment> implements Unbinder {
    protected T target;

    protected BoundViews(T target, Finder finder, Object source) {
      this.target = target;

      // The toolbar and the bottom bar are looked up with a type check, so a view of another class
      // makes binding throw. The remaining fields take a plain View.
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mContainer = finder.findRequiredView(source, R.id.create_item_main_container, "field 'mContainer'");
      target.mButtonDone = finder.findRequiredView(source, R.id.button_done, "field 'mButtonDone'");
      target.mButtonUndo = finder.findRequiredView(source, R.id.button_undo, "field 'mButtonUndo'");
      target.mButtonRedo = finder.findRequiredView(source, R.id.button_redo, "field 'mButtonRedo'");
      target.mBottomBarContainer = finder.findRequiredView(source, R.id.bottom_bar_container, "field 'mBottomBarContainer'");
      target.mBottomBar = finder.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", RecyclerView.class);
      target.mMarkupLineStyleView = finder.findRequiredView(source, R.id.markup_line_style_view, "field 'mMarkupLineStyleView'");
      target.mMarkupFillStyleView = finder.findRequiredView(source, R.id.markup_fill_style_view, "field 'mMarkupFillStyleView'");
      target.mMarkupTextStyleView = finder.findRequiredView(source, R.id.markup_text_style_view, "field 'mMarkupTextStyleView'");
      // The view with id spinner_container is the one stored in mMarkupStatusSpinner.
      target.mMarkupStatusSpinner = finder.findRequiredView(source, R.id.spinner_container, "field 'mMarkupStatusSpinner'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // this.target is cleared at the end of unbind, so reaching here a second time means the
      // bindings are already gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mToolbar = null;
      target.mContainer = null;
      target.mButtonDone = null;
      target.mButtonUndo = null;
      target.mButtonRedo = null;
      target.mBottomBarContainer = null;
      target.mBottomBar = null;
      target.mMarkupLineStyleView = null;
      target.mMarkupFillStyleView = null;
      target.mMarkupTextStyleView = null;
      target.mMarkupStatusSpinner = null;

      this.target = null;
    }
  }
}
