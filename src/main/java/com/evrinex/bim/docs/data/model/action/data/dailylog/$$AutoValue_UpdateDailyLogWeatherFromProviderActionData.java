/*
 * Immutable value of five non-null strings that ties a widget to a date and a location, both kept
 * as plain strings. The constructor rejects any null in parameter order, and equals, hashCode and
 * toString then read all five fields. A new field must therefore be added to each of them and to
 * the constructor to keep equality and hashing consistent.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Generated AutoValue implementation of {@link UpdateDailyLogWeatherFromProviderActionData}.
 */
abstract class $$AutoValue_UpdateDailyLogWeatherFromProviderActionData extends UpdateDailyLogWeatherFromProviderActionData {

  private final String containerId;

  private final String dailyLogId;

  private final String widgetId;

  /**
   * date and location are stored as plain strings with no format checks, so two spellings of the
   * same date make unequal instances.
   */
  private final String date;

  private final String location;

  $$AutoValue_UpdateDailyLogWeatherFromProviderActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String date,
      String location) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (dailyLogId == null) {
      throw new NullPointerException("Null dailyLogId");
    }
    this.dailyLogId = dailyLogId;
    if (widgetId == null) {
      throw new NullPointerException("Null widgetId");
    }
    this.widgetId = widgetId;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
  }

  /**
   * container_id is the only property given an explicit column name here.
   */
  @ColumnName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @Override
  public String dailyLogId() {
    return dailyLogId;
  }

  @Override
  public String date() {
    return date;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false without reaching the field
    // comparisons.
    if (o instanceof UpdateDailyLogWeatherFromProviderActionData) {
      UpdateDailyLogWeatherFromProviderActionData that = (UpdateDailyLogWeatherFromProviderActionData) o;
      return (this.containerId.equals(that.containerId()))
           && (this.dailyLogId.equals(that.dailyLogId()))
           && (this.widgetId.equals(that.widgetId()))
           && (this.date.equals(that.date()))
           && (this.location.equals(that.location()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= containerId.hashCode();
    h *= 1000003;
    h ^= dailyLogId.hashCode();
    h *= 1000003;
    h ^= widgetId.hashCode();
    h *= 1000003;
    h ^= date.hashCode();
    // This fourth multiply-and-XOR folds in date, and one more follows for location; each of the
    // five fields adds exactly one such step.
    h *= 1000003;
    h ^= location.hashCode();
    return h;
  }

  @Override
  public String location() {
    return location;
  }

  @Override
  public String toString() {
    return "UpdateDailyLogWeatherFromProviderActionData{"
         + "containerId=" + containerId + ", "
         + "dailyLogId=" + dailyLogId + ", "
         + "widgetId=" + widgetId + ", "
         + "date=" + date + ", "
         + "location=" + location
        + "}";
  }

  @Override
  public String widgetId() {
    return widgetId;
  }

}
