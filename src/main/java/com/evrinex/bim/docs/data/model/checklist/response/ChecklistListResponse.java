/*
 * Holds one page of checklists together with its pagination metadata and an optional list of
 * included records. It implements the shared sections-and-items interface, so code that walks
 * checklists and their included records can treat this list response and the single-checklist
 * response the same way. Instances come from create or from the Gson adapter returned by
 * typeAdapter.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.BaseResponse;
import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

/**
 * Checklist list response.
 *
 */

@AutoValue
public abstract class ChecklistListResponse extends BaseResponse
        implements ChecklistSectionsAndItemsResponseInterface {
    public static ChecklistListResponse create(PaginationMetadata paginationMetadata,
            List<ChecklistEntity> checklistList,
            List<IncludedItem> sectionsAndItems) {
        return new AutoValue_ChecklistListResponse(paginationMetadata, checklistList, sectionsAndItems);
    }

    @ColumnName(value = "data")
    @Override
    public abstract List<ChecklistEntity> checklistList();

    /**
     * Nullable, so a page with no included records gives null here rather than an empty list, and
     * callers must check for it.
     */
    @ColumnName(value = "included")
    @Nullable
    @Override
    public abstract List<IncludedItem> includedItems();

    public static TypeAdapter<ChecklistListResponse> typeAdapter(Gson gson) {
        return new AutoValue_ChecklistListResponse.GsonTypeAdapter(gson);
    }
}
