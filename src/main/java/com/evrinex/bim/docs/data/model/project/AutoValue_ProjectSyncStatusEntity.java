/*
 * Parcels a project sync status as projectId, the raw sync type and the end time, written and read
 * in that order with no null markers.
 */
package com.evrinex.bim.docs.data.model.project;

final class AutoValue_ProjectSyncStatusEntity extends $AutoValue_ProjectSyncStatusEntity {
  public static final android.os.Parcelable.Creator<AutoValue_ProjectSyncStatusEntity> CREATOR = new android.os.Parcelable.Creator<AutoValue_ProjectSyncStatusEntity>() {

    @Override
    public AutoValue_ProjectSyncStatusEntity createFromParcel(android.os.Parcel in) {
      // Must mirror writeToParcel: two strings, then a long.
      return new AutoValue_ProjectSyncStatusEntity(
          in.readString(),
          in.readString(),
          in.readLong());
    }

    @Override
    public AutoValue_ProjectSyncStatusEntity[] newArray(int size) {
      return new AutoValue_ProjectSyncStatusEntity[size];
    }
  };

  AutoValue_ProjectSyncStatusEntity(
      String projectId,
      String syncTypeRaw,
      Long endTime) {
    super(
        projectId,
        syncTypeRaw,
        endTime);
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    dest.writeString(projectId());
    dest.writeString(syncTypeRaw());
    // endTime is unboxed here, so it must be non-null before parceling; readLong always restores a
    // value.
    dest.writeLong(endTime());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
