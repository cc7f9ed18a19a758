/*
 * Hosts a tab pager of the selected project's root folders, with one FolderFragment page per
 * folder, and hands lifecycle and user events to FolderBrowsePresenter. The presenter answers
 * through the FolderBrowseView methods, which switch between the pager, a header view shown for
 * the empty state and a footer with a retry button shown on load errors. Because attachView in
 * onCreate starts loading at once, root folders can arrive before onCreateView, so the adapter is
 * kept in a field and set on the pager once the pager exists. Tab selection and resume report the
 * current position, so the presenter emits that folder to its selector.
 */
package app.folders.browse;

import com.evrinex.bim.docs.ui.base.BaseFragment;
import errors.ErrorInfo;
import app.folder2.FolderFragment;
import app.ui.binding.TabbedPagerScreenBinding;
import app.util.AppUtils2;
import app.util.ErrorHandler;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.FolderType;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Displays the root folders of the project selected by the user as pager tabs, allowing the
 * user to browse folders starting from the project root.
 */
public class FolderBrowseFragment extends BaseFragment implements FolderBrowseView {

    /**
     * Package-private so FolderBrowseFragmentInjector can assign it; it must be set before
     * attachView runs in onCreate.
     */
    FolderBrowsePresenter presenter;

    private TabLayout tabLayout;
    private ViewPager pager;
    private View loadingView;
    private View actionButton;
    private CoordinatorLayout coordinator;
    private Toolbar toolbar;
    /**
     * Rebuilt on every showRootFolders call and kept across view recreation, so a recreated pager
     * gets the last folder list.
     */
    private FolderPagerAdapter pagerAdapter;
    private TextView titleView;
    private TextView subtitleView;
    private View folderListView;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private TabbedPagerScreenBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first: without it presenter is still null on the next line.
        getActivityComponent().inject(this);
        // attachView calls loadRootFolders right away, so showRootFolders and setProjectName may
        // run before any view exists.
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = TabbedPagerScreenBinding.inflate(inflater, container, false);
        bindViews();
        // Initial state: pager visible, footer hidden.
        showLoading();
        // Tab titles come from FolderPagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(pager);
        // Reuse the adapter if the root folders arrived before the view was created.
        if (pagerAdapter != null) {
            pager.setAdapter(pagerAdapter);
        }
        // Setup the toolbar.
        setupActionBar((AppCompatActivity) getActivity(), toolbar);
        setupToolbar();
        // The presenter stores the project title here, and it may still be null; a later
        // setProjectName call fills it in.
        setProjectName(presenter.getProjectId());
        actionButton.setOnClickListener(view -> onActionButtonClicked(this, view));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // The Callback onPageSelected_ENTER and _EXIT calls stay paired through try/finally, even if the presenter
                // throws.
                com.dynatrace.android.callback.Callback.onPageSelected_ENTER(position);
                try {
                    // The presenter emits the root folder at this position, and does nothing while
                    // it has no root folders.
                    presenter.onFolderTabSelected(position);
                } finally {
                    com.dynatrace.android.callback.Callback.onPageSelected_EXIT();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // Returns the root view.
        return binding.getRoot();
    }

    /**
     * Must run before any show method touches the views; the footer root serves as the error view
     * and its button as the retry action.
     */
    private void bindViews() {
        coordinator = binding.contentCoordinator;
        pager = binding.viewPager;
        folderListView = binding.headerBinding.getRoot();
        titleView = binding.headerBinding.primaryText;
        toolbar = binding.toolbar;
        subtitleView = binding.titleText;
        tabLayout = binding.tabLayout;
        loadingView = binding.footerBinding.getRoot();
        actionButton = binding.footerBinding.button;
    }

    @Override
    public void onDestroy() {
        // detachView also drops the root folder subscriptions and resets the loaded flag.
        presenter.detachView();
        // Detach here rather than in onDestroyView, so the presenter keeps its view while the
        // fragment's view is recreated.
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // needsReload is set when a changed root folder list came back empty, so loading restarts
        // on return to the screen.
        if (presenter.shouldReload()) {
            presenter.loadRootFolders();
        }
        super.onResume();
        int currentItem = pager.getCurrentItem();
        // Re-emits the visible tab's folder so the folder selector matches what is shown after
        // resuming.
        presenter.onPageResumed(currentItem);
    }

