package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Represents a request to edit a section item.
 */
public abstract class EditSectionItemRequest {

    /**
     * Wraps the item data as the request's single data field.
     */
    public static EditSectionItemRequest create(final EditSectionItemRequestData data) {
        return new AutoValue_EditSectionItemRequest(data);
    }

    public static TypeAdapter<EditSectionItemRequest> typeAdapter(final Gson gson) {
        return new AutoValue_EditSectionItemRequest.GsonTypeAdapter(gson);
    }

    /**
     * @return The edit request data.
     */
    public abstract EditSectionItemRequestData data();
}
