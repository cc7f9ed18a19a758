/*
 * Immutable, parcelable set of optional labor-item fields for an update request. Every accessor
 * may return null. The factory has no company-name parameter and passes a literal null as its
 * first constructor argument. typeAdapter gives Gson a way to read and write these attributes
 * inside a larger request body.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UpdateDailyLogLaborItemAttributes implements Parcelable {

    @Nullable public abstract String comment();
    @Deprecated @Nullable public abstract String companyName();
    @Nullable public abstract String companyOxygenId();
    @Nullable public abstract Integer totalHours();
    @Nullable public abstract Integer workersCount();

    public static UpdateDailyLogLaborItemAttributes create(
            @Nullable final String comment,
            @Nullable final Integer totalHours,
            @Nullable final Integer workersCount,
            @Nullable final String companyOxygenId){
        return new AutoValue_UpdateDailyLogLaborItemAttributes(null, comment, totalHours, workersCount, companyOxygenId);
    }

    /**
     * Gson cannot instantiate this abstract class by reflection, so it serializes and deserializes
     * it through this adapter.
     */
    public static TypeAdapter<UpdateDailyLogLaborItemAttributes> typeAdapter(final Gson gson) {
        return new $AutoValue_UpdateDailyLogLaborItemAttributes.GsonTypeAdapter(gson);
    }
}
