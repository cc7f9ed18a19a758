package providers;

import androidx.annotation.Nullable;

import app.issue.model.ProjectFile;

import com.evrinex.bim.docs.data.model.storage.FileEntity;

import rx.Observable;

/**
 * Reads project files for the issue and RFI screens, as OfflineRecordRepository serves them.
 */
public interface FileDataManager {

    Observable<FileEntity> loadFileByUrn(@Nullable String urn);

    /**
     * The file's details as last synced.
     */
    Observable<ProjectFile> loadSyncedFileInfo(ProjectFile file);
}
