/*
 * Adds Cursor reading: MAPPER and createFromCursor turn the current row's value column into a
 * wrapper.
 */
package com.evrinex.bim.docs.data.model;

import Mapping.ResultFunction;

import android.database.Cursor;

abstract class $$$AutoValue_JsonElementStringWrapper extends $$$$AutoValue_JsonElementStringWrapper {

  static final ResultFunction<Cursor, JsonElementStringWrapper> MAPPER =
      new ResultFunction<Cursor, JsonElementStringWrapper>() {
          @Override
          public AutoValue_JsonElementStringWrapper call(Cursor cursor) {
            return $$$AutoValue_JsonElementStringWrapper.createFromCursor(cursor);
          }
        };

  $$$AutoValue_JsonElementStringWrapper(String value) {
    super(value);
  }

  static AutoValue_JsonElementStringWrapper createFromCursor(Cursor c) {
    // Throws IllegalArgumentException when the row has no column named value.
    int index_value = c.getColumnIndexOrThrow("value");
    // A SQL NULL becomes a null value rather than being read as a string.
    String tmp_value = c.isNull(index_value) ? null : c.getString(index_value);
    return new AutoValue_JsonElementStringWrapper(tmp_value);
  }

}
