/*
 * Makes CreateDailyLogLaborItemActionData parcelable. writeToParcel writes the four id strings
 * first, then companyName and companyOxygenId each behind an int null flag, then index. CREATOR
 * reads these back in the same order. The nullable fields need the flag so the reader knows
 * whether a string follows.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CreateDailyLogLaborItemActionData extends $AutoValue_CreateDailyLogLaborItemActionData {

  public static final Parcelable.Creator<AutoValue_CreateDailyLogLaborItemActionData> CREATOR =
      new Parcelable.Creator<AutoValue_CreateDailyLogLaborItemActionData>() {
        @Override
        public AutoValue_CreateDailyLogLaborItemActionData createFromParcel(Parcel in) {
          // Java evaluates the arguments left to right, so each readInt flag is read before its
          // string. A flag of 0 means a string follows; any other value means null and no string
          // is read.
          return new AutoValue_CreateDailyLogLaborItemActionData(
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readInt());
        }

        @Override
        public AutoValue_CreateDailyLogLaborItemActionData[] newArray(int size) {
          return new AutoValue_CreateDailyLogLaborItemActionData[size];
        }
      };

  AutoValue_CreateDailyLogLaborItemActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String itemId,
      String companyName,
      String companyOxygenId,
      int index) {
    super(containerId,
        dailyLogId,
        widgetId,
        itemId,
        companyName,
        companyOxygenId,
        index);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
    dest.writeString(dailyLogId());
    dest.writeString(widgetId());
    dest.writeString(itemId());

    // A null writes only the flag 1, and a non-null value writes 0 then the string. For example,
    // companyName null and companyOxygenId "x" writes 1, 0, "x".
    if (companyName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(companyName());
    }

    if (companyOxygenId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(companyOxygenId());
    }

    // index is written last as a plain int, with no flag, to match the final readInt in
    // createFromParcel.
    dest.writeInt(index());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
