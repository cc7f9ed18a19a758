/*
 * Turns a WeatherWidgetEntity into ContentValues under the same column names that createFromCursor
 * in $$$AutoValue_WeatherWidgetEntity reads, so the two must change together.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.dailylog.adapter.WeatherWidgetAttributesAdapter;

abstract class $$AutoValue_WeatherWidgetEntity extends $$$AutoValue_WeatherWidgetEntity {

  $$AutoValue_WeatherWidgetEntity(
      final String id,
      final String containerId,
      final String dailyLogId,
      final String syncStatus,
      final Integer syncCounter,
      final WeatherWidgetAttributes attrs) {
    super(id, containerId, dailyLogId, syncStatus, syncCounter, attrs);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues map = new ContentValues(6);
    WeatherWidgetAttributesAdapter weatherWidgetAttributesAdapter = new WeatherWidgetAttributesAdapter();
    map.put("id", id());
    map.put("extra_container_id", containerId());
    map.put("extra_daily_log_id", dailyLogId());
    map.put("extra_sync_status", syncStatus());
    map.put("extra_sync_counter", syncCounter());
    // The adapter gets the map and the name attrs, the same name its fromCursor receives, and adds
    // the attribute data itself.
    weatherWidgetAttributesAdapter.toContentValues(map, "attrs", attrs());
    return map;
  }
}
