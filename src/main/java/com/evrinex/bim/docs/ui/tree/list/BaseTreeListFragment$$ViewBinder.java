/*
 * Fills the fragment's recycler view, empty-state group and progress bar fields from its inflated
 * layout, and later clears them. bind returns a FragmentUnbinder whose constructor looks up each
 * view by id and assigns it; unbind sets the same three fields back to null and drops the fragment
 * reference, so it can run only once.
 */
package com.evrinex.bim.docs.ui.tree.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

/**
 * View binder for {@link BaseTreeListFragment}.
 */
// CHECKSTYLE:OFF
public class BaseTreeListFragment$$ViewBinder<T extends com.evrinex.bim.docs.ui.tree.list.BaseTreeListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new FragmentUnbinder<T>(target, finder, source);
  }

  protected static class FragmentUnbinder<T extends com.evrinex.bim.docs.ui.tree.list.BaseTreeListFragment> implements Unbinder {
    protected T fragment;

    protected FragmentUnbinder(T fragment, Finder finder, Object source) {
      this.fragment = fragment;

      // The quoted field name only labels the error that is raised when the view is missing or has
      // the wrong type.
      fragment.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      fragment.mEmptyState = finder.findRequiredViewAsType(source, R.id.empty_state, "field 'mEmptyState'", ViewGroup.class);
      fragment.mProgressBar = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    }

    @Override public void unbind() {
      T fragment = this.fragment;
      // The fragment reference is nulled at the end of the first unbind, so any second call fails
      // here.
      if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
      fragment.mRecyclerView = null;
      fragment.mEmptyState = null;
      fragment.mProgressBar = null;

      // Releasing the fragment is what lets the null check above detect a repeated unbind.
      this.fragment = null;
    }
  }
}
// CHECKSTYLE:ON
