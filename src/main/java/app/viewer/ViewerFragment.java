/*
 * Drives the document viewer screen as the passive view of ViewerPresenter. It forwards menu
 * picks, clicks and lifecycle events to the presenter, and it carries out the presenter's show,
 * hide, sizing and navigation requests on MainScreenBinding views and child fragments. The calls
 * run in a fixed order. newInstance packs the arguments, and onCreate injects the dependencies and
 * hands the file to the presenter. onCreateView inflates and caches the views, adds the issue
 * viewer and sidebar children, then attaches itself to the presenter. onDestroyView detaches it.
 * handleBackPress passes a back press to whichever panel or tool is open.
 */
package app.viewer;

import app.fileopen.FileOpener;

import app.reviewer.ui.ReviewerHostFragment;

import app.ui.binding.MainScreenBinding;

import app.callout.view.CalloutFragment;

import R.BackPressHandler;
import R.BaseHostFragment;

import app.modal.ModalType;

import app.photos.PhotoAttachmentFragment;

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

import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.callout.CalloutWrapperEntity;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.settings.SettingsActivity;
import com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerLayout;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupFragment;
import com.evrinex.bim.docs.ui.viewer.measure.MeasureFragment;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import app.util.AppUtils2;
import app.util.ViewHelpers;
import app.util.Dialogs;
import app.util.ErrorHandler;

import errors.ErrorInfo;
import errors.ErrorCode;

import tracing.TraceSection;
import app.res.BoolResources;
import app.res.ColorResources;
import app.res.DimenResources;
import app.res.DrawableResources;
import app.res.MenuResources;
import app.res.ResourceIds;
import app.res.StringIds;
import app.res.StyleResources;

import logging.AppLogger;
import app.issue.comments.BribeRiaCommentsFragment;

import app.filter2.FilterFragment;

import app.filelist.RecentlyViewedFragment;

import app.storage.StorageType;

import welvatec.RfiScreenNavigator;

import app.viewer.sidebar.SidebarFragment;

/**
 * Screen for viewing interacting with the markup tool sets.
 */
public class ViewerFragment extends BaseHostFragment implements ViewerView, BackPressHandler {

    /**
     * Request code for the settings screen opened by openSettings. onActivityResult matches on it
     * alone and resets the filter whatever result code comes back.
     */
    private static final int SHARE_REQUEST_CODE = 9999;
    /**
     * Argument keys that newInstance writes and that onCreate and onCreateView read back.
     */
    private static final String EXTRA_FILE_ENTITY = "EXTRA_FILE_ENTITY";
    private static final String EXTRA_STORAGE_TYPE = "EXTRA_STORAGE_TYPE";
    private static final String EXTRA_SELECTED_ISSUE_ID = "EXTRA_SELECTED_ISSUE_ID";
    private static final String EXTRA_SELECTED_ISSUE_TYPE = "EXTRA_SELECTED_ISSUE_TYPE";

    /**
     * Package-private so ViewerFragmentMembersInjector can assign it. It is filled by the inject
     * call in onCreate and is used right after that call.
     */
    ViewerPresenter presenter;

    /**
     * Set by injection like presenter; openFile and openViewerLink hand their navigation to it.
     */
    FileOpener fileNavigator;

    RfiScreenNavigator rfiNavigator;

    /**
     * Holds a value only between onCreateView and onDestroyView. bindViews copies its views into
     * the fields below.
     */
    private MainScreenBinding binding;

    // views
    private View bottomBar;
    private Toolbar toolbar;
    private ViewerDrawerLayout drawer;
    private CoordinatorLayout coordinator;
    private View viewerContent;
    private View viewerActionButton;
    private View sideContentLayout;
    private View sideActionButton;
    private View contentPanel;
    private View infoPanel;
    /**
     * Read only when the isTablet resource is true: in onCreateView, showBottomPanel and
     * hideBottomPanel.
     */
    @Nullable
    private View bottomPanel;
    /**
     * Its measured width is the full width that the three set*Width methods subtract panel widths
     * from, and setContentTopMargin sets its top margin.
     */
    private View bannerRow;
    private View navContainer;
    private View modelTools;

