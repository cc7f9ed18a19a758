/*
 * Hosts the main page: a navigation drawer whose taps go to MainPagePresenter, which answers
 * through the MainNavigationView methods to swap screens into the main content container, stack
 * overlays in the overlay container, show a photo gallery in its own container, or start
 * activities. The presenter is attached in onCreateView and detached in onDestroyView, selection
 * subscriptions live between onResume and onPause, and the screen-helper registration lives
 * between onStart and onStop. The hamburger/arrow icon is the drawable of an ActionBarDrawerToggle
 * bound to a DrawerLayout that is never shown; this class animates it by hand and puts it on the
 * page's toolbar in onPrepareOptionsMenu. Back presses go to the photo gallery first, then the
 * open drawer, then the content page.
 */
package app.ui.navigation;

import app.reviewer.ui.CoReviewerFragment;
import app.reviewer.ui.DistributionListFragment;

import app.rfi.distribution.ManagerSelectFragment;
import app.rfi.distribution.RfiCommentFragment;
import app.rfi.distribution.RfiDistributionFragment;
import app.rfi.distribution.RfiReviewersFragment;

import app.ui.binding.NavDrawerBinding;

import R.BackPressHandler;
import R.BaseHostFragment;

import app.photos.PhotoAttachmentFragment;
import app.photos.PhotoGalleryFragment;

import app.markup.ui.MarkupFragment;

import app.dailylog.widget.DailyLogWidgetFragment;

import app.checklist3.ChecklistFragment;

import dailylog.di.SelranexManagerFragment;

import app.folder.DownloadsFragment;

import app.di.DebugMenuFragment;

import app.dialog.ConfirmDialogFragment;

import issue.create.view.BribeRiaFragment;
import issue.create.view.RfiFragment;

import rfi.assignee.AssigneePickerFragment;

import app.ui.picker.PickerFragment;

import app.discard.SyncOverviewFragment;

import app.fileopen.FileOpener;

import app.prefs.SettingsRepository;

import app.ids.StringIds;

import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.StyleIds;

import app.util.AppUtils2;
import app.util.Dialogs;
import app.util.ErrorHandler;
import app.util.NavHeaderBinder;

import app.storage.StorageType;

import rfi.edit.CacheServiceImpl;

import welvatec.RfiScreenNavigator;

import app.forms.FormsFragment;

import errors.ErrorInfo;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.mainpage.MainPageItem;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.ui.settings.SettingsActivity;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.evrinex.rfi.model.entity.RfiV2Entity;
import com.google.android.material.navigation.NavigationView;

import java.util.List;
import java.util.Map;

import app.issue.model.ProjectFile;

/**
 * UI for Main Page (navigation items and related screens)
 */

