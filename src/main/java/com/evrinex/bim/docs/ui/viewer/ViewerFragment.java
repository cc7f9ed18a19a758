/*
 * Hosts the file viewer screen. It inflates the viewer layout, embeds an LmvFragment and a right
 * drawer as child fragments, and serves as the passive view that ViewerPresenter drives. The
 * presenter is initialised in onCreate with the file and storage type taken from the arguments. It
 * is attached in onCreateView once the views are bound, and detached in onDestroyView. Menu
 * clicks, bar button clicks and pause/resume are forwarded to the presenter. The presenter in turn
 * calls the ViewerView methods here to toggle banners, overlays, dialogs, toasts and child
 * fragments. Instances must come from newInstance so that the argument keys read in onCreate and
 * onCreateView are present.
 */
package com.evrinex.bim.docs.ui.viewer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.callout.CalloutData;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelState;
import com.evrinex.bim.docs.ui.photos.PhotoPagerFragment;
import com.evrinex.bim.docs.ui.recentlyviewed.RecentlyViewedDialogFragment;
import com.evrinex.bim.docs.ui.settings.SettingsActivity;
import app.storage.StorageType;
import com.evrinex.bim.docs.ui.viewer.callout.CalloutBottomSheetFragment;
import com.evrinex.bim.docs.ui.viewer.create.issue.CreateIssueFragment;
import com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerLayout;
import com.evrinex.bim.docs.ui.viewer.filter.FilterDialogFragment;
import com.evrinex.bim.docs.ui.viewer.markup.CreateMarkupFragment;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementFragment;
import com.evrinex.bim360.docs.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import app.services.AnalyticsManager;

import errors.ErrorCode;
import errors.ErrorInfo;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import logging.Logger;

import app.fileopen.FileOpener;
import rightdrawer.ViewerRightDrawerFragment;

import util.DialogUtils;
import utils.MessageUtils;
import app.util.UiUtils;
import app.assignee2.ViewUtils;

import app.sheets.SheetsFragment;
public class ViewerFragment extends BaseFragment implements ViewerView, BaseView {

    /**
     * Must be usable by the end of getComponent().inject(this) in onCreate, because init is called
     * on it straight after.
     */
    ViewerPresenter presenter;
    FileOpener navigator;
    AnalyticsManager analytics;

