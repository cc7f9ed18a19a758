/*
 * Builds the body of a request that edits one signature. The body is a Gson JsonObject sent under
 * the "signature" key. Setters write entries keyed by the Key enum, and accessors read them back,
 * returning null when a key is absent or holds JSON null. Parsing and output both go through the
 * shared exposed Gson from AppUtils2. The formal signature is stored as raw JSON:
 * setFormalSignatureRequestData unwraps it from that class's serialized form, and formalSignature
 * wraps it again to parse it. Equality and hashing depend only on the JSON content.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.util.AppUtils2;

public class EditChecklistSignatureRequestData {

    /**
     * Starts empty from the constructor, and every setter and accessor reads or writes this object
     * directly; equals and hashCode also accept it being null.
     */
    @Expose
    @SerializedName("signature")
    protected JsonObject mSignature;

    /**
     * Property names used inside the signature object; value() gives the name as written in the
     * JSON.
     */
    public enum Key {
        ID("id"),
        REQUIRED_NAME("requiredName"),
        REQUIRED_COMPANY("requiredCompany"),
        FORMAL_SIGNATURE("formalSignature"),
        CORRELATION_ID("correlationId"),
        INSTANCE_ID("instanceId");

        private String mKey;

        Key(String key) {
            mKey = key;
        }

        public String value() {
            return mKey;
        }
    }

    public static final String SIGNATURE_SERIALIZED_NAME = "signature";

    private static Gson gsonBuilder() {
        return AppUtils2.getExposedAutoValueGson();
    }

    /**
     * Expects the wrapped shape, for example {"signature":{"id":"7"}}, as toJsonString produces
     * it.
     */
    public static EditChecklistSignatureRequestData fromJson(String json) {
        return gsonBuilder().fromJson(json, EditChecklistSignatureRequestData.class);
    }

    public EditChecklistSignatureRequestData() {
        mSignature = new JsonObject();
    }

    public String toJsonString() {
        return gsonBuilder().toJson(this);
    }

    /**
     * addProperty replaces any earlier value for the key, and a null id is stored as JSON null
     * rather than removing the key.
     */
    public void setId(String id) {
        mSignature.addProperty(Key.ID.value(), id);
    }

    /**
     * has() is true for a key set to JSON null, so this can return true while requiredName()
     * returns null.
     */
    public boolean isRequiredNameExist() {
        return mSignature.has(Key.REQUIRED_NAME.value());
    }

    public String requiredName() {
        JsonElement jsonElement = mSignature.get(Key.REQUIRED_NAME.value());
        // A number is returned in string form, for example 5 gives "5"; a stored object or array
        // makes getAsString throw.
        return jsonElement != null && !jsonElement.isJsonNull() ? jsonElement.getAsString() : null;
    }

    public void setRequiredName(String requiredName) {
        mSignature.addProperty(Key.REQUIRED_NAME.value(), requiredName);
    }

    public boolean isRequiredCompanyExist() {
        return mSignature.has(Key.REQUIRED_COMPANY.value());
    }

    public String requiredCompany() {
        JsonElement jsonElement = mSignature.get(Key.REQUIRED_COMPANY.value());
        return jsonElement != null && !jsonElement.isJsonNull() ? jsonElement.getAsString() : null;
    }

    public void setRequiredCompany(String requiredCompany) {
        mSignature.addProperty(Key.REQUIRED_COMPANY.value(), requiredCompany);
    }

    public boolean isFormalSignatureExist() {
        return mSignature.has(Key.FORMAL_SIGNATURE.value());
    }

    public String id() {
        JsonElement jsonElement = mSignature.get(Key.ID.value());
        return jsonElement != null && !jsonElement.isJsonNull() ? jsonElement.getAsString() : null;
    }

    /**
     * Stored as a JSON number; a null argument is stored as JSON null.
     */
    public void setInstanceId(Integer instanceId) {
        mSignature.addProperty(Key.INSTANCE_ID.value(), instanceId);
    }

    public void setCorrelationId(String correlationId) {
        mSignature.addProperty(Key.CORRELATION_ID.value(), correlationId);
    }

    public EditChecklistFormalSignatureRequestData formalSignature() {
        EditChecklistFormalSignatureRequestData formalSignature = null;
        JsonElement jsonElement = mSignature.get(Key.FORMAL_SIGNATURE.value());
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            // Wraps the raw element as {"formalSignature": ...}, the same shape
            // setFormalSignatureRequestData reads from that class's toJsonString, so the round
            // trip stays symmetric.
            JsonObject tmpWrapper = new JsonObject();
            tmpWrapper.add("formalSignature", jsonElement);
            formalSignature = AppUtils2.getExposedAutoValueGson().fromJson(tmpWrapper.toString(),
                    EditChecklistFormalSignatureRequestData.class);
        }
        return formalSignature;
    }

    public void setFormalSignatureRequestData(EditChecklistFormalSignatureRequestData formalSignatureData) {
        // Serializes the argument and keeps only its "formalSignature" member; if that member is
        // missing, get returns null and add stores JSON null under the key.
        JsonObject signature = new JsonParser().parse(formalSignatureData.toJsonString()).
                getAsJsonObject();
        JsonElement formalSignatureJsonElement = signature.get("formalSignature");
        mSignature.add(Key.FORMAL_SIGNATURE.value(), formalSignatureJsonElement);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else if (obj instanceof EditChecklistSignatureRequestData) {
            EditChecklistSignatureRequestData that = (EditChecklistSignatureRequestData) obj;
            // Compares the JSON trees by content, so two instances built with the same properties
            // are equal.
            result = (this.mSignature == null) ? (that.mSignature == null) : this.mSignature.equals(that.mSignature);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Computes (1 * 1000003) XOR the hash of mSignature, using 0 for null, so a null object
        // hashes to 1000003 and equal objects hash alike.
        int h = 1;
        h *= 1000003;
        h ^= (mSignature == null) ? 0 : this.mSignature.hashCode();
        return h;
    }
}
