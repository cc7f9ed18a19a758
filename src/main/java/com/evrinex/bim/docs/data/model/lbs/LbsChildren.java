/*
 * Wraps a list of LbsChildMetadata under "data". It is the many-valued counterpart of LbsChild and
 * holds a node's children inside LbsRelationships.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class LbsChildren implements Parcelable {

  public abstract List<LbsChildMetadata> data();

  public static LbsChildren create(List<LbsChildMetadata> data) {
    return new AutoValue_LbsChildren(data);
  }

  public static TypeAdapter<LbsChildren> typeAdapter(Gson gson) {
    return new $AutoValue_LbsChildren.GsonTypeAdapter(gson);
  }
}
