/*
 * Wraps a ChecklistSectionEntity together with its completed and total counts, its conformance
 * flag and its section items. In a mixed checklist list it acts as the section header row. Its id,
 * completion state and sync status are read straight from the wrapped entity. Its compareTo orders
 * sections by their index and puts a section before every item of the same section index.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.ProcessedChecklistSignatureEntity;
import com.google.auto.value.AutoValue;

import java.util.List;
import logging.AppLogger;

@AutoValue
public abstract class ProcessedChecklistSectionEntity extends BaseProcessedChecklistSectionEntity<ChecklistSectionItemEntity> {
    @Override
    public ChecklistItemType type() {
        return ChecklistItemType.SECTION;
    }

    @Override
    public String id() {
        return entity().id();
    }

    @Override
    public int compareTo(@NonNull ChecklistItem checklistItem) {

        if (checklistItem instanceof ProcessedChecklistSectionEntity) {
            return this.entity().attrs().index().compareTo(((ProcessedChecklistSectionEntity) checklistItem).entity().attrs().index());
        }
        else if (checklistItem instanceof ChecklistSectionItemEntity) {
            int result = this.entity().attrs().index().compareTo(((ChecklistSectionItemEntity) checklistItem).sectionIndex());
            return result != 0 ? result : -1;
        }
        else if (checklistItem instanceof ChecklistSignatureItemEntity) {
            int result = this.entity().attrs().index().compareTo(((ChecklistSignatureItemEntity) checklistItem).sectionIndex());
            return result != 0 ? result : -1;
        }
        else if (checklistItem instanceof ChecklistSectionAssigneeItem) {
            int result = this.entity().attrs().index().compareTo(((ChecklistSectionAssigneeItem) checklistItem).entity().attrs().index());
            return result != 0 ? result : -1;
        } else if (!(checklistItem instanceof ChecklistSignatureEntity) && !(checklistItem instanceof ProcessedChecklistSignatureEntity)) {
            AppLogger.e("compareTo not implemented for entity %s", checklistItem);
            return -1;
        }

        return -1;
    }

    public boolean isCompleted() {
        // Only the COMPLETED section status counts as completed. Every other status, including
        // null, returns false.
        return entity().attrs().status() == ChecklistSectionStatus.COMPLETED;
    }

    public SyncStatus getSyncStatus() {
        return entity().getSyncStatus();
    }

    public static ProcessedChecklistSectionEntity create(ChecklistSectionEntity entity,
                                                         Integer completed,
                                                         Integer total,
                                                         Boolean conformant,
                                                         List<ChecklistSectionItemEntity> items) {
        // The constructor takes completed, total, conformant and items first and entity last. This
        // is not the order of create's parameters, so keep the two in step if a property is added.
        return new AutoValue_ProcessedChecklistSectionEntity(completed, total, conformant, items, entity);
    }

    public abstract ChecklistSectionEntity entity();
}
