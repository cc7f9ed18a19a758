/*
 * Attributes returned for a created oss object: a bucket key and a URN, both strings, with a Gson
 * adapter from typeAdapter.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import com.gabrielittner.auto.value.cursor.ColumnName;

public abstract class CreateOssObjectResponseAttributes {

    /**
     * In JSON and as a column this is bucket_key, while the Java accessor is bucketKey.
     */
    @ColumnName("bucket_key")
    @SerializedName("bucket_key")
    public abstract String bucketKey();

    public abstract String urn();

    public static CreateOssObjectResponseAttributes create(String bucketKey, String urn) {
        return new AutoValue_CreateOssObjectResponseAttributes(bucketKey, urn);
    }

    public static TypeAdapter<CreateOssObjectResponseAttributes> typeAdapter(Gson gson) {
        return new AutoValue_CreateOssObjectResponseAttributes.GsonTypeAdapter(gson);
    }
}
