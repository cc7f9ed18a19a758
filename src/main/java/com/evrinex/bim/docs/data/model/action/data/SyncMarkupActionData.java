package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Value object containing data used by pending actions to sync a markup data for an item in a given container
 */
@AutoValue
public abstract class SyncMarkupActionData extends MarkupActionData implements ActionData {

    /**
     * Both ids are required, and the generated constructor throws NullPointerException if either
     * is null.
     */
    public static SyncMarkupActionData create(String containerId, String markupId) {
        return new AutoValue_SyncMarkupActionData(containerId, markupId);
    }

    public static TypeAdapter<SyncMarkupActionData> typeAdapter(Gson gson) {
        return new AutoValue_SyncMarkupActionData.GsonTypeAdapter(gson);
    }

    @SerializedName("markup_id")
    public abstract String markupId();

}
