/*
 * AutoValue entity for the signature section of a processed checklist. It carries the section's
 * signature entries, hidden-item counts and an out-of-date flag, all stored by the base class. Its
 * id and type are fixed constants for every instance, and compareTo places it among other
 * checklist items.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.checklist.BaseProcessedChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemType;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ProcessedChecklistSignatureEntity
        extends BaseProcessedChecklistSectionEntity<ChecklistSignatureEntity> {

    /**
     * Every instance returns this same fixed id from id().
     */
    public static final String SIGNATURE_SECTION_ID = "0bdfa806-afa9-410b-b520-387c65dc11fd";

    @Override
    public String id() {
        return SIGNATURE_SECTION_ID;
    }

    @Override
    public ChecklistItemType type() {
        return ChecklistItemType.SECTION_SIGNATURE;
    }

    @Override
    public int compareTo(@NonNull ChecklistItem checklistItem) {
        // The section sorts before signature entries and after every other item
        return checklistItem instanceof ChecklistSignatureEntity ? -1 : 1;
    }

    public static ProcessedChecklistSignatureEntity create(
            List<ChecklistSignatureEntity> items, Integer numHidden,
            Integer numHiddenWithAttachments, Boolean outOfDate) {

        // The generated constructor takes the items last, unlike create, so the argument order
        // must follow the base class's property order.
        return new AutoValue_ProcessedChecklistSignatureEntity(numHidden, numHiddenWithAttachments,
                outOfDate, items);
    }
}
