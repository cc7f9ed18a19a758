/*
 * Wraps one mutable JsonObject that serializes under the formalSignature key and holds the signer
 * name, company, signing time, instance revision and an optional graphic. Setters write properties
 * into that object. Getters read them back and return null when a key is absent or is JSON null,
 * while the exist checks only test whether the key is present. Serialization in both directions
 * uses the Gson from AppUtils2.getExposedAutoValueGson, and equality and hashCode depend only on
 * the JSON object's content.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.util.AppUtils2;

/**
 * This class represents the formal signature attributes of a signature edit request.
 *
 * {
 *     "formalSignature": {
 *         "instanceSignedRevision": "4",
 *         "signedName": "john doe",
 *         "signedCompany": "john doe company",
 *         "signedAt": "2017-02-07T17:06:35Z",
 *         "graphic": {
 *             "type": "SVG",
 *             "content": svgContent
 *         }
 *     }
 * }
 */
public class EditChecklistFormalSignatureRequestData {

    /**
     * Property names inside the formalSignature object. Every getter, setter and exist check reads
     * its key through value(), so each spelling is defined only here.
     */
    public enum Key {
        INSTANCE_SIGNED_REVISION("instanceSignedRevision"),
        SIGNED_NAME("signedName"),
        SIGNED_COMPANY("signedCompany"),
        SIGNED_AT("signedAt"),
        GRAPHIC("graphic");

        private String mKey;

        Key(String key) {
            mKey = key;
        }

        public String value() {
            return mKey;
        }
    }

    public static final String FORMAL_SIGNATURE_SERIALIZED_NAME = "formalSignature";

    /**
     * Key names and the type tag for the nested graphic object that setGraphic writes and
     * graphicContent reads.
     */
    private static final String GRAPHIC_TYPE_SVG = "SVG";
    private static final String GRAPHIC_CONTENT = "content";
    private static final String GRAPHIC_TYPE = "type";

    @Expose
    @SerializedName(FORMAL_SIGNATURE_SERIALIZED_NAME)
    protected JsonObject mFormalSignature;

    /**
     * Starting with an empty object lets the setters and getters use mFormalSignature directly.
     * Gson calls this no-arg constructor in fromJson, so JSON without a formalSignature key still
     * yields an empty object.
     */
    public EditChecklistFormalSignatureRequestData() {
        mFormalSignature = new JsonObject();
    }

    public static EditChecklistFormalSignatureRequestData fromJson(String requestDataJsonString) {
        return gsonBuilder().fromJson(requestDataJsonString, EditChecklistFormalSignatureRequestData.class);
    }

    private static Gson gsonBuilder() {
        return AppUtils2.getExposedAutoValueGson();
    }

    @Override
    public boolean equals(Object comparisonObject) {
        if (comparisonObject == this) {
            return true;
        }

        if (!(comparisonObject instanceof EditChecklistFormalSignatureRequestData)) {
            return false;
        }

        EditChecklistFormalSignatureRequestData compareObject = (EditChecklistFormalSignatureRequestData) comparisonObject;

        // The comparison handles null: two instances are equal when both objects are null or when
        // JsonObject.equals holds for them.
        return !(mFormalSignature == null ? compareObject.mFormalSignature != null : !mFormalSignature.equals(compareObject.mFormalSignature));
    }

    public SignatureGraphic graphicContent() {
        SignatureGraphic sigGraphic = null;
        // Returns null when graphic is missing or JSON null. Otherwise type and content are each
        // read separately and left null when absent or JSON null, so an empty graphic object still
        // yields SignatureGraphic.create(null, null). getAsJsonObject throws if graphic is present
        // but is not a JSON object.
        JsonElement graphic = mFormalSignature.get(Key.GRAPHIC.value());
        if (graphic != null && !graphic.isJsonNull()) {
            String type = null;
            String content = null;

            JsonElement typeElement = graphic.getAsJsonObject().get(GRAPHIC_TYPE);
            if (typeElement != null && !typeElement.isJsonNull()) {
                type = typeElement.getAsString();
            }

            JsonElement contentElement = graphic.getAsJsonObject().get(GRAPHIC_CONTENT);
            if (contentElement != null && !contentElement.isJsonNull()) {
                content = contentElement.getAsString();
            }
            sigGraphic = SignatureGraphic.create(type, content);
        }
        return sigGraphic;
    }

