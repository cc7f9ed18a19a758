/*
 * Immutable holder of one required GetWeatherSamplesAttributes, exposed as attributes(); equality
 * and hash follow the nested value's own equals and hashCode.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

abstract class $$AutoValue_GetWeatherSamplesData extends GetWeatherSamplesData {

  private final GetWeatherSamplesAttributes attributes;

  /**
   * Null attributes throw NullPointerException, so attributes() is never null for callers.
   */
  $$AutoValue_GetWeatherSamplesData(
      GetWeatherSamplesAttributes attributes) {
    if (attributes == null) {
      throw new NullPointerException("Null attributes");
    }
    this.attributes = attributes;
  }

  @Override
  public GetWeatherSamplesAttributes attributes() {
    return attributes;
  }

  @Override
  public String toString() {
    return "GetWeatherSamplesData{"
        + "attributes=" + attributes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetWeatherSamplesData) {
      GetWeatherSamplesData that = (GetWeatherSamplesData) o;
      return (this.attributes.equals(that.attributes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= attributes.hashCode();
    return h;
  }

}
