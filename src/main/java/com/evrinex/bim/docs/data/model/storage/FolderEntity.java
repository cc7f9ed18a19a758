/*
 * Immutable folder record that is parsed from JSON through Gson, read from a database cursor or
 * assembled with the builder, and written back through toContentValues() to the "folder" table,
 * keyed by urn. Folder type, doc type and sync status are stored as raw strings and turned into
 * enums on each call by folderType(), docType() and getSyncStatus(). As a storage list item a
 * folder sorts from 100 upward and always reports itself as supported, downloadable and up to
 * date. Placeholder root folders are recognised by a fixed URN prefix, which getParentDummyUrn()
 * here and ParentFolder.generateFolderDummyUrn() both build.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.Syncable;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

import sync2.RfiSyncStatus;

@AutoValue
public abstract class FolderEntity extends StorageAdapterItem implements Parcelable, Syncable {

	/**
	 * Base of every folder's sort value; sortOrderValue() adds the folder type's ordinal to it.
	 */
	static final int FOLDER_ENTITY_SORT_ORDER = 100;
	/**
	 * Marks placeholder root folder URNs. It must stay equal to the prefix in ParentFolder, or
	 * URNs built there will not pass isDummyFolder().
	 */
	private static final String DUMMY_ROOT_URN_PREFIX = "$$$_dummy:";

	/**
	 * The adapter maps the JSON keys named in the SerializedName annotations onto the properties.
	 */
	public static TypeAdapter<FolderEntity> typeAdapter(Gson gson) {
		return new AutoValue_FolderEntity.GsonTypeAdapter(gson);
	}

	/**
	 * Reads the cursor's current row, so the caller must position the cursor first.
	 */
	public static FolderEntity create(Cursor cursor) {
		return AutoValue_FolderEntity.createFromCursor(cursor);
	}

	public static Builder builder() {
		return new AutoValue_FolderEntity.Builder();
	}

	public abstract Builder toBuilder();

	@Override
	@com.google.gson.annotations.SerializedName("title")
	@Nullable
	abstract public String title();

	@com.google.gson.annotations.SerializedName("urn")
	abstract public String urn();

	@com.google.gson.annotations.SerializedName("permission_type")
	@Nullable
	abstract public String permissionTypeRaw();

	@com.google.gson.annotations.SerializedName("extra_parent_permission_type")
	@Nullable
	abstract public String parentPermissionTypeRaw();

	@com.google.gson.annotations.SerializedName("parent_urn")
	@Nullable
	abstract public String parentUrn();

	@com.google.gson.annotations.SerializedName("folder_type")
	abstract public String folderTypeRaw();

	@com.google.gson.annotations.SerializedName("doc_type")
	@Nullable
	abstract public String docTypeRaw();

	@com.google.gson.annotations.SerializedName("project_id")
	@Nullable
	abstract public String projectId();

	@com.google.gson.annotations.SerializedName("view_option")
	@Nullable
	abstract public String viewOption();

	@com.google.gson.annotations.SerializedName("has_subfolders")
	abstract public boolean hasSubFolders();

	@com.google.gson.annotations.SerializedName("is_root")
	abstract public boolean isRoot();

	@com.google.gson.annotations.SerializedName("deleted")
	abstract public boolean deleted();

	@com.google.gson.annotations.SerializedName("path")
	@Nullable
	abstract public String path();

	@com.google.gson.annotations.SerializedName("parents")
	@Nullable
	abstract public List<ParentFolder> parents();

	@Override
	@Nullable
	public Integer titleResId() {
		return null;
	}

	@Override
	@com.google.gson.annotations.SerializedName("last_modified_timestamp")
	public abstract long lastModified();

	@Nullable
	abstract public Integer fileSyncProgress();

	@Nullable
	abstract public String syncStatus();

	/**
	 * Converts docTypeRaw() on every call; nothing is cached.
	 */
	public DocumentType docType() {
		return DocumentType.findByValue(docTypeRaw());
	}

	@Override
	@NonNull
	public String id() {
		return urn();
	}

	@Nullable
	public FolderType folderType() {
		// May be null, for example when the raw string is not a known FolderType.
		return FolderType.getByStrType(folderTypeRaw());
	}

	@Override
	public StorageEntityType storageEntityType() {
		return StorageEntityType.FOLDER;
	}

	@Override
	public boolean isDownloadedLatestVersion() {
		return true;
	}

	@Override
	public boolean isSupportedStorageAdapterItem() {
		return true;
	}

	public boolean isSupportedRootFolderType() {
		// Only Plan, Normal and Drawing give true; an unknown type (null here) and every other
		// constant give false.
		FolderType folderType = FolderType.getByStrType(folderTypeRaw());
		if (folderType == null) {
			return false;
		}
		switch (folderType) {
			case Plan:
			case Normal:
			case Drawing:
				return true;
			default:
				return false;
		}
	}

	@Override
	public boolean isDownloadable() {
		return true;
	}

	public boolean isDummyFolder() {
		// A URN such as "$$$_dummy:Plan:p1" from getParentDummyUrn() is a dummy; a server URN
		// without the prefix is not.
		return urn().startsWith(DUMMY_ROOT_URN_PREFIX);
	}

	public String getParentDummyUrn() {
		// With type "Plan" and project "p1" the result is "$$$_dummy:Plan:p1". A null project id
		// becomes the text "null" through string concatenation.
		return DUMMY_ROOT_URN_PREFIX + folderTypeRaw() + (":") + projectId();
	}

	@Override
	public String primaryKeyColumnName() {
		return "urn";
	}

	@Override
	public String primaryKeyValue() {
		// Same value as id(), the urn, to match the "urn" key column.
		return id();
	}

	@Override
	public Integer syncProgress() {
		// Exposes the stored file sync progress through Syncable; the value may be null.
		return fileSyncProgress();
	}

	@Override
	public int sortOrderValue() {
		FolderType folderType = folderType();
		int folderTypeSortOrder = folderType != null ? folderType.ordinal() : 0;
		// A type with ordinal 2 sorts as 102. An unknown type counts as ordinal 0, so it shares
		// 100 with the first FolderType constant.
		return folderTypeSortOrder + FOLDER_ENTITY_SORT_ORDER;
	}

	@Override
	public String tableName() {
		return "folder";
	}

	@Override
	@Nullable
	public abstract StorageSortType storageSortType();

	/**
	 * Generated implementation that fills a row of the "folder" table from the properties.
	 */
	@Override
	abstract public ContentValues toContentValues();

	@Override
	public SyncStatus getSyncStatus() {
		// Parses the raw sync status string on every call.
		return SyncStatus.getByValue(syncStatus());
	}

	/**
	 * The same status as {@link #getSyncStatus()}, in the RFI status type.
	 */
	@Override
	@NonNull
	public RfiSyncStatus getRfiSyncStatus() {
		return RfiSyncStatus.Companion.fromValue(getSyncStatus().getValue());
	}

	@AutoValue.Builder
	public abstract static class Builder {
		public abstract Builder setUrn(String value);

		public abstract Builder setTitle(String value);

		public abstract Builder setPermissionTypeRaw(String value);

		public abstract Builder setParentPermissionTypeRaw(String value);

		public abstract Builder setParentUrn(String value);

		public abstract Builder setFolderTypeRaw(String value);

		public abstract Builder setDocTypeRaw(String value);

		public abstract Builder setProjectId(String value);

		public abstract Builder setViewOption(String value);

		public abstract Builder setIsRoot(boolean value);

		public abstract Builder setDeleted(boolean value);

		public abstract Builder setStorageSortType(StorageSortType value);

		public abstract Builder setHasSubFolders(boolean value);

		public abstract Builder setLastModified(long value);

		public abstract Builder setParents(List<ParentFolder> parents);

		public abstract Builder setPath(String folder);

		public abstract Builder setFileSyncProgress(Integer fileSyncProgress);

		public abstract Builder setSyncStatus(String syncStatus);

		public abstract FolderEntity build();
	}

	/**
	 * Download progress markers for a folder: -1 not downloaded, 0 pending, 100 finished.
	 */
	public enum DownloadProgress {
		NOT_DOWNLOADED(-1),
		PENDING(0),
		FINISHED(100);

		private int mProgress;

		DownloadProgress(int progress) {
			mProgress = progress;
		}

		public int getProgress() {
			return mProgress;
		}
	}
}
