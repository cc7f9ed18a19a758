/*
 * Parcels an LbsRelationships whose root node and children may each be null. writeToParcel writes,
 * for each field in turn, an int marker (0 for present, 1 for absent) and then the nested
 * parcelable if present. CREATOR reads the same pairs back in the same order, so both methods must
 * change together.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LbsRelationships extends $AutoValue_LbsRelationships {

  public static final Parcelable.Creator<AutoValue_LbsRelationships> CREATOR =
      new Parcelable.Creator<AutoValue_LbsRelationships>() {
        @Override
        public AutoValue_LbsRelationships createFromParcel(Parcel in) {
          // Java evaluates constructor arguments left to right, so rootNode is read before
          // children, matching the write order. A marker other than 0 gives null and reads nothing
          // more for that field.
          return new AutoValue_LbsRelationships(
              in.readInt() == 0 ? in.<LbsChild>readParcelable(LbsChild.class.getClassLoader()) : null,
              in.readInt() == 0 ? in.<LbsChildren>readParcelable(LbsChildren.class.getClassLoader()) : null
          );
        }

        @Override
        public AutoValue_LbsRelationships[] newArray(int size) {
          return new AutoValue_LbsRelationships[size];
        }
      };

  AutoValue_LbsRelationships(
      LbsChild rootNode,
      LbsChildren children) {
    super(rootNode, children);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (rootNode() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(rootNode(), 0);
    }
    if (children() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(children(), 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
