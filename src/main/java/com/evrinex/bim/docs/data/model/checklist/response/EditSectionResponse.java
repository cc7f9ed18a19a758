/*
 * Carries the outcome of editing one checklist section: either the updated section under data, or
 * a list of field errors under errors. Both parts are nullable, so callers must check which one is
 * present before using it.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.error.BimFieldError;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Edit Section Single Response.
 */
@AutoValue
public abstract class EditSectionResponse {
    @Nullable
    public abstract ChecklistSectionEntity data();

    @Nullable
    public abstract List<BimFieldError> errors();

    /**
     * Either argument may be null, since both properties are declared nullable.
     */
    public static EditSectionResponse create(final ChecklistSectionEntity dataEntity,
            final List<BimFieldError> errorsList) {
        return new AutoValue_EditSectionResponse(dataEntity, errorsList);
    }

    public static TypeAdapter<EditSectionResponse> typeAdapter(final Gson gson) {
        return new AutoValue_EditSectionResponse.GsonTypeAdapter(gson);
    }

}
