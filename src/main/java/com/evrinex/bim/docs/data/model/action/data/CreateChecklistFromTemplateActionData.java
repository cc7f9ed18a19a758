/*
 * Action that asks for a checklist to be created from a template. It holds a container id, a
 * template id and a CreateChecklistAttributes object. Only containerId has a column annotation,
 * "container_id"; the other two carry none. create forwards the three values, typeAdapter exposes
 * the generated Gson adapter, and toJsonString uses the shared AutoValue Gson.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;
import app.util.AppUtils2;

public abstract class CreateChecklistFromTemplateActionData implements ActionData, Parcelable {
    @ColumnName("container_id")
    public abstract String containerId();

    public abstract String templateId();

    /**
     * The attributes object is serialised as a nested value by whatever adapter the shared Gson
     * has for CreateChecklistAttributes.
     */
    public abstract CreateChecklistAttributes attributes();

    public static CreateChecklistFromTemplateActionData create(final String containerId, final String templateId,
                                                               final CreateChecklistAttributes attributes) {
        return new AutoValue_CreateChecklistFromTemplateActionData(containerId, templateId, attributes);
    }

    public static TypeAdapter<CreateChecklistFromTemplateActionData> typeAdapter(final Gson gson) {
        return new $AutoValue_CreateChecklistFromTemplateActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }
}
