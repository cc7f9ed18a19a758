/*
 * Attachment entry of the LMV markup format; it has no fields, and LmvMarkupsData always passes an
 * empty list of them.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class LmvMarkupAttachment {

  public static LmvMarkupAttachment create() {
    return new AutoValue_LmvMarkupAttachment();
  }

  public static TypeAdapter<LmvMarkupAttachment> typeAdapter(Gson gson) {
    return new AutoValue_LmvMarkupAttachment.GsonTypeAdapter(gson);
  }
}
