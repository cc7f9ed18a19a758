/*
 * Immutable holder of one required DailyLogWeatherData under data(); equals, hashCode and toString
 * each delegate to it.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

abstract class $AutoValue_DailyLogWeatherResponse extends DailyLogWeatherResponse {

  private final DailyLogWeatherData data;

  /**
   * A missing data value fails here with NullPointerException and the message "Null data" instead
   * of producing a half-empty object.
   */
  $AutoValue_DailyLogWeatherResponse(
      DailyLogWeatherData data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public DailyLogWeatherData data() {
    return data;
  }

  @Override
  public String toString() {
    return "DailyLogWeatherResponse{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any DailyLogWeatherResponse by type, reading the other side's value through data().
    if (o instanceof DailyLogWeatherResponse) {
      DailyLogWeatherResponse that = (DailyLogWeatherResponse) o;
      return (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

}
