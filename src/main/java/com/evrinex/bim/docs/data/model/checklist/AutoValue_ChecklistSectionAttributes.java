/*
 * Parcels a checklist section's attributes: permission lists, identifiers, position, text, status,
 * assignees, signature items and error messages, all held by the base class. writeToParcel and
 * CREATOR must walk the fields in the same order. Optional fields carry a leading 0 (value
 * follows) or 1 (null) marker, while urn, index, title, status and assignees are written with no
 * marker. Lists go out through writeList and come back as ArrayLists through readArrayList, using
 * the element class's loader.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ChecklistSectionAttributes extends $AutoValue_ChecklistSectionAttributes {

  AutoValue_ChecklistSectionAttributes(
      List<String> permittedAttributes,
      List<String> permittedActions,
      String instanceRevision,
      String uuid,
      String urn,
      Integer index,
      String title,
      String instructions,
      String status,
      List<ChecklistAssignee> assignees,
      List<ChecklistSignatureItemEntity> signatureItems,
      String errorMessage,
      String itemErrorMessage,
      String signatureItemErrorMessage) {
    super(permittedAttributes, permittedActions, instanceRevision, uuid, urn, index, title,
        instructions, status, assignees, signatureItems, errorMessage, itemErrorMessage,
        signatureItemErrorMessage);
  }

  public static final Parcelable.Creator<AutoValue_ChecklistSectionAttributes> CREATOR
      = new Parcelable.Creator<AutoValue_ChecklistSectionAttributes>() {
    @Override
    public AutoValue_ChecklistSectionAttributes createFromParcel(Parcel in) {
      // Reads follow the writes one to one. For example, a null permittedAttributes leaves only a
      // 1 in the stream, so the next readInt is already the marker for permittedActions.
      return new AutoValue_ChecklistSectionAttributes(
          in.readInt() == 0 ? in.readArrayList(String.class.getClassLoader()) : null,
          in.readInt() == 0 ? in.readArrayList(String.class.getClassLoader()) : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readString(),
          in.readInt(),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readString(),
          in.readArrayList(ChecklistAssignee.class.getClassLoader()),
          in.readInt() == 0 ? in.readArrayList(ChecklistSignatureItemEntity.class.getClassLoader()) : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_ChecklistSectionAttributes[] newArray(int size) {
      return new AutoValue_ChecklistSectionAttributes[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (permittedAttributes() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeList(permittedAttributes());
    }
    if (permittedActions() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeList(permittedActions());
    }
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
    dest.writeString(urn());
    // index is written as a raw int with no null marker, so the reader takes the next int directly
    // as its value.
    dest.writeInt(index());
    dest.writeString(title());
    if (instructions() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(instructions());
    }
    // The status slot carries the string from statusRaw(), which createFromParcel passes to the
    // constructor's status argument.
    dest.writeString(statusRaw());
    // assignees goes through writeList with no marker; the reader rebuilds it with readArrayList
    // using ChecklistAssignee's class loader.
    dest.writeList(assignees());
    // The list written here is what createFromParcel reads back into the constructor's
    // signatureItems argument.
    if (signatures() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeList(signatures());
    }
    if (errorMessage() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(errorMessage());
    }
    if (itemErrorMessage() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(itemErrorMessage());
    }
    if (signatureItemErrorMessage() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(signatureItemErrorMessage());
    }
  }
}
