/*
 * Runs the project-selection screen as a passive view for ProjectSelectionPresenter. User events
 * go to the presenter: the search item, toolbar clicks, drawer items, back, query edits and search
 * collapse. The presenter calls back through showProjectList, setSearchQuery, setRootMode,
 * showProjectSync and the other view methods to change the UI. The presenter is injected in
 * onCreate, attached in onCreateView once the views are bound, and detached in onDestroyView. The
 * search fields exist only after onCreateOptionsMenu, which reports that point with
 * onSearchMenuReady.
 */
package com.evrinex.bim.docs.ui.projects.selection;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.user.UserEntity;
import R.BackPressHandler;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import app.project.list.ProjectListFragment;
import app.issue.di.ProjectSyncFragment;
import com.evrinex.bim.docs.ui.settings.SettingsActivity;
import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;

import logging.Logger;
import app.assignee2.ViewUtils;
import v5.ViewUtils2;
import app.util.AppUtils2;
import app.util.NavHeaderBinder;
import errors.ErrorInfo;

/**
 * Shows the project list with a search action in the toolbar and a navigation drawer.
 */
public class ProjectSelectionFragment extends BaseFragment implements ProjectSelectionView, BackPressHandler {

  /**
   * Injected in onCreate, before onCreateView uses it in attachView.
   */
  @Inject ProjectSelectionPresenter presenter;

  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.drawer_layout) DrawerLayout mDrawerLayout;
  @BindView(R.id.nav_view) NavigationView mNavigationView;
  @BindView(R.id.project_sync_fragment_container) View mProjectSyncFragmentContainer;

  /**
   * Null until onCreateOptionsMenu finds the search item. setSearchQuery and onToolbarClicked use
   * it without a check, so they rely on the menu having been created.
   */
  private MenuItem searchMenuItem;
  private SearchView searchView;

  /**
   * Returning true marks the click as handled by this listener.
   */
  private boolean onSearchMenuItemClicked(final MenuItem item) {
    presenter.onSearchOpened();
    return true;
  }

  /**
   * Expands the search field when the toolbar is clicked.
   *
   * @param view the view which was clicked.
   */
  private void onToolbarClicked(final View view) {
    // The expand listener only returns true and does not notify anyone, so the presenter is told
    // on the next line.
    searchMenuItem.expandActionView();
    presenter.onSearchOpened();
  }

  private boolean onNavigationItemSelected(final MenuItem menuItem) {
    // Only sign-out and settings are acted on; any other id falls through to the false return.
    switch (menuItem.getItemId()) {
      case R.id.nav_sign_out:
        Logger.d("Log Out clicked.");
        presenter.onSignOutClicked();
        AppUtils2.restartToLauncher(getActivity());
        break;
      case R.id.nav_settings:
        Logger.d("Settings clicked.");
        presenter.onSettingsClicked();
        break;
    }

    //we do not want the navigation items to be highlighted
    return false;
  }

  private void onNavigationIconClicked(final View view) {
    mDrawerLayout.openDrawer(GravityCompat.START);
  }

  private void setupNavigationDrawer() {
    mNavigationView.setNavigationItemSelectedListener(this::onNavigationItemSelected);
  }

  @Override
  public void showProjectList() {
    // Skips the add when a ProjectListFragment is already found, so repeated calls don't stack
    // copies.
    if (findFragmentByClass(ProjectListFragment.class) == null) {
      showFragment(R.id.fragment_container, new ProjectListFragment());
    }
  }

  @Override
  public void setSearchQuery(final String query) {
    // Expanded before the text is set, because expanding the SearchView empties its field.
    searchMenuItem.expandActionView();
    // Passing false sets the text without submitting it. The text change still reaches
    // onQueryTextChange and so the presenter.
    searchView.setQuery(query, false);
  }

  @Override
  public void showCurrentUser(final UserEntity currentUser) {
    NavHeaderBinder.populateNavHeader(mNavigationView, currentUser);
  }

  @Override
  public void setRootMode(final boolean isRoot) {
    // At root, the drawer is usable and the menu icon opens it. Otherwise the drawer is locked
    // closed and the arrow sends handleBackPress(true) to the presenter.
    mDrawerLayout.setDrawerLockMode(isRoot ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    mToolbar.setNavigationIcon(isRoot ? R.drawable.ic_menu_black_24dp : R.drawable.ic_arrow_back_black_24dp);
    mToolbar.setNavigationContentDescription(isRoot ? R.string.drawer_open : androidx.appcompat.R.string.abc_action_bar_up_description);
    mToolbar.setNavigationOnClickListener(isRoot ? this::onNavigationIconClicked : v -> handleBackPress(true));
    if (isRoot) {
      // Back from search closes the field too; before the menu exists there is none to close.
      if (searchMenuItem != null) {
        searchMenuItem.collapseActionView();
      }
    }
  }

  @Override
  protected String getTitle() {
    return getString(R.string.project);
  }

  @Override
  protected Toolbar getScreenToolbar() {
    return mToolbar;
  }

  @Override
  public boolean handleBackPress(final boolean shouldNavigateUp) {
    // The presenter decides whether back is consumed; the returned flag reports that.
    return presenter.onBackPressed(shouldNavigateUp);
  }

  @Override
  public void hideKeyboard() {
    ViewUtils2.hideKeyboard(getActivity());
  }

  @Override
  public void openSettings() {
    final Intent intent = new Intent(getActivity(), SettingsActivity.class);
    startActivity(intent);
  }

  @Override
  public void showError(final ErrorInfo errorInfo) {
    // Errors are only logged here; nothing is shown to the user.
    Logger.logError(errorInfo, "Error in project selection");
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs before the view is created, so presenter is set by the time onCreateView
    // attaches.
    getActivityComponent().inject(this);
  }

  @Override
  protected int getMenuResId() {
    return R.menu.projects_search_menu;
  }

  @Override
  public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    searchMenuItem = menu.findItem(R.id.action_search);
    // Without a search item, none of the search wiring runs and onSearchMenuReady is never sent.
    if (searchMenuItem != null) {
      searchMenuItem.setOnMenuItemClickListener(this::onSearchMenuItemClicked);
      searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
        @Override
        public boolean onMenuItemActionExpand(final MenuItem item) {
          // Returning true lets the expansion go ahead.
          return true;
        }

        @Override
        public boolean onMenuItemActionCollapse(final MenuItem item) {
          // The search field's own arrow closes search the way back does.
          presenter.onSearchClosed();
          // Returning true lets the collapse go ahead after the presenter is told.
          return true;
        }
      });
      searchView = (SearchView) searchMenuItem.getActionView();
      // Integer.MAX_VALUE lifts SearchView's width cap so the field can fill the toolbar.
      searchView.setMaxWidth(Integer.MAX_VALUE);
      searchView.setQueryHint(getString(R.string.search_projects));
      // The field sits on the blue toolbar: its text, hint, magnifier, clear button and underline are drawn light.
      final SearchView.SearchAutoComplete field = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
      field.setTextColor(Color.WHITE);
      // ARGB white with alpha 0xB3, which is 179 of 255 or about 70% opacity.
      field.setHintTextColor(0xB3FFFFFF);
      // mutate gives each tinted drawable its own state, so the white tint does not spread to
      // other users of the same drawable.
      if (field.getHint() instanceof Spanned) for (ImageSpan span : ((Spanned) field.getHint()).getSpans(0, field.getHint().length(), ImageSpan.class)) span.getDrawable().mutate().setTint(Color.WHITE);
      ((ImageView) searchView.findViewById(androidx.appcompat.R.id.search_close_btn)).setColorFilter(Color.WHITE);
      searchView.findViewById(androidx.appcompat.R.id.search_plate).getBackground().mutate().setTint(Color.WHITE);
      searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(final String query) {
          // Returning false leaves submit to SearchView's default handling; queries reach the
          // presenter only through onQueryTextChange.
          return false;
        }

        @Override
        public boolean onQueryTextChange(final String query) {
          // Called for every edit, including the text set by setSearchQuery.
          presenter.onSearchQueryChanged(query);
          return true;
        }
      });

      presenter.onSearchMenuReady();
    }
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.project_selection_fragment, container, false);
    // Binding must come first, because the next lines use mToolbar and the other bound fields.
    ButterKnife.bind(this, view);
    ViewUtils.styleToolbar(mToolbar);
    setupActionBar();
    // setupActionBar hides the action bar's title; the screen's own title goes on the toolbar.
    mToolbar.setTitle(getTitle());

    setHasOptionsMenu(true);
    mToolbar.setOnClickListener(this::onToolbarClicked);
    // Attached only after binding and toolbar setup, so presenter callbacks find the views in
    // place.
    presenter.attachView(this);

    setupNavigationDrawer();

    return view;
  }

  @Override
  public void onDestroyView() {
    // Detached before super tears the view down, so no presenter call lands on views that are
    // going away.
    presenter.detachView();
    super.onDestroyView();
  }

  @Override
  public void showProjectSync(final boolean show) {
    if (show) {
      // At most one ProjectSyncFragment is added to the container.
      if (findFragment(R.id.project_sync_fragment_container) == null) {
        showFragment(R.id.project_sync_fragment_container, new ProjectSyncFragment());
      }
    } else {
      removeFragmentById(R.id.project_sync_fragment_container);
    }
    // The container's visibility follows show in both branches, including when the fragment was
    // already there.
    ViewUtils2.updateVisibility(show, mProjectSyncFragmentContainer);
  }

}
