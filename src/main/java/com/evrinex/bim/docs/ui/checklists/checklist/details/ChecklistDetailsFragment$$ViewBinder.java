/*
 * Binds the ten view fields of ChecklistDetailsFragment through Butter Knife's Finder and clears
 * them again. bind creates a Binding that looks up each view by its id when it is constructed. The
 * returned Unbinder nulls those same fields, so the fragment stops holding views that have been
 * torn down.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class ChecklistDetailsFragment$$ViewBinder<T extends ChecklistDetailsFragment>
        implements ViewBinder<T> {
  /**
   * Each call builds a new Binding, so every field is looked up again against the given source
   * view.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ChecklistDetailsFragment$$ViewBinder.Binding<T>(target, finder, source);
  }

  /**
   * Holds the target only until unbind; a null target marks a binding that has already been
   * cleared.
   */
  protected static class Binding<T extends ChecklistDetailsFragment> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required and checked against its type, so a missing id or a view of the
     * wrong class fails here. The quoted field name is used in that failure message.
     */
    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
      target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
      target.mEmptyStateViewContainer = finder.findRequiredViewAsType(source, R.id.project_list_empty_state, "field 'mEmptyStateViewContainer'", LinearLayout.class);
      target.mEmptyStateTextView = finder.findRequiredViewAsType(source, R.id.empty_state_txt, "field 'mEmptyStateTextView'", TextView.class);
      target.mEmptyStateSubTextView = finder.findRequiredViewAsType(source, R.id.empty_state_sub_txt, "field 'mEmptyStateSubTextView'", TextView.class);
      target.mEmptyStateImage = finder.findRequiredViewAsType(source, R.id.empty_state_img, "field 'mEmptyStateImage'", ImageView.class);
      target.mMainLayout = finder.findRequiredViewAsType(source, R.id.main_content, "field 'mMainLayout'", CoordinatorLayout.class);
      target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind on the same Binding throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mAppBarLayout = null;
      target.mToolBar = null;
      target.mViewPager = null;
      target.mTabLayout = null;
      target.mEmptyStateViewContainer = null;
      target.mEmptyStateTextView = null;
      target.mEmptyStateSubTextView = null;
      target.mEmptyStateImage = null;
      target.mMainLayout = null;
      target.mProgressBar = null;

      // Dropping the target reference makes any later unbind on this Binding fail the check above.
      this.target = null;
    }
  }
}
