/*
 * Base for resource data made of an id, a type and a free-form attributes object. equals and
 * hashCode compare exactly these three fields. toJsonString picks its Gson from mSerializeNulls,
 * which the constructor sets to true.
 */
package com.evrinex.bim.docs.data.model.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

import app.util.AppUtils2;

/**
 * Base class for data type: {@code Entity/Data Type {data}}.
 */

public class BaseEntityData {
    /**
     * Unique identifier of the resource.
     */
    @SerializedName("id")
    private String mId;

    /**
     * Type of the resource.
     */
    @SerializedName("type")
    private String mType;

    @SerializedName("attributes")
    protected JsonObject mAttributes;

    /**
     * Marked transient, so Gson never writes this field; it only chooses the serializer in
     * toJsonString.
     */
    protected transient boolean mSerializeNulls;

    protected BaseEntityData(String id, String type) {
        mAttributes = new JsonObject();
        // Defaults to true, so toJsonString serializes null fields unless a subclass clears the flag.
        mSerializeNulls = true;
        mId = id;
        mType = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Because the check uses instanceof, instances of two different subclasses are equal when
        // their type, id and attributes match.
        if (obj instanceof BaseEntityData) {
            BaseEntityData other = (BaseEntityData) obj;
            return (mType == null ? other.mType == null : mType.equals(other.mType))
                    && (mId == null ? other.mId == null : mId.equals(other.mId))
                    && (mAttributes == null ?
                            other.mAttributes == null : mAttributes.equals(other.mAttributes));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Multiplies by 1000003 and XORs in each field's hash, with null counting as 0. It uses
        // the same fields as equals, so equal objects hash alike.
        h *= 1000003;
        h ^= (mType == null) ? 0 : mType.hashCode();
        h *= 1000003;
        h ^= (mId == null) ? 0 : mId.hashCode();
        h *= 1000003;
        h ^= (mAttributes == null) ? 0 : mAttributes.hashCode();
        return h;
    }

    public String id() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String toJsonString() {
        // With the flag set, null fields such as an unset id are written as JSON null. Otherwise
        // the shared AppUtils2 Gson decides how nulls are handled.
        Gson gson = mSerializeNulls ? new GsonBuilder().serializeNulls().create() : AppUtils2.getGson();
        return gson.toJson(this);
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
