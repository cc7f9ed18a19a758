/*
 * Action that deletes a markup by id. The container id is inherited from MarkupActionData, and
 * JSON output uses that class's toJsonString.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

public abstract class DeleteMarkupActionData extends MarkupActionData implements ActionData {
    @ColumnName("markup_id")
    public abstract String markupId();

    /**
     * requestId is nullable, so a delete may be recorded without one; the other two properties
     * carry no such mark.
     */
    @ColumnName("request_id")
    @Nullable
    public abstract String requestId();

    public static DeleteMarkupActionData create(final String containerId, final String markupId,
                                                final String requestId) {
        return new AutoValue_DeleteMarkupActionData(containerId, markupId, requestId);
    }

    public static TypeAdapter<DeleteMarkupActionData> typeAdapter(final Gson gson) {
        return new AutoValue_DeleteMarkupActionData.GsonTypeAdapter(gson);
    }
}
