/*
 * Builds AutoValue_FileEntity values from database cursor rows, either directly through
 * createFromCursor or through the MAPPER function for rx mapping. Plain text columns are read by
 * name with an explicit null check. Typed fields such as the current version, sync status,
 * counters, flags and sort type are handed to column adapters keyed by property name. The
 * constructor only forwards its arguments, in order, to $$$$AutoValue_FileEntity.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.adapters.NoDbBooleanColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.NoDbIntegerColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.NoDbStorageSortTypeColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.NoDbSyncStatusColumnAdapter;
import com.evrinex.bim.docs.data.model.storage.adapters.CurrentVersionAdapter;
import rx.functions.Func1;

abstract class $$$AutoValue_FileEntity extends $$$$AutoValue_FileEntity {

  /**
   * Shared stateless mapper that turns a cursor row into a FileEntity, for example inside an rx
   * map. It reads the row the cursor is on at that moment, so the caller positions the cursor
   * first.
   */
  static final Func1<Cursor, FileEntity> MAPPER = new Func1<Cursor, FileEntity>() {
    @Override
    public AutoValue_FileEntity call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  /**
   * Forwards every value unchanged; urn, latestVersion, currentVersion and syncProgress are the
   * parameters not marked nullable.
   */
  $$$AutoValue_FileEntity(
      String urn,
      @Nullable String fileName,
      @Nullable String mimeType,
      Integer latestVersion,
      @Nullable String folderUrn,
      @Nullable String lastModifiedTime,
      @Nullable String titleBlockImage,
      CurrentVersion currentVersion,
      @Nullable String currentVersionUrn,
      @Nullable SyncStatus syncStatus,
      @Nullable Integer latestDownloadedVersion,
      @Nullable Boolean isAecModelDataMissing,
      @Nullable String projectId,
      @Nullable Integer downloadedRevision,
      Integer syncProgress,
      @Nullable Boolean isViewablesSynced,
      @Nullable StorageAdapterItem.StorageSortType storageSortType,
      @Nullable String parentFolderTypeRaw,
      @Nullable String parentPermissionTypeRaw,
      @Nullable String parentFolderViewOption) {
    super(urn, fileName, mimeType, latestVersion, folderUrn, lastModifiedTime, titleBlockImage, currentVersion, currentVersionUrn, syncStatus, latestDownloadedVersion, isAecModelDataMissing, projectId, downloadedRevision, syncProgress, isViewablesSynced, storageSortType, parentFolderTypeRaw, parentPermissionTypeRaw, parentFolderViewOption);
  }

  /**
   * Maps the cursor's current row; any missing column read by name makes getColumnIndexOrThrow
   * throw IllegalArgumentException. New adapter instances are created on every call.
   */
  static AutoValue_FileEntity createFromCursor(Cursor cursor) {
    CurrentVersionAdapter currentVersionAdapter = new CurrentVersionAdapter();
    NoDbSyncStatusColumnAdapter syncStatusAdapter = new NoDbSyncStatusColumnAdapter();
    NoDbIntegerColumnAdapter latestDownloadedVersionAdapter = new NoDbIntegerColumnAdapter();
    NoDbBooleanColumnAdapter isAecModelDataMissingAdapter = new NoDbBooleanColumnAdapter();
    NoDbIntegerColumnAdapter downloadedRevisionAdapter = new NoDbIntegerColumnAdapter();
    NoDbIntegerColumnAdapter syncProgressAdapter = new NoDbIntegerColumnAdapter();
    NoDbBooleanColumnAdapter isViewablesSyncedAdapter = new NoDbBooleanColumnAdapter();
    NoDbStorageSortTypeColumnAdapter storageSortTypeAdapter = new NoDbStorageSortTypeColumnAdapter();
    // urn is read without a null check, unlike the nullable text fields below.
    String urn = cursor.getString(cursor.getColumnIndexOrThrow("urn"));
    int fileNameColumnIndex = cursor.getColumnIndexOrThrow("file_name");
    String fileName = cursor.isNull(fileNameColumnIndex) ? null : cursor.getString(fileNameColumnIndex);
    // Several property names differ from their columns: mimeType comes from
    // current_version_mime_type, folderUrn from parent_folder_urn, and projectId, further down,
    // from extra_project_id.
    int mimeTypeColumnIndex = cursor.getColumnIndexOrThrow("current_version_mime_type");
    String mimeType = cursor.isNull(mimeTypeColumnIndex) ? null : cursor.getString(mimeTypeColumnIndex);
    // Read as a primitive int with no null check and then boxed, so latestVersion is never null
    // here.
    Integer latestVersion = cursor.getInt(cursor.getColumnIndexOrThrow("latest_version"));
    int folderUrnColumnIndex = cursor.getColumnIndexOrThrow("parent_folder_urn");
    String folderUrn = cursor.isNull(folderUrnColumnIndex) ? null : cursor.getString(folderUrnColumnIndex);
    int lastModifiedTimeColumnIndex = cursor.getColumnIndexOrThrow("last_modified_time");
    String lastModifiedTime = cursor.isNull(lastModifiedTimeColumnIndex) ? null : cursor.getString(lastModifiedTimeColumnIndex);
    int titleBlockImageColumnIndex = cursor.getColumnIndexOrThrow("title_block_image");
    String titleBlockImage = cursor.isNull(titleBlockImageColumnIndex) ? null : cursor.getString(titleBlockImageColumnIndex);
    // The adapters are given a property-style key such as currentVersion or syncStatus rather than
    // a snake_case column name; each adapter decides which columns that key maps to.
    CurrentVersion currentVersion = currentVersionAdapter.currentVersionFromCursor(cursor, "currentVersion");
    int currentVersionUrnColumnIndex = cursor.getColumnIndexOrThrow("current_version_urn");
    String currentVersionUrn = cursor.isNull(currentVersionUrnColumnIndex) ? null : cursor.getString(currentVersionUrnColumnIndex);
    SyncStatus syncStatus = syncStatusAdapter.fromCursor(cursor, "syncStatus");
    // latestDownloadedVersion, downloadedRevision and syncProgress use the same integer adapter
    // type, but each has its own instance and key.
    Integer latestDownloadedVersion = latestDownloadedVersionAdapter.fromCursor(cursor, "latestDownloadedVersion");
    Boolean isAecModelDataMissing = isAecModelDataMissingAdapter.fromCursor(cursor, "isAecModelDataMissing");
    int projectIdColumnIndex = cursor.getColumnIndexOrThrow("extra_project_id");
    String projectId = cursor.isNull(projectIdColumnIndex) ? null : cursor.getString(projectIdColumnIndex);
    Integer downloadedRevision = downloadedRevisionAdapter.fromCursor(cursor, "downloadedRevision");
    Integer syncProgress = syncProgressAdapter.fromCursor(cursor, "syncProgress");
    Boolean isViewablesSynced = isViewablesSyncedAdapter.fromCursor(cursor, "isViewablesSynced");
    StorageAdapterItem.StorageSortType storageSortType = storageSortTypeAdapter.fromCursor(cursor, "storageSortType");
    // The three parent-folder fields come from extra_ prefixed columns and stay raw strings, with
    // NULL kept as null.
    int parentFolderTypeRawColumnIndex = cursor.getColumnIndexOrThrow("extra_parent_folder_type");
    String parentFolderTypeRaw = cursor.isNull(parentFolderTypeRawColumnIndex) ? null : cursor.getString(parentFolderTypeRawColumnIndex);
    int parentPermissionTypeRawColumnIndex = cursor.getColumnIndexOrThrow("extra_parent_permission_type");
    String parentPermissionTypeRaw = cursor.isNull(parentPermissionTypeRawColumnIndex) ? null : cursor.getString(parentPermissionTypeRawColumnIndex);
    int parentFolderViewOptionColumnIndex = cursor.getColumnIndexOrThrow("extra_parent_folder_view_option");
    String parentFolderViewOption = cursor.isNull(parentFolderViewOptionColumnIndex) ? null : cursor.getString(parentFolderViewOptionColumnIndex);
    // Arguments must follow the constructor's parameter order; many neighbouring parameters share
    // a type, so swapping two of them would still compile.
    return new AutoValue_FileEntity(urn, fileName, mimeType, latestVersion, folderUrn, lastModifiedTime, titleBlockImage, currentVersion, currentVersionUrn, syncStatus, latestDownloadedVersion, isAecModelDataMissing, projectId, downloadedRevision, syncProgress, isViewablesSynced, storageSortType, parentFolderTypeRaw, parentPermissionTypeRaw, parentFolderViewOption);
  }
}
