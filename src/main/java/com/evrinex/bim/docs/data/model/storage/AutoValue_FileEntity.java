/*
 * Carries a stored file entity across Android Parcels. writeToParcel writes twenty properties in
 * constructor order, and CREATOR.createFromParcel reads that exact sequence back into the
 * package-private constructor. Most properties have an int flag before them: 0 followed by the
 * value, or 1 alone for null. urn, latestVersion and currentVersion are written without a flag.
 * Booleans travel as ints, the sync status and sort type as Serializable objects, and the current
 * version as a nested Parcelable, so writer and reader must change together whenever a property is
 * added or moved.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;

final class AutoValue_FileEntity extends $AutoValue_FileEntity {

    AutoValue_FileEntity(
        final String urn,
        final String fileName,
        final String mimeType,
        final Integer latestVersion,
        final String folderUrn,
        final String lastModifiedTime,
        final String titleBlockImage,
        final CurrentVersion currentVersion,
        final String currentVersionUrn,
        final SyncStatus syncStatus,
        final Integer latestDownloadedVersion,
        final Boolean isAecModelDataMissing,
        final String projectId,
        final Integer downloadedRevision,
        final Integer syncProgress,
        final Boolean isViewablesSynced,
        final StorageAdapterItem.StorageSortType storageSortType,
        final String parentFolderTypeRaw,
        final String parentPermissionTypeRaw,
        final String parentFolderViewOptionRaw
    ) {
        super(
            urn,
            fileName,
            mimeType,
            latestVersion,
            folderUrn,
            lastModifiedTime,
            titleBlockImage,
            currentVersion,
            currentVersionUrn,
            syncStatus,
            latestDownloadedVersion,
            isAecModelDataMissing,
            projectId,
            downloadedRevision,
            syncProgress,
            isViewablesSynced,
            storageSortType,
            parentFolderTypeRaw,
            parentPermissionTypeRaw,
            parentFolderViewOptionRaw
        );
    }

    public static final Parcelable.Creator<AutoValue_FileEntity> CREATOR = new Parcelable.Creator<AutoValue_FileEntity>() {
        @Override
        public AutoValue_FileEntity createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so each flag read comes before its value
            // read, and the positions line up one-to-one with the blocks in writeToParcel. Each
            // boolean slot reads its flag and then compares the next int to 1.
            return new AutoValue_FileEntity(
                in.readString(),
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt(),
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readParcelable(CurrentVersion.class.getClassLoader()),
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? (SyncStatus) in.readSerializable() : null,
                in.readInt() == 0 ? in.readInt() : null,
                in.readInt() == 0 ? in.readInt() == 1 : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readInt() : null,
                in.readInt() == 0 ? in.readInt() : null,
                in.readInt() == 0 ? in.readInt() == 1 : null,
                in.readInt() == 0 ? (StorageAdapterItem.StorageSortType) in.readSerializable() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_FileEntity[] newArray(int size) {
            return new AutoValue_FileEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // urn goes to writeString with no flag because Parcel's string encoding carries null
        // itself; the reader mirrors this with a bare readString.
        dest.writeString(urn());
        if (fileName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(fileName());
        }
        if (mimeType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(mimeType());
        }
        // latestVersion is unboxed with no flag and read back with a bare readInt, so it must be
        // non-null whenever the entity is parcelled.
        dest.writeInt(latestVersion());
        if (folderUrn() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(folderUrn());
        }
        if (lastModifiedTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(lastModifiedTime());
        }
        if (titleBlockImage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(titleBlockImage());
        }
        // The nested CurrentVersion is written with its class name. readParcelable uses that name
        // and CurrentVersion's class loader to rebuild it, and a null written here comes back as
        // null.
        dest.writeParcelable(currentVersion(), 0);
        if (currentVersionUrn() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(currentVersionUrn());
        }
        // Travels by Java serialization; the reader casts the result of readSerializable back to
        // SyncStatus.
        if (syncStatus() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(syncStatus());
        }
        if (latestDownloadedVersion() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(latestDownloadedVersion());
        }
        // After the presence flag, true becomes 1 and false becomes 0, which gives three distinct
        // encodings: a lone 1 for null, 0 0 for false and 0 1 for true.
        if (isAecModelDataMissing() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isAecModelDataMissing() ? 1 : 0);
        }
        if (projectId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(projectId());
        }
        if (downloadedRevision() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(downloadedRevision());
        }
        if (syncProgress() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(syncProgress());
        }
        if (isViewablesSynced() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isViewablesSynced() ? 1 : 0);
        }
        // Takes the same serializable route as the sync status and is cast back to
        // StorageAdapterItem.StorageSortType on read.
        if (storageSortType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(storageSortType());
        }
        if (parentFolderTypeRaw() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(parentFolderTypeRaw());
        }
        if (parentPermissionTypeRaw() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(parentPermissionTypeRaw());
        }
        // This last block fills the constructor's final slot, parentFolderViewOptionRaw, so
        // nothing may be appended after it without a matching read.
        if (parentFolderViewOption() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(parentFolderViewOption());
        }
    }
}
