/*
 * Immutable value holding four non-null strings: container id, daily log id, widget id and
 * content. The constructor rejects nulls before any accessor can run. That lets equals, hashCode
 * and toString dereference the fields without checks, and all three use the same four fields, so
 * equal instances also hash equally.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Generated AutoValue implementation of {@link UpdateDailyLogNoteActionData}.
 */
abstract class $$AutoValue_UpdateDailyLogNoteActionData extends UpdateDailyLogNoteActionData {

  private final String containerId;

  private final String dailyLogId;

  private final String widgetId;

  private final String content;

  /**
   * Arguments are checked in parameter order, so the first null one names the exception: with both
   * widgetId and content null, the message is "Null widgetId".
   */
  $$AutoValue_UpdateDailyLogNoteActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String content) {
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
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
  }

  /**
   * Maps this property to a cursor column named container_id; the other accessors carry no such
   * annotation.
   */
  @ColumnName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @Override
  public String content() {
    return content;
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
    // Matches against the abstract type through its accessors, so any implementation with the same
    // four strings compares equal; the string comparison is exact and case-sensitive.
    if (o instanceof UpdateDailyLogNoteActionData) {
      UpdateDailyLogNoteActionData that = (UpdateDailyLogNoteActionData) o;
      return (this.containerId.equals(that.containerId()))
           && (this.dailyLogId.equals(that.dailyLogId()))
           && (this.widgetId.equals(that.widgetId()))
           && (this.content.equals(that.content()));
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
    h ^= content.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "UpdateDailyLogNoteActionData{"
         + "containerId=" + containerId + ", "
         + "dailyLogId=" + dailyLogId + ", "
         + "widgetId=" + widgetId + ", "
         + "content=" + content
        + "}";
  }

  @Override
  public String widgetId() {
    return widgetId;
  }

}
