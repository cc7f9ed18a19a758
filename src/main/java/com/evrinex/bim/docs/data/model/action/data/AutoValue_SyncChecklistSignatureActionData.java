/*
 * Parcels a checklist signature sync request as two strings and a force-update flag. writeToParcel
 * stores the flag as an int, and CREATOR turns it back into a boolean.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SyncChecklistSignatureActionData extends $AutoValue_SyncChecklistSignatureActionData {

  public static final Parcelable.Creator<AutoValue_SyncChecklistSignatureActionData> CREATOR = new Parcelable.Creator<AutoValue_SyncChecklistSignatureActionData>() {
    @Override
    public AutoValue_SyncChecklistSignatureActionData createFromParcel(Parcel in) {
      // The flag is true only when the int read is exactly 1, so a forceUpdate of true round-trips
      // as 1 and false as 0.
      return new AutoValue_SyncChecklistSignatureActionData(
          in.readString(), 
          in.readString(), 
          in.readInt() == 1);
    }

    @Override
    public AutoValue_SyncChecklistSignatureActionData[] newArray(int size) {
      return new AutoValue_SyncChecklistSignatureActionData[size];
    }
  };

  AutoValue_SyncChecklistSignatureActionData(
      String containerId,
      String checklistInstanceId,
      Boolean forceUpdate) {
    super(containerId, checklistInstanceId, forceUpdate);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
    // instanceId() supplies the second string, which the reader passes on as checklistInstanceId.
    dest.writeString(instanceId());
    dest.writeInt(forceUpdate() ? 1 : 0);
  }

}
