/*
 * Holds an immutable record of one stored file's metadata with twenty properties. Only urn,
 * latestVersion and currentVersion are required; the rest may be null. The abstract class stores
 * the values, exposes them through accessors, and defines equals, hashCode and toString over every
 * property in a fixed order. Objects are made through the nested Builder: callers set properties,
 * then build checks the three required ones and constructs an AutoValue_FileEntity. toBuilder goes
 * the other way, copying every property of an existing instance into a fresh Builder so a changed
 * copy can be built without touching the original.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;

/**
 * Instances come only from subclasses such as the AutoValue_FileEntity that Builder.build creates.
 * Every field is final, so an instance never changes after construction.
 */
abstract class $$$$$AutoValue_FileEntity extends FileEntity {

    private final String urn;
    @Nullable
    private final String fileName;
    @Nullable
    private final String mimeType;
    /**
     * latestVersion is a boxed Integer, so equals compares it with Integer.equals: two instances
     * holding 3 compare equal even when they hold different Integer objects.
     */
    private final Integer latestVersion;
    @Nullable
    private final String folderUrn;
    @Nullable
    private final String lastModifiedTime;
    @Nullable
    private final String titleBlockImage;
    private final CurrentVersion currentVersion;
    @Nullable
    private final String currentVersionUrn;
    @Nullable
    private final SyncStatus syncStatus;
    @Nullable
    private final Integer latestDownloadedVersion;
    @Nullable
    private final Boolean isAecModelDataMissing;
    @Nullable
    private final String projectId;
    @Nullable
    private final Integer downloadedRevision;
    @Nullable
    private final Integer syncProgress;
    @Nullable
    private final Boolean isViewablesSynced;
    @Nullable
    private final StorageAdapterItem.StorageSortType storageSortType;
    @Nullable
    private final String parentFolderTypeRaw;
    @Nullable
    private final String parentPermissionTypeRaw;
    @Nullable
    private final String parentFolderViewOption;

    /**
     * Required arguments are checked in declaration order, so with urn and latestVersion both null
     * only "Null urn" is thrown. Optional arguments are stored as given, including null, and the
     * object keeps the same references the caller passed in.
     */
    $$$$$AutoValue_FileEntity(String urn, @Nullable String fileName, @Nullable String mimeType, Integer latestVersion,
            @Nullable String folderUrn, @Nullable String lastModifiedTime, @Nullable String titleBlockImage,
            CurrentVersion currentVersion, @Nullable String currentVersionUrn, @Nullable SyncStatus syncStatus,
            @Nullable Integer latestDownloadedVersion, @Nullable Boolean isAecModelDataMissing,
            @Nullable String projectId, @Nullable Integer downloadedRevision, @Nullable Integer syncProgress,
            @Nullable Boolean isViewablesSynced, @Nullable StorageAdapterItem.StorageSortType storageSortType,
            @Nullable String parentFolderTypeRaw, @Nullable String parentPermissionTypeRaw,
            @Nullable String parentFolderViewOption) {
        if (urn == null) {
            throw new NullPointerException("Null urn");
        }
        this.urn = urn;
        this.fileName = fileName;
        this.mimeType = mimeType;
        if (latestVersion == null) {
            throw new NullPointerException("Null latestVersion");
        }
        this.latestVersion = latestVersion;
        this.folderUrn = folderUrn;
        this.lastModifiedTime = lastModifiedTime;
        this.titleBlockImage = titleBlockImage;
        if (currentVersion == null) {
            throw new NullPointerException("Null currentVersion");
        }
        this.currentVersion = currentVersion;
        this.currentVersionUrn = currentVersionUrn;
        this.syncStatus = syncStatus;
        this.latestDownloadedVersion = latestDownloadedVersion;
        this.isAecModelDataMissing = isAecModelDataMissing;
        this.projectId = projectId;
        this.downloadedRevision = downloadedRevision;
        this.syncProgress = syncProgress;
        this.isViewablesSynced = isViewablesSynced;
        this.storageSortType = storageSortType;
        this.parentFolderTypeRaw = parentFolderTypeRaw;
        this.parentPermissionTypeRaw = parentPermissionTypeRaw;
        this.parentFolderViewOption = parentFolderViewOption;
    }

