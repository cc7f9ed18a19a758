/*
 * Immutable record of a pending download. The constructor checks that three fields, fileUrn,
 * downloadUri and projectId, are not null; the other eight may be null. The accessors return the
 * stored values. toString, equals and hashCode cover all eleven fields: equals treats two nulls as
 * equal and hashCode counts a null as 0, so instances compare and hash by value.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

abstract class $$AutoValue_PendingDownloadEntity extends PendingDownloadEntity {

    /**
     * Nullable fields are not checked and their accessors can return null, so callers must test
     * them before unboxing; assigning a null retriesLeft to an int throws NullPointerException.
     */
    @Nullable
    private final Long downloadId;
    @Nullable
    private final String viewableUrn;
    @Nullable
    private final String downloadableUrn;
    /**
     * The constructor guarantees these three are non-null, which is why equals and hashCode call
     * methods on them without a null test.
     */
    private final String fileUrn;
    private final String downloadUri;
    @Nullable
    private final Boolean isUnzippingRequired;
    @Nullable
    private final Integer retriesLeft;
    private final String projectId;
    @Nullable
    private final String statusRaw;
    @Nullable
    private final String cookies;
    @Nullable
    private final Long totalBytes;

    $$AutoValue_PendingDownloadEntity(
            @Nullable Long downloadId,
            @Nullable String viewableUrn,
            @Nullable String downloadableUrn,
            String fileUrn,
            String downloadUri,
            @Nullable Boolean isUnzippingRequired,
            @Nullable Integer retriesLeft,
            String projectId,
            @Nullable String statusRaw,
            @Nullable String cookies,
            @Nullable Long totalBytes) {
        // Nullable values are stored unchecked. Only the three required ones can make construction
        // fail, and the exception names the first null among them in parameter order.
        this.downloadId = downloadId;
        this.viewableUrn = viewableUrn;
        this.downloadableUrn = downloadableUrn;
        if (fileUrn == null) {
            throw new NullPointerException("Null fileUrn");
        }
        this.fileUrn = fileUrn;
        if (downloadUri == null) {
            throw new NullPointerException("Null downloadUri");
        }
        this.downloadUri = downloadUri;
        this.isUnzippingRequired = isUnzippingRequired;
        this.retriesLeft = retriesLeft;
        if (projectId == null) {
            throw new NullPointerException("Null projectId");
        }
        this.projectId = projectId;
        this.statusRaw = statusRaw;
        this.cookies = cookies;
        this.totalBytes = totalBytes;
    }

    @Nullable
    @Override public Long downloadId() {
        return downloadId;
    }

    @Nullable
    @Override public String viewableUrn() {
        return viewableUrn;
    }

    @Nullable
    @Override public String downloadableUrn() {
        return downloadableUrn;
    }

    @Override public String fileUrn() {
        return fileUrn;
    }

    @Override public String downloadUri() {
        return downloadUri;
    }

    @Nullable
    @Override public Boolean isUnzippingRequired() {
        return isUnzippingRequired;
    }

    @Nullable
    @Override public Integer retriesLeft() {
        return retriesLeft;
    }

    @NonNull
    @Override public String projectId() {
        return projectId;
    }

    @Nullable
    @Override public String statusRaw() {
        return statusRaw;
    }

    @Nullable
    @Override public String cookies() {
        return cookies;
    }

    @Nullable
    @Override public Long totalBytes() {
        return totalBytes;
    }

    /**
     * Prints all eleven fields in declaration order, with null fields shown as "null".
     */
    @Override public String toString() {
        return "PendingDownloadEntity{"
                + "downloadId=" + downloadId + ", "
                + "viewableUrn=" + viewableUrn + ", "
                + "downloadableUrn=" + downloadableUrn + ", "
                + "fileUrn=" + fileUrn + ", "
                + "downloadUri=" + downloadUri + ", "
                + "isUnzippingRequired=" + isUnzippingRequired + ", "
                + "retriesLeft=" + retriesLeft + ", "
                + "projectId=" + projectId + ", "
                + "statusRaw=" + statusRaw + ", "
                + "cookies=" + cookies + ", "
                + "totalBytes=" + totalBytes
                + "}";
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PendingDownloadEntity) {
            PendingDownloadEntity that = (PendingDownloadEntity) o;
            // A nullable field matches when both sides are null or when equals holds. A null here
            // against a non-null value there gives false without calling a method on null.
            return (this.downloadId == null ? that.downloadId() == null : this.downloadId.equals(that.downloadId()))
                 && (this.viewableUrn == null ? that.viewableUrn() == null : this.viewableUrn.equals(that.viewableUrn()))
                 && (this.downloadableUrn == null ? that.downloadableUrn() == null : this.downloadableUrn.equals(that.downloadableUrn()))
                 && (this.fileUrn.equals(that.fileUrn()))
                 && (this.downloadUri.equals(that.downloadUri()))
                 && (this.isUnzippingRequired == null ? that.isUnzippingRequired() == null : this.isUnzippingRequired.equals(that.isUnzippingRequired()))
                 && (this.retriesLeft == null ? that.retriesLeft() == null : this.retriesLeft.equals(that.retriesLeft()))
                 && (this.projectId.equals(that.projectId()))
                 && (this.statusRaw == null ? that.statusRaw() == null : this.statusRaw.equals(that.statusRaw()))
                 && (this.cookies == null ? that.cookies() == null : this.cookies.equals(that.cookies()))
                 && (this.totalBytes == null ? that.totalBytes() == null : this.totalBytes.equals(that.totalBytes()));
        }
        return false;
    }

    @Override public int hashCode() {
        // Uses the same pattern as equals, multiplying by 1000003 and XORing each field's hash,
        // with 0 for a null. Two instances that differ only in totalBytes, null in one and 0L in
        // the other, hash the same because Long 0 also hashes to 0, yet equals returns false for
        // them. Unequal objects are allowed to share a hash.
        int h = 1;
        h *= 1000003;
        h ^= (downloadId == null) ? 0 : this.downloadId.hashCode();
        h *= 1000003;
        h ^= (viewableUrn == null) ? 0 : this.viewableUrn.hashCode();
        h *= 1000003;
        h ^= (downloadableUrn == null) ? 0 : this.downloadableUrn.hashCode();
        h *= 1000003;
        h ^= this.fileUrn.hashCode();
        h *= 1000003;
        h ^= this.downloadUri.hashCode();
        h *= 1000003;
        h ^= (isUnzippingRequired == null) ? 0 : this.isUnzippingRequired.hashCode();
        h *= 1000003;
        h ^= (retriesLeft == null) ? 0 : this.retriesLeft.hashCode();
        h *= 1000003;
        h ^= this.projectId.hashCode();
        h *= 1000003;
        h ^= (statusRaw == null) ? 0 : this.statusRaw.hashCode();
        h *= 1000003;
        h ^= (cookies == null) ? 0 : this.cookies.hashCode();
        h *= 1000003;
        h ^= (totalBytes == null) ? 0 : this.totalBytes.hashCode();
        return h;
    }

}
