/*
 * Top-level request body that only wraps one CreateOssObjectRequestData under data, built through
 * create and read or written with the adapter from typeAdapter.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CreateOssObjectRequest {

    public abstract CreateOssObjectRequestData data();

    public static CreateOssObjectRequest create(CreateOssObjectRequestData data) {
        return new AutoValue_CreateOssObjectRequest(data);
    }

    public static TypeAdapter<CreateOssObjectRequest> typeAdapter(Gson gson) {
        return new AutoValue_CreateOssObjectRequest.GsonTypeAdapter(gson);
    }
}
