/*
 * Models a paged list of issue types with their subtypes, read from the "results" key, plus
 * optional paging data. A value comes from create, from Gson through typeAdapter, or from raw JSON
 * through the string overload of create. getTotal turns the optional paging data into a plain
 * count.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import logging.Logger;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationPage;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

import app.util.AppUtils2;

public abstract class IssueTypeAndSubTypeListResponse {

    @Nullable
    public abstract PaginationPage pagination();

    @ColumnName("results")
    public abstract List<IssueTypeAndSubTypesResponse> typeAndSubTypeList();

    public static TypeAdapter<IssueTypeAndSubTypeListResponse> typeAdapter(Gson gson) {
        return new AutoValue_IssueTypeAndSubTypeListResponse.GsonTypeAdapter(gson);
    }

    public static IssueTypeAndSubTypeListResponse create(@Nullable final PaginationPage pagination,
                                                         @Nullable final List<IssueTypeAndSubTypesResponse> typeAndSubTypeList) {
        return new AutoValue_IssueTypeAndSubTypeListResponse(pagination, typeAndSubTypeList);
    }

    /**
     * Returns the page's totalResults. When pagination is missing it logs an error and returns 0,
     * for example after parsing JSON that has only a "results" key.
     */
    public int getTotal() {
        final PaginationPage page = pagination();
        if (page != null) {
            return page.totalResults();
        }
        Logger.logError("Missing pagination parameter");
        return 0;
    }

    public static IssueTypeAndSubTypeListResponse create(final String json) {
        // Parses through the Gson returned by AppUtils2.getAutoValueGson, so the result depends on
        // that instance knowing this type's adapter.
        return AppUtils2.getAutoValueGson().fromJson(json, IssueTypeAndSubTypeListResponse.class);
    }
}
