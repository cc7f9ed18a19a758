/*
 * Drives the main screen as the view half of a presenter: the presenter calls the show, open and
 * set methods here, which swap fragments into a root or item container, start activities, show
 * dialogs and adjust the drawer's menu. Taps in the navigation drawer go through
 * handleNavigationItem, which only forwards to presenter open calls, so navigation runs tap, then
 * presenter, then a show method. Most show methods skip the swap when a fragment of that type is
 * already found, keeping one instance per screen. The presenter is attached in onCreateView and
 * detached in onDestroyView, while the event bus is registered only between onStart and onStop.
 * Full-screen photo paging uses its own container, which is made visible and hidden together with
 * its fragment.
 */
package com.evrinex.bim.docs.ui.mainpage;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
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
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.CurrentUser;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerFragment;
import app.di.DebugMenuFragment;
import com.evrinex.bim.docs.ui.cymetro.view.review.CymeTroReviewFragment;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryFragment;
import com.evrinex.bim.docs.ui.photos.PhotoPagerFragment;
import com.evrinex.bim.docs.ui.settings.SettingsActivity;
import com.evrinex.bim.docs.ui.storage.StorageType;
import app.discard.SyncOverviewFragment;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.evrinex.bim360.docs.R;
import com.evrinex.rfi.model.entity.RfiV2Entity;
import com.google.android.material.navigation.NavigationView;

import dialogs.DialogFragmentHelper;
import browse.StorageItem;
import app.fileopen.FileOpener;
import dailylogs.DailyLogsFragment;
import lists.ListScreen;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import logging.Logger;
import viewutils.DialogUtils;
import utils.MessageUtils;
import viewutils.UserHeaderBinder;
import app.assignee2.ViewUtils;
import app.issue.details.IssueDetailsFragment;
import details.RfiDetailsFragment;
import navigation.NavItem;
import errors.ErrorInfo;
import rfiviews.ChecklistsFragment;
import rfiviews.RfiCommentsFragment;
import rfiviews.RfiFormFragment;
import rfiviews.RfiInfoFragment;
import app.folder.DownloadsFragment;
import sections.StorageFragment;
import sections.TaskChecklistsFragment;
import submittals.SubmittalsFragment;
import projectissues.ProjectIssuesFragment;
import projectrfis.ProjectRfisFragment;
import rfiworkflow.RfiWorkflowFragment;
import events.EventBus;
import helpers.AdapterHelper;

import java.util.List;
import java.util.Map;

public class MainPageFragment extends BaseFragment implements MainPageView, BaseView, EventBus.EventBusListener {

    /**
     * Never assigned in this class; onCreate runs getAppComponent().inject(this) before
     * onCreateView first uses it.
     */
    MainPagePresenter presenter;

    FileOpener fileOpener;

    AdapterHelper dialogHelper;

