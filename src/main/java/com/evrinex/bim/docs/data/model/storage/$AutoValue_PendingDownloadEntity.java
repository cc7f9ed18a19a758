/*
 * Rebuilds pending-download records from database rows. createFromCursor reads eleven columns of
 * the cursor's current row by name and passes them to the AutoValue_PendingDownloadEntity
 * constructor. MAPPER wraps that method as an RxJava Func1, so query results can be mapped row by
 * row. The cursor must already sit on a row, because this code never moves it.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.database.Cursor;

import rx.functions.Func1;

abstract class $AutoValue_PendingDownloadEntity extends
        $$AutoValue_PendingDownloadEntity {
    $AutoValue_PendingDownloadEntity(Long downloadId,
                                     String viewableUrn,
                                     String downloadableUrn,
                                     String fileUrn,
                                     String downloadUri,
                                     Boolean isUnzippingRequired,
                                     Integer retriesLeft,
                                     String projectId,
                                     String status,
                                     String cookies,
                                     Long totalBytes) {
        super(downloadId, viewableUrn, downloadableUrn, fileUrn, downloadUri, isUnzippingRequired, retriesLeft, projectId, status, cookies, totalBytes);
    }

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    static final Func1<Cursor, PendingDownloadEntity> MAPPER
            = new Func1<Cursor, PendingDownloadEntity>() {
        @Override
        public AutoValue_PendingDownloadEntity call(Cursor c) {
            return createFromCursor(c);
        }
    };

    static AutoValue_PendingDownloadEntity createFromCursor(Cursor c) {
        int columnIndex;
        // downloadId
        columnIndex = c.getColumnIndexOrThrow("extra_download_id");
        // isNull is checked first, so a NULL column becomes null rather than whatever number
        // getLong would return for it.
        Long downloadId = c.isNull(columnIndex) ? null : c.getLong(columnIndex);

        // viewableUrn
        columnIndex = c.getColumnIndexOrThrow("extra_viewable_urn");
        String viewableUrn = c.isNull(columnIndex) ? null : c.getString(columnIndex);

        // downloadableUrn
        columnIndex = c.getColumnIndexOrThrow("extra_downloadable_urn");
        String downloadableUrn = c.isNull(columnIndex) ? null : c.getString(columnIndex);

        // fileUrn
        columnIndex = c.getColumnIndexOrThrow("extra_file_urn");
        // fileUrn, downloadUri and projectId are read without the isNull guard that the other
        // columns use.
        String fileUrn = c.getString(columnIndex);

        // downloadUri
        columnIndex = c.getColumnIndexOrThrow("extra_download_uri");
        String downloadUri = c.getString(columnIndex);

        // isUnzippingRequired
        columnIndex = c.getColumnIndexOrThrow("extra_is_unzipping_required");
        // The flag is stored as an integer: 1 gives true, any other number such as 0, 2 or -1
        // gives false, and NULL gives null.
        Boolean isUnzippingRequired = c.isNull(columnIndex) ?
                null : c.getInt(columnIndex) == 1;

        // retriesLeft
        columnIndex = c.getColumnIndexOrThrow("extra_retries_left");
        Integer retriesLeft = c.isNull(columnIndex) ? null : c.getInt(columnIndex);

        // projectId
        columnIndex = c.getColumnIndexOrThrow("extra_project_id");
        String projectId = c.getString(columnIndex);

        // status
        columnIndex = c.getColumnIndexOrThrow("extra_status");
        String status = c.isNull(columnIndex) ? null : c.getString(columnIndex);

        // cookies
        columnIndex = c.getColumnIndexOrThrow("extra_cookies");
        String cookies = c.isNull(columnIndex) ? null : c.getString(columnIndex);

        // totalBytes
        columnIndex = c.getColumnIndexOrThrow("total_bytes");
        Long totalBytes = c.isNull(columnIndex) ? null : c.getLong(columnIndex);

        // Argument order must match the constructor's; several neighbouring parameters are
        // Strings, so a swap would still compile.
        return new AutoValue_PendingDownloadEntity(
                downloadId,
                viewableUrn,
                downloadableUrn,
                fileUrn,
                downloadUri,
                isUnzippingRequired,
                retriesLeft,
                projectId,
                status,
                cookies,
                totalBytes);
    }
}
