/*
 * Models a page of BribeRia issues from the API. The entities sit under "data" as both the JSON
 * key and the column name, next to an optional list of included activities and the pagination
 * metadata that the third create overload accepts. It meets BaseIssueListResponse by forwarding
 * getBaseIssues and getIncluded to issues() and included(), and it reports a constant issue type.
 * The create overloads differ only in which arguments they set to null.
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

public abstract class BribeRiaListResponse extends BaseResponse
        implements BaseIssueListResponse<BribeRiaEntity> {

    @Nullable
    public abstract List<IssueIncludedActivity> included();

    @ColumnName("data")
    @SerializedName("data")
    public abstract List<BribeRiaEntity> issues();

    public static BribeRiaListResponse create(List<BribeRiaEntity> issues,
                                                List<IssueIncludedActivity> includes) {
        // Pagination is passed as null, so a list built this way carries no paging data.
        return new AutoValue_BribeRiaListResponse(null, issues, includes);
    }

    public static BribeRiaListResponse create(List<BribeRiaEntity> issues) {
        // Both pagination and included activities are null here, so getIncluded returns null, as
        // the @Nullable on included() allows.
        return new AutoValue_BribeRiaListResponse(null, issues, null);
    }

    public static BribeRiaListResponse create(@Nullable PaginationMetadata pagination,
                                                List<BribeRiaEntity> issues,
                                                List<IssueIncludedActivity> includes) {
        return new AutoValue_BribeRiaListResponse(pagination, issues, includes);
    }

    /**
     * Gson calls this to get the nested adapter of the concrete subclass, which reads and writes
     * this type.
     */
    public static TypeAdapter<BribeRiaListResponse> typeAdapter(Gson gson) {
        return new AutoValue_BribeRiaListResponse.GsonTypeAdapter(gson);
    }

    @Override
    public List<BribeRiaEntity> getBaseIssues() {
        return issues();
    }

    @Override
    public List<IssueIncludedActivity> getIncluded() {
        return included();
    }

    /**
     * Always BribeRia, whatever the list holds.
     */
    @Override
    public IssueType getIssueType() {
        return IssueType.BribeRia;
    }
}