    /**
     * Column names in com.gabrielittner.auto.value.cursor.ColumnName are separate from accessor names. Changing one does not
     * change the other.
     */
    @Override
    @com.gabrielittner.auto.value.cursor.ColumnName("urn")
    public String urn() {
        return urn;
    }

    @Override
    @com.gabrielittner.auto.value.cursor.ColumnName("file_name")
    @Nullable
    public String fileName() {
        return fileName;
    }

    @Override
    @com.gabrielittner.auto.value.cursor.ColumnName("mime_type")
    @Nullable
    public String mimeType() {
        return mimeType;
    }

    @Override
    @com.gabrielittner.auto.value.cursor.ColumnName("latest_version")
    public Integer latestVersion() {
        return latestVersion;
    }

    /**
     * The accessor name and the column differ in more than case here: folderUrn reads from
     * parent_folder_urn. Searching the code for one name will not find the other.
     */
    @Override
    @com.gabrielittner.auto.value.cursor.ColumnName("parent_folder_urn")
    @Nullable
    public String folderUrn() {
        return folderUrn;
    }

    @Override
    @com.gabrielittner.auto.value.cursor.ColumnName("last_modified_time")
    @Nullable
    public String lastModifiedTime() {
        return lastModifiedTime;
    }

    @Override
    @com.gabrielittner.auto.value.cursor.ColumnName("title_block_image")
    @Nullable
    public String titleBlockImage() {
        return titleBlockImage;
    }

    /**
     * currentVersion and currentVersionUrn are separate properties: the first is required and the
     * second may be null. Nothing in this class keeps the two consistent with each other.
     */
    @Override
    @com.gabrielittner.auto.value.cursor.ColumnName("current_version")
    public CurrentVersion currentVersion() {
        return currentVersion;
    }

    @Override
    @com.gabrielittner.auto.value.cursor.ColumnName("current_version_urn")
    @Nullable
    public String currentVersionUrn() {
        return currentVersionUrn;
    }

    /**
     * From syncStatus through storageSortType the accessors carry no com.gabrielittner.auto.value.cursor.ColumnName
     * annotation, unlike the surrounding ones.
     */
    @Override
    @Nullable
    public SyncStatus syncStatus() {
        return syncStatus;
    }

    @Override
    @Nullable
    public Integer latestDownloadedVersion() {
        return latestDownloadedVersion;
    }

    @Override
    @Nullable
    public Boolean isAecModelDataMissing() {
        return isAecModelDataMissing;
    }

    @Override
    @Nullable
    public String projectId() {
        return projectId;
    }

    @Override
    @Nullable
    public Integer downloadedRevision() {
        return downloadedRevision;
    }

    @Override
    @Nullable
    public Integer syncProgress() {
        return syncProgress;
    }

    @Override
    @Nullable
    public Boolean isViewablesSynced() {
        return isViewablesSynced;
    }

    @Override
    @Nullable
    public StorageAdapterItem.StorageSortType storageSortType() {
        return storageSortType;
    }

    /**
     * The last three accessors map to columns with an extra_ prefix that the accessor names lack.
     * The values are returned as plain strings, with no parsing done here.
     */
    @Override
    @com.gabrielittner.auto.value.cursor.ColumnName("extra_parent_folder_type")
    @Nullable
    public String parentFolderTypeRaw() {
        return parentFolderTypeRaw;
    }

    @Override
    @com.gabrielittner.auto.value.cursor.ColumnName("extra_parent_permission_type")
    @Nullable
    public String parentPermissionTypeRaw() {
        return parentPermissionTypeRaw;
    }