    // model
    private FileEntity file;
    private StorageType storageType;
    /**
     * Set by the presenter through setUnsavedChanges. While true, a back press that reaches this
     * check ends pin selection and never reaches the tool fragments.
     */
    private boolean unsavedChanges;
    /**
     * The last snackbar made by showSnackbar, which is indefinite. In this class it is dismissed
     * only in onPendingMarkupsCleared, and each new snackbar overwrites the reference.
     */
    private Snackbar snackbar;
    /**
     * Holds the dialog created by setProgressVisible(true), and dismissProgressDialog sets it back
     * to null.
     */
    private ProgressDialog progressDialog;

    /**
     * Creates an instance of this fragment
     *
     * @return new instance
     */
    public static ViewerFragment newInstance(FileEntity file, StorageType storageType,
            String issueId, IssueType issueType) {
        // The file goes in as a Parcelable, and the storage type and issue type go in as
        // Serializables, so each reader must cast them back to their own types.
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_FILE_ENTITY, file);
        args.putSerializable(EXTRA_STORAGE_TYPE, storageType);
        args.putString(EXTRA_SELECTED_ISSUE_ID, issueId);
        args.putSerializable(EXTRA_SELECTED_ISSUE_TYPE, issueType);

        ViewerFragment fragment = new ViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ViewerFragment() {
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills presenter, fileNavigator and rfiNavigator, so it must run before presenter is used
        // two lines down.
        getActivityComponent().inject(this);

        // initialize the selected file
        file = getArguments().getParcelable(EXTRA_FILE_ENTITY);
        storageType = (StorageType) getArguments().getSerializable(EXTRA_STORAGE_TYPE);
        // Runs in onCreate, before onCreateView attaches this view, so the presenter knows the
        // file before it first calls back into the view.
        presenter.setCurrentFile(file, storageType, true);
    }

    private void dismissProgressDialog() {
        // Nulling the field after dismissing means a second call does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void closeScreen() {
        // Finishes the whole host activity, not only this fragment. It does nothing once the
        // fragment is detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setUnsavedChanges(boolean save) {
        unsavedChanges = save;
    }

