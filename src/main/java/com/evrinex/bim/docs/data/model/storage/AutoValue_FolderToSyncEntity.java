/*
 * Passes a folder-to-sync record, a urn plus a project id, through an Android Parcel.
 * writeToParcel writes the two strings in that order, and createFromParcel reads them back in the
 * same order; neither has a null flag.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_FolderToSyncEntity extends $AutoValue_FolderToSyncEntity {

    AutoValue_FolderToSyncEntity(
        final String urn,
        final String projectId
    ) {
        super(
            urn,
            projectId
        );
    }

    public static final Parcelable.Creator<AutoValue_FolderToSyncEntity> CREATOR
        = new Parcelable.Creator<AutoValue_FolderToSyncEntity>() {
        @Override
        public AutoValue_FolderToSyncEntity createFromParcel(Parcel in) {
            return new AutoValue_FolderToSyncEntity(
                in.readString(),
                in.readString()
            );
        }

        @Override
        public AutoValue_FolderToSyncEntity[] newArray(int size) {
            return new AutoValue_FolderToSyncEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the two readString calls in createFromParcel, or urn and project
        // id would swap.
        dest.writeString(urn());
        dest.writeString(projectId());
    }
}
