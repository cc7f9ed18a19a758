/*
 * Response to a markup-creation request, holding the created MarkupEntity under the JSON key data,
 * with a Gson adapter from typeAdapter.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Response object for creating markups.
 * <p>
 * ex:
 * {
 * "data": {}
 * }
 */
public abstract class CreateMarkupResponse {
    /**
     * The JSON key is data while the Java accessor is markup, matching the response shape shown in
     * the class comment.
     */
    @ColumnName("data")
    @SerializedName("data")
    public abstract MarkupEntity markup();

    public static CreateMarkupResponse create(MarkupEntity markup) {
        return new AutoValue_CreateMarkupResponse(markup);
    }

    public static TypeAdapter<CreateMarkupResponse> typeAdapter(Gson gson) {
        return new AutoValue_CreateMarkupResponse.GsonTypeAdapter(gson);
    }
}
