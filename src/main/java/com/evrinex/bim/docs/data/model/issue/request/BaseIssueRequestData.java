package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.base.BaseEmptyPatchRequestData;
import com.evrinex.bim.docs.data.model.base.BasePatchRequestData;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.List;

import app.util.AppUtils2;

/**
 * Issue attributes are held in the mAttributes JSON object, keyed by Key values, so an attribute
 * can be absent, JSON null or set.
 */
public class BaseIssueRequestData extends BasePatchRequestData {

    /**
     * Subclasses fix the type string; the id may be null.
     */
    protected BaseIssueRequestData(final String id, final String type) {
        super(id, type);
    }

    /**
     * Each constant maps to the property name sent in the request, and some differ from the
     * constant name: ASSIGN_TO is "assigned_to", FIELD_ISSUE_TYPE is "issue_type_id" and
     * LBS_LOCATION_ID is "lbs_location". Renaming a constant leaves the request unchanged, but
     * editing the string changes it.
     */
    public enum Key implements BaseEmptyPatchRequestData.PatchKey {
        CREATED_AT("created_at"),
        CLOSE_VERSION("close_version"),
        CLOSED_AT("closed_at"),
        CLOSED_BY("closed_by"),
        STARTING_VERSION("starting_version"),
        TITLE("title"),
        DESCRIPTION("description"),
        LOCATION_DESCRIPTION("location_description"),
        TARGET_URN("target_urn"),
        DUE_DATE("due_date"),
        STATUS("status"),
        ASSIGN_TO("assigned_to"),
        ASSIGNED_TO_TYPE("assigned_to_type"),
        ANSWER("answer"),
        ANSWERED_AT("answered_at"),
        ANSWERED_BY("answered_by"),
        PUSHPIN_ATTRIBUTES("pushpin_attributes"),
        FIELD_ISSUE_TYPE("issue_type_id"),
        FIELD_ISSUE_NG_TYPE("ng_issue_type_id"),
        SNAPSHOT_URN("snapshot_urn"),
        SNAPSHOT_URN_OLD("snapshot_urn_old"),
        FIELD_ISSUE_SUB_TYPE("ng_issue_subtype_id"),
        OWNER("owner"),
        ROOT_CAUSE_ID("root_cause_id"),
        LBS_LOCATION_ID("lbs_location"),
        ISSUE_CUSTOM_ATTRIBUTES("custom_attributes"),
        IS_3D("is_3d"),
        SHEET_GUID("sheet_guid"),
        SHEET_NAME("sheet_name");

        private String mKey;

        private Key(final String key) {
            this.mKey = key;
        }

        @Override
        public String value() {
            return mKey;
        }

    }

