/*
 * Turns one database row into a FileVersionEntity by reading the urn, lineage_urn, version_number
 * and revision_number columns by name. MAPPER wraps the same conversion as an RxJava Func1 so that
 * query results can be mapped in a stream.
 */
package com.evrinex.bim.docs.data.model.version;

import android.database.Cursor;

import androidx.annotation.Nullable;

import rx.functions.Func1;

abstract class $$AutoValue_FileVersionEntity extends $$$AutoValue_FileVersionEntity {

  static final Func1<Cursor, FileVersionEntity> MAPPER = new Func1<Cursor, FileVersionEntity>() {
    @Override
    public AutoValue_FileVersionEntity call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $$AutoValue_FileVersionEntity(
      String urn,
      String lineageUrn,
      Integer versionNumber,
      @Nullable Integer revisionNumber) {
    super(urn, lineageUrn, versionNumber, revisionNumber);
  }

  static AutoValue_FileVersionEntity createFromCursor(Cursor cursor) {
    // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks a column, so
    // every query feeding this must select all four columns.
    String urn = cursor.getString(cursor.getColumnIndexOrThrow("urn"));
    String lineageUrn = cursor.getString(cursor.getColumnIndexOrThrow("lineage_urn"));
    Integer versionNumber = cursor.getInt(cursor.getColumnIndexOrThrow("version_number"));
    int revisionNumberColumnIndex = cursor.getColumnIndexOrThrow("revision_number");
    // Only revision_number is tested with isNull first, so a SQL NULL there stays null instead of
    // going through getInt.
    Integer revisionNumber = cursor.isNull(revisionNumberColumnIndex) ? null : cursor.getInt(revisionNumberColumnIndex);
    return new AutoValue_FileVersionEntity(urn, lineageUrn, versionNumber, revisionNumber);
  }
}
