package documents;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;

import java.io.File;

import R.MvpView;
import app.storage.StorageType;

/**
 * A screen that browses the project's folders and opens or attaches documents.
 */
public interface DocumentAttachmentView extends MvpView {

    void showMessage(@StringRes int res);

    void setProgressVisible(boolean visible);

    void startViewer(FileEntity file, StorageType storage);

    /**
     * Offers to retry the pending file.
     */
    void showRetryDialog();

    void showDeleteConfirm();

    /**
     * Shows a message with a refresh action; shouldRefresh picks the title.
     */
    void showErrorDialog(String message, boolean shouldRefresh);

    void showNoPermission();

    /**
     * Tells the user, once, that files opened offline use their synced views.
     */
    void showOfflineViewerMessage();

    void showUnsupportedFileType();

    /**
     * Closes the dialog opened by showRetryDialog or showErrorDialog.
     */
    void hideDialog();

    /**
     * @return true if an app was found to show the file
     */
    boolean openFile(File f);

    void dismissViewFormatFragment();

    void dismissSortFragment();

    void openFolder(FolderEntity entity);

    void updateMenuItems();

    void clearBackStack();

    void navigateBack();

    void showSearchFragment();

    int getBackStackCount();

    /**
     * Called when the chosen attachments change. Screens that show them override it.
     */
    default void onAttachmentsUpdated() {
    }

    /**
     * Tells the user that attaching failed. Screens that attach documents override it.
     */
    default void showErrorMessage() {
    }
}
