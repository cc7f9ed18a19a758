/*
 * Parcels an update-labor-item action as four identifying strings that are always written,
 * followed by five optional fields. Each optional field is preceded by an int marker: 0 when a
 * value follows, and 1 when the field is null and nothing follows. CREATOR must therefore read the
 * marker before deciding whether to read a value, and reads and writes must keep the same field
 * order or every later field shifts.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;

final class AutoValue_UpdateDailyLogLaborItemActionData extends $AutoValue_UpdateDailyLogLaborItemActionData {

  public static final Creator<AutoValue_UpdateDailyLogLaborItemActionData> CREATOR
      = new Creator<AutoValue_UpdateDailyLogLaborItemActionData>() {
    @Override
    public AutoValue_UpdateDailyLogLaborItemActionData createFromParcel(Parcel in) {
      return new AutoValue_UpdateDailyLogLaborItemActionData(
          in.readString(), 
          in.readString(), 
          in.readString(), 
          in.readString(), 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readInt() : null, 
          in.readInt() == 0 ? in.readInt() : null, 
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_UpdateDailyLogLaborItemActionData[] newArray(int size) {
      return new AutoValue_UpdateDailyLogLaborItemActionData[size];
    }
  };

  AutoValue_UpdateDailyLogLaborItemActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String itemId,
      String companyName,
      String companyOxygenId,
      Integer workersCount,
      Integer totalHours,
      String comment) {
    super(containerId, dailyLogId, widgetId, itemId, companyName, companyOxygenId, workersCount, totalHours, comment);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.containerId());
    dest.writeString(this.dailyLogId());
    dest.writeString(this.widgetId());
    dest.writeString(this.itemId());
    if (this.companyName() == null) {
      dest.writeInt(1);
      } else {
      dest.writeInt(0);
      dest.writeString(this.companyName());
    }
    if (this.companyOxygenId() == null) {
      dest.writeInt(1);
      } else {
      dest.writeInt(0);
      dest.writeString(this.companyOxygenId());
    }
    // Integers need the marker because writeInt has no null form and would have to unbox the
    // value.
    if (this.workersCount() == null) {
      dest.writeInt(1);
      } else {
      dest.writeInt(0);
      dest.writeInt(this.workersCount());
    }
    if (this.totalHours() == null) {
      dest.writeInt(1);
      } else {
      dest.writeInt(0);
      dest.writeInt(this.totalHours());
    }
    if (this.comment() == null) {
      dest.writeInt(1);
      } else {
      dest.writeInt(0);
      dest.writeString(this.comment());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
