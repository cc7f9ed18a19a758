/*
 * Describes a section-level signature slot as a list row. It holds a section index and a position
 * within the section, plus optional instructions, a required flag and a requiredBy value.
 * Instances come from create(), from the Builder, or from toBuilder(), and typeAdapter exposes the
 * generated Gson adapter. compareTo places the row after headers and after its section's entity
 * and assignee row. It interleaves the row with the section's items by index and puts it before
 * checklist-level signatures.
 */
package com.evrinex.bim.docs.data.model.milelio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateItem;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateSection;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import logging.AppLogger;

public abstract class ChecklistSectionSignatureTemplateItem implements MileLioItem {

    @Nullable
    public abstract Integer sectionIndex();

    public abstract Integer index();

    @Nullable
    public abstract String instructions();

    @Nullable
    public abstract Boolean isRequired();

    @Nullable
    public abstract String requiredBy();

    public static Builder builder() {
        return new $AutoValue_ChecklistSectionSignatureTemplateItem.Builder();
    }

    public static ChecklistSectionSignatureTemplateItem create(Integer sectionIndex, Integer index, String instructions, Boolean isRequired, String requiredBy) {
        return new AutoValue_ChecklistSectionSignatureTemplateItem(sectionIndex, index, instructions, isRequired, requiredBy);
    }

    public static TypeAdapter<ChecklistSectionSignatureTemplateItem> typeAdapter(final Gson gson) {
        return new AutoValue_ChecklistSectionSignatureTemplateItem.GsonTypeAdapter(gson);
    }

    public abstract Builder toBuilder();

    /**
     * Static alias for toBuilder(): it returns a builder pre-filled with the instance's values, so
     * one field can be changed while the rest are kept.
     */
    public static Builder builder(final ChecklistSectionSignatureTemplateItem instance) {
        return instance.toBuilder();
    }

    @Override
    public MileLioItemType type() {
        return MileLioItemType.SECTION_ITEM_LEVEL_SIGNATURE;
    }

    @Override
    public int compareTo(@NonNull MileLioItem item) {
        if (item instanceof MileLioHeaderItem) {
            return 1;
        } else if (item instanceof ChecklistSectionSignatureTemplateItem) {
            ChecklistSectionSignatureTemplateItem o = (ChecklistSectionSignatureTemplateItem) item;
            int c = sectionIndex().compareTo(o.sectionIndex());
            if (c == 0) {
                return index().compareTo(o.index());
            } else {
                return c;
            }
        } else if (item instanceof MileLioSectionItemEntity) {
            MileLioSectionItemEntity o = (MileLioSectionItemEntity) item;
            int c = sectionIndex().compareTo(o.sectionIndex());
            if (c == 0) {
                return index().compareTo(o.index());
            } else {
                return c;
            }
        } else if (item instanceof ChecklistSectionAssigneeTemplateItem) {
            ChecklistSectionAssigneeTemplateItem o = (ChecklistSectionAssigneeTemplateItem) item;
            int c = sectionIndex().compareTo(o.entity().index());
            // An equal section index returns 1, so the signature row follows the assignee row of
            // its own section.
            if (c == 0) {
                return 1;
            } else {
                return c;
            }
        } else if (item instanceof MileLioSectionEntity) {
            MileLioSectionEntity o = (MileLioSectionEntity) item;
            int c = sectionIndex().compareTo(o.index());
            // An equal section index returns 1, so the signature row also follows its section's
            // header entity.
            if (c == 0) {
                return 1;
            } else {
                return c;
            }
        } else if (item instanceof ChecklistSignatureTemplateItem
                || item instanceof ChecklistSignatureTemplateSection) {
            // Checklist-level signatures and signature sections sort after every section-level
            // signature.
            return -1;
        }
        // Any unhandled type is logged and sorts after this row.
        AppLogger.e("compareTo not implemented for entity %s", item);
        return -1;
    }

    public abstract static class Builder {
        public abstract Builder setSectionIndex(Integer sectionIndex);

        public abstract Builder setIndex(Integer index);

        public abstract Builder setInstructions(String instructions);

        public abstract Builder setIsRequired(Boolean isRequired);

        public abstract Builder setRequiredBy(String personId);

        public abstract ChecklistSectionSignatureTemplateItem build();
    }
}
