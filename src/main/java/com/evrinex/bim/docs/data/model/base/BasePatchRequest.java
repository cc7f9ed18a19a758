package com.evrinex.bim.docs.data.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Base class for a patch request to be sent to the server.
 */

public class BasePatchRequest<T extends BaseEmptyPatchRequestData> {
    @Expose
    @SerializedName("data")
    public T mData;

    /**
     * Stores data as given; null is not rejected.
     */
    public BasePatchRequest(T data) {
        mData = data;
    }
}
