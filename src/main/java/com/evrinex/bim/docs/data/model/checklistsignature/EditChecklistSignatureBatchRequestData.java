/*
 * Builds the patch body for a batch of instance signatures and passes instance_signatures_batch to
 * the base constructor. Its attributes, instanceId and update, are kept through the base class's
 * attribute helpers and the Key names. The update attribute holds a parsed JSON copy of an
 * EditChecklistSignaturesRequestData. A separate relationships object links the batch to a
 * container after createRelationshipData is called. equals and hashCode compare only mAttributes,
 * and relationships take no part in them.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.evrinex.bim.docs.data.model.base.BaseEmptyPatchRequestData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.util.AppUtils2;

public class EditChecklistSignatureBatchRequestData extends BaseEmptyPatchRequestData {

    public enum Key implements PatchKey {
        INSTANCE_ID("instanceId"),
        UPDATE("update");

        private String mKey;

        Key(String key) {
            mKey = key;
        }

        @Override
        public String value() {
            return mKey;
        }
    }

    @Expose
    @SerializedName("relationships")
    protected JsonObject mRelationships;

    public EditChecklistSignatureBatchRequestData() {
        super("instance_signatures_batch");
        mRelationships = new JsonObject();
    }

    public static EditChecklistSignatureBatchRequestData fromJson(String requestDataJsonString) {
        return gsonBuilder().fromJson(requestDataJsonString, EditChecklistSignatureBatchRequestData.class);
    }

    /**
     * Replaces any earlier container link under the container key with {"data": {"type":
     * "containers", "id": containerId}}.
     */
    public void createRelationshipData(String containerId) {
        JsonObject containersRelationship = new JsonObject();
        JsonObject containers = new JsonObject();
        containers.addProperty("type", "containers");
        containers.addProperty("id", containerId);
        containersRelationship.add("data", containers);
        mRelationships.add("container", containersRelationship);
    }

    @Override
    public boolean equals(Object comparisonObject) {
        if (comparisonObject == this) {
            return true;
        }

        if (!(comparisonObject instanceof EditChecklistSignatureBatchRequestData)) {
            return false;
        }

        EditChecklistSignatureBatchRequestData compareObject = (EditChecklistSignatureBatchRequestData) comparisonObject;

        return !(mAttributes == null ? compareObject.mAttributes != null : !mAttributes.equals(compareObject.mAttributes));
    }

    @Override
    public int hashCode() {
        return 0xf4243 ^ (mAttributes == null ? 0 : mAttributes.hashCode());
    }

    public String instanceId() {
        return getAttributeAsString(Key.INSTANCE_ID);
    }

    public boolean isInstanceIdExist() {
        return exists(Key.INSTANCE_ID);
    }

    public void setInstanceId(Integer id) {
        setAttribute(Key.INSTANCE_ID, id);
    }

    public void setUpdateSignaturesRequest(EditChecklistSignaturesRequestData signaturesRequest) {
        // Parsing the request's JSON string stores a separate JSON tree rather than the object
        // itself, so later changes to signaturesRequest don't reach this batch.
        JsonElement updateData = new JsonParser().parse(signaturesRequest.toJsonString());
        setAttribute(Key.UPDATE, updateData);
    }

    @Override
    public String toJsonString() {
        return gsonBuilder().toJson(this);
    }

    public EditChecklistSignaturesRequestData update() {
        // Does the reverse of setUpdateSignaturesRequest: it returns null when the stored update
        // is null or JSON null, and otherwise deserializes the tree into a new
        // EditChecklistSignaturesRequestData.
        JsonElement update = getAttributesAsJsonObject(Key.UPDATE);
        EditChecklistSignaturesRequestData requestData = null;
        if (update != null && !update.isJsonNull()) {
            requestData = AppUtils2.getExposedAutoValueGson().fromJson(update.toString(), EditChecklistSignaturesRequestData.class);
        }
        return requestData;
    }
}
