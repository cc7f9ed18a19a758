/*
 * Immutable value naming a widget type within one daily log: required containerId and dailyLogId
 * strings plus an int widgetType. The constructor refuses null for the two strings and leaves
 * widgetType unchecked. The containerId, dailyLogId and widgetType accessors carry @SerializedName
 * annotations with the names container_id, daily_log_id and widget_type.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SyncDailyLogWidgetByDailyLogIdActionData extends SyncDailyLogWidgetByDailyLogIdActionData {

  private final String containerId;
  private final String dailyLogId;
  private final int widgetType;

  $$AutoValue_SyncDailyLogWidgetByDailyLogIdActionData(
      String containerId,
      String dailyLogId,
      int widgetType) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (dailyLogId == null) {
      throw new NullPointerException("Null dailyLogId");
    }
    this.dailyLogId = dailyLogId;
    // No bounds on widgetType; any int, including a negative one, is accepted.
    this.widgetType = widgetType;
  }

  @SerializedName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @SerializedName("daily_log_id")
  @Override
  public String dailyLogId() {
    return dailyLogId;
  }

  @SerializedName("widget_type")
  @Override
  public int widgetType() {
    return widgetType;
  }

  @Override
  public String toString() {
    return "SyncDailyLogWidgetByDailyLogIdActionData{"
        + "containerId=" + containerId + ", "
        + "dailyLogId=" + dailyLogId + ", "
        + "widgetType=" + widgetType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncDailyLogWidgetByDailyLogIdActionData) {
      SyncDailyLogWidgetByDailyLogIdActionData that = (SyncDailyLogWidgetByDailyLogIdActionData) o;
      // Because the comparison goes through accessors, any
      // SyncDailyLogWidgetByDailyLogIdActionData with the same two strings and the same widgetType
      // matches.
      return (this.containerId.equals(that.containerId()))
           && (this.dailyLogId.equals(that.dailyLogId()))
           && (this.widgetType == that.widgetType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field is mixed in by multiplying by 1000003 and XORing its hash;
    // widgetType contributes its raw int value, and overflow wraps silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.containerId.hashCode();
    h$ *= 1000003;
    h$ ^= this.dailyLogId.hashCode();
    h$ *= 1000003;
    h$ ^= this.widgetType;
    return h$;
  }

}
