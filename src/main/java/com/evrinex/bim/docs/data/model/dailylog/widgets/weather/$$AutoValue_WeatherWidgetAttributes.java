/*
 * Turns a WeatherWidgetAttributes value into ContentValues for a database write, the reverse of
 * createFromCursor in $$$AutoValue_WeatherWidgetAttributes. The keys are the same fourteen column
 * names that createFromCursor reads, so renaming one here needs the same change there.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import android.content.ContentValues;

abstract class $$AutoValue_WeatherWidgetAttributes extends $$$AutoValue_WeatherWidgetAttributes {

  $$AutoValue_WeatherWidgetAttributes(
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

  @Override
  public ContentValues toContentValues() {
    // Fourteen is the number of keys put below and only sizes the map up front. Null fields are
    // stored as null entries rather than left out, so an update writes NULL over an old value.
    ContentValues map = new ContentValues(14);
    map.put("idx", index());
    map.put("title", title());
    map.put("location", location());
    map.put("description", description());
    map.put("highest_temperature", highestTemperature());
    map.put("highest_temperature_time", highestTemperatureTime());
    map.put("lowest_temperature", lowestTemperature());
    map.put("lowest_temperature_time", lowestTemperatureTime());
    map.put("visibility", visibility());
    map.put("humidity", humidity());
    map.put("wind", wind());
    map.put("precipitation", precipitation());
    map.put("notes", notes());
    map.put("provider", provider());
    return map;
  }
}
