/*
 * Wires BaseIssueActivitiesFragment's four view fields to views in the inflated layout, on top of
 * the refreshable-fragment bindings, and clears them again on unbind.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment$$ViewBinder;
import com.evrinex.bim360.docs.R;

/**
 * bind hands all lookups to FragmentBinder and returns it as the Unbinder that the caller later
 * uses to release the views.
 */
public class BaseIssueActivitiesFragment$$ViewBinder<T extends BaseIssueActivitiesFragment> extends BaseRefreshableFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new BaseIssueActivitiesFragment$$ViewBinder.FragmentBinder<>(target, finder, source);
  }

  protected static class FragmentBinder<T extends BaseIssueActivitiesFragment> extends BaseRefreshableFragment$$ViewBinder.RefreshableFragmentBinding<T> {
    protected FragmentBinder(final T target, Finder finder, Object source) {
      super(target, finder, source);
      // The base constructor runs first, so inherited bindings exist before these. Each lookup
      // here is required, so a layout missing one of these ids fails at bind time rather than
      // leaving a null field.
      target.mActivitiesSection = finder.findRequiredView(source, R.id.activities_section, "field 'mActivitiesSection'");
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      target.mActivitiesNotAvailableText = finder.findRequiredViewAsType(source, R.id.activities_not_available, "field 'mActivitiesNotAvailableText'", TextView.class);
      target.mEmptyState = finder.findRequiredView(source, R.id.empty_state, "field 'mEmptyState'");
    }

    @Override
    public void unbind() {
      // The target is copied to a local before super.unbind(), so the nulling below does not
      // depend on this.target once the base call has run.
      final T target = this.target;
      super.unbind();
      target.mActivitiesSection = null;
      target.mRecyclerView = null;
      target.mActivitiesNotAvailableText = null;
      target.mEmptyState = null;
    }
  }
}
