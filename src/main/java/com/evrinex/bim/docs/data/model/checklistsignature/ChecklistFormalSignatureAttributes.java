package com.evrinex.bim.docs.data.model.checklistsignature;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Signer details of a formal signature: when it was signed, by whom, for which company, and the
 * drawn graphic. Every attribute may be null.
 */
public abstract class ChecklistFormalSignatureAttributes implements Parcelable {

    //region Factory methods

    /**
     * Creates a builder object for the ChecklistFormalSignatureAttributes model.
     *
     * @return a Builder object.
     */
    public static Builder builder() {
        // Attributes left unset stay null in the built model, because each one is nullable.
        return new $$$$AutoValue_ChecklistFormalSignatureAttributes.Builder();
    }

    /**
     * Converts this object into its associated builder, for use in partially modifying a model
     * object.
     *
     * @return this object as a builder.
     */
    public abstract Builder toBuilder();

    /**
     * Creates a new ChecklistFormalSignatureAttributes object from parameters.
     *
     * @return a Model object.
     */
    public static ChecklistFormalSignatureAttributes create(String signedAt,
                                                            String signedCompany,
                                                            String signedName,
                                                            SignatureGraphic graphic) {
        // Any argument may be null, since every attribute is nullable.
        return new AutoValue_ChecklistFormalSignatureAttributes(signedAt, signedCompany, signedName, graphic);
    }
    //endregion

    //region Serialization

    /**
     * Create a TypeAdapter for serializing and deserializing this model.
     */
    public static TypeAdapter<ChecklistFormalSignatureAttributes> typeAdapter(Gson gson) {
        // Gson reads and writes this model through this adapter.
        return new $AutoValue_ChecklistFormalSignatureAttributes.GsonTypeAdapter(gson);
    }

    /**
     * Reads the cursor's current row, so move the cursor to the wanted row before calling.
     */
    public static ChecklistFormalSignatureAttributes create(Cursor checklistFormalSignatureCursor) {
        return $$$AutoValue_ChecklistFormalSignatureAttributes.createFromCursor(checklistFormalSignatureCursor);
    }

    /**
     * Get the content values to save to the database table
     * @return the content values to use.
     */
    public abstract ContentValues toContentValues();

    //endregion

    //region Attributes

    @Nullable
    public abstract String signedAt();

    @Nullable
    public abstract String signedCompany();

    @Nullable
    public abstract String signedName();

    @Nullable
    public abstract SignatureGraphic graphic();

    //endregion

    //region Builder

    public abstract static class Builder {

        /**
         * Set the signed At date
         *
         * @param signedAt the date the signature was signed At
         * @return the builder
         */
        public abstract Builder setSignedAt(String signedAt);

        /**
         * Set the signed Company name
         *
         * @param signedCompany the company name of the signer
         * @return the builder
         */
        public abstract Builder setSignedCompany(String signedCompany);

        /**
         * Set signedName
         *
         * @param signedName the name of the signer
         * @return the builder
         */
        public abstract Builder setSignedName(String signedName);

        /**
         * Set the graphic for signature
         *
         * @param graphic the graphic object
         * @return the builder
         */
        public abstract Builder setGraphic(SignatureGraphic graphic);

        /**
         * Create a new ChecklistFormalSignatureAttributes model object.
         *
         * @return the model
         */
        public abstract ChecklistFormalSignatureAttributes build();
    }

    //endregion

}
