/*
 * Lists the preference keys for one-time migrations and related flags. Each constant holds a
 * string resource id, and through PrefKey that id is exposed as its key, so code that stores a
 * flag looks the key up from the resource rather than from the constant's name. Adding a flag
 * needs a new constant with its own resource id. Two constants that shared an id would read and
 * write the same stored preference.
 */
package app.settings2

import androidx.annotation.StringRes

import app.res.ResourceIds2

/**
 * keyResId is private, so code outside the enum reaches the id only through the PrefKey key
 * property.
 */
enum class MigrationFlag(private @StringRes val keyResId: Int) : PrefKey {
    FORCE_UPDATE_ISSUE_FAILURE(ResourceIds2.forceUpdateIssueFailure),
    FORCE_UPLOAD_ISSUE_ATTACHMENT_FAILURE(ResourceIds2.forceUploadIssueAttachmentFailure),
    DEFAULT_PREFS_SPLIT_INTO_USER_AND_PERSISTENT_MIGRATION_COMPLETE(ResourceIds2.defaultPrefsSplitIntoUserAndPersistentMigrationComplete),
    APP_VERSION(ResourceIds2.appVersion),
    MIGRATION_FILE_ENTITY_PARENT_FOLDER_TYPE(ResourceIds2.migrationFileEntityParentFolderType),
    MIGRATION_FOLDER_DOC_TYPE(ResourceIds2.migrationFolderDocType),
    MIGRATION_SHEET_ENTITY_URN(ResourceIds2.migrationSheetEntityUrn),
    MIGRATION_MARKUP_STATUSES(ResourceIds2.migrationMarkupStatuses),
    MIGRATION_SHEET_NAME_NORMAL_FILES(ResourceIds2.migrationSheetNameNormalFiles),
    MIGRATION_ISSUE_SYNC_COUNTER(ResourceIds2.migrationIssueSyncCounter),
    MIGRATION_CHECKLIST_SYNC_COUNTER(ResourceIds2.migrationChecklistSyncCounter),
    MIGRATION_FILTER_DEFAULT_VALUES(ResourceIds2.migrationFilterDefaultValues),
    MIGRATION_DAILY_LOG_SYNC_COUNTER(ResourceIds2.migrationDailyLogSyncCounter),
    MIGRATION_FILTER_DOCUMENT_LEVEL_SUPPORT(ResourceIds2.migrationFilterDocumentLevelSupport),
    MIGRATION_FILE_ENTITY_PROJECT_ID(ResourceIds2.migrationFileEntityProjectId),
    MIGRATION_DISCARD_EMPTY_CHECKLIST_TEMPLATES(ResourceIds2.migrationDiscardEmptyChecklistTemplates),
    MIGRATION_CHECKLIST_TREE_SYNC_COUNTER(ResourceIds2.migrationChecklistTreeSyncCounter),
    MIGRATION_PROJECT_CHECKLIST_CONTAINER_ID(ResourceIds2.migrationProjectChecklistContainerId),
    MIGRATION_DELETE_LOCAL_FILES(ResourceIds2.migrationDeleteLocalFiles),
    MIGRATION_PENDING_DOWNLOADS_PROJECT_ID(ResourceIds2.migrationPendingDownloadsProjectId),
    MIGRATION_PENDING_DOWNLOADS_DOWNLOADABLE_URN(ResourceIds2.migrationPendingDownloadsDownloadableUrn),
    MIGRATION_UNIFIED_ISSUES_FILTER_STATUS(ResourceIds2.migrationUnifiedIssuesFilterStatus),
    MIGRATION_UNIFIED_ISSUES_DEFAULT_MAIN_PAGE(ResourceIds2.migrationUnifiedIssuesDefaultMainPage),
    MIGRATION_AEC_MODEL_DATA_MISSING(ResourceIds2.migrationAecModelDataMissing),
    MIGRATION_BIG_LETTER_PDF(ResourceIds2.migrationBigLetterPdf),
    MIGRATION_CLEAN_REPETITIVE_ISSUES_ATTACHMENTS_DELETE_ACTIONS(ResourceIds2.migrationCleanRepetitiveIssuesAttachmentsDeleteActions),
    MIGRATION_CLEAN_REPETITIVE_PHOTO_ATTACHMENTS_DELETE_ACTIONS(ResourceIds2.migrationCleanRepetitivePhotoAttachmentsDeleteActions),
    SELECTIVE_SYNC_NOTIFICATION_SHOWN(ResourceIds2.selectiveSyncNotificationShown)
    ;

    @StringRes
    override val key = keyResId
}
