/*
 * Adds row mapping for callout entities: MAPPER is an RxJava function that turns the cursor's
 * current row into an entity by calling createFromCursor.
 */
package com.evrinex.bim.docs.data.model.callout;

import rx.functions.Func1;

import android.database.Cursor;

abstract class $$$AutoValue_CalloutEntity extends $$$$AutoValue_CalloutEntity {

  static final Func1<Cursor, CalloutEntity> MAPPER = new Func1<Cursor, CalloutEntity>() {
    @Override
    public AutoValue_CalloutEntity call(Cursor cursor) {
      return $$$AutoValue_CalloutEntity.createFromCursor(cursor);
    }
  };

  $$$AutoValue_CalloutEntity(
      String fileUrn,
      String calloutsData) {
    super(
        fileUrn,
        calloutsData);
  }

  static AutoValue_CalloutEntity createFromCursor(Cursor cursor) {
    // Column indices are looked up by name on every call; a missing column throws
    // IllegalArgumentException.
    final String fileUrn = cursor.getString(cursor.getColumnIndexOrThrow("file_urn"));
    final String calloutsData = cursor.getString(cursor.getColumnIndexOrThrow("callouts_data"));
    return new AutoValue_CalloutEntity(
        fileUrn,
        calloutsData);
  }

}
