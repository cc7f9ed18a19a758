/*
 * Top-level response of the oss object call that only wraps one CreateOssObjectResponseData under
 * data, with a Gson adapter from typeAdapter.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CreateOssObjectResponse {

    public abstract CreateOssObjectResponseData data();

    public static CreateOssObjectResponse create(CreateOssObjectResponseData data) {
        return new AutoValue_CreateOssObjectResponse(data);
    }

    public static TypeAdapter<CreateOssObjectResponse> typeAdapter(Gson gson) {
        return new AutoValue_CreateOssObjectResponse.GsonTypeAdapter(gson);
    }
}
