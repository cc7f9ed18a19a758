/*
 * Maps a cursor row to MileLioTypeRaw by reading template_type_id and template_type_name. MAPPER
 * exposes createFromCursor as an RxJava Func1 so query streams can map rows.
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.database.Cursor;

import rx.functions.Func1;

abstract class $$$AutoValue_MileLioTypeRaw extends $$$$AutoValue_MileLioTypeRaw {

  static final Func1<Cursor, MileLioTypeRaw> MAPPER = new Func1<Cursor, MileLioTypeRaw>() {
    @Override
    public AutoValue_MileLioTypeRaw call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $$$AutoValue_MileLioTypeRaw(
      Integer id,
      String name) {
    super(id, name);
  }

  static AutoValue_MileLioTypeRaw createFromCursor(Cursor cursor) {
    // id is autoboxed from a primitive int, so it cannot be null. A null name would fail the
    // constructor's check instead.
    Integer id = cursor.getInt(cursor.getColumnIndexOrThrow("template_type_id"));
    String name = cursor.getString(cursor.getColumnIndexOrThrow("template_type_name"));
    return new AutoValue_MileLioTypeRaw(id, name);
  }
}
