/*
 * Holds only a nullable node id. It is the element type used by both LbsChild and LbsChildren, and
 * it can be parcelled or read from JSON through its Gson type adapter.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LbsChildMetadata implements Parcelable {

  @Nullable
  public abstract String id();

  public static LbsChildMetadata create(String id) {
    return new AutoValue_LbsChildMetadata(id);
  }

  public static TypeAdapter<LbsChildMetadata> typeAdapter(Gson gson) {
    return new $AutoValue_LbsChildMetadata.GsonTypeAdapter(gson);
  }
}
