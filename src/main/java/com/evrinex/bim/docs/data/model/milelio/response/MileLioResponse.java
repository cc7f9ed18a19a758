/*
 * Public entry point for a response wrapping one entity, built directly, parsed from a JSON
 * string, or handled by its Gson adapter.
 */
package com.evrinex.bim.docs.data.model.milelio.response;

import com.evrinex.bim.docs.data.model.milelio.MileLioEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import app.util.AppUtils2;

public abstract class MileLioResponse {

    public static MileLioResponse create(final MileLioEntity template) {
        return new AutoValue_MileLioResponse(template);
    }

    public static TypeAdapter<MileLioResponse> typeAdapter(final Gson gson) {
        return new AutoValue_MileLioResponse.GsonTypeAdapter(gson);
    }

    /**
     * Parses with the Gson from AppUtils2.getAutoValueGson(); JSON lacking a non-null "data"
     * fails.
     */
    public static MileLioResponse create(final String json) {
        return AppUtils2.getAutoValueGson().fromJson(json, MileLioResponse.class);
    }

    public abstract
    @ColumnName("data")
    MileLioEntity template();
}
