/*
 * Pairs a labor item's id with the attributes to change, forming the data member of a labor-item
 * update request. Neither accessor is marked @Nullable, and create hands both arguments straight
 * to the value constructor.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UpdateDailyLogLaborItemData implements Parcelable {

    public abstract String id();
    public abstract UpdateDailyLogLaborItemAttributes attributes();

    public static UpdateDailyLogLaborItemData create(
            final String id,
            final UpdateDailyLogLaborItemAttributes itemAttributes){
        return new AutoValue_UpdateDailyLogLaborItemData(id,itemAttributes);
    }

    /**
     * Gives Gson an adapter for this abstract type, which it cannot construct on its own.
     */
    public static TypeAdapter<UpdateDailyLogLaborItemData> typeAdapter(final Gson gson) {
        return new $AutoValue_UpdateDailyLogLaborItemData.GsonTypeAdapter(gson);
    }
}
