/*
 * Immutable value carrying containerId, dailyLogId and a boxed Boolean includeWidgets, all three
 * required. Because null is rejected, includeWidgets always holds TRUE or FALSE after
 * construction, even though its type allows null. equals and hashCode cover the same three fields.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SyncDailyLogByIdActionData extends SyncDailyLogByIdActionData {

  private final String containerId;
  private final String dailyLogId;
  private final Boolean includeWidgets;

  $$AutoValue_SyncDailyLogByIdActionData(
      String containerId,
      String dailyLogId,
      Boolean includeWidgets) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (dailyLogId == null) {
      throw new NullPointerException("Null dailyLogId");
    }
    this.dailyLogId = dailyLogId;
    // Without this check, a null includeWidgets would make equals and hashCode throw later, when
    // they call methods on it.
    if (includeWidgets == null) {
      throw new NullPointerException("Null includeWidgets");
    }
    this.includeWidgets = includeWidgets;
  }

  @SerializedName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @SerializedName("dailyLogId")
  @Override
  public String dailyLogId() {
    return dailyLogId;
  }

  @SerializedName("include_widgets")
  @Override
  public Boolean includeWidgets() {
    return includeWidgets;
  }

  @Override
  public String toString() {
    return "SyncDailyLogByIdActionData{"
        + "containerId=" + containerId + ", "
        + "dailyLogId=" + dailyLogId + ", "
        + "includeWidgets=" + includeWidgets
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncDailyLogByIdActionData) {
      SyncDailyLogByIdActionData that = (SyncDailyLogByIdActionData) o;
      // includeWidgets is compared with equals rather than ==, since two boxed Booleans need not
      // be the same instance.
      return (this.containerId.equals(that.containerId()))
           && (this.dailyLogId.equals(that.dailyLogId()))
           && (this.includeWidgets.equals(that.includeWidgets()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.containerId.hashCode();
    h$ *= 1000003;
    h$ ^= this.dailyLogId.hashCode();
    h$ *= 1000003;
    // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag changes the low bits of
    // the final hash.
    h$ ^= this.includeWidgets.hashCode();
    return h$;
  }

}
