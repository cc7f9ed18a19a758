/*
 * Adds toContentValues to LaborWidgetEntity. It writes the id and four extra_ columns directly and
 * lets LaborWidgetAttributesAdapter add the nested attrs columns into the same ContentValues,
 * mirroring the column names the cursor reader uses.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.dailylog.adapter.LaborWidgetAttributesAdapter;

abstract class $$AutoValue_LaborWidgetEntity extends $$$AutoValue_LaborWidgetEntity {

  $$AutoValue_LaborWidgetEntity(
      String id,
      @Nullable String containerId,
      @Nullable String dailyLogId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      LaborWidgetAttributes attrs) {
    super(id, containerId, dailyLogId, syncStatus, syncCounter, attrs);
  }

  @Override
  public ContentValues toContentValues() {
    // The capacity of 6 is only an initial size hint; the attrs adapter may add any number of
    // keys.
    ContentValues values = new ContentValues(6);
    LaborWidgetAttributesAdapter attrsAdapter = new LaborWidgetAttributesAdapter();
    values.put("id", id());
    values.put("extra_container_id", containerId());
    values.put("extra_daily_log_id", dailyLogId());
    values.put("extra_sync_status", syncStatus());
    // ContentValues.put accepts a null Integer or String and stores it as a null value for that
    // key.
    values.put("extra_sync_counter", syncCounter());
    // The adapter writes into the existing values map instead of returning a new one, so it must
    // run before values is returned.
    attrsAdapter.toContentValues(values, "attrs", attrs());
    return values;
  }
}
