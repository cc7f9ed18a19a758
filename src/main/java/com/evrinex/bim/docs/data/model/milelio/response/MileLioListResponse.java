/*
 * Public entry point for the paged entity list response; callers build instances through create
 * and register typeAdapter with Gson, both returning the generated implementation.
 */
package com.evrinex.bim.docs.data.model.milelio.response;

import com.evrinex.bim.docs.data.model.base.BaseResponse;
import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.milelio.MileLioEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

public abstract class MileLioListResponse extends BaseResponse {

    /**
     * meta may be null; templateList must not be, or NullPointerException is thrown.
     */
    public static MileLioListResponse create(final PaginationMetadata meta,
                                                       final List<MileLioEntity> templateList) {
        return new AutoValue_MileLioListResponse(meta, templateList);
    }

    public abstract
    @ColumnName("data")
    List<MileLioEntity> templateList();

    /**
     * Returns a new adapter each call, bound to the given Gson's child adapters.
     */
    public static TypeAdapter<MileLioListResponse> typeAdapter(final Gson gson) {
        return new AutoValue_MileLioListResponse.GsonTypeAdapter(gson);
    }
}
