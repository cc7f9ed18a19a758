package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Attributes for request to get weather samples.
 */
public abstract class GetWeatherSamplesAttributes implements Parcelable {

    /**
     * All three values are stored as passed. No parsing or validation of date or location happens
     * here.
     */
    public static GetWeatherSamplesAttributes create(final String date,
                                                     final String location,
                                                     final String providerId) {
        return new AutoValue_GetWeatherSamplesAttributes(date, location, providerId);
    }

    /**
     * Get the type adapter for this model.
     *
     * @param gson - The Gson instance to build the adapter.
     * @return - An AutoValue type adapter.
     */
    public static TypeAdapter<GetWeatherSamplesAttributes> typeAdapter(final Gson gson) {
        return new $AutoValue_GetWeatherSamplesAttributes.GsonTypeAdapter(gson);
    }

    public abstract String date();

    public abstract String location();

    /**
     * The annotations name the key "provider", so renaming this method does not change that key.
     */
    @ColumnName("provider")
    @SerializedName("provider")
    public abstract String providerId();
}
