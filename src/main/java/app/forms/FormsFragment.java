package app.forms;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.folder2.FolderFragment;
import app.folders.browse.FolderBrowseFragment;
import app.storage.StorageType;
import app.storage.browser.StorageActionListener;
import app.storage.browser.StorageNavigationHost;
import app.sync.OfflineDownloadManager;
import app.util.AppUtils2;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.StorageAdapterItem;

/**
 * The main page's project files screen: the root folders of the selected project, browsed from
 * the project root. It listens to its folder pages, and a document tapped there opens through the
 * program's file opener (the viewer for viewable documents).
 */
public class FormsFragment extends FolderBrowseFragment implements StorageActionListener {

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof StorageNavigationHost) {
            ((StorageNavigationHost) childFragment).setNavigationListener(this);
        }
    }

    @Override
    public void onFileOpened(FileEntity entity) {
        BimDocsApplication.from(requireContext()).getAppComponent().fileOpener()
                .openFile(entity, requireActivity(), StorageType.STORAGE);
    }

    @Override
    public void onFileOpenedForResult(FileEntity entity, int resultNeeded) {
        BimDocsApplication.from(requireContext()).getAppComponent().fileOpener()
                .dispatchOpen(entity, requireActivity(), resultNeeded, StorageType.STORAGE);
    }

    // Selection actions are not handled on this page yet.
    @Override
    public void onItemClicked(StorageAdapterItem entity) {
    }

    /** A row's download action: a folder or a file is kept for offline use. */
    @Override
    public void onFileSelected(StorageAdapterItem entity) {
        OfflineDownloadManager downloads = BimDocsApplication.from(requireContext()).getAppComponent()
                .offlineDownloadManager();
        if (entity instanceof FolderEntity) {
            downloads.downloadFolder((FolderEntity) entity);
        } else {
            downloads.downloadToOffline((FileEntity) entity).compose(AppUtils2.getIoMainTransformer())
                    .subscribe(queued -> { }, error -> timber.log.Timber.e(error, "Download failed"));
        }
    }

    /** A folder row opens the folder's own list in place of this page; back returns here. */
    @Override
    public void onFolderSelected(FolderEntity entity) {
        FolderFragment folderFragment = FolderFragment.newInstance(entity);
        folderFragment.setNavigationListener(this);
        pushFragment(folderFragment);
    }

    @Override
    public void onItemLongClicked(StorageAdapterItem entity) {
    }
}
