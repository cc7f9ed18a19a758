/*
 * Builds PaginationMetadata from the current row of an Android Cursor and exposes this as a
 * ResultFunction through MAPPER. Only the recordCount column is read, and page is always left
 * null.
 */
package com.evrinex.bim.docs.data.model.base;

import Mapping.ResultFunction;

import android.database.Cursor;

@SuppressWarnings("auto")
abstract class $AutoValue_PaginationMetadata extends $$AutoValue_PaginationMetadata {

  static final ResultFunction<Cursor, PaginationMetadata> MAPPER = new ResultFunction<Cursor, PaginationMetadata>() {
    @Override
    public AutoValue_PaginationMetadata call(Cursor _cursor) {
      return $AutoValue_PaginationMetadata.createFromCursor(_cursor);
    }
  };

  $AutoValue_PaginationMetadata(
      PaginationPage page,
      Integer recordCount) {
    super(page, recordCount);
  }

  static AutoValue_PaginationMetadata createFromCursor(Cursor _cursor) {
    // Throws IllegalArgumentException if the cursor has no "recordCount" column. A SQL NULL stays
    // null instead of being read as a number.
    int columnIndexOfRecordCount = _cursor.getColumnIndexOrThrow("recordCount");
    Integer _recordCount;
    if (_cursor.isNull(columnIndexOfRecordCount)) {
      _recordCount = null;
    } else {
      _recordCount = _cursor.getInt(columnIndexOfRecordCount);
    }
    return new AutoValue_PaginationMetadata(null, _recordCount);
  }
}
