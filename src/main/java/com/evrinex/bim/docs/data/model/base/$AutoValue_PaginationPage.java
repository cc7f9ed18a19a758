/*
 * Builds a PaginationPage from the current row of an Android Cursor, reading the four Integer
 * columns offset, limit, total and totalResults; MAPPER exposes this as a ResultFunction. The
 * caller must position the cursor on a row first, because every read uses that row.
 */
package com.evrinex.bim.docs.data.model.base;

import Mapping.ResultFunction;

import android.database.Cursor;

@SuppressWarnings("auto")
abstract class $AutoValue_PaginationPage extends $$AutoValue_PaginationPage {

  static final ResultFunction<Cursor, PaginationPage> MAPPER = new ResultFunction<Cursor, PaginationPage>() {
    @Override
    public AutoValue_PaginationPage call(Cursor _cursor) {
      return $AutoValue_PaginationPage.createFromCursor(_cursor);
    }
  };

  $AutoValue_PaginationPage(
      Integer offset,
      Integer limit,
      Integer total,
      Integer totalResults) {
    super(offset, limit, total, totalResults);
  }

  static AutoValue_PaginationPage createFromCursor(Cursor _cursor) {
    // Each of the four columns must exist, or getColumnIndexOrThrow throws
    // IllegalArgumentException. A column that is present but NULL maps to null, never to 0, so a
    // missing value stays distinct from zero.
    int columnIndexOfOffset = _cursor.getColumnIndexOrThrow("offset");
    Integer _offset;
    if (_cursor.isNull(columnIndexOfOffset)) {
      _offset = null;
    } else {
      _offset = _cursor.getInt(columnIndexOfOffset);
    }
    int columnIndexOfLimit = _cursor.getColumnIndexOrThrow("limit");
    Integer _limit;
    if (_cursor.isNull(columnIndexOfLimit)) {
      _limit = null;
    } else {
      _limit = _cursor.getInt(columnIndexOfLimit);
    }
    int columnIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
    Integer _total;
    if (_cursor.isNull(columnIndexOfTotal)) {
      _total = null;
    } else {
      _total = _cursor.getInt(columnIndexOfTotal);
    }
    int columnIndexOfTotalResults = _cursor.getColumnIndexOrThrow("totalResults");
    Integer _totalResults;
    if (_cursor.isNull(columnIndexOfTotalResults)) {
      _totalResults = null;
    } else {
      _totalResults = _cursor.getInt(columnIndexOfTotalResults);
    }
    // Arguments follow the constructor order offset, limit, total, totalResults. Because all four
    // are Integer, swapping two would compile and silently mix up the values.
    return new AutoValue_PaginationPage(_offset, _limit, _total, _totalResults);
  }
}
