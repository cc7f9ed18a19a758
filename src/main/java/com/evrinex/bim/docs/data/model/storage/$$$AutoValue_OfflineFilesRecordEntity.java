/*
 * Holds one immutable record of a file's offline state: its URN and latest version, revision,
 * bubble identifiers, a sync status string, per-category sync progress counts, the app version,
 * the downloaded view option and a model-data-missing flag. Values come in through the constructor
 * or through the nested Builder, whose build checks the three required properties and then calls
 * the AutoValue_OfflineFilesRecordEntity constructor. Equality, hashing and toString cover all
 * sixteen properties in one fixed order. toBuilder turns an instance back into a Builder, so a
 * changed copy is made by editing the builder and building again.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.Nullable;

/**
 * Every property is a final field set once in the constructor, so an instance never changes after
 * creation; to change a value, call toBuilder, adjust the builder and build a new instance.
 */
abstract class $$$AutoValue_OfflineFilesRecordEntity extends OfflineFilesRecordEntity {

    /**
     * appVersion, fileLatestVersion and fileUrn are required: the constructor throws
     * NullPointerException if any of them is null, which is why equals and hashCode dereference
     * them without null checks.
     */
    private final Integer appVersion;

    private final Integer fileLatestVersion;

    @Nullable
    private final Integer revisionNumber;

    private final Integer syncProgress;

    private final Integer syncProgressCallouts;

    private final Integer syncProgressFieldIssues;

    private final Integer syncProgressIssues;

    private final Integer syncProgressMarkups;

    private final Integer syncProgressModelParts;

    private final Integer syncProgressRfis;

    @Nullable
    private final Boolean isAecModelDataMissing;

    @Nullable
    private final String bubbleGuid;

    @Nullable
    private final String bubbleUrn;

    @Nullable
    private final String syncStatus;

    private final String fileUrn;

    @Nullable
    private final String viewOptionDownloaded;

    /**
     * build passes values in this parameter order. The null checks also run in this order, so when
     * several required values are null the exception names the first one reached: fileUrn, then
     * fileLatestVersion, then appVersion.
     */
    $$$AutoValue_OfflineFilesRecordEntity(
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
        if (fileUrn == null) {
            throw new NullPointerException("Null fileUrn");
        }
        this.fileUrn = fileUrn;
        if (fileLatestVersion == null) {
            throw new NullPointerException("Null fileLatestVersion");
        }
        this.fileLatestVersion = fileLatestVersion;
        // Every property other than the three required ones is stored as given, null included.
        this.revisionNumber = revisionNumber;
        this.bubbleUrn = bubbleUrn;
        this.bubbleGuid = bubbleGuid;
        this.syncStatus = syncStatus;
        this.syncProgress = syncProgress;
        this.syncProgressIssues = syncProgressIssues;
        this.syncProgressFieldIssues = syncProgressFieldIssues;
        this.syncProgressRfis = syncProgressRfis;
        this.syncProgressMarkups = syncProgressMarkups;
        this.syncProgressModelParts = syncProgressModelParts;
        this.syncProgressCallouts = syncProgressCallouts;
        if (appVersion == null) {
            throw new NullPointerException("Null appVersion");
        }
        this.appVersion = appVersion;
        this.viewOptionDownloaded = viewOptionDownloaded;
        this.isAecModelDataMissing = isAecModelDataMissing;
    }

    @Override
    public Integer appVersion() {
        return appVersion;
    }

    @Override
    @Nullable
    public String bubbleGuid() {
        return bubbleGuid;
    }

    @Override
    @Nullable
    public String bubbleUrn() {
        return bubbleUrn;
    }

