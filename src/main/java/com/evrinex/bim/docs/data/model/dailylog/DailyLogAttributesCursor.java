/*
 * Turns the current row of an Android Cursor into a DailyLogAttributes value. createFromCursor
 * first looks up each plain column index by name. It then reads every value with null handling and
 * passes the eleven values to AutoValue_DailyLogAttributes in constructor order. MAPPER wraps the
 * same method as an RxJava Func1<Cursor, DailyLogAttributes>. Neither method moves the cursor, so
 * the caller must position it on a row first.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import rx.functions.Func1;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.BaseEmptyColumnAdapter;
import com.evrinex.bim.docs.data.model.base.DataTypeId;

abstract class DailyLogAttributesCursor extends DailyLogAttributesBase {
  static final Func1<Cursor, DailyLogAttributes> MAPPER = new Func1<Cursor, DailyLogAttributes>() {
    @Override
    public AutoValue_DailyLogAttributes call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  static AutoValue_DailyLogAttributes createFromCursor(Cursor cursor) {
    // A new adapter is made on every call, and createdFrom is read only through it.
    BaseEmptyColumnAdapter<DataTypeId> dataTypeIdAdapter = new DailyLogAttributes.DataTypeIdEmptyColumnAdapter();
    // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a query
    // lacking any of these ten columns fails before any value is read. Column names are
    // snake_case, such as created_by for createdBy.
    int _cursorIndexOfDate = cursor.getColumnIndexOrThrow("date");
    int _cursorIndexOfStatus = cursor.getColumnIndexOrThrow("status");
    int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("title");
    int _cursorIndexOfCreatedBy = cursor.getColumnIndexOrThrow("created_by");
    int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("created_at");
    int _cursorIndexOfUpdatedBy = cursor.getColumnIndexOrThrow("updated_by");
    int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("updated_at");
    int _cursorIndexOfPublishedAt = cursor.getColumnIndexOrThrow("published_at");
    int _cursorIndexOfReopenedAt = cursor.getColumnIndexOrThrow("reopened_at");
    int _cursorIndexOfSyncedAt = cursor.getColumnIndexOrThrow("synced_at");
    // date is read with no isNull check, and the constructor rejects a null date with
    // NullPointerException.
    final String _tmpDate = cursor.getString(_cursorIndexOfDate);
    final String _tmpStatuscursor;
    // Each optional text column follows this pattern: SQL NULL becomes Java null, and anything
    // else is read with getString.
    if (cursor.isNull(_cursorIndexOfStatus)) {
      _tmpStatuscursor = null;
    } else {
      _tmpStatuscursor = cursor.getString(_cursorIndexOfStatus);
    }
    // The adapter receives the name createdFrom rather than an index, since no createdFrom index
    // is looked up above.
    final DataTypeId _tmpCreatedFromcursor = dataTypeIdAdapter.fromCursor(cursor, "createdFrom");
    final String _tmpTitlecursor;
    if (cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitlecursor = null;
    } else {
      _tmpTitlecursor = cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpCreatedBycursor;
    if (cursor.isNull(_cursorIndexOfCreatedBy)) {
      _tmpCreatedBycursor = null;
    } else {
      _tmpCreatedBycursor = cursor.getString(_cursorIndexOfCreatedBy);
    }
    final String _tmpCreatedAtcursor;
    if (cursor.isNull(_cursorIndexOfCreatedAt)) {
      _tmpCreatedAtcursor = null;
    } else {
      _tmpCreatedAtcursor = cursor.getString(_cursorIndexOfCreatedAt);
    }
    final String _tmpUpdatedBycursor;
    if (cursor.isNull(_cursorIndexOfUpdatedBy)) {
      _tmpUpdatedBycursor = null;
    } else {
      _tmpUpdatedBycursor = cursor.getString(_cursorIndexOfUpdatedBy);
    }
    final String _tmpUpdatedAtcursor;
    if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
      _tmpUpdatedAtcursor = null;
    } else {
      _tmpUpdatedAtcursor = cursor.getString(_cursorIndexOfUpdatedAt);
    }
    final String _tmpPublishedAtcursor;
    if (cursor.isNull(_cursorIndexOfPublishedAt)) {
      _tmpPublishedAtcursor = null;
    } else {
      _tmpPublishedAtcursor = cursor.getString(_cursorIndexOfPublishedAt);
    }
    final String _tmpReopenedAtcursor;
    if (cursor.isNull(_cursorIndexOfReopenedAt)) {
      _tmpReopenedAtcursor = null;
    } else {
      _tmpReopenedAtcursor = cursor.getString(_cursorIndexOfReopenedAt);
    }
    final String _tmpSyncedAtcursor;
    if (cursor.isNull(_cursorIndexOfSyncedAt)) {
      _tmpSyncedAtcursor = null;
    } else {
      _tmpSyncedAtcursor = cursor.getString(_cursorIndexOfSyncedAt);
    }
    // Arguments must follow the constructor's parameter order. All but createdFrom are Strings, so
    // swapping two of them would still compile but would mix up the fields.
    return new AutoValue_DailyLogAttributes(
        _tmpDate,
        _tmpStatuscursor,
        _tmpCreatedFromcursor,
        _tmpTitlecursor,
        _tmpCreatedBycursor,
        _tmpCreatedAtcursor,
        _tmpUpdatedBycursor,
        _tmpUpdatedAtcursor,
        _tmpPublishedAtcursor,
        _tmpReopenedAtcursor,
        _tmpSyncedAtcursor);
  }

  DailyLogAttributesCursor(String date,
      @Nullable String statusRaw,
      @Nullable DataTypeId createdFrom,
      @Nullable String title,
      @Nullable String createdBy,
      @Nullable String createdAt,
      @Nullable String updatedBy,
      @Nullable String updatedAt,
      @Nullable String publishedAt,
      @Nullable String reopenedAt,
      @Nullable String syncedAt) {
    super(date, statusRaw, createdFrom, title, createdBy, createdAt, updatedBy, updatedAt, publishedAt, reopenedAt, syncedAt);
  }
}