    @Override
    public void showToast(@StringRes int toastMessageId) {
        Toast.makeText(getContext(), toastMessageId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSnackbar(@StringRes int toastMessageId, boolean overSidebar) {
        // Anchored on the drawer when overSidebar is true and on the coordinator otherwise. The
        // length is indefinite, so the snackbar stays until onPendingMarkupsCleared dismisses it.
        snackbar = ViewHelpers.showSnackbarWithLength(overSidebar ? drawer : coordinator,
                toastMessageId, Snackbar.LENGTH_INDEFINITE);
    }

    @Override
    public void confirmDiscard() {
        // Choosing the confirming button runs onDiscardConfirmed, which starts calibration in the
        // presenter.
        Dialogs.createDialog(getContext(),
                StringIds.issues_create_unsaved_message,
                StringIds.issues_create_unsaved_discard,
                com.evrinex.bim360.docs.R.string.ok,
                this::onDiscardConfirmed,
                false)
                .show();
    }

    @Override
    public void openSettings() {
        Intent intent = new Intent(getContext(), SettingsActivity.class);
        intent.putExtra("rootKey", getString(StringIds.pref_key_annotation));
        intent.putExtra("prefTitle", getString(StringIds.annotation_markup));
        // Started for a result so that coming back from settings reaches onActivityResult, which
        // resets the filter.
        startActivityForResult(intent, SHARE_REQUEST_CODE);
    }

    @Override
    protected String getToolbarTitle() {
        return (file != null) ? file.title() : null;
    }

    @Override
    protected String getToolbarSubtitle() {
        // Returns the first set name of the file's current version. It returns null when there is
        // no file or the list is empty, and a null subtitle keeps the default title style in
        // onCreateView.
        return (file != null && !AppUtils2.isEmptyCollection(file.currentVersion().setsNames()))
                ? file.currentVersion().setsNames().get(0) : null;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected int getMenuResId() {
        return MenuResources.menu_viewer;
    }

    @Override
    public void invalidateOptions() {
        // Leads to onPrepareOptionsMenu, which recomputes every group's visibility from the
        // presenter. It does nothing while the fragment is detached.
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
            @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches only the request code, so a cancelled settings screen also resets the filter.
        if (requestCode == SHARE_REQUEST_CODE) {
            presenter.onFilterReset();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // Not attached to the container here, because the fragment framework adds the returned
        // root view itself.
        binding = MainScreenBinding
                .inflate(inflater, container, false);
        // Must come before every use of the cached view fields that follows.
        bindViews();

        String issueId = getArguments().getString(EXTRA_SELECTED_ISSUE_ID);
        IssueType issueType = (IssueType) getArguments().getSerializable(EXTRA_SELECTED_ISSUE_TYPE);
        // The fragment manager restores child fragments after a configuration change, so the issue
        // viewer is created only when none exists yet, which avoids a second copy.
        if (getChildFragment(IssueViewerFragment.class) == null) {
            Fragment fragment = IssueViewerFragment.newInstance(file, issueId, issueType);
            showFragment(ResourceIds.viewer_container, fragment);
        }

        // on tablets the bottom panel consumes clicks
        if (getResources().getBoolean(BoolResources.isTablet)) {
            bottomPanel.setOnClickListener(view -> traceClick(view, ViewerFragment::onEmptyClick));
        }

        ViewHelpers.clearToolbarTitle(toolbar);
        // With a subtitle present, the title takes the small style and the subtitle the regular
        // one. Without one, the styles stay unchanged.
        if (getToolbarSubtitle() != null) {
            toolbar.setTitleTextAppearance(getActivity(),
                    StyleResources.ToolbarTextAppearance_Small);
            toolbar.setSubtitleTextAppearance(getActivity(),
                    StyleResources.ToolbarTextAppearance);
        }
        setupToolbar();
        // Calls the presenter through setHasPendingMarkupChange before attachView on the next
        // line, so that call reaches the presenter while no view is attached.
        attachDetailsFragment();
        presenter.attachView(this);
        bindClickListeners();
        // Tapping the content panel cancels the current selection through onInfoPanelClick.
        contentPanel.setOnClickListener(view -> traceClick(view, this::onInfoPanelClick));
        drawer.setScrimColor(getResources().getColor(ColorResources.transparent));
        return binding.getRoot();
    }

    private void attachDetailsFragment() {
        // The sidebar is added only once, but every call, from here or from setFileEntity, passes
        // drawer.isTabletLayout() to the presenter again.
        if (getChildFragment(SidebarFragment.class) == null) {
            Fragment fragment = new SidebarFragment();
            showFragment(ResourceIds.secondary_content, fragment);
        }
        presenter.setHasPendingMarkupChange(drawer.isTabletLayout());
    }

    @Override
    public void showAttachmentsFragment() {
        // Undoes showPhotoDetail by hiding the attachment container and removing the fragment. It
        // does nothing when no photo detail is shown.
        PhotoAttachmentFragment fragment = getChildFragment(PhotoAttachmentFragment.class);
        if (fragment != null) {
            AppUtils2.setGone(getActivity().findViewById(ResourceIds.attachment_container));
            removeFragment(fragment);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the binding is cleared and before the superclass tears the
        // view down.
        presenter.detachView();
        binding = null;
        super.onDestroyView();
    }

    /**
     * Returns true when the press was consumed. Checked in order: bottom-panel fragment, photo
     * detail, sidebar or selection, unsaved pin, then the tool fragments. While the panel is open
     * this always returns true, so the unsaved-pin and tool checks run only while it is closed.
     */
    @Override
    public boolean handleBackPress(boolean shouldAnimate) {
        AppLogger.info("onBackPressed: ViewerFragment");

        Fragment bottomPanel = getChildFragmentById(ResourceIds.bottom_panel);
        if (bottomPanel != null) {
            // Returns whatever the bottom-panel fragment reports, so a panel that does not consume
            // the press leaves it unconsumed without trying the later checks.
            return AppUtils2.notifyFragment(bottomPanel, shouldAnimate);
        }

        Fragment secondarySection = getChildFragment(PhotoAttachmentFragment.class);
        if (secondarySection != null) {
            return AppUtils2.notifyFragment(secondarySection, shouldAnimate);
        }

        // When the filter is active, the sidebar gets the press first. If it does not consume it,
        // the selection is cleared, and the press counts as handled either way.
        if (presenter.isFilterActive()) {
            if (!AppUtils2.notifyChildFragmentByClass(this, SidebarFragment.class, shouldAnimate)) {
                presenter.clearSelectionState();
            }
            return true;
        }

        if (unsavedChanges) {
            presenter.onPinSelectionFinished();
            return true;
        }

        // The || chain stops at the first tool that consumes the press. If none does, the method
        // returns false and the host handles the press.
        return AppUtils2.notifyChildFragmentByClass(this, MarkupFragment.class, shouldAnimate)
                || AppUtils2.notifyChildFragmentByClass(this, BribeRiaCommentsFragment.class, shouldAnimate)
                || AppUtils2.notifyChildFragmentByClass(this, MeasureFragment.class, shouldAnimate)
                || AppUtils2.notifyChildFragmentByClassOfType(this,
                ReviewerHostFragment.class,
                shouldAnimate);
    }

    /**
     * Bound to contentPanel, not infoPanel, in onCreateView.
     */
    private void onInfoPanelClick(View unused) {
        presenter.cancelSelection();
    }

    private void onDiscardConfirmed(DialogInterface unused, int id) {
        // The confirming button of confirmDiscard leads here and starts calibration in the
        // presenter.
        presenter.startCalibration();
    }

    @Override
    public void setProgressVisible(boolean progressVisible) {
        if (progressVisible) {
            // Each true call creates and shows a new modal dialog and stores it in progressDialog.
            progressDialog = Dialogs.createProgressDialog(getContext(), StringIds.loading_label);
            progressDialog.show();
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void setLoadingVisible(boolean progressVisible) {
        if (progressVisible) {
            // The bottom bar switches between visible and invisible, so it keeps its layout space
            // while hidden.
            AppUtils2.setVisible(bottomBar);
        } else {
            AppUtils2.setInvisible(bottomBar);
        }
    }

    private void bindViews() {

        // Several fields take binding views with other names: sideContentLayout is
        // sideSection.button, infoPanel is viewerSection.imageView and bottomPanel is
        // toolbarPanel.containerView. Check this mapping before changing the layout.
        bottomBar = binding.bottomBar;
        toolbar = binding.toolbar;
        drawer = binding.drawer;
        coordinator = binding.coordinator;
        viewerContent = binding.viewerSection.contentLayout;
        viewerActionButton = binding.viewerSection.actionButton;
        sideContentLayout = binding.sideSection.button;
        sideActionButton = binding.sideSection.externalActionButton;
        contentPanel = binding.contentSection.container;
        infoPanel = binding.viewerSection.imageView;
        bottomPanel = binding.toolbarPanel.containerView;
        bannerRow = binding.bannerRow;
        navContainer = binding.navContainer;
        modelTools = binding.overlay;
    }

    private void bindClickListeners() {
        // Each listener runs its handler inside traceClick, so the click is recorded in a trace
        // section.
        viewerActionButton.setOnClickListener(view -> traceClick(view, this::onOlderVersionClick));
        infoPanel.setOnClickListener(view -> traceClick(view, this::onSecondaryClick));
        sideActionButton.setOnClickListener(view -> traceClick(view, this::onAecModelClick));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super, so the presenter sees the fragment already resumed.
        presenter.onViewerResumed();
    }

    @Override
    public void onPause() {
        // Runs before super, while the fragment still counts as resumed.
        presenter.onOfflineStateRequested();
        super.onPause();
    }

    @Override
    public void showCommentsFragment() {
        // Added only when absent, into the center container that the markup, measure and reviewer
        // fragments also use.
        BribeRiaCommentsFragment fragment = getChildFragment(BribeRiaCommentsFragment.class);
        if (fragment == null) {
            fragment = new BribeRiaCommentsFragment();
            showFragment(ResourceIds.center_container, fragment);
        }
    }

    @Override
    public void hideCommentsFragment() {
        removeChildFragment(BribeRiaCommentsFragment.class);
    }

    @Override
    public void hideCalloutFragment() {
        // The callout is a dialog fragment tagged with its class name (see showCalloutFragment),
        // so this tag lookup tells whether one is open.
        if (getChildFragmentByTag(CalloutFragment.class.getName()) != null) {
            removeChildFragment(CalloutFragment.class);
        }
    }

    @Override
    public void showCalloutFragment(CalloutWrapperEntity callout, FileEntity file) {
        // At most one callout dialog is open at a time. A call made while one is showing is
        // ignored, even for a different callout.
        if (getChildFragmentByTag(CalloutFragment.class.getName()) == null) {
            CalloutFragment.newInstance(callout, file).show(getChildFragmentManager(),
                    CalloutFragment.class.getName());
        }
    }

    @Override
    public void showMeasureFragment() {
        // Added only when absent, into the shared center container.
        MeasureFragment fragment = getChildFragment(MeasureFragment.class);
        if (fragment == null) {
            fragment = new MeasureFragment();
            showFragment(ResourceIds.center_container, fragment);
        }
    }

    @Override
    public void hideMeasureFragment() {
        removeChildFragment(MeasureFragment.class);
    }

    @Override
    public void showToolbar() {
        AppUtils2.setVisible(toolbar);
        // The options menu is enabled again and the toolbar set up anew, reversing hideToolbar.
        setHasOptionsMenu(true);
        setupToolbar();
    }

    @Override
    public void hideToolbar() {
        AppUtils2.setGone(toolbar);
        setHasOptionsMenu(false);
    }

    @Override
    public void setInfoPanelVisible(boolean visible) {
        AppUtils2.setVisibleOrGone(visible, contentPanel);
    }

    @Override
    public void showMarkupFragment() {
        // Added only when absent, into the shared center container.
        MarkupFragment fragment = getChildFragment(MarkupFragment.class);
        if (fragment == null) {
            fragment = new MarkupFragment();
            showFragment(ResourceIds.center_container, fragment);
        }
    }

    @Override
    public void showAecFragment() {
        // Added only when absent, built by ReviewerHostFragment.create, into the shared center
        // container.
        ReviewerHostFragment fragment = getChildFragment(ReviewerHostFragment.class);
        if (fragment == null) {
            fragment = ReviewerHostFragment.create();
            showFragment(ResourceIds.center_container, fragment);
        }
    }

    @Override
    public void hideMarkupFragment() {
        removeChildFragment(MarkupFragment.class);
    }

    @Override
    public void setAecPanelWidth(int panelWidth, boolean overlays) {
        ViewGroup.LayoutParams params = sideContentLayout.getLayoutParams();
        // The panel's width is taken from the banner row's width. For example, a 1200 px banner
        // row and a 400 px panel give 800 px, while a width of 0 or less gives MATCH_PARENT.
        params.width = panelWidth > 0 ? (bannerRow.getWidth() - panelWidth)
                                      : ViewGroup.LayoutParams.MATCH_PARENT;
        sideContentLayout.setLayoutParams(params);
        setContentTopMargin(overlays);
    }

    @Override
    public void setInfoPanelWidth(int panelWidth, boolean overlays) {
        ViewGroup.LayoutParams params = contentPanel.getLayoutParams();
        // Same width rule as setAecPanelWidth, applied to contentPanel.
        params.width = panelWidth > 0 ? (bannerRow.getWidth() - panelWidth)
                                      : ViewGroup.LayoutParams.MATCH_PARENT;
        contentPanel.setLayoutParams(params);
        setContentTopMargin(overlays);
    }

    @Override
    public void setSidebarWidth(int panelWidth, boolean overlays) {
        ViewGroup.LayoutParams params = viewerContent.getLayoutParams();
        // Same width rule as setAecPanelWidth, applied to viewerContent.
        params.width = panelWidth > 0 ? (bannerRow.getWidth() - panelWidth)
                                      : ViewGroup.LayoutParams.MATCH_PARENT;
        viewerContent.setLayoutParams(params);
        setContentTopMargin(overlays);
    }

    private void setContentTopMargin(boolean overlays) {
        // The cast requires bannerRow's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) bannerRow.getLayoutParams();
        // When overlays is true the top margin is the content_top_margin dimension, otherwise it
        // is 0.
        params.topMargin =
                overlays ? getResources().getDimensionPixelSize(DimenResources.content_top_margin) : 0;
        bannerRow.setLayoutParams(params);
    }

    @Override
    public void showDialogFragment(int urnType) {
        DialogFragment fragment = RecentlyViewedFragment.newInstance(urnType);
        // Tagged with its own class name. urnType goes unchanged to
        // RecentlyViewedFragment.newInstance.
        fragment.show(getChildFragmentManager(), fragment.getClass().getName());
    }

    @Override
    public void showInfoDialog() {
        // Shows a FilterFragment dialog tagged with its class name.
        new FilterFragment().show(getChildFragmentManager(), FilterFragment.class.getName());
    }

    @Override
    public void setOlderVersionBarVisible(boolean visible, boolean overlays) {
        AppLogger.debug("Toggling older version bar, visibility set to %s", visible);
        // The container follows visible, while its action button is shown only when overlays is
        // false, whatever visible is.
        AppUtils2.setVisibleOrGone(visible, viewerContent);
        AppUtils2.setVisibleOrGone(!overlays, viewerActionButton);
    }

    @Override
    public void setAecModelDataVisible(boolean visible, boolean overlays) {
        AppLogger.debug("Toggling aec model data, visibility set to %s", visible);
        // Same rule as setOlderVersionBarVisible, applied to the reviewer data panel and its
        // button.
        AppUtils2.setVisibleOrGone(visible, sideContentLayout);
        AppUtils2.setVisibleOrGone(!overlays, sideActionButton);
    }

    @Override
    public void showLoadError() {
        Toast.makeText(getContext(), StringIds.viewer_error_load, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.error(e, "could not open url %s", url);
        }
    }

    @Override
    public void openFile(FileEntity file) {
        // For Lmv files the embedded IssueViewerFragment is removed first. Every file then goes to
        // fileNavigator with this screen's storage type.
        if (presenter.isLmvFile(file)) {
            IssueViewerFragment fragment = getChildFragment(IssueViewerFragment.class);
            if (fragment != null) {
                removeFragment(fragment);
            }
        }
        fileNavigator.openFile(file, getActivity(), storageType);
    }

    @Override
    public void openViewerLink(String viewableId, String linkName) {
        fileNavigator.openByUrn(viewableId, linkName, getContext());
    }

    @Override
    public boolean canShareFile(File file) {
        // Returns FilesProvider's result unchanged.
        return FilesProvider.openFileWithIntent(getActivity(), file);
    }

    @Override
    public void handleResult(ErrorCode event) {
        ErrorHandler.showErrorSnackbar(coordinator, event);
    }

    @Override
    public void showErrorDialog() {
        Dialogs.createSimpleDialog(getContext(), StringIds.save_failed, StringIds.changes_not_saved, com.evrinex.bim360.docs.R.string.ok)
                .show();
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public void showPhotoDetail(PhotoAttachment attachment) {
        PhotoAttachmentFragment fragment = getChildFragment(PhotoAttachmentFragment.class);
        // Only the first call creates the detail view. Later calls made while one is shown ignore
        // the new attachment. The container is made visible and the fragment added, and
        // showAttachmentsFragment reverses both steps.
        if (fragment == null) {
            AppUtils2.setVisible(getActivity().findViewById(ResourceIds.attachment_container));
            fragment = PhotoAttachmentFragment.newInstance(attachment);
            addFragment(ResourceIds.attachment_container, fragment);
        }
    }

    @Override
    public void setFileEntity(FileEntity fileEntity) {
        // Replaces the file but keeps storageType. The calls below refresh the toolbar and send
        // the tablet flag to the presenter again.
        file = fileEntity;
        setupToolbar();
        attachDetailsFragment();
    }

    @Override
    public void showBottomPanel(ModalType modalType) {
        // On phones the container is never toggled here; only tablets switch its visibility.
        if (getResources().getBoolean(BoolResources.isTablet)) {
            AppUtils2.setVisible(bottomPanel);
        }

        Fragment bottomPanelFragment = getChildFragmentById(ResourceIds.bottom_panel);
        // The bottom panel holds one fragment at a time. If one is already there, even of another
        // ModalType, nothing new is shown.
        if (bottomPanelFragment == null) {
            Fragment fragment = modalType.createFragment();
            showFragment(ResourceIds.bottom_panel, fragment);
        }
    }

    @Override
    public void hideBottomPanel(ModalType modalType) {
        if (getResources().getBoolean(BoolResources.isTablet)) {
            // The tablet container becomes invisible and keeps its space. The fragment is then
            // removed by the ModalType's fragment class.
            AppUtils2.setInvisible(bottomPanel);
        }

        removeChildFragment(modalType.getFragmentClass());
    }

    @Override
    public void hideAecFragment() {
        removeChildFragment(ReviewerHostFragment.class);
    }

    @Override
    public void openMarkups() {
        SidebarFragment fragment = getChildFragment(SidebarFragment.class);
        // Does nothing when the sidebar has not been added.
        if (fragment != null) {
            fragment.showMarkups();
        }
    }

    @Override
    public void offsetToolbar(int offset, boolean hidden) {
        moveAside(toolbar, offset, hidden);
    }

    @Override
    public void offsetNavigation(int offset, boolean hidden) {
        moveAside(navContainer, offset, hidden);
    }

    @Override
    public void offsetModelTools(int offset, boolean hidden) {
        moveAside(modelTools, offset, hidden);
    }

    /**
     * Shifts the view sideways by offset pixels: animated while the toolbars show, at once while
     * they are hidden.
     */
    private static void moveAside(View view, int offset, boolean hidden) {
        // Passing an offset of 0 returns the view to its resting position.
        if (hidden) {
            view.setTranslationX(offset);
        } else {
            view.animate().translationX(offset);
        }
    }

    @Override
    public void showFloatingToolbars() {
        // Both floating toolbars switch together; hideFloatingToolbars makes them gone, so they
        // take no space.
        AppUtils2.setVisible(navContainer, modelTools);
    }

    @Override
    public void hideFloatingToolbars() {
        AppUtils2.setGone(navContainer, modelTools);
    }

    @Override
    public void onPendingMarkupsCleared() {
        // The pending-changes snackbar, if one is showing, no longer applies.
        if (snackbar != null) {
            snackbar.dismiss();
        }
        // Rebuilds the menu so that it reflects the cleared state.
        invalidateOptions();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AppLogger.debug("onOptionsItemSelected, handling toolbar menu clicks.");
        // Each recognised id maps to exactly one presenter call and consumes the click. Any other
        // id goes to super.
        int id = item.getItemId();

        if (id == ResourceIds.issue_menu_placement) {
            presenter.onIssuePinSelected();
            return true;
        }

        if (id == ResourceIds.issue_menu_tool) {
            presenter.onIssueToolSelected();
            return true;
        }

        if (id == ResourceIds.photo_menu_placement) {
            presenter.onPhotoPinSelected();
            return true;
        }

        if (id == ResourceIds.markup_menu_placement) {
            presenter.onMarkupPinSelected();
            return true;
        }

        if (id == ResourceIds.markup_menu_tool) {
            presenter.onMarkupToolSelected();
            return true;
        }

        if (id == ResourceIds.rfi_menu_placement) {
            presenter.onRfiPinSelected();
            return true;
        }

        if (id == ResourceIds.modify_markups) {
            presenter.showMarkupsLoading();
            return true;
        }

        if (id == ResourceIds.menu_measure) {
            presenter.showDimensionsPanel();
            return true;
        }

        if (id == ResourceIds.accept_current_pin) {
            // The accept button saves the pin and closes, while the deny button below closes the
            // viewer without saving.
            presenter.saveIssuePinAndClose();
            return true;
        }

        if (id == ResourceIds.deny_current_pin) {
            presenter.onViewerClosed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Visibility is recomputed from the presenter each time invalidateOptions rebuilds the
        // menu: the one onCreateOptionsMenu inflated into this toolbar, also while a panel's or
        // tool's toolbar holds the action bar.
        menu = toolbar.getMenu();
        // The argument menu is replaced above, so every visibility change and super's call below
        // work on the toolbar's menu.
        menu.setGroupVisible(ResourceIds.group_rfi_toolbar_items, presenter.canShowEmbeddedViewer());
        menu.setGroupVisible(ResourceIds.group_markup_tools, presenter.canShowMarkupTools());
        menu.setGroupVisible(ResourceIds.group_shared, presenter.isViewerOpen());
        menu.setGroupVisible(ResourceIds.group_sheets, presenter.canShowSheetTools());
        menu.setGroupVisible(ResourceIds.group_rfi_placement, presenter.canShowRfiTools());
        menu.setGroupVisible(ResourceIds.group_issue_placement, presenter.canShowIssueTools());
        menu.setGroupVisible(ResourceIds.group_photo_placement, presenter.canShowPhotoTools());
        menu.setGroupVisible(ResourceIds.group_recently_viewed, presenter.hasRecentlyViewedFiles());
        menu.setGroupVisible(ResourceIds.group_pin_toolbar, presenter.isDraggingIssuePin());
        // The measure group is always visible, and the block below decides whether its item works.
        menu.setGroupVisible(ResourceIds.group_measure_placement, true);

        // findItem returns null when the menu lacks the item, and the adjustment is then skipped.
        MenuItem measureItem = menu.findItem(ResourceIds.menu_measure);
        if (measureItem != null) {
            boolean isEnabled = presenter.hasGalteNorUpdate();
            // The icon and the enabled state follow the same flag, so a disabled measure item also
            // looks disabled.
            measureItem.setIcon(isEnabled ? DrawableResources.ic_measure_enabled
                                          : DrawableResources.ic_measure_disabled);
            measureItem.setEnabled(isEnabled);
        }

        MenuItem rfiMenuItem = menu.findItem(ResourceIds.rfi_menu_placement);
        if (rfiMenuItem != null) {
            rfiMenuItem.setTitle(StringIds.issues_new_rfi);
        }

        super.onPrepareOptionsMenu(menu);
    }

    // *** CLICK LISTENER START ***

    /**
     * Runs a click handler inside a trace section.
     */
    private static void traceClick(View view, View.OnClickListener handler) {
        TraceSection.enter(view);
        // The finally block keeps TraceSection.enter and exit paired even when the handler throws.
        try {
            handler.onClick(view);
        } finally {
            TraceSection.exit();
        }
    }

    /**
     * Deliberately empty: the tablet bottom panel uses it to swallow taps.
     */
    private static void onEmptyClick(View unused) {

    }
    @SuppressWarnings("unused")
    private void onOlderVersionClick(View unused) {
        presenter.loadFolderDocuments();
    }
    @SuppressWarnings("unused")
    private void onSecondaryClick(View unused) {
        presenter.onSheetChangeRequested();
    }
    @SuppressWarnings("unused")
    private void onAecModelClick(View unused) {
        presenter.syncAecModelData();
    }
    // *** CLICK LISTENER END ***
}
