/*
 * AutoValue value type for one part's properties: an object id, a name and an optional
 * JsonElementStringWrapper holding the properties value. create builds the concrete instance, and
 * typeAdapter returns the Gson adapter that maps it to JSON.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PartPropObject {

  public static PartPropObject create(final Integer objectId,
      final String name, final JsonElementStringWrapper properties) {
    return new AutoValue_PartPropObject(objectId, name, properties);
  }

  @ColumnName("objectid")
  public abstract Integer objectId();

  public abstract String name();

  /**
   * This is null when the JSON omits properties or sets it to null; in that case the adapter
   * writes no properties key.
   */
  @Nullable
  public abstract JsonElementStringWrapper properties();

  public static TypeAdapter<PartPropObject> typeAdapter(final Gson gson) {
    return new AutoValue_PartPropObject.GsonTypeAdapter(gson);
  }
}
