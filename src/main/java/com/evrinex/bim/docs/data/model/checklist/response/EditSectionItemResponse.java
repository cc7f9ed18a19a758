/*
 * Carries the outcome of editing one checklist section item: either the updated item under data,
 * or a list of field errors under errors. Both parts are nullable, so callers must check which one
 * is present before using it.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.error.BimFieldError;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Edit Section item Single Response.
 */
@AutoValue
public abstract class EditSectionItemResponse {
    @Nullable
    public abstract ChecklistSectionItemEntity data();

    @Nullable
    public abstract List<BimFieldError> errors();

    /**
     * Either argument may be null, since both properties are declared nullable.
     */
    public static EditSectionItemResponse create(final ChecklistSectionItemEntity dataEntity,
            final List<BimFieldError> errorsList) {
        return new AutoValue_EditSectionItemResponse(dataEntity, errorsList);
    }

    public static TypeAdapter<EditSectionItemResponse> typeAdapter(final Gson gson) {
        return new AutoValue_EditSectionItemResponse.GsonTypeAdapter(gson);
    }

}
