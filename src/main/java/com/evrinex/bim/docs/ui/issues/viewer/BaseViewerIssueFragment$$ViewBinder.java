/*
 * Fills the view fields of a BaseViewerIssueFragment from its layout, on top of the
 * refreshable-fragment bindings, and clears them again. bind returns a FragmentViewBinder. Its
 * constructor runs the parent bindings first and then looks up each view of this class. Its unbind
 * first lets the parent clean up and then nulls the same fields.
 */
package com.evrinex.bim.docs.ui.issues.viewer;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment$$ViewBinder;
import com.evrinex.bim360.docs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class BaseViewerIssueFragment$$ViewBinder<T extends BaseViewerIssueFragment>
        extends BaseRefreshableFragment$$ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, final Object source) {
        // The returned Unbinder is the only handle that can later clear these fields, so the
        // caller has to keep it for the lifetime of the view.
        return new FragmentViewBinder<>(target, finder, source);
    }

    protected static class FragmentViewBinder<T extends BaseViewerIssueFragment>
            extends BaseRefreshableFragment$$ViewBinder.RefreshableFragmentBinding<T> {

        protected FragmentViewBinder(final T target, final Finder finder, final Object source) {
            // The parent lookups run before this class's lookups, so the base fields are already
            // set when the fields below are filled.
            super(target, finder, source);
            // Every lookup here is a required one: a missing id or a view of another type makes
            // the lookup fail instead of leaving the field null. The quoted text names the field
            // in that failure.
            target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.appbar,
                    "field 'mAppBarLayout'",
                    AppBarLayout.class);
            target.mToolbar = finder.findRequiredViewAsType(source, R.id.issues_details_toolbar,
                    "field 'mToolbar'",
                    Toolbar.class);
            target.mCollapsingToolbarLayout =
                    finder.findRequiredViewAsType(source, R.id.collapsing_toolbar,
                            "field 'mCollapsingToolbarLayout'",
                            CollapsingToolbarLayout.class);
            target.mIssueTypeTitle =
                    finder.findRequiredViewAsType(source, R.id.issue_type_title,
                            "field 'mIssueTypeTitle'",
                            TextView.class);
            // This is the only untyped lookup, because the field is a plain View.
            target.mToolbarBackgroundMaskView =
                    finder.findRequiredView(source, R.id.background_mask,
                            "field 'mToolbarBackgroundMaskView'");
            target.mSpinnerContainer =
                    finder.findRequiredViewAsType(source, R.id.spinner_container,
                            "field 'mSpinnerContainer'", ViewGroup.class);
            target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tabs,
                    "field 'mTabLayout'", TabLayout.class);
            target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager,
                    "field 'mViewPager'",
                    ViewPager.class);
            target.mNewCommentContainer =
                    finder.findRequiredViewAsType(source, R.id.new_comment_container,
                            "field 'mNewCommentContainer'",
                            ViewGroup.class);
        }

        @Override
        public void unbind() {
            // The target is taken into a local before calling the parent, so the nulling below
            // does not rely on this.target after super.unbind() has run.
            T target = this.target;

            super.unbind();

            // These fields must match the lookups in the constructor one for one, so the fragment
            // keeps no references to views that have been destroyed.
            target.mAppBarLayout = null;
            target.mToolbar = null;
            target.mCollapsingToolbarLayout = null;
            target.mIssueTypeTitle = null;
            target.mToolbarBackgroundMaskView = null;
            target.mSpinnerContainer = null;
            target.mTabLayout = null;
            target.mViewPager = null;
            target.mNewCommentContainer = null;
        }
    }
}
