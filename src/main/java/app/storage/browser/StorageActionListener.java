package app.storage.browser;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.StorageAdapterItem;

/**
 * Receives what the user does with the items of a storage list.
 */
public interface StorageActionListener {

    void onItemClicked(StorageAdapterItem entity);

    void onFileSelected(StorageAdapterItem entity);

    void onFolderSelected(FolderEntity entity);

    void onFileOpenedForResult(FileEntity entity, int resultNeeded);

    void onFileOpened(FileEntity entity);

    void onItemLongClicked(StorageAdapterItem entity);
}
