/*
 * Parcels a checklist issue-metadata sync request as two strings, container id then instance id,
 * and rebuilds it from them in the same order.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SyncChecklistIssueMetadataActionData extends $AutoValue_SyncChecklistIssueMetadataActionData {

  public static final Parcelable.Creator<AutoValue_SyncChecklistIssueMetadataActionData> CREATOR = new Parcelable.Creator<AutoValue_SyncChecklistIssueMetadataActionData>() {
    @Override
    public AutoValue_SyncChecklistIssueMetadataActionData createFromParcel(Parcel in) {
      return new AutoValue_SyncChecklistIssueMetadataActionData(
          in.readString(), 
          in.readString());
    }

    // Lets Parcel create typed arrays of this class; it only allocates, leaving every slot null.
    @Override
    public AutoValue_SyncChecklistIssueMetadataActionData[] newArray(int size) {
      return new AutoValue_SyncChecklistIssueMetadataActionData[size];
    }
  };

  AutoValue_SyncChecklistIssueMetadataActionData(
      String containerId,
      String checklistInstanceId) {
    super(containerId, checklistInstanceId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
    // The value written from instanceId() is what createFromParcel passes as checklistInstanceId,
    // so this accessor and that parameter must stay in step.
    dest.writeString(instanceId());
  }

}
