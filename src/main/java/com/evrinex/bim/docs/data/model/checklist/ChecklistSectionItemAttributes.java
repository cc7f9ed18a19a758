/*
 * Holds one checklist item's fields: title, index, whether it is required, response type, answer,
 * note, attachments and auto-created issue ids. The answer is kept as a raw JSON string.
 * getAnswer() returns that string unchanged, and getAnswersIds() parses it according to the
 * response type. hasValue() picks one of these two ways for each response type to decide whether
 * the item has been answered. Values come from JSON or the database and are changed by copying
 * through toBuilder().
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistItemIssueCreateResponse;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.List;

import com.gabrielittner.auto.value.cursor.ColumnName;
import logging.AppLogger;
import app.util.AppUtils2;

/**
 * Model class that represents the attributes of the Checklist Item on
 * Server and JSON side.
 */
@AutoValue
public abstract class ChecklistSectionItemAttributes extends BaseChecklistAttributes {

	public static ChecklistSectionItemAttributes create(
			List<String> autoCreatedIssuesIds,
			List<String> linkedIssueIds,
			String instanceSectionItemId,
			String instanceChecklistId,
			String instanceSectionId,
			Integer index,
			String title,
			List<SectionItemInstructions> instructions,
			Boolean isRequired,
			SectionItemResponseType responseType,
			String note,
			JsonElementStringWrapper answer,
			ChecklistItemIssueCreateResponse issueCreatedData,
			List<String> noteImagesAttachments,
			List<ChecklistAttachmentAttributes> instanceItemDocAttachments) {
		// The plain note string is wrapped in ChecklistSectionItemNote here, so callers pass text
		// and the stored value always holds a note object, even when its content is null.
		return new AutoValue_ChecklistSectionItemAttributes(
				autoCreatedIssuesIds,
				linkedIssueIds,
				instanceSectionItemId,
				instanceChecklistId,
				instanceSectionId,
				index,
				title,
				instructions,
				isRequired,
				responseType,
				ChecklistSectionItemNote.create(note),
				answer, issueCreatedData, noteImagesAttachments, instanceItemDocAttachments);
	}

	public static Builder builder() {
		return new $$$AutoValue_ChecklistSectionItemAttributes.Builder();
	}

	public static TypeAdapter<ChecklistSectionItemAttributes> typeAdapter(final Gson gson) {
		// Gson reads and writes this type only through this generated adapter.
		return new AutoValue_ChecklistSectionItemAttributes.GsonTypeAdapter(gson);
	}

	/**
	 * The auto-created issue ids are stored under the "issuesIds" column.
	 */
	@ColumnName("issuesIds")
	@Nullable
	public abstract List<String> autoCreatedIssuesIds();

	public abstract String title();

	public abstract Integer index();

	public abstract Boolean isRequired();

	@Nullable
	public abstract List<SectionItemInstructions> instructions();

	public abstract SectionItemResponseType responseType();

	@Nullable
	public abstract JsonElementStringWrapper answer();

	@ColumnName("instanceItemDocAttachments")
	@Nullable
	public abstract List<ChecklistAttachmentAttributes> instanceItemDocAttachments();

	@Nullable
	public abstract ChecklistSectionItemNote note();

	@Nullable
	public abstract ChecklistItemIssueCreateResponse issueCreatedData();

	public boolean hasValue() {
		// responseType() must be set, because its type is read before the switch.
		final SectionItemResponseType.ResponseType type = responseType().getType();
		switch (type) {
			case TEXT:
			case YES_NO:
			case NUMERIC:
			case PASS_FAIL:
			case PLUS_MINUS:
			case TRUE_FALSE:
			case LIST_SINGLE:
			case DATE:
				// Single-answer types only check that the raw answer string is non-empty, without
				// parsing it.
				return !AppUtils2.isNullOrEmpty(getAnswer());
			case LIST_MULTIPLE:
				// Multi-select items count as answered only when the parsed JSON array holds at
				// least one id, so a stored "[]" gives false.
				return getAnswersIds().size() > 0;
			default:
				// Any other response type is logged, and false is returned below.
				AppLogger.e("hasValue() not supported for type %s", type.name());
		}
		return false;
	}

	public String getAnswer() {
		final JsonElementStringWrapper wrapper = answer();
		// Returns the raw string unchanged; a JSON array answer comes back as its text, for
		// example "[\"a\",\"b\"]".
		return wrapper != null ? wrapper.value() : null;
	}

	public List<String> getAnswersIds() {
		final JsonElementStringWrapper wrapper = answer();
		final String answer = wrapper != null ? wrapper.value() : null;
		// A missing answer gives a new empty list, so callers can call contains() or size()
		// without a null check.
		if (answer == null) {
			return new ArrayList<>();
		}

		final SectionItemResponseType.ResponseType responseType = responseType().getType();
		final List<String> ids = new ArrayList<>();
		// The answer has to be valid JSON; malformed text makes Gson throw instead of returning an
		// empty list.
		final com.google.gson.JsonElement k = new JsonParser().parse(answer);
		switch (responseType) {
			case LIST_MULTIPLE:
				// Multi-select answers must be a JSON array of primitives: ["a","b"] gives [a, b].
				// Any other shape makes Gson throw.
				for (final com.google.gson.JsonElement id : k.getAsJsonArray()) {
					ids.add(id.getAsString());
				}
				break;
			default:
				// Every other type gives exactly one element; for example, the answer "\"yes\""
				// gives [yes].
				ids.add(k.getAsString());
		}
		return ids;
	}

	public abstract Builder toBuilder();

	/**
	 * Builds the row for database writes; create(Cursor) reads the same columns back.
	 */
	public abstract ContentValues toContentValues();

	public abstract String urn();

	public static ChecklistSectionItemAttributes create(Cursor cursor) {
		return $$AutoValue_ChecklistSectionItemAttributes.createFromCursor(cursor);
	}

	@AutoValue.Builder
	public abstract static class Builder extends BaseChecklistAttributes.BaseBuilder<Builder> {
		public abstract Builder setAutoCreatedIssuesIds(List<String> autoCreatedIssuesIds);

		public abstract Builder setTitle(String title);

		public abstract Builder setIndex(Integer index);

		public abstract Builder setInstructions(List<SectionItemInstructions> instructions);

		public abstract Builder setIsRequired(Boolean isRequired);

		public abstract Builder setResponseType(SectionItemResponseType responseType);

		public abstract Builder setAnswer(JsonElementStringWrapper answer);

		public abstract Builder setNote(ChecklistSectionItemNote note);

		public abstract Builder setInstanceItemDocAttachments(List<ChecklistAttachmentAttributes> list);

		public abstract Builder setIssueCreatedData(ChecklistItemIssueCreateResponse response);

		public abstract Builder setUrn(String urn);

		@Override
		public abstract ChecklistSectionItemAttributes build();
	}
}
