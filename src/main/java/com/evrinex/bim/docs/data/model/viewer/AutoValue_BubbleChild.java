/*
 * Makes BubbleChild Parcelable. writeToParcel writes each nullable scalar as a flag int, 0 when
 * present and 1 when null, followed by the value only when present, and then writes the children
 * list. CREATOR reads the same sequence back and rebuilds the object. Both must list the fields in
 * the same order, or every later read lands on the wrong data.
 */
package com.evrinex.bim.docs.data.model.viewer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_BubbleChild extends $AutoValue_BubbleChild {

  public static final Parcelable.Creator<AutoValue_BubbleChild> CREATOR = new Parcelable.Creator<AutoValue_BubbleChild>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_BubbleChild createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so each ternary reads its flag and then, only on 0,
      // its value, in exactly the order writeToParcel wrote them.
      return new AutoValue_BubbleChild(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
          (List<BubbleChild>) in.readArrayList(BubbleChild.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_BubbleChild[] newArray(int size) {
      return new AutoValue_BubbleChild[size];
    }
  };

  AutoValue_BubbleChild(
      @Nullable String guid,
      @Nullable String type,
      @Nullable String name,
      @Nullable String role,
      @Nullable String status,
      @Nullable String mime,
      @Nullable String urn,
      @Nullable Integer centralDirOffset,
      @Nullable Integer centralDirLength,
      @Nullable Integer centralDirEntries,
      @Nullable Boolean isVectorPdf,
      @Nullable List<BubbleChild> children) {
    super(guid, type, name, role, status, mime, urn, centralDirOffset, centralDirLength, centralDirEntries, isVectorPdf, children);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // For example, a guid of "a1" writes 0 and then "a1", while a null guid writes only 1.
    if (guid() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(guid());
    }
    if (type() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(type());
    }
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    if (role() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(role());
    }
    if (status() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(status());
    }
    if (mime() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(mime());
    }
    if (urn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(urn());
    }
    if (centralDirOffset() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(centralDirOffset());
    }
    if (centralDirLength() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(centralDirLength());
    }
    if (centralDirEntries() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(centralDirEntries());
    }
    if (isVectorPdf() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // The Boolean travels as an int, so true is written as 0 then 1 and is read back through
      // readInt() == 1.
      dest.writeInt(isVectorPdf() ? 1 : 0);
    }
    // The children list carries no flag of its own, because Parcel.writeList marks a null list
    // itself. readArrayList resolves the nested BubbleChild parcelables with BubbleChild's class
    // loader.
    dest.writeList(children());
  }

  @Override
  public int describeContents() {
    // Returns 0 because no field holds a file descriptor.
    return 0;
  }
}
