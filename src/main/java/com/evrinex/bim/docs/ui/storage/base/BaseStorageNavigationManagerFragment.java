/*
 * Hosts a stack of storage pages in one container and forwards user actions from them to a
 * presenter supplied by the subclass. Child fragments that implement StorageViewContract get this
 * fragment as their navigation listener on attach, so their folder, file and item clicks reach the
 * presenter. The presenter calls back through the StorageNavigationView methods to push pages,
 * show dialogs, start the viewer or update the menu. Folder and search pages go on the child back
 * stack. One shared dialog field serves two prompts and a separate progress dialog tracks loading,
 * and both close in onDestroyView.
 */
package com.evrinex.bim.docs.ui.storage.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.StorageItem;
import com.evrinex.bim.docs.data.model.storage.viewformat.ViewFormatDialog;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.documentlbs.activity.DocumentLocationActivity;
import app.storage.StorageType;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.evrinex.bim360.docs.R;

import java.io.File;

import errors.ErrorInfo;

import logging.Logger;

import navigation.ButterKnifeFragment;
import navigation.StorageNavigationListener;
import navigation.StorageNavigationView;
import storage.StorageViewContract;

import storage.search.SearchFragment;

import sort.SortDialogFragment;

import utils.DialogUtils;
import app.util.ErrorHandler;
import app.assignee2.ViewUtils;

/**
 * Subclasses supply the root fragment, the page built for each folder (of type T), that page's tag
 * and the presenter.
 */
