/*
 * Host fragment of the storage browser that keeps one folder page at a time in the content
 * container and swaps pages through its child back stack. A subclass supplies the page type, the
 * page tag, the search fragment and a StorageBrowserPresenter. Item events raised by list pages
 * nested at any depth reach this fragment through the navigation listener it installs and are
 * handed to the presenter. The presenter answers through the view methods here: dialogs, progress,
 * snackbars, starting the viewer, navigation and keeping the grid/list menu items in step with the
 * current format. The options menu is inflated into the toolbar of whichever page is showing.
 */
package app.storage.ui;

import errors.ErrorInfo;
import res.Ids;
import res.Strings;
import app.ui.binding.CoordinatorRootBinding;
import app.util.Dialogs;
import app.util.ErrorHandler;
import app.util.ViewHelpers;

import R.BackPressHandler;
import R.BaseHostFragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.StorageAdapterItem;
import com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeFragment;
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatFragment;
import com.evrinex.bim.docs.ui.documentlbs.activity.DocumentLocationActivity;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;

import app.storage.StorageType;

import java.io.File;

import com.evrinex.bim.docs.ui.base.BaseFragment;
import documents.DocumentAttachmentView;
import app.storage.browser.StorageActionListener;
import app.storage.browser.StorageNavigationHost;

import storage.search.StorageSearchPagerFragment;

/**
 * Base entity viewing fragment.
 *
 * Subclasses provide the child fragment shown for a folder through {@link #createChildFragment(FolderEntity)}
 * and {@link #getChildTag()}, and may override {@link #showSearchMenu()}.
 */
