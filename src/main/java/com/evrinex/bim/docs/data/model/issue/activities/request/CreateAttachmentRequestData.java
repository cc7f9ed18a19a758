/*
 * Builds and reads an attachment entity of type attachments, whose fields live as JSON properties
 * in the inherited mAttributes object. The constructor copies name, urn, urn_type and issue_id
 * from an IssueAttachment's attrs through the setters. Each setter and getter keys its property by
 * a Key value. The getters return null when a key is absent or holds JSON null, and the remove
 * methods drop the key entirely.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.evrinex.bim.docs.data.model.base.BaseEntityData;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;
import com.google.gson.JsonElement;

import app.util.AppUtils2;

public class CreateAttachmentRequestData extends BaseEntityData {

  private static final String TYPE = "attachments";

  public CreateAttachmentRequestData(IssueAttachment issueAttachment) {
    // Passes a null id together with the fixed type; mSerializeNulls is set only after all four
    // attributes are stored.
    super(null, TYPE);
    setName(issueAttachment.attrs().name());
    setUrn(issueAttachment.attrs().urn());
    setUrnType(issueAttachment.attrs().urnType());
    setIssueId(issueAttachment.attrs().issueId());
    mSerializeNulls = false;
  }

  /**
   * Maps each attribute to its JSON key; for example, URN_TYPE maps to urn_type.
   */
  public enum Key {
    NAME("name"),
    URN("urn"),
    URN_TYPE("urn_type"),
    ISSUE_ID("issue_id");

    private String mKey;

    Key(String key) {
      this.mKey = key;
    }

    public String value() {
      return mKey;
    }
  }

  /**
   * Returns true whenever the key is present, even when its value is JSON null.
   */
  private boolean exists(Key jsonRoot) {
    boolean attributeFound = true;

    if (!mAttributes.has(jsonRoot.value())) {
      attributeFound = false;
    }
    return attributeFound;
  }

  /**
   * Parses with the shared Gson from AppUtils2, and returns null when json is null.
   */
  public static CreateAttachmentRequestData fromJson(String json) {
    CreateAttachmentRequestData result = null;
    result = AppUtils2.getGson().fromJson(json, CreateAttachmentRequestData.class);
    return result;
  }

  private Number getAttributeAsNumber(Key key) {
    Number value = null;
    final JsonElement jsonValue = mAttributes.get(key.value());
    // Both checks are needed, because get returns Java null for a missing key and a JsonNull for
    // an explicit null. getAsNumber would throw on JsonNull.
    if ((jsonValue != null) && (!jsonValue.isJsonNull())) {
      value = jsonValue.getAsNumber();
    }
    return value;
  }

  private String getAttributeAsString(Key key) {
    String value = null;
    final JsonElement jsonValue = mAttributes.get(key.value());
    // As with numbers, skipping JsonNull avoids the exception getAsString throws on it, so both
    // missing and null keys yield null.
    if ((jsonValue != null) && (!jsonValue.isJsonNull())) {
      value = jsonValue.getAsString();
    }
    return value;
  }

  public String issueId() {
    return getAttributeAsString(Key.ISSUE_ID);
  }

  public String name() {
    return getAttributeAsString(Key.NAME);
  }

  public void removeIssueId() {
    removeAttribute(Key.ISSUE_ID);
  }

  public void removeName() {
    removeAttribute(Key.NAME);
  }

  public void removeUrn() {
    removeAttribute(Key.URN);
  }

  public void removeUrnType() {
    removeAttribute(Key.URN_TYPE);
  }

  /**
   * Removing a key that is absent leaves mAttributes unchanged.
   */
  private void removeAttribute(Key jsonRoot) {
    mAttributes.remove(jsonRoot.value());
  }

  public void setIssueId(String id) {
    setAttribute(Key.ISSUE_ID, id);
  }

  public void setName(String name) {
    setAttribute(Key.NAME, name);
  }

  private void setAttribute(Key jsonRoot, Number value) {
    mAttributes.addProperty(jsonRoot.value(), value);
  }

  private void setAttribute(Key jsonRoot, PushpinAttributes value) {
    // Stores the value as a nested JSON tree built by AppUtils2.getAutoValueGson, rather than as a
    // primitive.
    mAttributes.add(jsonRoot.value(), AppUtils2.getAutoValueGson().toJsonTree(value));
  }

  /**
   * With a null value, addProperty stores JsonNull, so setName(null) keeps the key with a null
   * value instead of removing it.
   */
  private void setAttribute(Key jsonRoot, String value) {
    mAttributes.addProperty(jsonRoot.value(), value);
  }

  public void setUrn(String urn) {
    setAttribute(Key.URN, urn);
  }

  public void setUrnType(String type) {
    setAttribute(Key.URN_TYPE, type);
  }

  public String urn() {
    return getAttributeAsString(Key.URN);
  }

  public String urnType() {
    return getAttributeAsString(Key.URN_TYPE);
  }
}