    @Override
    @com.gabrielittner.auto.value.cursor.ColumnName("extra_parent_folder_view_option")
    @Nullable
    public String parentFolderViewOption() {
        return parentFolderViewOption;
    }

    /**
     * Starts a Builder preloaded with every current value, so only the properties set afterwards
     * differ in the built copy. This instance stays as it is.
     */
    @Override
    public FileEntity.Builder toBuilder() {
        return new $$$$$AutoValue_FileEntity.Builder(this);
    }

    /**
     * Lists all twenty properties in declaration order, each with its name. A null property is
     * printed as the text null, for example fileName=null, rather than being left out.
     */
    @Override
    public String toString() {
        return "FileEntity{" +
                "urn=" + urn + ", " +
                "fileName=" + fileName + ", " +
                "mimeType=" + mimeType + ", " +
                "latestVersion=" + latestVersion + ", " +
                "folderUrn=" + folderUrn + ", " +
                "lastModifiedTime=" + lastModifiedTime + ", " +
                "titleBlockImage=" + titleBlockImage + ", " +
                "currentVersion=" + currentVersion + ", " +
                "currentVersionUrn=" + currentVersionUrn + ", " +
                "syncStatus=" + syncStatus + ", " +
                "latestDownloadedVersion=" + latestDownloadedVersion + ", " +
                "isAecModelDataMissing=" + isAecModelDataMissing + ", " +
                "projectId=" + projectId + ", " +
                "downloadedRevision=" + downloadedRevision + ", " +
                "syncProgress=" + syncProgress + ", " +
                "isViewablesSynced=" + isViewablesSynced + ", " +
                "storageSortType=" + storageSortType + ", " +
                "parentFolderTypeRaw=" + parentFolderTypeRaw + ", " +
                "parentPermissionTypeRaw=" + parentPermissionTypeRaw + ", " +
                "parentFolderViewOption=" + parentFolderViewOption +
                "}";
    }