    // Wraps the click handling in the tracing callbacks.
    private static void onActionButtonClicked(FolderBrowseFragment fragment, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            // Delegates through the instance so the tracing pair wraps the real handler.
            fragment.handleActionClick(view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    /**
     * refresh shows loading and restarts loading only while the view is attached.
     */
    private void handleActionClick(View view) {
        // click the only available action, retry.
        presenter.refresh();
    }

    /**
     * Protected so a subclass can supply a different page fragment for each folder.
     */
    protected Fragment createFolderFragment(FolderEntity folder) {
        return FolderFragment.newInstance(folder);
    }

    @Override
    public void showError(ErrorInfo erroInfo) {
        ErrorHandler.showErrorToast(getContext(), erroInfo);
    }

    @Override
    public void showLoading() {
        AppUtils2.setVisible(pager);
        AppUtils2.setGone(loadingView);
    }

    /**
     * The presenter calls this on an unknown host error only when it holds no root folders.
     */
    @Override
    public void showLoadError() {
        AppUtils2.setVisible(loadingView);
        AppUtils2.setGone(pager, folderListView);
    }

    @Override
    public void showRootFolders(List<FolderEntity> rootFolders) {
        timber.log.Timber.d("Showing root folder: %s", rootFolders);

        // Pages are children of this fragment, and each call replaces the previous adapter.
        pagerAdapter = new FolderPagerAdapter(getChildFragmentManager(), rootFolders);
        // Before the first onCreateView pager is null; onCreateView sets the kept adapter then.
        if (pager != null) {
            pager.setAdapter(pagerAdapter);
        }
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void showFolderList() {
        AppUtils2.setVisible(pager);
        AppUtils2.setGone(folderListView);
    }

    @Override
    public void setProjectName(String name) {
        // Guards calls that arrive before onCreateView has bound subtitleView.
        if (subtitleView != null) {
            subtitleView.setText(name);
        }
    }

    @Override
    public void showEmptyState() {
        AppUtils2.setVisible(folderListView);
        AppUtils2.setGone(pager, loadingView);
    }

    /**
     * Adapter for the page view, sets each page with a new {@link FolderFragment}.
     */
    private class FolderPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Kept by reference; the presenter passes it already filtered and sorted.
         */
        private final List<FolderEntity> folders;
        /**
         * Instantiated page fragments by position.
         */
        private final Map<Integer, Fragment> fragmentCache = new HashMap<>();

        FolderPagerAdapter(FragmentManager fm, List<FolderEntity> folders) {
            super(fm);
            this.folders = folders;
        }

        private FolderEntity getFolder(int position) {
            return folders.get(position);
        }

        @Override
        public int getCount() {
            return folders.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Called by the base adapter only when a page has no existing fragment, and creates a
            // new one each time.
            return createFolderFragment(getFolder(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            FolderEntity folder = getFolder(position);
            String title = folder.title();
            FolderType folderType = folder.folderType();
            // If the folder's type is null, or its title differs from that type's
            // rootProjectDefaultName, the raw title is shown; if the title equals that name, the
            // type's localized string resource is shown instead.
            if (folderType != null && folderType.rootProjectDefaultName.equals(folder.title())) {
                return getString(folderType.rootProjectDefaultNameResId);
            } else {
                return title;
            }
        }

        @NotNull
        @Override
        public Object instantiateItem(@NotNull ViewGroup container, int position) {
            // The base class either reuses the page's existing fragment or calls getItem; the
            // cache then records the result under this position, overwriting any earlier entry.
            Fragment folderFragment = (Fragment) super.instantiateItem(container, position);
            fragmentCache.put(position, folderFragment);
            return folderFragment;
        }

        @Override
        public Parcelable saveState() {
            // Page state is not saved.
            return null;
        }
    }
}
