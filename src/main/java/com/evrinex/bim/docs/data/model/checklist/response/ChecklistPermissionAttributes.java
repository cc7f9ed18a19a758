/*
 * Holds the permitted-action strings of a checklist permission record, read and written through
 * Gson.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.base.BaseResponse;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Checklist permission attributes entity.
 *
 */

@AutoValue
public abstract class ChecklistPermissionAttributes extends BaseResponse {
    /**
     * Not marked nullable, yet ChecklistPermission.isActionAllowed still checks it for null and
     * treats null as no permitted actions.
     */
    public abstract List<String> permittedActions();

    public static TypeAdapter<ChecklistPermissionAttributes> typeAdapter(Gson gson) {
        return new AutoValue_ChecklistPermissionAttributes.GsonTypeAdapter(gson);
    }
}