public abstract class StorageBaseFragment<T extends StorageToolbarFragment> extends BaseHostFragment
        implements DocumentAttachmentView, StorageActionListener, BackPressHandler {

    /**
     * Inflated in onCreateView and nulled in onDestroyView, so it is only valid while the view
     * exists.
     */
    private CoordinatorRootBinding binding;
    private View contentView;
    /**
     * Kept from onPrepareOptionsMenu so that updateMenuItems can run later. It is null until the
     * menu is first prepared, and updateMenuItems does nothing while it is null.
     */
    protected Menu optionsMenu;

    /**
     * One slot shared by the retry dialog and the download-cancel dialog; hideDialog dismisses
     * whichever of the two it holds.
     */
    protected Dialog dialog;
    /**
     * Non-null from setProgressVisible(true) until dismissProgress closes the dialog and clears
     * the field.
     */
    ProgressDialog progressDialog;

    // region Override Methods
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CoordinatorRootBinding.inflate(inflater, container, false);
        bindViews();
        // Without this call, the options menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists sit in the toolbar fragment of each folder level, one level further down, so
        // every fragment attached below this one is offered to onAttachFragment.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
                onAttachFragment(f);
            }
        }, true);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Every navigation host attached below this fragment gets this fragment as its listener.
        // As a result, clicks in any page's list end up in the StorageActionListener methods here.
        if (childFragment instanceof StorageNavigationHost) {
            StorageNavigationHost fragment = (StorageNavigationHost) childFragment;
            fragment.setNavigationListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and the progress dialog closed before the binding is dropped,
        // so neither outlives the view being destroyed.
        getPresenter().detachView();
        dismissProgress();
        binding = null;
        super.onDestroyView();
    }

    /** The toolbar of the folder page shown, where the base inflates {@link #getMenuResId()}. */
    @Override
    protected Toolbar getToolbar() {
        // Returns null when the container holds no StorageToolbarFragment, for example before the
        // first page has been added.
        Fragment page = getChildFragmentById(Ids.contentLayout);
        return page instanceof StorageToolbarFragment ? ((StorageToolbarFragment) page).getToolbar() : null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The search entry stays hidden unless a subclass overrides showSearchMenu to return true.
        // A menu without the item is left unchanged.
        MenuItem item = menu.findItem(Ids.actionSearch);
        if (item != null) {
            item.setVisible(showSearchMenu());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Both toggle items do the same thing. updateMenuItems keeps exactly one of them visible,
        // so the icon shown follows the current format.
        if (id == Ids.actionChangeFormatGrid || id == Ids.actionChangeFormatList) {
            timber.log.Timber.d("Changing View Format.");
            getPresenter().toggleViewFormat();
            return true;
        } else if (id == Ids.actionViewFormat) {
            timber.log.Timber.d("Changing View Format.");
            getPresenter().requestViewFormat();
            // The sheet is tagged with its class name, which is the tag dismissViewFormatFragment
            // later looks up to remove it.
            new StorageViewFormatFragment().show(getChildFragmentManager(), StorageViewFormatFragment.class.getName());
            return true;
        } else if (id == Ids.actionSortType) {
            timber.log.Timber.d("Changing Sort Format.");
            getPresenter().requestSortType();
            // Same pattern as the view-format sheet: the class-name tag is what
            // dismissSortFragment searches for.
            new StorageSortTypeFragment().show(getChildFragmentManager(), StorageSortTypeFragment.class.getName());
            return true;
        } else if (id == Ids.actionLocation) {
            startActivity(new Intent(getContext(), DocumentLocationActivity.class));
            return true;
        } else if (id == Ids.actionSearch) {
            // The search pager takes the folder page's place in the same container and is added to
            // the back stack, so popping it brings back the folder that was showing.
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(Ids.contentLayout, new StorageSearchPagerFragment(), "search_fragment")
                    .addToBackStack(null)
                    .commit();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        optionsMenu = menu;
        // The grid/list items are brought in line with the presenter's format every time the menu
        // is prepared.
        updateMenuItems();
    }

    @Override
    public boolean handleBackPress(boolean isSystemHandler) {
        // The presenter's answer alone decides whether Back is consumed here.
        return getPresenter().handleBackPress();
    }

    // endregion

    // region StorageActionListener

    @Override
    public void onItemClicked(StorageAdapterItem entity) {
        // Item events from the list pages arrive here through the navigation listener and are
        // passed to the presenter without any filtering.
        getPresenter().deleteSelectedItem(entity);
    }

    @Override
    public void onFileSelected(StorageAdapterItem entity) {
        getPresenter().downloadItem(entity);
    }

    @Override
    public void onFolderSelected(FolderEntity entity) {
        getPresenter().openFolder(entity);
    }

    @Override
    public void onFileOpenedForResult(FileEntity entity, int resultNeeded) {
        // intentionally empty
    }

    @Override
    public void onFileOpened(FileEntity entity) {
        getPresenter().openPendingFile(entity);
    }

    @Override
    public void onItemLongClicked(StorageAdapterItem entity) {
        getPresenter().setSelectedItem(entity);
    }

    // endregion

    // region View

    @Override
    public void showError(ErrorInfo info) {
        ErrorHandler.showErrorToast(getContext(), info);
    }

    @Override
    public void showMessage(@StringRes int res) {
        ViewHelpers.showSnackbar(contentView, res);
    }

    @Override
    public void setProgressVisible(boolean b) {
        if (b) {
            // Each call with true builds a new dialog and stores it in progressDialog. A call with
            // false closes it through dismissProgress.
            progressDialog = Dialogs.createProgressDialog(getContext(), Strings.loading);
            progressDialog.show();
        } else {
            dismissProgress();
        }
    }

    @Override
    public void startViewer(FileEntity file, StorageType storage) {
        timber.log.Timber.d("startViewerActivity: %s", file.title());
        // The viewer is opened for the file and storage given by the presenter, through the
        // createIntentWithoutIssue factory.
        startActivity(ViewerActivity.createIntentWithoutIssue(getActivity(), file, storage));
    }

    @Override
    public void showRetryDialog() {
        // Because the slot is shared with showErrorDialog, while either dialog is showing this
        // call re-shows the existing dialog instead of building a retry dialog.
        if (dialog == null || !dialog.isShowing()) {
            dialog = Dialogs.createConfirmDialog(getContext(), Strings.retryTitle,
                    Strings.retryMessage, Strings.retry, this::onRetryPositive,
                    this::onRetryNegative);
            // Cancelling clears the pending file just as the negative button does. Only the
            // positive button retries it.
            dialog.setOnCancelListener(this::onRetryCancel);
        }
        dialog.show();
    }

    @Override
    public void showDeleteConfirm() {
        // The single button only dismisses the dialog, and nothing is reported to the presenter.
        // The dialog is not stored in the slot, so hideDialog cannot close it.
        Dialogs.createMessageDialog(getContext(),
                getContext().getString(Strings.deleteConfirmMessage),
                getString(Strings.ok), (v, i) -> dismissDialog(v, i), true).show();
    }

    @Override
    public void showErrorDialog(String message, boolean shouldRefresh) {
        // The item's name is the title; shouldRefresh (downloading) only changes the question. The
        // positive button cancels the download through onRefresh, and cancelling discards the
        // pending file.
        if (dialog == null || !dialog.isShowing()) {
            dialog = Dialogs.createYesNoDialogWithTitle(getContext(),
                    message,
                    shouldRefresh ? Strings.cancel_download_in_progress_message : Strings.cancel_download_waiting_message,
                    Strings.cancel_download,
                    Strings.keep_download,
                    false,
                    this::onDialogPositive,
                    this::onDialogNegative
            );
            dialog.setOnCancelListener(this::onDialogCancel);
        }

        dialog.show();
    }

    @Override
    public void showNoPermission() {
        Dialogs.createSimpleDialog(getContext(),
                Strings.noPermissionTitle,
                Strings.noPermissionMessage,
                Strings.ok
        ).show();
    }

    @Override
    public void showUnsupportedFileType() {
        ViewHelpers.showSnackbar(contentView, com.evrinex.bim360.docs.R.string.noticeUnsupported);
    }

    @Override
    public void showOfflineViewerMessage() {
        ViewHelpers.showSnackbar(contentView, com.evrinex.bim360.docs.R.string.offline_info_title);
    }

    @Override
    public void hideDialog() {
        // Only the dialog held in the shared slot is closed. The progress dialog and the one-off
        // message dialogs are not touched.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // endregion

    // region DocumentAttachmentView

    @Override
    public boolean openFile(File f) {
        return FilesProvider.openFileWithIntent(getActivity(), f);
    }

    // endregion

    // region Navigation

    @Override
    public void dismissViewFormatFragment() {
        // Does nothing if the view-format sheet is no longer attached.
        removeChildFragment(StorageViewFormatFragment.class.getName());
    }

    @Override
    public void dismissSortFragment() {
        removeChildFragment(StorageSortTypeFragment.class.getName());
    }

    @Override
    public void openFolder(FolderEntity entity) {
        // Each opened folder replaces the current page and adds one back stack entry. Popping that
        // entry returns to the parent folder's page.
        getChildFragmentManager()
                .beginTransaction()
                .replace(Ids.contentLayout, createChildFragment(entity), getChildTag())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void updateMenuItems() {
        if (optionsMenu != null) {
            // One read of the format decides both items. In grid format the grid item is shown and
            // the list item hidden, and otherwise the reverse.
            boolean isGridViewFormat = getPresenter().isGridViewFormat();

            MenuItem gridViewFormatItem = optionsMenu.findItem(Ids.actionChangeFormatGrid);

            if (gridViewFormatItem != null) {
                gridViewFormatItem.setVisible(isGridViewFormat);
            }

            MenuItem listViewFormatItem = optionsMenu.findItem(Ids.actionChangeFormatList);

            if (listViewFormatItem != null) {
                listViewFormatItem.setVisible(!isGridViewFormat);
            }
        }
    }

    // endregion

    // region Back stack

    @Override
    public void clearBackStack() {
        // A null name with the inclusive flag pops every entry of the child back stack, which
        // leaves the page that was added without the back stack.
        popBackStackImmediateSafely(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void navigateBack() {
        popBackStackSafely();
    }

    @Override
    public void showSearchFragment() {
        showFragment(Ids.contentLayout, getSearchPresenter());
    }

    @Override
    public int getBackStackCount() {
        // Counts the entries in the child manager's back stack. openFolder and the search menu
        // action each add one.
        return getChildFragmentManager().getBackStackEntryCount();
    }

    // endregion

    // region Private Methods

    private void dismissProgress() {
        // The null check lets onDestroyView and setProgressVisible(false) call this when no dialog
        // exists.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void bindViews() {
        contentView = binding.coordinatorLayout;
    }

    private void onDialogPositive(DialogInterface dialog, int which) {
        getPresenter().onRefresh();
    }

    private void onDialogNegative(DialogInterface dialog, int which) {
        // Keeping the download only clears the selection, whereas cancelling this dialog clears
        // the pending file instead.
        getPresenter().clearSelectedItem();
    }

    private void onDialogCancel(DialogInterface dialog) {
        getPresenter().clearPendingFile();
    }

    private void onRetryPositive(DialogInterface dialog, int which) {
        getPresenter().retryPendingFile();
    }

    private void onRetryNegative(DialogInterface dialog, int which) {
        getPresenter().clearPendingFile();
    }

    private void onRetryCancel(DialogInterface dialog) {
        getPresenter().clearPendingFile();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void removeChildFragment(String tag) {
        // A missing tag leaves the call as a no-op, so dismissing a sheet that is already closed
        // changes nothing.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);

        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    // endregion

    // region Abstract Methods
    protected abstract T createChildFragment(FolderEntity entity);
    /**
     * Tag given to every folder page that openFolder adds.
     */
    protected abstract String getChildTag();
    /**
     * Also called from onDestroyView, so it must still return the presenter while the view is
     * being torn down.
     */
    protected abstract StorageBrowserPresenter getPresenter();
    /**
     * Fragment placed in the content container by showSearchFragment.
     */
    protected abstract BaseFragment getSearchPresenter();
    // endregion

    // region Optional Methods
    protected boolean showSearchMenu() {
        // The default keeps the search menu item hidden.
        return false;
    }

    // endregion
}
