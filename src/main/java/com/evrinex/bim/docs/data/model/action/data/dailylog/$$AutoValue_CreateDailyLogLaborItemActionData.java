/*
 * Immutable value for a labor item: four required strings (containerId, dailyLogId, widgetId,
 * itemId), two optional strings (companyName, companyOxygenId) and an int index. The constructor
 * throws NullPointerException for a null required string and stores the optional strings and index
 * as given. equals, hashCode and toString all cover the same seven fields, and only the two
 * optional strings get null handling.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_CreateDailyLogLaborItemActionData extends CreateDailyLogLaborItemActionData {

  private final String containerId;
  private final String dailyLogId;
  private final String widgetId;
  private final String itemId;
  /**
   * May be null; the companyName accessor is deprecated but still returns whatever was stored.
   */
  private final @Nullable String companyName;
  private final @Nullable String companyOxygenId;
  private final int index;

  $$AutoValue_CreateDailyLogLaborItemActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String itemId,
      @Nullable String companyName,
      @Nullable String companyOxygenId,
      int index) {
    // Required strings are checked in parameter order, so a null stops construction at the first
    // bad argument and later ones are not examined.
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
    // No checks from here on: both optional strings may be null, and index accepts any int,
    // including negatives.
    this.companyName = companyName;
    this.companyOxygenId = companyOxygenId;
    this.index = index;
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

  @Override
  public int index() {
    return index;
  }

  @Override
  public String toString() {
    // Null optional fields print as the text null, for example companyName=null, because string
    // concatenation renders a null reference that way.
    return "CreateDailyLogLaborItemActionData{"
        + "containerId=" + containerId + ", "
        + "dailyLogId=" + dailyLogId + ", "
        + "widgetId=" + widgetId + ", "
        + "itemId=" + itemId + ", "
        + "companyName=" + companyName + ", "
        + "companyOxygenId=" + companyOxygenId + ", "
        + "index=" + index
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateDailyLogLaborItemActionData) {
      CreateDailyLogLaborItemActionData that = (CreateDailyLogLaborItemActionData) o;
      // For the optional strings, two nulls count as equal and a null on one side only makes the
      // objects unequal; index is primitive, so it is compared with ==.
      return (this.containerId.equals(that.containerId()))
           && (this.dailyLogId.equals(that.dailyLogId()))
           && (this.widgetId.equals(that.widgetId()))
           && (this.itemId.equals(that.itemId()))
           && ((this.companyName == null) ? (that.companyName() == null) : this.companyName.equals(that.companyName()))
           && ((this.companyOxygenId == null) ? (that.companyOxygenId() == null) : this.companyOxygenId.equals(that.companyOxygenId()))
           && (this.index == that.index());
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
    // A null optional field mixes in 0, which matches equals treating two nulls as the same value.
    h$ ^= (companyName == null) ? 0 : this.companyName.hashCode();
    h$ *= 1000003;
    h$ ^= (companyOxygenId == null) ? 0 : this.companyOxygenId.hashCode();
    h$ *= 1000003;
    // The int index is XORed in as its own hash; for example, index 3 flips the low two bits of
    // the running value.
    h$ ^= this.index;
    return h$;
  }

}
