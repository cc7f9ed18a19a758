package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.util.AppUtils2;

/**
 * Value object containing data used by pending action to sync Issues.
 */
@AutoValue
public abstract class SyncIssuesActionData extends IssueActionData implements ActionData, Parcelable {

    /**
     * These are the defaults for the short create overload: up to 100 issues per page, starting at
     * offset 0.
     */
    private static final int DEFAULT_PAGE_LIMIT = 100;
    private static final int DEFAULT_OFFSET = 0;

    public static TypeAdapter<SyncIssuesActionData> typeAdapter(Gson gson) {
        return new $AutoValue_SyncIssuesActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }

    /**
     * This overload always requests the first page. To page further, use the longer overload with
     * an explicit limit and offset. type must be non-null because its value() is taken.
     */
    public static SyncIssuesActionData create(IssueType type,
                                              String projectId,
                                              String fileUrn,
                                              boolean includeActivities) {
        return create(type,
                projectId,
                fileUrn,
                DEFAULT_PAGE_LIMIT,
                DEFAULT_OFFSET,
                includeActivities);
    }

    /**
     * The limit and offset are stored as given, with no range check. For example, the third page
     * of 100 issues is limit 100, offset 200. fileUrn may be null; projectId may not.
     */
    public static SyncIssuesActionData create(IssueType type,
                                              String projectId,
                                              String fileUrn,
                                              int pageLimit,
                                              int pageOffset,
                                              boolean includeActivities) {
        return new AutoValue_SyncIssuesActionData(type.value(),
                projectId,
                fileUrn,
                pageLimit,
                pageOffset,
                includeActivities);
    }

    /**
     * The id of the project in which the Issues are created.
     */
    @SerializedName("project_id")
    public abstract String projectId();

    /**
     * The urn of the file in which the Issues are created.
     */
    @Nullable
    @SerializedName("file_urn")
    public abstract String fileUrn();

    /**
     * The maximum number of issues to fetch per page.
     */
    @SerializedName("page_limit")
    public abstract int pageLimit();

    /**
     * The number of issues to skip, for use in pagination.
     */
    @SerializedName("page_offset")
    public abstract int pageOffset();

    /**
     * Flag indicating whether activity data should be downloaded.
     */
    @SerializedName("include_activities")
    public abstract boolean includeActivities();
}
