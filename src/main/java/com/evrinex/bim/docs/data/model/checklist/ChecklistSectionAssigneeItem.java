/*
 * Wraps a checklist section entity as a list item of type SECTION_ASSIGNEE, taking its id from the
 * wrapped section. Its ordering against the other item kinds is decided mainly by the section's
 * index.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.ProcessedChecklistSignatureEntity;
import com.google.auto.value.AutoValue;

import logging.AppLogger;

/**
 * Checklist item type for section assignee
 */
@AutoValue
public abstract class ChecklistSectionAssigneeItem implements ChecklistItem {

	public static ChecklistSectionAssigneeItem create(ChecklistSectionEntity entity) {
		return new AutoValue_ChecklistSectionAssigneeItem(entity);
	}

	@Override
	public String id() {
		return entity().id();
	}

	@Override
	public ChecklistItemType type() {
		return ChecklistItemType.SECTION_ASSIGNEE;
	}

	@Override
	public int compareTo(@NonNull ChecklistItem item) {
		// Two assignee rows compare only by their section index, so for example index 1 sorts
		// before index 3.
		if (item instanceof ChecklistSectionAssigneeItem) {
			return entity().attrs().index().compareTo(((ChecklistSectionAssigneeItem) item).entity().attrs().index());
		} else if (item instanceof ChecklistSignatureItemEntity) {
			// When the indexes are equal, this returns 1, so the assignee row sorts after the
			// signature item with the same index; unequal indexes compare numerically.
			return !entity().attrs().index().equals(((ChecklistSignatureItemEntity) item).index()) ? entity().attrs()
					.index()
					.compareTo(((ChecklistSignatureItemEntity) item).index()) : 1;
		} else if (item instanceof ProcessedChecklistSectionEntity) {
			// When both index the same section, this returns 1, so the assignee row sorts after
			// that section's processed entry.
			return !entity().attrs().index().equals(((ProcessedChecklistSectionEntity) item).entity().attrs().index())
					? entity().attrs().index().compareTo(((ProcessedChecklistSectionEntity) item).entity()
					.attrs()
					.index()) : 1;
		} else if (item instanceof ChecklistSectionItemEntity) {
			// When this section's index equals the item's sectionIndex, this returns -1, so the
			// assignee row sorts before the items of its own section.
			return !entity().attrs().index().equals(((ChecklistSectionItemEntity) item).sectionIndex()) ? entity()
					.attrs().index().compareTo(((ChecklistSectionItemEntity) item).sectionIndex()) : -1;
		} else if (item instanceof ChecklistSignatureEntity || item instanceof ProcessedChecklistSignatureEntity) {
			// Checklist-level signatures always come after this row.
			return -1;
		} else {
			AppLogger.e("compareTo not implemented for entity %s", item);
		}
		// Any other kind is logged and also gets -1, so this row sorts before it.
		return -1;
	}

	public abstract ChecklistSectionEntity entity();
}
