/*
 * Models one signature item inside a checklist section as an immutable AutoValue value. It can be
 * built three ways: from JSON through the Gson adapter, from a database row through a Cursor, or
 * by hand through the Builder. It is stored in the checklist_section_signature_items table and
 * reports SECTION_ITEM_LEVEL_SIGNATURE both as its item type and as its error type. Its compareTo
 * places it among the other checklist items of a mixed list. It orders first by section index and
 * then by position within the section, so each signature item lands after its section header and
 * assignee row.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.ProcessedChecklistSignatureEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;
import logging.AppLogger;

@AutoValue
public abstract class ChecklistSignatureItemEntity implements Parcelable, ChecklistItem, DbEntity,
        ChecklistErrorMessagingItem {
    public ChecklistSignatureItemEntity() {
    }

    @Nullable
    public abstract String containerId();

    @Nullable
    public abstract String checklistId();

    @SerializedName("instanceSectionId")
    @Nullable
    public abstract String instanceSectionId();

    @Override
    @SerializedName("id")
    @Nullable
    public abstract String id();

    @SerializedName("ossUrn")
    @Nullable
    public abstract String ossUrn();

    @SerializedName("signedAt")
    @Nullable
    public abstract String signedAt();

    @SerializedName("signedName")
    @Nullable
    public abstract String signedName();

    @SerializedName("signedCompany")
    @Nullable
    public abstract String signedCompany();

    @SerializedName("instructions")
    @Nullable
    public abstract String instructions();

    @SerializedName("requiredBy")
    @Nullable
    public abstract String requiredBy();

    @SerializedName("submittedBy")
    @Nullable
    public abstract String submittedBy();

    /**
     * compareTo dereferences this value without a null check, so it must be set before the item is
     * sorted.
     */
    @Nullable
    public abstract Integer sectionIndex();

    /**
     * This is the position within the section. compareTo compares it when two items share a
     * sectionIndex, so it must also be non-null at that point.
     */
    @SerializedName("index")
    @Nullable
    public abstract Integer index();

    @Nullable
    public abstract String errorMessage();

    @Nullable
    public abstract SignatureGraphic graphic();

    @SerializedName("isRequired")
    @Nullable
    public abstract Boolean isRequired();

    @Nullable
    public abstract String uuid();

    @SerializedName("createdAt")
    @Nullable
    public abstract String createdAt();

    @SerializedName("updatedAt")
    @Nullable
    public abstract String updatedAt();

    @SerializedName("deletedAt")
    @Nullable
    public abstract String deletedAt();

    public static Builder builder() {
        // Returns the AutoValue-generated builder. Properties left unset stay null, because every
        // property is @Nullable.
        return new $$$$AutoValue_ChecklistSignatureItemEntity.Builder();
    }

    /**
     * Copies every current property into a builder, so a caller can change one field, such as
     * errorMessage, and build a new instance.
     */
    public abstract ChecklistSignatureItemEntity.Builder toBuilder();

    public static TypeAdapter<ChecklistSignatureItemEntity> typeAdapter(Gson gson) {
        // Gson asks for this adapter when a ChecklistSignatureItemEntity is read or written as
        // JSON.
        return new $AutoValue_ChecklistSignatureItemEntity.GsonTypeAdapter(gson);
    }

    @Override
    public ChecklistItemType getErrorItemType() {
        return ChecklistItemType.SECTION_ITEM_LEVEL_SIGNATURE;
    }

    @Override
    public ChecklistItemType type() {
        return ChecklistItemType.SECTION_ITEM_LEVEL_SIGNATURE;
    }

    @Override
    public int compareTo(ChecklistItem entity) {
        if (entity instanceof ChecklistSignatureItemEntity) {
            int result = this.sectionIndex().compareTo(((ChecklistSignatureItemEntity)entity).sectionIndex());
            if (result == 0) {
                result = this.index().compareTo(((ChecklistSignatureItemEntity)entity).index());
            }

            return result;
        } else if (entity instanceof ChecklistSectionItemEntity) {
            // A ChecklistSectionItemEntity keeps its within-section position in attrs().index(),
            // not in a top-level index(). That is why the tie-break reaches into attrs().
            int result = this.sectionIndex().compareTo(((ChecklistSectionItemEntity)entity).sectionIndex());
            if (result == 0) {
                result = this.index().compareTo(((ChecklistSectionItemEntity)entity).attrs().index());
            }

            return result;
        } else if (entity instanceof ProcessedChecklistSectionEntity) {
            // If the section has no entity or no attrs, result stays 0, and the tie rule below
            // makes the signature item sort after it.
            int result = 0;
            if (((ProcessedChecklistSectionEntity)entity).entity() != null && ((ProcessedChecklistSectionEntity)entity).entity().attrs() != null) {
                result = this.sectionIndex().compareTo(((ProcessedChecklistSectionEntity)entity).entity().attrs().index());
            }

            // ProcessedChecklistSectionEntity.compareTo returns -1 on the same tie. The two sides
            // therefore agree that the header comes first.
            return result == 0 ? 1 : result;
        } else if (entity instanceof ChecklistSectionAssigneeItem) {
            int result = 0;
            if (((ChecklistSectionAssigneeItem)entity).entity() != null && ((ChecklistSectionAssigneeItem)entity).entity().attrs() != null) {
                result = this.sectionIndex().compareTo(((ChecklistSectionAssigneeItem)entity).entity().attrs().index());
            }

            return result == 0 ? 1 : result;
        } else {
            // Checklist-level signature entities fall through to -1 without a log, which places
            // this item before them. Any other type is logged and also gets -1.
            if (!(entity instanceof ChecklistSignatureEntity) && !(entity instanceof ProcessedChecklistSignatureEntity)) {
                AppLogger.e("compareTo not implemented for entity %s", entity);
            }

            return -1;
        }
    }

    /**
     * Builds an instance from the columns of the cursor's current row, using the
     * AutoValue-generated factory.
     */
    public static ChecklistSignatureItemEntity create(Cursor cursor) {
        return $$$AutoValue_ChecklistSignatureItemEntity.createFromCursor(cursor);
    }

    @Override
    public String tableName() {
        // The DbEntity table that rows of this type are stored in and read from.
        return "checklist_section_signature_items";
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public Builder() {
        }

        public abstract ChecklistSignatureItemEntity.Builder setContainerId(String value);

        public abstract ChecklistSignatureItemEntity.Builder setChecklistId(String value);

        public abstract ChecklistSignatureItemEntity.Builder setInstanceSectionId(String value);

        public abstract ChecklistSignatureItemEntity.Builder setId(String value);

        public abstract ChecklistSignatureItemEntity.Builder setOssUrn(String value);

        public abstract ChecklistSignatureItemEntity.Builder setSignedAt(String value);

        public abstract ChecklistSignatureItemEntity.Builder setSignedName(String value);

        public abstract ChecklistSignatureItemEntity.Builder setSignedCompany(String value);

        public abstract ChecklistSignatureItemEntity.Builder setInstructions(String value);

        public abstract ChecklistSignatureItemEntity.Builder setRequiredBy(String value);

        public abstract ChecklistSignatureItemEntity.Builder setSubmittedBy(String value);

        public abstract ChecklistSignatureItemEntity.Builder setSectionIndex(Integer value);

        public abstract ChecklistSignatureItemEntity.Builder setIndex(Integer value);

        public abstract ChecklistSignatureItemEntity.Builder setErrorMessage(String value);

        public abstract ChecklistSignatureItemEntity.Builder setGraphic(SignatureGraphic value);

        public abstract ChecklistSignatureItemEntity.Builder setIsRequired(Boolean value);

        public abstract ChecklistSignatureItemEntity.Builder setUuid(String value);

        public abstract ChecklistSignatureItemEntity.Builder setCreatedAt(String value);

        public abstract ChecklistSignatureItemEntity.Builder setUpdatedAt(String value);

        public abstract ChecklistSignatureItemEntity.Builder setDeletedAt(String value);

        public abstract ChecklistSignatureItemEntity build();
    }
}
