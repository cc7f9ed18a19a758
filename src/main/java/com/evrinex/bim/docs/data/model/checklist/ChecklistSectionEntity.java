/*
 * Stores one checklist section as a database row and JSON object, holding its ids, sync status and
 * a ChecklistSectionAttributes value. It is built from a cursor, from JSON or from the create
 * methods, and changed by copying through toBuilder(). The tableName(), getType() and
 * getErrorItemType() results tell shared checklist code which table and which type this row
 * belongs to.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

@AutoValue
public abstract class ChecklistSectionEntity
		extends BaseChecklistEntity
		implements Comparable<ChecklistSectionEntity>, ChecklistErrorMessagingItem {

	public static Builder builder() {
		return new $$$AutoValue_ChecklistSectionEntity.Builder();
	}

	public static ChecklistSectionEntity create(Cursor cursor) {
		return $$AutoValue_ChecklistSectionEntity.createFromCursor(cursor);
	}

	public static TypeAdapter<ChecklistSectionEntity> typeAdapter(Gson gson) {
		return new AutoValue_ChecklistSectionEntity.GsonTypeAdapter(gson);
	}

	public static ChecklistSectionEntity create(String id, String containerId, String projectId,
			ChecklistSectionAttributes attributes) {
		// Sections built without a sync status are marked SYNCED, which fits data that comes
		// straight from the server.
		return create(id, containerId, projectId, attributes, SyncStatus.SYNCED.getValue());
	}

	public static ChecklistSectionEntity create(
			String id,
			String containerId,
			String projectId,
			ChecklistSectionAttributes attributes,
			String syncStatus) {
		// The three zeros fill numeric base fields in the order the AutoValue constructor expects.
		// The argument order must follow that constructor exactly.
		return new AutoValue_ChecklistSectionEntity(
				id,
				containerId,
				syncStatus,
				0,
				0,
				0,
				projectId,
				attributes);
	}

	@Nullable
	public abstract String checklistId();

	@Override
	@ColumnName("attributes")
	public abstract ChecklistSectionAttributes attrs();

	@Override
	public String tableName() {
		// Shared persistence code uses this table name to read and write the row.
		return "checklist_section";
	}

	@Override
	public Type getType() {
		return Type.SECTION;
	}

	@Override
	public int compareTo(@NonNull ChecklistSectionEntity e) {
		// Sections are ordered by comparing id strings, not by section index, so "10" sorts before
		// "9".
		return id().compareTo(e.id());
	}

	@Override
	public abstract Builder toBuilder();

	@Override
	public ChecklistItemType getErrorItemType() {
		// Errors reported for this entity are put under the SECTION item type.
		return ChecklistItemType.SECTION;
	}

	@AutoValue.Builder
	public abstract static class Builder
			extends BaseChecklistEntity.BaseBuilder<Builder, ChecklistSectionAttributes> {
		@Override
		public abstract ChecklistSectionEntity build();

		/**
		 * The checklist id can be set only through the builder, because neither create method
		 * takes it.
		 */
		public abstract Builder setChecklistId(String checklistId);

		@Override
		public abstract Builder setAttrs(ChecklistSectionAttributes attrs);
	}
}