    /**
     * Retrieves a {@link PushpinAttributes} from the parsed JSON data.
     *
     * @param key Attribute's name.
     * @return The {@link PushpinAttributes} value, or {@code null} when the attribute is absent
     * or a {@code null} JSON value.
     */
    private PushpinAttributes getAttributeAsPushpin(final BaseIssueRequestData.Key key) {
        // A missing key and an explicit JSON null both give null, so the caller cannot tell them
        // apart here; use isPushpinAttributesExists for that.
        final JsonElement jsonElement = mAttributes.get(key.value());
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return null;
        }
        // The value is decoded again on every call.
        return AppUtils2.getAutoValueGson().fromJson(jsonElement, PushpinAttributes.class);
    }

    /**
     * Sets the value of the specified attribute in JSON format.
     *
     * @param key   Attribute's name.
     * @param value Attribute's value.
     */
    private void setAttribute(final BaseEmptyPatchRequestData.PatchKey key, final PushpinAttributes value) {
        // JsonObject.add replaces any earlier value under the same key. A null value becomes JSON
        // null, so the key stays present.
        mAttributes.add(key.value(), AppUtils2.getAutoValueGson().toJsonTree(value));
    }

    /**
     * The details of the answer recorded
     */
    public String answer() {
        return getAttributeAsString(Key.ANSWER);
    }

    /**
     * Timestamp of when the answer was created
     */
    public String answeredAt() {
        return getAttributeAsString(Key.ANSWERED_AT);
    }

    /**
     * The person who made the answer addition
     */
    public String answeredBy() {
        return getAttributeAsString(Key.ANSWERED_BY);
    }

    /**
     * The ID of the assignee responsible for addressing the issue.
     */
    public String assignedTo() {
        return getAttributeAsString(Key.ASSIGN_TO);
    }

    /**
     * The type of entity ID defined in "assigned_to".
     */
    public String assignedToType() {
        return getAttributeAsString(Key.ASSIGNED_TO_TYPE);
    }

    /**
     * The version number when the pushpin is closed
     */
    public Integer closeVersion() {
        return (Integer) getAttributeAsNumber(Key.CLOSE_VERSION);
    }

    /**
     * The timestamp on when the pushpin was closed
     */
    public String closedAt() {
        return getAttributeAsString(Key.CLOSED_AT);
    }

    /**
     * The user who closed the pushpin.
     */
    public String closedBy() {
        return getAttributeAsString(Key.CLOSED_BY);
    }

    /**
     * The timestamp on when the pushpin was created.
     */
    public String createdAt() {
        return getAttributeAsString(Key.CREATED_AT);
    }

    /**
     * The description of the pushpin
     */
    public String description() {
        return getAttributeAsString(Key.DESCRIPTION);
    }

    /**
     * The due date of the pushpin
     */
    public String dueDate() {
        return getAttributeAsString(Key.DUE_DATE);
    }

    /**
     * Type, id and the whole attribute object are compared. Because instanceof is used, instances
     * of different subclasses with the same fields are equal.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BaseIssueRequestData) {
            final BaseIssueRequestData that = (BaseIssueRequestData) obj;
            return ((this.mType == null) ? (that.mType == null) : this.mType.equals(that.mType))
                    && ((this.mId == null) ? (that.mId == null) : this.mId.equals(that.mId))
                    && ((this.mAttributes == null) ? (that.mAttributes == null)
                    : this.mAttributes.equals(that.mAttributes));
        }
        return false;
    }

    /**
     * Issue's BribeRiaNG Type
     */
    public String bribeRiaNGTypeId() {
        return getAttributeAsString(Key.FIELD_ISSUE_NG_TYPE);
    }

    /**
     * Issue's Field Subtype id.
     *
     * @return ID of the Field Subtype.
     */
    public String bribeRiaSubTypeId() {
        return getAttributeAsString(Key.FIELD_ISSUE_SUB_TYPE);
    }

    /**
     * Issue's BribeRia Type
     */
    public String bribeRiaTypeId() {
        return getAttributeAsString(Key.FIELD_ISSUE_TYPE);
    }

    /**
     * Hashes the same three fields that equals compares, using the multiply-and-xor pattern. Keep
     * both methods in step when fields change.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (mType == null) ? 0 : this.mType.hashCode();
        h *= 1000003;
        h ^= (mId == null) ? 0 : this.mId.hashCode();
        h *= 1000003;
        h ^= (mAttributes == null) ? 0 : this.mAttributes.hashCode();
        return h;
    }

    /**
     * Whether the pushpin is a 2D or 3D pushpin
     */
    public boolean is3D() {
        return getAttributeAsBoolean(Key.IS_3D);
    }

    /**
     * Determines whether {@link BaseIssueRequestData.Key#ANSWER} exists.
     */
    public boolean isAnswerExists() {
        return exists(Key.ANSWER);
    }

    public boolean isAnsweredAtExists() {
        return exists(Key.ANSWERED_AT);
    }

    public boolean isAnsweredByExists() {
        return exists(Key.ANSWERED_BY);
    }

    public boolean isAssignedToExists() {
        return exists(Key.ASSIGN_TO);
    }

    public boolean isAssignedToTypeExists() {
        return exists(Key.ASSIGNED_TO_TYPE);
    }

    public boolean isCloseVersionExists() {
        return exists(Key.CLOSE_VERSION);
    }

    public boolean isClosedAtExists() {
        return exists(Key.CLOSED_AT);
    }

    public boolean isClosedByExists() {
        return exists(Key.CLOSED_BY);
    }

    public boolean isCreatedAtExists() {
        return exists(Key.CREATED_AT);
    }

    public boolean isDescriptionExists() {
        return exists(Key.DESCRIPTION);
    }

    public boolean isDueDateExists() {
        return exists(Key.DUE_DATE);
    }

    /**
     * Determines whether {@link BaseIssueRequestData.Key#FIELD_ISSUE_NG_TYPE} exists.
     */
    public boolean isBribeRiaNGTypeIdExists() {
        return exists(Key.FIELD_ISSUE_NG_TYPE);
    }

    /**
     * Determines whether subtype id exists.
     */
    public boolean isBribeRiaSubTypeIdExists() {
        return exists(Key.FIELD_ISSUE_SUB_TYPE);
    }

    /**
     * Determines whether {@link BaseIssueRequestData.Key#FIELD_ISSUE_TYPE} exists.
     */
    public boolean isBribeRiaTypeIdExists() {
        return exists(Key.FIELD_ISSUE_TYPE);
    }

    public boolean isIssueCustomAttributesExists() {
        return exists(Key.ISSUE_CUSTOM_ATTRIBUTES);
    }

    /**
     * Determines whether {@link BaseIssueRequestData.Key#LBS_LOCATION_ID} exists.
     */
    public boolean isLbsLocationIdExist() {
        return exists(Key.LBS_LOCATION_ID);
    }

    public boolean isLocationDescriptionExists() {
        return exists(Key.LOCATION_DESCRIPTION);
    }

    /**
     * Determines whether {@link BaseIssueRequestData.Key#OWNER} exists.
     */
    public boolean isOwnerExists() {
        return exists(Key.OWNER);
    }

    public boolean isPushpinAttributesExists() {
        return exists(Key.PUSHPIN_ATTRIBUTES);
    }

    /**
     * Determines whether {@link BaseIssueRequestData.Key#ROOT_CAUSE_ID} exists.
     */
    public boolean isRootCauseIdExists() {
        return exists(Key.ROOT_CAUSE_ID);
    }

    public boolean isSnapshotUrnExists() {
        return exists(Key.SNAPSHOT_URN);
    }

    public boolean isSnapshotUrnOldExists() {
        return exists(Key.SNAPSHOT_URN_OLD);
    }

    public boolean isStartingVersionExists() {
        return exists(Key.STARTING_VERSION);
    }

    public boolean isStatusExists() {
        return exists(Key.STATUS);
    }

    public boolean isTargetUrnExists() {
        return exists(Key.TARGET_URN);
    }

    public boolean isTitleExists() {
        return exists(Key.TITLE);
    }

    /**
     * Returns the JSON text of the array, for example "[{...},{...}]", not a list of
     * CustomAttributeDescription.
     */
    public String issueCustomAttribute() {
        return getAttributeAsArray(Key.ISSUE_CUSTOM_ATTRIBUTES).toString();
    }

    /**
     * Issue's location id
     */
    public String lbsLocationId() {
        return getAttributeAsString(Key.LBS_LOCATION_ID);
    }

    /**
     * The detailed location description
     */
    public String locationDescription() {
        return getAttributeAsString(Key.LOCATION_DESCRIPTION);
    }

    /**
     * The ID of the owner of the pushpin
     */
    public String owner() {
        return getAttributeAsString(Key.OWNER);
    }

    /**
     * The attributes of the pushpin location
     */
    public PushpinAttributes pushpinAttributes() {
        // The result is a new object decoded from the stored JSON, so changing it does not change
        // the request; store it again with setPushpinAttributes.
        return getAttributeAsPushpin(Key.PUSHPIN_ATTRIBUTES);
    }

    /**
     * Remove {@link BaseIssueRequestData.Key#SNAPSHOT_URN_OLD} from request
     */
    public void removeSnapshotUrnOld() {
        // Deletes the key so the property is left out of the request entirely.
        removeAttribute(Key.SNAPSHOT_URN_OLD);
    }

    /**
     * Remove {@link BaseIssueRequestData.Key#TARGET_URN} from request
     */
    public void removeTargetUrn() {
        removeAttribute(Key.TARGET_URN);
    }

    /**
     * Issue's Problem/Root Cause Map Id
     */
    public String rootCauseId() {
        return getAttributeAsString(Key.ROOT_CAUSE_ID);
    }

    public void setAnswer(final String answer) {
        setAttribute(Key.ANSWER, answer);
    }

    public void setAnsweredAt(final String answeredAt) {
        setAttribute(Key.ANSWERED_AT, answeredAt);
    }

    public void setAnsweredBy(final String answeredBy) {
        setAttribute(Key.ANSWERED_BY, answeredBy);
    }

    public void setAssignedTo(final String assignTo) {
        setAttribute(Key.ASSIGN_TO, assignTo);
    }

    public void setAssignedToType(final String assignedToType) {
        setAttribute(Key.ASSIGNED_TO_TYPE, assignedToType);
    }

    public void setCloseVersion(final Integer closeVersion) {
        setAttribute(Key.CLOSE_VERSION, closeVersion);
    }

    public void setClosedAt(final String closedAt) {
        setAttribute(Key.CLOSED_AT, closedAt);
    }

    public void setClosedBy(final String closedBy) {
        setAttribute(Key.CLOSED_BY, closedBy);
    }

    public void setCreatedAt(final String createdAt) {
        setAttribute(Key.CREATED_AT, createdAt);
    }

    public void setDescription(final String description) {
        setAttribute(Key.DESCRIPTION, description);
    }

    public void setDueDate(final String dueDate) {
        setAttribute(Key.DUE_DATE, dueDate);
    }

    public void setBribeRiaNGTypeId(final String bribeRiaNGTypeId) {
        setAttribute(Key.FIELD_ISSUE_NG_TYPE, bribeRiaNGTypeId);
    }

    public void setBribeRiaSubTypeId(final String bribeRiaSubTypeId) {
        setAttribute(Key.FIELD_ISSUE_SUB_TYPE, bribeRiaSubTypeId);
    }

    public void setBribeRiaTypeId(final String bribeRiaTypeId) {
        setAttribute(Key.FIELD_ISSUE_TYPE, bribeRiaTypeId);
    }

    /**
     * The parameter is a primitive, so this setter always stores true or false and can never store
     * null.
     */
    public void setIs3D(final boolean is3D) {
        setAttribute(Key.IS_3D, is3D);
    }

    /**
     * The list must not be null, because the for-each loop would throw. Each call builds a new
     * array in list order that replaces the whole previous value. An empty list stores an empty
     * array.
     */
    public void setIssueCustomAttribute(final List<CustomAttributeDescription> customAttributeDescription) {
        JsonArray jArray = new JsonArray();
        for (CustomAttributeDescription description : customAttributeDescription) {
            jArray.add(description.toJsonElement());
        }
        setAttribute(Key.ISSUE_CUSTOM_ATTRIBUTES, jArray);
    }

    public void setLbsLocationId(final String lbsLocationId) {
        setAttribute(Key.LBS_LOCATION_ID, lbsLocationId);
    }

    public void setLocationDescription(final String locationDescription) {
        setAttribute(Key.LOCATION_DESCRIPTION, locationDescription);
    }

    public void setOwner(final String owner) {
        setAttribute(Key.OWNER, owner);
    }

    /**
     * Set the attributes of the pushpin location
     */
    public void setPushpinAttributes(final PushpinAttributes pushpinAttributes) {
        setAttribute(Key.PUSHPIN_ATTRIBUTES, pushpinAttributes);
    }

    public void setRootCauseId(final String rootCauseId) {
        setAttribute(Key.ROOT_CAUSE_ID, rootCauseId);
    }

    /**
     * The sheet GUID and name are always written together, so they cannot be updated independently
     * through this method.
     */
    public void setSheetGuidAndName(final String sheetGuid, final String sheetName) {
        setAttribute(Key.SHEET_GUID, sheetGuid);
        setAttribute(Key.SHEET_NAME, sheetName);
    }

    /**
     * Set {@link BaseIssueRequestData.Key#SNAPSHOT_URN} for request
     */
    public void setSnapshotUrn(final String objectUrn) {
        setAttribute(Key.SNAPSHOT_URN, objectUrn);
    }

    /**
     * Set {@link BaseIssueRequestData.Key#SNAPSHOT_URN_OLD} for request
     */
    public void setSnapshotUrnOld(final String objectUrn) {
        setAttribute(Key.SNAPSHOT_URN_OLD, objectUrn);
    }

    /**
     * The version on which the pushpin was created
     */
    public void setStartingVersion(final Integer startingVersion) {
        setAttribute(Key.STARTING_VERSION, startingVersion);
    }

    /**
     * The status of the pushpin
     */
    public void setStatus(final String status) {
        setAttribute(Key.STATUS, status);
    }

    /**
     * Set {@link BaseIssueRequestData.Key#TARGET_URN} for request
     */
    public void setTargetUrn(final String objectUrn) {
        setAttribute(Key.TARGET_URN, objectUrn);
    }

    public void setTitle(final String title) {
        setAttribute(Key.TITLE, title);
    }

    public String sheetGuid() {
        return getAttributeAsString(Key.SHEET_GUID);
    }

    public String sheetName() {
        return getAttributeAsString(Key.SHEET_NAME);
    }

    /**
     * The URN of the snapshot
     */
    public String snapshotUrn() {
        return getAttributeAsString(Key.SNAPSHOT_URN);
    }

    /**
     * The previous URN of the snapshot
     */
    public String snapshotUrnOld() {
        return getAttributeAsString(Key.SNAPSHOT_URN_OLD);
    }

    /**
     * The version on which the pushpin was created
     */
    public Integer startingVersion() {
        return (Integer) getAttributeAsNumber(Key.STARTING_VERSION);
    }

    /**
     * The status of the pushpin
     */
    public String status() {
        return getAttributeAsString(Key.STATUS);
    }

    /**
     * The URN of the target object
     */
    public String targetUrn() {
        return getAttributeAsString(Key.TARGET_URN);
    }

    public String title() {
        return getAttributeAsString(Key.TITLE);
    }

}
