/*
 * Passes sixteen offline-file record values to its superclass and converts them into a
 * ContentValues row for database writes. Several column names differ from the property names, such
 * as file_revision_number for revisionNumber and extra_app_reversion for appVersion. This mapping
 * is therefore what ties each property to its stored column.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;

abstract class $AutoValue_OfflineFilesRecordEntity extends $$AutoValue_OfflineFilesRecordEntity {

    $AutoValue_OfflineFilesRecordEntity(String fileUrn, Integer fileLatestVersion, Integer
            revisionNumber, String bubbleUrn, String bubbleGuid, String syncStatus, Integer
            syncProgress, Integer syncProgressIssues, Integer syncProgressFieldIssues, Integer
            syncProgressRfis, Integer syncProgressMarkups, Integer syncProgressModelParts, Integer
            syncProgressCallouts, Integer appVersion, String viewOptionDownloaded, Boolean
            isAecModelDataMissing) {
        super(fileUrn, fileLatestVersion, revisionNumber, bubbleUrn, bubbleGuid, syncStatus,
                syncProgress, syncProgressIssues, syncProgressFieldIssues, syncProgressRfis,
                syncProgressMarkups, syncProgressModelParts, syncProgressCallouts, appVersion,
                viewOptionDownloaded, isAecModelDataMissing);
    }

    @Override
    public ContentValues toContentValues() {
        // The capacity of 16 matches the sixteen puts below. Every property is a boxed type, so a
        // null value is stored as an explicit null in its column rather than omitted.
        ContentValues values = new ContentValues(16);
        values.put("file_urn", fileUrn());
        values.put("file_latest_version", fileLatestVersion());
        values.put("file_revision_number", revisionNumber());
        values.put("bubble_urn", bubbleUrn());
        values.put("bubble_viewable_guid", bubbleGuid());
        // syncStatus and viewOptionDownloaded are Strings, the counters and versions are Integers,
        // and isAecModelDataMissing is a Boolean. Each put picks the matching typed overload.
        values.put("extra_sync_status", syncStatus());
        values.put("extra_sync_progress", syncProgress());
        values.put("extra_sync_progress_issues", syncProgressIssues());
        values.put("extra_sync_progress_field_issues", syncProgressFieldIssues());
        values.put("extra_sync_progress_rfis", syncProgressRfis());
        values.put("extra_sync_progress_markups", syncProgressMarkups());
        values.put("extra_sync_progress_model_parts", syncProgressModelParts());
        values.put("extra_sync_progress_callouts", syncProgressCallouts());
        values.put("extra_app_reversion", appVersion());
        values.put("extra_view_option_downloaded", viewOptionDownloaded());
        values.put("extra_aec_model_data_missing", isAecModelDataMissing());
        return values;
    }
}
