/*
 * Reads the weather unit settings as enum constants and converts temperatures, distances and
 * lengths between imperial and metric. Each conversion returns null for a null input and otherwise
 * applies a fixed formula.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import android.content.Context;

import androidx.annotation.Nullable;

import app.prefs.SettingsRepository;

public class WeatherUnitConverter {

  /**
   * Reads the stored integer and maps it with fromValue, so an unknown code becomes FAHRENHEIT.
   */
  public static TemperatureUnit getTemperatureUnit(SettingsRepository repository, Context context) {
    int unit = repository.getWeatherTemperatureSetting();
    return TemperatureUnit.fromValue(unit);
  }

  public static MeasurementUnit getMeasurementUnit(SettingsRepository repository, Context context) {
    int unit = repository.getWeatherUnitsSetting();
    return MeasurementUnit.fromValue(unit);
  }

  @Nullable
  public static Double celsiusToFahrenheit(@Nullable Double value) {
    if (value != null) {
      // 100 becomes 100 * 9 / 5 + 32 = 212, and -40 maps to -40.
      return ((value * 9) / 5) + 32;
    }
    return null;
  }

  @Nullable
  public static Double fahrenheitToCelsius(@Nullable Double value) {
    if (value != null) {
      // 212 becomes (212 - 32) * 5 / 9 = 100.
      return ((value - 32) * 5) / 9;
    }
    return null;
  }

  @Nullable
  public static Double kmToMiles(@Nullable Double value) {
    if (value != null) {
      // Divides by kilometres per mile, so 16.09344 km gives about 10 miles.
      return (value / 1.609344f);
    }
    return null;
  }

  @Nullable
  public static Double milesToKm(@Nullable Double value) {
    if (value != null) {
      return value * 1.609344f;
    }
    return null;
  }

  @Nullable
  public static Double cmToInches(@Nullable Double value) {
    if (value != null) {
      // Divides by centimetres per inch, so 25.4 cm gives about 10 inches.
      return (value / 2.54f);
    }
    return null;
  }

  @Nullable
  public static Double inchesToCm(@Nullable Double value) {
    if (value != null) {
      return value * 2.54f;
    }
    return null;
  }
}
