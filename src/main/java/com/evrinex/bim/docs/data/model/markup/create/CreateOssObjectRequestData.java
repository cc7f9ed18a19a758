/*
 * Inner data of the oss object request, holding a type and a target_urn. The type is not free
 * text: create derives it from a Version, so the version picked decides which path string is sent.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CreateOssObjectRequestData {

    public abstract String type();

    public abstract String target_urn();

    public enum Version {
        V1, V2;

        /**
         * Get the appropriate path that corresponds to each version
         */
        public String getPath() {
            // With only two constants, default is reached only by V1, which returns oss_objects;
            // V2 returns oss_objects/buckets.
            switch (this) {
                case V1:
                default:
                    return "oss_objects";
                case V2:
                    return "oss_objects/buckets";
            }
        }
    }

    public static CreateOssObjectRequestData create(Version version, String targetUrn) {
        // The version's path becomes the type field; for example V2 with some URN gives type
        // oss_objects/buckets. A null version throws NullPointerException here.
        return new AutoValue_CreateOssObjectRequestData(version.getPath(), targetUrn);
    }

    public static TypeAdapter<CreateOssObjectRequestData> typeAdapter(Gson gson) {
        // nullSafe makes this adapter write a null instance as JSON null and read a JSON null back
        // as null, unlike the sibling adapters in this package.
        return new AutoValue_CreateOssObjectRequestData.GsonTypeAdapter(gson).nullSafe();
    }
}
