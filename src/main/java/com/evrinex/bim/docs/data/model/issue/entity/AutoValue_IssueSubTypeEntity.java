/*
 * Parcels an issue subtype entity: id, title, active flag, order index and parent issue type id.
 * Nullable strings carry a 0/1 presence marker before them, while the two primitives are written
 * bare. createFromParcel reads everything back in write order.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_IssueSubTypeEntity extends $AutoValue_IssueSubTypeEntity {

  public static final Parcelable.Creator<AutoValue_IssueSubTypeEntity> CREATOR = new Parcelable.Creator<AutoValue_IssueSubTypeEntity>() {
    @Override
    public AutoValue_IssueSubTypeEntity createFromParcel(Parcel in) {
      // isActive and orderIndex carry no marker. With a null title and an active subtype at index
      // 3, the stream after the id is 1, 1, 3, which reads back as null, true, 3.
      return new AutoValue_IssueSubTypeEntity(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_IssueSubTypeEntity[] newArray(int size) {
      return new AutoValue_IssueSubTypeEntity[size];
    }
  };

  AutoValue_IssueSubTypeEntity(
      String id,
      String title,
      boolean isActive,
      int orderIndex,
      String issueTypeId) {
    super(id, title, isActive, orderIndex, issueTypeId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
    if (title() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(title());
    }
    dest.writeInt(isActive() ? 1 : 0);
    dest.writeInt(orderIndex());
    if (issueTypeId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(issueTypeId());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
