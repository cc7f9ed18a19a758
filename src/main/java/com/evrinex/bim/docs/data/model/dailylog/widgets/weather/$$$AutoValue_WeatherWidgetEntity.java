/*
 * Builds a WeatherWidgetEntity from the current Cursor row, and MAPPER offers that as an RxJava
 * Func1. The four extra_ columns are nullable and are checked with isNull. id is read directly.
 * The nested attributes are left to WeatherWidgetAttributesAdapter under the column name attrs.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import rx.functions.Func1;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.dailylog.adapter.WeatherWidgetAttributesAdapter;

abstract class $$$AutoValue_WeatherWidgetEntity extends $$$$AutoValue_WeatherWidgetEntity {

  static final Func1<Cursor, WeatherWidgetEntity> MAPPER = new Func1<Cursor, WeatherWidgetEntity>() {
    @Override
    public AutoValue_WeatherWidgetEntity call(Cursor cursor) {
      return $$$AutoValue_WeatherWidgetEntity.createFromCursor(cursor);
    }
  };

  $$$AutoValue_WeatherWidgetEntity(
      final String id,
      final String containerId,
      final String dailyLogId,
      final String syncStatus,
      final Integer syncCounter,
      final WeatherWidgetAttributes attrs) {
    super(id, containerId, dailyLogId, syncStatus, syncCounter, attrs);
  }

  /**
   * A new adapter is made for each row, and any named column missing from the query makes the
   * lookup throw. Example: a row with extra_sync_counter NULL gives syncCounter null, not 0.
   */
  static AutoValue_WeatherWidgetEntity createFromCursor(final Cursor cursor) {
    WeatherWidgetAttributesAdapter weatherWidgetAttributesAdapter = new WeatherWidgetAttributesAdapter();
    return new AutoValue_WeatherWidgetEntity(
        cursor.getString(cursor.getColumnIndexOrThrow("id")),
        cursor.isNull(cursor.getColumnIndexOrThrow("extra_container_id")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("extra_container_id")),
        cursor.isNull(cursor.getColumnIndexOrThrow("extra_daily_log_id")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("extra_daily_log_id")),
        cursor.isNull(cursor.getColumnIndexOrThrow("extra_sync_status")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("extra_sync_status")),
        cursor.isNull(cursor.getColumnIndexOrThrow("extra_sync_counter")) ? null: cursor.getInt(cursor.getColumnIndexOrThrow("extra_sync_counter")),
        weatherWidgetAttributesAdapter.fromCursor(cursor, "attrs")
    );
  }
}
