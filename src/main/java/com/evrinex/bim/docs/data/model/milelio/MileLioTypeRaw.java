/*
 * Holds a checklist template type as a boxed integer id and a name. It can be parceled and built
 * from values, a Cursor row or JSON via Gson. MileLioTypeEnum.from matches this id against its
 * constants to pick a known type.
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class MileLioTypeRaw implements Parcelable {
  public static TypeAdapter<MileLioTypeRaw> typeAdapter(Gson gson) {
    return new $AutoValue_MileLioTypeRaw.GsonTypeAdapter(gson);
  }

  public static MileLioTypeRaw create(Cursor cursor) {
    return $$$AutoValue_MileLioTypeRaw.createFromCursor(cursor);
  }

  public static MileLioTypeRaw create(Integer id, String name) {
    return new AutoValue_MileLioTypeRaw(id, name);
  }

  /**
   * A boxed Integer that MileLioTypeEnum.from unboxes when matching ids.
   */
  public abstract Integer id();

  public abstract String name();

  public abstract ContentValues toContentValues();
}
