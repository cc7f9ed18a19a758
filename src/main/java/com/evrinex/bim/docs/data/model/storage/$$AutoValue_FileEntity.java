/*
 * Turns a file record into an Android ContentValues row. The constructor passes its twenty values
 * unchanged to the superclass, which holds them and provides the accessors that toContentValues
 * reads. Plain strings and integers are put directly under snake_case keys. The version object,
 * sync status, the Integer and Boolean extras and the sort type are handed to column adapters
 * under camelCase keys, so what lands in the map for those depends on each adapter.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.adapters.NoDbBooleanColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.NoDbIntegerColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.NoDbStorageSortTypeColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.NoDbSyncStatusColumnAdapter;
import com.evrinex.bim.docs.data.model.storage.adapters.CurrentVersionAdapter;

/**
 * Abstract; a subclass completes the type, and this layer adds only the conversion to a row.
 */
abstract class $$AutoValue_FileEntity extends $$$AutoValue_FileEntity {

    /**
     * Values are forwarded by position, so this parameter order must match the superclass
     * constructor exactly; swapping two adjacent String or Integer parameters would still compile
     * but attach each value to the wrong accessor.
     */
    $$AutoValue_FileEntity(
            String urn,
            String fileName,
            String mimeType,
            Integer latestVersion,
            String folderUrn,
            String lastModifiedTime,
            String titleBlockImage,
            CurrentVersion currentVersion,
            String currentVersionUrn,
            SyncStatus syncStatus,
            Integer latestDownloadedVersion,
            Boolean isAecModelDataMissing,
            String projectId,
            Integer downloadedRevision,
            Integer syncProgress,
            Boolean isViewablesSynced,
            StorageAdapterItem.StorageSortType storageSortType,
            String parentFolderTypeRaw,
            String parentPermissionTypeRaw,
            String parentFolderViewOption) {
        super(
                urn,
                fileName,
                mimeType,
                latestVersion,
                folderUrn,
                lastModifiedTime,
                titleBlockImage,
                currentVersion,
                currentVersionUrn,
                syncStatus,
                latestDownloadedVersion,
                isAecModelDataMissing,
                projectId,
                downloadedRevision,
                syncProgress,
                isViewablesSynced,
                storageSortType,
                parentFolderTypeRaw,
                parentPermissionTypeRaw,
                parentFolderViewOption);
    }

    /**
     * Builds a new map on every call, so a caller can change the result without affecting this
     * object or later calls.
     */
    @Override public ContentValues toContentValues() {
        // Twenty is one slot per property and is only the starting capacity; the map grows if the
        // adapters write more keys.
        ContentValues values = new ContentValues(20);
        // Adapters are created on each call and are not kept between calls; the one integer
        // adapter serves three properties and the boolean adapter serves two.
        CurrentVersionAdapter currentVersionAdapter = new CurrentVersionAdapter();
        NoDbSyncStatusColumnAdapter syncStatusAdapter = new NoDbSyncStatusColumnAdapter();
        NoDbIntegerColumnAdapter integerAdapter = new NoDbIntegerColumnAdapter();
        NoDbBooleanColumnAdapter booleanAdapter = new NoDbBooleanColumnAdapter();
        NoDbStorageSortTypeColumnAdapter sortTypeAdapter = new NoDbStorageSortTypeColumnAdapter();
    // A null accessor value is stored as a key with a null value rather than left out, so a
    // database update built from this map sets that column to NULL.
    values.put("urn", urn());
    values.put("file_name", fileName());
    values.put("current_version_mime_type", mimeType());
    values.put("latest_version", latestVersion());
    values.put("parent_folder_urn", folderUrn());
    values.put("last_modified_time", lastModifiedTime());
    values.put("title_block_image", titleBlockImage());
    // The adapter gets the map and key and decides whether and how the version object is written.
    currentVersionAdapter.toContentValues(values, "currentVersion", currentVersion());
    values.put("current_version_urn", currentVersionUrn());
    syncStatusAdapter.toContentValues(values, "syncStatus", syncStatus());
    integerAdapter.toContentValues(values, "latestDownloadedVersion", latestDownloadedVersion());
    booleanAdapter.toContentValues(values, "isAecModelDataMissing", isAecModelDataMissing());
    values.put("extra_project_id", projectId());
    integerAdapter.toContentValues(values, "downloadedRevision", downloadedRevision());
    integerAdapter.toContentValues(values, "syncProgress", syncProgress());
    booleanAdapter.toContentValues(values, "isViewablesSynced", isViewablesSynced());
    sortTypeAdapter.toContentValues(values, "storageSortType", storageSortType());
    values.put("extra_parent_folder_type", parentFolderTypeRaw());
    values.put("extra_parent_permission_type", parentPermissionTypeRaw());
    values.put("extra_parent_folder_view_option", parentFolderViewOption());
        return values;
    }
}
