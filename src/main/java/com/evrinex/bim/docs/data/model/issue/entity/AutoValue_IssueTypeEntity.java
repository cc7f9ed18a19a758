/*
 * Parcels an issue type entity with id, title, active flag, order index, category and container
 * id. The strings, including the nullable category, go through a 0/1 presence marker, the boolean
 * is written as 1 or 0, and the int is written as is. The CREATOR reads in exactly the order
 * writeToParcel writes.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_IssueTypeEntity extends $AutoValue_IssueTypeEntity {

  public static final Parcelable.Creator<AutoValue_IssueTypeEntity> CREATOR = new Parcelable.Creator<AutoValue_IssueTypeEntity>() {
    @Override
    public AutoValue_IssueTypeEntity createFromParcel(Parcel in) {
      // Arguments follow the constructor order. The fifth read is issueCategory, which comes back
      // as null whenever its marker is 1.
      return new AutoValue_IssueTypeEntity(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_IssueTypeEntity[] newArray(int size) {
      return new AutoValue_IssueTypeEntity[size];
    }
  };

  AutoValue_IssueTypeEntity(
      String id,
      String title,
      boolean isActive,
      int orderIndex,
      @Nullable String issueCategory,
      String containerId) {
    super(id, title, isActive, orderIndex, issueCategory, containerId);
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
    // The reader tests == 1, so any value other than 1 reads back as false.
    dest.writeInt(isActive() ? 1 : 0);
    dest.writeInt(orderIndex());
    if (issueCategory() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(issueCategory());
    }
    if (containerId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(containerId());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
