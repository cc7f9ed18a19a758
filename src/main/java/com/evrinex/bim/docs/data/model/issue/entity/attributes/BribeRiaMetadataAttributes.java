/*
 * Builds key-and-title attribute values directly from two strings, from a database Cursor row, or
 * through a Gson TypeAdapter, and exposes them as ContentValues through toContentValues.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Key and title of an issue type or root cause.
 */
public abstract class BribeRiaMetadataAttributes implements Parcelable {

  public static BribeRiaMetadataAttributes create(String key, String title) {
    return new AutoValue_BribeRiaMetadataAttributes(key, title);
  }

  public static BribeRiaMetadataAttributes create(Cursor cursor) {
    return $$$AutoValue_BribeRiaMetadataAttributes.createFromCursor(cursor);
  }

  public static TypeAdapter<BribeRiaMetadataAttributes> typeAdapter(Gson gson) {
    return new $AutoValue_BribeRiaMetadataAttributes.GsonTypeAdapter(gson);
  }

  public abstract String key();

  public abstract String title();

  /**
   * Gives the column values for writing these attributes to a database row.
   */
  public abstract ContentValues toContentValues();

}
