package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Body for request to create a daily log.
 */
public abstract class CreateDailyLogRequestBody implements Parcelable {

    /**
     * Create {@link CreateDailyLogRequestBody} instance with provided params.
     *
     * @param data {@link DailyLogEntity} entity instance.
     * @return new {@link CreateDailyLogRequestBody} instance.
     */
    public static CreateDailyLogRequestBody create(final DailyLogEntity data) {
        // The daily log entity is wrapped as given, with no checks, including for null.
        return new AutoValue_CreateDailyLogRequestBody(data);
    }

    /**
     * Get data for request.
     *
     * @return {@link DailyLogEntity} instance.
     */
    public abstract DailyLogEntity data();

    /**
     * Get the type adapter for this model.
     *
     * @param gson - The Gson instance to build the adapter.
     * @return - An AutoValue type adapter.
     */
    public static TypeAdapter<CreateDailyLogRequestBody> typeAdapter(final Gson gson) {
        // Register this adapter with Gson, since the abstract type cannot be built reflectively.
        return new $AutoValue_CreateDailyLogRequestBody.GsonTypeAdapter(gson);
    }

}
