/*
 * Moves an issue's attribute set through an Android Parcel: timestamps, versions, people, text
 * fields, status, pushpin, permission lists and sheet metadata, twenty-four values in all.
 * writeToParcel writes them in constructor order. CREATOR.createFromParcel reads them back in that
 * order into the constructor, which hands them to the superclass. Nullable strings, Integers and
 * parcelables are each preceded by a marker int, 0 when a value follows and 1 for null. The two
 * string lists have no marker, because Parcel.writeList encodes null itself and readArrayList
 * returns it as null.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;

import java.util.List;

final class AutoValue_IssueAttributes extends $AutoValue_IssueAttributes {

  public static final Parcelable.Creator<AutoValue_IssueAttributes> CREATOR = new Parcelable.Creator<AutoValue_IssueAttributes>() {
    // readArrayList returns an untyped ArrayList, so the casts to List<String> are unchecked and
    // nothing checks that the elements are strings.
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_IssueAttributes createFromParcel(Parcel in) {
      // Argument order is the wire order. The fourth and eighth reads are closeVersion and
      // startingVersion as Integers, and every other read before the pushpin is a string.
      // Inserting a field in only one of the two methods misaligns every later read.
      return new AutoValue_IssueAttributes(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null,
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
          in.readInt() == 0 ? (PushpinAttributes) in.readParcelable(PushpinAttributes.class.getClassLoader()) : null,
          (List<String>) in.readArrayList(IssueAttributes.class.getClassLoader()),
          (List<String>) in.readArrayList(IssueAttributes.class.getClassLoader()),
          in.readInt() == 0 ? (SheetMetadata) in.readParcelable(SheetMetadata.class.getClassLoader()) : null
      );
    }

    @Override
    public AutoValue_IssueAttributes[] newArray(int size) {
      return new AutoValue_IssueAttributes[size];
    }
  };

  /**
   * Parameter order must match both the superclass call and createFromParcel's argument list.
   */
  AutoValue_IssueAttributes(
      String createdAt,
      String syncedAt,
      String updatedAt,
      Integer closeVersion,
      String closedAt,
      String closedBy,
      String createdBy,
      Integer startingVersion,
      String title,
      String description,
      String locationDescription,
      String targetUrn,
      String dueDate,
      String identifier,
      String status,
      String assignedTo,
      String assignedToType,
      String answer,
      String answeredAt,
      String answeredBy,
      PushpinAttributes pushpinAttributes,
      List<String> permittedAttributesRaw,
      List<String> permittedStatusesRaw,
      SheetMetadata sheetMetadata) {
    super(createdAt, syncedAt, updatedAt, closeVersion, closedAt, closedBy, createdBy, startingVersion, title, description, locationDescription, targetUrn, dueDate, identifier, status, assignedTo, assignedToType, answer, answeredAt, answeredBy, pushpinAttributes, permittedAttributesRaw, permittedStatusesRaw, sheetMetadata);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A createdAt of "x" writes 0 then "x". A null createdAt writes just 1, so the reader skips
    // the readString and the next int is syncedAt's marker.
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
    // Integer fields use the same marker, so a null version comes back as null instead of being
    // unboxed.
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
    if (createdBy() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(createdBy());
    }
    if (startingVersion() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(startingVersion());
    }
    if (title() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(title());
    }
    if (description() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(description());
    }
    if (locationDescription() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(locationDescription());
    }
    if (targetUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(targetUrn());
    }
    if (dueDate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(dueDate());
    }
    if (identifier() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(identifier());
    }
    if (status() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(status());
    }
    if (assignedTo() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(assignedTo());
    }
    if (assignedToType() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(assignedToType());
    }
    if (answer() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(answer());
    }
    if (answeredAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(answeredAt());
    }
    if (answeredBy() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(answeredBy());
    }
    // The pushpin is written with the caller's flags and read back with its own class loader so
    // its CREATOR is found.
    if (pushpinAttributes() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(pushpinAttributes(), flags);
    }
    // These lists take no marker. The reader's two readArrayList calls must stay at the same
    // positions, the 22nd and 23rd values.
    dest.writeList(permittedAttributesRaw());
    dest.writeList(permittedStatusesRaw());
    // Sheet metadata comes last, so any field added after it must also be read after it.
    if (sheetMetadata() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(sheetMetadata(), flags);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are set.
    return 0;
  }
}
