/*
 * Turns one database row into a NoteWidgetEntity, reading id and the four extra_ columns directly
 * and delegating the attrs column to NoteWidgetAttributesAdapter. MAPPER wraps createFromCursor as
 * an RxJava Func1 for query streams, and the constructor forwards all six values up the chain.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.dailylog.adapter.NoteWidgetAttributesAdapter;
import rx.functions.Func1;

abstract class $$$AutoValue_NoteWidgetEntity extends $$$$AutoValue_NoteWidgetEntity {

  /**
   * The declared return type is the concrete AutoValue_NoteWidgetEntity, which satisfies the
   * Func1<Cursor, NoteWidgetEntity> contract.
   */
  static final Func1<Cursor, NoteWidgetEntity> MAPPER = new Func1<Cursor, NoteWidgetEntity>() {
    @Override
    public AutoValue_NoteWidgetEntity call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $$$AutoValue_NoteWidgetEntity(
      String id,
      @Nullable String containerId,
      @Nullable String dailyLogId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      NoteWidgetAttributes attrs) {
    super(id, containerId, dailyLogId, syncStatus, syncCounter, attrs);
  }

  /**
   * All five plain columns must be present, or getColumnIndexOrThrow throws. The four extra_
   * columns map SQL NULL to null, while id is read without an isNull check.
   */
  static AutoValue_NoteWidgetEntity createFromCursor(Cursor cursor) {
    NoteWidgetAttributesAdapter attrsAdapter = new NoteWidgetAttributesAdapter();
    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    int containerIdColumnIndex = cursor.getColumnIndexOrThrow("extra_container_id");
    String containerId = cursor.isNull(containerIdColumnIndex) ? null : cursor.getString(containerIdColumnIndex);
    int dailyLogIdColumnIndex = cursor.getColumnIndexOrThrow("extra_daily_log_id");
    String dailyLogId = cursor.isNull(dailyLogIdColumnIndex) ? null : cursor.getString(dailyLogIdColumnIndex);
    int syncStatusColumnIndex = cursor.getColumnIndexOrThrow("extra_sync_status");
    String syncStatus = cursor.isNull(syncStatusColumnIndex) ? null : cursor.getString(syncStatusColumnIndex);
    int syncCounterColumnIndex = cursor.getColumnIndexOrThrow("extra_sync_counter");
    Integer syncCounter = cursor.isNull(syncCounterColumnIndex) ? null : cursor.getInt(syncCounterColumnIndex);
    // The attributes adapter gets the same cursor and the name attrs. If it returns null, the
    // constructor chain throws NullPointerException("Null attrs").
    NoteWidgetAttributes attrs = attrsAdapter.fromCursor(cursor, "attrs");
    return new AutoValue_NoteWidgetEntity(id, containerId, dailyLogId, syncStatus, syncCounter, attrs);
  }
}
