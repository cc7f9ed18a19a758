/*
 * Makes the attachment attributes value Parcelable so it can travel through Android Parcels. For
 * each of the seventeen fields, in declaration order, writeToParcel writes an int flag: 1 for
 * null, or 0 followed by the value. CREATOR.createFromParcel reads the same sequence back and
 * passes it to the constructor. Both sides must keep the same order, since a reordered or added
 * field on one side shifts every later read.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_IssueAttachmentAttributes extends $AutoValue_IssueAttachmentAttributes {

  /**
   * Android rebuilds Parcelable objects through a public static field named CREATOR, so this name
   * and these modifiers are required.
   */
  public static final Parcelable.Creator<AutoValue_IssueAttachmentAttributes> CREATOR = new Parcelable.Creator<AutoValue_IssueAttachmentAttributes>() {
    @Override
    public AutoValue_IssueAttachmentAttributes createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the flag and value reads happen in the order
      // writeToParcel wrote them. For isRemoved, a 0 flag is followed by a second int, where 1
      // means true and any other value false. A null required field read back here makes the
      // constructor throw NullPointerException.
      return new AutoValue_IssueAttachmentAttributes(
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
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_IssueAttachmentAttributes[] newArray(int size) {
      return new AutoValue_IssueAttachmentAttributes[size];
    }
  };

  AutoValue_IssueAttachmentAttributes(
      String createdAt,
      @Nullable String syncedAt,
      String createdBy,
      @Nullable String updatedAt,
      String issueId,
      String attachmentType,
      @Nullable String markupMetadata,
      @Nullable String name,
      @Nullable String resourceUrns,
      @Nullable String url,
      @Nullable String urn,
      @Nullable String urnPage,
      @Nullable String urnType,
      @Nullable String urnVersion,
      @Nullable Boolean isRemoved,
      @Nullable String syncStatus,
      @Nullable String deletionStatus) {
    // Forwards all seventeen values to the superclass unchanged and in the same order.
    super(createdAt, syncedAt, createdBy, updatedAt, issueId, attachmentType, markupMetadata, name, resourceUrns, url, urn, urnPage, urnType, urnVersion, isRemoved, syncStatus, deletionStatus);
  }

  /**
   * flags is not consulted, so every field is written the same way whatever the flags are.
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
    if (createdBy() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(createdBy());
    }
    if (updatedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(updatedAt());
    }
    if (issueId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(issueId());
    }
    if (attachmentType() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(attachmentType());
    }
    if (markupMetadata() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(markupMetadata());
    }
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    if (resourceUrns() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(resourceUrns());
    }
    if (url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(url());
    }
    if (urn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(urn());
    }
    if (urnPage() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(urnPage());
    }
    if (urnType() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(urnType());
    }
    if (urnVersion() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(urnVersion());
    }
    // The Boolean is written as two ints. For example, false becomes 0 then 0, true becomes 0 then
    // 1, and null becomes a lone 1.
    if (isRemoved() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isRemoved() ? 1 : 0);
    }
    if (syncStatus() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(syncStatus());
    }
    if (deletionStatus() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(deletionStatus());
    }
  }

  /**
   * Returns 0, declaring that the parcel holds no special objects such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