public abstract class BaseStorageNavigationManagerFragment<T extends BaseStoragePageFragment> extends
        BaseFragment implements
        StorageNavigationView,
        StorageNavigationListener,
        BaseView {

    @BindView(R.id.storage_navigation_container)
    View mStorageNavigationContainer;

    /**
     * Shared by the previous-version and cancel-download prompts; while either is showing, neither
     * builder replaces it.
     */
    protected Dialog dialog;

    /**
     * Non-null only while a loading dialog is up; dismissProgressDialog resets it to null.
     */
    ProgressDialog progressDialog;

    /**
     * Null until the menu is first prepared, so updateViewFormatMenuItems does nothing before
     * then.
     */
    protected Menu menu;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only children implementing StorageViewContract are given this listener; other children
        // attach unwired.
        if (fragment instanceof StorageViewContract) {
            ((StorageViewContract) fragment).setNavigationListener(this);
        }
    }

    @Override
    public void showMessage(@StringRes int res) {
        // The snackbar anchors to the bound container, so this relies on onCreateView having run.
        ViewUtils.showSnackbar(mStorageNavigationContainer, res);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public void showLoading(boolean p1) {
        if (p1) {
            // Any earlier progress dialog is closed first, so repeated showLoading(true) calls
            // leave one dialog on screen instead of stacking them.
            dismissProgressDialog();
            progressDialog = DialogUtils.createProgressDialog(getContext(), R.string.loading);
            progressDialog.show();
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public boolean onBackPressed(boolean animated) {
        return getPresenter().onBackPressed();
    }

    @Override
    public void popToRoot() {
        popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onNavigateBack() {
        navigateBack();
    }

    @Override
    public void openFolder(FolderEntity folder) {
        getPresenter().openFolder(folder);
    }

    @Override
    public void openFile(FileEntity fileEntity) {
        getPresenter().openFile(fileEntity);
    }

    @Override
    public void onItemMoreClicked(StorageItem item) {
        getPresenter().onItemMoreClicked(item);
    }

    @Override
    public void onItemClicked(StorageItem file) {
        getPresenter().onItemClicked(file);
    }

    @Override
    public void onItemLongClicked(StorageItem item) {
        getPresenter().onItemLongClicked(item);
    }


    @Override
    public void showFolderPage(FolderEntity folderEntity) {
        // Each folder replaces the current page and adds one back-stack entry, so opening two
        // folders from the root raises getBackStackCount by two and back returns page by page.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.storage_navigation_container, this.createPageFragment(folderEntity), this.getPageTag())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and the progress and shared dialogs closed before super tears
        // the view down, so none outlives this view.
        getPresenter().detachView();
        dismissProgressDialog();
        dismissDialog();
        super.onDestroyView();
    }

    @Override
    public int getBackStackCount() {
        return getChildFragmentManager().getBackStackEntryCount();
    }

    @Override
    public boolean openExternalFile(File f) {
        return FilesProvider.openFile(getActivity(), f);
    }

    @Override
    public void startViewerActivity(FileEntity fileEntity, StorageType storageType) {
        Logger.d("startViewerActivity: %s", fileEntity.getName());
        Intent intent = ViewerActivity.createIntent(getActivity(), fileEntity, storageType);
        startActivity(intent);
    }

    @Override
    public void dismissSortDialog() {
        // The sort and view-format dialogs are shown with their class names as tags in
        // onOptionsItemSelected, which is how these lookups find them.
        removeChildFragment(SortDialogFragment.class.getName());
    }

    @Override
    public void dismissViewFormatDialog() {
        removeChildFragment(ViewFormatDialog.class.getName());
    }

    @Override
    public void onFileItemClicked(final FileEntity fileEntity, final int position) {
    }

    @Override
    public void showPreviousVersionDialog() {
        // A new dialog is built only when none is showing; otherwise show() is called again on the
        // one already up, which may be the download prompt. Yes asks for the previous version,
        // while No and cancelling both report onDialogCancelled.
        if (dialog == null || !dialog.isShowing()) {
            dialog = DialogUtils.createConfirmDialog(getContext(), R.string.viewer_show_previous_version_message,
                    R.string.yes,
                    R.string.no,
                    this::onShowPreviousVersionConfirmed,
                    this::onShowPreviousVersionDeclined);
            dialog.setOnCancelListener(this::onPreviousVersionDialogCancelled);
        }
        dialog.show();
    }

    @Override
    public void showCancelDownloadDialog(String fileName, boolean downloading) {
        if (dialog == null || !dialog.isShowing()) {
            // The message picks the in-progress or pending text from downloading. Confirm cancels
            // the download, dismiss reports the dismissal, and cancelling reports
            // onDialogCancelled.
            dialog = DialogUtils.createMessageDialog(getContext(),
                                   fileName,
                                   downloading ? R.string.downloads_cancel_in_progress_download_message : R.string.downloads_cancel_pending_download_message,
                                   R.string.cancel_download,
                                   R.string.dismiss,
                                   false,
                                   this::onConfirmCancelDownload,
                                   this::onDismissDownloadClicked);
            dialog.setOnCancelListener(this::onDownloadDialogCancelled);
        }

        dialog.show();
    }

    @Override
    public void showNotAvailableOfflineDialog() {
        // This dialog is not stored in dialog, so dismissDialog and onDestroyView do not close it.
        DialogUtils.createInfoDialog(getContext(),
                       R.string.document_not_available_offline_title,
                       R.string.not_available_offline_message,
                       R.string.got_it).show();
    }

    @Override
    public void dismissDialog() {
        // Does nothing when no dialog was built yet or it is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.storage_navigation_fragment, container, false);
        // Binding must happen before anything uses mStorageNavigationContainer. setHasOptionsMenu
        // makes the host call the menu callbacks below.
        ButterKnife.bind(this, layout);
        setHasOptionsMenu(true);
        return layout;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Subclasses decide whether the search entry is visible
        final MenuItem menuSearch = menu.findItem(R.id.storage_menu_search);
        if (menuSearch != null) {
            // Hidden unless a subclass overrides shouldShowSearchMenu, which returns false here.
            menuSearch.setVisible(shouldShowSearchMenu());
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }  

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.storage_menu_search:
                // Search replaces the current page and goes on the back stack like a folder page,
                // so back returns to the page it covered.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.storage_navigation_container, new SearchFragment(), "search_fragment")
                        .addToBackStack(null)
                        .commit();
                return true;
            // Both items trigger the same toggle; updateViewFormatMenuItems shows only the one
            // that switches away from the current format.
            case R.id.storage_menu_view_format_as_list:
            case R.id.storage_menu_view_format_as_grid:
                Logger.d("Changing View Format.");
                getPresenter().toggleViewFormat();
                return true;
            case R.id.storage_menu_view_format_type:
                Logger.d("Changing View Format.");
                getPresenter().onViewFormatTypeClicked();
                // The tag matches the lookup in dismissViewFormatDialog.
                new ViewFormatDialog().show(getChildFragmentManager(), ViewFormatDialog.class.getName());
                return true;
            case R.id.storage_menu_view_sort_type:
                Logger.d("Changing Sort Format.");
                getPresenter().onSortTypeClicked();
                // The tag matches the lookup in dismissSortDialog.
                new SortDialogFragment().show(getChildFragmentManager(), SortDialogFragment.class.getName());
                return true;
            case R.id.storage_menu_document_locations:
                startActivity(new Intent(getContext(), DocumentLocationActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Keeps the menu so updateViewFormatMenuItems, also callable through the view interface,
        // can change it outside this callback.
        this.menu = menu;
        updateViewFormatMenuItems();
    }

    protected abstract T createPageFragment(FolderEntity folderEntity);

    @Override
    public void showRootFragment() {
        final ButterKnifeFragment rootFragment = createRootFragment();
        addChildFragment(R.id.storage_navigation_container, rootFragment);
    }

    private void removeChildFragment(String tag) {
        final Fragment dialog = getChildFragmentManager().findFragmentByTag(tag);
        if (dialog != null) {
            // Does nothing when no fragment carries the tag, for example when the dialog has
            // already closed.
            getChildFragmentManager().beginTransaction().remove(dialog).commit();
        }
    }

    /**
     * Determines if our Navigation Manager should have a search launch menu option in its menu
     */
    protected boolean shouldShowSearchMenu() {
        return false;
    }

    protected abstract ButterKnifeFragment createRootFragment();

    /**
     * Every user action above is forwarded to this object, and onDestroyView detaches the view
     * from it.
     */
    protected abstract CreatorAssigneeListFragment getPresenter();

    @Override
    public void updateViewFormatMenuItems() {
        if (menu == null) {
            return;
        }

        // In list mode the grid item is visible and the list item hidden, and in grid mode the
        // reverse, so the visible item always offers the other format.
        final boolean inListMode = getPresenter().isListViewFormat();

        final MenuItem gridViewItem = menu.findItem(R.id.storage_menu_view_format_as_grid);
        if (gridViewItem != null) {
            // Missing items are skipped, so a menu without these entries is left unchanged.
            gridViewItem.setVisible(inListMode);
        }

        final MenuItem listViewItem = menu.findItem(R.id.storage_menu_view_format_as_list);
        if (listViewItem != null) {
            listViewItem.setVisible(!inListMode);
        }
    }

    /**
     * Used as the tag for each folder page that showFolderPage commits.
     */
    protected abstract String getPageTag();

    private void onDownloadDialogCancelled(DialogInterface dialog) {
        getPresenter().onDialogCancelled();
    }

    private void onConfirmCancelDownload(DialogInterface dialog, int which) {
        getPresenter().cancelDownload();
    }

    private void onDismissDownloadClicked(DialogInterface dialog, int which) {
        getPresenter().onDownloadDialogDismissed();
    }

    private void onPreviousVersionDialogCancelled(DialogInterface dialog) {
        getPresenter().onDialogCancelled();
    }

    private void onShowPreviousVersionConfirmed(DialogInterface dialog, int which) {
        getPresenter().showPreviousVersion();
    }

    /**
     * Declining is reported to the presenter the same way as cancelling the dialog.
     */
    private void onShowPreviousVersionDeclined(DialogInterface dialog, int which) {
        getPresenter().onDialogCancelled();
    }
}
