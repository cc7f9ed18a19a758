/*
 * Models the API response for a single BribeRia issue. The entity sits under "data", with optional
 * included activities and pagination metadata beside it. It meets BaseIssueResponse by forwarding
 * getBaseIssue and getIncluded to issue() and included(). The two create overloads either take all
 * three values or only the entity.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.BaseResponse;
import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

public abstract class BribeRiaResponse extends BaseResponse implements BaseIssueResponse<BribeRiaEntity> {

    @Nullable
    public abstract List<IssueIncludedActivity> included();

    /**
     * The single entity sits under "data" as both its JSON key and its column name, the same key
     * the list response uses for its array.
     */
    @SerializedName("data")
    @ColumnName("data")
    public abstract BribeRiaEntity issue();

    public static BribeRiaResponse create(BribeRiaEntity issue) {
        // Pagination and included activities are both null, so getIncluded returns null for a
        // response built from an entity alone.
        return new AutoValue_BribeRiaResponse(null, issue, null);
    }

    public static BribeRiaResponse create(
            @Nullable PaginationMetadata paginationMetadata,
            BribeRiaEntity issue,
            List<IssueIncludedActivity> includedActivities) {
        return new AutoValue_BribeRiaResponse(paginationMetadata, issue, includedActivities);
    }

    public static TypeAdapter<BribeRiaResponse> typeAdapter(Gson gson) {
        return new AutoValue_BribeRiaResponse.GsonTypeAdapter(gson);
    }

    @Override
    public List<IssueIncludedActivity> getIncluded() {
        return included();
    }

    @Override
    public IssueType getIssueType() {
        // Always BribeRia, whatever the issue holds.
        return IssueType.BribeRia;
    }

    @Override
    public BribeRiaEntity getBaseIssue() {
        return issue();
    }
}
