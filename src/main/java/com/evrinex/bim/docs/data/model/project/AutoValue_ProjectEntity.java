/*
 * Carries a project record across an Android Parcel. writeToParcel writes id, name and title as
 * plain strings, then each nullable field behind an int marker (0 means a value follows, 1 means
 * null), then isNewProject as a bare 0/1 int, and last isFolderFullPathEnabled as a marker plus
 * 0/1. CREATOR reads the same sequence in the same order and passes the values to the constructor.
 * Any field that is added, removed or reordered must change both methods together, or every later
 * read shifts.
 */
package com.evrinex.bim.docs.data.model.project;

final class AutoValue_ProjectEntity extends $AutoValue_ProjectEntity {
  public static final android.os.Parcelable.Creator<AutoValue_ProjectEntity> CREATOR = new android.os.Parcelable.Creator<AutoValue_ProjectEntity>() {

    @Override
    public AutoValue_ProjectEntity createFromParcel(android.os.Parcel in) {
      // Reads mirror writeToParcel exactly: three bare strings, then for each nullable field a
      // marker and the value only when the marker is 0. isNewProject is a single int where 1 means
      // true and anything else false. isFolderFullPathEnabled reads a marker, then a 0/1 int.
      return new AutoValue_ProjectEntity(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? (com.evrinex.bim.docs.data.model.project.AccountStatus) in.readParcelable(com.evrinex.bim.docs.data.model.project.AccountStatus.class.getClassLoader()) : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          in.readInt() == 0 ? Boolean.valueOf(in.readInt() == 1) : null);
    }

    @Override
    public AutoValue_ProjectEntity[] newArray(int size) {
      return new AutoValue_ProjectEntity[size];
    }
  };

  /**
   * Passes all nineteen values unchanged, in declaration order, to the superclass that holds them.
   */
  AutoValue_ProjectEntity(
      String id,
      String name,
      String title,
      String rootUrn,
      String urn,
      String normalFolderUrn,
      String plansFolderUrn,
      String drawingFolderUrn,
      String photosFolderUrn,
      com.evrinex.bim.docs.data.model.project.AccountStatus accountStatus,
      String issueContainerId,
      String rfiContainerId,
      String lbsContainerId,
      String checklistContainerId,
      String selranexContainerId,
      String accountId,
      String accountDisplayName,
      Boolean isNewProject,
      Boolean isFolderFullPathEnabled) {
    super(
        id,
        name,
        title,
        rootUrn,
        urn,
        normalFolderUrn,
        plansFolderUrn,
        drawingFolderUrn,
        photosFolderUrn,
        accountStatus,
        issueContainerId,
        rfiContainerId,
        lbsContainerId,
        checklistContainerId,
        selranexContainerId,
        accountId,
        accountDisplayName,
        isNewProject,
        isFolderFullPathEnabled);
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    // These three strings have no marker, but Parcel.writeString accepts null and readString
    // returns it, so null still round-trips.
    dest.writeString(id());
    dest.writeString(name());
    dest.writeString(title());
    // Marker pattern: 0 followed by the string, or 1 alone for null; the reader tests for 0.
    if (rootUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(rootUrn());
    }
    if (urn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(urn());
    }
    if (normalFolderUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(normalFolderUrn());
    }
    if (plansFolderUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(plansFolderUrn());
    }
    if (drawingFolderUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(drawingFolderUrn());
    }
    if (photosFolderUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(photosFolderUrn());
    }
    if (accountStatus() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // writeParcelable also records the class name, which the reader resolves through the
      // AccountStatus class loader.
      dest.writeParcelable(accountStatus(), 0);
    }
    if (issueContainerId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(issueContainerId());
    }
    if (rfiContainerId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(rfiContainerId());
    }
    if (lbsContainerId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(lbsContainerId());
    }
    if (checklistContainerId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(checklistContainerId());
    }
    if (selranexContainerId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(selranexContainerId());
    }
    if (accountId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(accountId());
    }
    if (accountDisplayName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(accountDisplayName());
    }
    // isNewProject is unboxed here, so it must be non-null before parceling.
    dest.writeInt(isNewProject() ? 1 : 0);
    // This nullable Boolean takes up to two ints: TRUE writes 0,1, FALSE writes 0,0 and null
    // writes only 1.
    if (isFolderFullPathEnabled() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isFolderFullPathEnabled() ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    // The payload holds no file descriptors, so no content flags are reported.
    return 0;
  }

}
