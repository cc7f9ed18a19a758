/*
 * Shows root folders as tabs of a pager, each page being a child fragment for one folder, and
 * switches among the pager, an empty-state view and an offline view. The injected presenter is
 * attached in onCreate and detached in onDestroy. Page selections, resumes and retry clicks go to
 * the presenter, and the StorageViewPagerView methods such as showRootFolders and showOfflineState
 * are where results are applied to the views. The adapter is kept in a field so that a later
 * onCreateView can reattach it. Subclasses can replace the layout and the page fragment through
 * the two protected hooks.
 */
package com.evrinex.bim.docs.ui.storage.viewpager;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.RootProjectInfo;
import com.evrinex.bim.docs.ui.storage.storage.StorageFragmentFactory;
import com.evrinex.bim360.docs.R;
import app.res.ViewIds;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import errors.ErrorInfo;

import navigation.ButterKnifeFragment;

import logging.Logger;

import v5.ViewUtils2;
import app.util.ErrorHandler;
public class StorageViewPagerFragment extends ButterKnifeFragment implements StorageViewPagerView {

    @BindView(ViewIds.main_content)
    CoordinatorLayout mCoordinatorLayout;

    @BindView(ViewIds.viewpager)
    ViewPager mViewPager;

    @BindView(ViewIds.empty_state_view)
    View mEmptyStateView;

    @BindView(ViewIds.text_header)
    TextView mEmptyStateTextHeader;

    @BindView(ViewIds.toolbar)
    Toolbar mToolBar;

    @Nullable
    @BindView(ViewIds.toolbar_subtitle)
    TextView mSubtitle;

    @BindView(ViewIds.tabs)
    TabLayout mTabLayout;

    @BindView(ViewIds.offline_state_view)
    View mOfflineStateView;

    @BindView(ViewIds.btn_retry)
    View mRetryBtn;

    /**
     * Filled by getFragmentComponent().inject in onCreate, which runs before onCreateView and
     * onResume use it.
     */
    StorageViewPagerPresenter presenter;

    /**
     * Stays null until showRootFolders runs while the pager is bound.
     */
    private FolderPagerAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection has to come before attachView, otherwise presenter is still null when it is
        // called.
        super.onCreate(savedInstanceState);

        // inject dependencies
        getFragmentComponent().inject(this);
        // bind view with presenter
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout comes from getLayoutResId so subclasses can change it. It must still contain
        // every id the binder requires, or the bind call below fails.
        View view = inflater.inflate(getLayoutResId(), container, false);

        ButterKnife.bind(this, view);

        // Starts with the pager visible and the offline view hidden. The empty-state view is left
        // as the layout defines it.
        hideOfflineState();

        // Set tabs and fragments to the pager.
        mTabLayout.setupWithViewPager(mViewPager);
        // Linking the tabs first still works: TabLayout follows later adapter changes on the
        // pager. An adapter kept from an earlier view is reattached so its tabs come back without
        // waiting for new data.
        if (pagerAdapter != null) {
            mViewPager.setAdapter(pagerAdapter);
        }

        // Load custom toolbar.
        attachToolbar((AppCompatActivity) getActivity(), mToolBar);
        // Setting up the toolbar navigation icon and actions.
        setupToolbarNavigation();
        // Does nothing when the layout has no subtitle view.
        setSubtitle(presenter.getSubtitle());

