/*
 * Immutable record of a project file as returned by JSON and cached in the "file" table keyed by
 * urn, with its CurrentVersion embedded. Most display and viewer values are read through
 * currentVersion(): title, sheet number and title, bubble URN and GUID, revision, and the entity
 * type that sets sort order and download support. Download state comes from comparing
 * latestVersion, latestDownloadedVersion and isViewablesSynced, and
 * buildFileWithUpdatedDownloadedAttributes copies the current values into the downloaded fields.
 * Changes go through toBuilder and return new instances. The one exception is a mutable local-file
 * flag that sits outside the abstract properties.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.UpdatableDbEntity;
import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Date;
import java.util.Objects;

import logging.AppLogger;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.DateUtils;

import app.issue.model.ProjectFile;

public abstract class FileEntity extends StorageAdapterItem implements Parcelable, UpdatableDbEntity, ActionData, ProjectFile {

    /**
     * Returned by sortOrderValue: DOCUMENT gets 150, and SEED_FILE as well as any unhandled type
     * gets 200.
     */
    public static final int DOCUMENT_ENTITY_SORT_ORDER = 150;
    public static final int FILE_ENTITY_SORT_ORDER = 200;

    /**
     * This is a plain field, not an abstract property, so copies made through toBuilder(), such as
     * setSelectedSheet, start with it false.
     */
    private boolean mIsLocalFileEntity;

    public static FileEntity create(Cursor cursor) {
        return $$$AutoValue_FileEntity.createFromCursor(cursor);
    }

    @com.google.gson.annotations.SerializedName("urn")
    public abstract String urn();

    @com.google.gson.annotations.SerializedName("mime_type")
    @Nullable
    public abstract String mimeType();

    @com.google.gson.annotations.SerializedName("current_version_urn")
    @Nullable
    public abstract String currentVersionUrn();

    /**
     * Many methods below dereference this without a null check, so every instance needs a current
     * version.
     */
    @com.google.gson.annotations.SerializedName("current_version")
    public abstract CurrentVersion currentVersion();

    /**
     * Null means no version has been downloaded, which makes isDownloaded false.
     */
    @Nullable
    public abstract Integer latestDownloadedVersion();

    @Override
    @com.google.gson.annotations.SerializedName("latest_version")
    public abstract Integer latestVersion();

    @Nullable
    public abstract Integer downloadedRevision();

    @Nullable
    public abstract Boolean isAecModelDataMissing();

    @com.google.gson.annotations.SerializedName("parent_folder_urn")
    @Nullable
    public abstract String folderUrn();

    @Nullable
    public abstract String projectId();

    @Nullable
    @com.google.gson.annotations.SerializedName("file_name")
    public abstract String fileName();

    /**
     * Raw server string that getParentFolderType converts into a FolderType.
     */
    @Nullable
    @com.google.gson.annotations.SerializedName("extra_parent_folder_type")
    public abstract String parentFolderTypeRaw();

    @Nullable
    @com.google.gson.annotations.SerializedName("extra_parent_permission_type")
    public abstract String parentPermissionTypeRaw();

    @Nullable
    @com.google.gson.annotations.SerializedName("extra_parent_folder_view_option")
    public abstract String parentFolderViewOption();

    @com.google.gson.annotations.SerializedName("title_block_image")
    @Nullable
    public abstract String titleBlockImage();

    @com.google.gson.annotations.SerializedName("last_modified_time")
    @Nullable
    public abstract String lastModifiedTime();

    @Nullable
    public abstract SyncStatus syncStatus();

    @Nullable
    @Override
    public abstract Integer syncProgress();

    @Nullable
    public abstract Boolean isViewablesSynced();

    public abstract Builder toBuilder();

    @Override
    public abstract ContentValues toContentValues();

    public static FileEntity create(String json) {
        // Parsed with the app's shared Gson instance, the same one toJsonString uses, so the two
        // round-trip through the same adapters.
        return AppUtils2.getAutoValueGson().fromJson(json, FileEntity.class);
    }

    @Override
    public FileEntity setSelectedSheet(String sheetBubbleGuid) {
        // Returns a new FileEntity whose current version has the given bubble GUID, which
        // getViewableGuid then reports; this instance is left unchanged.
        return toBuilder().setCurrentVersion(
                currentVersion().toBuilder().setBubbleGuid(sheetBubbleGuid).build()).build();
    }

    public String getFileSecondaryTitle() {
        return currentVersion().customAttributeSheetTitle();
    }

    public String getFileSheetNumber() {
        return currentVersion().customAttributeSheetNumber();
    }

    public static TypeAdapter<FileEntity> typeAdapter(Gson gson) {
        return new $AutoValue_FileEntity.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$$$$AutoValue_FileEntity.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setUrn(String urn);

        public abstract Builder setMimeType(String mimeType);

        public abstract Builder setCurrentVersionUrn(String currentVersionUrn);

        public abstract Builder setCurrentVersion(CurrentVersion currentVersion);

        public abstract Builder setDownloadedRevision(Integer downloadedRevision);

        public abstract Builder setLatestDownloadedVersion(Integer latestDownloadedVersion);

        public abstract Builder setIsAecModelDataMissing(Boolean isAecModelDataMissing);

        public abstract Builder setFolderUrn(String folderUrn);

        public abstract Builder setProjectId(String newProjectId);

        public abstract Builder setFileName(String fileName);

        public abstract Builder setParentFolderTypeRaw(String folderTypeRaw);

        public abstract Builder setLatestVersion(Integer latestVersion);

        public abstract Builder setParentFolderViewOption(String folderViewOption);

        public abstract Builder setTitleBlockImage(String visibleUrn);

        public abstract Builder setLastModifiedTime(String lastModifiedTime);

        public abstract Builder setSyncStatus(SyncStatus syncStatus);

        public abstract Builder setSyncProgress(Integer syncProgress);

        public abstract Builder setParentPermissionTypeRaw(String parentPermissionTypeRaw);

        public abstract Builder setStorageSortType(StorageSortType storageSortType);

        public abstract Builder setIsViewablesSynced(Boolean isViewablesSynced);

        public abstract FileEntity build();
    }

    public boolean isPlanFolder() {
        return getParentFolderType() == FolderType.Plan;
    }

    public boolean isProjectFolder() {
        return getParentFolderType() == FolderType.Normal;
    }

    public boolean isDownloaded() {
        // True only when a downloaded version is recorded and the viewables are reported as
        // synced; a version number alone is not enough.
        return latestDownloadedVersion() != null && AppUtils2.isTrue(isViewablesSynced());
    }

    public boolean isDownloadedPreviousVersion() {
        // For example, with latestVersion 3, latestDownloadedVersion 2 and viewables synced, this
        // returns true.
        return isDownloaded() && !isDownloadedLatestVersion();
    }

    /**
     * A file is treated as downloaded latest version only if
     * the attributes {@link FileEntity#latestDownloadedVersion} and
     * {@link FileEntity#latestVersion} are identical and the files are downloaded
     *
     * @return true if the file is downloaded last version
     */
    @Override
    public boolean isDownloadedLatestVersion() {
        // Objects.equals tolerates nulls. Two nulls compare equal, but isDownloaded then fails on
        // the null downloaded version, so the result is still false.
        return Objects.equals(latestVersion(), latestDownloadedVersion()) && isDownloaded();
    }

    /**
     * Builds the file with the the most up to date version values from the latest version.
     *
     * @return The new file with the updated values
     */
    public FileEntity buildFileWithUpdatedDownloadedAttributes() {
        // Records the current version's revision number and latestVersion as the downloaded
        // values, in a new instance.
        return toBuilder()
                .setDownloadedRevision(currentVersion().revisionNumber())
                .setLatestDownloadedVersion(latestVersion())
                .setIsAecModelDataMissing(isAecModelDataMissing())
                .build();
    }

    @Override
    public int sortOrderValue() {
        // Derived from the current version's entity type on every call.
        switch (storageEntityType()) {
            case SEED_FILE:
                return FILE_ENTITY_SORT_ORDER;
            case DOCUMENT:
                return DOCUMENT_ENTITY_SORT_ORDER;
            default:
                // Falls back to the files' sort order
                AppLogger.error("Sort order value not implemented for type: %s! Using default file's sort order", storageEntityType());
                return FILE_ENTITY_SORT_ORDER;
        }
    }

    @Override
    public StorageEntityType storageEntityType() {
        // Converts the raw entity-type string from the current version, so a change to that string
        // changes sorting and download support.
        return StorageEntityType.findByValue(currentVersion().entityType());
    }

    @Override
    public boolean isDownloadable() {
        // Uses the same test as isSupportedStorageAdapterItem: only SEED_FILE and DOCUMENT pass.
        return storageEntityType().equals(StorageEntityType.SEED_FILE) || storageEntityType().equals(StorageEntityType.DOCUMENT);
    }

    @Override
    public boolean isSupportedStorageAdapterItem() {
        return storageEntityType().equals(StorageEntityType.SEED_FILE) || storageEntityType().equals(StorageEntityType.DOCUMENT);
    }

    @Override
    public String tableName() {
        return "file";
    }

    @Override
    public String primaryKeyColumnName() {
        return "urn";
    }

    @Override
    public String primaryKeyValue() {
        return urn();
    }

    public String getBubbleUrn() {
        // Prefers the version's own bubble URN and otherwise uses currentVersionUrn; either one is
        // Base64-URL encoded. hasBubbleUrn reports whether either source exists.
        if (currentVersion().bubbleUrn() != null) {
            return AppUtils2.encodeBase64Url(currentVersion().bubbleUrn());
        } else {
            return AppUtils2.encodeBase64Url(currentVersionUrn());
        }
    }

    public boolean hasBubbleUrn() {
        return (currentVersion().bubbleUrn() != null || currentVersionUrn() != null);
    }

    @Nullable
    public FolderType getParentFolderType() {
        // isPlanFolder and isProjectFolder compare this result against Plan and Normal.
        return FolderType.getByStrType(parentFolderTypeRaw());
    }

    @Nullable
    public StoragePermissionType getParentPermissionType() {
        return StoragePermissionType.findByServerValue(parentPermissionTypeRaw());
    }

    public boolean isLocalFileEntity() {
        return mIsLocalFileEntity;
    }

    public void setLocalFileEntity(boolean isLocalFileEntity) {
        this.mIsLocalFileEntity = isLocalFileEntity;
    }

    @Nullable
    @Override
    public Integer titleResId() {
        // No string resource is used; the displayed title comes from getTitle().
        return null;
    }

    @Nullable
    @Override
    public abstract StorageSortType storageSortType();

    @Nullable
    @Override
    public String getTitle() {
        return title();
    }

    public String getViewableGuid() {
        return currentVersion().bubbleGuid();
    }

    @NonNull
    @Override
    public String getUrn() {
        return urn();
    }

    @NonNull
    @Override
    public String id() {
        // id() and getUrn() both return urn(), the same value used as the table's primary key.
        return urn();
    }

    @Override
    public String getName() {
        return fileName();
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }

    @Nullable
    @Override
    public Integer getRevisionNumber() {
        return currentVersion().revisionNumber();
    }

    @Override
    public SyncStatus getSyncStatus() {
        return syncStatus();
    }

    @Override
    public long lastModified() {
        // Returns the parsed server time in milliseconds, or 0 when the parse yields null, for
        // example when lastModifiedTime is null.
        Date date = DateUtils.Companion.parseServerDateTime(lastModifiedTime());
        return date != null ? date.getTime() : 0;
    }

    @Override
    public String title() {
        try {
            // The current version's name is passed through AppUtils.escapeUrlChars before
            // URL-decoding as UTF-8, and the decoded text becomes the title.
            String name = URLDecoder.decode(AppUtils.escapeUrlChars(currentVersion().name()), "UTF-8");
            return name;
        } catch (UnsupportedEncodingException e) {
            AppLogger.error(e, "Unable to decode name: %s", currentVersion().name());
            return currentVersion().name();
        }
    }
}
