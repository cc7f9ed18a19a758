/*
 * Extends the base holder binding for full project rows. The constructor first runs the base
 * binding for the title, then finds the required description text, selected indicator and item
 * separator. Unbinding clears the base binding first and then these three fields on the same
 * holder.
 */
package com.evrinex.bim.docs.ui.projects.list;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class ProjectListAdapter$ProjectItemViewHolder$$ViewBinder<T extends ProjectListAdapter.ProjectItemViewHolder>
    extends ProjectListAdapter$BaseProjectItemViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, final Object source) {
    return new ProjectItemViewHolderBinder<T>(target, finder, source);
  }

  protected static class ProjectItemViewHolderBinder<T extends ProjectListAdapter.ProjectItemViewHolder>
      extends BaseViewHolderBinder<T>
      implements Unbinder {

    protected ProjectItemViewHolderBinder(final T target, final Finder finder, final Object source) {
      super(target, finder, source);

      target.description = finder.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
      target.selectedIndicator = finder.findRequiredView(source, R.id.selected_indicator, "field 'selectedIndicator'");
      target.itemSeparator = finder.findRequiredView(source, R.id.item_separator, "field 'itemSeparator'");
    }

    @Override
    public void unbind() {
      // The target is read before super.unbind(), because the base call sets this.target to null.
      // On a second unbind the base throws before any field here is touched.
      final T target = this.target;

      super.unbind();

      target.description = null;
      target.selectedIndicator = null;
      target.itemSeparator = null;
    }
  }
}
