/*
 * Lets an OfflineFilesRecordEntity travel through an Android Parcel. writeToParcel writes the
 * fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order into
 * the constructor, which passes them to $AutoValue_OfflineFilesRecordEntity. Every field, whether
 * a String, Integer or Boolean, is preceded by an int flag: 0 means a value follows, and 1 means
 * null with nothing after it. The two sides must change together, because a field that is added or
 * moved on one side only shifts every later read.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_OfflineFilesRecordEntity extends $AutoValue_OfflineFilesRecordEntity {

  public static final Parcelable.Creator<AutoValue_OfflineFilesRecordEntity> CREATOR = new Parcelable.Creator<AutoValue_OfflineFilesRecordEntity>() {
    @Override
    public AutoValue_OfflineFilesRecordEntity createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so the reads follow the order of the writes. Trace:
      // a syncProgress of 40 is written as 0 then 40; reading sees flag 0 and takes 40 as the next
      // int. A null is written as a single 1, reads back as null and takes nothing more from the
      // Parcel.
      return new AutoValue_OfflineFilesRecordEntity(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null
      );
    }

    @Override
    public AutoValue_OfflineFilesRecordEntity[] newArray(int size) {
      return new AutoValue_OfflineFilesRecordEntity[size];
    }
  };

  AutoValue_OfflineFilesRecordEntity(
      String fileUrn,
      Integer fileLatestVersion,
      @Nullable Integer revisionNumber,
      @Nullable String bubbleUrn,
      @Nullable String bubbleGuid,
      @Nullable String syncStatus,
      @Nullable Integer syncProgress,
      @Nullable Integer syncProgressIssues,
      @Nullable Integer syncProgressFieldIssues,
      @Nullable Integer syncProgressRfis,
      @Nullable Integer syncProgressMarkups,
      @Nullable Integer syncProgressModelParts,
      @Nullable Integer syncProgressCallouts,
      Integer appVersion,
      @Nullable String viewOptionDownloaded,
      @Nullable Boolean isAecModelDataMissing) {
    super(fileUrn, fileLatestVersion, revisionNumber, bubbleUrn, bubbleGuid, syncStatus, syncProgress, syncProgressIssues, syncProgressFieldIssues, syncProgressRfis, syncProgressMarkups, syncProgressModelParts, syncProgressCallouts, appVersion, viewOptionDownloaded, isAecModelDataMissing);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // fileUrn, fileLatestVersion and appVersion are not marked @Nullable in the constructor, but
    // they are flagged like the other fields.
    if (fileUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(fileUrn());
    }
    // The null check must come before writeInt, because writeInt takes a primitive and unboxing a
    // null Integer would throw a NullPointerException.
    if (fileLatestVersion() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(fileLatestVersion());
    }
    if (revisionNumber() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(revisionNumber());
    }
    if (bubbleUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(bubbleUrn());
    }
    if (bubbleGuid() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(bubbleGuid());
    }
    if (syncStatus() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(syncStatus());
    }
    if (syncProgress() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(syncProgress());
    }
    if (syncProgressIssues() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(syncProgressIssues());
    }
    if (syncProgressFieldIssues() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(syncProgressFieldIssues());
    }
    if (syncProgressRfis() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(syncProgressRfis());
    }
    if (syncProgressMarkups() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(syncProgressMarkups());
    }
    if (syncProgressModelParts() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(syncProgressModelParts());
    }
    if (syncProgressCallouts() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(syncProgressCallouts());
    }
    // appVersion uses the same flag-then-int encoding as the sync counters above.
    if (appVersion() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(appVersion());
    }
    if (viewOptionDownloaded() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(viewOptionDownloaded());
    }
    // This Boolean takes two ints when it is set: true is written as 0 then 1, false as 0 then 0,
    // and null as a single 1. On reading, the second int is compared with 1.
    if (isAecModelDataMissing() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isAecModelDataMissing() ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }
}
