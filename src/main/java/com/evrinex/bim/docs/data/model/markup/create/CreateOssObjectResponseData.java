/*
 * Data of the oss object response, holding an id, a type and the nested
 * CreateOssObjectResponseAttributes, built through create or read and written with the adapter
 * from typeAdapter.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CreateOssObjectResponseData {

    public abstract String id();

    public abstract String type();

    public abstract CreateOssObjectResponseAttributes attributes();

    public static CreateOssObjectResponseData create(String id, String type, CreateOssObjectResponseAttributes attributes) {
        return new AutoValue_CreateOssObjectResponseData(id, type, attributes);
    }

    public static TypeAdapter<CreateOssObjectResponseData> typeAdapter(Gson gson) {
        return new AutoValue_CreateOssObjectResponseData.GsonTypeAdapter(gson);
    }
}
