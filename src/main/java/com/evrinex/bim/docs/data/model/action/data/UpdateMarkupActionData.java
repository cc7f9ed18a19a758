/*
 * Markup update request that extends PostMarkupActionData with three optional values: a close
 * version, a description and a request id. create passes all twelve arguments to the constructor,
 * and only the last three are declared in this class; typeAdapter supplies the Gson adapter.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Value object containing data used by pending actions to update markup data for an item in a given container
 */
@AutoValue
public abstract class UpdateMarkupActionData extends PostMarkupActionData implements Parcelable {

    public static UpdateMarkupActionData create(String containerId, String fileUrn, String markupId,
                                                String markupType, String markupStatus, String markupText,
                                                Integer pageNumber, String markupData, String markupVersion,
                                                @Nullable Integer closeVersion, String description, String requestId) {
        // The first nine arguments feed properties inherited from PostMarkupActionData and follow
        // its null rules. The last three may be null.
        return new AutoValue_UpdateMarkupActionData(containerId, fileUrn, markupId, markupType, markupStatus,
                markupText, pageNumber, markupData, markupVersion, closeVersion, description, requestId);
    }

    public static TypeAdapter<UpdateMarkupActionData> typeAdapter(Gson gson) {
        return new $AutoValue_UpdateMarkupActionData.GsonTypeAdapter(gson);
    }

    @Nullable
    @SerializedName("close_version")
    public abstract Integer closeVersion();

    @Nullable
    @SerializedName("description")
    public abstract String description();

    @Nullable
    @SerializedName("request_id")
    public abstract String requestId();
}