    /**
     * The view fields are filled by ButterKnife.bind in onCreateView and stay null until then. No
     * method that touches them may run before the view is created.
     */
    @BindView(R.id.viewer_container)
    View mViewerContainer;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.drawer_layout)
    ViewerDrawerLayout mDrawerLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.older_version_bar)
    View mOlderVersionBar;
    @BindView(R.id.view_latest_btn)
    View mViewLatestButton;
    @BindView(R.id.aec_model_data_missing_bar)
    View mAecModelDataMissingBar;
    @BindView(R.id.aec_model_data_missing_update_btn)
    View mAecModelDataMissingUpdateButton;
    @BindView(R.id.dismiss_view_latest_bar)
    View mDismissViewLatestBar;
    @BindView(R.id.exit_markup_view_btn)
    View mExitMarkupView;

    /**
     * Nullable because this lookup is optional. Every use is guarded by the is_two_panel_mode
     * resource check.
     */
    @Nullable
    @BindView(R.id.top_modal_container)
    View mTopModalContainer;

    @BindView(R.id.top_overview_container)
    View mTopOverviewContainer;

    /**
     * The file being viewed. It is read from the arguments in onCreate and replaced in
     * onFileLoaded, and it supplies the toolbar title and subtitle.
     */
    private FileEntity fileEntity;
    private StorageType storageType;

    /**
     * The currently shown loading dialog, or null when none is showing.
     */
    private ProgressDialog progressDialog;

    /**
     * Called once the views are bound. Each handler only forwards the click to the presenter.
     */
    private void setupClickListeners() {
        mViewLatestButton.setOnClickListener(this::onViewLatestClicked);
        mDismissViewLatestBar.setOnClickListener(this::onDismissLatestClicked);
        mAecModelDataMissingUpdateButton.setOnClickListener(this::onAecUpdateClicked);
    }

    /**
     * In operation mode the overview container is pushed down by status_bar_height pixels;
     * otherwise its top margin is 0. The cast requires the container's layout params to be
     * RelativeLayout params.
     */
    private void setTopOverviewMargin(boolean isOperationMode) {
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTopOverviewContainer.getLayoutParams();
        params.topMargin = isOperationMode ? getResources().getDimensionPixelSize(R.dimen.status_bar_height) : 0;
        mTopOverviewContainer.setLayoutParams(params);
    }

    @Override
    public void setOlderVersionVisible(boolean isVisible, boolean isLatestVersion) {
        Logger.d("Toggling older version bar, visibility set to %s", isVisible);
        ViewUtils.setVisible(isVisible, mOlderVersionBar);
        ViewUtils.setVisible(!isLatestVersion, mViewLatestButton);
    }

    @Override
    public void refreshOptionsMenu() {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            progressDialog = DialogUtils.createProgressDialog(this.getContext(), R.string.loading);
            progressDialog.show();
        } else {
            dismissProgress();
        }
    }

    private void dismissProgress() {
        // The null check lets setLoading(false) be called when no dialog exists. Clearing the
        // field afterwards keeps a repeat call from dismissing the same dialog twice.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected int getMenuResId() {
        return R.menu.viewer_menu;
    }

    @Override
    public void setAecModelDataMissingVisible(boolean isVisible, boolean isUserOptedToRead) {
        Logger.d("Toggling aec model data, visibility set to %s", isVisible);
        ViewUtils.setVisible(isVisible, mAecModelDataMissingBar);
        ViewUtils.setVisible(!isUserOptedToRead, mAecModelDataMissingUpdateButton);
    }

    @Override
    protected String getSubtitle() {
        // Returns the first metadata subtitle, or null when there is no file or the subtitle list
        // is empty. onCreateView uses a null result to skip the subtitle text styles.
        return fileEntity != null && !ViewUtils.isEmpty(fileEntity.getMetadata().getSubtitles())
                ? (String) fileEntity.getMetadata().getSubtitles().get(0) : null;
    }

    @Override
    protected String getFileTitle() {
        // Null before any file is known; otherwise the file's name becomes the toolbar title.
        return fileEntity != null ? fileEntity.getName() : null;
    }

    @Override
    public void openUrl(String url) {
        // Any app that handles ACTION_VIEW may open the URL. If none exists, the failure is only
        // logged, so ActivityNotFoundException never reaches the presenter.
        final Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Logger.w(e, "could not open url %s", url);
        }
    }

    @Override
    public void showMarkupOverlay() {
        // The overlay is added only when no child of this class exists, so repeated calls do not
        // stack copies. The markup, issue, measurement and sheets overlays all share
        // viewer_overlay_container.
        if ((CreateMarkupFragment) findChildFragment(CreateMarkupFragment.class) == null) {
            addChildFragment(R.id.viewer_overlay_container, new CreateMarkupFragment());
        }
    }

    @Override
    public void showIssueOverlay() {
        if ((CreateIssueFragment) findChildFragment(CreateIssueFragment.class) == null) {
            addChildFragment(R.id.viewer_overlay_container, new CreateIssueFragment());
        }
    }

    @Override
    public void openFile(FileEntity file) {
        // When the presenter says the new file needs a fresh viewer, the current LmvFragment is
        // removed first. The navigator then opens the file in the host activity with this
        // fragment's storage type.
        if (presenter.shouldReplaceViewer(file)) {
            final LmvFragment lmvFragment = (LmvFragment) findChildFragment(LmvFragment.class);
            if (lmvFragment != null) {
                removeChildFragment(lmvFragment);
            }
        }
        navigator.openFile(file, getActivity(), storageType);
    }

    @Override
    public void onPanelChanged(TwoPanelState state) {
        // On two-panel layouts the top modal container is hidden first. Then the child fragment
        // whose class the panel state names is removed.
        if (getResources().getBoolean(R.bool.is_two_panel_mode)) {
            ViewUtils.setInvisible(mTopModalContainer);
        }
        removeChildFragmentByClass(state.getFragmentClass());
    }

    @Override
    public boolean hasFileAccess(File file) {
        return FilesProvider.canAccess(getActivity(), file);
    }

    @Override
    public void hideToolbar() {
        // Removing the options menu together with the toolbar keeps menu items from showing
        // without it. showToolbar restores both.
        ViewUtils.setGone(mToolbar);
        setHasOptionsMenu(false);
    }

    @Override
    public void setOlderVersionBarWidth(int offlineState, boolean isOperationMode) {
        final ViewGroup.LayoutParams params = mOlderVersionBar.getLayoutParams();
        // A positive offlineState shrinks the bar to the overview container's width minus that
        // amount; otherwise the width is -1, which is MATCH_PARENT. For example, a 1080 px
        // container with offlineState 200 gives 880 px. getWidth is 0 before layout, so the result
        // depends on the container having been measured.
        params.width = offlineState > 0 ? mTopOverviewContainer.getWidth() - offlineState : -1;
        mOlderVersionBar.setLayoutParams(params);
        setTopOverviewMargin(isOperationMode);
    }

    @Override
    public void showMarkupDeletedToast() {
        Toast.makeText(getContext(), R.string.markup_deleted, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean handleBackPressed(boolean consume) {
        Logger.i("onBackPressed: ViewerFragment");
        PhotoPagerFragment photoPagerFragment;
        Fragment fragment = findChildFragmentById(R.id.top_modal_hook);
        if (fragment != null) {
            return ViewUtils.handleBackPressed(fragment, consume);
        } else {
            // Handle back button for full screen view of photo pager view
            photoPagerFragment = findPhotoPager();
            if (photoPagerFragment != null) {
                return ViewUtils.handleBackPressed(photoPagerFragment, consume);
            }
        }


        // With no overlay active, back is always reported as handled, because either the right
        // drawer took it or the viewer exits.
        if (!presenter.isOverlayActive()) {
            // If the right drawer was open, close it.
            if (!ViewUtils.handleChildBackPressed(this, ViewerRightDrawerFragment.class, consume)) {
                // Exit the viewer.
                presenter.exitViewer();
            }
            return true;
        }

        // The short-circuit ORs give the press only to the first overlay that handles it, tried in
        // the order markup, issue, measurement, sheets. Sheets use popChildOnBackPressed rather
        // than the handler used for the other three.
        return ViewUtils.handleChildBackPressed(this, CreateMarkupFragment.class, consume)
                || ViewUtils.handleChildBackPressed(this, CreateIssueFragment.class, consume)
                || ViewUtils.handleChildBackPressed(this, MeasurementFragment.class, consume)
                || ViewUtils.popChildOnBackPressed(this, SheetsFragment.class, consume);
    }

    @Override
    public void showSnackbar(ErrorCode e) {
        MessageUtils.showSnackbar(mCoordinatorLayout, e);
    }

    @Override
    public void setExitMarkupVisible(boolean isVisible) {
        ViewUtils.setVisible(isVisible, mExitMarkupView);
    }

    @Override
    public void onFileLoaded(FileEntity file) {
        // The presenter calls this once the file is loaded. It updates the toolbar text from the
        // file and makes sure the right drawer exists.
        fileEntity = file;
        refreshToolbar();
        setupRightDrawer();
    }

    private void setupRightDrawer() {
        // The drawer fragment is added only once. The presenter is still told the drawer's current
        // state on every call, so its view of the drawer stays in sync.
        if (findChildFragment(ViewerRightDrawerFragment.class) == null) {
            addChildFragment(R.id.right_drawer, new ViewerRightDrawerFragment());
        }
        presenter.onDrawerStateChanged(mDrawerLayout.getDrawerState());
    }

    @Override
    public void openSettings() {
        // Settings open on the viewer preference screen. Request code 9999 is matched in
        // onActivityResult to tell the presenter that settings may have changed.
        final Intent intent = new Intent(getContext(), SettingsActivity.class);
        intent.putExtra("rootKey", getString(R.string.pref_key_viewer));
        intent.putExtra("prefTitle", getString(R.string.preference_viewer_settings));
        startActivityForResult(intent, 9999);
    }


    // SETUP & SCOPING ---------------------------------------------------------

    public static ViewerFragment newInstance(FileEntity file, StorageType storageType, String selectedIssueId, IssueType selectedIssueType) {
        // The file and storage type written here are read back in onCreate, and the issue id and
        // type in onCreateView. putString and putSerializable accept null, so no issue has to be
        // selected.
        final Bundle args = new Bundle();
        args.putParcelable("EXTRA_FILE_ENTITY", file);
        args.putSerializable("EXTRA_STORAGE_TYPE", storageType);
        args.putString("EXTRA_SELECTED_ISSUE_ID", selectedIssueId);
        args.putSerializable("EXTRA_SELECTED_ISSUE_TYPE", selectedIssueType);
        ViewerFragment viewerFragment = new ViewerFragment();
        viewerFragment.setArguments(args);
        return viewerFragment;
    }

    @Override
    protected Toolbar getActionToolbar() {
        return mToolbar;
    }

    // LIFECYCLE & VIEW --------------------------------------------------------

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before presenter.init below, which uses the injected presenter.
        getComponent().inject(this);

        fileEntity = (FileEntity) getArguments().getParcelable("EXTRA_FILE_ENTITY");

        storageType = (StorageType) getArguments().getSerializable("EXTRA_STORAGE_TYPE");
        // Runs before onCreateView attaches the view, so the presenter knows the file and storage
        // type before any view callback.
        presenter.init(fileEntity, storageType, true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viewer_fragment, container, false);
        // Binding must come first, because every step below reads a view field.
        ButterKnife.bind(this, view);
        String selectedIssueId = getArguments().getString("EXTRA_SELECTED_ISSUE_ID");
        IssueType selectedIssueType = (IssueType) getArguments().getSerializable("EXTRA_SELECTED_ISSUE_TYPE");
        // After the fragment is recreated, the child fragment manager restores the existing
        // LmvFragment. A new one is added only when none is found, which avoids two viewers.
        if (findChildFragment(LmvFragment.class) == null) {
            addChildFragment(R.id.viewer_container,
                    LmvFragment.newInstance(fileEntity, selectedIssueId, selectedIssueType)
            );
        }

        if (getResources().getBoolean(R.bool.is_two_panel_mode)) {
            // Giving the container a click listener that does nothing makes it consume taps, so
            // touches on the modal area do not reach the views beneath it.
            mTopModalContainer.setOnClickListener(ViewerFragment::ignoreClick);
        }

        UiUtils.setupToolbar(mToolbar);

        // Adjust the styles so that we display the subtitle properly.
        if (getSubtitle() != null) {
            mToolbar.setTitleTextAppearance(getActivity(), R.style.ToolbarTitleAppearance_viewer);
            mToolbar.setSubtitleTextAppearance(getActivity(), R.style.ToolbarSubtitleAppearance_viewer);
        }

        // Both calls run before attachView, so the drawer-state callback in setupRightDrawer
        // reaches the presenter before the view is attached.
        refreshToolbar();
        setupRightDrawer();
        presenter.attachView(this);

        setupClickListeners();
        mExitMarkupView.setOnClickListener(this::onExitMarkupClicked);

        // A transparent scrim means opening the drawer does not dim the viewer content.
        mDrawerLayout.setScrimColor(getResources().getColor(R.color.transparent));
        return view;
    }

    /**
     * Intentionally empty. Its only role is to be the top modal container's click listener.
     */
    private static void ignoreClick(View view) {
        // No-op;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears the view down, so it stops driving
        // views during teardown.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The presenter pauses before the base class pauses, while onResume resumes it after the
        // base class, mirroring that order.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    /**
     * UI events.
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Logger.d("onOptionsItemSelected, handling toolbar menu clicks.");

        // Each handled id forwards to the presenter and returns true. Unknown ids fall through to
        // the base class.
        switch (item.getItemId()) {
            case R.id.menu_item_rfis:
                presenter.onRfisClicked();
                return true;
            case R.id.menu_item_settings:
                presenter.onSettingsClicked();
                return true;
            case R.id.menu_item_field_issues:
                presenter.onFieldIssuesClicked();
                return true;
            case R.id.menu_item_markups:
                presenter.onMarkupsClicked();
                return true;
            case R.id.menu_item_sheets:
                presenter.onSheetsClicked();
                return true;
            case R.id.menu_item_model_browser:
                presenter.onModelBrowserClicked();
                return true;
            case R.id.menu_item_levels:
                presenter.onLevelsClicked();
                return true;
            case R.id.menu_item_recently_viewed:
                presenter.onRecentlyViewedClicked();
                return true;
            case R.id.menu_item_filter:
                presenter.onFilterClicked();
                return true;
            case R.id.menu_item_done:
                presenter.onDoneClicked();
                return true;
            default:
                break; // Not handled here.
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs on every menu invalidation, so each group's visibility always reflects the
        // presenter's current answer. The settings group is always shown.
        menu.setGroupVisible(R.id.menu_group_rfis, presenter.isRfisMenuVisible());
        menu.setGroupVisible(R.id.menu_group_field_issues, presenter.isFieldIssuesMenuVisible());
        menu.setGroupVisible(R.id.menu_group_markups, presenter.isMarkupsMenuVisible());
        menu.setGroupVisible(R.id.menu_group_sheets, presenter.isSheetsMenuVisible());
        menu.setGroupVisible(R.id.menu_group_model_browser, presenter.isModelBrowserMenuVisible());
        menu.setGroupVisible(R.id.menu_group_levels, presenter.isLevelsMenuVisible());
        menu.setGroupVisible(R.id.menu_group_recently_viewed, presenter.isRecentlyViewedMenuVisible());
        menu.setGroupVisible(R.id.menu_group_filter, presenter.isFilterMenuVisible());
        menu.setGroupVisible(R.id.menu_group_done, presenter.isDoneMenuVisible());
        menu.setGroupVisible(R.id.menu_group_settings, true);

        final MenuItem recentlyViewedItem = menu.findItem(R.id.menu_item_recently_viewed);
        // findItem returns null when the menu lacks this item. Without history, the item stays in
        // the menu but switches to the disabled icon and is disabled.
        if (recentlyViewedItem != null) {
            final boolean hasHistory = presenter.hasRecentlyViewed();
            recentlyViewedItem.setIcon(hasHistory
                    ? R.drawable.ic_menu_recently_viewed
                    : R.drawable.ic_menu_recently_viewed_disabled
            );
            recentlyViewedItem.setEnabled(hasHistory);
        }

        final MenuItem fieldIssuesItem = menu.findItem(R.id.menu_item_field_issues);
        if (fieldIssuesItem != null) {
            // The title is replaced with the issues string on every prepare, whatever the menu
            // resource declares.
            fieldIssuesItem.setTitle(R.string.issues);
        }
        super.onPrepareOptionsMenu(menu);
    }

    private void onExitMarkupClicked(View view) {
        presenter.onExitMarkupClicked();
    }

    private void onViewLatestClicked(View view) {
        presenter.onViewLatestClicked();
    }

    private void onDismissLatestClicked(View view) {
        presenter.onDismissLatestClicked();
    }

    private void onAecUpdateClicked(View view) {
        presenter.onAecUpdateClicked();
    }

    @Override
    public void showCalibrationDialog() {
        // Pressing the confirm button calls onCalibrationConfirmed, which forwards to the
        // presenter.
        DialogUtils.createConfirmDialog(getContext(),
                R.string.calibration_required_title,
                R.string.calibration_required_description,
                R.string.got_it,
                this::onCalibrationConfirmed,
                false).show();
    }

    private void onCalibrationConfirmed(DialogInterface dialog, int which) {
        presenter.onCalibrationConfirmed();
    }

    @Override
    public void setViewerVisible(boolean isVisible) {
        if (isVisible) {
            ViewUtils.show(mViewerContainer);
        } else {
            ViewUtils.setInvisible(mViewerContainer);
        }
    }

    @Override
    public void setAecModelDataMissingWidth(int offlineState, boolean isOperationMode) {
        // Applies the same width rule as setOlderVersionBarWidth to the AEC data bar, then
        // reapplies the overview margin.
        final ViewGroup.LayoutParams params = mAecModelDataMissingBar.getLayoutParams();
        params.width = offlineState > 0 ? mTopOverviewContainer.getWidth() - offlineState : -1;
        mAecModelDataMissingBar.setLayoutParams(params);
        setTopOverviewMargin(isOperationMode);
    }

    @Override
    public void setExitMarkupWidth(int markupSessionPeers, boolean isOperationMode) {
        final ViewGroup.LayoutParams params = mExitMarkupView.getLayoutParams();
        // Uses the same rule with markupSessionPeers as the amount subtracted; 0 or less gives -1,
        // which is MATCH_PARENT.
        params.width = markupSessionPeers > 0 ? mTopOverviewContainer.getWidth() - markupSessionPeers : -1;
        mExitMarkupView.setLayoutParams(params);
        setTopOverviewMargin(isOperationMode);
    }

    @Override
    public void showOfflineDialog() {
        DialogUtils.createMessageDialog(getContext(), R.string.document_not_available_offline_title, R.string.not_available_offline_message, R.string.got_it).show();
    }

    @Override
    public void showFilterDialog() {
        // Shown through the child fragment manager and tagged with its class name.
        new FilterDialogFragment().show(getChildFragmentManager(), FilterDialogFragment.class.getName());
    }

    @Override
    public void showMeasurementOverlay() {
        if ((MeasurementFragment) findChildFragment(MeasurementFragment.class) == null) {
            addChildFragment(R.id.viewer_overlay_container, new MeasurementFragment());
        }
    }

    @Override
    public void hideMeasurement() {
        removeChildFragmentByClass(MeasurementFragment.class);
    }

    @Override
    public void showToast(@StringRes int messageResId) {
        Toast.makeText(getContext(), messageResId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showAlert(ErrorInfo errorInfo) {
        MessageUtils.showAlert(getContext(), errorInfo);
    }

    @Override
    public void showSheets() {
        if ((SheetsFragment) findChildFragment(SheetsFragment.class) == null) {
            addChildFragment(R.id.viewer_overlay_container, SheetsFragment.newInstance());
        }
    }

    @Override
    public void hideSheets() {
        removeChildFragmentByClass(SheetsFragment.class);
    }

    @Override
    public void showPhotoPager(PhotoAttachment photoAttachment) {
        final PhotoPagerFragment photoPagerFragment = findPhotoPager();
        if (photoPagerFragment == null) {
            // The pager lives in the activity's full_screen_fragment container, not among this
            // fragment's children. That container is made visible before the pager is added, and
            // at most one pager is added.
            ViewUtils.show(getActivity().findViewById(R.id.full_screen_fragment));
            addFragmentToActivity(R.id.full_screen_fragment, PhotoPagerFragment.newInstance(photoAttachment));
        }
    }

    @Override
    public void hidePhotoPager() {
        final PhotoPagerFragment photoPagerFragment = findPhotoPager();
        if (photoPagerFragment != null) {
            // Reverses showPhotoPager: the container is set gone and the pager is removed through
            // the activity's fragment manager.
            ViewUtils.setGone(getActivity().findViewById(R.id.full_screen_fragment));
            getActivity().getSupportFragmentManager().beginTransaction().remove(photoPagerFragment).commit();
        }
    }

    private PhotoPagerFragment findPhotoPager() {
        // Anything other than a PhotoPagerFragment in that container counts as no pager.
        final Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.full_screen_fragment);
        return fragment instanceof PhotoPagerFragment ? (PhotoPagerFragment) fragment : null;
    }

    @Override
    public void hideMarkupOverlay() {
        removeChildFragmentByClass(CreateMarkupFragment.class);
    }

    @Override
    public void hideIssueOverlay() {
        removeChildFragmentByClass(CreateIssueFragment.class);
    }

    @Override
    public void hideCallout() {
        // The callout is found by the class-name tag used in showCallout, so only that sheet is
        // removed, and only when present.
        if (findChildFragmentByTag(CalloutBottomSheetFragment.class.getName()) != null) {
            removeChildFragmentByClass(CalloutBottomSheetFragment.class);
        }
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void composeEmail(String coEmail, String summary) {
        navigator.composeEmail(coEmail, summary, getContext());
    }

    @Override
    public void showCallout(CalloutData calloutData, FileEntity fileEntity) {
        // The tag check stops a second callout sheet from opening while one is already showing.
        if (findChildFragmentByTag(CalloutBottomSheetFragment.class.getName()) == null) {
            final CalloutBottomSheetFragment f = CalloutBottomSheetFragment.newInstance(calloutData, fileEntity);
            f.show(getChildFragmentManager(), CalloutBottomSheetFragment.class.getName());
        }
    }

    @Override
    public void showSnackbarRes(@StringRes int messageResId, boolean forDrawer) {
        // forDrawer anchors the indefinite snackbar to the drawer layout instead of the
        // coordinator layout.
        final View anchorView = forDrawer ? mDrawerLayout : mCoordinatorLayout;
        UiUtils.showSnackbar(anchorView, messageResId, Snackbar.LENGTH_INDEFINITE);
    }

    @Override
    public void showTopModal(TwoPanelState state) {
        // In two-panel mode the container is made visible. A fragment from the state is added only
        // when top_modal_hook is empty, so an existing modal is kept as it is.
        if (getResources().getBoolean(R.bool.is_two_panel_mode)) {
            ViewUtils.show(mTopModalContainer);
        }
        if (findChildFragmentById(R.id.top_modal_hook) == null) {
            addChildFragment(R.id.top_modal_hook, state.createFragment());
        }
    }

    @Override
    public void showRecentlyViewed(int targetControlId) {
        DialogFragment fragment = RecentlyViewedDialogFragment.newInstance(targetControlId);
        // Tagged with the dialog's class name when shown through the child fragment manager.
        fragment.show(getChildFragmentManager(), fragment.getClass().getName());
    }

    @Override
    public void showToolbar() {
        ViewUtils.show(mToolbar);
        // Undoes what hideToolbar did, then refreshes the title and subtitle.
        setHasOptionsMenu(true);
        refreshToolbar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request started by openSettings is acted on. The result code is not checked, so
        // returning from settings in any way reports a change.
        if (requestCode == 9999) {
            presenter.onSettingsChanged();
        }
    }
}
