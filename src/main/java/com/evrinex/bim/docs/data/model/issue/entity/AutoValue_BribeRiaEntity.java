/*
 * Carries a field issue entity across Android Parcel boundaries. writeToParcel writes its eight
 * properties in a fixed order. CREATOR.createFromParcel reads them back in that same order and
 * passes them to the constructor, which hands them straight to the superclass. Each property is
 * preceded by an int marker: 0 means a value follows, and 1 means null with nothing following.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BribeRiaEntity extends $AutoValue_BribeRiaEntity {

  public static final Parcelable.Creator<AutoValue_BribeRiaEntity> CREATOR = new Parcelable.Creator<AutoValue_BribeRiaEntity>() {
    @Override
    public AutoValue_BribeRiaEntity createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so each marker is read just before its value.
      // Reordering one argument here without changing writeToParcel shifts every later read. For
      // example, a null syncCounter arrives as the single int 1 and yields null, while a counter
      // of 7 arrives as 0 then 7.
      return new AutoValue_BribeRiaEntity(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? (com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes) in.readParcelable(com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes.class.getClassLoader()) : null,
          in.readInt() == 0 ? (com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships) in.readParcelable(com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships.class.getClassLoader()) : null
      );
    }

    @Override
    public AutoValue_BribeRiaEntity[] newArray(int size) {
      return new AutoValue_BribeRiaEntity[size];
    }
  };

  AutoValue_BribeRiaEntity(
      String type,
      String id,
      String containerId,
      String syncStatus,
      Integer syncCounter,
      String tmpLocalId,
      com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes attrs,
      com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships relationships) {
    super(type, id, containerId, syncStatus, syncCounter, tmpLocalId, attrs, relationships);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (type() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(type());
    }
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
    if (containerId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(containerId());
    }
    if (syncStatus() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(syncStatus());
    }
    if (syncCounter() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(syncCounter());
    }
    if (tmpLocalId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(tmpLocalId());
    }
    // Nested parcelables are written with the caller's flags. On read, their own class loader is
    // passed so Parcel can find their CREATOR.
    if (attrs() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(attrs(), flags);
    }
    if (relationships() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(relationships(), flags);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are held, so no content flags are reported.
    return 0;
  }
}
