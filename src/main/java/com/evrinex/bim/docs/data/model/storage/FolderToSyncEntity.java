/*
 * Row of the "folder_to_sync" table that names a folder by URN and project id. It is read from a
 * cursor, made with the builder or derived from a FolderEntity, and written back through
 * toContentValues().
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class FolderToSyncEntity implements Parcelable, DbEntity {

	public static Builder builder() {
		return new AutoValue_FolderToSyncEntity.Builder();
	}

	public static FolderToSyncEntity create(Cursor cursor) {
		return AutoValue_FolderToSyncEntity.createFromCursor(cursor);
	}

	public static FolderToSyncEntity createFrom(FolderEntity folderEntity) {
		return FolderToSyncEntity.builder()
				.setUrn(folderEntity.urn())
				.setProjectId(folderEntity.projectId())
				.build();
	}

	public abstract Builder toBuilder();

	@com.google.gson.annotations.SerializedName("urn")
	public abstract String urn();

	@com.google.gson.annotations.SerializedName("project_id")
	public abstract String projectId();

	@Override
	public String tableName() {
		return "folder_to_sync";
	}

	/**
	 * Generated implementation that fills a row of the folder_to_sync table.
	 */
	@Override
	abstract public ContentValues toContentValues();

	@AutoValue.Builder
	public abstract static class Builder {

		public abstract Builder setUrn(String urn);

		public abstract Builder setProjectId(String projectId);

		public abstract FolderToSyncEntity build();
	}
}
