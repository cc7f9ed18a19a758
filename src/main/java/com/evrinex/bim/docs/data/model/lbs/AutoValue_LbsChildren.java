/*
 * Makes a list of child metadata Parcelable by writing the whole list with Parcel.writeList and
 * reading it back with readArrayList.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_LbsChildren extends $AutoValue_LbsChildren {

  AutoValue_LbsChildren(
      List<LbsChildMetadata> data) {
    super(data);
  }

  public static final Parcelable.Creator<AutoValue_LbsChildren> CREATOR = new Parcelable.Creator<AutoValue_LbsChildren>() {
    @Override
    public AutoValue_LbsChildren createFromParcel(Parcel in) {
      // The list that comes back is cast unchecked to List<LbsChildMetadata>, and its elements are
      // rebuilt using the metadata class's loader.
      return new AutoValue_LbsChildren(
          (List<LbsChildMetadata>) in.readArrayList(LbsChildMetadata.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_LbsChildren[] newArray(int size) {
      return new AutoValue_LbsChildren[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This single write is the whole payload, so the reader's single readArrayList must stay its
    // counterpart.
    dest.writeList(data());
  }
}
