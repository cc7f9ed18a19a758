/*
 * Converts a folder record into a ContentValues row with eighteen properties. Values come from the
 * superclass accessors. Sixteen are put directly, including the primitive booleans and the long
 * timestamp, which are boxed on the way in. The parent list and the sort type go through column
 * adapters, which decide what is written under "parents" and "storageSortType".
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapters.NoDbStorageSortTypeColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.ParentFolderListColumnAdapter;

import java.util.List;

abstract class $$AutoValue_FolderEntity extends $$$AutoValue_FolderEntity {

    /**
     * Values are forwarded by position, so the order must match the superclass constructor;
     * deleted, hasSubFolders, isRoot and lastModified are primitives and so can never be null.
     */
    $$AutoValue_FolderEntity(
            String urn,
            String parentUrn,
            String title,
            String docTypeRaw,
            String projectId,
            boolean deleted,
            boolean hasSubFolders,
            String folderTypeRaw,
            String permissionTypeRaw,
            String parentPermissionTypeRaw,
            boolean isRoot,
            long lastModified,
            String path,
            String viewOption,
            String syncStatus,
            Integer fileSyncProgress,
            List<ParentFolder> parents,
            StorageAdapterItem.StorageSortType storageSortType) {
        super(
                urn,
                parentUrn,
                title,
                docTypeRaw,
                projectId,
                deleted,
                hasSubFolders,
                folderTypeRaw,
                permissionTypeRaw,
                parentPermissionTypeRaw,
                isRoot,
                lastModified,
                path,
                viewOption,
                syncStatus,
                fileSyncProgress,
                parents,
                storageSortType);
    }

    @Override public ContentValues toContentValues() {
        // Eighteen matches the property count and only sets the initial size.
        ContentValues values = new ContentValues(18);
        ParentFolderListColumnAdapter parentFolderListAdapter = new ParentFolderListColumnAdapter();
        NoDbStorageSortTypeColumnAdapter storageSortTypeAdapter = new NoDbStorageSortTypeColumnAdapter();
    values.put("urn", urn());
    values.put("parent_urn", parentUrn());
    values.put("title", title());
    values.put("doc_type", docTypeRaw());
    values.put("project_id", projectId());
    values.put("deleted", deleted());
    values.put("has_subfolders", hasSubFolders());
    values.put("folder_type", folderTypeRaw());
    values.put("permission_type", permissionTypeRaw());
    values.put("extra_parent_permission_type", parentPermissionTypeRaw());
    values.put("is_root", isRoot());
    values.put("last_modified_timestamp", lastModified());
    values.put("path", path());
    values.put("view_option", viewOption());
    // The sync status and the Integer file progress use extra_-prefixed keys; a null progress is
    // stored as a null entry and is not skipped.
    values.put("extra_sync_status", syncStatus());
    values.put("extra_file_sync_progress", fileSyncProgress());
    // The list object is passed to the adapter, which decides how it is represented in the row.
    parentFolderListAdapter.toContentValues(values, "parents", parents());
    storageSortTypeAdapter.toContentValues(values, "storageSortType", storageSortType());
        return values;
    }
}
