/*
 * Top-level body of a markup-creation request that only wraps one CreateMarkupRequestData under
 * data, so callers build the inner data first and pass it to create; typeAdapter supplies its Gson
 * adapter.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Request object for creating markups.
 * <p>
 * ex:
 * {
 * "data": {
 * "type": "markups",
 * "attributes": {}
 * }
 * }
 */
public abstract class CreateMarkupRequest {
    public abstract CreateMarkupRequestData data();

    public static CreateMarkupRequest create(CreateMarkupRequestData data) {
        return new AutoValue_CreateMarkupRequest(data);
    }

    public static TypeAdapter<CreateMarkupRequest> typeAdapter(Gson gson) {
        return new AutoValue_CreateMarkupRequest.GsonTypeAdapter(gson);
    }
}
