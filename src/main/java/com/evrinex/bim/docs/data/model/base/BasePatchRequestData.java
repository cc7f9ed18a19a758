/*
 * Adds an @Expose id to the patch body, so the serialized request carries the id alongside type
 * and attributes.
 */
package com.evrinex.bim.docs.data.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BasePatchRequestData extends BaseEmptyPatchRequestData {
    /**
     * Unique identifier of the resource.
     */
    @Expose
    @SerializedName("id")
    protected String mId;

    protected BasePatchRequestData(String id, String type) {
        super(type);
        mId = id;
    }

    public String id() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    /**
     * Leaves the type null, and the base Gson, which is built without serializeNulls, omits it
     * from the JSON.
     */
    protected BasePatchRequestData(String id) {
        this(id, null);
    }
}
