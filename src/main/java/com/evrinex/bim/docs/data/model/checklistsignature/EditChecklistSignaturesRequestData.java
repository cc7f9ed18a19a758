/*
 * Collects several signatures into one JSON array sent under "signatures". addSignatureData
 * serializes an EditChecklistSignatureRequestData, strips its "signature" wrapper and appends the
 * inner object. getSignatureDataById reverses this: it finds an element by "id" and wraps it again
 * before parsing it back. Both directions use the same shared Gson as the single-signature class.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.util.AppUtils2;

public class EditChecklistSignaturesRequestData {

    @Expose
    @SerializedName("signatures")
    protected JsonArray mSignatures;

    private static Gson gsonBuilder() {
        return AppUtils2.getExposedAutoValueGson();
    }

    public static EditChecklistSignaturesRequestData fromJson(String json) {
        return gsonBuilder().fromJson(json, EditChecklistSignaturesRequestData.class);
    }

    public EditChecklistSignaturesRequestData() {
        mSignatures = new JsonArray();
    }

    public String toJsonString() {
        return gsonBuilder().toJson(this);
    }

    /**
     * Appends a freshly parsed copy, so later changes to signatureData do not reach the array;
     * duplicates are not checked, and a repeated id is appended again.
     */
    public void addSignatureData(EditChecklistSignatureRequestData signatureData) {
        JsonObject signature = new JsonParser().parse(signatureData.toJsonString()).
                getAsJsonObject();
        JsonElement signatureJsonElement = signature.get(
                EditChecklistSignatureRequestData.SIGNATURE_SERIALIZED_NAME);
        mSignatures.add(signatureJsonElement);
    }

    public EditChecklistSignatureRequestData getSignatureDataById(String id) {
        EditChecklistSignatureRequestData result = null;
        // Linear scan in insertion order; every element checked before a match must be an object
        // with a readable "id", otherwise get or getAsString throws.
        for (JsonElement jsonElement : mSignatures) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            String currId = jsonObject.get(EditChecklistSignatureRequestData.Key.ID.value()).
                    getAsString();
            // A null id argument never matches, so the method returns null.
            if (currId.equals(id) ) {
                Gson gson = AppUtils2.getExposedAutoValueGson();
                // Wraps the element again, turning {"id":"7"} into {"signature":{"id":"7"}}, the
                // shape fromJson expects; the result is parsed from a string, so editing it leaves
                // this array unchanged.
                JsonObject tmpWrapper = new JsonObject();
                tmpWrapper.add(EditChecklistSignatureRequestData.SIGNATURE_SERIALIZED_NAME,
                        jsonObject);
                result = gson.fromJson(tmpWrapper.toString(),
                        EditChecklistSignatureRequestData.class);
                break;
            }
        }
        // Null when the array is empty or no id matches; with duplicate ids, the first one found
        // is returned.
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else if (obj instanceof EditChecklistSignaturesRequestData) {
            EditChecklistSignaturesRequestData that = (EditChecklistSignaturesRequestData) obj;
            result = (this.mSignatures == null) ? (that.mSignatures == null) :
                    this.mSignatures.equals(that.mSignatures);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Uses the same scheme as the single-signature class: 1000003 XOR the array's hash, or
        // 1000003 when it is null.
        h ^= (mSignatures == null) ? 0 : this.mSignatures.hashCode();
        return h;
    }
}
