/*
 * Maps one cursor row of an offline-file record to a value object with sixteen fields. MAPPER
 * exposes createFromCursor as a Func1 so query results can be mapped row by row. Most columns are
 * optional: each is tested with isNull before it is read, so SQL NULL becomes a Java null instead
 * of a number or string. The file urn, latest version and app reversion are read without that
 * test. The constructor forwards all sixteen values by position to the superclass.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.database.Cursor;

import rx.functions.Func1;

abstract class $$AutoValue_OfflineFilesRecordEntity extends $$$AutoValue_OfflineFilesRecordEntity {

    /**
     * Holds no state, so this one static instance can be shared by every query.
     */
    static final Func1<Cursor, OfflineFilesRecordEntity> MAPPER = new Func1<Cursor, OfflineFilesRecordEntity>() {
        @Override public AutoValue_OfflineFilesRecordEntity call(Cursor cursor) {
            return $$AutoValue_OfflineFilesRecordEntity.createFromCursor(cursor);
        }
    };

    static AutoValue_OfflineFilesRecordEntity createFromCursor(Cursor cursor) {
        // Every column named in this method must be in the query's projection, optional ones
        // included; getColumnIndexOrThrow throws IllegalArgumentException for any that are
        // missing.
        String fileUrn = cursor.getString(cursor.getColumnIndexOrThrow("file_urn"));
        // getInt returns a primitive that is then boxed, so this is never null, whatever the cell
        // holds.
        Integer latestVersion = cursor.getInt(cursor.getColumnIndexOrThrow("file_latest_version"));
        Integer revisionNumber = null;
        // The index is looked up twice, once for the test and once for the read. Keeping null
        // apart from a number lets a reader tell an unrecorded revision from a real one.
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("file_revision_number"))) {
            revisionNumber = cursor.getInt(cursor.getColumnIndexOrThrow("file_revision_number"));
        }
        String bubbleUrn = null;
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("bubble_urn"))) {
            bubbleUrn = cursor.getString(cursor.getColumnIndexOrThrow("bubble_urn"));
        }
        String bubbleViewableGuid = null;
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("bubble_viewable_guid"))) {
            bubbleViewableGuid = cursor.getString(cursor.getColumnIndexOrThrow("bubble_viewable_guid"));
        }
        String syncStatus = null;
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("extra_sync_status"))) {
            syncStatus = cursor.getString(cursor.getColumnIndexOrThrow("extra_sync_status"));
        }
        // Each of the seven progress counters is handled on its own: a row with only
        // extra_sync_progress set gives that number and six nulls.
        Integer syncProgress = null;
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("extra_sync_progress"))) {
            syncProgress = cursor.getInt(cursor.getColumnIndexOrThrow("extra_sync_progress"));
        }
        Integer syncProgressIssues = null;
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("extra_sync_progress_issues"))) {
            syncProgressIssues = cursor.getInt(cursor.getColumnIndexOrThrow("extra_sync_progress_issues"));
        }
        Integer syncProgressFieldIssues = null;
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("extra_sync_progress_field_issues"))) {
            syncProgressFieldIssues = cursor.getInt(cursor.getColumnIndexOrThrow("extra_sync_progress_field_issues"));
        }
        Integer syncProgressRfis = null;
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("extra_sync_progress_rfis"))) {
            syncProgressRfis = cursor.getInt(cursor.getColumnIndexOrThrow("extra_sync_progress_rfis"));
        }
        Integer syncProgressMarkups = null;
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("extra_sync_progress_markups"))) {
            syncProgressMarkups = cursor.getInt(cursor.getColumnIndexOrThrow("extra_sync_progress_markups"));
        }
        Integer syncProgressModelParts = null;
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("extra_sync_progress_model_parts"))) {
            syncProgressModelParts = cursor.getInt(cursor.getColumnIndexOrThrow("extra_sync_progress_model_parts"));
        }
        Integer syncProgressCallouts = null;
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("extra_sync_progress_callouts"))) {
            syncProgressCallouts = cursor.getInt(cursor.getColumnIndexOrThrow("extra_sync_progress_callouts"));
        }
        // Read without a NULL test like latestVersion, so it is never null in the result.
        Integer appReversion = cursor.getInt(cursor.getColumnIndexOrThrow("extra_app_reversion"));
        String viewOptionDownloaded = null;
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("extra_view_option_downloaded"))) {
            viewOptionDownloaded = cursor.getString(cursor.getColumnIndexOrThrow("extra_view_option_downloaded"));
        }
        Boolean aecModelDataMissing = null;
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("extra_aec_model_data_missing"))) {
            // Only a stored 1 maps to true: 0, 2 or -1 all give false, and a NULL cell leaves the
            // value null.
            aecModelDataMissing = cursor.getInt(cursor.getColumnIndexOrThrow("extra_aec_model_data_missing")) == 1;
        }
        // Arguments must follow the constructor's order. Many neighbours share the type Integer or
        // String, so a swap would compile and quietly mislabel counts.
        return new AutoValue_OfflineFilesRecordEntity(
            fileUrn,
            latestVersion,
            revisionNumber,
            bubbleUrn,
            bubbleViewableGuid,
            syncStatus,
            syncProgress,
            syncProgressIssues,
            syncProgressFieldIssues,
            syncProgressRfis,
            syncProgressMarkups,
            syncProgressModelParts,
            syncProgressCallouts,
            appReversion,
            viewOptionDownloaded,
            aecModelDataMissing);
    }

    /**
     * Stores nothing and checks nothing here; every value goes straight to the superclass.
     */
    $$AutoValue_OfflineFilesRecordEntity(
            String fileUrn,
            Integer latestVersion,
            Integer revisionNumber,
            String bubbleUrn,
            String bubbleViewableGuid,
            String syncStatus,
            Integer syncProgress,
            Integer syncProgressIssues,
            Integer syncProgressFieldIssues,
            Integer syncProgressRfis,
            Integer syncProgressMarkups,
            Integer syncProgressModelParts,
            Integer syncProgressCallouts,
            Integer appReversion,
            String viewOptionDownloaded,
            Boolean aecModelDataMissing) {
        super(
                fileUrn,
                latestVersion,
                revisionNumber,
                bubbleUrn,
                bubbleViewableGuid,
                syncStatus,
                syncProgress,
                syncProgressIssues,
                syncProgressFieldIssues,
                syncProgressRfis,
                syncProgressMarkups,
                syncProgressModelParts,
                syncProgressCallouts,
                appReversion,
                viewOptionDownloaded,
                aecModelDataMissing);
    }
}
