/*
 * Outermost immutable layer holding one required UpdateDailyLogLaborItemData as data(); equals,
 * hashCode and toString delegate to it, and through it to its id and attributes.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

abstract class $$AutoValue_UpdateDailyLogLaborItemRequestBody extends UpdateDailyLogLaborItemRequestBody {

  private final UpdateDailyLogLaborItemData data;

  /**
   * A null data throws NullPointerException at construction, so the delegating methods below never
   * meet a null field.
   */
  $$AutoValue_UpdateDailyLogLaborItemRequestBody(
      UpdateDailyLogLaborItemData data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public UpdateDailyLogLaborItemData data() {
    return data;
  }

  @Override
  public String toString() {
    return "UpdateDailyLogLaborItemRequestBody{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateDailyLogLaborItemRequestBody) {
      UpdateDailyLogLaborItemRequestBody that = (UpdateDailyLogLaborItemRequestBody) o;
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
