/*
 * Immutable value of four non-null strings, the last of which holds request data as a JSON string.
 * The constructor's null checks are what let equals and hashCode call methods on every field
 * directly, and both walk the fields in the same order as toString.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Generated AutoValue implementation of {@link UpdateDailyLogWeatherActionData}.
 */
abstract class $$AutoValue_UpdateDailyLogWeatherActionData extends UpdateDailyLogWeatherActionData {

  private final String containerId;

  private final String dailyLogId;

  private final String widgetId;

  private final String requestDataJson;

  $$AutoValue_UpdateDailyLogWeatherActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String requestDataJson) {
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
    // requestDataJson is stored as given, with no parsing or validation of its JSON, so malformed
    // text is accepted here as long as it is not null.
    if (requestDataJson == null) {
      throw new NullPointerException("Null requestDataJson");
    }
    this.requestDataJson = requestDataJson;
  }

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
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateDailyLogWeatherActionData) {
      UpdateDailyLogWeatherActionData that = (UpdateDailyLogWeatherActionData) o;
      return (this.containerId.equals(that.containerId()))
           && (this.dailyLogId.equals(that.dailyLogId()))
           && (this.widgetId.equals(that.widgetId()))
           && (this.requestDataJson.equals(that.requestDataJson()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field hash, letting int overflow wrap. For
    // example, after the first multiply h is 1000003, and a containerId of "a" (hash 97) gives
    // 999970 before the next multiply. Field order matters, so swapping two values usually changes
    // the result.
    int h = 1;
    h *= 1000003;
    h ^= containerId.hashCode();
    h *= 1000003;
    h ^= dailyLogId.hashCode();
    h *= 1000003;
    h ^= widgetId.hashCode();
    h *= 1000003;
    h ^= requestDataJson.hashCode();
    return h;
  }

  @Override
  public String requestDataJson() {
    return requestDataJson;
  }

  @Override
  public String toString() {
    return "UpdateDailyLogWeatherActionData{"
         + "containerId=" + containerId + ", "
         + "dailyLogId=" + dailyLogId + ", "
         + "widgetId=" + widgetId + ", "
         + "requestDataJson=" + requestDataJson
        + "}";
  }

  @Override
  public String widgetId() {
    return widgetId;
  }

}
