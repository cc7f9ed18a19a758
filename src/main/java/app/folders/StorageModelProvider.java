/*
 * Raw javax.inject Provider that returns a new FolderSyncCacheManager on every get, so two get
 * calls yield two separate managers. create returns the single provider instance from the nested
 * holder class.
 */
package app.folders;

import javax.inject.Provider;

import com.evrinex.bim.docs.data.worker.storage.FolderSyncCacheManager;

public final class StorageModelProvider implements Provider {

    @Override
    public FolderSyncCacheManager get() {
        return newStorageModel();
    }

    public static StorageModelProvider create() {
        return StorageModelHolder.getInstance();
    }

    public static FolderSyncCacheManager newStorageModel() {
        return new FolderSyncCacheManager();
    }

    private static final class StorageModelHolder {
        private static final StorageModelProvider INSTANCE = new StorageModelProvider();

        static StorageModelProvider getInstance() {
            return INSTANCE;
        }
    }
}
