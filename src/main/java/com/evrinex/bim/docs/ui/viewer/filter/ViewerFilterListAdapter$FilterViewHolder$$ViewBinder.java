/*
 * Looks up the icon, label and switch of one filter row and stores them in the holder's fields.
 * unbind clears those fields and drops the holder, so a second unbind fails.
 */
package com.evrinex.bim.docs.ui.viewer.filter;

import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class ViewerFilterListAdapter$FilterViewHolder$$ViewBinder<T extends ViewerFilterListAdapter.FilterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FilterHolderBinding(target, finder, source);
  }

  protected static class FilterHolderBinding<T extends ViewerFilterListAdapter.FilterViewHolder> implements Unbinder {
    protected T target;

    protected FilterHolderBinding(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is missing from the row layout or the view is not
      // of the given class.
      target.icon = finder.findRequiredViewAsType(source, R.id.filter_item_icon, "field 'icon'", ImageView.class);
      target.text = finder.findRequiredViewAsType(source, R.id.filter_item_text, "field 'text'", TextView.class);
      target.aSwitch = finder.findRequiredViewAsType(source, R.id.filter_item_switch, "field 'aSwitch'", Switch.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.icon = null;
      target.text = null;
      target.aSwitch = null;

      this.target = null;
    }
  }
}
