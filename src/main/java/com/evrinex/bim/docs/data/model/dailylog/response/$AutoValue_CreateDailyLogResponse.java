/*
 * Value type for the response to creating a daily log. It holds optional metadata, one required
 * DailyLogEntity under "data", and an optional list of IncludedItem records under "included". Only
 * dailyLogs is null-checked by the constructor, so it is the one field equals and hashCode use
 * without a guard. Equality is checked field by field against any CreateDailyLogResponse through
 * its accessors.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $AutoValue_CreateDailyLogResponse extends CreateDailyLogResponse {

  @Nullable
  private final PaginationMetadata meta;
  private final DailyLogEntity dailyLogs;
  @Nullable
  private final List<IncludedItem> includedItems;

  $AutoValue_CreateDailyLogResponse(
      @Nullable PaginationMetadata meta,
      DailyLogEntity dailyLogs,
      @Nullable List<IncludedItem> includedItems) {
    this.meta = meta;
    // A payload with no "data" entry ends here with a NullPointerException naming the field.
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

  /**
   * Holds a single entity, unlike DailyLogsResponse, whose same-named accessor returns a list.
   */
  @ColumnName("data")
  @Override
  public DailyLogEntity dailyLogs() {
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
    return "CreateDailyLogResponse{"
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
    if (o instanceof CreateDailyLogResponse) {
      CreateDailyLogResponse that = (CreateDailyLogResponse) o;
      // The included lists compare with List.equals, so the same items in a different order make
      // the responses unequal.
      return (this.meta == null ? that.meta() == null : this.meta.equals(that.meta()))
           && (this.dailyLogs.equals(that.dailyLogs()))
           && (this.includedItems == null ? that.includedItems() == null : this.includedItems.equals(that.includedItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is xor-ed in and then multiplied by 1000003 before the next. Null optional fields
    // contribute 0. Because equals uses the same three fields, equal objects always produce equal
    // hashes.
    int h = 1000003;
    h ^= (meta == null) ? 0 : this.meta.hashCode();
    h *= 1000003;
    h ^= this.dailyLogs.hashCode();
    h *= 1000003;
    h ^= (includedItems == null) ? 0 : this.includedItems.hashCode();
    return h;
  }

}
