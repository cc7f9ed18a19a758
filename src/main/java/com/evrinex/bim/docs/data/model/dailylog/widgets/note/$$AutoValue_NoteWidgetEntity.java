/*
 * Writes a NoteWidgetEntity into ContentValues under the same column names its cursor reader uses:
 * id, the four extra_ columns, and whatever columns NoteWidgetAttributesAdapter adds for attrs.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.dailylog.adapter.NoteWidgetAttributesAdapter;

abstract class $$AutoValue_NoteWidgetEntity extends $$$AutoValue_NoteWidgetEntity {

  $$AutoValue_NoteWidgetEntity(
      String id,
      @Nullable String containerId,
      @Nullable String dailyLogId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      NoteWidgetAttributes attrs) {
    super(id, containerId, dailyLogId, syncStatus, syncCounter, attrs);
  }

  @Override
  public ContentValues toContentValues() {
    // The capacity of 6 is a size hint only; the attrs adapter decides how many keys it adds.
    ContentValues values = new ContentValues(6);
    NoteWidgetAttributesAdapter attrsAdapter = new NoteWidgetAttributesAdapter();
    values.put("id", id());
    values.put("extra_container_id", containerId());
    values.put("extra_daily_log_id", dailyLogId());
    values.put("extra_sync_status", syncStatus());
    values.put("extra_sync_counter", syncCounter());
    // The adapter adds its columns into the same map, so this call must come before values is
    // returned.
    attrsAdapter.toContentValues(values, "attrs", attrs());
    return values;
  }
}
