/*
 * Builds SignatureGraphic values from cursor rows. MAPPER forwards each row to createFromCursor,
 * which reads the graphic_type and graphic_content columns by name and keeps a SQL NULL as a null
 * field.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import androidx.annotation.Nullable;

import rx.functions.Func1;

abstract class $$$AutoValue_SignatureGraphic extends $$$$AutoValue_SignatureGraphic {

  static final Func1<Cursor, SignatureGraphic> MAPPER = new Func1<Cursor, SignatureGraphic>() {
    @Override
    public AutoValue_SignatureGraphic call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $$$AutoValue_SignatureGraphic(
      @Nullable String type,
      @Nullable String content) {
    super(type, content);
  }

  /**
   * Each index lookup throws IllegalArgumentException if the column is absent. The isNull checks
   * make a NULL column yield null instead of relying on getString.
   */
  static AutoValue_SignatureGraphic createFromCursor(Cursor cursor) {
    int typeColumnIndex = cursor.getColumnIndexOrThrow("graphic_type");
    String type = cursor.isNull(typeColumnIndex) ? null : cursor.getString(typeColumnIndex);
    int contentColumnIndex = cursor.getColumnIndexOrThrow("graphic_content");
    String content = cursor.isNull(contentColumnIndex) ? null : cursor.getString(contentColumnIndex);
    return new AutoValue_SignatureGraphic(type, content);
  }
}
