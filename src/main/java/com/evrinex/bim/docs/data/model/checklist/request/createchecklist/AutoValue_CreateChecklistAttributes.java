/*
 * Makes CreateChecklistAttributes parcelable: writeToParcel flattens the six properties into a
 * Parcel, and CREATOR rebuilds an instance from one. Nullable strings are written with an int
 * marker before the value, and lists are written whole. Both sides must therefore walk the fields
 * in the same order: title, scheduledDate, assignees, location, uuid, sections.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_CreateChecklistAttributes extends $AutoValue_CreateChecklistAttributes {

  public static final Parcelable.Creator<AutoValue_CreateChecklistAttributes> CREATOR = new Parcelable.Creator<AutoValue_CreateChecklistAttributes>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_CreateChecklistAttributes createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so each read consumes the next value in write
      // order. A marker of 0 means a string follows; any other marker yields null.
      return new AutoValue_CreateChecklistAttributes(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          (List<CreateChecklistAssignee>) in.readArrayList(CreateChecklistAttributes.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          (List<OfflineChecklistSectionData>) in.readArrayList(CreateChecklistAttributes.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_CreateChecklistAttributes[] newArray(int size) {
      return new AutoValue_CreateChecklistAttributes[size];
    }
  };

  AutoValue_CreateChecklistAttributes(
      @Nullable String title,
      @Nullable String scheduledDate,
      @Nullable List<CreateChecklistAssignee> assignees,
      @Nullable String location,
      @Nullable String uuid,
      @Nullable List<OfflineChecklistSectionData> sections) {
    super(title, scheduledDate, assignees, location, uuid, sections);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null is written as marker 1 with no payload; a value is written as 0 followed by the
    // string. For title null and scheduledDate "x", the parcel holds 1, 0, "x".
    if (title() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(title());
    }
    if (scheduledDate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(scheduledDate());
    }
    // Lists skip the marker scheme: writeList writes the list itself, and the matching
    // readArrayList call in CREATOR reads it back.
    dest.writeList(assignees());
    if (location() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(location());
    }
    if (uuid() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(uuid());
    }
    dest.writeList(sections());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
