/*
 * Writes a root cause entity, made of an id and its key-and-title attributes, to a Parcel and
 * reads it back. Each of the two values is preceded by a marker int, 0 for present and 1 for null.
 * createFromParcel reads them in the order writeToParcel wrote them.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes;

final class AutoValue_BribeRiaRootCauseEntity extends $AutoValue_BribeRiaRootCauseEntity {

  public static final Parcelable.Creator<AutoValue_BribeRiaRootCauseEntity> CREATOR = new Parcelable.Creator<AutoValue_BribeRiaRootCauseEntity>() {
    @Override
    public AutoValue_BribeRiaRootCauseEntity createFromParcel(Parcel in) {
      // The id must be read before the attributes. A null id is the single int 1, so the next int
      // read is the attributes' own marker.
      return new AutoValue_BribeRiaRootCauseEntity(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? (com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes) in.readParcelable(com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes.class.getClassLoader()) : null
      );
    }

    @Override
    public AutoValue_BribeRiaRootCauseEntity[] newArray(int size) {
      return new AutoValue_BribeRiaRootCauseEntity[size];
    }
  };

  AutoValue_BribeRiaRootCauseEntity(
      String id,
      com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes attrs) {
    super(id, attrs);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
    if (attrs() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(attrs(), flags);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
