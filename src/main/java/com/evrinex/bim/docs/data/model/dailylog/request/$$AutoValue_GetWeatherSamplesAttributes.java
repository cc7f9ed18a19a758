/*
 * Immutable triple of date, location and providerId strings, all required: the constructor throws
 * NullPointerException naming the first null field it meets, checking them in that order. Equality
 * compares all three with String.equals, and the hash folds them in the same order.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

abstract class $$AutoValue_GetWeatherSamplesAttributes extends GetWeatherSamplesAttributes {

  private final String date;
  private final String location;
  private final String providerId;

  $$AutoValue_GetWeatherSamplesAttributes(
      String date,
      String location,
      String providerId) {
    // With both date and location null, the message is "Null date", because date is checked first.
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
    if (providerId == null) {
      throw new NullPointerException("Null providerId");
    }
    this.providerId = providerId;
  }

  @Override
  public String date() {
    return date;
  }

  @Override
  public String location() {
    return location;
  }

  @Override
  public String providerId() {
    return providerId;
  }

  @Override
  public String toString() {
    return "GetWeatherSamplesAttributes{"
        + "date=" + date + ", "
        + "location=" + location + ", "
        + "providerId=" + providerId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetWeatherSamplesAttributes) {
      GetWeatherSamplesAttributes that = (GetWeatherSamplesAttributes) o;
      return (this.date.equals(that.date()))
          && (this.location.equals(that.location()))
          && (this.providerId.equals(that.providerId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded as h = (h * 1000003) ^ field.hashCode(), so swapping the date and
    // location values usually changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= date.hashCode();
    h *= 1000003;
    h ^= location.hashCode();
    h *= 1000003;
    h ^= providerId.hashCode();
    return h;
  }

}
