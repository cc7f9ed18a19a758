/*
 * Outer immutable layer wrapping one required GetWeatherSamplesData as data(), which in turn wraps
 * the attributes; equals, hashCode and toString each delegate one level down.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

abstract class $$AutoValue_GetWeatherSamplesRequestBody extends GetWeatherSamplesRequestBody {

  private final GetWeatherSamplesData data;

  $$AutoValue_GetWeatherSamplesRequestBody(
      GetWeatherSamplesData data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public GetWeatherSamplesData data() {
    return data;
  }

  @Override
  public String toString() {
    // The nested value prints inside its braces, e.g.
    // GetWeatherSamplesRequestBody{data=GetWeatherSamplesData{attributes=...}}.
    return "GetWeatherSamplesRequestBody{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetWeatherSamplesRequestBody) {
      GetWeatherSamplesRequestBody that = (GetWeatherSamplesRequestBody) o;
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
