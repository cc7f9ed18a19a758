/*
 * Describes one issue type as the API returns it, with its subtypes nested inside, and converts it
 * into the IssueTypeEntity used elsewhere in the model. A value is built by create or by Gson
 * through typeAdapter. Each accessor carries a column name equal to its JSON key.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

public abstract class IssueTypeAndSubTypesResponse {

    @ColumnName("id")
    public abstract String id();

    @ColumnName("containerId")
    public abstract String containerId();

    @ColumnName("title")
    public abstract String title();

    @ColumnName("isActive")
    public abstract boolean isActive();

    @ColumnName("orderIndex")
    public abstract int orderIndex();

    /**
     * Its column and JSON key, "subtypes", differ from the accessor name; the other five accessors
     * share theirs.
     */
    @ColumnName("subtypes")
    public abstract List<IssueSubTypeEntity> issueSubTypesList();

    public static TypeAdapter<IssueTypeAndSubTypesResponse> typeAdapter(Gson gson) {
        return new AutoValue_IssueTypeAndSubTypesResponse.GsonTypeAdapter(gson);
    }

    public static IssueTypeAndSubTypesResponse create(final String id,
                                                      final String containerId,
                                                      final String title,
                                                      final boolean isActive,
                                                      final int orderIndex,
                                                      final List<IssueSubTypeEntity> issueSubTypesList) {
        return new AutoValue_IssueTypeAndSubTypesResponse(id, containerId, title, isActive, orderIndex, issueSubTypesList);
    }

    /**
     * Copies id, containerId, isActive, orderIndex and title into a new IssueTypeEntity. The
     * subtypes list is not carried over, so callers that need it must read issueSubTypesList
     * separately.
     */
    public IssueTypeEntity getIssueTypeEntity() {
        return IssueTypeEntity.builder()
                .setId(id())
                .setContainerId(containerId())
                .setIsActive(isActive())
                .setOrderIndex(orderIndex())
                .setTitle(title())
                .build();
    }
}