    /**
     * Accepts any FileEntity, not only this class's subclasses, and reads the other side through
     * its accessors, so two implementations holding the same values compare equal. Required fields
     * are compared directly, since the constructor keeps them non-null. A nullable field counts as
     * equal when both sides are null or when equals holds, and the chain stops at the first
     * property that differs.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FileEntity) {
            FileEntity that = (FileEntity) o;
            return this.urn.equals(that.urn())
                    && (this.fileName == null ? that.fileName() == null : this.fileName.equals(that.fileName()))
                    && (this.mimeType == null ? that.mimeType() == null : this.mimeType.equals(that.mimeType()))
                    && this.latestVersion.equals(that.latestVersion())
                    && (this.folderUrn == null ? that.folderUrn() == null : this.folderUrn.equals(that.folderUrn()))
                    && (this.lastModifiedTime == null ? that.lastModifiedTime() == null : this.lastModifiedTime.equals(that.lastModifiedTime()))
                    && (this.titleBlockImage == null ? that.titleBlockImage() == null : this.titleBlockImage.equals(that.titleBlockImage()))
                    && this.currentVersion.equals(that.currentVersion())
                    && (this.currentVersionUrn == null ? that.currentVersionUrn() == null : this.currentVersionUrn.equals(that.currentVersionUrn()))
                    && (this.syncStatus == null ? that.syncStatus() == null : this.syncStatus.equals(that.syncStatus()))
                    && (this.latestDownloadedVersion == null ? that.latestDownloadedVersion() == null : this.latestDownloadedVersion.equals(that.latestDownloadedVersion()))
                    && (this.isAecModelDataMissing == null ? that.isAecModelDataMissing() == null : this.isAecModelDataMissing.equals(that.isAecModelDataMissing()))
                    && (this.projectId == null ? that.projectId() == null : this.projectId.equals(that.projectId()))
                    && (this.downloadedRevision == null ? that.downloadedRevision() == null : this.downloadedRevision.equals(that.downloadedRevision()))
                    && (this.syncProgress == null ? that.syncProgress() == null : this.syncProgress.equals(that.syncProgress()))
                    && (this.isViewablesSynced == null ? that.isViewablesSynced() == null : this.isViewablesSynced.equals(that.isViewablesSynced()))
                    && (this.storageSortType == null ? that.storageSortType() == null : this.storageSortType.equals(that.storageSortType()))
                    && (this.parentFolderTypeRaw == null ? that.parentFolderTypeRaw() == null : this.parentFolderTypeRaw.equals(that.parentFolderTypeRaw()))
                    && (this.parentPermissionTypeRaw == null ? that.parentPermissionTypeRaw() == null : this.parentPermissionTypeRaw.equals(that.parentPermissionTypeRaw()))
                    && (this.parentFolderViewOption == null ? that.parentFolderViewOption() == null : this.parentFolderViewOption.equals(that.parentFolderViewOption()));
        }
        // Also reached when o is null, because instanceof is false for null.
        return false;
    }

    /**
     * Mixes every property in the same order as equals, so equal objects get equal hashes. Each
     * step multiplies the running value by 1000003 and XORs in one field's hash, using 0 for a
     * null field. Starting at 1, the first step gives 1000003 XOR the urn hash; later
     * multiplications overflow int and wrap without error. Each field is multiplied a different
     * number of times, so swapping the values of fileName and mimeType usually changes the result.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.urn.hashCode();
        h$ *= 1000003;
        h$ ^= (fileName == null) ? 0 : this.fileName.hashCode();
        h$ *= 1000003;
        h$ ^= (mimeType == null) ? 0 : this.mimeType.hashCode();
        h$ *= 1000003;
        h$ ^= this.latestVersion.hashCode();
        h$ *= 1000003;
        h$ ^= (folderUrn == null) ? 0 : this.folderUrn.hashCode();
        h$ *= 1000003;
        h$ ^= (lastModifiedTime == null) ? 0 : this.lastModifiedTime.hashCode();
        h$ *= 1000003;
        h$ ^= (titleBlockImage == null) ? 0 : this.titleBlockImage.hashCode();
        h$ *= 1000003;
        h$ ^= this.currentVersion.hashCode();
        h$ *= 1000003;
        h$ ^= (currentVersionUrn == null) ? 0 : this.currentVersionUrn.hashCode();
        h$ *= 1000003;
        h$ ^= (syncStatus == null) ? 0 : this.syncStatus.hashCode();
        h$ *= 1000003;
        h$ ^= (latestDownloadedVersion == null) ? 0 : this.latestDownloadedVersion.hashCode();
        h$ *= 1000003;
        h$ ^= (isAecModelDataMissing == null) ? 0 : this.isAecModelDataMissing.hashCode();
        h$ *= 1000003;
        h$ ^= (projectId == null) ? 0 : this.projectId.hashCode();
        h$ *= 1000003;
        h$ ^= (downloadedRevision == null) ? 0 : this.downloadedRevision.hashCode();
        h$ *= 1000003;
        h$ ^= (syncProgress == null) ? 0 : this.syncProgress.hashCode();
        h$ *= 1000003;
        h$ ^= (isViewablesSynced == null) ? 0 : this.isViewablesSynced.hashCode();
        h$ *= 1000003;
        h$ ^= (storageSortType == null) ? 0 : this.storageSortType.hashCode();
        h$ *= 1000003;
        h$ ^= (parentFolderTypeRaw == null) ? 0 : this.parentFolderTypeRaw.hashCode();
        h$ *= 1000003;
        h$ ^= (parentPermissionTypeRaw == null) ? 0 : this.parentPermissionTypeRaw.hashCode();
        h$ *= 1000003;
        h$ ^= (parentFolderViewOption == null) ? 0 : this.parentFolderViewOption.hashCode();
        return h$;
    }

    /**
     * Mutable collector of property values. Unlike the entity, it lets any property, required or
     * not, stay null until build. It can be reused after build, since build leaves its fields
     * unchanged.
     */
    static class Builder extends FileEntity.Builder {
        private String urn;
        private String fileName;
        private String mimeType;
        private Integer latestVersion;
        private String folderUrn;
        private String lastModifiedTime;
        private String titleBlockImage;
        private CurrentVersion currentVersion;
        private String currentVersionUrn;
        private SyncStatus syncStatus;
        private Integer latestDownloadedVersion;
        private Boolean isAecModelDataMissing;
        private String projectId;
        private Integer downloadedRevision;
        private Integer syncProgress;
        private Boolean isViewablesSynced;
        private StorageAdapterItem.StorageSortType storageSortType;
        private String parentFolderTypeRaw;
        private String parentPermissionTypeRaw;
        private String parentFolderViewOption;
        /**
         * A fresh Builder starts with every property null, so setUrn, setLatestVersion and
         * setCurrentVersion must each be called before build, or build throws.
         */
        Builder() {
        }

