/*
 * Lets checklist signature attributes pass through an Android Parcel. writeToParcel first writes
 * the two string lists. After them, each nullable field gets a presence int: 0 followed by the
 * value, or 1 alone for null. CREATOR reads that exact sequence back into the constructor, whose
 * arguments come in the same order. A field change must be made at the same position in both
 * places, or every later field is read from the wrong bytes.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_ChecklistSignatureAttributes extends $AutoValue_ChecklistSignatureAttributes {

  /**
   * Rebuilds an instance from a Parcel. Java evaluates constructor arguments left to right, so
   * each flag-then-value read consumes the data in the order writeToParcel produced it.
   */
  public static final Parcelable.Creator<AutoValue_ChecklistSignatureAttributes> CREATOR = new Parcelable.Creator<AutoValue_ChecklistSignatureAttributes>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_ChecklistSignatureAttributes createFromParcel(Parcel in) {
      // A flag of 0 means a value follows. For the two Boolean fields that value is itself an int,
      // with 1 meaning true. So isRequired written as true reads back as flag 0 then 1, and a null
      // is just the single flag 1.
      return new AutoValue_ChecklistSignatureAttributes(
          (List<String>) in.readArrayList(ChecklistSignatureAttributes.class.getClassLoader()),
          (List<String>) in.readArrayList(ChecklistSignatureAttributes.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
          in.readInt() == 0 ? (ChecklistFormalSignatureAttributes) in.readParcelable(ChecklistFormalSignatureAttributes.class.getClassLoader()) : null,
          in.readInt() == 0 ? (SignatureError) in.readParcelable(SignatureError.class.getClassLoader()) : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }

    // Lets the platform allocate typed arrays of this class, as Parcelable.Creator requires.
    @Override
    public AutoValue_ChecklistSignatureAttributes[] newArray(int size) {
      return new AutoValue_ChecklistSignatureAttributes[size];
    }
  };

  /**
   * Takes the seventeen fields in parcel order and hands them unchanged to the parent constructor.
   */
  AutoValue_ChecklistSignatureAttributes(
      @Nullable List<String> permittedAttributes,
      @Nullable List<String> permittedActions,
      @Nullable String instanceRevision,
      @Nullable String uuid,
      @Nullable Integer index,
      @Nullable Integer displayIndex,
      @Nullable String checklistId,
      @Nullable String requiredBy,
      @Nullable Boolean isRequired,
      @Nullable String requiredName,
      @Nullable String requiredCompany,
      @Nullable String updatedAt,
      @Nullable String submittedBy,
      @Nullable Boolean isSigned,
      @Nullable ChecklistFormalSignatureAttributes formalSignature,
      @Nullable SignatureError error,
      @Nullable String errorCode) {
    super(permittedAttributes, permittedActions, instanceRevision, uuid, index, displayIndex, checklistId, requiredBy, isRequired, requiredName, requiredCompany, updatedAt, submittedBy, isSigned, formalSignature, error, errorCode);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The two lists carry no presence flag of their own; they rely on writeList's encoding, which
    // readArrayList reads back as an ArrayList.
    dest.writeList(permittedAttributes());
    dest.writeList(permittedActions());
    if (instanceRevision() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(instanceRevision());
    }
    if (uuid() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(uuid());
    }
    // Integer fields are unboxed to a plain int only after the null check, so a null index writes
    // just the flag 1.
    if (index() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(index());
    }
    if (displayIndex() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(displayIndex());
    }
    if (checklistId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(checklistId());
    }
    if (requiredBy() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(requiredBy());
    }
    if (isRequired() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isRequired() ? 1 : 0);
    }
    if (requiredName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(requiredName());
    }
    if (requiredCompany() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(requiredCompany());
    }
    if (updatedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(updatedAt());
    }
    if (submittedBy() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(submittedBy());
    }
    if (isSigned() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isSigned() ? 1 : 0);
    }
    // Nested objects are written as Parcelables with the caller's flags, and the reader resolves
    // their classes through the nested type's class loader.
    if (formalSignature() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(formalSignature(), flags);
    }
    if (error() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(error(), flags);
    }
    if (errorCode() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(errorCode());
    }
  }

  /**
   * Returns 0 because no field holds a file descriptor or other special object.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
