/*
 * Value type for a daily-log listing. It holds optional pagination metadata, a required list of
 * DailyLogEntity under "data", and an optional list of IncludedItem records under "included". The
 * constructor rejects a null log list but accepts an empty one. equals compares all three fields
 * through the other object's accessors, with null-safe checks on the two optional ones, and
 * hashCode folds the same fields in the same order.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $AutoValue_DailyLogsResponse extends DailyLogsResponse {

  @Nullable
  private final PaginationMetadata meta;
  private final List<DailyLogEntity> dailyLogs;
  @Nullable
  private final List<IncludedItem> includedItems;

  $AutoValue_DailyLogsResponse(
      @Nullable PaginationMetadata meta,
      List<DailyLogEntity> dailyLogs,
      @Nullable List<IncludedItem> includedItems) {
    this.meta = meta;
    // Only the list reference is checked; null elements inside it are not rejected here.
    if (dailyLogs == null) {
      throw new NullPointerException("Null dailyLogs");
    }
    this.dailyLogs = dailyLogs;
    this.includedItems = includedItems;
  }

  @Nullable
  @Override
  public PaginationMetadata meta() {
    return meta;
  }

  @ColumnName("data")
  @Override
  public List<DailyLogEntity> dailyLogs() {
    return dailyLogs;
  }

  @ColumnName("included")
  @Nullable
  @Override
  public List<IncludedItem> includedItems() {
    return includedItems;
  }

  @Override
  public String toString() {
    return "DailyLogsResponse{"
        + "meta=" + meta + ", "
        + "dailyLogs=" + dailyLogs + ", "
        + "includedItems=" + includedItems
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DailyLogsResponse) {
      DailyLogsResponse that = (DailyLogsResponse) o;
      // List equality is element by element in order, so the same logs in a different order are
      // not equal.
      return (this.meta == null ? that.meta() == null : this.meta.equals(that.meta()))
           && (this.dailyLogs.equals(that.dailyLogs()))
           && (this.includedItems == null ? that.includedItems() == null : this.includedItems.equals(that.includedItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With meta and includedItems both null this yields ((1000003 * 1000003) ^
    // dailyLogs.hashCode()) * 1000003, all in wrapping int arithmetic.
    int h = 1000003;
    h ^= (meta == null) ? 0 : this.meta.hashCode();
    h *= 1000003;
    h ^= this.dailyLogs.hashCode();
    h *= 1000003;
    h ^= (includedItems == null) ? 0 : this.includedItems.hashCode();
    return h;
  }

}
