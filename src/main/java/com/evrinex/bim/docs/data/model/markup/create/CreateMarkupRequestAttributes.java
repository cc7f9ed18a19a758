/*
 * Attributes sent when creating a markup: the fields shared through BaseMarkupRequestAttributes
 * plus a status string, with a Gson adapter from typeAdapter.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.markup.base.BaseMarkupRequestAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonObject;

import com.gabrielittner.auto.value.cursor.ColumnName;

public abstract class CreateMarkupRequestAttributes extends BaseMarkupRequestAttributes {

    @ColumnName("status")
    public abstract String status();

    public static CreateMarkupRequestAttributes create(
            String status,
            String label,
            Integer version,
            ResourceUrns resourceUrns,
            String description,
            CreateMarkupRequestAttributesTags tags,
            JsonObject source) {

        // create takes status first, but the constructor takes it last, after the inherited
        // fields. Because status, label and description are all Strings, a mix-up in this order
        // would still compile, so keep it in step with the constructor when fields change.
        return new AutoValue_CreateMarkupRequestAttributes(
                label,
                version,
                resourceUrns,
                description,
                tags,
                source,
                status);
    }

    public static TypeAdapter<CreateMarkupRequestAttributes> typeAdapter(Gson gson) {
        return new AutoValue_CreateMarkupRequestAttributes.GsonTypeAdapter(gson);
    }
}
