/*
 * Immutable value naming one labor item by four required strings: containerId, dailyLogId,
 * widgetId and itemId. The constructor rejects null for each, in that order, so equals and
 * hashCode can call methods on every field directly. equals compares the four fields through the
 * other object's accessors, and hashCode mixes the same four, so equal objects always hash alike.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_DeleteDailyLogLaborItemActionData extends DeleteDailyLogLaborItemActionData {

  private final String containerId;
  private final String dailyLogId;
  private final String widgetId;
  private final String itemId;

  $$AutoValue_DeleteDailyLogLaborItemActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String itemId) {
    // Each check runs before its assignment, so a null stops construction at that argument and no
    // later argument is examined.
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
    if (itemId == null) {
      throw new NullPointerException("Null itemId");
    }
    this.itemId = itemId;
  }

  @SerializedName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @Override
  public String dailyLogId() {
    return dailyLogId;
  }

  @Override
  public String widgetId() {
    return widgetId;
  }

  @Override
  public String itemId() {
    return itemId;
  }

  @Override
  public String toString() {
    return "DeleteDailyLogLaborItemActionData{"
        + "containerId=" + containerId + ", "
        + "dailyLogId=" + dailyLogId + ", "
        + "widgetId=" + widgetId + ", "
        + "itemId=" + itemId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeleteDailyLogLaborItemActionData) {
      DeleteDailyLogLaborItemActionData that = (DeleteDailyLogLaborItemActionData) o;
      // Any DeleteDailyLogLaborItemActionData with matching accessor values is equal, not only
      // this concrete class.
      return (this.containerId.equals(that.containerId()))
           && (this.dailyLogId.equals(that.dailyLogId()))
           && (this.widgetId.equals(that.widgetId()))
           && (this.itemId.equals(that.itemId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Start at 1, then for each field multiply by 1000003 and XOR in its hash; the product can
    // overflow int, which Java wraps silently, so the result may be negative.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.containerId.hashCode();
    h$ *= 1000003;
    h$ ^= this.dailyLogId.hashCode();
    h$ *= 1000003;
    h$ ^= this.widgetId.hashCode();
    h$ *= 1000003;
    h$ ^= this.itemId.hashCode();
    return h$;
  }

}
