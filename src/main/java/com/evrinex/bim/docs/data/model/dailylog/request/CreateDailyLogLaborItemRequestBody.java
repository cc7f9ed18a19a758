package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Body for request to create a daily log labor item.
 */
public abstract class CreateDailyLogLaborItemRequestBody implements Parcelable {

    /**
     * Create {@link CreateDailyLogLaborItemRequestBody} instance with provided params.
     *
     * @param data {@link LaborWidgetItemEntity} entity instance.
     * @return new {@link CreateDailyLogLaborItemRequestBody} instance.
     */
    public static CreateDailyLogLaborItemRequestBody create(final LaborWidgetItemEntity data) {
        // The labor item is wrapped as given, with no checks, including for null.
        return new AutoValue_CreateDailyLogLaborItemRequestBody(data);
    }

    /**
     * Get data for request.
     *
     * @return {@link LaborWidgetItemEntity} instance.
     */
    public abstract LaborWidgetItemEntity data();

    /**
     * Get the type adapter for this model.
     *
     * @param gson - The Gson instance to build the adapter.
     * @return - An AutoValue type adapter.
     */
    public static TypeAdapter<CreateDailyLogLaborItemRequestBody> typeAdapter(final Gson gson) {
        // Register this adapter with Gson. Gson cannot construct this abstract type reflectively,
        // so without it deserialization fails.
        return new $AutoValue_CreateDailyLogLaborItemRequestBody.GsonTypeAdapter(gson);
    }

}