        mRetryBtn.setOnClickListener(this::onRetryClicked);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is an index into the list last given to showRootFolders.
                presenter.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return view;

    }

    @Override
    public void onDestroy() {
        // Clean up presenter from any connected resources created on create presenter.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Checked before super.onResume, so any reload starts before the rest of resume runs.
        if (presenter.shouldReload()) {
            presenter.reload();
        }
        super.onResume();
        // Notify that focused page (root project) has changed.
        int page = mViewPager.getCurrentItem();
        // Reports the current page on every resume, including the first page (0) on first display,
        // when no page-selected event has fired.
        presenter.onCurrentPageChanged(page);
    }

    private void onRetryClicked(View v) {
        presenter.retry();
    }

    @Override
    public void showRootFolders(List<FolderEntity> rootFolders) {
        Logger.d("Showing root folder: %s", rootFolders);
        // If no view is bound, the list is not stored, so onCreateView can only reattach an
        // adapter built while a view existed.
        if (mViewPager != null) {
            // A new adapter is built for each list. The child fragment manager keeps the page
            // fragments nested in this fragment.
            pagerAdapter = new FolderPagerAdapter(getChildFragmentManager(), rootFolders);
            mViewPager.setAdapter(pagerAdapter);
        }
    }

    @Override
    public void showOfflineState() {
        ViewUtils2.show(mOfflineStateView);

        // The offline state also hides the empty state. hideOfflineState brings back only the
        // pager.
        ViewUtils2.hide(mViewPager, mEmptyStateView);
    }

    @Override
    public void hideOfflineState() {
        ViewUtils2.show(mViewPager);

        ViewUtils2.hide(mOfflineStateView);
    }

    @Override
    public Toolbar getToolbar() {
        return mToolBar;
    }

    @Override
    public void setSubtitle(String subtitle) {
        // The field is copied to a local so the null check and the setText call use the same
        // value.
        TextView mSubtitle = this.mSubtitle;
        if (mSubtitle != null) {
            mSubtitle.setText(subtitle);
        }
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public void showEmptyState() {
        ViewUtils2.show(mEmptyStateView);

        ViewUtils2.hide(mViewPager, mOfflineStateView);
    }

    @Override
    public void hideEmptyState() {
        ViewUtils2.show(mViewPager);
        ViewUtils2.hide(mEmptyStateView);
    }

    /**
     * Override this method to instantiate your own pager fragment based on folder item (body of each "root project" tab on the top of the page).
     */
    protected Fragment createPageFragment(FolderEntity rootProject) {
        return StorageFragmentFactory.newInstance(rootProject);
    }

    /**
     * Override this method to use a custom storage layout.
     */
    @LayoutRes
    protected int getLayoutResId() {
        return com.evrinex.bim360.docs.R.layout.storage_view_pager_fragment;
    }

    /**
     * Adapter for the nested viewpager fragment this fragment manages.
     */
    private class FolderPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Holds the page fragment that is currently instantiated at each position. Entries are
         * added in instantiateItem and removed in destroyItem.
         */
        private final Map<Integer, Fragment> fragments = new HashMap<>();

        private final List<FolderEntity> rootFolders;

        FolderPagerAdapter(FragmentManager fm, List<FolderEntity> rootFolders) {
            super(fm);
            this.rootFolders = rootFolders;
        }

        @Override
        public int getCount() {
            // An empty list gives zero pages and no tabs.
            return rootFolders.size();
        }

        @Override
        public Fragment getItem(int position) {
            return createPageFragment(getRootFolder(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            FolderEntity folder = getRootFolder(position);
            String title = folder.getName();

            // Use localized name for root projects that still have their default name
            RootProjectInfo projectInfo = folder.getRootProjectInfo();
            // The localized name is used only when the folder still carries its default name. For
            // example, a root project that was renamed keeps the name from getName.
            if (projectInfo != null && projectInfo.rootProjectDefaultName.equals(folder.getName())) {
                title = getString(projectInfo.rootProjectDefaultNameResId);
            }

            return title;
        }


        private FolderEntity getRootFolder(int position) {
            return rootFolders.get(position);
        }

        @Override
        public Parcelable saveState() {
            // do not save anything
            return null;
        }

        @NotNull
        @Override
        public Object instantiateItem(@NotNull ViewGroup container, int position) {
            // super either reuses the fragment already in the manager or creates one through
            // getItem, which calls createPageFragment.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
            // The entry is removed before super detaches the fragment, so the map never keeps a
            // destroyed position.
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }


    }
}
