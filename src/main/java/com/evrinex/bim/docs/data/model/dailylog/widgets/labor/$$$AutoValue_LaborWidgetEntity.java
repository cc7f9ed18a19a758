/*
 * Turns one database row into a LaborWidgetEntity. It reads the id column and the four extra_
 * columns directly, and hands the attrs column name to LaborWidgetAttributesAdapter to rebuild the
 * nested attributes. MAPPER exposes createFromCursor as an RxJava Func1 for mapping query results,
 * and the constructor forwards all six values to the superclass.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.dailylog.adapter.LaborWidgetAttributesAdapter;
import rx.functions.Func1;

abstract class $$$AutoValue_LaborWidgetEntity extends $$$$AutoValue_LaborWidgetEntity {

  static final Func1<Cursor, LaborWidgetEntity> MAPPER = new Func1<Cursor, LaborWidgetEntity>() {
    @Override
    public AutoValue_LaborWidgetEntity call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $$$AutoValue_LaborWidgetEntity(
      String id,
      @Nullable String containerId,
      @Nullable String dailyLogId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      LaborWidgetAttributes attrs) {
    super(id, containerId, dailyLogId, syncStatus, syncCounter, attrs);
  }

  static AutoValue_LaborWidgetEntity createFromCursor(Cursor cursor) {
    // A new adapter is made on each call, so nothing is shared between rows or threads through it.
    LaborWidgetAttributesAdapter attrsAdapter = new LaborWidgetAttributesAdapter();
    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    // Each nullable column follows the same pattern: look up the index once, then return null for
    // SQL NULL. A row with extra_sync_counter NULL therefore yields a null Integer rather than 0.
    int containerIdColumnIndex = cursor.getColumnIndexOrThrow("extra_container_id");
    String containerId = cursor.isNull(containerIdColumnIndex) ? null : cursor.getString(containerIdColumnIndex);
    int dailyLogIdColumnIndex = cursor.getColumnIndexOrThrow("extra_daily_log_id");
    String dailyLogId = cursor.isNull(dailyLogIdColumnIndex) ? null : cursor.getString(dailyLogIdColumnIndex);
    int syncStatusColumnIndex = cursor.getColumnIndexOrThrow("extra_sync_status");
    String syncStatus = cursor.isNull(syncStatusColumnIndex) ? null : cursor.getString(syncStatusColumnIndex);
    int syncCounterColumnIndex = cursor.getColumnIndexOrThrow("extra_sync_counter");
    Integer syncCounter = cursor.isNull(syncCounterColumnIndex) ? null : cursor.getInt(syncCounterColumnIndex);
    // Decoding of the nested attributes is left entirely to the adapter, which receives the same
    // cursor and the column name attrs.
    LaborWidgetAttributes attrs = attrsAdapter.fromCursor(cursor, "attrs");
    return new AutoValue_LaborWidgetEntity(id, containerId, dailyLogId, syncStatus, syncCounter, attrs);
  }
}
