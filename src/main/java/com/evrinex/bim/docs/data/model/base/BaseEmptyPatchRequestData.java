/*
 * Holds the body of a patch request: a resource type plus a JsonObject of attributes that callers
 * fill and read by PatchKey. The typed getters share one rule: they return null when the key is
 * absent or holds JSON null. toJsonString serializes the object with a Gson that writes only
 * @Expose fields.
 */
package com.evrinex.bim.docs.data.model.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseEmptyPatchRequestData {
    /**
     * Supplies the JSON property name, and every accessor below looks up attributes by
     * key.value().
     */
    public interface PatchKey {
        String value();
    }

    /**
     * Type of the resource.
     */
    @Expose
    @SerializedName("type")
    protected String mType;

    /**
     * Patchable attributes.
     */
    @Expose
    @SerializedName("attributes")
    protected JsonObject mAttributes;

    protected BaseEmptyPatchRequestData(String type) {
        mAttributes = new JsonObject();
        mType = type;
    }

    public String getAttributeAsString(PatchKey key) {
        String result = null;
        JsonElement jsonElement = mAttributes.get(key.value());
        // A missing key and an explicit JSON null both give null. Any other element goes through
        // getAsString, which throws for elements such as a JSON object.
        if ((jsonElement != null) && !jsonElement.isJsonNull()) {
            result = jsonElement.getAsString();
        }
        return result;
    }

    public Number getAttributeAsNumber(PatchKey key) {
        Number result = null;
        JsonElement jsonElement = mAttributes.get(key.value());
        if ((jsonElement != null) && !jsonElement.isJsonNull()) {
            result = jsonElement.getAsNumber();
        }
        return result;
    }

    public Boolean getAttributeAsBoolean(PatchKey key) {
        Boolean result = null;
        JsonElement jsonElement = mAttributes.get(key.value());
        if ((jsonElement != null) && !jsonElement.isJsonNull()) {
            result = jsonElement.getAsBoolean();
        }
        return result;
    }

    public JsonArray getAttributeAsArray(PatchKey key) {
        JsonArray result = null;
        JsonElement jsonElement = mAttributes.get(key.value());
        if ((jsonElement != null) && !jsonElement.isJsonNull()) {
            result = jsonElement.getAsJsonArray();
        }
        return result;
    }

    /**
     * Returns true even when the key holds JSON null, whereas the typed getters return null in
     * that case.
     */
    public boolean exists(PatchKey key) {
        return mAttributes.has(key.value());
    }

    public JsonElement getAttributesAsJsonElement(PatchKey key) {
        return mAttributes.get(key.value());
    }

    public JsonObject getAttributesAsJsonObject(PatchKey key) {
        // Throws if the key is absent, because get returns null and the result is then
        // dereferenced.
        return mAttributes.get(key.value()).getAsJsonObject();
    }

    public JsonObject getAttributes() {
        return mAttributes;
    }

    protected void removeAttribute(PatchKey key) {
        mAttributes.remove(key.value());
    }

    public void setAttribute(PatchKey key, String value) {
        // Passing a null String stores JSON null, so exists then returns true while
        // getAttributeAsString returns null.
        mAttributes.addProperty(key.value(), value);
    }

    public void setAttribute(PatchKey key, boolean value) {
        mAttributes.addProperty(key.value(), value);
    }

    public void setAttribute(PatchKey key, Number value) {
        mAttributes.addProperty(key.value(), value);
    }

    public void setAttribute(PatchKey key, JsonElement value) {
        mAttributes.add(key.value(), value);
    }

    protected static Gson gsonBuilder() {
        // Only fields marked @Expose are written, so a field added without that mark is left out
        // of the request JSON. A new Gson is built on every call.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .create();
    }

    public String toJsonString() {
        return gsonBuilder().toJson(this);
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