    @Override
    public int hashCode() {
        // Mixes a fixed constant with the object's hash so that it matches equals, which looks
        // only at mFormalSignature. A null object hashes to the constant alone.
        return 0xf4243 ^ (mFormalSignature == null ? 0 : mFormalSignature.hashCode());
    }

    public String instanceSignedRevision() {
        JsonElement revision = mFormalSignature.get(Key.INSTANCE_SIGNED_REVISION.value());
        if (revision != null && !revision.isJsonNull()) {
            return revision.getAsString();
        }
        return null;
    }

    /**
     * Checks key presence only. A key that a setter stored as JSON null still counts as existing
     * here, although its getter returns null.
     */
    public boolean isGraphicExist() {
        return mFormalSignature.has(Key.GRAPHIC.value());
    }

    public boolean isSignedAtExist() {
        return mFormalSignature.has(Key.SIGNED_AT.value());
    }

    public boolean isSignedCompanyExist() {
        return mFormalSignature.has(Key.SIGNED_COMPANY.value());
    }

    public boolean isSignedNameExist() {
        return mFormalSignature.has(Key.SIGNED_NAME.value());
    }

    /**
     * Replaces any earlier graphic. The type is SVG unless AppUtils2.isNullOrEmpty holds for
     * svgContent, in which case the type is stored as JSON null; the content is stored as given.
     */
    public void setGraphic(String svgContent) {
        JsonObject graphic = new JsonObject();
        graphic.addProperty(GRAPHIC_TYPE, AppUtils2.isNullOrEmpty(svgContent) ? null : GRAPHIC_TYPE_SVG);
        graphic.addProperty(GRAPHIC_CONTENT, svgContent);
        mFormalSignature.add(Key.GRAPHIC.value(), graphic);
    }

    /**
     * A null argument is stored as JSON null, so the key stays present but reads back as null.
     */
    public void setInstanceSignedRevision(String revision) {
        mFormalSignature.addProperty(Key.INSTANCE_SIGNED_REVISION.value(), revision);
    }

    public void setSignedAt(String signedAt) {
        mFormalSignature.addProperty(Key.SIGNED_AT.value(), signedAt);
    }

    public void setSignedCompany(String signedCompany) {
        mFormalSignature.addProperty(Key.SIGNED_COMPANY.value(), signedCompany);
    }

    public void setSignedName(String signedName) {
        mFormalSignature.addProperty(Key.SIGNED_NAME.value(), signedName);
    }

    public String signedAt() {
        JsonElement signedAt = mFormalSignature.get(Key.SIGNED_AT.value());
        if (signedAt != null && !signedAt.isJsonNull()) {
            return signedAt.getAsString();
        }
        return null;
    }

    public String signedCompany() {
        JsonElement signedCompany = mFormalSignature.get(Key.SIGNED_COMPANY.value());
        if (signedCompany != null && !signedCompany.isJsonNull()) {
            return signedCompany.getAsString();
        }
        return null;
    }

    public String signedName() {
        JsonElement signedName = mFormalSignature.get(Key.SIGNED_NAME.value());
        if (signedName!= null && !signedName.isJsonNull()) {
            return signedName.getAsString();
        }
        return null;
    }

    /**
     * Produces the wrapped form {"formalSignature": {...}} because of the serialized name on the
     * field.
     */
    public String toJsonString() {
        return gsonBuilder().toJson(this);
    }
}
