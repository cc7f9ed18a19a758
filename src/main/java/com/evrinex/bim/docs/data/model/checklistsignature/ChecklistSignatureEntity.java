package com.evrinex.bim.docs.data.model.checklistsignature;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.gabrielittner.auto.value.cursor.ColumnName;
import com.evrinex.bim.docs.data.model.checklist.BaseChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistErrorMessagingItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A signature line as a checklist entity, with its details held in attrs().
 */
public abstract class ChecklistSignatureEntity extends BaseChecklistEntity implements ChecklistItem, ChecklistErrorMessagingItem {

    /**
     * Creates a builder object for the ChecklistSignatureEntity model.
     *
     * @return a Builder object.
     */
    public static Builder builder() {
        return new $$$AutoValue_ChecklistSignatureEntity.Builder();
    }

    /**
     * Reads the cursor's current row into a new entity.
     */
    public static ChecklistSignatureEntity create(Cursor checklistFormEntityCursor) {
        return $$AutoValue_ChecklistSignatureEntity.createFromCursor(checklistFormEntityCursor);
    }

    /**
     * Create a TypeAdapter for serializing and deserializing this model.
     */
    public static TypeAdapter<ChecklistSignatureEntity> typeAdapter(Gson gson) {
        return new AutoValue_ChecklistSignatureEntity.GsonTypeAdapter(gson);
    }

    //region Attributes

    @Override
    @ColumnName("attributes")
    public abstract ChecklistSignatureAttributes attrs();

    //endregion

    @Override
    public BaseChecklistEntity.Type getType() {
        return BaseChecklistEntity.Type.SIGNATURE;
    }

    public boolean isSigned() {
        return attrs().isSigned();
    }

    /**
     * Create a new builder from the current ChecklistSignatureEntity object.
     *
     * @return The builder.
     */
    @Override
    public abstract Builder toBuilder();

    @Override
    public String tableName() {
        return "checklist_signature";
    }

    @Override
    public ChecklistItemType type() {
        return ChecklistItemType.SECTION_ITEM_SIGNATURE;
    }

    /**
     * Matches type(), so errors for this entity are reported against signature items.
     */
    @Override
    public ChecklistItemType getErrorItemType() {
        return ChecklistItemType.SECTION_ITEM_SIGNATURE;
    }

    public static ChecklistSignatureEntity create(String entityId,
                                                  String parentId,
                                                  ChecklistSignatureAttributes attributes,
                                                  String statusId) {
        // New entities start with child index, child count and display index at zero. Only the
        // ids, status and attributes come from the caller.
        Integer childIndex = 0;
        Integer totalChildCount = 0;
        Integer displayIndex = 0;
        // statusId is the last parameter but the third constructor argument, after entityId and
        // parentId.
        return new AutoValue_ChecklistSignatureEntity(
            entityId, parentId, statusId, childIndex, totalChildCount, displayIndex, attributes);
    }

    @Override
    public int compareTo(@NonNull ChecklistItem other) {
        // Signatures are ordered by attrs().index(). Against any other item type this one counts
        // as greater, so signatures sort after it.
        if (other instanceof ChecklistSignatureEntity) {
            return attrs().index().compareTo(((ChecklistSignatureEntity) other).attrs().index());
        }
        return 1;
    }

    /**
     * This is the builder for the checklist signature model.
     */
    public abstract static class Builder
        extends BaseChecklistEntity.BaseBuilder<Builder, ChecklistSignatureAttributes> {

        /**
         * Set the signature's attributes.
         *
         * @param attrs the signature attributes to set
         * @return the builder
         */
        @Override
        public abstract Builder setAttrs(ChecklistSignatureAttributes attrs);

        /**
         * Create a new ChecklistSignatureEntity model object.
         *
         * @return the model
         */
        @Override
        public abstract ChecklistSignatureEntity build();
    }

}