        /**
         * Copies each value from the source through its accessors. If the source returns null for
         * a required property, that null is copied here and is only reported when build runs.
         */
        private Builder(FileEntity source) {
            this.urn = source.urn();
            this.fileName = source.fileName();
            this.mimeType = source.mimeType();
            this.latestVersion = source.latestVersion();
            this.folderUrn = source.folderUrn();
            this.lastModifiedTime = source.lastModifiedTime();
            this.titleBlockImage = source.titleBlockImage();
            this.currentVersion = source.currentVersion();
            this.currentVersionUrn = source.currentVersionUrn();
            this.syncStatus = source.syncStatus();
            this.latestDownloadedVersion = source.latestDownloadedVersion();
            this.isAecModelDataMissing = source.isAecModelDataMissing();
            this.projectId = source.projectId();
            this.downloadedRevision = source.downloadedRevision();
            this.syncProgress = source.syncProgress();
            this.isViewablesSynced = source.isViewablesSynced();
            this.storageSortType = source.storageSortType();
            this.parentFolderTypeRaw = source.parentFolderTypeRaw();
            this.parentPermissionTypeRaw = source.parentPermissionTypeRaw();
            this.parentFolderViewOption = source.parentFolderViewOption();
        }

        /**
         * Required setters fail at once with NullPointerException instead of waiting for build.
         * When the setter throws, the earlier value stays in place.
         */
        @Override
        public FileEntity.Builder setUrn(String urn) {
            if (urn == null) {
                throw new NullPointerException("Null urn");
            }
            this.urn = urn;
            return this;
        }

        /**
         * Optional setters store null as well as values, so passing null clears a property that
         * toBuilder copied in.
         */
        @Override
        public FileEntity.Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        @Override
        public FileEntity.Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        /**
         * Follows the same fail-fast rule as setUrn. Every setter returns this so calls can be
         * chained, for example builder.setUrn(u).setLatestVersion(3).setCurrentVersion(v).build().
         */
        @Override
        public FileEntity.Builder setLatestVersion(Integer latestVersion) {
            if (latestVersion == null) {
                throw new NullPointerException("Null latestVersion");
            }
            this.latestVersion = latestVersion;
            return this;
        }

        @Override
        public FileEntity.Builder setFolderUrn(String folderUrn) {
            this.folderUrn = folderUrn;
            return this;
        }

        @Override
        public FileEntity.Builder setLastModifiedTime(String lastModifiedTime) {
            this.lastModifiedTime = lastModifiedTime;
            return this;
        }

        @Override
        public FileEntity.Builder setTitleBlockImage(String titleBlockImage) {
            this.titleBlockImage = titleBlockImage;
            return this;
        }

