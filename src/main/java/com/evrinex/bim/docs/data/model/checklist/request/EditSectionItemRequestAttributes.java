/*
 * Holds the attributes of a section item edit as one mutable JsonObject, which EditItemTypeAdapter
 * reads and writes as it is. Setters add members keyed by the Key enum names, and answer() and
 * note() read them back, treating absent members and JSON-null members alike as null. Notes are
 * converted with the AppUtils2 AutoValue Gson in both directions.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemNote;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.util.AppUtils2;

/**
 * The edit item request attributes
 */
public abstract class EditSectionItemRequestAttributes {

    public static final String ATTACHMENT_LINEAGE_URN = "lineageUrn";
    public static final String ATTACHMENT_DELETED = "isDeleted";
    private static final String CHECKLIST_ID = "id";

    public static EditSectionItemRequestAttributes create() {
        return new AutoValue_EditSectionItemRequestAttributes(new JsonObject());
    }

    private static Gson gsonBuilder() {
        return AppUtils2.getAutoValueGson();
    }

    public static TypeAdapter<EditSectionItemRequestAttributes> typeAdapter(final Gson gson) {
        return new EditItemTypeAdapter(gson);
    }

    public abstract JsonObject json();

    /**
     * Returns null both when the member is missing and when it holds JSON null, so callers only
     * have to test one case.
     */
    private JsonElement getElementFor(Key answer) {
        JsonElement element = json().get(answer.value());
        return element == null || element.isJsonNull() ? null : element;
    }

    public JsonElement answer() {
        return getElementFor(Key.ANSWER);
    }

    /**
     * Stores one entry with id, lineageUrn and isDeleted true under the attachment key; because
     * JsonObject.add replaces a member with the same name, this method and setAttachment overwrite
     * each other.
     */
    public void deleteItemAttachment(final String lineageUrn, final String id) {
        JsonObject jattatch = new JsonObject();

        jattatch.addProperty(CHECKLIST_ID, id);
        jattatch.addProperty(ATTACHMENT_LINEAGE_URN, lineageUrn);
        jattatch.addProperty(ATTACHMENT_DELETED, true);

        JsonArray jattatchArray = new JsonArray();
        jattatchArray.add(jattatch);
        json().add(Key.ATTACHMENT.value(), jattatchArray);
    }

    public ChecklistSectionItemNote note() {
        JsonElement element = getElementFor(Key.NOTE);
        if (element == null) {
            return null;
        }

        return gsonBuilder().fromJson(element, ChecklistSectionItemNote.class);
    }

    public void setAnswer(final JsonElement answer) {
        JsonElement jElement = answer;
        // A null answer is stored as JSON null by JsonObject.add, is written as null by the
        // adapter, and is read back as null by answer().
        json().add(Key.ANSWER.value(), jElement);
    }

    public void setAttachment(@Nullable String srcChecklistLineageUrn) {
        JsonArray jcopyArray = new JsonArray();
        // Unlike the checklist variant, a null URN leaves the attachment member untouched instead
        // of clearing it.
        if (srcChecklistLineageUrn != null) {
            JsonObject jcopy = new JsonObject();
            jcopy.addProperty(ATTACHMENT_LINEAGE_URN, srcChecklistLineageUrn);
            jcopyArray.add(jcopy);
            JsonElement jElement = gsonBuilder().toJsonTree(jcopyArray);
            json().add(Key.ATTACHMENT.value(), jElement);
        }
    }

    public void setIssueIds(@Nullable String issueId) {
        // A null issue id leaves any existing issuesIds member unchanged; otherwise that member is
        // replaced by a one-element array.
        if (issueId != null) {
            JsonArray jarray = new JsonArray();
            jarray.add(issueId);
            json().add(Key.ISSUE_IDS.value(), jarray);
        }
    }

    public void setNote(@Nullable ChecklistSectionItemNote note) {
        // A null note is stored as JSON null, which the adapter writes out as null.
        JsonElement jNote = note == null
                        ? null
                        : gsonBuilder().toJsonTree(note);
        json().add(Key.NOTE.value(), jNote);
    }

    public enum Key {
        ANSWER("answer"),
        NOTE("note"),
        ATTACHMENT("instanceItemDocAttachments"),
        ISSUE_IDS("issuesIds");

        private String mKey;

        Key(String key) {
            mKey = key;
        }

        public String value() {
            return mKey;
        }
    }
}
