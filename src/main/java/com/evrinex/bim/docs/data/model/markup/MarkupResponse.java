package com.evrinex.bim.docs.data.model.markup;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * MarkupResponse.java: Markup response model object.
 */
@AutoValue
public abstract class MarkupResponse {

    /**
     * Create a {@link MarkupResponse} object.
     *
     * @param markupEntity A simple markup entity object.
     * @return Returns the markup response container.
     */
    public static MarkupResponse create(MarkupEntity markupEntity) {
        // The response wraps exactly one markup and holds nothing else.
        return new AutoValue_MarkupResponse(markupEntity);
    }

    /**
     * Provides the type adapter for the markup response object.
     *
     * @param gson The gson Object which parses the JSON data.
     * @return The markup response type adapter.
     */
    public static TypeAdapter<MarkupResponse> typeAdapter(Gson gson) {
        // Lets Gson read and write this AutoValue type using the given Gson instance.
        return new AutoValue_MarkupResponse.GsonTypeAdapter(gson);
    }

    /**
     * Markup Markup Entity object.
     *
     * @return Returns a simple markup entity object response.
     */
    @com.google.gson.annotations.SerializedName("data")
    public abstract MarkupEntity markup();
}
