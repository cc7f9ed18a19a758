/*
 * Builds the attribute set of a PATCH that edits a checklist signature item: who signed, for which
 * company, when, and an upload status. The constructor passes a fixed string to the base class and
 * starts with an empty relationships object, which createRelationshipData then fills with a
 * container link. Setters and getters go through the base setAttribute and getAttributeAsString
 * using the Key enum names, and fromJson and toJsonString share the base gsonBuilder().
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.BaseEmptyPatchRequestData;
import com.google.gson.JsonObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON Data Object representing the edits to be applied to a checklist signature item.
 */
public class EditChecklistSignatureItemRequestData extends BaseEmptyPatchRequestData {

    @Expose
    @SerializedName("id")
    protected String
            mId;

    @Expose
    @SerializedName("relationships")
    protected JsonObject
            mRelationships;

    public EditChecklistSignatureItemRequestData(@Nullable String id) {
        super("instance_section_signature_item");
        mId = id;
        // Starting with an empty object lets createRelationshipData add to it without a null
        // check.
        mRelationships = new JsonObject();
    }

    public static EditChecklistSignatureItemRequestData fromJson(final String json) {
        return gsonBuilder().fromJson(json, EditChecklistSignatureItemRequestData.class);
    }

    /**
     * Adds {"container":{"data":{"type":"containers","id":containerId}}}. Calling it again
     * replaces the container entry, because JsonObject.add overwrites a member that has the same
     * name.
     */
    public void createRelationshipData(String containerId) {
        // "container" relationship
        JsonObject parent = new JsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("type", "containers");
        data.addProperty("id", containerId);
        parent.add("data", data);

        mRelationships.add("container", parent);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EditChecklistSignatureItemRequestData) {
            EditChecklistSignatureItemRequestData that = (EditChecklistSignatureItemRequestData) obj;
            return (this.mAttributes == null)
                   ? (that.mAttributes == null)
                   : this.mAttributes.equals(that.mAttributes);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Only the attributes feed the hash, matching what equals compares, and null attributes
        // add 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (mAttributes == null) ? 0 : mAttributes.hashCode();
        return h$;
    }

    public void setAll(
            String signedCompany,
            String signedName,
            String signedAt) {
        // Sets the company, the name and the signed time in one call; signedAt is passed through
        // as a string with no formatting.
        setSignedCompany(signedCompany);
        setSignedName(signedName);
        setAttribute(Key.SIGNED_AT, signedAt);
    }

    public void setSignedCompany(String signedCompany) {
        setAttribute(Key.SIGNED_COMPANY, signedCompany);
    }

    public void setSignedName(String signedName) {
        setAttribute(Key.SIGNED_NAME, signedName);
    }

    public void setUploadStatus() {
        // Writes the fixed value Completed under the uploadStatus key, which belongs to the
        // constant UPDATE_STATUS.
        setAttribute(Key.UPDATE_STATUS, "Completed");
    }

    public String signedAt() {
        return getAttributeAsString(Key.SIGNED_AT);
    }

    public String signedCompany() {
        return getAttributeAsString(Key.SIGNED_COMPANY);
    }

    public String signedName() { return getAttributeAsString(Key.SIGNED_NAME);}

    @Override
    public String toJsonString() {
        return gsonBuilder().toJson(this);
    }

    /**
     * JSON Data Object keys.
     */
    public enum Key implements PatchKey {

        SIGNED_AT("signedAt"),
        SIGNED_NAME("signedName"),
        SIGNED_COMPANY("signedCompany"),
        UPDATE_STATUS("uploadStatus");

        private String mKey;

        Key(String key) {
            mKey = key;
        }

        @Override
        public String value() {
            return mKey;
        }
    }
}
