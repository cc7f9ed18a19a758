/*
 * Immutable holder of one LaborWidgetItemEntity, exposed as data(); equals, hashCode and toString
 * all derive from that single field, so two instances are equal whenever their entities are equal.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;

abstract class $$AutoValue_CreateDailyLogLaborItemRequestBody extends CreateDailyLogLaborItemRequestBody {

  private final LaborWidgetItemEntity data;

  /**
   * Throws NullPointerException on a null entity, so data() never returns null and the methods
   * below can dereference the field without a check.
   */
  $$AutoValue_CreateDailyLogLaborItemRequestBody(
      LaborWidgetItemEntity data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public LaborWidgetItemEntity data() {
    return data;
  }

  @Override
  public String toString() {
    return "CreateDailyLogLaborItemRequestBody{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateDailyLogLaborItemRequestBody) {
      CreateDailyLogLaborItemRequestBody that = (CreateDailyLogLaborItemRequestBody) o;
      return (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

}
