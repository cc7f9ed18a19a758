/*
 * Represents one answerable checklist item inside a section, linking
 * ChecklistSectionItemAttributes to its checklist, section, section index, attachment URNs and
 * per-field error state. The code read from attrs().responseType() drives both type(), which maps
 * the item to a display ChecklistItemType, and the answer helpers. compareTo() places items among
 * section headers, assignee rows and signatures, first by section index and then by item index.
 * Instances are built from a cursor, from JSON or from create(), and changed through toBuilder().
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.ProcessedChecklistSignatureEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

import com.gabrielittner.auto.value.cursor.ColumnName;
import app.checklist.files.AttachmentsUrnProvider;
import logging.AppLogger;
import app.util.AppUtils2;

@AutoValue
public abstract class ChecklistSectionItemEntity
		extends BaseChecklistEntity
		implements ChecklistItem, AttachmentsUrnProvider, ChecklistErrorMessagingItem {

	public static Builder builder() {
		return new $$$AutoValue_ChecklistSectionItemEntity.Builder();
	}

	public static ChecklistSectionItemEntity create(
			String id,
			String urn,
			String checklistId,
			String sectionId,
			Integer sectionIndex,
			ChecklistSectionItemAttributes attrs,
			List<String> attachmentsUrnList,
			String unique) {
		// Items built without a sync status are marked SYNCED.
		return create(id, urn, checklistId, sectionId, sectionIndex, attrs, SyncStatus.SYNCED.getValue(),
				attachmentsUrnList, unique);
	}

	public static ChecklistSectionItemEntity create(
			String id,
			String urn,
			String checklistId,
			String sectionId,
			Integer sectionIndex,
			ChecklistSectionItemAttributes attrs,
			String syncStatus,
			List<String> attachmentsUrnList,
			String unique) {
		// Arguments follow the AutoValue constructor order. The literal false and the four
		// trailing nulls are starting values for the properties that are not taken as parameters.
		return new AutoValue_ChecklistSectionItemEntity(
				id,
				urn,
				syncStatus,
				0,
				0,
				0,
				checklistId,
				sectionId,
				sectionIndex,
				attrs,
				attachmentsUrnList,
				false,
				unique,
				null, null, null, null);
	}

	@Nullable
	public abstract Boolean autoGenerateIssue();

	@Nullable
	public abstract String templateItemId();

	@Nullable
	public abstract String sectionId();

	/**
	 * This index is what compareTo() sorts on first, so any item that is sorted needs it set;
	 * compareTo() calls it without a null check.
	 */
	@Nullable
	public abstract Integer sectionIndex();

	@Override
	@Nullable
	public abstract List<String> attachmentsUrnList();

	@Nullable
	public abstract String checklistId();

	@Override
	@ColumnName("attributes")
	public abstract ChecklistSectionItemAttributes attrs();

	@Override
	public String tableName() {
		// Shared persistence code uses this table name for item rows.
		return "checklist_section_item";
	}

	@Override
	public BaseChecklistEntity.Type getType() {
		return Type.ITEM;
	}

	@Override
	public ChecklistItemType getErrorItemType() {
		// Validation errors for items are put under CHECKLIST_ITEM_TYPE, not under the display
		// type from type().
		return ChecklistItemType.CHECKLIST_ITEM_TYPE;
	}

	@Override
	public ChecklistItemType type() {
		// responseType() may be null for an unknown code, in which case the switch is skipped and
		// the fallback below is used.
		if (responseType() != null) switch (responseType()) {
			case PASS_FAIL:
			case PLUS_MINUS:
			case TRUE_FALSE:
			case YES_NO:
				return ChecklistItemType.SECTION_ITEM_POSITIVE_NEGATIVE;
			case TEXT:
				return ChecklistItemType.SECTION_ITEM_TEXTUAL;
			case LIST_SINGLE:
				return ChecklistItemType.SECTION_ITEM_SINGLE_LIST;
			case LIST_MULTIPLE:
				return ChecklistItemType.SECTION_ITEM_MULTIPLE_LIST;
			case NUMERIC:
				return ChecklistItemType.SECTION_ITEM_NUMERIC;
			case DATE:
				return ChecklistItemType.SECTION_ITEM_DATE;
		}
		// Reached for an unknown code and for any type not listed above. The log reads
		// attrs().responseType() again, and null is returned, so callers of type() must handle
		// null.
		AppLogger.e("Missing handling for unknown response type with ID: %s", attrs().responseType().id());
		return null;
	}

	@Nullable
	public abstract String noteErrorCode();

	@Nullable
	public abstract String inputErrorCode();

	/**
	 * @return the error messages under this section item
	 */
	@Nullable
	public abstract List<String> errorMessages();

	@Nullable
	public abstract Boolean photoSyncStatus();

	public boolean hasNoAutoCreatedIssues() {
		// Reports whether the attributes hold no auto-created issue ids, as judged by
		// isEmptyCollection.
		return AppUtils2.isEmptyCollection(attrs().autoCreatedIssuesIds());
	}

	/**
	 * Returns whether an item has an answer (in case of multi-select type, if the answer list contains
	 * the specified answer)
	 */
	public boolean hasAnswer(String answer) {
		// This goes through getAnswersIds(), so single-answer types match their one parsed value
		// and multi-select types look for membership in the array. It inherits that method's
		// parsing rules and exceptions.
		return attrs().getAnswersIds().contains(answer);
	}

	public SectionItemResponseType.ResponseType responseType() {
		// The numeric or string code is turned into the enum on each call; an unknown code gives
		// null, which type() guards against.
		return SectionItemResponseType.ResponseType.findByCode(attrs().responseType().id());
	}

	@Nullable
	public SectionItemResponseType.ResponseTypeValue getPositiveNegativeResponseTypeValue() {
		// Only positive/negative items, such as YES_NO or PASS_FAIL, map their raw answer to a
		// ResponseTypeValue. Other types are logged and get null.
		if (ChecklistItemType.SECTION_ITEM_POSITIVE_NEGATIVE.equals(type())) {
			return SectionItemResponseType.ResponseTypeValue.findByValue(attrs().getAnswer());
		} else {
			AppLogger.e("Attempting to use response type value for checklist item type that is not in positive/negative format");
		}
		return null;
	}

	@Override
	public abstract Builder toBuilder();

	@Override
	public int compareTo(@NonNull ChecklistItem item) {
		if (item instanceof ChecklistSectionItemEntity) {
			// Item to item: by section index first, then by item index; for example, (1,3) vs
			// (1,5) is negative and (2,0) vs (1,9) is positive.
			final int c = sectionIndex().compareTo(((ChecklistSectionItemEntity) item).sectionIndex());
			return c == 0 ? attrs().index().compareTo(((ChecklistSectionItemEntity) item).attrs().index()) : c;
		} else if (item instanceof ChecklistSignatureItemEntity) {
			// A signature item is ordered in the same two steps, using its own sectionIndex() and
			// index().
			final int c = sectionIndex().compareTo(((ChecklistSignatureItemEntity) item).sectionIndex());
			return c == 0 ? attrs().index().compareTo(((ChecklistSignatureItemEntity) item).index()) : c;
		} else if (item instanceof ProcessedChecklistSectionEntity) {
			if (((ProcessedChecklistSectionEntity) item).entity() == null || ((ProcessedChecklistSectionEntity) item)
					.entity()
					.attrs() == null) {
				// A processed section with no entity or no attributes is treated as smaller, so
				// this item sorts after it.
				return 1;
			}
			final int c = sectionIndex().compareTo(((ProcessedChecklistSectionEntity) item).entity().attrs().index());
			// When the indexes are equal, 1 puts the item after its own section's header row.
			return c != 0 ? c : 1;
		} else if (item instanceof ChecklistSectionAssigneeItem) {
			if (((ChecklistSectionAssigneeItem) item).entity() == null || ((ChecklistSectionAssigneeItem) item)
					.entity()
					.attrs() == null) {
				return 1;
			}
			final int c = sectionIndex().compareTo(((ChecklistSectionAssigneeItem) item).entity().attrs().index());
			// When the indexes are equal, 1 puts the item after its section's assignee row, which
			// matches the -1 the assignee row returns in the opposite direction.
			return c != 0 ? c : 1;
		} else if (item instanceof ChecklistSignatureEntity || item instanceof ProcessedChecklistSignatureEntity) {
			// Checklist-level signatures always follow items.
			return -1;
		} else {
			AppLogger.e("compareTo not implemented for entity %s", item);
		}
		// Other kinds are logged and get -1, so this item sorts before them.
		return -1;
	}

	public static ChecklistSectionItemEntity create(Cursor cursor) {
		return $$AutoValue_ChecklistSectionItemEntity.createFromCursor(cursor);
	}

	public static TypeAdapter<ChecklistSectionItemEntity> typeAdapter(Gson gson) {
		return new AutoValue_ChecklistSectionItemEntity.GsonTypeAdapter(gson);
	}

	@AutoValue.Builder
	public abstract static class Builder
			extends BaseChecklistEntity.BaseBuilder<Builder, ChecklistSectionItemAttributes> {
		public abstract Builder setAutoGenerateIssue(Boolean autoGenerateIssue);

		public abstract Builder setTemplateItemId(String itemId);

		public abstract Builder setSectionId(String sectionId);

		public abstract Builder setSectionIndex(Integer sectionId);

		public abstract Builder setAttachmentsUrnList(List<String> urnList);

		public abstract Builder setChecklistId(String checklistId);

		public abstract Builder setNoteErrorCode(String noteErrorCode);

		public abstract Builder setInputErrorCode(String errorMessage);

		public abstract Builder setErrorMessages(List<String> errorMessages);

		public abstract Builder setPhotoSyncStatus(Boolean status);

		@Override
		public abstract Builder setAttrs(ChecklistSectionItemAttributes attrs);

		@Override
		public abstract ChecklistSectionItemEntity build();
	}
}