    /**
     * Accepts any OfflineFilesRecordEntity, not just this class, and reads the other side through
     * its accessors. Each nullable property matches when both sides are null or when equals holds,
     * and the && chain stops at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OfflineFilesRecordEntity) {
            OfflineFilesRecordEntity that = (OfflineFilesRecordEntity) o;
            // Required properties are compared directly because the constructor guarantees they
            // are non-null on this side; a null returned by the other side makes the Integer or
            // String equals return false.
            return (this.fileUrn.equals(that.fileUrn()))
                    && (this.fileLatestVersion.equals(that.fileLatestVersion()))
                    && ((this.revisionNumber == null) ? (that.revisionNumber() == null) : this.revisionNumber.equals(that.revisionNumber()))
                    && ((this.bubbleUrn == null) ? (that.bubbleUrn() == null) : this.bubbleUrn.equals(that.bubbleUrn()))
                    && ((this.bubbleGuid == null) ? (that.bubbleGuid() == null) : this.bubbleGuid.equals(that.bubbleGuid()))
                    && ((this.syncStatus == null) ? (that.syncStatus() == null) : this.syncStatus.equals(that.syncStatus()))
                    && ((this.syncProgress == null) ? (that.syncProgress() == null) : this.syncProgress.equals(that.syncProgress()))
                    && ((this.syncProgressIssues == null) ? (that.syncProgressIssues() == null) : this.syncProgressIssues.equals(that.syncProgressIssues()))
                    && ((this.syncProgressFieldIssues == null) ? (that.syncProgressFieldIssues() == null) : this.syncProgressFieldIssues.equals(that.syncProgressFieldIssues()))
                    && ((this.syncProgressRfis == null) ? (that.syncProgressRfis() == null) : this.syncProgressRfis.equals(that.syncProgressRfis()))
                    && ((this.syncProgressMarkups == null) ? (that.syncProgressMarkups() == null) : this.syncProgressMarkups.equals(that.syncProgressMarkups()))
                    && ((this.syncProgressModelParts == null) ? (that.syncProgressModelParts() == null) : this.syncProgressModelParts.equals(that.syncProgressModelParts()))
                    && ((this.syncProgressCallouts == null) ? (that.syncProgressCallouts() == null) : this.syncProgressCallouts.equals(that.syncProgressCallouts()))
                    && (this.appVersion.equals(that.appVersion()))
                    && ((this.viewOptionDownloaded == null) ? (that.viewOptionDownloaded() == null) : this.viewOptionDownloaded.equals(that.viewOptionDownloaded()))
                    && ((this.isAecModelDataMissing == null) ? (that.isAecModelDataMissing() == null) : this.isAecModelDataMissing.equals(that.isAecModelDataMissing()));
        }
        return false;
    }

    @Override
    public Integer fileLatestVersion() {
        return fileLatestVersion;
    }

    @Override
    public String fileUrn() {
        return fileUrn;
    }

    /**
     * Folds every property in the same order as equals: multiply the running value by 1000003,
     * then XOR in that property's hash, with null counting as 0. Equal instances therefore hash
     * equally. Int overflow in the multiplications wraps around silently.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= fileUrn.hashCode();
        h$ *= 1000003;
        h$ ^= fileLatestVersion.hashCode();
        h$ *= 1000003;
        // A null property and one whose hash is 0 add the same contribution. For example,
        // revisionNumber null and revisionNumber 0 hash identically, yet equals tells them apart.
        h$ ^= (revisionNumber == null) ? 0 : revisionNumber.hashCode();
        h$ *= 1000003;
        h$ ^= (bubbleUrn == null) ? 0 : bubbleUrn.hashCode();
        h$ *= 1000003;
        h$ ^= (bubbleGuid == null) ? 0 : bubbleGuid.hashCode();
        h$ *= 1000003;
        h$ ^= (syncStatus == null) ? 0 : syncStatus.hashCode();
        h$ *= 1000003;
        h$ ^= (syncProgress == null) ? 0 : syncProgress.hashCode();
        h$ *= 1000003;
        h$ ^= (syncProgressIssues == null) ? 0 : syncProgressIssues.hashCode();
        h$ *= 1000003;
        h$ ^= (syncProgressFieldIssues == null) ? 0 : syncProgressFieldIssues.hashCode();
        h$ *= 1000003;
        h$ ^= (syncProgressRfis == null) ? 0 : syncProgressRfis.hashCode();
        h$ *= 1000003;
        h$ ^= (syncProgressMarkups == null) ? 0 : syncProgressMarkups.hashCode();
        h$ *= 1000003;
        h$ ^= (syncProgressModelParts == null) ? 0 : syncProgressModelParts.hashCode();
        h$ *= 1000003;
        h$ ^= (syncProgressCallouts == null) ? 0 : syncProgressCallouts.hashCode();
        h$ *= 1000003;
        h$ ^= appVersion.hashCode();
        h$ *= 1000003;
        h$ ^= (viewOptionDownloaded == null) ? 0 : viewOptionDownloaded.hashCode();
        h$ *= 1000003;
        h$ ^= (isAecModelDataMissing == null) ? 0 : isAecModelDataMissing.hashCode();
        return h$;
    }

    @Override
    @Nullable
    public Boolean isAecModelDataMissing() {
        return isAecModelDataMissing;
    }

    @Override
    @Nullable
    public Integer revisionNumber() {
        return revisionNumber;
    }

    @Override
    @Nullable
    public Integer syncProgress() {
        return syncProgress;
    }

    @Override
    @Nullable
    public Integer syncProgressCallouts() {
        return syncProgressCallouts;
    }

    @Override
    @Nullable
    public Integer syncProgressFieldIssues() {
        return syncProgressFieldIssues;
    }

    @Override
    @Nullable
    public Integer syncProgressIssues() {
        return syncProgressIssues;
    }

    @Override
    @Nullable
    public Integer syncProgressMarkups() {
        return syncProgressMarkups;
    }

    /**
     * Even though deprecated, this property still takes part in equals, hashCode, toString and
     * both Builder paths, so a value set here still affects equality.
     */
    @Override
    @Nullable
    @Deprecated
    public Integer syncProgressModelParts() {
        return syncProgressModelParts;
    }

