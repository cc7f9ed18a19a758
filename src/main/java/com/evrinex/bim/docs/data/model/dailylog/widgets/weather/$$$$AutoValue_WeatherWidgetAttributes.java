/*
 * Holds the weather widget's attribute values as an immutable object: the constructor stores
 * fourteen fields, the accessors return them unchanged, and equals, hashCode and toString work
 * field by field in the same order. Only index is required; every other value may be null. The
 * nested Builder collects values through chained setters, tracks whether index was given, and
 * build() passes all fields to AutoValue_WeatherWidgetAttributes. toBuilder() starts a Builder
 * preloaded from an existing instance, so one field can change without restating the rest.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_WeatherWidgetAttributes extends WeatherWidgetAttributes {

  /**
   * A primitive int, so it cannot be null and defaults to 0 when unset; that is why the Builder
   * needs a separate flag to know whether it was given.
   */
  private final int index;

  @Nullable
  private final String title;

  @Nullable
  private final String location;

  @Nullable
  private final String description;

  /**
   * Numeric readings are boxed Doubles so that null can mean no value, which a primitive double
   * could not express.
   */
  @Nullable
  private final Double highestTemperature;

  /**
   * The time strings are kept exactly as given; no format is parsed or checked here.
   */
  @Nullable
  private final String highestTemperatureTime;

  @Nullable
  private final Double lowestTemperature;

  @Nullable
  private final String lowestTemperatureTime;

  @Nullable
  private final Double visibility;

  @Nullable
  private final Double humidity;

  @Nullable
  private final Double wind;

  @Nullable
  private final Double precipitation;

  @Nullable
  private final String notes;

  @Nullable
  private final String provider;

  /**
   * Stores every argument as is, with no null checks or validation; the parameter order matches
   * the field order and the order in which build() passes the values.
   */
  $$$$AutoValue_WeatherWidgetAttributes(
      int index,
      @Nullable String title,
      @Nullable String location,
      @Nullable String description,
      @Nullable Double highestTemperature,
      @Nullable String highestTemperatureTime,
      @Nullable Double lowestTemperature,
      @Nullable String lowestTemperatureTime,
      @Nullable Double visibility,
      @Nullable Double humidity,
      @Nullable Double wind,
      @Nullable Double precipitation,
      @Nullable String notes,
      @Nullable String provider) {
    this.index = index;
    this.title = title;
    this.location = location;
    this.description = description;
    this.highestTemperature = highestTemperature;
    this.highestTemperatureTime = highestTemperatureTime;
    this.lowestTemperature = lowestTemperature;
    this.lowestTemperatureTime = lowestTemperatureTime;
    this.visibility = visibility;
    this.humidity = humidity;
    this.wind = wind;
    this.precipitation = precipitation;
    this.notes = notes;
    this.provider = provider;
  }

  @Override
  public int index() {
    return index;
  }

  /**
   * Marked deprecated, but still stored, compared, hashed and printed like every other field.
   */
  @Deprecated
  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Nullable
  @Override
  public String location() {
    return location;
  }

  @Nullable
  @Override
  public String description() {
    return description;
  }

  @Nullable
  @Override
  public Double highestTemperature() {
    return highestTemperature;
  }

  @Nullable
  @Override
  public String highestTemperatureTime() {
    return highestTemperatureTime;
  }

  @Nullable
  @Override
  public Double lowestTemperature() {
    return lowestTemperature;
  }

  @Nullable
  @Override
  public String lowestTemperatureTime() {
    return lowestTemperatureTime;
  }

  @Nullable
  @Override
  public Double visibility() {
    return visibility;
  }

  @Nullable
  @Override
  public Double humidity() {
    return humidity;
  }

  @Nullable
  @Override
  public Double wind() {
    return wind;
  }

  @Nullable
  @Override
  public Double precipitation() {
    return precipitation;
  }

  @Nullable
  @Override
  public String notes() {
    return notes;
  }

  @Nullable
  @Override
  public String provider() {
    return provider;
  }

  /**
   * Lists every field in declaration order; a null prints as "null", so an instance with index 0
   * and nothing else set prints as WeatherWidgetAttributes{index=0, title=null, ...,
   * provider=null}.
   */
  @Override
  public String toString() {
    return "WeatherWidgetAttributes{"
        + "index=" + index + ", "
        + "title=" + title + ", "
        + "location=" + location + ", "
        + "description=" + description + ", "
        + "highestTemperature=" + highestTemperature + ", "
        + "highestTemperatureTime=" + highestTemperatureTime + ", "
        + "lowestTemperature=" + lowestTemperature + ", "
        + "lowestTemperatureTime=" + lowestTemperatureTime + ", "
        + "visibility=" + visibility + ", "
        + "humidity=" + humidity + ", "
        + "wind=" + wind + ", "
        + "precipitation=" + precipitation + ", "
        + "notes=" + notes + ", "
        + "provider=" + provider
        + "}";
  }

  /**
   * Accepts any WeatherWidgetAttributes, not only this class, and reads the other side through its
   * accessors, so another implementation holding the same values compares equal from this side.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WeatherWidgetAttributes) {
      WeatherWidgetAttributes that = (WeatherWidgetAttributes) o;
      // Each nullable field matches when both sides are null or when equals holds; Double.equals
      // compares bit patterns, so NaN equals NaN but 0.0 does not equal -0.0.
      return this.index == that.index()
          && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
          && ((this.location == null) ? (that.location() == null) : this.location.equals(that.location()))
          && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
          && ((this.highestTemperature == null) ? (that.highestTemperature() == null) : this.highestTemperature.equals(that.highestTemperature()))
          && ((this.highestTemperatureTime == null) ? (that.highestTemperatureTime() == null) : this.highestTemperatureTime.equals(that.highestTemperatureTime()))
          && ((this.lowestTemperature == null) ? (that.lowestTemperature() == null) : this.lowestTemperature.equals(that.lowestTemperature()))
          && ((this.lowestTemperatureTime == null) ? (that.lowestTemperatureTime() == null) : this.lowestTemperatureTime.equals(that.lowestTemperatureTime()))
          && ((this.visibility == null) ? (that.visibility() == null) : this.visibility.equals(that.visibility()))
          && ((this.humidity == null) ? (that.humidity() == null) : this.humidity.equals(that.humidity()))
          && ((this.wind == null) ? (that.wind() == null) : this.wind.equals(that.wind()))
          && ((this.precipitation == null) ? (that.precipitation() == null) : this.precipitation.equals(that.precipitation()))
          && ((this.notes == null) ? (that.notes() == null) : this.notes.equals(that.notes()))
          && ((this.provider == null) ? (that.provider() == null) : this.provider.equals(that.provider()));
    }
    return false;
  }

  /**
   * Combines the fields in the same order equals checks them, so equal objects get equal hashes;
   * int overflow from the repeated multiplication wraps silently.
   */
  @Override
  public int hashCode() {
    // Worked start: 1 times 1000003 is 1000003, and XOR with index 2 gives 1000001; each later
    // field multiplies again and XORs in its own hash, with null contributing 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.index;
    h$ *= 1000003;
    h$ ^= (this.title == null) ? 0 : this.title.hashCode();
    h$ *= 1000003;
    h$ ^= (this.location == null) ? 0 : this.location.hashCode();
    h$ *= 1000003;
    h$ ^= (this.description == null) ? 0 : this.description.hashCode();
    h$ *= 1000003;
    // Double.hashCode is derived from the value's bits, which keeps it consistent with the
    // Double.equals rule used above.
    h$ ^= (this.highestTemperature == null) ? 0 : this.highestTemperature.hashCode();
    h$ *= 1000003;
    h$ ^= (this.highestTemperatureTime == null) ? 0 : this.highestTemperatureTime.hashCode();
    h$ *= 1000003;
    h$ ^= (this.lowestTemperature == null) ? 0 : this.lowestTemperature.hashCode();
    h$ *= 1000003;
    h$ ^= (this.lowestTemperatureTime == null) ? 0 : this.lowestTemperatureTime.hashCode();
    h$ *= 1000003;
    h$ ^= (this.visibility == null) ? 0 : this.visibility.hashCode();
    h$ *= 1000003;
    h$ ^= (this.humidity == null) ? 0 : this.humidity.hashCode();
    h$ *= 1000003;
    h$ ^= (this.wind == null) ? 0 : this.wind.hashCode();
    h$ *= 1000003;
    h$ ^= (this.precipitation == null) ? 0 : this.precipitation.hashCode();
    h$ *= 1000003;
    h$ ^= (this.notes == null) ? 0 : this.notes.hashCode();
    h$ *= 1000003;
    h$ ^= (this.provider == null) ? 0 : this.provider.hashCode();
    return h$;
  }

  /**
   * Returns a Builder holding this instance's values, so callers can change some fields and build
   * a new object while this one stays unchanged.
   */
  @Override
  public WeatherWidgetAttributes.Builder toBuilder() {
    return new $$$$AutoValue_WeatherWidgetAttributes.Builder(this);
  }

  /**
   * Setters return the same Builder for chaining; build() copies the current values into a new
   * object, so later setter calls do not alter objects already built.
   */
  static class Builder extends WeatherWidgetAttributes.Builder {
    private int index;
    private String title;
    private String location;
    private String description;
    private Double highestTemperature;
    private String highestTemperatureTime;
    private Double lowestTemperature;
    private String lowestTemperatureTime;
    private Double visibility;
    private Double humidity;
    private Double wind;
    private Double precipitation;
    private String notes;
    private String provider;
    /**
     * Bit 0 records that index was given; the object fields need no flag because build() accepts
     * them as null.
     */
    private byte set$0;
    Builder() {
    }
    /**
     * Copies every value from source through its accessors and marks index as set, because any
     * existing instance already has one.
     */
    private Builder(WeatherWidgetAttributes source) {
      this.index = source.index();
      this.title = source.title();
      this.location = source.location();
      this.description = source.description();
      this.highestTemperature = source.highestTemperature();
      this.highestTemperatureTime = source.highestTemperatureTime();
      this.lowestTemperature = source.lowestTemperature();
      this.lowestTemperatureTime = source.lowestTemperatureTime();
      this.visibility = source.visibility();
      this.humidity = source.humidity();
      this.wind = source.wind();
      this.precipitation = source.precipitation();
      this.notes = source.notes();
      this.provider = source.provider();
      set$0 = (byte) 1;
    }
    /**
     * The only setter that touches set$0; setting index again leaves the bit at 1, since OR with 1
     * changes nothing once it is set.
     */
    @Override
    public WeatherWidgetAttributes.Builder setIndex(int index) {
      this.index = index;
      set$0 |= (byte) 1;
      return this;
    }
    /**
     * Like every setter below, this accepts null and overwrites the previous value, so null clears
     * a field copied in by toBuilder().
     */
    @Override
    public WeatherWidgetAttributes.Builder setTitle(String title) {
      this.title = title;
      return this;
    }
    @Override
    public WeatherWidgetAttributes.Builder setLocation(String location) {
      this.location = location;
      return this;
    }
    @Override
    public WeatherWidgetAttributes.Builder setDescription(String description) {
      this.description = description;
      return this;
    }
    @Override
    public WeatherWidgetAttributes.Builder setHighestTemperature(Double highestTemperature) {
      this.highestTemperature = highestTemperature;
      return this;
    }
    @Override
    public WeatherWidgetAttributes.Builder setHighestTemperatureTime(String highestTemperatureTime) {
      this.highestTemperatureTime = highestTemperatureTime;
      return this;
    }
    @Override
    public WeatherWidgetAttributes.Builder setLowestTemperature(Double lowestTemperature) {
      this.lowestTemperature = lowestTemperature;
      return this;
    }
    @Override
    public WeatherWidgetAttributes.Builder setLowestTemperatureTime(String lowestTemperatureTime) {
      this.lowestTemperatureTime = lowestTemperatureTime;
      return this;
    }
    @Override
    public WeatherWidgetAttributes.Builder setVisibility(Double visibility) {
      this.visibility = visibility;
      return this;
    }
    @Override
    public WeatherWidgetAttributes.Builder setHumidity(Double humidity) {
      this.humidity = humidity;
      return this;
    }
    @Override
    public WeatherWidgetAttributes.Builder setWind(Double wind) {
      this.wind = wind;
      return this;
    }
    @Override
    public WeatherWidgetAttributes.Builder setPrecipitation(Double precipitation) {
      this.precipitation = precipitation;
      return this;
    }
    @Override
    public WeatherWidgetAttributes.Builder setNotes(String notes) {
      this.notes = notes;
      return this;
    }
    @Override
    public WeatherWidgetAttributes.Builder setProvider(String provider) {
      this.provider = provider;
      return this;
    }
    /**
     * Fails fast if index was never set: new Builder().setTitle("x").build() finds set$0 at 0 and
     * throws IllegalStateException with the message "Missing required properties: index".
     */
    @Override
    public WeatherWidgetAttributes build() {
      // set$0 can only be 0 or 1 here, so the bit test inside always agrees with this check.
      if (set$0 != 1) {
        StringBuilder missing = new StringBuilder();
        if ((set$0 & 1) == 0) {
          missing.append(" index");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes the fields in the same order this class's constructor declares them, including any
      // that are still null.
      return new AutoValue_WeatherWidgetAttributes(
          this.index,
          this.title,
          this.location,
          this.description,
          this.highestTemperature,
          this.highestTemperatureTime,
          this.lowestTemperature,
          this.lowestTemperatureTime,
          this.visibility,
          this.humidity,
          this.wind,
          this.precipitation,
          this.notes,
          this.provider);
    }
  }

}
