/*
 * Wraps a single EditSectionItemRequestAttributes as the data part of an item edit; create builds
 * the holder, and typeAdapter returns the Gson adapter used to serialize it.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The edit item request data object
 */
public abstract class EditSectionItemRequestData {

    public static EditSectionItemRequestData create(final EditSectionItemRequestAttributes attributes) {
        return new AutoValue_EditSectionItemRequestData(attributes);
    }

    public static TypeAdapter<EditSectionItemRequestData> typeAdapter(final Gson gson) {
        return new AutoValue_EditSectionItemRequestData.GsonTypeAdapter(gson);
    }

    /**
     * @return The request's attributes.
     */
    public abstract EditSectionItemRequestAttributes attributes();

}
