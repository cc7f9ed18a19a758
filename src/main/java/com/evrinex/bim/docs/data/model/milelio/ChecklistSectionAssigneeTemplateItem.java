/*
 * Wraps a section entity as a separate list row and defines where that row sorts among the mixed
 * checklist rows. Within its own section it comes after any header and after the section entity
 * itself. It comes before that section's items and section-level signatures, and before
 * checklist-level signature items. Rows that belong to different sections are ordered by comparing
 * section indexes.
 */
package com.evrinex.bim.docs.data.model.milelio;

import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateItem;

import logging.AppLogger;

public abstract class ChecklistSectionAssigneeTemplateItem implements MileLioItem {

    public abstract MileLioSectionEntity entity();

    public static ChecklistSectionAssigneeTemplateItem create(final MileLioSectionEntity section) {
        return new AutoValue_ChecklistSectionAssigneeTemplateItem(section);
    }

    @Override
    public MileLioItemType type() {
        return MileLioItemType.SECTION_ASSIGNEE;
    }

    @Override
    public int compareTo(final MileLioItem item) {
        // Example: for a section with index 2, the resulting order is header, section 2, this row,
        // then section 2's items. Against an item of section 3, comparing 2 with 3 gives a
        // negative result, so this row sorts first.
        if (item instanceof MileLioHeaderItem) {
            return 1;
        } else if (item instanceof ChecklistSectionAssigneeTemplateItem) {
            ChecklistSectionAssigneeTemplateItem o = (ChecklistSectionAssigneeTemplateItem) item;
            return entity().index().compareTo(o.entity().index());
        } else if (item instanceof MileLioSectionEntity) {
            // within the same section the assignee row follows the section header
            final MileLioSectionEntity o = (MileLioSectionEntity) item;
            final int result = entity().index().compareTo(o.index());
            // An equal index returns 1, so the section header sorts before its own assignee row.
            return result == 0 ? 1 : result;
        } else if (item instanceof MileLioSectionItemEntity) {
            final MileLioSectionItemEntity o = (MileLioSectionItemEntity) item;
            final int result = entity().index().compareTo(o.sectionIndex());
            return result == 0 ? -1 : result;
        } else if (item instanceof ChecklistSectionSignatureTemplateItem) {
            final ChecklistSectionSignatureTemplateItem o = (ChecklistSectionSignatureTemplateItem) item;
            final int result = entity().index().compareTo(o.sectionIndex());
            return result == 0 ? -1 : result;
        } else if (item instanceof ChecklistSignatureTemplateItem) {
            return -1;
        }
        // Any other item type is logged and sorts after this row.
        AppLogger.e("compareTo not implemented for entity %s", item);
        return -1;
    }
}
