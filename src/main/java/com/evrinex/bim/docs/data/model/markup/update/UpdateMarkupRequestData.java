/*
 * Factory and accessors for the data object of an update request; when built through create, its
 * type is fixed to the value in TYPE_MARKUPS.
 */
package com.evrinex.bim.docs.data.model.markup.update;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UpdateMarkupRequestData {
  private static final String TYPE_MARKUPS = "markups";

  public static UpdateMarkupRequestData create(String id,
                                               UpdateMarkupRequestAttributes attributes) {
    // Callers supply only id and attributes; a null id or attributes throws NullPointerException
    // in the constructor.
    return new AutoValue_UpdateMarkupRequestData(TYPE_MARKUPS, id, attributes);
  }

  public static TypeAdapter<UpdateMarkupRequestData> typeAdapter(Gson gson) {
    return new AutoValue_UpdateMarkupRequestData.GsonTypeAdapter(gson);
  }

  public abstract String type();
  public abstract String id();
  public abstract UpdateMarkupRequestAttributes attributes();
}
