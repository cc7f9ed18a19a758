/*
 * Carries four optional relationship lists (sections, items, attachments and supplemental
 * attachments) and makes them Parcelable so they can pass through Android Parcels. writeToParcel
 * and CREATOR must agree on the field order and on the int marker written before each value;
 * changing one without the other misreads every later field.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChecklistRelationships extends $AutoValue_ChecklistRelationships {

  /**
   * Reads fields in the same order writeToParcel writes them; when a marker says null,
   * readParcelable is not called, so nothing more is consumed for that field.
   */
  public static final Parcelable.Creator<AutoValue_ChecklistRelationships> CREATOR = new Parcelable.Creator<AutoValue_ChecklistRelationships>() {
    @Override
    public AutoValue_ChecklistRelationships createFromParcel(Parcel in) {
      // each value is preceded by a marker: 0 = present, 1 = null
      return new AutoValue_ChecklistRelationships(
        in.readInt() == 0 ? (RelationshipList) in.readParcelable(RelationshipList.class.getClassLoader()) : null,
        in.readInt() == 0 ? (RelationshipList) in.readParcelable(RelationshipList.class.getClassLoader()) : null,
        in.readInt() == 0 ? (RelationshipList) in.readParcelable(RelationshipList.class.getClassLoader()) : null,
        in.readInt() == 0 ? (RelationshipList) in.readParcelable(RelationshipList.class.getClassLoader()) : null
      );
    }

    @Override
    public AutoValue_ChecklistRelationships[] newArray(int size) {
      return new AutoValue_ChecklistRelationships[size];
    }
  };

  AutoValue_ChecklistRelationships(
      RelationshipList sections,
      RelationshipList items,
      RelationshipList attachments,
      RelationshipList supplementalAttachments) {
    super(sections, items, attachments, supplementalAttachments);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null field writes only its marker; for example, null sections and non-null items write 1,
    // then 0 followed by the items parcelable.
    if (sections() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // Nested lists are written with flags 0 rather than the flags passed in.
      dest.writeParcelable(sections(), 0);
    }
    if (items() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(items(), 0);
    }
    if (attachments() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(attachments(), 0);
    }
    if (supplementalAttachments() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(supplementalAttachments(), 0);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors or other special objects are written, so this returns 0.
    return 0;
  }

}
