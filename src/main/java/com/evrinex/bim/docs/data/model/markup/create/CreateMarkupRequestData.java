/*
 * Middle layer of the markup-creation request, pairing a type string with the creation attributes.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CreateMarkupRequestData {

    private static final String TYPE_MARKUPS = "markups";

    public abstract String type();

    public abstract CreateMarkupRequestAttributes attributes();

    /**
     * create always fixes type to TYPE_MARKUPS, so callers supply only the attributes.
     */
    public static CreateMarkupRequestData create(CreateMarkupRequestAttributes attributes) {
        return new AutoValue_CreateMarkupRequestData(TYPE_MARKUPS, attributes);
    }

    public static TypeAdapter<CreateMarkupRequestData> typeAdapter(Gson gson) {
        return new AutoValue_CreateMarkupRequestData.GsonTypeAdapter(gson);
    }
}
