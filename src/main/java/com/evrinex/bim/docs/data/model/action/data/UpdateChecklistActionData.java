/*
 * Immutable update request for one checklist: the checklist as a string, its container id and
 * optional attachment attributes. create builds it, toJsonString writes it with the shared
 * AppUtils2 Gson, and typeAdapter supplies the Gson adapter.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttachmentAttributes;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.util.AppUtils2;

/**
 * Value object containing data used by pending action to update a Checklist.
 */
@AutoValue
public abstract class UpdateChecklistActionData implements ActionData, Parcelable {

    public static UpdateChecklistActionData create(String checklist,
                                                   String containerId,
                                                   ChecklistAttachmentAttributes attributes) {
        // checklist and containerId are required and throw NullPointerException when null;
        // attributes may be null.
        return new AutoValue_UpdateChecklistActionData(containerId, checklist, attributes);
    }

    public static TypeAdapter<UpdateChecklistActionData> typeAdapter(Gson gson) {
        return new $AutoValue_UpdateChecklistActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }

    public abstract String checklist();

    /**
     * The container id of the checklist.
     */
    @SerializedName("container_id")
    public abstract String containerId();

    @SerializedName("attributes")
    @Nullable
    public abstract ChecklistAttachmentAttributes attributes();
}
