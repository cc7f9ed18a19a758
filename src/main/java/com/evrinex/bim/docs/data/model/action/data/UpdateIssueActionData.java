/*
 * Holds an issue update for a container: the issue type's value, the container id and the issue as
 * a string. It is serialized through the shared AppUtils2 Gson and is parcelable.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.util.AppUtils2;

/**
 * Value object containing data used by pending action to update an Issue.
 */
@AutoValue
public abstract class UpdateIssueActionData extends IssueActionData implements ActionData, Parcelable {

    public static UpdateIssueActionData create(IssueType type,
                                               String containerId,
                                               String issue) {
        // Stores type.value() rather than the IssueType itself, so a null type throws
        // NullPointerException before construction. That value feeds a property declared in
        // IssueActionData.
        return new AutoValue_UpdateIssueActionData(type.value(),
                containerId,
                issue);
    }

    public static TypeAdapter<UpdateIssueActionData> typeAdapter(Gson gson) {
        return new $AutoValue_UpdateIssueActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }

    /**
     * The container id of the issue.
     */
    @SerializedName("container_id")
    public abstract String containerId();

    public abstract String issue();
}
