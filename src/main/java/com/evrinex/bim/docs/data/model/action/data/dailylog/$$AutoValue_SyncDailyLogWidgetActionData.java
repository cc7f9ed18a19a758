/*
 * Immutable value holding a required containerId and date string plus an int widgetType. Only the
 * two strings are null-checked; widgetType is primitive and accepts any int without a range check.
 * equals and hashCode use all three fields.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SyncDailyLogWidgetActionData extends SyncDailyLogWidgetActionData {

  private final String containerId;
  private final String date;
  private final int widgetType;

  $$AutoValue_SyncDailyLogWidgetActionData(
      String containerId,
      String date,
      int widgetType) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    // Stored as given, so zero and negative widget types are kept without complaint.
    this.widgetType = widgetType;
  }

  @SerializedName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @Override
  public String date() {
    return date;
  }

  @SerializedName("widget_type")
  @Override
  public int widgetType() {
    return widgetType;
  }

  @Override
  public String toString() {
    return "SyncDailyLogWidgetActionData{"
        + "containerId=" + containerId + ", "
        + "date=" + date + ", "
        + "widgetType=" + widgetType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncDailyLogWidgetActionData) {
      SyncDailyLogWidgetActionData that = (SyncDailyLogWidgetActionData) o;
      // The strings are matched with equals and widgetType with ==; the other side is read through
      // its accessors, so any SyncDailyLogWidgetActionData can match.
      return (this.containerId.equals(that.containerId()))
           && (this.date.equals(that.date()))
           && (this.widgetType == that.widgetType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.containerId.hashCode();
    h$ *= 1000003;
    h$ ^= this.date.hashCode();
    h$ *= 1000003;
    // The int is XORed in as its own hash, so a widgetType of 0 leaves the running value unchanged
    // at this step.
    h$ ^= this.widgetType;
    return h$;
  }

}
