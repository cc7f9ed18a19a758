/*
 * AutoValue value type for one node in a part tree: an object id, a name and an optional list of
 * child PartObject nodes with the same shape. create returns the concrete class, and typeAdapter
 * returns its Gson adapter.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class PartObject {

  public static PartObject create(final Integer objectId,
      final String name, final List<PartObject> objects) {
    return new AutoValue_PartObject(objectId, name, objects);
  }

  /**
   * The lower-case column name is the same string as the "objectid" JSON key the adapter uses.
   */
  @ColumnName("objectid")
  public abstract Integer objectId();

  public abstract String name();

  @Nullable
  public abstract List<PartObject> objects();

  public static TypeAdapter<PartObject> typeAdapter(final Gson gson) {
    return new AutoValue_PartObject.GsonTypeAdapter(gson);
  }
}
