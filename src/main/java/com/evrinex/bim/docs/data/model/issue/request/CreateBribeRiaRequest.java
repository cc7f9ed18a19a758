package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Wraps a BribeRiaEntity under a single "data" property. Both create and the Gson adapter build
 * AutoValue_CreateBribeRiaRequest.
 */
@AutoValue
public abstract class CreateBribeRiaRequest {
    public static CreateBribeRiaRequest create(final BribeRiaEntity data) {
        return new AutoValue_CreateBribeRiaRequest(data);
    }

    public static TypeAdapter<CreateBribeRiaRequest> typeAdapter(final Gson gson) {
        return new AutoValue_CreateBribeRiaRequest.GsonTypeAdapter(gson);
    }

    public abstract BribeRiaEntity data();
}
