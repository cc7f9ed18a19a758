/*
 * Top-level body of a markup update request: wraps one UpdateMarkupRequestData and provides a
 * factory and a Gson adapter factory for it.
 */
package com.evrinex.bim.docs.data.model.markup.update;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UpdateMarkupRequest {
  public static UpdateMarkupRequest create(UpdateMarkupRequestData data) {
    return new AutoValue_UpdateMarkupRequest(data);
  }

  public static TypeAdapter<UpdateMarkupRequest> typeAdapter(Gson gson) {
    return new AutoValue_UpdateMarkupRequest.GsonTypeAdapter(gson);
  }

  public abstract UpdateMarkupRequestData data();
}
