/*
 * Value type for the response to creating a labor item. It holds optional pagination metadata and
 * the required created item, which is mapped under the name "data". The constructor rejects a null
 * item, so equals and hashCode dereference itemEntity directly and null-guard only meta. Equality
 * accepts any CreateDailyLogLaborItemResponse and compares through its accessors.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $AutoValue_CreateDailyLogLaborItemResponse extends CreateDailyLogLaborItemResponse {

  @Nullable
  private final PaginationMetadata meta;
  private final LaborWidgetItemEntity itemEntity;

  $AutoValue_CreateDailyLogLaborItemResponse(
      @Nullable PaginationMetadata meta,
      LaborWidgetItemEntity itemEntity) {
    this.meta = meta;
    // Fails at construction, so a parsed response that lacked its "data" entry throws here rather
    // than later at use.
    if (itemEntity == null) {
      throw new NullPointerException("Null itemEntity");
    }
    this.itemEntity = itemEntity;
  }

  @Nullable
  @Override
  public PaginationMetadata meta() {
    return meta;
  }

  @ColumnName("data")
  @Override
  public LaborWidgetItemEntity itemEntity() {
    return itemEntity;
  }

  @Override
  public String toString() {
    return "CreateDailyLogLaborItemResponse{"
        + "meta=" + meta + ", "
        + "itemEntity=" + itemEntity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateDailyLogLaborItemResponse) {
      CreateDailyLogLaborItemResponse that = (CreateDailyLogLaborItemResponse) o;
      return (this.meta == null ? that.meta() == null : this.meta.equals(that.meta())) 
           && (this.itemEntity.equals(that.itemEntity()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields combine as ((1000003 ^ hash(meta)) * 1000003) ^ hash(itemEntity), with a null meta
    // counting as 0. The multiply between fields makes their order matter.
    int h = 1000003;
    h ^= (meta == null) ? 0 : this.meta.hashCode();
    h *= 1000003;
    h ^= this.itemEntity.hashCode();
    return h;
  }

}
