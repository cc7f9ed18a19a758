/*
 * Describes adding an attachment to a checklist item: capture time, container, item, local id, a
 * local ChecklistItemAttachmentEntity and a file path. Unlike several sibling actions it does not
 * implement Parcelable, so it moves only as JSON through toJsonString or the generated Gson
 * adapter.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;
import app.util.AppUtils2;

public abstract class CreateChecklistItemAttachmentActionData implements ActionData {

    /**
     * The capture time is kept as a string; nothing here parses or checks its format.
     */
    @ColumnName("capturedAt")
    public abstract String capturedAt();

    @ColumnName("containerId")
    public abstract String containerId();

    @ColumnName("itemId")
    public abstract String itemId();

    @ColumnName("local_id")
    public abstract String localId();

    /**
     * The entity is written as a nested JSON object under this property's name by the shared Gson.
     */
    @ColumnName("local_attachment")
    public abstract ChecklistItemAttachmentEntity localAttachment();

    @ColumnName("file_path")
    public abstract String path();

    public static CreateChecklistItemAttachmentActionData create(final String capturedAt, final String containerId,
                                                                 final String itemId, final String localId,
                                                                 final ChecklistItemAttachmentEntity entity,
                                                                 final String path) {
        return new AutoValue_CreateChecklistItemAttachmentActionData(containerId, itemId, path,
                localId, entity, capturedAt);
    }

    /**
     * The adapter class lives on the generated concrete class here, not on the $AutoValue_ parent.
     */
    public static TypeAdapter<CreateChecklistItemAttachmentActionData> typeAdapter(final Gson gson) {
        return new AutoValue_CreateChecklistItemAttachmentActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }
}