        /**
         * This is the third and last setter that rejects null; the other seventeen setters accept
         * it.
         */
        @Override
        public FileEntity.Builder setCurrentVersion(CurrentVersion currentVersion) {
            if (currentVersion == null) {
                throw new NullPointerException("Null currentVersion");
            }
            this.currentVersion = currentVersion;
            return this;
        }

        @Override
        public FileEntity.Builder setCurrentVersionUrn(String currentVersionUrn) {
            this.currentVersionUrn = currentVersionUrn;
            return this;
        }

        @Override
        public FileEntity.Builder setSyncStatus(SyncStatus syncStatus) {
            this.syncStatus = syncStatus;
            return this;
        }

        @Override
        public FileEntity.Builder setLatestDownloadedVersion(Integer latestDownloadedVersion) {
            this.latestDownloadedVersion = latestDownloadedVersion;
            return this;
        }

        @Override
        public FileEntity.Builder setIsAecModelDataMissing(Boolean isAecModelDataMissing) {
            this.isAecModelDataMissing = isAecModelDataMissing;
            return this;
        }

        @Override
        public FileEntity.Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        @Override
        public FileEntity.Builder setDownloadedRevision(Integer downloadedRevision) {
            this.downloadedRevision = downloadedRevision;
            return this;
        }

        /**
         * syncProgress gets no range check, so any Integer is stored, including a negative one.
         */
        @Override
        public FileEntity.Builder setSyncProgress(Integer syncProgress) {
            this.syncProgress = syncProgress;
            return this;
        }

        @Override
        public FileEntity.Builder setIsViewablesSynced(Boolean isViewablesSynced) {
            this.isViewablesSynced = isViewablesSynced;
            return this;
        }

        @Override
        public FileEntity.Builder setStorageSortType(StorageAdapterItem.StorageSortType storageSortType) {
            this.storageSortType = storageSortType;
            return this;
        }

        @Override
        public FileEntity.Builder setParentFolderTypeRaw(String parentFolderTypeRaw) {
            this.parentFolderTypeRaw = parentFolderTypeRaw;
            return this;
        }

        @Override
        public FileEntity.Builder setParentPermissionTypeRaw(String parentPermissionTypeRaw) {
            this.parentPermissionTypeRaw = parentPermissionTypeRaw;
            return this;
        }

        @Override
        public FileEntity.Builder setParentFolderViewOption(String parentFolderViewOption) {
            this.parentFolderViewOption = parentFolderViewOption;
            return this;
        }

        /**
         * Checks all three required properties first and names every missing one in declaration
         * order. With urn and currentVersion unset, the message is "Missing required properties:
         * urn currentVersion". Each name is appended with a leading space, which separates it from
         * the colon.
         */
        @Override
        public FileEntity build() {
            if (this.urn == null ||
                    this.latestVersion == null ||
                    this.currentVersion == null) {
                StringBuilder missing = new StringBuilder();
                if (this.urn == null) {
                    missing.append(" urn");
                }
                if (this.latestVersion == null) {
                    missing.append(" latestVersion");
                }
                if (this.currentVersion == null) {
                    missing.append(" currentVersion");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the values by position, in the same order as the entity constructor's
            // parameters. Many of them are Strings, so reordering arguments here would still
            // compile and would silently swap properties.
            return new AutoValue_FileEntity(
                    this.urn,
                    this.fileName,
                    this.mimeType,
                    this.latestVersion,
                    this.folderUrn,
                    this.lastModifiedTime,
                    this.titleBlockImage,
                    this.currentVersion,
                    this.currentVersionUrn,
                    this.syncStatus,
                    this.latestDownloadedVersion,
                    this.isAecModelDataMissing,
                    this.projectId,
                    this.downloadedRevision,
                    this.syncProgress,
                    this.isViewablesSynced,
                    this.storageSortType,
                    this.parentFolderTypeRaw,
                    this.parentPermissionTypeRaw,
                    this.parentFolderViewOption);
        }
    }

}
