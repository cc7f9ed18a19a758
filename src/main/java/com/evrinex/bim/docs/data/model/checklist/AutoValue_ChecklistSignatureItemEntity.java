/*
 * Makes the signature item entity Parcelable by writing its twenty fields, each as a presence
 * marker followed by its value, and reading them back in the same order through CREATOR. The first
 * fourteen fields are strings. isRequired is packed as an int of 1 or 0, index and sectionIndex as
 * ints, and graphic as a nested Parcelable whose own writeToParcel supplies its content. Reader
 * and writer share nothing but the parcel position, so the order of reads in createFromParcel is
 * all that ties each value to its field.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_ChecklistSignatureItemEntity extends $AutoValue_ChecklistSignatureItemEntity {

  public static final Parcelable.Creator<AutoValue_ChecklistSignatureItemEntity> CREATOR = new Parcelable.Creator<AutoValue_ChecklistSignatureItemEntity>() {
    @Override
    public AutoValue_ChecklistSignatureItemEntity createFromParcel(Parcel in) {
      // The reads must follow the constructor's parameter order, which is also the order
      // writeToParcel writes in. A marker of 0 means a value follows; any other marker gives null
      // and reads nothing more. For isRequired, a second int of 1 gives true and anything else
      // gives false, so the written 1 or 0 round-trips.
      return new AutoValue_ChecklistSignatureItemEntity(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? (SignatureGraphic) in.readParcelable(SignatureGraphic.class.getClassLoader()) : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_ChecklistSignatureItemEntity[] newArray(int size) {
      return new AutoValue_ChecklistSignatureItemEntity[size];
    }
  };

  AutoValue_ChecklistSignatureItemEntity(
      @Nullable String id,
      @Nullable String containerId,
      @Nullable String checklistId,
      @Nullable String instanceSectionId,
      @Nullable String ossUrn,
      @Nullable String updatedAt,
      @Nullable String instructions,
      @Nullable String createdAt,
      @Nullable String deletedAt,
      @Nullable String requiredBy,
      @Nullable String signedAt,
      @Nullable String signedCompany,
      @Nullable String signedName,
      @Nullable String submittedBy,
      @Nullable Boolean isRequired,
      @Nullable Integer index,
      @Nullable Integer sectionIndex,
      @Nullable SignatureGraphic graphic,
      @Nullable String uuid,
      @Nullable String errorMessage) {
    super(id, containerId, checklistId, instanceSectionId, ossUrn, updatedAt, instructions, createdAt, deletedAt, requiredBy, signedAt, signedCompany, signedName, submittedBy, isRequired, index, sectionIndex, graphic, uuid, errorMessage);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Every field uses the same pattern: write 1 and nothing else for null, or write 0 and then
    // the value; for example, a null id and a containerId of "c1" produce the ints 1 and 0
    // followed by the string "c1".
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
    if (checklistId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(checklistId());
    }
    if (instanceSectionId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(instanceSectionId());
    }
    if (ossUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(ossUrn());
    }
    if (updatedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(updatedAt());
    }
    if (instructions() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(instructions());
    }
    if (createdAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(createdAt());
    }
    if (deletedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(deletedAt());
    }
    if (requiredBy() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(requiredBy());
    }
    if (signedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(signedAt());
    }
    if (signedCompany() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(signedCompany());
    }
    if (signedName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(signedName());
    }
    if (submittedBy() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(submittedBy());
    }
    if (isRequired() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // The Boolean goes in as an int because the reader turns it back with readInt() == 1: true
      // becomes 1 and false becomes 0.
      dest.writeInt(isRequired() ? 1 : 0);
    }
    if (index() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // Writing the Integer unboxes it; the null branch above is what keeps that unboxing from
      // throwing.
      dest.writeInt(index());
    }
    if (sectionIndex() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(sectionIndex());
    }
    if (graphic() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // writeParcelable records the graphic's class name ahead of its data, which is why the
      // reader passes the SignatureGraphic class loader; flags are passed through unchanged.
      dest.writeParcelable(graphic(), flags);
    }
    if (uuid() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(uuid());
    }
    if (errorMessage() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(errorMessage());
    }
  }

  @Override
  public int describeContents() {
    // 0 says no file descriptors are carried in the parcel.
    return 0;
  }
}