    /**
     * Registered in onStart and unregistered in onStop, so events reach this fragment only while
     * it is started.
     */
    EventBus eventBus;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.nav_view)
    NavigationView mNavigationView;

    /**
     * Toggle whose indicator is animated through the detached drawer below.
     */
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Drawer created off-layout, used only to drive the toggle's slide animation.
     */
    private DrawerLayout drawer;

    /**
     * progress runs from 0 (closed pose) to 1 (open pose); the toggle redraws its indicator for
     * that fraction although no visible drawer moves.
     */
    private void slideDrawer(float progress) {
        drawerToggle.onDrawerSlide(drawer, progress);
    }

    /**
     * Both variants end in presenter.signOut; the choice only changes the wording, warning about
     * unsaved data when the presenter reports any.
     */
    private AlertDialog createLogoutDialog() {
        if (presenter.hasUnsavedData()) {
            return DialogUtils.createConfirmDialog(getActivity(),
                    R.string.data_not_saved_dialog_title,
                    R.string.data_not_saved_dialog_message,
                    R.string.sign_out, R.string.cancel,
                    false,
                    (d, w) -> onDataNotSavedConfirmed(d, w),
                    null);
        } else {
            return DialogUtils.createConfirmDialog(getActivity(),
                    R.string.sign_out,
                    R.string.log_out_confirm_message,
                    R.string.sign_out, R.string.cancel,
                    false,
                    (d, w) -> onSignOutConfirmed(d, w),
                    null);
        }
    }

    /**
     * True after a configuration change too, since the pager fragment survives and is found again
     * by type.
     */
    private boolean hasPhotoPager() {
        PhotoPagerFragment photoPagerFragment = findFragmentByType(PhotoPagerFragment.class);
        return photoPagerFragment != null;
    }

    private void onDataNotSavedConfirmed(DialogInterface d, int w) {
        presenter.signOut();
    }

    private void onSignOutConfirmed(DialogInterface d, int w) {
        presenter.signOut();
    }

    private void showDrawer(boolean allowAnimations) {
        animateDrawer(true, allowAnimations);
    }

    private void hideDrawer(boolean allowAnimations) {
        animateDrawer(false, allowAnimations);
    }

    /**
     * The animator is built with ValueAnimator.ofFloat, so the animated value is always a Float
     * and the cast holds.
     */
    private void onDrawerAnimationUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        slideDrawer(progress);
    }

    /**
     * Each branch only logs and forwards to the presenter; the screen change itself comes back
     * later through a show method.
     */
    private boolean handleNavigationItem(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.nav_project_rfis:
                Logger.d("Project RFIs clicked.");
                presenter.openProjectRfis();
                break;
            case R.id.nav_storage_navigation:
                Logger.d("Storage clicked.");
                presenter.openStorage();
                break;
            case R.id.nav_project_field_issues:
                Logger.d("Project Field Issues clicked.");
                presenter.openProjectIssues();
                break;
            case R.id.nav_sync:
                Logger.d("Sync clicked");
                presenter.openSync();
                break;
            case R.id.nav_downloads:
                Logger.d("Downloads clicked.");
                presenter.openDownloads();
                break;
            case R.id.nav_daily_logs:
                Logger.d("Daily Logs clicked");
                presenter.openDailyLogs();
                break;
            case R.id.nav_submittals:
                Logger.d("Submittals clicked");
                presenter.openSubmittals();
                break;
            case R.id.nav_checklists:
                Logger.d("Checklists clicked");
                presenter.openChecklists();
                break;
            case R.id.nav_settings:
                Logger.d("Settings clicked.");
                presenter.openSettings();
                break;
            case R.id.nav_debug:
                Logger.d("Debug Menu clicked");
                presenter.openDebugMenu();
                break;
            case R.id.nav_sign_out:
                Logger.d("Log Out clicked.");
                presenter.openSignOut();
                break;
            default:
                break;
        }
        // Closing the drawer here covers every item, including ids that match no case.
        mDrawerLayout.closeDrawers();
        // Returning false tells NavigationView not to mark the tapped item as selected; the
        // checked item is set separately through setCheckedNavItem.
        return false;
    }

    private void setupNavigation() {
        // Runs after attachView in onCreateView, so the presenter can already call back
        // setNavItemsVisibility and the title and icon setters.
        presenter.loadNavItems();
        mNavigationView.setNavigationItemSelectedListener(m -> handleNavigationItem(m));
    }

    /**
     * Must run before any animateDrawer call, because slideDrawer dereferences drawerToggle and
     * drawer.
     */
    private void setupDrawer() {
        // This drawer is never added to the inflated layout; it exists only so the toggle has a
        // DrawerLayout to report slides against.
        drawer = new DrawerLayout(getActivity());
        drawerToggle = new ActionBarDrawerToggle(getActivity(),
                drawer, R.string.open_adjective, R.string.close_adjective);
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawer.addDrawerListener(drawerToggle);
    }

    /**
     * Showing goes from 0 to 1 and hiding from 1 to 0; for example, hideDrawer(false) skips the
     * animator and calls slideDrawer(0) at once.
     */
    private void animateDrawer(boolean show, boolean allowAnimations) {
        // Resyncs the toggle with the detached drawer before new slide values are applied.
        drawerToggle.syncState();
        float start = show ? 0f : 1f;
        float end = show ? 1f : 0f;

        if (allowAnimations) {
            ValueAnimator animator = ValueAnimator.ofFloat(start, end);
            animator.addUpdateListener(a -> onDrawerAnimationUpdate(a));
            animator.setInterpolator(new LinearInterpolator());
            // A 400 ms linear run sends evenly spaced progress values to onDrawerAnimationUpdate.
            animator.setDuration(400);
            animator.start();
        } else {
            slideDrawer(end);
        }
    }

    /**
     * Replaces the item container only when no RfiInfoFragment is found; the other show methods
     * for item screens follow the same one-instance check.
     */
    @Override
    public void showRfiInfo(RfiV2Entity rfi) {
        if (findFragmentByType(RfiInfoFragment.class) == null) {
            replaceFragment(R.id.item_fragment_container, RfiInfoFragment.newInstance(rfi));
        }
    }

    @Override
    public void showLogoutDialog() {
        // The tag is looked up again in onCreateView to give a restored dialog wrapper a freshly
        // built dialog.
        DialogFragmentHelper
                .wrap(createLogoutDialog())
                .show(getChildFragmentManager(), "LOGOUT_DIALOG_TAG");
    }

    @Override
    public void showDatePicker() {
        if (findFragmentByType(DatePickerFragment.class) == null) {
            replaceFragment(R.id.item_fragment_container,
                    DatePickerFragment.newInstance(DatePickerFragment.DatePickerMode.DUE_DATE, false));
        }
    }

    @Override
    public void setUser(@NonNull CurrentUser user) {
        // Refreshes the drawer header from the signed-in user.
        UserHeaderBinder.bind(mNavigationView, user);
    }

    @Override
    public void showIssueDetails(List<String> issueIdsList) {
        if (findFragmentByType(IssueDetailsFragment.class) == null) {
            replaceFragment(R.id.item_fragment_container,
                    IssueDetailsFragment.newInstance(ListScreen.Mode.DETAILS, issueIdsList));
        }
    }

    @Override
    public void showRfiDetails(List<String> param) {
        if (findFragmentByType(RfiDetailsFragment.class) == null) {
            replaceFragment(R.id.item_fragment_container,
                    RfiDetailsFragment.newInstance(ListScreen.Mode.DETAILS, param));
        }
    }

    @Override
    public void hideDrawerDeferred(boolean allowAnimations) {
        // Posting defers the call until the queued runnable runs on the UI thread, after
        // onCreateView has returned and setupDrawer has created the toggle.
        mDrawerLayout.post(() -> hideDrawer(allowAnimations));
    }

    @Override
    public void showRfiForm(RfiV2Entity rfi) {
        if (findFragmentByType(RfiFormFragment.class) == null) {
            replaceFragment(R.id.item_fragment_container, RfiFormFragment.newInstance(rfi));
        }
    }

    @Override
    public void setDrawerLockEnabled(boolean enabled) {
        // A true argument locks the drawer closed; false unlocks it, so "enabled" refers to the
        // lock and not to the drawer.
        mDrawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void showDebugMenu() {
        if (findFragmentByType(DebugMenuFragment.class) == null) {
            // Top-level sections replace the root main_page_fragment_container, while detail
            // screens go into item_fragment_container.
            replaceRootFragment(R.id.main_page_fragment_container, new DebugMenuFragment());
        }
    }

    @Override
    public void showDrawerDeferred(boolean allowAnimations) {
        mDrawerLayout.post(() -> showDrawer(allowAnimations));
    }

    @Override
    public void showChecklists() {
        if (findFragmentByType(ChecklistsFragment.class) == null) {
            replaceFragment(R.id.item_fragment_container, ChecklistsFragment.newInstance());
        }
    }

    @Override
    public void openRfiGallery(String issueId) {
        // A null id is logged and ignored, so no gallery opens.
        if (issueId == null) {
            Logger.d("id is null when trying to openGallery()");
            return;
        }
        if (findFragmentByType(PhotoGalleryFragment.class) == null) {
            replaceFragment(R.id.item_fragment_container,
                    PhotoGalleryFragment.newInstance(issueId,
                            IssueType.RFI_V2));
        }
    }

    @Override
    public void showRfiComments(RfiV2Entity rfi) {
        if (findFragmentByType(RfiCommentsFragment.class) == null) {
            replaceFragment(R.id.item_fragment_container, RfiCommentsFragment.newInstance(rfi));
        }
    }

    @Override
    public void showSyncOverview() {
        if (findFragmentByType(SyncOverviewFragment.class) == null) {
            replaceRootFragment(R.id.main_page_fragment_container, new SyncOverviewFragment());
        }
    }

    @Override
    public void closePhotoPager() {
        PhotoPagerFragment photoPagerFragment = findFragmentByType(PhotoPagerFragment.class);
        if (photoPagerFragment != null) {
            // The full-screen container is hidden before the pager is removed, mirroring
            // showPhotoPager, which makes it visible before adding.
            ViewUtils.hideView(getActivity().findViewById(R.id.full_screen_fragment));
            removeFragment(photoPagerFragment);
        }
    }

    @Override
    public void showDailyLogs() {
        if (findFragmentByType(DailyLogsFragment.class) == null) {
            replaceRootFragment(R.id.main_page_fragment_container, new DailyLogsFragment());
        }
    }

    @Override
    public void showDownloads() {
        if (findFragmentByType(DownloadsFragment.class) == null) {
            replaceRootFragment(R.id.main_page_fragment_container, new DownloadsFragment());
        }
    }

    @Override
    public void setCheckedNavItem(NavItem navItem) {
        mNavigationView.setCheckedItem(navItem.getMenuId());
    }

    @Override
    public void showCymeTroReview() {
        // Unlike the other show methods, there is no existing-instance check, so each call adds
        // another full-screen fragment.
        showFullScreenFragment(new CymeTroReviewFragment());
    }

    @Override
    public void closeCurrentScreen() {
        popFragment();
    }

    @Override
    public void showSubmittals() {
        if (findFragmentByType(SubmittalsFragment.class) == null) {
            replaceRootFragment(R.id.main_page_fragment_container, new SubmittalsFragment());
        }
    }

    @Override
    public boolean handleBackPressed(boolean allowAnimations) {
        // Back goes first to an open photo pager, then closes an open start drawer, then goes to
        // the fragment in the root container.
        boolean dispatched = false;

        Fragment photoPager = findFragmentByType(PhotoPagerFragment.class);

        if (photoPager != null) {
            dispatched = ViewUtils.dispatchBackPressed(photoPager, allowAnimations);

        } else if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
            dispatched = true;

        } else {
            Fragment itemFragment = findFragmentById(R.id.main_page_fragment_container);
            dispatched = ViewUtils.dispatchBackPressed(itemFragment, allowAnimations);
            // Without animations an unhandled back opens the drawer and counts as handled; with
            // animations it returns false, so the caller handles back itself.
            if (!dispatched && !allowAnimations) {
                openDrawer();
                dispatched = true;
            }
        }
        return dispatched;
    }

    @Override
    public void openFile(@NonNull FileEntity fileEntity, int requestCode) {
        // Files opened from here are always passed with StorageType.EXTERNAL.
        fileOpener.open(fileEntity, getActivity(), requestCode, StorageType.EXTERNAL);
    }

    @Override
    public void showPhotoPager(PhotoAttachment attachment) {
        PhotoPagerFragment photoPagerFragment = findFragmentByType(PhotoPagerFragment.class);
        if (photoPagerFragment == null) {
            // The full-screen container is made visible before the pager is added into it.
            ViewUtils.showView(getActivity().findViewById(R.id.full_screen_fragment));
            addFragment(R.id.full_screen_fragment, PhotoPagerFragment.newInstance(attachment));
        }
    }

    @Override
    public void setNavItemsVisibility(Map<NavItem, Boolean> navItems) {
        Menu menu = mNavigationView.getMenu();
        // Set visibility
        for (Map.Entry<NavItem, Boolean> item : navItems.entrySet()) {
            MenuItem menuItem = menu.findItem(item.getKey().getMenuId());
            // Entries whose menu id is not in the menu are skipped, leaving items missing from the
            // map unchanged.
            if (menuItem != null) {
                menuItem.setVisible(item.getValue());
            }
        }
    }

    @Override
    public void setProjectIssuesTitle(int title) {
        Menu menu = mNavigationView.getMenu();
        // Scans only the menu's top-level items and retitles every one whose id matches the
        // project field issues entry; setProjectIssuesIcon scans the same way.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() == NavItem.PROJECT_FIELD_ISSUES.getMenuId()) {
                item.setTitle(title);
            }
        }
    }

    @Override
    public void openExternalLink(@NonNull String url, @NonNull String title) {
        fileOpener.openLink(url, title, getContext());
    }

    @Override
    public Fragment getItemFragment() {
        // Reads the item container, which differs from the root container that handleBackPressed
        // and onOptionsItemSelected dispatch to.
        return findFragmentById(R.id.item_fragment_container);
    }

    @Override
    public void hideKeyboard() {
        ViewUtils.hideKeyboard(getActivity());
    }

    @Override
    public void setProjectIssuesIcon(@DrawableRes int icon) {
        Menu menu = mNavigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() == NavItem.PROJECT_FIELD_ISSUES.getMenuId()) {
                item.setIcon(icon);
            }
        }
    }

    @Override
    public void openViewer(StorageItem fileEntity, String folderId) {
        Logger.d("startViewerActivity: %s", fileEntity.getTitle());
        // The cast requires the StorageItem to be a FileEntity; any other implementation throws
        // ClassCastException here.
        Intent intent = ViewerActivity.createIntent(getActivity(), (FileEntity) fileEntity,
                StorageType.STORAGE, folderId, IssueType.RFI_V2);
        getActivity().startActivityForResult(intent, 6);
    }

    @Override
    public void openSettings() {
        Intent settingsIntent = new Intent(getActivity(), SettingsActivity.class);
        startActivity(settingsIntent);
    }

    @Override
    public void showMessage(ErrorInfo info) {
        MessageUtils.show(getContext(), info);
    }

    @Override
    public void showProjectIssues() {
        if (findFragmentByType(ProjectIssuesFragment.class) == null) {
            replaceRootFragment(R.id.main_page_fragment_container, new ProjectIssuesFragment());
        }
    }

    @Override
    public void showProjectRfis() {
        if (findFragmentByType(ProjectRfisFragment.class) == null) {
            replaceRootFragment(R.id.main_page_fragment_container, new ProjectRfisFragment());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs here so that presenter, fileOpener and eventBus are set before
        // onCreateView and onStart use them.
        getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_page_fragment, container, false);

        // Fills mDrawerLayout and mNavigationView before any code below reads them.
        ButterKnife.bind(this, view);

        // A logout dialog shown before recreation comes back as a wrapper without a usable dialog,
        // so a new one is built whose listeners refer to this fragment instance.
        DialogFragmentHelper dialogFragmentHelper =
                (DialogFragmentHelper) findFragmentByTag("LOGOUT_DIALOG_TAG");
        if (dialogFragmentHelper != null) {
            dialogFragmentHelper.setDialog(createLogoutDialog());
        }

        // Initialize full screen mode.
        if (hasPhotoPager()) {
            ViewUtils.showView(view.findViewById(R.id.full_screen_fragment));
        }

        // Attaching before setupNavigation lets loadNavItems reach this view.
        presenter.attachView(this);

        setupNavigation();

        setupDrawer();

        // Needed so onOptionsItemSelected receives the home button.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching before super runs stops presenter callbacks once the bound views are being
        // torn down.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts like back without animations, opening the drawer when the root fragment does
        // not consume it, and the press is always reported as handled.
        if (item.getItemId() == android.R.id.home) {
            Fragment itemFragment = findFragmentById(R.id.main_page_fragment_container);
            boolean dispatched = ViewUtils.dispatchBackPressed(itemFragment, false);
            if (!dispatched) {
                openDrawer();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        presenter.onViewPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onViewResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        eventBus.unregister(this);
    }

    @Override
    public void clearItemFragment() {
        clearFragment(R.id.item_fragment_container);
    }

    @Override
    public void openDrawer() {
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void showAnalyticsDialog() {
        // The tag check keeps repeated calls from stacking a second analytics dialog.
        if (findFragmentByTag("ANALYTICS_DIALOG_TAG") == null) {
            DialogFragmentHelper
                    .wrap(new AlertDialog.Builder(getActivity(), R.style.DialogTheme)
                            .setTitle(R.string.analytics_alert_title)
                            .setMessage(R.string.analytics_alert_message)
                            .setPositiveButton(R.string.ok, null)
                            .create())
                    .show(getChildFragmentManager(), "ANALYTICS_DIALOG_TAG");
        }
    }

    @Override
    public void showTaskChecklists() {
        if (findFragmentByType(TaskChecklistsFragment.class) == null) {
            replaceRootFragment(R.id.main_page_fragment_container, new TaskChecklistsFragment());
        }
    }

    @Override
    public void showStorage() {
        if (findFragmentByType(StorageFragment.class) == null) {
            replaceRootFragment(R.id.main_page_fragment_container, new StorageFragment());
        }
    }

    @Override
    public void showRfiWorkflow(RfiV2Entity rfi) {
        if (findFragmentByType(RfiWorkflowFragment.class) == null) {
            replaceFragment(R.id.item_fragment_container, RfiWorkflowFragment.newInstance(rfi));
        }
    }
}