    @Override
    @Nullable
    public Integer syncProgressRfis() {
        return syncProgressRfis;
    }

    @Override
    @Nullable
    public String syncStatus() {
        return syncStatus;
    }

    /**
     * Copies every current property into a new Builder through its private copying constructor;
     * later builder changes do not touch this instance.
     */
    @Override
    public OfflineFilesRecordEntity.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Lists all sixteen properties in the same order as equals; null values appear as the text
     * null through string concatenation.
     */
    @Override
    public String toString() {
        return "OfflineFilesRecordEntity{"
                + "fileUrn=" + fileUrn + ", "
                + "fileLatestVersion=" + fileLatestVersion + ", "
                + "revisionNumber=" + revisionNumber + ", "
                + "bubbleUrn=" + bubbleUrn + ", "
                + "bubbleGuid=" + bubbleGuid + ", "
                + "syncStatus=" + syncStatus + ", "
                + "syncProgress=" + syncProgress + ", "
                + "syncProgressIssues=" + syncProgressIssues + ", "
                + "syncProgressFieldIssues=" + syncProgressFieldIssues + ", "
                + "syncProgressRfis=" + syncProgressRfis + ", "
                + "syncProgressMarkups=" + syncProgressMarkups + ", "
                + "syncProgressModelParts=" + syncProgressModelParts + ", "
                + "syncProgressCallouts=" + syncProgressCallouts + ", "
                + "appVersion=" + appVersion + ", "
                + "viewOptionDownloaded=" + viewOptionDownloaded + ", "
                + "isAecModelDataMissing=" + isAecModelDataMissing
                + "}";
    }

    @Override
    @Nullable
    public String viewOptionDownloaded() {
        return viewOptionDownloaded;
    }

    /**
     * Mutable counterpart of the record: fields start null, every setter returns this same builder
     * for chaining, and required properties are checked on the setters and again in build.
     */
    static class Builder extends OfflineFilesRecordEntity.Builder {
        private Integer appVersion;
        private String bubbleGuid;
        private String bubbleUrn;
        private String fileUrn;
        private Integer fileLatestVersion;
        private Integer revisionNumber;
        private String syncStatus;
        private Integer syncProgress;
        private Integer syncProgressIssues;
        private Integer syncProgressFieldIssues;
        private Integer syncProgressRfis;
        private Integer syncProgressMarkups;
        private Integer syncProgressModelParts;
        private Integer syncProgressCallouts;
        private String viewOptionDownloaded;
        private Boolean isAecModelDataMissing;

        /**
         * Leaves every property null, so callers must set fileUrn, fileLatestVersion and
         * appVersion before build succeeds.
         */
        Builder() {
        }

