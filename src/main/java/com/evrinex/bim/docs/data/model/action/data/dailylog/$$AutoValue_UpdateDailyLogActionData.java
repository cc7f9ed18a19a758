/*
 * Immutable value holding three required strings: containerId, dailyLogId and a data payload. The
 * payload is kept as an opaque string; nothing here parses or checks it beyond refusing null.
 * equals and hashCode cover all three fields in the same order.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_UpdateDailyLogActionData extends UpdateDailyLogActionData {

  private final String containerId;
  private final String dailyLogId;
  private final String data;

  $$AutoValue_UpdateDailyLogActionData(
      String containerId,
      String dailyLogId,
      String data) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (dailyLogId == null) {
      throw new NullPointerException("Null dailyLogId");
    }
    this.dailyLogId = dailyLogId;
    // Only null is refused; an empty data string is accepted and stored.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @SerializedName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @SerializedName("daily_log_id")
  @Override
  public String dailyLogId() {
    return dailyLogId;
  }

  @Override
  public String data() {
    return data;
  }

  @Override
  public String toString() {
    return "UpdateDailyLogActionData{"
        + "containerId=" + containerId + ", "
        + "dailyLogId=" + dailyLogId + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateDailyLogActionData) {
      UpdateDailyLogActionData that = (UpdateDailyLogActionData) o;
      // Comparing data means two updates for the same log are equal only if their payload strings
      // match exactly, character for character.
      return (this.containerId.equals(that.containerId()))
           && (this.dailyLogId.equals(that.dailyLogId()))
           && (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field is mixed in by multiplying by 1000003 and XORing its hash, with
    // int overflow wrapping silently; a long data string costs one String.hashCode pass.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.containerId.hashCode();
    h$ *= 1000003;
    h$ ^= this.dailyLogId.hashCode();
    h$ *= 1000003;
    h$ ^= this.data.hashCode();
    return h$;
  }

}
