/*
 * Represents the permission record for one checklist, keyed by id. Its attributes carry the names
 * of the permitted actions, and isActionAllowed turns that list into a yes/no check for one action
 * type.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.base.BaseResponse;
import com.evrinex.bim.docs.data.model.checklist.ChecklistPermittedActionsType;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

/**
 * Checklist permission entity.
 *
 */

@AutoValue
public abstract class ChecklistPermission extends BaseResponse {
    public abstract String id();

    @ColumnName(value = "attributes")
    public abstract ChecklistPermissionAttributes attrs();

    /**
     * Matches type.value() against the permitted strings by exact equality. A missing list
     * therefore yields false, and so does any action not named in it.
     */
    public boolean isActionAllowed(ChecklistPermittedActionsType type) {
        List<String> permittedActions = attrs().permittedActions();
        if (permittedActions == null) {
            return false;
        }
        return permittedActions.contains(type.value());
    }

    public static TypeAdapter<ChecklistPermission> typeAdapter(Gson gson) {
        return new AutoValue_ChecklistPermission.GsonTypeAdapter(gson);
    }
}
