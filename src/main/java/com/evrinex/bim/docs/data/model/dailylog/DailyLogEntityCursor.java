/*
 * Maps the current Cursor row to a DailyLogEntity, through either the static createFromCursor or
 * the RxJava Func1 MAPPER that wraps it. Plain columns are read by index with null checks. The
 * attributes and relationships are each handed to an adapter by name. The cursor is never moved,
 * so it must already sit on a row.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import rx.functions.Func1;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.BaseEmptyColumnAdapter;
import com.evrinex.bim.docs.data.model.dailylog.adapter.DailyLogAttributesAdapter;
import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogRelationships;

abstract class DailyLogEntityCursor extends DailyLogEntityBase {
  static final Func1<Cursor, DailyLogEntity> MAPPER = new Func1<Cursor, DailyLogEntity>() {
    @Override
    public AutoValue_DailyLogEntity call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  static AutoValue_DailyLogEntity createFromCursor(Cursor cursor) {
    DailyLogAttributesAdapter attrsAdapter = new DailyLogAttributesAdapter();
    BaseEmptyColumnAdapter<CreateDailyLogRelationships> relationshipsAdapter = new DailyLogEntity.DataTypeIdContainerEmptyColumnAdapter();
    // Only five columns are looked up by index here, and a missing one throws
    // IllegalArgumentException before any value is read.
    int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
    int _cursorIndexOfContainerId = cursor.getColumnIndexOrThrow("extra_container_id");
    int _cursorIndexOfSyncStatus = cursor.getColumnIndexOrThrow("extra_sync_status");
    int _cursorIndexOfSyncCounter = cursor.getColumnIndexOrThrow("extra_sync_counter");
    int _cursorIndexOfWidgetsDownloaded = cursor.getColumnIndexOrThrow("widgets_downloaded");
    // id is read with no isNull check, and the constructor rejects a null id with
    // NullPointerException.
    final String _tmpId = cursor.getString(_cursorIndexOfId);
    final String _tmpContainerIdcursor;
    if (cursor.isNull(_cursorIndexOfContainerId)) {
      _tmpContainerIdcursor = null;
    } else {
      _tmpContainerIdcursor = cursor.getString(_cursorIndexOfContainerId);
    }
    // The attributes adapter must return a non-null value, since the constructor throws
    // NullPointerException for null attrs.
    final DailyLogAttributes _tmpAttrscursor = attrsAdapter.fromCursor(cursor, "attrs");
    final CreateDailyLogRelationships _tmpRelationshipscursor = relationshipsAdapter.fromCursor(cursor, "relationships");
    final String _tmpSyncStatuscursor;
    if (cursor.isNull(_cursorIndexOfSyncStatus)) {
      _tmpSyncStatuscursor = null;
    } else {
      _tmpSyncStatuscursor = cursor.getString(_cursorIndexOfSyncStatus);
    }
    final Integer _tmpSyncCountercursor;
    if (cursor.isNull(_cursorIndexOfSyncCounter)) {
      _tmpSyncCountercursor = null;
    } else {
      // getInt runs only after isNull is false, so a NULL counter stays null instead of becoming
      // whatever getInt returns for a null column.
      _tmpSyncCountercursor = cursor.getInt(_cursorIndexOfSyncCounter);
    }
    final Boolean _tmpWidgetsDownloadedcursor;
    final Integer _tmp;
    if (cursor.isNull(_cursorIndexOfWidgetsDownloaded)) {
      _tmp = null;
    } else {
      _tmp = cursor.getInt(_cursorIndexOfWidgetsDownloaded);
    }
    // The flag is stored as an integer: NULL gives null, 1 gives true, and any other number, such
    // as 0 or 2, gives false.
    _tmpWidgetsDownloadedcursor = _tmp == null ? null : _tmp == 1;
    return new AutoValue_DailyLogEntity(
        _tmpId,
        _tmpContainerIdcursor,
        _tmpAttrscursor,
        _tmpRelationshipscursor,
        _tmpSyncStatuscursor,
        _tmpSyncCountercursor,
        _tmpWidgetsDownloadedcursor);
  }

  DailyLogEntityCursor(String id,
      @Nullable String containerId,
      DailyLogAttributes attrs,
      @Nullable CreateDailyLogRelationships relationships,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      @Nullable Boolean widgetsDownloaded) {
    super(id, containerId, attrs, relationships, syncStatus, syncCounter, widgetsDownloaded);
  }
}