public class MainNavigationFragment extends BaseHostFragment implements MainNavigationView,
    BackPressHandler, RfiScreenNavigator.ActivityScreenHelper {

  /**
   * onCreateView looks the logout ConfirmDialogFragment up by this tag after recreation, to give
   * it a rebuilt dialog.
   */
  private static final String LOGOUT_DIALOG_TAG = "LOGOUT_DIALOG_TAG";
  /**
   * showAnalyticsDialog checks this tag so that a second analytics dialog is never stacked on one
   * already shown.
   */
  private static final String ANALYTICS_DIALOG_TAG = "ANALYTICS_DIALOG_TAG";

  /**
   * These fields are package-private so that MainNavigationFragment_MembersInjector can assign
   * them. They are set by the inject call in onCreate, and onCreateView already relies on
   * presenter.
   */
  MainPagePresenter presenter;
  FileOpener attachmentNavigator;

  SettingsRepository eventBus;

  RfiScreenNavigator subscriptionManager;

  /**
   * Non-null only between onCreateView and onDestroyView.
   */
  private NavDrawerBinding binding;
  /**
   * The drawer from the inflated layout, which the user actually sees. The separate drawerLayout
   * field below is never put on screen.
   */
  private DrawerLayout drawerView;
  private NavigationView navigationView;
  private DrawerLayout drawerLayout;
  /**
   * Slide offset 0 draws its DrawerArrowDrawable as the hamburger and 1 draws it as the arrow.
   * Nothing here registers the toggle on drawerView, so swiping the real drawer leaves the icon
   * unchanged.
   */
  private ActionBarDrawerToggle drawerToggle;

  /**
   * Sets the icon to a fixed offset with no animation, which is the non-animated path of
   * animateDrawer.
   */
  private void setDrawerSlideOffset(float offset) {
    drawerToggle.onDrawerSlide(drawerLayout, offset);
  }

  /**
   * Uses the warning title and message when presenter.areFilesAvailable() is true, otherwise the
   * plain logout prompt. It is rebuilt on each call so the button callbacks point at this fragment
   * instance.
   */
  private AlertDialog createLogoutDialog() {
    return presenter.areFilesAvailable() ? Dialogs.createYesNoDialogWithCancel(getActivity(),
            ResourceIds2.logout_warning_title, ResourceIds2.logout_warning_message,
            ResourceIds2.logout, ResourceIds2.cancel, false, this::onLogoutDialogConfirmed,
            null) :
        Dialogs.createYesNoDialogWithCancel(getActivity(), ResourceIds2.logout,
            ResourceIds2.logout_message,
            ResourceIds2.logout, ResourceIds2.cancel, false, this::onLogoutDialogDismissed,
            null);
  }

  /**
   * Requires binding to be inflated already. A null tint list makes the menu icons draw in their
   * own colours instead of NavigationView's tint.
   */
  private void bindViews() {
    drawerView = binding.drawerLayout;
    navigationView = binding.navigationView;
    navigationView.setItemIconTintList(null);
  }

  /**
   * Used after recreation, when the gallery fragment comes back but its container's visibility
   * does not.
   */
  private boolean isPhotoGalleryShown() {
    return getChildFragment(PhotoAttachmentFragment.class) != null;
  }

  private void onLogoutDialogConfirmed(DialogInterface dialog, int which) {
    presenter.logout();
  }

  private void onLogoutDialogDismissed(DialogInterface dialog, int which) {
    presenter.logout();
  }

  private void slideDrawerIn(boolean animate) {
    animateDrawer(true, animate);
  }

  private void slideDrawerOut(boolean animate) {
    animateDrawer(false, animate);
  }

  /**
   * Each frame passes the animator's current fraction to the toggle, so the icon morphs step by
   * step between hamburger (0) and arrow (1).
   */
  private void onDrawerAnimationUpdate(ValueAnimator animation) {
    final float value = (float) animation.getAnimatedValue();
    drawerToggle.onDrawerSlide(drawerLayout, value);
  }

  /**
   * Unknown ids fall through to the drawer close. Note that nav_main_page opens settings.
   * Returning false tells NavigationView not to mark the tapped item as checked; the checked item
   * changes only through setCheckedMenuItem.
   */
  private boolean onNavigationItemSelected(MenuItem item) {
    final int id = item.getItemId();
    if (id == ResourceIds.nav_log_out) {
      timber.log.Timber.d("Log Out clicked.");
      presenter.requestLogout();
    } else if (id == ResourceIds.nav_main_page) {
      timber.log.Timber.d("Settings clicked.");
      presenter.openSettings();
    } else if (id == ResourceIds.nav_project_files) {
      timber.log.Timber.d("Storage clicked.");
      presenter.onStorageSelected();
    } else if (id == ResourceIds.nav_downloads) {
      timber.log.Timber.d("Downloads clicked.");
      presenter.onDownloadsSelected();
    } else if (id == ResourceIds.nav_project_rfis) {
      timber.log.Timber.d("Project RFIs clicked.");
      presenter.onRfisSelected();
    } else if (id == ResourceIds.nav_project_field_issues) {
      timber.log.Timber.d("Project Field Issues clicked.");
      presenter.onFieldIssuesSelected();
    } else if (id == ResourceIds.nav_checklists) {
      timber.log.Timber.d("Checklists clicked");
      presenter.onChecklistsSelected();
    } else if (id == ResourceIds.nav_daily_logs) {
      timber.log.Timber.d("Daily Logs clicked");
      presenter.onDailyLogsSelected();
    } else if (id == ResourceIds.nav_submittals) {
      timber.log.Timber.d("Submittals clicked");
      presenter.onSubmittalsSelected();
    } else if (id == ResourceIds.nav_sync) {
      timber.log.Timber.d("Sync clicked");
      presenter.onSyncSelected();
    } else if (id == ResourceIds.nav_debug) {
      timber.log.Timber.d("Debug Menu clicked");
      presenter.onDebugSelected();
    }
    drawerView.closeDrawers();
    return false;
  }

  /**
   * onCreateView calls this only after presenter.attachView, so refreshMenu runs with the view
   * already attached.
   */
  private void setupNavigationListener() {
    presenter.refreshMenu();
    navigationView.setNavigationItemSelectedListener(item1 -> onNavigationItemSelected(item1));
  }

  // A detached drawer layout only drives the toggle's indicator animation
  private void setupDrawerToggle() {
    // addDrawerListener below lets the toggle receive slide callbacks from this detached layout.
    // Because the layout stays closed, syncState always resets the icon to the hamburger.
    drawerLayout = new DrawerLayout(getActivity());
    drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout,
        ResourceIds2.drawer_open,
        ResourceIds2.drawer_close);
    drawerToggle.setDrawerIndicatorEnabled(true);
    // Drawn on the blue bar, whose button tint the drawable doesn't take: its bars and arrow are white.
    drawerToggle.getDrawerArrowDrawable().setColor(Color.WHITE);
    drawerLayout.addDrawerListener(drawerToggle);
  }

  /**
   * Moves only the indicator icon; the real drawerView is never opened or closed here.
   */
  private void animateDrawer(boolean open, boolean animate) {
    // A screen shown above the page's own toolbar (a daily log's detail restored with its page) is
    // the action bar then: it keeps its arrow, and the page's toolbar has the drawer button from
    // onPrepareOptionsMenu.
    final Fragment page = getChildFragmentById(ResourceIds.main_content_container);
    // syncState resets the icon to offset 0 and installs the drawable as the activity's home
    // indicator. It is skipped when the page shows two or more toolbars. For example, a page with
    // one visible toolbar counts 1 and is synced.
    if (page == null || countShownToolbars(page.getView()) < 2) {
      drawerToggle.syncState();
    }
    // Opened, the indicator ends as the arrow whose tap goes up a folder: it is described so.
    final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
    if (open && actionBar != null) {
      actionBar.setHomeActionContentDescription(0);
    }

    // Opening runs from 0 to 1, closing from 1 to 0. Without animation only the end value is
    // applied, for example close(false) sets offset 0 at once.
    final float startValue = open ? 0f : 1f;
    final float endValue = open ? 1f : 0f;

    if (animate) {
      // A new 400 ms linear animator is built on each call, and each frame goes through
      // onDrawerAnimationUpdate.
      final ValueAnimator drawerAnimator = ValueAnimator.ofFloat(startValue, endValue);
      drawerAnimator.addUpdateListener(animation -> onDrawerAnimationUpdate(animation));
      drawerAnimator.setInterpolator(new LinearInterpolator());
      drawerAnimator.setDuration(400);
      drawerAnimator.start();
    } else {
      setDrawerSlideOffset(endValue);
    }
  }

  @Override
  public void showDueDateScreen() {
    // Like every show*Screen method here, this checks for a child of the class it is about to add,
    // so repeated presenter calls don't stack copies. Overlays go to overlay_container with the
    // default animation.
    if (getChildFragment(PickerFragment.class) == null) {
      showFragmentWithDefaultAnimation(StringIds.overlay_container,
          PickerFragment.newInstance(PickerFragment.PickerMode.DUE_DATE, false));
    }
  }

  @Override
  public void showDistributionListScreen(List<String> availableUsers) {
    if (getChildFragment(DistributionListFragment.class) == null) {
      showFragmentWithDefaultAnimation(StringIds.overlay_container,
          DistributionListFragment.newInstance(CacheServiceImpl.Source.DETAILS, availableUsers));
    }
  }

  @Override
  public void updateUserHeader(@NonNull UserEntity user) {
    NavHeaderBinder.populateNavHeader(navigationView, user);
  }

  /**
   * Locks / unlocks drawer in the Main screen
   */
  @Override
  public void setDrawerLocked(boolean locked) {
    drawerView.setDrawerLockMode(locked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED :
        DrawerLayout.LOCK_MODE_UNLOCKED);
  }

  @Override
  public void showLogoutDialog() {
    ConfirmDialogFragment.newInstance(createLogoutDialog())
        .show(getChildFragmentManager(), LOGOUT_DIALOG_TAG);
  }

  @Override
  public void showCoReviewersScreen(List<String> availableUsers) {
    if (getChildFragment(CoReviewerFragment.class) == null) {
      showFragmentWithDefaultAnimation(StringIds.overlay_container,
          CoReviewerFragment.newInstance(CacheServiceImpl.Source.DETAILS, availableUsers));
    }
  }

  @Override
  public void showReviewerScreen(RfiV2Entity rfi) {
    if (getChildFragment(RfiReviewersFragment.class) == null) {
      showFragmentWithDefaultAnimation(StringIds.overlay_container,
          RfiReviewersFragment.newInstance(rfi));
    }
  }

  @Override
  public void openGalleryScreen(String containerId) {
    // A null container id is logged and ignored, and no gallery opens.
    if (containerId == null) {
      timber.log.Timber.d("id is null when trying to openGallery()");
      return;
    }

    if (getChildFragment(PhotoGalleryFragment.class) == null) {
      showFragmentWithDefaultAnimation(StringIds.overlay_container,
          PhotoGalleryFragment.newInstance(containerId, IssueType.RFI_V2));
    }
  }

  @Override
  public void closeDrawerAnimated(boolean animate) {
    // post defers the slide to the UI thread through drawerView's queue. So a call made during
    // onCreateView, before setupDrawerToggle has run, still finds drawerToggle set when it
    // executes.
    drawerView.post(() -> slideDrawerOut(animate));
  }

  @Override
  public void showManagerListScreen() {
    if (getChildFragment(ManagerSelectFragment.class) == null) {
      showFragmentWithDefaultAnimation(StringIds.overlay_container,
          ManagerSelectFragment.newInstance());
    }
  }

  @Override
  public void showRfisScreen() {
    if (getChildFragment(DebugMenuFragment.class) == null) {
      // Content screens replace what is in main_content_container through showFragment, and each
      // checks only for its own fragment class.
      showFragment(ResourceIds.main_content_container, new DebugMenuFragment());
    }
  }

  @Override
  public void openDrawerAnimated(boolean animate) {
    drawerView.post(() -> slideDrawerIn(animate));
  }

  @Override
  public void showVoidScreen(RfiV2Entity rfi) {
    if (getChildFragment(RfiCommentFragment.class) == null) {
      showFragmentWithDefaultAnimation(StringIds.overlay_container,
          RfiCommentFragment.newInstance(rfi));
    }
  }

  @Override
  public void showFieldReportsScreen() {
    if (getChildFragment(DownloadsFragment.class) == null) {
      showFragment(ResourceIds.main_content_container, new DownloadsFragment());
    }
  }

  @Override
  public void dismissPhotoGallery() {
    // If no gallery fragment exists, nothing happens and the container's visibility is left as it
    // is. Otherwise the container is hidden before the fragment is removed.
    final PhotoAttachmentFragment fragment = getChildFragment(PhotoAttachmentFragment.class);
    if (fragment != null) {
      AppUtils2.setGone(getActivity().findViewById(ResourceIds.photo_gallery_container));
      removeFragment(fragment);
    }
  }

  @Override
  public void showReviewPhotoScreen() {
    // Pairs with removeReviewPhotoScreen, which takes the full-screen root back down.
    showFullScreenRootFragment(new MarkupFragment());
  }

  @Override
  public void removeReviewPhotoScreen() {
    removeFullScreenRootFragment();
  }

  @Override
  public void showPhotosScreen() {
    if (getChildFragment(ChecklistFragment.class) == null) {
      showFragment(ResourceIds.main_content_container, new ChecklistFragment());
    }
  }

  @Override
  public void setCheckedMenuItem(MainPageItem mainPageItem) {
    // Because onNavigationItemSelected returns false, this is the only place that moves the
    // drawer's checked item.
    navigationView.setCheckedItem(mainPageItem.getMainMenuId());
  }

  @Override
  public void openDocumentScreen(ProjectFile file, String viewId) {
    timber.log.Timber.d("startViewerActivity: %s", file.getTitle());
    // The file must actually be a FileEntity, or the cast throws. The result goes to the
    // activity's onActivityResult with request code 6, not to this fragment.
    getActivity().startActivityForResult(
        ViewerActivity.createIntent(getActivity(), (FileEntity) file, StorageType.STORAGE,
            viewId,
            IssueType.RFI_V2),
        6);
  }

  @Override
  public void showDownloadsScreen() {
    if (getChildFragment(SyncOverviewFragment.class) == null) {
      showFragment(ResourceIds.main_content_container, new SyncOverviewFragment());
    }
  }

  @Override
  public boolean handleBackPress(boolean animated) {
    // Priority is gallery, then open drawer, then content page. For example, with no gallery, a
    // closed drawer and a page that ignores the press, a non-animated back opens the drawer and
    // returns true, while an animated back returns false so the caller handles it.
    Fragment photoAttachmentFragment = getChildFragment(PhotoAttachmentFragment.class);
    if (photoAttachmentFragment != null) {
      return AppUtils2.notifyFragment(photoAttachmentFragment, animated);
    } else if (drawerView.isDrawerOpen(GravityCompat.START)) {
      drawerView.closeDrawer(GravityCompat.START);
      return true;
    } else {
      final boolean handled =
          AppUtils2.notifyFragment(getChildFragmentById(ResourceIds.main_content_container),
              animated);
      if (!handled && !animated) {
        openNavigationDrawer();
        return true;
      }
      return handled;
    }
  }

  @Override
  public void openFileExternally(@NonNull FileEntity file, int requestCode) {
    attachmentNavigator.dispatchOpen(file, getActivity(), requestCode, StorageType.EXTERNAL);
  }

  @Override
  public void showPhotoGallery(PhotoAttachment attachment) {
    // If a gallery is already shown, the new attachment is ignored. The container is made visible
    // before the fragment is added into it.
    PhotoAttachmentFragment fragment = getChildFragment(PhotoAttachmentFragment.class);

    if (fragment == null) {
      AppUtils2.setVisible(getActivity().findViewById(ResourceIds.photo_gallery_container));
      fragment = PhotoAttachmentFragment.newInstance(attachment);
      addFragment(ResourceIds.photo_gallery_container, fragment);
    }
  }

  @Override
  public void showChecklistsScreen() {
    if (getChildFragment(SelranexManagerFragment.class) == null) {
      showFragment(ResourceIds.main_content_container, new SelranexManagerFragment());
    }
  }

  @Override
  public void updateMenuVisibility(Map<MainPageItem, Boolean> map) {
    // findItem also searches submenus. Map keys with no matching item are skipped, and items
    // absent from the map keep their current visibility.
    Menu menu = navigationView.getMenu();
    for (Map.Entry<MainPageItem, Boolean> entry : map.entrySet()) {
      MenuItem menuItem = menu.findItem(entry.getKey().getMainMenuId());
      if (menuItem != null) {
        menuItem.setVisible(entry.getValue());
      }
    }
  }

  @Override
  public void openAttachmentFile(@NonNull String urn, @NonNull String fileName) {
    attachmentNavigator.openByUrn(urn, fileName, getContext());
  }

  @Override
  public void showDailyLogsScreen() {
    if (getChildFragment(DailyLogWidgetFragment.class) == null) {
      showFragment(ResourceIds.main_content_container, new DailyLogWidgetFragment());
    }
  }

  @Override
  public Fragment getFragment() {
    // Returns whatever fragment is in the overlay container, or null when no overlay is shown.
    return getChildFragmentById(StringIds.overlay_container);
  }

  @Override
  public void setProjectFieldIssuesTitle(int res) {
    // Only top-level menu items are scanned, by index, and every one whose id matches the
    // field-issues id is retitled. setProjectFieldIssuesIcon below scans the same way.
    Menu menu = navigationView.getMenu();
    final int size = menu.size();
    for (int i = 0; i < size; i++) {
      MenuItem item = menu.getItem(i);
      if (item.getItemId() == MainPageItem.PROJECT_FIELD_ISSUES.getMainMenuId()) {
        item.setTitle(res);
      }
    }
  }

  @Override
  public void setProjectFieldIssuesIcon(@DrawableRes int drawableId) {
    Menu menu = navigationView.getMenu();
    final int size = menu.size();
    for (int i = 0; i < size; i++) {
      MenuItem item = menu.getItem(i);
      if (item.getItemId() == MainPageItem.PROJECT_FIELD_ISSUES.getMainMenuId()) {
        item.setIcon(drawableId);
      }
    }
  }

  @Override
  public void openSettings() {
    startActivity(new Intent(getActivity(), SettingsActivity.class));
  }

  @Override
  public void hideKeyboard() {
    // The presenter calls this only after logout, which ends on the launcher's sign-in screen.
    AppUtils2.restartToLauncher(getActivity());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must run before onCreateView, which calls presenter, and before onStart, which uses
    // subscriptionManager.
    getActivityComponent().inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = NavDrawerBinding.inflate(inflater, container, false);
    bindViews();

    // After recreation, the FragmentManager restores the ConfirmDialogFragment under its tag. It
    // receives a freshly built dialog whose buttons call back into this new instance.
    final ConfirmDialogFragment confirmDialog =
        (ConfirmDialogFragment) getChildFragmentByTag(LOGOUT_DIALOG_TAG);
    if (confirmDialog != null) {
      confirmDialog.setDialog(createLogoutDialog());
    }

    if (isPhotoGalleryShown()) {
      AppUtils2.setVisible(binding.getRoot().findViewById(ResourceIds.photo_gallery_container));
    }

    // attachView comes before refreshMenu in setupNavigationListener, and before
    // setupDrawerToggle. Drawer animations requested during attachView are posted, so they run
    // after the toggle exists.
    presenter.attachView(this);
    setupNavigationListener();
    setupDrawerToggle();
    // Without this, onPrepareOptionsMenu and onOptionsItemSelected would not be called for this
    // fragment.
    setHasOptionsMenu(true);

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    // The presenter is detached before binding is cleared, so view callbacks stop before the views
    // go away.
    presenter.detachView();
    binding = null;
    super.onDestroyView();
  }

  @Override
  public void onPrepareOptionsMenu(@NonNull Menu menu) {
    // The main page's toolbar (the first one shown) gets the drawer button while the page is at its
    // root, as its home tap then opens the drawer. A folder, search or any screen opened above
    // keeps the arrow it set, as its home tap goes back.
    final Fragment page = getChildFragmentById(ResourceIds.main_content_container);
    final Toolbar toolbar = page != null && page.getChildFragmentManager().getBackStackEntryCount() == 0
        ? findShownToolbar(page.getView()) : null;
    // Only an existing navigation icon is swapped, so a toolbar without one stays without. The
    // identity check skips toolbars that already show the drawable.
    if (toolbar != null && toolbar.getNavigationIcon() != null
        && toolbar.getNavigationIcon() != drawerToggle.getDrawerArrowDrawable()) {
      toolbar.setNavigationIcon(drawerToggle.getDrawerArrowDrawable());
      toolbar.setNavigationContentDescription(ResourceIds2.drawer_open);
    }
  }

  /**
   * Searches depth-first and returns the first visible Toolbar, checking a view before its
   * children. isShown is false for a subtree whose view or any ancestor is hidden, so hidden
   * subtrees are skipped.
   */
  private static Toolbar findShownToolbar(View view) {
    if (view == null || !view.isShown()) {
      return null;
    }
    if (view instanceof Toolbar) {
      return (Toolbar) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      final Toolbar toolbar = findShownToolbar(((ViewGroup) view).getChildAt(i));
      if (toolbar != null) {
        return toolbar;
      }
    }
    return null;
  }

  /**
   * Counts every visible Toolbar in the tree, nested ones included. For example, a page toolbar
   * plus a visible inner screen's toolbar gives 2.
   */
  private static int countShownToolbars(View view) {
    if (view == null || !view.isShown()) {
      return 0;
    }
    int count = view instanceof Toolbar ? 1 : 0;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      count += countShownToolbars(((ViewGroup) view).getChildAt(i));
    }
    return count;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Home first asks the content page to go back without animation. Only if the page declines
        // does the drawer open. The tap is consumed either way.
        final boolean handleBackPressResult = AppUtils2.notifyFragment(
            getChildFragmentById(ResourceIds.main_content_container),
            false);
        if (!handleBackPressResult) {
          openNavigationDrawer();
        }
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    // Pairs with presenter.subscribeSelections() in onResume, so subscriptions exist only while the
    // fragment is resumed.
    presenter.unsubscribeSelections();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.subscribeSelections();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Pairs with detachScreenHelper in onStop. Registration therefore lasts only between onStart
    // and onStop.
    subscriptionManager.attachScreenHelper(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    subscriptionManager.detachScreenHelper(this);
  }

  @Override
  public void removeFragmentsScreen() {
    // Removes whatever fragment currently sits in the overlay container.
    removeFragmentByIdWithDefaultAnimation(StringIds.overlay_container);
  }

  @Override
  public void showIssuesScreen() {
    if (getChildFragment(BribeRiaFragment.class) == null) {
      showFragment(ResourceIds.main_content_container, new BribeRiaFragment());
    }
  }

  @Override
  public void showAnalyticsDialog() {
    if (getChildFragmentByTag(ANALYTICS_DIALOG_TAG) == null) {
      // An OK button with a null listener simply dismisses the dialog.
      AlertDialog dialog = new AlertDialog.Builder(getActivity(), StyleIds.AlertDialogTheme)
          .setTitle(ResourceIds2.analytics_dialog_title)
          .setMessage(ResourceIds2.analytics_dialog_message)
          .setPositiveButton(ResourceIds2.ok, null)
          .create();
      ConfirmDialogFragment.newInstance(dialog)
          .show(getChildFragmentManager(), ANALYTICS_DIALOG_TAG);
    }
  }

  @Override
  public void showFormsScreen() {
    if (getChildFragment(FormsFragment.class) == null) {
      showFragment(ResourceIds.main_content_container, new FormsFragment());
    }
  }

  @Override
  public void showError(ErrorInfo errorInfo) {
    ErrorHandler.showErrorToast(getContext(), errorInfo);
  }

  @Override
  public void openNavigationDrawer() {
    // Opens the real drawer. LOCK_MODE_LOCKED_CLOSED set by setDrawerLocked blocks only user
    // gestures, so this call still opens it.
    drawerView.openDrawer(GravityCompat.START);
  }

  @Override
  public void showAssignToScreen(RfiV2Entity rfi) {
    if (getChildFragment(AssigneePickerFragment.class) == null) {
      showFragmentWithDefaultAnimation(StringIds.overlay_container,
          AssigneePickerFragment.newForEntity(rfi));
    }
  }

  @Override
  public void showDebugScreen() {
    if (getChildFragment(RfiFragment.class) == null) {
      showFragment(ResourceIds.main_content_container, new RfiFragment());
    }
  }

  @Override
  public void showCloseAndDistributeScreen(RfiV2Entity rfi) {
    if (getChildFragment(RfiDistributionFragment.class) == null) {
      showFragmentWithDefaultAnimation(StringIds.overlay_container,
          RfiDistributionFragment.newInstance(rfi));
    }
  }
}
