/*
 * Binds the title TextView of a project list view holder. bind returns a binder whose constructor
 * finds the required view in the source and stores it on the holder. That binder's unbind later
 * clears the reference.
 */
package com.evrinex.bim.docs.ui.projects.list;

import android.widget.TextView;

import androidx.media.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ProjectListAdapter$BaseProjectItemViewHolder$$ViewBinder<T extends ProjectListAdapter.BaseProjectItemViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, final Object source) {
    return new BaseViewHolderBinder<T>(target, finder, source);
  }

  protected static class BaseViewHolderBinder<T extends ProjectListAdapter.BaseProjectItemViewHolder>
      implements Unbinder {
    protected T target;

    protected BaseViewHolderBinder(final T target, final Finder finder, final Object source) {
      this.target = target;

      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
      final T target = this.target;
      // The first unbind sets target to null, so a second call throws here instead of clearing
      // fields again.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.title = null;

      this.target = null;
    }
  }
}
