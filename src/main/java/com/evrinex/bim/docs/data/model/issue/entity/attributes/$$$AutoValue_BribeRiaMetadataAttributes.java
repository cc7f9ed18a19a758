package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import rx.functions.Func1;

import android.database.Cursor;

/**
 * Adds cursor mapping for BribeRiaMetadataAttributes.
 */
abstract class $$$AutoValue_BribeRiaMetadataAttributes
    extends $$$$AutoValue_BribeRiaMetadataAttributes {

  /**
   * Maps cursor to BribeRiaMetadataAttributes.
   */
  static final Func1<Cursor, BribeRiaMetadataAttributes> MAPPER =
      new Func1<Cursor, BribeRiaMetadataAttributes>() {
        /**
         * Creates a new AutoValue object from a Cursor object.
         *
         * @param cursor Cursor object.
         */
        @Override
        public AutoValue_BribeRiaMetadataAttributes call(Cursor cursor) {
          return $$$AutoValue_BribeRiaMetadataAttributes.createFromCursor(cursor);
        }
      };

  $$$AutoValue_BribeRiaMetadataAttributes(
      String key,
      String title) {
    super(key,
        title);
  }

  /**
   * Both key and title are read without an isNull check. A missing column throws
   * IllegalArgumentException.
   */
  static AutoValue_BribeRiaMetadataAttributes createFromCursor(Cursor cursor) {
    return new AutoValue_BribeRiaMetadataAttributes(
        cursor.getString(cursor.getColumnIndexOrThrow("key")),
        cursor.getString(cursor.getColumnIndexOrThrow("title")));
  }

}
