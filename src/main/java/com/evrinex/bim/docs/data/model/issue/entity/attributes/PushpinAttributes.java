/*
 * Immutable, Parcelable description of an issue's pushpin: its type, location, external id,
 * attributes version and viewer state, with JSON names set by @SerializedName. An instance comes
 * from builder(), the five-argument create, a database Cursor row or Gson through typeAdapter. It
 * goes back out through toBuilder and toContentValues.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.common.Location;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Where and how an issue's pushpin is placed in a sheet or model.
 */
public abstract class PushpinAttributes implements Parcelable {

  /**
   * The attributes version sent for a pushpin stored with version 0; the viewer's pushpin events
   * map a dataset index of 0 to the same value.
   */
  public static final Integer PUSHPIN_ATTRIBUTES_LMV_START_VERSION = 2;

  public static Builder builder() {
    return new $$$$AutoValue_PushpinAttributes.Builder();
  }

  /**
   * Arguments are handed to AutoValue_PushpinAttributes in the same order as the accessors below,
   * so swapping the two String arguments would silently swap type and external id.
   */
  public static PushpinAttributes create(String pushpinType, Location location, String pushpinExternalId,
      Integer pushpinAttributesVersion, JsonElementStringWrapper pushpinViewerState) {
    return new AutoValue_PushpinAttributes(pushpinType, location, pushpinExternalId,
        pushpinAttributesVersion, pushpinViewerState);
  }

  public static PushpinAttributes create(Cursor cursor) {
    return $$$AutoValue_PushpinAttributes.createFromCursor(cursor);
  }

  public static TypeAdapter<PushpinAttributes> typeAdapter(Gson gson) {
    return new $AutoValue_PushpinAttributes.GsonTypeAdapter(gson);
  }

  @Nullable
  @com.google.gson.annotations.SerializedName("type")
  public abstract String pushpinType();

  @com.google.gson.annotations.SerializedName("location")
  public abstract Location location();

  @Nullable
  @com.google.gson.annotations.SerializedName("external_id")
  public abstract String pushpinExternalId();

  @Nullable
  @com.google.gson.annotations.SerializedName("attributes_version")
  public abstract Integer pushpinAttributesVersion();

  @Nullable
  @com.google.gson.annotations.SerializedName("viewer_state")
  public abstract JsonElementStringWrapper pushpinViewerState();

  /**
   * The class declares accessors but no setters, so changing one value means calling toBuilder,
   * setting the field and calling build() to get a new instance.
   */
  public abstract Builder toBuilder();

  public abstract ContentValues toContentValues();

  /**
   * Every setter returns the same builder so calls can be chained before build().
   */
  public abstract static class Builder {
    public abstract Builder setPushpinType(String pushpinType);

    public abstract Builder setLocation(Location location);

    public abstract Builder setPushpinExternalId(String pushpinExternalId);

    public abstract Builder setPushpinAttributesVersion(Integer pushpinAttributesVersion);

    public abstract Builder setPushpinViewerState(JsonElementStringWrapper pushpinViewerState);

    public abstract PushpinAttributes build();
  }
}
