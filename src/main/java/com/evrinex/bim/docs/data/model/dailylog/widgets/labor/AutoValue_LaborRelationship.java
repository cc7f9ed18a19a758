/*
 * LaborRelationship that can travel in a Parcel: writeToParcel stores its single DataTypeId as a
 * nested Parcelable, and CREATOR reads it back using DataTypeId's class loader.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.base.DataTypeId;

final class AutoValue_LaborRelationship extends $AutoValue_LaborRelationship {

  AutoValue_LaborRelationship(
      DataTypeId data) {
    super(data);
  }

  public static final Parcelable.Creator<AutoValue_LaborRelationship> CREATOR = new Parcelable.Creator<AutoValue_LaborRelationship>() {
    @Override
    public AutoValue_LaborRelationship createFromParcel(Parcel in) {
      return new AutoValue_LaborRelationship(
          (DataTypeId) in.readParcelable(DataTypeId.class.getClassLoader()));
    }

    @Override
    public AutoValue_LaborRelationship[] newArray(int size) {
      return new AutoValue_LaborRelationship[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The nested value is written with flags 0; this single write must stay in step with
    // createFromParcel, which reads exactly one value.
    dest.writeParcelable(data(), 0);
  }
}
