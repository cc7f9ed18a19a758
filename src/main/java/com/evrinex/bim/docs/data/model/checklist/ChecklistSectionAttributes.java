/*
 * Holds a checklist section's server fields: title, instructions, index, status string, error
 * messages, assignees and signatures. The same immutable value is read from JSON through the Gson
 * adapter and from the database through create(Cursor), and it is written back through
 * toContentValues(). Changes are made by copying through toBuilder(). status() turns the stored
 * raw string into an enum value when it is read.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

import com.gabrielittner.auto.value.cursor.ColumnName;

@AutoValue
public abstract class ChecklistSectionAttributes extends BaseChecklistAttributes implements Parcelable {

	public static Builder builder() {
		return new $$$$AutoValue_ChecklistSectionAttributes.Builder();
	}

	public static ChecklistSectionAttributes create(
			String urn,
			String title,
			String instructions,
			Integer index,
			String status,
			String itemErrorMessage,
			String errorMessage,
			List<String> genericTemplateItemIds,
			List<String> sectionItemsIds,
			List<ChecklistAssignee> assignees,
			List<ChecklistSignatureItemEntity> sectionSignatures
	) {
		// Arguments must follow the order of the AutoValue constructor. The three trailing nulls
		// leave the properties that are not taken as parameters unset.
		return new AutoValue_ChecklistSectionAttributes(
				genericTemplateItemIds,
				sectionItemsIds,
				urn,
				title,
				instructions,
				index,
				status,
				itemErrorMessage,
				errorMessage,
				assignees,
				sectionSignatures,
				null,
				null,
				null);
	}

	public static TypeAdapter<ChecklistSectionAttributes> typeAdapter(Gson gson) {
		// Gson reads and writes this type only through this generated adapter, so each new
		// property is serialized with no other change needed.
		return new $AutoValue_ChecklistSectionAttributes.GsonTypeAdapter(gson);
	}

	@Nullable
	public abstract String signatureItemErrorMessage();

	/**
	 * ColumnName ties the property to the database column that the cursor reader and
	 * toContentValues() use.
	 */
	@ColumnName("instructions")
	@Nullable
	public abstract String instructions();

	public abstract String title();

	@Nullable
	public abstract String itemErrorMessage();

	@Nullable
	public abstract String errorMessage();

	public abstract Integer index();

	/**
	 * The raw string is stored under the "status" column; read it through status() rather than
	 * comparing strings.
	 */
	@ColumnName("status")
	public abstract String statusRaw();

	/**
	 * Each call looks the value up again. "Completed" gives COMPLETED, and any unmatched or null
	 * value is logged and becomes NOT_COMPLETED.
	 */
	public ChecklistSectionStatus status() {
		return ChecklistSectionStatus.findByValue(statusRaw());
	}

	public abstract List<ChecklistAssignee> assignees();

	/**
	 * The signatures property is stored under the "sectionSignatures" column, so the column name
	 * and the accessor name differ.
	 */
	@ColumnName("sectionSignatures")
	@Nullable
	public abstract List<ChecklistSignatureItemEntity> signatures();

	/**
	 * Builds the row for database inserts and updates; create(Cursor) reads the same columns back.
	 */
	public abstract ContentValues toContentValues();

	public static ChecklistSectionAttributes create(Cursor cursor) {
		return $$$AutoValue_ChecklistSectionAttributes.createFromCursor(cursor);
	}

	/**
	 * Instances cannot be changed, so an update copies the value with toBuilder(), sets the fields
	 * and calls build().
	 */
	public abstract Builder toBuilder();

	public abstract String urn();

	@AutoValue.Builder
	public abstract static class Builder extends BaseChecklistAttributes.BaseBuilder<Builder> {

		public abstract Builder setIndex(Integer index);

		public abstract Builder setUrn(String urn);

		public abstract Builder setInstructions(String instructions);

		public abstract Builder setTitle(String title);

		public abstract Builder setStatusRaw(String statusRaw);

		public abstract Builder setItemErrorMessage(String errorMessage);

		public abstract Builder setSignatureItemErrorMessage(String errorMessage);

		public abstract Builder setErrorMessage(String errorMessage);

		public abstract Builder setAssignees(List<ChecklistAssignee> assignees);

		public abstract Builder setSignatures(List<ChecklistSignatureItemEntity> signatures);

		@Override
		public abstract ChecklistSectionAttributes build();
	}
}
