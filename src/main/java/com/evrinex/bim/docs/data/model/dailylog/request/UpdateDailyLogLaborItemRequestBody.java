/*
 * Top-level body of a labor-item update request, wrapping exactly one UpdateDailyLogLaborItemData.
 * The request nests as body, then data (id plus attributes), then the individual optional fields.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UpdateDailyLogLaborItemRequestBody implements Parcelable {

    public abstract UpdateDailyLogLaborItemData data();

    public static UpdateDailyLogLaborItemRequestBody create(final UpdateDailyLogLaborItemData updateDailyLogLaborItemData) {
        return new AutoValue_UpdateDailyLogLaborItemRequestBody(updateDailyLogLaborItemData);
    }

    public static TypeAdapter<UpdateDailyLogLaborItemRequestBody> typeAdapter(final Gson gson) {
        return new $AutoValue_UpdateDailyLogLaborItemRequestBody.GsonTypeAdapter(gson);
    }
}
