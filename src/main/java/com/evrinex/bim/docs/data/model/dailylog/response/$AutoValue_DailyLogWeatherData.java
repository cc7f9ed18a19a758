/*
 * Value type for weather data holding one required WeatherWidgetAttributes, mapped under the name
 * "attributes". The constructor rejects null, which lets equals and hashCode use the field
 * directly. Equality accepts any DailyLogWeatherData through its attrs() accessor.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetAttributes;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $AutoValue_DailyLogWeatherData extends DailyLogWeatherData {

  private final WeatherWidgetAttributes attrs;

  $AutoValue_DailyLogWeatherData(
      WeatherWidgetAttributes attrs) {
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
  }

  @ColumnName("attributes")
  @Override
  public WeatherWidgetAttributes attrs() {
    return attrs;
  }

  @Override
  public String toString() {
    return "DailyLogWeatherData{"
        + "attrs=" + attrs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DailyLogWeatherData) {
      DailyLogWeatherData that = (DailyLogWeatherData) o;
      return (this.attrs.equals(that.attrs()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is simply 1000003 xor the attributes' hash.
    int h = 1000003;
    h ^= this.attrs.hashCode();
    return h;
  }

}
