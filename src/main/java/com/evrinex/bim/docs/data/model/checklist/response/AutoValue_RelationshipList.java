/*
 * Wraps a list of Relationship objects and makes it Parcelable, writing an int marker before the
 * list so that a null list comes back as null rather than empty.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_RelationshipList extends $AutoValue_RelationshipList {

  public static final Parcelable.Creator<AutoValue_RelationshipList> CREATOR = new Parcelable.Creator<AutoValue_RelationshipList>() {
    @Override
    public AutoValue_RelationshipList createFromParcel(Parcel in) {
      return new AutoValue_RelationshipList(
        in.readInt() == 0 ? in.readArrayList(Relationship.class.getClassLoader()) : null
      );
    }

    @Override
    public AutoValue_RelationshipList[] newArray(int size) {
      return new AutoValue_RelationshipList[size];
    }
  };

  AutoValue_RelationshipList(
      List<Relationship> data) {
    super(data);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (data() == null) {
      // 1 marks a null list and no list data follows; 0 is followed by the list itself.
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeList(data());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
