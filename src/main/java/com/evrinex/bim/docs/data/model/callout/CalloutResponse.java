/*
 * Models a callout response whose only value, read from the dm_calloutlink key, is kept as a
 * JsonElementStringWrapper. typeAdapter returns the Gson adapter for this type.
 */
package com.evrinex.bim.docs.data.model.callout;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import com.gabrielittner.auto.value.cursor.ColumnName;

public abstract class CalloutResponse implements Parcelable {
  /**
   * The same key names both the JSON field and the column.
   */
  @ColumnName("dm_calloutlink")
  @SerializedName("dm_calloutlink")
  public abstract JsonElementStringWrapper callouts();

  public static TypeAdapter<CalloutResponse> typeAdapter(Gson gson) {
    return new AutoValue_CalloutResponse.GsonTypeAdapter(gson);
  }
}
