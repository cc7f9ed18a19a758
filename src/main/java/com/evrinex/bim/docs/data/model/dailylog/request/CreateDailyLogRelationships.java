package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.base.DataTypeId;
import com.evrinex.bim.docs.data.model.base.DataTypeIdContainer;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Relationships of a daily log creation request, pointing to its container.
 */
public abstract class CreateDailyLogRelationships implements Parcelable {

    /**
     * Get the type adapter for this model.
     *
     * @param gson - The Gson instance to build the adapter.
     * @return - An AutoValue type adapter.
     */
    public static TypeAdapter<CreateDailyLogRelationships> typeAdapter(final Gson gson) {
        // Register this adapter with Gson, since the abstract type cannot be built reflectively.
        return new $AutoValue_CreateDailyLogRelationships.GsonTypeAdapter(gson);
    }

    /**
     * Create a new instance of {@link CreateDailyLogRelationships} object.
     *
     * @param id container id
     * @return {@link CreateDailyLogRelationships} instance
     */
    public static CreateDailyLogRelationships create(final String id) {

        // The id is always tagged as type CONTAINERS, so callers pass only the raw container id.
        return new AutoValue_CreateDailyLogRelationships(
                DataTypeIdContainer.create(DataTypeId.Type.CONTAINERS, id));
    }

    /**
     * Typed container reference built in create. Its type is never anything but CONTAINERS.
     */
    public abstract DataTypeIdContainer container();
}
