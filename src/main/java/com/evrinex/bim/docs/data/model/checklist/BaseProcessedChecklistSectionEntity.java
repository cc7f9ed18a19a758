package com.evrinex.bim.docs.data.model.checklist;

import java.util.List;

/**
 * Base class for processed checklist sections and their items.
 */
public abstract class BaseProcessedChecklistSectionEntity<T extends BaseChecklistEntity>
        implements ChecklistItem {

    /**
     * The counts are reported separately from items(), whose element type T is the entity kind.
     */
    public abstract Boolean isCompletable();

    public abstract Integer completedItems();

    public abstract Integer totalItems();

    public abstract List<T> items();

}
