/*
 * Builds a WeatherWidgetAttributes value from the current row of an Android Cursor, reading each
 * of its fourteen columns by name. MAPPER wraps createFromCursor as an RxJava Func1, so a stream
 * of cursors can be mapped to values. The constructor only passes its fourteen arguments up the
 * class chain. The cursor must already be positioned on a row, because nothing here moves it.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import rx.functions.Func1;

import android.database.Cursor;

abstract class $$$AutoValue_WeatherWidgetAttributes extends $$$$AutoValue_WeatherWidgetAttributes {

  /**
   * MAPPER keeps no state, so one shared instance serves every caller. Its call method declares
   * the concrete AutoValue_WeatherWidgetAttributes as its result, which still meets the Func1
   * contract.
   */
  static final Func1<Cursor, WeatherWidgetAttributes> MAPPER = new Func1<Cursor, WeatherWidgetAttributes>() {
    @Override
    public AutoValue_WeatherWidgetAttributes call(Cursor cursor) {
      return $$$AutoValue_WeatherWidgetAttributes.createFromCursor(cursor);
    }
  };

  $$$AutoValue_WeatherWidgetAttributes(
      final int index,
      final String title,
      final String location,
      final String description,
      final Double highestTemperature,
      final String highestTemperatureTime,
      final Double lowestTemperature,
      final String lowestTemperatureTime,
      final Double visibility,
      final Double humidity,
      final Double wind,
      final Double precipitation,
      final String notes,
      final String provider) {
    super(index, title, location, description, highestTemperature, highestTemperatureTime, lowestTemperature, lowestTemperatureTime, visibility, humidity, wind, precipitation, notes, provider);
  }

  /**
   * Every column is found by name with getColumnIndexOrThrow, so a query that leaves out any of
   * these fourteen columns fails with IllegalArgumentException instead of giving a partial value.
   * Each nullable column is checked with isNull first, so SQL NULL becomes Java null rather than 0
   * or 0.0. For the Double fields the ternary boxes the double, so the null branch is never
   * unboxed. idx is read with no null check.
   */
  static AutoValue_WeatherWidgetAttributes createFromCursor(final Cursor cursor) {
    return new AutoValue_WeatherWidgetAttributes(
        cursor.getInt(cursor.getColumnIndexOrThrow("idx")),
        cursor.isNull(cursor.getColumnIndexOrThrow("title")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("title")),
        cursor.isNull(cursor.getColumnIndexOrThrow("location")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("location")),
        cursor.isNull(cursor.getColumnIndexOrThrow("description")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("description")),
        cursor.isNull(cursor.getColumnIndexOrThrow("highest_temperature")) ? null: cursor.getDouble(cursor.getColumnIndexOrThrow("highest_temperature")),
        cursor.isNull(cursor.getColumnIndexOrThrow("highest_temperature_time")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("highest_temperature_time")),
        cursor.isNull(cursor.getColumnIndexOrThrow("lowest_temperature")) ? null: cursor.getDouble(cursor.getColumnIndexOrThrow("lowest_temperature")),
        cursor.isNull(cursor.getColumnIndexOrThrow("lowest_temperature_time")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("lowest_temperature_time")),
        cursor.isNull(cursor.getColumnIndexOrThrow("visibility")) ? null: cursor.getDouble(cursor.getColumnIndexOrThrow("visibility")),
        cursor.isNull(cursor.getColumnIndexOrThrow("humidity")) ? null: cursor.getDouble(cursor.getColumnIndexOrThrow("humidity")),
        cursor.isNull(cursor.getColumnIndexOrThrow("wind")) ? null: cursor.getDouble(cursor.getColumnIndexOrThrow("wind")),
        cursor.isNull(cursor.getColumnIndexOrThrow("precipitation")) ? null: cursor.getDouble(cursor.getColumnIndexOrThrow("precipitation")),
        cursor.isNull(cursor.getColumnIndexOrThrow("notes")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("notes")),
        cursor.isNull(cursor.getColumnIndexOrThrow("provider")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("provider"))
    );
  }
}
