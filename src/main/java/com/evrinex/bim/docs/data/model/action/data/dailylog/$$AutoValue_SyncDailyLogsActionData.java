/*
 * Immutable value carrying a containerId, a date string and a boxed Boolean includeWidgets, all
 * required. The constructor throws NullPointerException on the first null it meets, so every field
 * is non-null afterwards and equals and hashCode dereference them freely. The date is held as a
 * string with no format check.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SyncDailyLogsActionData extends SyncDailyLogsActionData {

  private final String containerId;
  private final String date;
  private final Boolean includeWidgets;

  $$AutoValue_SyncDailyLogsActionData(
      String containerId,
      String date,
      Boolean includeWidgets) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    // Although the type is a boxed Boolean, null is refused here, so includeWidgets ends up
    // holding either TRUE or FALSE.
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

  @Override
  public String date() {
    return date;
  }

  @SerializedName("include_widgets")
  @Override
  public Boolean includeWidgets() {
    return includeWidgets;
  }

  @Override
  public String toString() {
    return "SyncDailyLogsActionData{"
        + "containerId=" + containerId + ", "
        + "date=" + date + ", "
        + "includeWidgets=" + includeWidgets
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncDailyLogsActionData) {
      SyncDailyLogsActionData that = (SyncDailyLogsActionData) o;
      // includeWidgets goes through equals rather than ==, because boxed Boolean instances are not
      // guaranteed to be shared.
      return (this.containerId.equals(that.containerId()))
           && (this.date.equals(that.date()))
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
    h$ ^= this.date.hashCode();
    h$ *= 1000003;
    // Boolean.hashCode yields 1231 for true and 1237 for false, so two objects differing only in
    // this flag get different hashes.
    h$ ^= this.includeWidgets.hashCode();
    return h$;
  }

}
