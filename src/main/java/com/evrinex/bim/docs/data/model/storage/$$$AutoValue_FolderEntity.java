/*
 * Builds AutoValue_FolderEntity values from cursor rows, either directly through createFromCursor
 * or through MAPPER as an rx mapping function. Text columns are null-checked, integer flags are
 * decoded by comparing them with 1, and the parents list and sort type come from column adapters.
 * The constructor forwards all of its arguments, in order, to BaseFolderEntity.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.adapters.NoDbStorageSortTypeColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.ParentFolderListColumnAdapter;
import rx.functions.Func1;

import java.util.List;

abstract class $$$AutoValue_FolderEntity extends BaseFolderEntity {

  /**
   * Stateless mapper from the cursor's current row to a FolderEntity; the caller moves the cursor.
   */
  static final Func1<Cursor, FolderEntity> MAPPER = new Func1<Cursor, FolderEntity>() {
    @Override
    public AutoValue_FolderEntity call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $$$AutoValue_FolderEntity(
      String urn,
      @Nullable String parentUrn,
      @Nullable String title,
      @Nullable String docTypeRaw,
      @Nullable String projectId,
      boolean deleted,
      boolean hasSubFolders,
      String folderTypeRaw,
      @Nullable String permissionTypeRaw,
      @Nullable String parentPermissionTypeRaw,
      boolean isRoot,
      long lastModified,
      @Nullable String path,
      @Nullable String viewOption,
      @Nullable String syncStatus,
      @Nullable Integer fileSyncProgress,
      @Nullable List<ParentFolder> parents,
      @Nullable StorageAdapterItem.StorageSortType storageSortType) {
    super(urn, parentUrn, title, docTypeRaw, projectId, deleted, hasSubFolders, folderTypeRaw, permissionTypeRaw, parentPermissionTypeRaw, isRoot, lastModified, path, viewOption, syncStatus, fileSyncProgress, parents, storageSortType);
  }

  /**
   * Maps the current row; a missing column makes getColumnIndexOrThrow throw
   * IllegalArgumentException, so the query must select every column named here.
   */
  static AutoValue_FolderEntity createFromCursor(Cursor cursor) {
    ParentFolderListColumnAdapter parentsAdapter = new ParentFolderListColumnAdapter();
    NoDbStorageSortTypeColumnAdapter storageSortTypeAdapter = new NoDbStorageSortTypeColumnAdapter();
    // urn and folder_type are read without null checks, in line with their parameters having no
    // @Nullable.
    String urn = cursor.getString(cursor.getColumnIndexOrThrow("urn"));
    int parentUrnColumnIndex = cursor.getColumnIndexOrThrow("parent_urn");
    String parentUrn = cursor.isNull(parentUrnColumnIndex) ? null : cursor.getString(parentUrnColumnIndex);
    int titleColumnIndex = cursor.getColumnIndexOrThrow("title");
    String title = cursor.isNull(titleColumnIndex) ? null : cursor.getString(titleColumnIndex);
    int docTypeRawColumnIndex = cursor.getColumnIndexOrThrow("doc_type");
    String docTypeRaw = cursor.isNull(docTypeRawColumnIndex) ? null : cursor.getString(docTypeRawColumnIndex);
    int projectIdColumnIndex = cursor.getColumnIndexOrThrow("project_id");
    String projectId = cursor.isNull(projectIdColumnIndex) ? null : cursor.getString(projectIdColumnIndex);
    // A flag is true only for exactly 1, so a stored 0 or 2 both give false.
    boolean deleted = cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == 1;
    boolean hasSubFolders = cursor.getInt(cursor.getColumnIndexOrThrow("has_subfolders")) == 1;
    String folderTypeRaw = cursor.getString(cursor.getColumnIndexOrThrow("folder_type"));
    int permissionTypeRawColumnIndex = cursor.getColumnIndexOrThrow("permission_type");
    String permissionTypeRaw = cursor.isNull(permissionTypeRawColumnIndex) ? null : cursor.getString(permissionTypeRawColumnIndex);
    // parentPermissionTypeRaw comes from an extra_ prefixed column, as do the sync status and the
    // sync progress further down.
    int parentPermissionTypeRawColumnIndex = cursor.getColumnIndexOrThrow("extra_parent_permission_type");
    String parentPermissionTypeRaw = cursor.isNull(parentPermissionTypeRawColumnIndex) ? null : cursor.getString(parentPermissionTypeRawColumnIndex);
    boolean isRoot = cursor.getInt(cursor.getColumnIndexOrThrow("is_root")) == 1;
    // last_modified_timestamp is read as a primitive long, so lastModified has no null case.
    long lastModified = cursor.getLong(cursor.getColumnIndexOrThrow("last_modified_timestamp"));
    int pathColumnIndex = cursor.getColumnIndexOrThrow("path");
    String path = cursor.isNull(pathColumnIndex) ? null : cursor.getString(pathColumnIndex);
    int viewOptionColumnIndex = cursor.getColumnIndexOrThrow("view_option");
    String viewOption = cursor.isNull(viewOptionColumnIndex) ? null : cursor.getString(viewOptionColumnIndex);
    int syncStatusColumnIndex = cursor.getColumnIndexOrThrow("extra_sync_status");
    String syncStatus = cursor.isNull(syncStatusColumnIndex) ? null : cursor.getString(syncStatusColumnIndex);
    // Unlike the flags, the sync progress keeps a NULL column as a null Integer, so having no
    // progress stays distinct from 0.
    int fileSyncProgressColumnIndex = cursor.getColumnIndexOrThrow("extra_file_sync_progress");
    Integer fileSyncProgress = cursor.isNull(fileSyncProgressColumnIndex) ? null : cursor.getInt(fileSyncProgressColumnIndex);
    // The adapters receive the property names parents and storageSortType as keys; how each one
    // reads the row is up to the adapter.
    List<ParentFolder> parents = parentsAdapter.fromCursor(cursor, "parents");
    StorageAdapterItem.StorageSortType storageSortType = storageSortTypeAdapter.fromCursor(cursor, "storageSortType");
    // Arguments follow the constructor's order; several adjacent parameters share a type, so a
    // swap would compile silently.
    return new AutoValue_FolderEntity(urn, parentUrn, title, docTypeRaw, projectId, deleted, hasSubFolders, folderTypeRaw, permissionTypeRaw, parentPermissionTypeRaw, isRoot, lastModified, path, viewOption, syncStatus, fileSyncProgress, parents, storageSortType);
  }
}
