/*
 * Immutable labor line with a primitive int index plus five optional fields: companyName,
 * companyOxygenId, workersCount, totalHours and comment. The constructor stores every argument
 * without checks, so only index is sure to hold a value. equals and hashCode cover all six fields,
 * with index compared by == and the rest null-safely.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_LaborWidgetItemAttributes extends LaborWidgetItemAttributes {

  private final int index;
  private final @Nullable String companyName;
  private final @Nullable String companyOxygenId;
  private final @Nullable Integer workersCount;
  private final @Nullable Integer totalHours;
  private final @Nullable String comment;

  /**
   * workersCount and totalHours are boxed Integers and may be null, which is distinct from 0;
   * index takes any int, including 0 or a negative, since nothing checks it.
   */
  $$$$AutoValue_LaborWidgetItemAttributes(
      int index,
      @Nullable String companyName,
      @Nullable String companyOxygenId,
      @Nullable Integer workersCount,
      @Nullable Integer totalHours,
      @Nullable String comment) {
    this.index = index;
    this.companyName = companyName;
    this.companyOxygenId = companyOxygenId;
    this.workersCount = workersCount;
    this.totalHours = totalHours;
    this.comment = comment;
  }

  @Override
  public int index() {
    return index;
  }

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
    return "LaborWidgetItemAttributes{"
        + "index=" + index + ", "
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
    if (o instanceof LaborWidgetItemAttributes) {
      LaborWidgetItemAttributes that = (LaborWidgetItemAttributes) o;
      // index is compared first with ==; the Integer fields compare by equals, so two separately
      // boxed values of 8 are equal even when they are not the same object.
      return (this.index == that.index())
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
    // Folds index first, then each optional field in declaration order as h = (h * 1000003) ^
    // hash, with 0 for null; int overflow wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= index;
    h *= 1000003;
    h ^= (companyName == null) ? 0 : companyName.hashCode();
    h *= 1000003;
    h ^= (companyOxygenId == null) ? 0 : companyOxygenId.hashCode();
    h *= 1000003;
    h ^= (workersCount == null) ? 0 : workersCount.hashCode();
    h *= 1000003;
    h ^= (totalHours == null) ? 0 : totalHours.hashCode();
    h *= 1000003;
    h ^= (comment == null) ? 0 : comment.hashCode();
    return h;
  }

}
