package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Data for request to get weather samples.
 */
public abstract class GetWeatherSamplesData implements Parcelable {

    /**
     * Builds the nested attributes in one step, so callers never construct
     * GetWeatherSamplesAttributes directly.
     */
    public static GetWeatherSamplesData create(final String date,
                                               final String location,
                                               final String providerId) {
        return new AutoValue_GetWeatherSamplesData(
                GetWeatherSamplesAttributes.create(date, location, providerId));
    }

    /**
     * Get the type adapter for this model.
     *
     * @param gson - The Gson instance to build the adapter.
     * @return - An AutoValue type adapter.
     */
    public static TypeAdapter<GetWeatherSamplesData> typeAdapter(final Gson gson) {
        return new $AutoValue_GetWeatherSamplesData.GsonTypeAdapter(gson);
    }

    /**
     * Holds the attributes built in create.
     */
    public abstract GetWeatherSamplesAttributes attributes();

}
