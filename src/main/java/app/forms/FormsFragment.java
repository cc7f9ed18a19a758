package app.forms;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.folders.browse.FolderBrowseFragment;
import app.storage.StorageType;
import app.storage.browser.StorageActionListener;
import app.storage.browser.StorageNavigationHost;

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

    // Folder, download and selection actions are not handled on this page yet.
    @Override
    public void onItemClicked(StorageAdapterItem entity) {
    }

    @Override
    public void onFileSelected(StorageAdapterItem entity) {
    }

    @Override
    public void onFolderSelected(FolderEntity entity) {
    }

    @Override
    public void onItemLongClicked(StorageAdapterItem entity) {
    }
}
