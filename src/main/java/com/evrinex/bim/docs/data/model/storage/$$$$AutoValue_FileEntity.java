/*
 * Adds value equality and hashing for FileEntity on top of a parent class that receives all twenty
 * constructor values. Both methods read properties only through FileEntity accessors, so they can
 * compare against any FileEntity. Both are final, so no subclass can change what makes two file
 * entities equal. They walk the same eighteen properties in the same order, which keeps equal
 * objects hashing alike.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;

/**
 * Value base for {@link FileEntity} with equality and hashing over its properties.
 */
abstract class $$$$AutoValue_FileEntity extends $$$$$AutoValue_FileEntity {
    /**
     * Passes every argument unchanged and in the same order to the parent constructor; this class
     * keeps no fields of its own.
     */
    $$$$AutoValue_FileEntity(String urn, String fileName, String mimeType, Integer latestVersion,
            String folderUrn, String lastModifiedTime, String titleBlockImage,
            CurrentVersion fileVersion, String currentVersionUrn, SyncStatus syncStatus,
            Integer isAecModelDataMissing, Boolean isViewablesSynced, String projectId,
            Integer syncProgress, Integer syncProgressTotal, Boolean isViewablesSyncedFlag,
            StorageAdapterItem.StorageSortType storageSortType, String parentFolderTypeRaw,
            String parentPermissionTypeRaw, String parentFolderViewOption) {
        super(urn, fileName, mimeType, latestVersion, folderUrn, lastModifiedTime, titleBlockImage,
                fileVersion, currentVersionUrn, syncStatus, isAecModelDataMissing,
                isViewablesSynced, projectId, syncProgress, syncProgressTotal,
                isViewablesSyncedFlag, storageSortType, parentFolderTypeRaw,
                parentPermissionTypeRaw, parentFolderViewOption);
    }

    /**
     * Two entities are equal when every compared property matches, with null matching null for
     * nullable ones. urn, latestVersion and currentVersion are dereferenced without a null check,
     * so this entity must have them non-null or a NullPointerException results. currentVersion
     * uses CurrentVersion's equals, which for $$$$AutoValue_CurrentVersion checks all eleven of
     * its fields. No accessor for syncProgressTotal or isViewablesSyncedFlag is compared, so
     * entities that differ only in those values are equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FileEntity) {
            FileEntity that = (FileEntity) o;
            return this.urn().equals(that.urn())
                    && (this.fileName() == null ? that.fileName() == null :
                    this.fileName().equals(that.fileName()))
                    && (this.mimeType() == null ? that.mimeType() == null :
                    this.mimeType().equals(that.mimeType()))
                    && this.latestVersion().equals(that.latestVersion())
                    && (this.folderUrn() == null ? that.folderUrn() == null :
                    this.folderUrn().equals(that.folderUrn()))
                    && (this.lastModifiedTime() == null ? that.lastModifiedTime() == null :
                    this.lastModifiedTime().equals(that.lastModifiedTime()))
                    && (this.titleBlockImage() == null ? that.titleBlockImage() == null :
                    this.titleBlockImage().equals(that.titleBlockImage()))
                    && this.currentVersion().equals(that.currentVersion())
                    && (this.currentVersionUrn() == null ? that.currentVersionUrn() == null :
                    this.currentVersionUrn().equals(that.currentVersionUrn()))
                    && (this.syncStatus() == null ? that.syncStatus() == null :
                    this.syncStatus().equals(that.syncStatus()))
                    && (this.isAecModelDataMissing() == null ? that.isAecModelDataMissing() == null
                    : this.isAecModelDataMissing().equals(that.isAecModelDataMissing()))
                    && (this.projectId() == null ? that.projectId() == null :
                    this.projectId().equals(that.projectId()))
                    && (this.syncProgress() == null ? that.syncProgress() == null :
                    this.syncProgress().equals(that.syncProgress()))
                    && (this.isViewablesSynced() == null ? that.isViewablesSynced() == null :
                    this.isViewablesSynced().equals(that.isViewablesSynced()))
                    && (this.storageSortType() == null ? that.storageSortType() == null
                    : this.storageSortType().equals(that.storageSortType()))
                    && (this.parentFolderTypeRaw() == null ? that.parentFolderTypeRaw() == null
                    : this.parentFolderTypeRaw().equals(that.parentFolderTypeRaw()))
                    && (this.parentPermissionTypeRaw() == null ? that.parentPermissionTypeRaw()
                    == null : this.parentPermissionTypeRaw().equals(that.parentPermissionTypeRaw()))
                    && (this.parentFolderViewOption() == null ? that.parentFolderViewOption() == null
                    : this.parentFolderViewOption().equals(that.parentFolderViewOption()));

        }
        // Anything that is not a FileEntity, including null, is unequal.
        return false;
    }

    /**
     * Mixes the same eighteen properties as equals, in the same order. Before each property the
     * running value is multiplied by 1000003, then that property's hash is XORed in, with null
     * counting as 0. For a urn whose hashCode is 5, the first step gives 1000003 ^ 5 = 1000006. As
     * in equals, a null urn, latestVersion or currentVersion throws NullPointerException. A
     * property added to equals must also be added here.
     */
    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= urn().hashCode();
        h$ *= 1000003;
        h$ ^= this.fileName() == null ? 0 : this.fileName().hashCode();
        h$ *= 1000003;
        h$ ^= this.mimeType() == null ? 0 : this.mimeType().hashCode();
        h$ *= 1000003;
        h$ ^= this.latestVersion().hashCode();
        h$ *= 1000003;
        h$ ^= this.folderUrn() == null ? 0 : this.folderUrn().hashCode();
        h$ *= 1000003;
        h$ ^= this.lastModifiedTime() == null ? 0 : this.lastModifiedTime().hashCode();
        h$ *= 1000003;
        h$ ^= this.titleBlockImage() == null ? 0 : this.titleBlockImage().hashCode();
        h$ *= 1000003;
        h$ ^= this.currentVersion().hashCode();
        h$ *= 1000003;
        h$ ^= this.currentVersionUrn() == null ? 0 : this.currentVersionUrn().hashCode();
        h$ *= 1000003;
        h$ ^= this.syncStatus() == null ? 0 : this.syncStatus().hashCode();
        h$ *= 1000003;
        h$ ^= this.isAecModelDataMissing() == null ? 0 : this.isAecModelDataMissing().hashCode();
        h$ *= 1000003;
        h$ ^= this.projectId() == null ? 0 : this.projectId().hashCode();
        h$ *= 1000003;
        h$ ^= this.syncProgress() == null ? 0 : this.syncProgress().hashCode();
        h$ *= 1000003;
        h$ ^= this.isViewablesSynced() == null ? 0 : this.isViewablesSynced().hashCode();
        h$ *= 1000003;
        h$ ^= this.storageSortType() == null ? 0 : this.storageSortType().hashCode();
        h$ *= 1000003;
        h$ ^= this.parentFolderTypeRaw() == null ? 0 : this.parentFolderTypeRaw().hashCode();
        h$ *= 1000003;
        h$ ^= this.parentPermissionTypeRaw() == null ? 0 : this.parentPermissionTypeRaw().hashCode();
        h$ *= 1000003;
        h$ ^= this.parentFolderViewOption() == null ? 0 : this.parentFolderViewOption().hashCode();
        return h$;
    }
}
