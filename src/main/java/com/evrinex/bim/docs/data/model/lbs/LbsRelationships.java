/*
 * Refers from one node to others by id: an optional single root node and an optional list of
 * children, each wrapped under "data". When parcelled, each field is preceded by a presence
 * marker; the Gson adapter reads the same structure from JSON.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

@AutoValue
public abstract class LbsRelationships implements Parcelable {

  @ColumnName("root-node")
  @Nullable
  public abstract LbsChild rootNode();

  @Nullable
  public abstract LbsChildren children();

  public static LbsRelationships create(LbsChild rootNode, LbsChildren children) {
    return new AutoValue_LbsRelationships(rootNode, children);
  }

  public static TypeAdapter<LbsRelationships> typeAdapter(Gson gson) {
    return new $AutoValue_LbsRelationships.GsonTypeAdapter(gson);
  }
}
