/*
 * Binds the project list fragment's views on top of the refreshable-fragment binding. The binder's
 * constructor runs the base binding, then finds the required recycler view, empty-state view and
 * progress bar. Its unbind runs the base unbind first and then clears these three fields.
 */
package com.evrinex.bim.docs.ui.projects.list;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment$$ViewBinder;
import com.evrinex.bim360.docs.R;

public class ProjectListFragment$$ViewBinder<T extends ProjectListFragment>
  extends BaseRefreshableFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, final Object source) {
    return new ProjectListFragmentBinder<T>(target, finder, source);
  }

  protected static class ProjectListFragmentBinder<T extends ProjectListFragment>
      extends RefreshableFragmentBinding<T>
      implements Unbinder {

    protected ProjectListFragmentBinder(final T target, final Finder finder, final Object source) {
      super(target, finder, source);

      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      target.mEmptyStateView = finder.findRequiredView(source, R.id.project_list_empty_state, "field 'mEmptyStateView'");
      target.mProgressBar = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    }

    @Override
    public void unbind() {
      // The target is captured before super.unbind() so the three fields below are cleared on the
      // same fragment.
      final T target = this.target;

      super.unbind();

      target.mRecyclerView = null;
      target.mEmptyStateView = null;
      target.mProgressBar = null;
    }
  }
}
