/*
 * Immutable wrapper around one non-null DailyLogEntity, exposed as data(); equals, hashCode and
 * toString each delegate to that entity.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;

abstract class $$AutoValue_CreateDailyLogRequestBody extends CreateDailyLogRequestBody {

  private final DailyLogEntity data;

  $$AutoValue_CreateDailyLogRequestBody(
      DailyLogEntity data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public DailyLogEntity data() {
    return data;
  }

  @Override
  public String toString() {
    return "CreateDailyLogRequestBody{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CreateDailyLogRequestBody can compare equal, because the check is instanceof on the
    // parent type and reads the other side through data().
    if (o instanceof CreateDailyLogRequestBody) {
      CreateDailyLogRequestBody that = (CreateDailyLogRequestBody) o;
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
