/*
 * Immutable value for updating a labor item. It holds four required strings (containerId,
 * dailyLogId, widgetId, itemId) and five optional fields: companyName, companyOxygenId, boxed
 * Integer workersCount and totalHours, and comment. The constructor null-checks only the four
 * required strings, in that order, and stores the optional ones as given. equals, hashCode and
 * toString all cover the same nine fields, with null-aware handling for each optional one, so two
 * objects with the same values, nulls included, are equal and share a hash.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_UpdateDailyLogLaborItemActionData extends UpdateDailyLogLaborItemActionData {

  private final String containerId;
  private final String dailyLogId;
  private final String widgetId;
  private final String itemId;
  private final @Nullable String companyName;
  private final @Nullable String companyOxygenId;
  /**
   * Boxed rather than primitive, so null can stand apart from a real count such as 0.
   */
  private final @Nullable Integer workersCount;
  private final @Nullable Integer totalHours;
  private final @Nullable String comment;

  $$AutoValue_UpdateDailyLogLaborItemActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String itemId,
      @Nullable String companyName,
      @Nullable String companyOxygenId,
      @Nullable Integer workersCount,
      @Nullable Integer totalHours,
      @Nullable String comment) {
    // Required strings are checked before assignment, in parameter order; a null stops
    // construction at the first bad argument.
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
    // No checks on the optional fields: any may be null, and workersCount and totalHours accept
    // any Integer, including negatives or zero.
    this.companyName = companyName;
    this.companyOxygenId = companyOxygenId;
    this.workersCount = workersCount;
    this.totalHours = totalHours;
    this.comment = comment;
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

  @Deprecated
  @Nullable
  @Override
  public String companyName() {
    return companyName;
  }

  @Nullable
  @Override
  public String companyOxygenId() {
    return companyOxygenId;
  }

  @Nullable
  @Override
  public Integer workersCount() {
    return workersCount;
  }

  @Nullable
  @Override
  public Integer totalHours() {
    return totalHours;
  }

  @Nullable
  @Override
  public String comment() {
    return comment;
  }

  @Override
  public String toString() {
    // Null optional fields print as the text null, for example workersCount=null, because string
    // concatenation renders a null reference that way.
    return "UpdateDailyLogLaborItemActionData{"
        + "containerId=" + containerId + ", "
        + "dailyLogId=" + dailyLogId + ", "
        + "widgetId=" + widgetId + ", "
        + "itemId=" + itemId + ", "
        + "companyName=" + companyName + ", "
        + "companyOxygenId=" + companyOxygenId + ", "
        + "workersCount=" + workersCount + ", "
        + "totalHours=" + totalHours + ", "
        + "comment=" + comment
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateDailyLogLaborItemActionData) {
      UpdateDailyLogLaborItemActionData that = (UpdateDailyLogLaborItemActionData) o;
      // Each optional field matches when both sides are null or when both are non-null and equal;
      // Integers use equals, so for example 8 and 8 match even when boxed separately.
      return (this.containerId.equals(that.containerId()))
           && (this.dailyLogId.equals(that.dailyLogId()))
           && (this.widgetId.equals(that.widgetId()))
           && (this.itemId.equals(that.itemId()))
           && ((this.companyName == null) ? (that.companyName() == null) : this.companyName.equals(that.companyName()))
           && ((this.companyOxygenId == null) ? (that.companyOxygenId() == null) : this.companyOxygenId.equals(that.companyOxygenId()))
           && ((this.workersCount == null) ? (that.workersCount() == null) : this.workersCount.equals(that.workersCount()))
           && ((this.totalHours == null) ? (that.totalHours() == null) : this.totalHours.equals(that.totalHours()))
           && ((this.comment == null) ? (that.comment() == null) : this.comment.equals(that.comment()));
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
    h$ ^= this.widgetId.hashCode();
    h$ *= 1000003;
    h$ ^= this.itemId.hashCode();
    h$ *= 1000003;
    h$ ^= (companyName == null) ? 0 : this.companyName.hashCode();
    h$ *= 1000003;
    h$ ^= (companyOxygenId == null) ? 0 : this.companyOxygenId.hashCode();
    h$ *= 1000003;
    // A null optional field contributes 0, while an Integer contributes its own value as its hash,
    // so workersCount 0 and null both leave the running value unchanged at this step.
    h$ ^= (workersCount == null) ? 0 : this.workersCount.hashCode();
    h$ *= 1000003;
    h$ ^= (totalHours == null) ? 0 : this.totalHours.hashCode();
    h$ *= 1000003;
    // comment is mixed in last; an empty comment hashes to 0, the same as a null one, although
    // equals still tells the two apart.
    h$ ^= (comment == null) ? 0 : this.comment.hashCode();
    return h$;
  }

}
