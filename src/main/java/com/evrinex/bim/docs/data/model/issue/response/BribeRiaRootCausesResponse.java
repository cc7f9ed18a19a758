/*
 * Wraps the list of BribeRia root-cause entities under "data". create builds the value from a
 * list, and typeAdapter gives Gson the concrete subclass's adapter to read and write it.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaRootCauseEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class BribeRiaRootCausesResponse {
    public abstract List<BribeRiaRootCauseEntity> data();

    public static BribeRiaRootCausesResponse create(List<BribeRiaRootCauseEntity> data) {
        return new AutoValue_BribeRiaRootCausesResponse(data);
    }

    public static TypeAdapter<BribeRiaRootCausesResponse> typeAdapter(Gson gson) {
        return new AutoValue_BribeRiaRootCausesResponse.GsonTypeAdapter(gson);
    }
}
