/*
 * Turns a pending download record into a ContentValues map, putting each of the eleven properties
 * under its own column key. Values are stored as the boxed accessors return them, so a null
 * property becomes a null entry rather than a missing key.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;

final class AutoValue_PendingDownloadEntity extends $AutoValue_PendingDownloadEntity {

    AutoValue_PendingDownloadEntity(
        final Long downloadId,
        final String viewableUrn,
        final String downloadableUrn,
        final String fileUrn,
        final String downloadUri,
        final Boolean isUnzippingRequired,
        final Integer retriesLeft,
        final String projectId,
        final String statusRaw,
        final String cookies,
        final Long totalBytes
    ) {
        super(
            downloadId,
            viewableUrn,
            downloadableUrn,
            fileUrn,
            downloadUri,
            isUnzippingRequired,
            retriesLeft,
            projectId,
            statusRaw,
            cookies,
            totalBytes
        );
    }

    @Override
    public ContentValues toContentValues() {
        // The initial capacity of 11 matches the eleven puts below; it only sizes the backing map
        // and does not limit how many entries it holds.
        final ContentValues values = new ContentValues(11);
        values.put("extra_download_id", downloadId());
        values.put("extra_viewable_urn", viewableUrn());
        values.put("extra_downloadable_urn", downloadableUrn());
        values.put("extra_file_urn", fileUrn());
        values.put("extra_download_uri", downloadUri());
        values.put("extra_is_unzipping_required", isUnzippingRequired());
        values.put("extra_retries_left", retriesLeft());
        values.put("extra_project_id", projectId());
        values.put("extra_status", statusRaw());
        values.put("extra_cookies", cookies());
        // The byte-count key has no extra_ prefix, unlike the others, so anything reading this row
        // must use total_bytes exactly.
        values.put("total_bytes", totalBytes());
        return values;
    }

}
