package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;

import java.util.List;

/**
 * Checklist Sections and items response base interface for
 * {@link ChecklistResponse} and {@link ChecklistListResponse}.
 *
 */

public interface ChecklistSectionsAndItemsResponseInterface {
    /**
     * Single-checklist responses return a one-element list.
     */
    List<ChecklistEntity> checklistList();

    /**
     * May be null when the response has no "included" section.
     */
    List<IncludedItem> includedItems();
}
