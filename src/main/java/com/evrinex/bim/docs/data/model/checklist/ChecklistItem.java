package com.evrinex.bim.docs.data.model.checklist;

/**
 * Items are comparable with each other, so each implementation defines the sort order.
 */
public interface ChecklistItem extends Comparable<ChecklistItem> {
    /**
     * Id of the ChecklistItem.
     *
     * @return the ChecklistItem's id.
     */
    String id();

    /**
     * Checklist item type.
     */
    ChecklistItemType type();
}
