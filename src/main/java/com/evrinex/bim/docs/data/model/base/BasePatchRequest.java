package com.evrinex.bim.docs.data.model.base;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Base class for a patch request to be sent to the server.
 */

public class BasePatchRequest<T extends BaseEmptyPatchRequestData> {
    @ColumnName("data")
    public T mData;

    /**
     * Stores data as given; null is not rejected.
     */
    public BasePatchRequest(T data) {
        mData = data;
    }
}
