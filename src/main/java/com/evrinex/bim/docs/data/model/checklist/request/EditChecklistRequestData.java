/*
 * Builds and reads the attribute set of a checklist PATCH, keyed by the Key enum, on top of the
 * base patch-data storage. Setters turn values into JSON (plain strings, Gson trees, or arrays of
 * small objects) and hand them to setAttribute; the exists checks report which keys were set, and
 * the getters read them back. fromJson and toJsonString both use the shared
 * BaseEmptyPatchRequestData Gson, so a round trip goes through one configuration. equals and
 * hashCode cover the id and the attributes.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.BaseEmptyPatchRequestData;
import com.evrinex.bim.docs.data.model.base.BasePatchRequestData;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributesStatus;
import com.evrinex.bim.docs.data.model.user.Assignee;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils2;

/**
 * Json body for editing checklist
 */
public class EditChecklistRequestData extends BasePatchRequestData {

    /**
     * Marker property that deleteInstanceAttachment adds to an attachment entry.
     */
    public static final String ATTACHMENT_DELETED = "isDeleted";

    /**
     * Property names used inside the JSON objects this class builds for attachments and assignees.
     */
    private static final String ATTACHMENT_LINEAGE_URN = "lineageUrn";
    private static final String ATTACHMENT_VERSION = "version";
    private static final String CHECKLIST_ID = "id";
    private static final String CHECKLIST_TYPE = "type";
    private static final String CHECKLIST_ASSIGNEE_ID = "assigneeId";
    private static final String CHECKLIST_NAME = "name";

    public EditChecklistRequestData(@Nullable final String id) {
        super(id);
    }

    public static EditChecklistRequestData fromJson(final String json) {
        return BaseEmptyPatchRequestData.gsonBuilder().fromJson(json, EditChecklistRequestData.class);
    }

    @Override
    public String toJsonString() {
        return BaseEmptyPatchRequestData.gsonBuilder().toJson(this);
    }

    /**
     * Return the first assignee of the checklist as a list
     *
     * @return a list holding at most one assignee object of type ChecklistAssignee
     */
    public List<ChecklistAssignee> assignees() {
        // A missing or JSON-null assignees attribute becomes an empty array, so the result is an
        // empty list rather than null.
        JsonElement jelement = getAttributesAsJsonElement(Key.ASSIGNEES);
        JsonArray jarray = (jelement == null || jelement.isJsonNull()) ? new JsonArray() : (JsonArray) jelement;
        List<ChecklistAssignee> assignees = new ArrayList<>();

        if (!jarray.isJsonNull() && jarray.size() > 0) {
            // Only the first element is read; it must be an object with assigneeId and name
            // members, and later entries are ignored.
            final JsonObject assigneeJson = (JsonObject) jarray.get(0);

            assignees.add(ChecklistAssignee.create(
                    assigneeJson.get(CHECKLIST_ASSIGNEE_ID).getAsString(), // oxygen ID
                    assigneeJson.get(CHECKLIST_NAME).getAsString() // assignee name
            ));
        }
        return assignees;
    }

    /**
     * Builds one entry with id, lineageUrn, version and isDeleted true and stores it as a
     * one-element array under the instanceAttachments key, the same key setAttachment uses.
     * Example: ("u", 2, "a") gives [{"id":"a","lineageUrn":"u","version":2,"isDeleted":true}].
     */
    public void deleteInstanceAttachment(final String lineageUrn, final int version, final String id) {
        JsonObject jattatch = new JsonObject();

        jattatch.addProperty(CHECKLIST_ID, id);
        jattatch.addProperty(ATTACHMENT_LINEAGE_URN, lineageUrn);
        jattatch.addProperty(ATTACHMENT_VERSION, version);
        jattatch.addProperty(ATTACHMENT_DELETED, true);

        JsonArray jattatchArray = new JsonArray();
        jattatchArray.add(jattatch);
        setAttribute(Key.ATTACHMENT, jattatchArray);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EditChecklistRequestData) {
            EditChecklistRequestData that = (EditChecklistRequestData) obj;
            // Equal when both id and attributes match, with two nulls counting as a match.
            return ((this.mId == null) ? (that.mId == null) : this.mId.equals(that.mId))
                && ((this.mAttributes == null) ? (that.mAttributes == null) : this.mAttributes.equals(that.mAttributes));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, with null
        // adding 0, so objects that are equal under equals get the same value.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (mId == null) ? 0 : this.mId.hashCode();
        h$ *= 1000003;
        h$ ^= (mAttributes == null) ? 0 : this.mAttributes.hashCode();
        return h$;
    }

