/*
 * Parcelable metadata for a template: item and section counts and a shared-from status string. It
 * is read from a Cursor or through Gson and written back with toContentValues.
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
 * Metadata about a checklist template.
 */
@AutoValue
public abstract class MileLioMeta implements Parcelable {

  public static MileLioMeta create(Cursor cursor) {
    return $$$AutoValue_MileLioMeta.createFromCursor(cursor);
  }

  public static TypeAdapter<MileLioMeta> typeAdapter(Gson gson) {
    return new $AutoValue_MileLioMeta.GsonTypeAdapter(gson);
  }

  /**
   * Takes primitive ints, so both counts are always set here. The accessors return nullable
   * Integers, so values built from a Cursor or from JSON may lack them.
   */
  public static MileLioMeta create(int totalItems,
                                             int totalSections,
                                             String sharedFromStatus) {
    return new AutoValue_MileLioMeta(totalItems, totalSections, sharedFromStatus);
  }

  @Nullable
  public abstract Integer totalItems();

  @Nullable
  public abstract Integer totalSections();

  @Nullable
  public abstract String sharedFromStatus();

  /**
   * Builds {@link ContentValues} that map column names to their values.
   */
  public abstract ContentValues toContentValues();
}
