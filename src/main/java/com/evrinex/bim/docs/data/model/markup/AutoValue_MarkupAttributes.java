/*
 * Writes MarkupAttributes to an Android Parcel and rebuilds it from one, putting a flag int before
 * most fields: 1 means null and nothing follows, 0 means the value follows. The CREATOR reads
 * fields in exactly the order writeToParcel writes them, so adding, removing or reordering a field
 * needs the same change on both sides, otherwise every later read is shifted. The constructor
 * passes all twenty-two values unchanged to the parent class.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;

import java.util.List;

final class AutoValue_MarkupAttributes extends $AutoValue_MarkupAttributes {

  public static final Parcelable.Creator<AutoValue_MarkupAttributes> CREATOR =
      new Parcelable.Creator<AutoValue_MarkupAttributes>() {
          @Override
          public AutoValue_MarkupAttributes createFromParcel(Parcel in) {
              // These eight locals start as null and are assigned further down; their place in the
              // stream is set by where those assignments happen, not by this declaration order.
              Integer _startingVersion = null;
              Integer _closeVersion = null;
              String _closedAt = null;
              String _closedBy = null;
              JsonElementStringWrapper _markupMetadata = null;
              MarkupTags _tags = null;
              Boolean _closable = null;
              List<String> _permittedStatuses = null;
              // Example: a null createdAt was written as the single int 1, so the check fails, no
              // string is read and the next int belongs to syncedAt; a value "x" was written as 0
              // followed by "x".
              String _createdAt = in.readInt() == 0 ? in.readString() : null;
              String _syncedAt = in.readInt() == 0 ? in.readString() : null;
              String _updatedAt = in.readInt() == 0 ? in.readString() : null;
              String _createdBy = in.readInt() == 0 ? in.readString() : null;
              String _createdByName = in.readInt() == 0 ? in.readString() : null;
              String _description = in.readInt() == 0 ? in.readString() : null;
              String _targetUrn = in.readInt() == 0 ? in.readString() : null;
              String _targetUrnPage = in.readInt() == 0 ? in.readString() : null;
              String _collectionUrn = in.readInt() == 0 ? in.readString() : null;
              // resourceUrns has no flag int of its own; it is read directly with readParcelable,
              // matching the bare writeParcelable call in writeToParcel, so it sits between
              // collectionUrn and startingVersion with no marker.
              ResourceUrns _resourceUrns = (ResourceUrns) in.readParcelable(ResourceUrns.class.getClassLoader());
              // Flag and value are two separate ints, and Integer.valueOf boxes the second; for a
              // startingVersion of 3 the stream holds 0 then 3.
              _startingVersion = in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null;
              _closeVersion = in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null;
              _closedAt = in.readInt() == 0 ? in.readString() : null;
              _closedBy = in.readInt() == 0 ? in.readString() : null;
              // The class loader of JsonElementStringWrapper is passed so the Parcel can find and
              // instantiate that Parcelable type while reading.
              _markupMetadata = in.readInt() == 0 ? (JsonElementStringWrapper) in
                      .readParcelable(JsonElementStringWrapper.class
                              .getClassLoader()) : null;
              String _sheetGuid = in.readInt() == 0 ? in.readString() : null;
              String _sheetName = in.readInt() == 0 ? in.readString() : null;
              _tags = in.readInt() == 0 ? (MarkupTags) in.readParcelable(MarkupTags.class.getClassLoader())
                      : null;
              // closable is stored as a second int, 1 for true and 0 for false, and any value
              // other than 1 reads as false; Boolean.FALSE is written as 0, 0 and read back as
              // Boolean.valueOf(false).
              _closable = in.readInt() == 0 ? Boolean.valueOf(in.readInt() == 1) : null;
              String status = in.readInt() == 0 ? in.readString() : null;
              // Read with readArrayList to match writeList in writeToParcel, so the result is an
              // ArrayList whatever List type was written.
              _permittedStatuses = in.readInt() == 0 ?
                      in.readArrayList(String.class.getClassLoader()) : null;
              String deletionStatus = in.readInt() == 0 ? in.readString() : null;
              // Argument order must match the constructor's parameter order, with status,
              // permittedStatuses and deletionStatus as the last three.
              return new AutoValue_MarkupAttributes(
                      _createdAt,
                      _syncedAt,
                      _updatedAt,
                      _createdBy,
                      _createdByName,
                      _description,
                      _targetUrn,
                      _targetUrnPage,
                      _collectionUrn,
                      _resourceUrns,
                      _startingVersion,
                      _closeVersion,
                      _closedAt,
                      _closedBy,
                      _markupMetadata,
                      _sheetGuid,
                      _sheetName,
                      _tags,
                      _closable,
                      status,
                      _permittedStatuses,
                      deletionStatus);
          }

          @Override
          public AutoValue_MarkupAttributes[] newArray(int size) {
              return new AutoValue_MarkupAttributes[size];
          }
      };

  AutoValue_MarkupAttributes(
      String createdAt,
      String syncedAt,
      String updatedAt,
      String createdBy,
      String createdByName,
      String description,
      String targetUrn,
      String targetUrnPage,
      String collectionUrn,
      ResourceUrns resourceUrns,
      Integer startingVersion,
      Integer closeVersion,
      String closedAt,
      String closedBy,
      JsonElementStringWrapper markupMetadata,
      String sheetGuid,
      String sheetName,
      MarkupTags tags,
      Boolean closable,
      String status,
      List<String> permittedStatuses,
      String deletionStatus) {
    super(
        createdAt,
        syncedAt,
        updatedAt,
        createdBy,
        createdByName,
        description,
        targetUrn,
        targetUrnPage,
        collectionUrn,
        resourceUrns,
        startingVersion,
        closeVersion,
        closedAt,
        closedBy,
        markupMetadata,
        sheetGuid,
        sheetName,
        tags,
        closable,
        status,
        permittedStatuses,
        deletionStatus);
  }

  /**
   * Each nullable field follows the same flag-then-value pattern, and the sequence here defines
   * the layout createFromParcel reads back; the flags argument is not read.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (createdAt() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(createdAt());
    }
    if (syncedAt() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(syncedAt());
    }
    if (updatedAt() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(updatedAt());
    }
    if (createdBy() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(createdBy());
    }
    if (createdByName() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(createdByName());
    }
    if (description() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(description());
    }
    if (targetUrn() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(targetUrn());
    }
    if (targetUrnPage() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(targetUrnPage());
    }
    if (collectionUrn() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(collectionUrn());
    }
    // Unlike the other fields, resourceUrns gets no flag int; writeParcelable itself records a
    // null, so readParcelable returns null for it on the other side.
    dest.writeParcelable(resourceUrns(), 0);
    if (startingVersion() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeInt(startingVersion());
    }
    if (closeVersion() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeInt(closeVersion());
    }
    if (closedAt() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(closedAt());
    }
    if (closedBy() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(closedBy());
    }
    if (markupMetadata() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        // The nested markupMetadata is written with flags 0 rather than the incoming flags.
        dest.writeParcelable(markupMetadata(), 0);
    }
    if (sheetGuid() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(sheetGuid());
    }
    if (sheetName() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(sheetName());
    }
    if (tags() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeParcelable(tags(), 0);
    }
    if (closable() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        // Unboxing here is reached only when closable() is non-null, and the ternary turns it into
        // 1 or 0.
        dest.writeInt(closable() ? 1 : 0);
    }
    if (status() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(status());
    }
    if (permittedStatuses() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        // writeList writes each String element; createFromParcel reads them back with
        // readArrayList.
        dest.writeList(permittedStatuses());
    }
    if (deletionStatus() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(deletionStatus());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
