/*
 * Builds SectionItemInstructions values from database rows. MAPPER wraps createFromCursor so that
 * an Rx map step can turn each Cursor row into a value, and createFromCursor reads the two text
 * columns and passes them to the concrete constructor.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import androidx.annotation.Nullable;

import rx.functions.Func1;

abstract class $$$AutoValue_SectionItemInstructions extends $$$$AutoValue_SectionItemInstructions {

  static final Func1<Cursor, SectionItemInstructions> MAPPER = new Func1<Cursor, SectionItemInstructions>() {
    @Override
    public AutoValue_SectionItemInstructions call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $$$AutoValue_SectionItemInstructions(
      @Nullable String id,
      @Nullable String data) {
    super(id, data);
  }

  /**
   * Both columns must be in the query's projection, or getColumnIndexOrThrow throws
   * IllegalArgumentException. A SQL NULL in either column becomes a null field.
   */
  static AutoValue_SectionItemInstructions createFromCursor(Cursor cursor) {
    int idColumnIndex = cursor.getColumnIndexOrThrow("instructions_id");
    String id = cursor.isNull(idColumnIndex) ? null : cursor.getString(idColumnIndex);
    int dataColumnIndex = cursor.getColumnIndexOrThrow("instructions");
    String data = cursor.isNull(dataColumnIndex) ? null : cursor.getString(dataColumnIndex);
    return new AutoValue_SectionItemInstructions(id, data);
  }
}
