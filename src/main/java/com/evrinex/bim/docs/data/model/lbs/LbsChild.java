/*
 * Wraps a single LbsChildMetadata under "data" to point at one node. It can be parcelled and read
 * from JSON through its Gson adapter.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LbsChild implements Parcelable {

  public abstract LbsChildMetadata data();

  public static LbsChild create(LbsChildMetadata data) {
    return new AutoValue_LbsChild(data);
  }

  public static TypeAdapter<LbsChild> typeAdapter(Gson gson) {
    return new $AutoValue_LbsChild.GsonTypeAdapter(gson);
  }
}
