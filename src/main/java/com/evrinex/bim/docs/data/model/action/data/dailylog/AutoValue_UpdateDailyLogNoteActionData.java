/*
 * Parcels an update-note action as four strings in a fixed order: container id, daily log id,
 * widget id and content.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;

final class AutoValue_UpdateDailyLogNoteActionData extends $AutoValue_UpdateDailyLogNoteActionData {

  public static final Creator<AutoValue_UpdateDailyLogNoteActionData> CREATOR
      = new Creator<AutoValue_UpdateDailyLogNoteActionData>() {
    @Override
    public AutoValue_UpdateDailyLogNoteActionData createFromParcel(Parcel in) {
      // Arguments are read by position into the constructor, so this order must mirror
      // writeToParcel.
      return new AutoValue_UpdateDailyLogNoteActionData(
          in.readString(), 
          in.readString(), 
          in.readString(), 
          in.readString());
    }

    @Override
    public AutoValue_UpdateDailyLogNoteActionData[] newArray(int size) {
      return new AutoValue_UpdateDailyLogNoteActionData[size];
    }
  };

  AutoValue_UpdateDailyLogNoteActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String content) {
    super(containerId, dailyLogId, widgetId, content);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.containerId());
    dest.writeString(this.dailyLogId());
    dest.writeString(this.widgetId());
    // content is written last, so adding a field requires a matching read after the fourth
    // readString in CREATOR.
    dest.writeString(this.content());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the contents bitmask is 0.
    return 0;
  }

}
