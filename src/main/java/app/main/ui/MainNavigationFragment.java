/*
 * Hosts the main screen, made of a toolbar, a side drawer, a content area and a search view in the
 * options menu, and passes user actions to MainNavigationPresenter, which answers through the
 * MainNavigationView methods. The presenter is requested in onCreate, attached in onCreateView
 * once the views are bound, and detached in onDestroyView before the binding is dropped. Text
 * typed into the search view goes to the presenter's filterProjects, and stored queries come back
 * through setSearchQuery. Menu, toolbar and navigation clicks pass through static wrappers that
 * open and close a trace section around the real handler.
 */
package app.main.ui;

import app.ui.binding.DrawerBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.project.list.ProjectListFragment;
import app.issue.di.ProjectSyncFragment;

import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.ui.settings.SettingsActivity;
import com.google.android.material.navigation.NavigationView;

import app.util.AppUtils2;
import app.util.NavHeaderBinder;
import app.util.ViewHelpers;

import app.res.DrawableResources;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.StringIds;

import R.BackPressHandler;
import R.BaseHostFragment;

import tracing.TraceSection;
import logging.Logger;
import errors.ErrorInfo;

/**
 * Fragment that wraps the app drawers and toolbar, and holds the content fragment
 */

public class MainNavigationFragment extends BaseHostFragment implements MainNavigationView, BackPressHandler {

    /**
     * Package-private so MainNavigationFragmentMembersInjector.injectPresenter can assign it;
     * onCreate requests injection, and every later callback relies on it already being set.
     */
    MainNavigationPresenter presenter;

    /**
     * Holds the inflated layout only between onCreateView and onDestroyView; bindViews copies the
     * view fields below out of it.
     */
    private DrawerBinding binding;

    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private View contentView;
    private MenuItem searchMenuItem;
    private SearchView searchView;

    @Override
    protected int getMenuResId() {
        return StringIds.p;
    }