        /**
         * Reads each property through the source's accessors. A source created through this class
         * has its required values non-null, so a builder copied from it passes build's checks
         * unless a required setter is given null, which throws.
         */
        private Builder(OfflineFilesRecordEntity source) {
            fileUrn = source.fileUrn();
            fileLatestVersion = source.fileLatestVersion();
            revisionNumber = source.revisionNumber();
            bubbleUrn = source.bubbleUrn();
            bubbleGuid = source.bubbleGuid();
            syncStatus = source.syncStatus();
            syncProgress = source.syncProgress();
            syncProgressIssues = source.syncProgressIssues();
            syncProgressFieldIssues = source.syncProgressFieldIssues();
            syncProgressRfis = source.syncProgressRfis();
            syncProgressMarkups = source.syncProgressMarkups();
            syncProgressModelParts = source.syncProgressModelParts();
            syncProgressCallouts = source.syncProgressCallouts();
            appVersion = source.appVersion();
            viewOptionDownloaded = source.viewOptionDownloaded();
            isAecModelDataMissing = source.isAecModelDataMissing();
        }

        @Override
        public OfflineFilesRecordEntity build() {
            // Collects every missing required property before failing, so a single exception
            // reports them all. For example, with only fileLatestVersion set, the message reads
            // Missing required properties: fileUrn appVersion.
            String missing = "";
            if (fileUrn == null) {
                missing += " fileUrn";
            }
            if (fileLatestVersion == null) {
                missing += " fileLatestVersion";
            }
            if (appVersion == null) {
                missing += " appVersion";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the constructor's parameter order, not the field declaration order.
            // Many arguments share the Integer type, so swapping two of them would still compile
            // but would store each value under the wrong property.
            return new AutoValue_OfflineFilesRecordEntity(
                    fileUrn,
                    fileLatestVersion,
                    revisionNumber,
                    bubbleUrn,
                    bubbleGuid,
                    syncStatus,
                    syncProgress,
                    syncProgressIssues,
                    syncProgressFieldIssues,
                    syncProgressRfis,
                    syncProgressMarkups,
                    syncProgressModelParts,
                    syncProgressCallouts,
                    appVersion,
                    viewOptionDownloaded,
                    isAecModelDataMissing);
        }

        /**
         * The required setters, for appVersion, fileLatestVersion and fileUrn, throw
         * NullPointerException at once on null. The optional setters below accept null, which
         * clears a property.
         */
        @Override
        public OfflineFilesRecordEntity.Builder setAppVersion(Integer appVersion) {
            if (appVersion == null) {
                throw new NullPointerException("Null appVersion");
            }
            this.appVersion = appVersion;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setBubbleGuid(String bubbleGuid) {
            this.bubbleGuid = bubbleGuid;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setBubbleUrn(String bubbleUrn) {
            this.bubbleUrn = bubbleUrn;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setFileLatestVersion(Integer fileLatestVersion) {
            if (fileLatestVersion == null) {
                throw new NullPointerException("Null fileLatestVersion");
            }
            this.fileLatestVersion = fileLatestVersion;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setFileUrn(String fileUrn) {
            if (fileUrn == null) {
                throw new NullPointerException("Null fileUrn");
            }
            this.fileUrn = fileUrn;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setIsAecModelDataMissing(Boolean isAecModelDataMissing) {
            this.isAecModelDataMissing = isAecModelDataMissing;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setRevisionNumber(Integer revisionNumber) {
            this.revisionNumber = revisionNumber;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setSyncProgress(Integer syncProgress) {
            this.syncProgress = syncProgress;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setSyncProgressCallouts(Integer syncProgressCallouts) {
            this.syncProgressCallouts = syncProgressCallouts;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setSyncProgressFieldIssues(Integer syncProgressFieldIssues) {
            this.syncProgressFieldIssues = syncProgressFieldIssues;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setSyncProgressIssues(Integer syncProgressIssues) {
            this.syncProgressIssues = syncProgressIssues;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setSyncProgressMarkups(Integer syncProgressMarkups) {
            this.syncProgressMarkups = syncProgressMarkups;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setSyncProgressModelParts(Integer syncProgressModelParts) {
            this.syncProgressModelParts = syncProgressModelParts;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setSyncProgressRfis(Integer syncProgressRfis) {
            this.syncProgressRfis = syncProgressRfis;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setSyncStatus(String syncStatus) {
            this.syncStatus = syncStatus;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setViewOptionDownloaded(String viewOptionDownloaded) {
            this.viewOptionDownloaded = viewOptionDownloaded;
            return this;
        }

    }

}
