/*
 * Looks up the six views of a recently-viewed list row by id in the given source, stores them in
 * the holder's fields, and sets them back to null on unbind. bind returns an InnerUnbinder whose
 * constructor does the lookups. Each findRequired call fails with the quoted field name when its
 * view is missing. The AsType calls also cast the view to the named class.
 */
package com.evrinex.bim.docs.ui.recentlyviewed;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class RecentlyViewedListAdapter$RecentlyViewedItem$$ViewBinder<T extends RecentlyViewedListAdapter.RecentlyViewedItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RecentlyViewedListAdapter.RecentlyViewedItem> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.recentlyViewedItemHolder = finder.findRequiredView(source, R.id.recently_viewed_item_holder, "field 'recentlyViewedItemHolder'");
      // The title id comes from androidx.media's R class, matching the field's @BindView.
      target.title = finder.findRequiredViewAsType(source, androidx.media.R.id.title, "field 'title'", TextView.class);
      target.fileName = finder.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
      target.thumbnail = finder.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
      target.placeholder = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
      target.lineSeparator = finder.findRequiredView(source, R.id.line_separator, "field 'lineSeparator'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind nulls target, so a second unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recentlyViewedItemHolder = null;
      target.title = null;
      target.fileName = null;
      target.thumbnail = null;
      target.placeholder = null;
      target.lineSeparator = null;

      this.target = null;
    }
  }
}