    @Override
    public boolean handleBackPress(boolean consumed) {
        // Back presses go straight to the presenter, which returns true only when it cancels a
        // running project sync.
        return presenter.handleBackPress(consumed);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(ResourceIds2.sl);
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void openSettings() {
        startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    @Override
    public void navigateToLogin() {
        AppUtils2.restartToLauncher(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView, because onCreateView immediately uses
        // the presenter.
        getActivityComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // All search wiring, including observeSearchQueries, is skipped when the inflated menu has
        // no such item.
        searchMenuItem = menu.findItem(ResourceIds.resId2131296325);
        if (searchMenuItem != null) {
            searchMenuItem.setOnMenuItemClickListener(item -> trackMenuItemClick(this, item));
            searchView = (SearchView) searchMenuItem.getActionView();
            // Integer.MAX_VALUE lets the expanded search field use the full toolbar width instead
            // of the default maximum.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setQueryHint(getString(ResourceIds2.Jm));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to the SearchView's default handling;
                    // filtering has already happened on each text change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Every keystroke is stored by the presenter, lower-cased; returning true
                    // marks the change as handled.
                    presenter.filterProjects(newText);
                    return true;
                }
            });
            // Subscribed only after searchView exists, because stored queries are written back
            // into it through setSearchQuery.
            presenter.observeSearchQueries();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Views are bound before attachView because the presenter at once calls setDrawerEnabled
        // and showDefaultFragment, which use toolbar and drawerLayout.
        binding = DrawerBinding.inflate(inflater, container, false);
        bindViews();
        ViewHelpers.clearToolbarTitle(toolbar);
        setSupportActionBarFromToolbar();
        // Without this the fragment's onCreateOptionsMenu is not called, so the search item is
        // never set up.
        setHasOptionsMenu(true);
        // A tap anywhere on the toolbar expands the search item and reports the search to the
        // presenter.
        toolbar.setOnClickListener(view -> trackSearchClick(this, view));

        presenter.attachView(this);
        setupNavigationListener();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detaching first lets the presenter dispose its subscriptions while the views still
        // exist; the binding is then released.
        presenter.detachView();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void setSearchQuery(String searchQuery) {
        // The search item is expanded before the text is set; false sets the query without
        // submitting it.
        searchMenuItem.expandActionView();
        searchView.setQuery(searchQuery, false);
    }

    @Override
    public void showCurrentUser(UserEntity currentUser) {
        NavHeaderBinder.populateNavHeader(navigationView, currentUser);
    }

    @Override
    public void setDrawerEnabled(boolean enabled) {
        // Enabled: the drawer can be swiped open and the navigation icon opens it. Disabled: the
        // drawer is locked closed and the icon has no click handler.
        drawerLayout.setDrawerLockMode(
                enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        toolbar.setNavigationIcon(enabled ? DrawableResources.U : DrawableResources.k);
        if (enabled) {
            toolbar.setNavigationOnClickListener(view -> trackNavigationClick(this, view));
        } else {
            toolbar.setNavigationOnClickListener(null);
        }
    }

    @Override
    public void showError(@Nullable ErrorInfo error) {
        Logger.error(error, "Error in project selection");
    }

    @Override
    public void setProjectSelectionVisible(boolean visible) {
        if (visible) {
            // Checking the container first keeps repeated visible=true calls from adding a second
            // ProjectSyncFragment.
            if (getChildFragmentById(ResourceIds.resId2131297388) == null) {
                showFragment(ResourceIds.resId2131297388, new ProjectSyncFragment());
            }
        } else {
            removeFragmentById(ResourceIds.resId2131297388);
        }
        // The content container shows and hides together with the project selection.
        AppUtils2.setVisibleOrGone(visible, contentView);
    }

    @Override
    public void showDefaultFragment() {
        // Looking up by class keeps an existing ProjectListFragment, for example one restored by
        // the fragment manager, from being replaced on each attach.
        if (getChildFragment(ProjectListFragment.class) == null) {
            showFragment(ResourceIds.resId2131296809, new ProjectListFragment());
        }
    }

    private void bindViews() {
        toolbar = binding.header.toolbar;
        drawerLayout = binding.drawer;
        navigationView = binding.navigationView;
        contentView = binding.content;
    }

    private boolean onSearchMenuItemSelected(MenuItem menuItem) {
        presenter.openSearch();
        return true;
    }

    private void openSearch(View view) {
        searchMenuItem.expandActionView();
        presenter.openSearch();
    }

    private boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == ResourceIds.resId2131297264) {
            Logger.debug("Log Out clicked.");
            presenter.logout();
        } else if (itemId == ResourceIds.resId2131297263) {
            Logger.debug("Settings clicked.");
            presenter.openSettings();
        }
        // Returning false means the tapped item is not displayed as selected in the drawer.
        return false;
    }

    private void openDrawer(View view) {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Each wrapper pairs the enter call with its exit in a finally block, so the trace section
     * closes even if the handler throws.
     */
    private static boolean trackMenuItemClick(MainNavigationFragment fragment, MenuItem menuItem) {
        TraceSection.enterMenuItemClick(menuItem);
        try {
            return fragment.onSearchMenuItemSelected(menuItem);
        } finally {
            TraceSection.exitMenuItemClick();
        }
    }

    private static void trackSearchClick(MainNavigationFragment fragment, View view) {
        TraceSection.enterClick(view);
        try {
            fragment.openSearch(view);
        } finally {
            TraceSection.exitClick();
        }
    }

    private static void trackNavigationClick(MainNavigationFragment fragment, View view) {
        TraceSection.enterClick(view);
        try {
            fragment.openDrawer(view);
        } finally {
            TraceSection.exitClick();
        }
    }

    private void setupNavigationListener() {
        navigationView.setNavigationItemSelectedListener(MainNavigationFragment.this::onNavigationItemSelected);
    }
}
