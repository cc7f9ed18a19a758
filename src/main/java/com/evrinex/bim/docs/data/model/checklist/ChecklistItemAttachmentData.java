/*
 * Holds the JSON payload for one checklist item attachment, sent as a patch request of type
 * "instance_item_attachments". Scalar fields are read and written through the inherited attribute
 * map, keyed by Key names, while a separate relationships object links the attachment to its item.
 * The constructor always builds that link with a placeholder id, so unless setItemId runs, the
 * serialized link carries that placeholder. removeRelationships drops the link entirely. The urns
 * attribute is turned into typed objects anew on each call to urns.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.evrinex.bim.docs.data.model.base.BaseEmptyPatchRequestData;
import com.evrinex.bim.docs.data.model.base.BasePatchRequestData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.util.AppUtils2;

public class ChecklistItemAttachmentData extends BasePatchRequestData {

  /**
   * Serialized under "relationships". After initRelationships its shape is
   * {"item":{"data":{"type":"instance_items","id":"tmp"}}}, and it is null after
   * removeRelationships.
   */
  @Expose
  @SerializedName("relationships")
  protected JsonObject mRelationships;

  /**
   * Every instance starts with the placeholder item link, and the uuid and type string go to the
   * base class.
   */
  public ChecklistItemAttachmentData(String uuid) {
    super(uuid, "instance_item_attachments");
    initRelationships();
  }

  /**
   * Walks "item" and then "data" inside mRelationships, throwing NullPointerException if the
   * relationships were removed or either level is missing.
   */
  private JsonObject getRelationshipData() {

    return mRelationships.get(Key.RELATIONSHIP_ITEM.value())
                         .getAsJsonObject()
                         .get(Key.RELATIONSHIP_DATA.value())
                         .getAsJsonObject();
  }

  public String attachmentType() {
    return getAttributeAsString(Key.ATTACHMENT_TYPE);
  }

  public String createdAt() {
    return getAttributeAsString(Key.CREATED_AT);
  }

  public String createdBy() {
    return getAttributeAsString(Key.CREATED_BY);
  }

  public String getInstanceRevision() {
    return getAttributeAsString(Key.INSTANCE_REVISION);
  }

  /**
   * Replaces any existing relationships, so calling it again resets the item id back to the
   * placeholder.
   */
  public void initRelationships() {
    mRelationships = new JsonObject();
    JsonObject data = new JsonObject();
    data.addProperty("type", "instance_items");
    data.addProperty(Key.ID.value(), "tmp");
    JsonObject relationship = new JsonObject();
    relationship.add(Key.RELATIONSHIP_DATA.value(), data);
    mRelationships.add(Key.RELATIONSHIP_ITEM.value(), relationship);
  }

  /**
   * Returns "tmp" until setItemId has been called, and throws once removeRelationships has run.
   */
  public String itemId() {
    return getRelationshipData().get(Key.ID.value()).getAsString();
  }

  public String mimeType() {
    return getAttributeAsString(Key.MIME_TYPE);
  }

  public String modifiedBy() {
    return getAttributeAsString(Key.MODIFIED_BY);
  }

  public String name() {
    return getAttributeAsString(Key.NAME);
  }

  /**
   * After this, itemId and setItemId throw, because getRelationshipData dereferences the null
   * field.
   */
  public void removeRelationships() {
    mRelationships = null;
  }

  public void setAttachmentType(String attachmentType) {
    setAttribute(Key.ATTACHMENT_TYPE, attachmentType);
  }

  /**
   * Writes a fresh attachmentMeta object holding only capturedAt and replaces any earlier one; for
   * example, setCapturedDate("d") leaves attributes.attachmentMeta as {"capturedAt":"d"}. It goes
   * through mAttributes directly because the value is a nested object, not a string.
   */
  public void setCapturedDate(String capturedDate) {
    JsonObject attachmentMeta = new JsonObject();
    attachmentMeta.addProperty(Key.CAPTURED_AT.value(), capturedDate);
    mAttributes.add(Key.ATTACHED_META.value(), attachmentMeta);
  }

  public void setCreatedAt(String createdAt) {
    setAttribute(Key.CREATED_AT, createdAt);
  }

  public void setCreatedBy(String createdBy) {
    setAttribute(Key.CREATED_BY, createdBy);
  }

  /**
   * Overwrites the id inside the existing data object in place and keeps its type of
   * "instance_items".
   */
  public void setItemId(String itemId) {
    getRelationshipData().addProperty(Key.ID.value(), itemId);
  }

  public void setMimeType(String mimeType) {
    setAttribute(Key.MIME_TYPE, mimeType);
  }

  public void setModifiedBy(String modifiedBy) {
    setAttribute(Key.MODIFIED_BY, modifiedBy);
  }

  public void setName(String name) {
    setAttribute(Key.NAME, name);
  }

  public void setUpdatedAt(String updatedAt) {
    setAttribute(Key.UPDATED_AT, updatedAt);
  }

  public void setUploadStatus(String uploadStatus) {
    setAttribute(Key.UPLOAD_STATUS, uploadStatus);
  }

  public String updatedAt() {
    return getAttributeAsString(Key.UPDATED_AT);
  }

  public String uploadStatus() {
    return getAttributeAsString(Key.UPLOAD_STATUS);
  }

  /**
   * Builds a new list on every call by deserializing each element of the urns attribute with the
   * shared Gson; an empty array yields an empty list.
   */
  public List<ChecklistItemAttachmentUrn> urns() {
    JsonArray urnArray = getAttributeAsArray(Key.URNS);
    Gson gson = AppUtils2.getGson();
    List<ChecklistItemAttachmentUrn> urnList = new ArrayList<>();
    for (JsonElement element : urnArray) {
      urnList.add(gson.fromJson(element, ChecklistItemAttachmentUrn.class));
    }
    return urnList;
  }

  /**
   * Maps each field to its JSON property name, and value() supplies the name used by the inherited
   * attribute accessors and by the relationship lookups above.
   */
  public enum Key implements BaseEmptyPatchRequestData.PatchKey {
    NAME("name"), ATTACHMENT_TYPE("attachmentType"), MIME_TYPE("mimeType"), UPLOAD_STATUS(
        "uploadStatus"), CREATED_BY("createdBy"), CREATED_AT(
            "createdAt"), MODIFIED_BY("modifiedBy"), UPDATED_AT(
                "updatedAt"), URNS("urns"), RELATIONSHIP_ITEM(
                    "item"), RELATIONSHIP_DATA(
                        "data"), ID("id"), INSTANCE_REVISION("instanceRevision"), CAPTURED_AT(
                            "capturedAt"), ATTACHED_META("attachmentMeta");

    /** The mKey. */
    private String mKey;

    /**
     * Instantiates a new key.
     *
     * @param key
     *     the key
     */
    Key(String key) {
      mKey = key;
    }

    /**
     * Value.
     *
     * @return the string
     */
    @Override
    public String value() {
      return mKey;
    }

  }

}
