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
 * Value object containing data used by pending action to sync an Issue.
 */
@AutoValue
public abstract class SyncIssueActionData extends IssueActionData implements ActionData, Parcelable {

    /**
     * The type is stored as its value(), not as the enum, so a null type throws
     * NullPointerException here. Both ids must be non-null. The three flags are primitives and
     * have no null state.
     */
    public static SyncIssueActionData create(IssueType type,
                                             String containerId,
                                             String issueId,
                                             boolean includeActivities,
                                             boolean overrideLocalChanges,
                                             boolean saveIssue) {
        return new AutoValue_SyncIssueActionData(type.value(),
                containerId,
                issueId,
                includeActivities,
                overrideLocalChanges,
                saveIssue);
    }

    /**
     * Because this type is Parcelable, the adapter is reached through the $-prefixed generated
     * class, as in the other Parcelable types here.
     */
    public static TypeAdapter<SyncIssueActionData> typeAdapter(Gson gson) {
        return new $AutoValue_SyncIssueActionData.GsonTypeAdapter(gson);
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

    /**
     * The id of the issue.
     */
    @SerializedName("issue_id")
    public abstract String issueId();

    /**
     * Flag indicating whether activity data should be downloaded.
     */
    @SerializedName("include_activities")
    public abstract boolean includeActivities();

    /**
     * Flag indicating whether local changes should be overwritten or not.
     */
    @SerializedName("override_local_changes")
    public abstract boolean overrideLocalChanges();

    @SerializedName("save_issue")
    public abstract boolean saveIssue();
}
