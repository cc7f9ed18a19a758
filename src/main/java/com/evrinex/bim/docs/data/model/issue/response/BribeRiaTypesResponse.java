/*
 * Wraps the list of BribeRia type entities held in data(). create builds the value from a list,
 * and typeAdapter hands Gson the concrete subclass's adapter for this type.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaTypeEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class BribeRiaTypesResponse {
    public abstract List<BribeRiaTypeEntity> data();

    public static BribeRiaTypesResponse create(List<BribeRiaTypeEntity> data) {
        return new AutoValue_BribeRiaTypesResponse(data);
    }

    public static TypeAdapter<BribeRiaTypesResponse> typeAdapter(Gson gson) {
        return new AutoValue_BribeRiaTypesResponse.GsonTypeAdapter(gson);
    }
}
