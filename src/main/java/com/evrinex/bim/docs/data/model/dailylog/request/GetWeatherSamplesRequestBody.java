package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Body for request to get weather samples.
 */
public abstract class GetWeatherSamplesRequestBody implements Parcelable {

    /**
     * Fixed provider id sent in every request built by create. Callers cannot choose another
     * provider.
     */
    private static final String CLIMACELL_PROVIDER_ID = "9548895d-02b3-4a9e-9105-1327686d46f8";

    public static GetWeatherSamplesRequestBody create(final String date,
                                                      final String location) {
        // Nesting is body, then data, then attributes. Only date and location come from the
        // caller.
        return new AutoValue_GetWeatherSamplesRequestBody(
                GetWeatherSamplesData.create(date, location, CLIMACELL_PROVIDER_ID));
    }

    /**
     * Get the type adapter for this model.
     *
     * @param gson - The Gson instance to build the adapter.
     * @return - An AutoValue type adapter.
     */
    public static TypeAdapter<GetWeatherSamplesRequestBody> typeAdapter(final Gson gson) {
        return new $AutoValue_GetWeatherSamplesRequestBody.GsonTypeAdapter(gson);
    }

    public abstract GetWeatherSamplesData data();
}
