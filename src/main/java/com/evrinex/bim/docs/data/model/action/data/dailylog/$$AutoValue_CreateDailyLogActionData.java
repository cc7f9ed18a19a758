/*
 * Immutable value holding three required strings, containerId, date and title. The constructor
 * refuses null for each, so the accessors, equals and hashCode can use every field without a null
 * check. equals and hashCode read the same three fields, so objects that compare equal also share
 * a hash.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_CreateDailyLogActionData extends CreateDailyLogActionData {

  private final String containerId;
  private final String date;
  private final String title;

  $$AutoValue_CreateDailyLogActionData(
      String containerId,
      String date,
      String title) {
    // Fields are checked in parameter order, so with several nulls the exception names the first
    // one, for example containerId before date.
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
  }

  @SerializedName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @Override
  public String date() {
    return date;
  }

  @SerializedName("title")
  @Override
  public String title() {
    return title;
  }

  @Override
  public String toString() {
    return "CreateDailyLogActionData{"
        + "containerId=" + containerId + ", "
        + "date=" + date + ", "
        + "title=" + title
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateDailyLogActionData) {
      CreateDailyLogActionData that = (CreateDailyLogActionData) o;
      // Compares through the other object's accessors, so any CreateDailyLogActionData with the
      // same three strings counts as equal, whatever its concrete class.
      return (this.containerId.equals(that.containerId()))
           && (this.date.equals(that.date()))
           && (this.title.equals(that.title()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each step multiplies the running value by 1000003, wrapping on int overflow, then XORs in
    // one field's hash; starting from 1, the first step gives 1000003 before containerId is mixed
    // in.
    h$ *= 1000003;
    h$ ^= this.containerId.hashCode();
    h$ *= 1000003;
    h$ ^= this.date.hashCode();
    h$ *= 1000003;
    h$ ^= this.title.hashCode();
    return h$;
  }

}
