package com.evrinex.bim.docs.data.model.checklistsignature;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;
import com.evrinex.bim.docs.data.model.checklist.BaseChecklistAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Attributes of one signature line in a checklist: who must sign, whether it is signed, the formal
 * signature and any error returned for it. Extends the shared checklist attributes and can be
 * parcelled.
 */
public abstract class ChecklistSignatureAttributes extends BaseChecklistAttributes implements Parcelable {

    //region Factory methods

    /**
     * Creates a builder object for the ChecklistSignatureAttributes model.
     *
     * @return a Builder object.
     */
    public static Builder builder() {
        // Attributes left unset stay null in the built model, because each one is nullable.
        return new $$$$AutoValue_ChecklistSignatureAttributes.Builder();
    }

    /**
     * Converts this object into its associated builder, for use in partially modifying a model
     * object.
     *
     * @return this object as a builder.
     */
    public abstract Builder toBuilder();

    /**
     * Creates a new ChecklistSignatureAttributes object from parameters.
     *
     * @return a Model object.
     */
    public static ChecklistSignatureAttributes create(List<String> assignedUsers,
                                                      List<String> labels,
                                                      String instanceId,
                                                      String name,
                                                      Integer index,
                                                      Integer displayIndex,
                                                      String errorCode,
                                                      String description,
                                                      Boolean required,
                                                      String requiredBy,
                                                      String requiredCompany,
                                                      String requiredName,
                                                      String submittedBy,
                                                      Boolean isSigned,
                                                      ChecklistFormalSignatureAttributes formalSignature) {
        // The two trailing nulls fill constructor slots that have no parameter here. Set error()
        // and updatedAt() through the builder or toBuilder() instead.
        return new AutoValue_ChecklistSignatureAttributes(
            assignedUsers,
            labels,
            instanceId,
            name,
            index,
            displayIndex,
            errorCode,
            description,
            required,
            requiredBy,
            requiredCompany,
            requiredName,
            submittedBy,
            isSigned,
            formalSignature,
            null, null);
    }
    //endregion

    //region Serialization

    /**
     * Create a TypeAdapter for serializing and deserializing this model.
     */
    public static TypeAdapter<ChecklistSignatureAttributes> typeAdapter(Gson gson) {
        // Gson uses this adapter for both reading and writing.
        return new $AutoValue_ChecklistSignatureAttributes.GsonTypeAdapter(gson);
    }

    public static ChecklistSignatureAttributes create(Cursor checklistSignatureAttrs) {
        // Reads the cursor's current row, so move the cursor to the wanted row before calling.
        return $$$AutoValue_ChecklistSignatureAttributes.createFromCursor(checklistSignatureAttrs);
    }

    /**
     * Get the content values to save to the database table
     * @return the content values to use.
     */
    public abstract ContentValues toContentValues();

    //endregion

    //region Attributes

    @Nullable
    public abstract Integer displayIndex();

    @Nullable
    public abstract String errorCode();

    /**
     * Sent to the server as instanceId and stored in the checklist_id column, while the accessor
     * and builder use checklistId. Keep the annotation when renaming either one.
     */
    @ColumnName("checklist_id")
    @Nullable
    public abstract String checklistId();

    /**
     * ChecklistSignatureEntity.compareTo orders signatures by this value, so it must be set on
     * entities that get sorted.
     */
    @Nullable
    public abstract Integer index();

    /**
     * May be null. Check it before unboxing, because unboxing a null Boolean throws.
     */
    @Nullable
    public abstract Boolean isRequired();

    @Nullable
    public abstract String requiredBy();

    @Nullable
    public abstract String requiredCompany();

    @Nullable
    public abstract String requiredName();

    /**
     * May be null. Callers that need a plain boolean must check first, because unboxing null
     * throws.
     */
    @Nullable
    public abstract Boolean isSigned();

    @Nullable
    public abstract String submittedBy();

    @Nullable
    public abstract ChecklistFormalSignatureAttributes formalSignature();

    /**
     * Stored under the name error. It holds the status, code and title of a SignatureError.
     */
    @Nullable
    @ColumnName("error")
    public abstract SignatureError error();

    @Nullable
    public abstract String updatedAt();

    //endregion

    //region Builder

    public abstract static class Builder extends BaseChecklistAttributes.BaseBuilder<Builder> {

        /**
         * Set the display index of the entity
         *
         * @param displayIndex of the entity, in relation to the parent
         * @return the builder
         */
        public abstract Builder setDisplayIndex(Integer displayIndex);

        /**
         * Set the error code.
         *
         * @param errorCode the error code to set
         * @return the builder
         */
        public abstract Builder setErrorCode(String errorCode);

        /**
         * Set the checklist id.
         *
         * @param checklistId the checklist id to set
         * @return the builder
         */
        public abstract Builder setChecklistId(String checklistId);


        /**
         * Set the index of the entity
         *
         * @param index of the entity, in relation to the parent
         * @return the builder
         */
        public abstract Builder setIndex(Integer index);


        /**
         * Set the required flag
         *
         * @param required a boolean flag to mark this item as required.
         * @return the builder.
         */
        public abstract Builder setIsRequired(Boolean required);

        /**
         * Set the required by user id.
         *
         * @param requiredBy the user id who this signature is required by.
         * @return the builder.
         */
        public abstract Builder setRequiredBy(String requiredBy);

        /**
         * Set the company name of the user if required by user
         *
         * @param requiredCompany - if required by user, the company name
         * @return the builder
         */
        public abstract Builder setRequiredCompany(String requiredCompany);

        /**
         * Set the name of the user if required by user
         *
         * @param requiredName - if required by user, the user's name.
         * @return the builder
         */
        public abstract Builder setRequiredName(String requiredName);

        /**
         * Set the submittedBy value.
         *
         * @param submittedBy the submittedBy value to set
         * @return the builder
         */
        public abstract Builder setSubmittedBy(String submittedBy);

        /**
         * Set the is signed value.
         *
         * @param isSigned the isSigned value to set
         * @return the builder
         */
        public abstract Builder setIsSigned(Boolean isSigned);

        /**
         * Set the formal signature
         *
         * @param formalSignature the formal signature object
         * @return the builder
         */
        public abstract Builder setFormalSignature(ChecklistFormalSignatureAttributes formalSignature);

        /**
         * Set the error.
         *
         * @param error the error to set
         * @return the builder
         */
        public abstract Builder setError(SignatureError error);

        /**
         * Set the updatedAt value.
         *
         * @param updatedAt the updatedAt value to set
         * @return the builder
         */
        public abstract Builder setUpdatedAt(String updatedAt);

        /**
         * Create a new ChecklistSignatureAttributes model object.
         *
         * @return the model
         */
        @Override
        public abstract ChecklistSignatureAttributes build();
    }

    //endregion

}
