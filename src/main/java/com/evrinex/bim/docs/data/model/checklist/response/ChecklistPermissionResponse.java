/*
 * Wraps a single checklist permission record under a data property for Gson to read. Callers
 * unwrap it with data() to reach isActionAllowed.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.base.BaseResponse;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Checklist permission response. (Wrapper class)
 *
 */

@AutoValue
public abstract class ChecklistPermissionResponse extends BaseResponse {
    public abstract ChecklistPermission data();

    public static TypeAdapter<ChecklistPermissionResponse> typeAdapter(Gson gson) {
        return new AutoValue_ChecklistPermissionResponse.GsonTypeAdapter(gson);
    }
}