    public boolean isAssignedToExists() {
        return exists(Key.ASSIGNEES);
    }

    public boolean isLbsLocationIdExists() {
        return exists(Key.LBS_LOCATION_ID);
    }

    public boolean isScheduleDateExists() {
        return exists(Key.SCHEDULE_DATE);
    }

    public boolean isStatusExists() {
        return exists(Key.STATUS);
    }

    public boolean isTitleExist() {
        return exists(Key.TITLE);
    }

    public String lbsLocationId() {
        return getAttributeAsString(Key.LBS_LOCATION_ID);
    }

    public String scheduleDate() {
        return getAttributeAsString(Key.SCHEDULE_DATE);
    }

    /**
     * A null oxygenId stores an empty array; otherwise one object is stored, and a null type gives
     * type id 0. Example: ("x", null, "N") stores [{"assigneeId":"x","type":{"id":0},"name":"N"}].
     */
    public void setAssignee(final String oxygenId, final Assignee.UserType type, final String name) {
        JsonArray jcollarray = new JsonArray();
        if (oxygenId != null) {
            JsonObject jcolla = new JsonObject();
            JsonObject jtype = new JsonObject();
            jtype.addProperty("id", type != null ? type.type() : 0);
            jcolla.addProperty(CHECKLIST_ASSIGNEE_ID, oxygenId);
            jcolla.add(CHECKLIST_TYPE, jtype);
            jcolla.addProperty(CHECKLIST_NAME, name);
            jcollarray.add(jcolla);
        }
        setAttribute(Key.ASSIGNEES, jcollarray);
    }

    /**
     * A null lineage URN stores an empty array, and a null version defaults to 1. Example: ("u",
     * null) stores [{"lineageUrn":"u","version":1}].
     */
    public void setAttachment(@Nullable String srcChecklistLineageUrn, @Nullable Integer versionNumber) {
        JsonArray jcopyArray = new JsonArray();
        if (srcChecklistLineageUrn != null) {
            JsonObject jcopy = new JsonObject();
            jcopy.addProperty(ATTACHMENT_LINEAGE_URN, srcChecklistLineageUrn);
            jcopy.addProperty(ATTACHMENT_VERSION, versionNumber != null ? versionNumber : 1);
            jcopyArray.add(jcopy);
        }
        setAttribute(Key.ATTACHMENT, jcopyArray);
    }

    public void setLbsLocationId(final String lbsLocationId) {
        setAttribute(Key.LBS_LOCATION_ID, lbsLocationId);
    }

    public void setScheduleDate(final String isoDateString) {
        setAttribute(Key.SCHEDULE_DATE, isoDateString);
    }

    public void setStatus(final ChecklistAttributesStatus status) {
        // AppUtils2 turns the status into a JSON tree, and status() decodes it again with
        // AppUtils2.getAutoValueGson().
        setAttribute(Key.STATUS, AppUtils2.toJsonTree(status));
    }

    public void setTitle(final String title) {
        setAttribute(Key.TITLE, title);
    }

    public ChecklistAttributesStatus status() {
        // When the lookup gives null, Gson's fromJson returns null rather than throwing.
        JsonElement jStatus = getAttributesAsJsonElement(Key.STATUS);
        return AppUtils2.getAutoValueGson().fromJson(jStatus, ChecklistAttributesStatus.class);
    }

    public String title() {
        return getAttributeAsString(Key.TITLE);
    }

    /**
     * Each value() is the attribute name used in the JSON; LBS_LOCATION_ID maps to location and
     * ATTACHMENT maps to instanceAttachments.
     */
    public enum Key implements BaseEmptyPatchRequestData.PatchKey {
        TITLE("title"),
        SCHEDULE_DATE("scheduledDate"),
        ASSIGNEES("assignees"),
        LBS_LOCATION_ID("location"),
        STATUS("status"),
        ATTACHMENT("instanceAttachments");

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
