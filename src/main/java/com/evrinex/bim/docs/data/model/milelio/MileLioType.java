/*
 * Describes a Parcelable value with an optional id and name, backed by AutoValue subclasses.
 * Instances come from create with two strings, from the current row of a Cursor, or from JSON
 * through the Gson adapter. toContentValues turns an instance back into columns for a database
 * write.
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Immutable value type. Both id and name may be null, unlike in MileLioTypeRaw.
 */
@AutoValue
public abstract class MileLioType implements Parcelable {
  @Nullable
  public abstract String id();

  @Nullable
  public abstract String name();

  public abstract ContentValues toContentValues();

  public static TypeAdapter<MileLioType> typeAdapter(Gson gson) {
    return new $AutoValue_MileLioType.GsonTypeAdapter(gson);
  }

  public static MileLioType create(String id, String name) {
    return new AutoValue_MileLioType(id, name);
  }


  public static MileLioType create(Cursor cursor) {
    return $$$AutoValue_MileLioType.createFromCursor(cursor);
  }

}
