/*
 * Holds one immutable checklist-template section (id, index, title, number, items, assignees,
 * permissions) as an AutoValue type that can be built from a database Cursor, from JSON through
 * Gson, from the builder, or from the positional create method. Section signatures are stored only
 * as a raw JSON string wrapper and are parsed into ChecklistSectionSignatureTemplateItem objects
 * each time signatures() is called. compareTo places a section among the other MileLioItem kinds
 * in one sorted list: after headers, before its own items, and before signature entries.
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;
import logging.Logger;
import app.util.AppUtils2;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.base.BaseEmptyColumnAdapter;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateItem;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateSection;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Section of a checklist template.
 */
@AutoValue
public abstract class MileLioSectionEntity
        implements DbEntity, MileLioItem {

    /**
     * Create instance from cursor
     *
     * @param cursor cursor with the section data
     * @return entity
     */
    public static MileLioSectionEntity create(Cursor cursor) {
        // Column-to-property mapping is left entirely to
        // $$AutoValue_MileLioSectionEntity.createFromCursor, so the stored row layout is whatever
        // that method reads.
        return $$AutoValue_MileLioSectionEntity.createFromCursor(cursor);
    }

    /**
     * @return GSON type adapter.
     */
    public static TypeAdapter<MileLioSectionEntity>
    typeAdapter(final Gson gson) {
        // Gson needs this adapter to build the abstract type; through @SerializedName,
        // signaturesRaw is filled from the "sectionSignatures" key rather than from a key named
        // after the method.
        return new AutoValue_MileLioSectionEntity.GsonTypeAdapter(gson);
    }

    /**
     * Get id
     */
    public abstract String id();

    /**
     * Get index
     */
    public abstract Integer index();

    /**
     * Get instructions
     */
    @Nullable
    public abstract String instructions();

    /**
     * Get title
     */
    public abstract String title();

    /**
     * Get number
     */
    public abstract Integer number();

    /**
     * Get template version id
     */
    @Nullable
    public abstract String templateVersionId();

    /**
     * Get section items
     *
     * @return list of {@link MileLioSectionItemEntity}
     */
    @Nullable
    public abstract List<MileLioSectionItemEntity> items();

    /**
     * Get section assignees.
     */
    @Nullable
    public abstract List<ChecklistAssignee> assignees();

    /**
     * Get section signatures as raw JSON.
     */
    @SerializedName("sectionSignatures")
    @Nullable
    public abstract JsonElementStringWrapper signaturesRaw();

    /**
     * Gets list of section signatures.
     *
     * @return list with CL section signatures
     */
    public List<ChecklistSectionSignatureTemplateItem> signatures() {
        // parse the raw JSON array of section signatures
        List<ChecklistSectionSignatureTemplateItem> ret = new ArrayList<>();

        // Both a missing wrapper and a wrapper holding null end up as a null value here, so the
        // empty check below covers both cases.
        String value = signaturesRaw() != null ? signaturesRaw().value() : null;
        if (AppUtils2.isNullOrEmpty(value)) {
            // An empty list is returned rather than null, so callers can iterate the result
            // without a null check.
            return ret;
        }

        JsonParser jsonParser = new JsonParser();
        // getAsJsonArray throws IllegalStateException when the stored JSON is an object or a
        // primitive, so the raw value must hold an array; nothing is cached, and every call parses
        // the string again.
        JsonArray raw = jsonParser.parse(value).getAsJsonArray();

        for (JsonElement element : raw) {
            // Each array element becomes one item, kept in array order: an array of three
            // signature objects gives a list of three.
            ChecklistSectionSignatureTemplateItem parsed = AppUtils2.getAutoValueGson().fromJson(element, ChecklistSectionSignatureTemplateItem.class);
            ret.add(parsed);
        }

        return ret;
    }

    /**
     * Get permitted actions
     *
     * @return list of permitted actions
     */
    @Nullable
    public abstract List<String> permittedActions();

    /**
     * Get permitted attributes
     *
     * @return list of permitted attributes
     */
    @Nullable
    public abstract List<String> permittedAttributes();

    /**
     * Get builder
     */
    public abstract Builder toBuilder();

    @Override
    public abstract ContentValues toContentValues();

    @Override
    public String tableName() {
        return "checklist_template_section";
    }

    /**
     * Creates new instance of builder
     */
    public static Builder builder() {
        // Properties that are not @Nullable must be set before build().
        return new $$$AutoValue_MileLioSectionEntity.Builder();
    }

    @Override
    public MileLioItemType type() {
        return MileLioItemType.SECTION;
    }

    /**
     * Arguments go to the constructor by position, so their order must match the property order;
     * signatures is the raw JSON wrapper that becomes signaturesRaw and is parsed only later by
     * signatures().
     */
    public static MileLioSectionEntity create(String id,
                                                        Integer index,
                                                        String instructions,
                                                        String title,
                                                        Integer number,
                                                        String templatesVersionId,
                                                        List<MileLioSectionItemEntity> items,
                                                        List<ChecklistAssignee> assignees,
                                                        @Nullable JsonElementStringWrapper signatures,
                                                        @Nullable List<String> permittedActions,
                                                        @Nullable List<String> permittedAttributes) {
        return new AutoValue_MileLioSectionEntity(id, index, instructions, title, number,
                templatesVersionId, items, assignees, signatures, permittedActions, permittedAttributes);
    }

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder setId(String id);

        public abstract Builder setIndex(Integer index);

        public abstract Builder setInstructions(String instructions);

        public abstract Builder setTitle(String title);

        public abstract Builder setItems(List<MileLioSectionItemEntity> items);

        public abstract Builder setAssignees(List<ChecklistAssignee> assignees);

        public abstract Builder setSignaturesRaw(JsonElementStringWrapper signatures);

        public abstract Builder setNumber(Integer number);

        public abstract Builder setTemplateVersionId(String templateId);

        public abstract Builder setPermittedActions(List<String> permittedActions);

        public abstract Builder setPermittedAttributes(List<String> permittedAttributes);

        public abstract MileLioSectionEntity build();
    }

    /**
     * Orders sections against the other MileLioItem kinds so that a mixed list sorts as headers,
     * then each section followed by its items, then signature entries.
     */
    @Override
    public int compareTo(@NonNull MileLioItem templateItem) {
        if (templateItem instanceof MileLioHeaderItem) {
            // A positive result puts every section after every header.
            return 1;
        }

        if (templateItem instanceof MileLioSectionEntity) {
            MileLioSectionEntity section = (MileLioSectionEntity) templateItem;
            // Two sections compare by index alone; index must be non-null, or unboxing it throws.
            return index().compareTo(section.index());
        }

        if (templateItem instanceof MileLioSectionItemEntity) {
            MileLioSectionItemEntity item = (MileLioSectionItemEntity) templateItem;

            // The section's index is compared with the item's sectionIndex; on a tie the result is
            // forced to -1, so a section precedes its own items: index 2 against sectionIndex 2
            // gives -1, and against sectionIndex 1 gives 1.
            int retVal = this.index().compareTo(item.sectionIndex());
            if (retVal == 0) {
                retVal = -1;
            }
            return retVal;
        }

        if (templateItem instanceof ChecklistSignatureTemplateSection ||
                templateItem instanceof ChecklistSignatureTemplateItem) {
            // Signature sections and signature items always sort after a section.
            return -1;
        }

        // Any other item kind is logged and sorted after this section rather than throwing.
        Logger.e("compareTo not implemented for entity %s", templateItem);
        return -1;
    }

    /**
     * Gives the items list a concrete column-adapter type with no members beyond those of
     * BaseEmptyColumnAdapter.
     */
    public static class MileLioSectionItemColumnAdapter extends BaseEmptyColumnAdapter<List<MileLioSectionItemEntity>> {
    }
}
