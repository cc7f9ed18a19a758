/*
 * Writes UpdateChecklistSectionActionData to an Android Parcel and reads it back as three strings
 * followed by an EditSectionRequest parcelable. The read order must match the write order exactly:
 * containerId, checklistId, id, then request.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;

final class AutoValue_UpdateChecklistSectionActionData extends $AutoValue_UpdateChecklistSectionActionData {

  public static final Parcelable.Creator<AutoValue_UpdateChecklistSectionActionData> CREATOR
      = new Parcelable.Creator<AutoValue_UpdateChecklistSectionActionData>() {
    @Override
    public AutoValue_UpdateChecklistSectionActionData createFromParcel(Parcel in) {
      return new AutoValue_UpdateChecklistSectionActionData(
          in.readString(),
          in.readString(),
          in.readString(),
          in.<EditSectionRequest>readParcelable(
              EditSectionRequest.class.getClassLoader()));
    }

    @Override
    public AutoValue_UpdateChecklistSectionActionData[] newArray(int size) {
      return new AutoValue_UpdateChecklistSectionActionData[size];
    }
  };

  AutoValue_UpdateChecklistSectionActionData(
      String containerId,
      String checklistId,
      String id,
      EditSectionRequest request) {
    super(containerId, checklistId, id, request);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
    dest.writeString(checklistId());
    dest.writeString(id());
    // writeParcelable records the parcelable's class before its contents, and the reader uses that
    // to create the request.
    dest.writeParcelable(request(), 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
