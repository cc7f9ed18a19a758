/*
 * Carries one project id for a project users sync; it is serialized under project_id through the
 * shared AppUtils2 Gson and is parcelable.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.util.AppUtils2;

/**
 * Value object containing data used by pending actions to sync project users data for a given project
 */
@AutoValue
public abstract class SyncProjectUsersActionData implements ActionData, Parcelable {


    /**
     * Named createNew rather than create like the sibling action data. A null projectId throws
     * NullPointerException.
     */
    public static SyncProjectUsersActionData createNew(String projectId) {
        return new AutoValue_SyncProjectUsersActionData(projectId);
    }

    public static TypeAdapter<SyncProjectUsersActionData> typeAdapter(Gson gson) {
        return new $AutoValue_SyncProjectUsersActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }

    /**
     * Two instances with the same project id are equal, since AutoValue equality uses this only
     * property.
     */
    @SerializedName("project_id")
    public abstract String projectId();

}
