/*
 * Reads and writes offline-sync state for files kept on the device, mostly in the
 * offline_files_record table joined to file, folder and sheet through SqlBrite. Read methods build
 * SQL, register it with createQuery under the tables whose changes should re-run it, map rows
 * through small cursor mappers and convert the RxJava 2 stream to an RxJava 1 Observable that
 * keeps only the latest result when the consumer lags. Write methods do their database work as
 * soon as they are called and return either a single-row check or their input wrapped in
 * Observable.just. Sync state lives in extra_sync_status, which holds SyncStatus values, and in
 * several integer progress columns compared against the progress constants declared below.
 */
package com.evrinex.bim.docs.data.local.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.oss.OssFileDownloadRecord
import com.evrinex.bim.docs.data.model.storage.CurrentVersion
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity
import com.evrinex.bim.docs.data.model.viewer.Manifest
import com.evrinex.bim.docs.data.model.viewer.SheetEntity
import app.util.AppUtils
import app.util.AppUtils2

import rx.Observable

/**
 * This Dao class will combine OfflineFilesRecordEntity and FileEntity, returning valid OfflineFilesRecordEntity
 * or FileEntity objects filtered by OfflineFilesRecordEntity columns/values.
 *
 * Use this class for any OfflineFilesRecordEntity data stored/retrieved/deleted.
 */
open class OfflineFilesDao(
    private val databaseHelper: DatabaseHelper,
    private val documentDatabaseHelper: FileFolderRepository
) {

    /**
     * Placeholder entities built once, with empty strings and zero versions in their required
     * builder fields. getSheetByViewable and getRecordByFileUrn hand sheet and record to
     * mapToOneOrDefault as the value to emit when no row matches, and then pass each item through
     * nullIfSheetUrnBlank or nullIfFileUrnBlank. The private setters stop code outside this object
     * from replacing them.
     */
    object DefaultEntities {
        var file: FileEntity = FileEntity.builder()
            .setUrn("")
            .setLatestVersion(0)
            .setCurrentVersion(
                CurrentVersion.builder()
                    .setName("")
                    .build()
            )
            .build()
            private set

        var folder: FolderEntity = FolderEntity.builder()
            .setUrn("")
            .setDocTypeRaw("")
            .setDeleted(false)
            .setFolderTypeRaw("")
            .setLastModified(0L)
            .setHasSubFolders(false)
            .setIsRoot(false)
            .build()
            private set

        var sheet: SheetEntity = SheetEntity.builder()
            .setFileUrn("")
            .setUrn("")
            .setGuid("")
            .setName("")
            .setRole("")
            .setType("")
            .setMime("")
            .setTranslationStatus("")
            .setFileLatestVersion(0)
            .build()
            private set

        var record: OfflineFilesRecordEntity = OfflineFilesRecordEntity.builder()
            .setFileUrn("")
            .setAppVersion(0)
            .setFileLatestVersion(0)
            .build()
            private set
    }

    /**
     * Progress markers spliced into SQL: a column at 100 or more counts as complete, -1 as not
     * started and -2 as skipped. They are open, so a subclass overriding them changes the
     * thresholds in the query strings that use them, since those strings are rebuilt on each
     * access.
     */
    open val completeProgress = 100
    open val notStartedProgress = -1
    open val skippedProgress = -2

    /**
     * This and the similar one-line mappers below read the cursor's current row through the
     * entity's create factory; SqlBrite's mapToList calls them once per row and mapToOne once for
     * the single row.
     */
    private fun recordForFolder(cursor: Cursor): OfflineFilesRecordEntity =
        OfflineFilesRecordEntity.create(cursor)

    private fun recordForProjectStatus(cursor: Cursor): OfflineFilesRecordEntity =
        OfflineFilesRecordEntity.create(cursor)

    private fun recordSyncProgress(cursor: Cursor): OfflineFilesRecordEntity =
        OfflineFilesRecordEntity.create(cursor)

    private fun recordPendingCallouts(cursor: Cursor): OfflineFilesRecordEntity =
        OfflineFilesRecordEntity.create(cursor)

    private fun recordForRootFolder(cursor: Cursor): OfflineFilesRecordEntity =
        OfflineFilesRecordEntity.create(cursor)

    private fun fileForProject(cursor: Cursor): FileEntity =
        FileEntity.create(cursor)

    private fun fileSyncActive(cursor: Cursor): FileEntity =
        FileEntity.create(cursor)

    private fun sheetFromCursor(cursor: Cursor): SheetEntity =
        SheetEntity.create(cursor)

    private fun fileInFolder(cursor: Cursor): FileEntity =
        FileEntity.create(cursor)

    private fun sheetRow(cursor: Cursor): SheetEntity =
        SheetEntity.create(cursor)

    /**
     * Yields null when AppUtils2.isNullOrEmpty accepts the sheet's urn and the sheet otherwise;
     * RxJava 1 permits null items, so callers of getSheetByViewable must be ready for them.
     */
    private fun nullIfSheetUrnBlank(sheet: SheetEntity): SheetEntity? =
        if (AppUtils2.isNullOrEmpty(sheet.urn())) null else sheet

    private fun fileForProjectFiltered(cursor: Cursor): FileEntity =
        FileEntity.create(cursor)

    private fun recordWithViewOption(cursor: Cursor): OfflineFilesRecordEntity =
        OfflineFilesRecordEntity.create(cursor)

    /**
     * Runs the query and reports whether it returned at least one row; use closes the cursor
     * afterwards, and a null cursor from run() counts as no row.
     */
    private fun hasFirstRow(query: com.squareup.sqlbrite3.SqlBrite.Query): Boolean =
        query.run()?.use { it.moveToFirst() } ?: false

    private fun recordForFileProject(cursor: Cursor): OfflineFilesRecordEntity =
        OfflineFilesRecordEntity.create(cursor)

    // A progress column counts as done when it is complete or was skipped.
    private fun syncProgressCondition(columnSyncProgress: String?): String {
        // With the default constants, "extra_sync_progress_rfis" yields (extra_sync_progress_rfis
        // >= 100 OR extra_sync_progress_rfis = -2) plus a trailing space so the next AND can
        // follow; a NULL column passes neither test.
        return "(" + columnSyncProgress + " >= " + completeProgress +
                " OR " + columnSyncProgress + " = " + skippedProgress + ") "
    }

    private fun recordPendingSync(cursor: Cursor): OfflineFilesRecordEntity =
        OfflineFilesRecordEntity.create(cursor)

    private fun folderFromCursor(cursor: Cursor): FolderEntity =
        FolderEntity.create(cursor)

    private fun recordNotCanceled(cursor: Cursor): OfflineFilesRecordEntity =
        OfflineFilesRecordEntity.create(cursor)

    private fun recordByFileUrn(cursor: Cursor): OfflineFilesRecordEntity =
        OfflineFilesRecordEntity.create(cursor)

    /**
     * Same null-for-blank rule as nullIfSheetUrnBlank, applied to the record's file urn for
     * getRecordByFileUrn.
     */
    private fun nullIfFileUrnBlank(offlineFilesRecordEntity: OfflineFilesRecordEntity): OfflineFilesRecordEntity? =
        if (AppUtils2.isNullOrEmpty(offlineFilesRecordEntity.fileUrn())) {
            null
        } else {
            offlineFilesRecordEntity
        }

    private fun recordForFileUrns(cursor: Cursor): OfflineFilesRecordEntity =
        OfflineFilesRecordEntity.create(cursor)

    private fun recordForFolderUrn(cursor: Cursor): OfflineFilesRecordEntity =
        OfflineFilesRecordEntity.create(cursor)

    private fun recordForProjectUrn(cursor: Cursor): OfflineFilesRecordEntity =
        OfflineFilesRecordEntity.create(cursor)

    private fun recordWithStatus(cursor: Cursor): OfflineFilesRecordEntity =
        OfflineFilesRecordEntity.create(cursor)

    private fun recordSyncedOrInProgress(cursor: Cursor): OfflineFilesRecordEntity =
        OfflineFilesRecordEntity.create(cursor)

    private fun recordStartingOrInProgress(cursor: Cursor): OfflineFilesRecordEntity =
        OfflineFilesRecordEntity.create(cursor)

    /**
     * Reads the first column of the first row, which is where COUNT(*) puts its result; an empty
     * cursor yields 0.
     */
    private fun countFromCursor(cursor: Cursor): Int {
        var count = 0
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0)
        }
        return count
    }

    private fun recordForUrns(cursor: Cursor): OfflineFilesRecordEntity =
        OfflineFilesRecordEntity.create(cursor)

    /**
     * Records of the project's files whose status is neither CANCELED nor NOT_SYNCED, minus files
     * whose parent folder in the same project also has a status other than those two. Status
     * values are spliced in as quoted literals while the project id is bound twice, once per
     * placeholder. Only offline_files_record is registered as a trigger, so a change confined to
     * file or folder does not re-run the query.
     */
    open fun getActiveRecordsForProject(projectId: String?): Observable<List<OfflineFilesRecordEntity>> {
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
            .createQuery(
                "offline_files_record",
                "SELECT offline_files_record.* FROM file JOIN offline_files_record" +
                        " ON offline_files_record.file_urn = file.urn" +
                        " WHERE file.extra_project_id = ? " +
                        " AND offline_files_record.extra_sync_status <> '" + SyncStatus.CANCELED.value + "' " +
                        " AND offline_files_record.extra_sync_status <> '" + SyncStatus.NOT_SYNCED.value + "' " +
                        " AND file.parent_folder_urn NOT IN (" +
                        "SELECT urn FROM folder" +
                        " WHERE project_id = ? " +
                        " AND extra_sync_status <> '" + SyncStatus.CANCELED.value + "' " +
                        " AND extra_sync_status <> '" + SyncStatus.NOT_SYNCED.value + "')",
                projectId,
                projectId
            )
            .mapToList { cursor -> recordForProjectStatus(cursor) },
            io.reactivex.BackpressureStrategy.LATEST
        )
    }

    open val firstInProgressRecord: Observable<OfflineFilesRecordEntity>
        get() {
            // A record matches when any of six progress columns still holds the not-started
            // marker; for example extra_sync_progress = 100 with extra_sync_progress_rfis = -1
            // still qualifies.
            val progressCondition =
                " (extra_sync_progress = " + notStartedProgress +
                        " OR extra_sync_progress_issues = " + notStartedProgress +
                        " OR extra_sync_progress_rfis = " + notStartedProgress +
                        " OR extra_sync_progress_markups = " + notStartedProgress +
                        " OR extra_sync_progress_callouts = " + notStartedProgress +
                        " OR extra_sync_progress_field_issues = " + notStartedProgress + ")"
            // LIMIT 1 keeps the result to the single row mapToOne expects, and when nothing
            // matches mapToOne emits nothing for that run. Records in SYNC_ERROR, CANCELED or
            // PENDING are skipped.
            return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
                .createQuery(
                    "offline_files_record",
                    "SELECT * FROM offline_files_record WHERE " + progressCondition +
                            " AND extra_sync_status != ? AND extra_sync_status != ? AND extra_sync_status != ? LIMIT 1",
                    SyncStatus.SYNC_ERROR.value,
                    SyncStatus.CANCELED.value,
                    SyncStatus.PENDING.value
                )
                .mapToOne { cursor -> recordSyncProgress(cursor) },
                io.reactivex.BackpressureStrategy.LATEST
            )
        }

    /**
     * Works as a compare-and-set: the WHERE clause requires the stored status to still equal
     * fromStatus, so if another writer changed it first no row is touched and the result is false.
     * True only when exactly one row changed.
     */
    open fun updateSyncStatus(
        fileUrn: String?,
        fromStatus: SyncStatus,
        toStatus: SyncStatus,
        extraContentValues: ContentValues?
    ): Boolean {
        val values = ContentValues()
        val contentValues = extraContentValues
        // The new status is put before the extras, so an extra_sync_status key inside
        // extraContentValues would replace toStatus through putAll.
        values.put("extra_sync_status", toStatus.value)
        if (extraContentValues != null) {
            values.putAll(contentValues)
        }
        return databaseHelper.dbHelper
            .update(
                "offline_files_record",
                SQLiteDatabase.CONFLICT_REPLACE,
                values,
                "file_urn = ? AND extra_sync_status = ? ",
                fileUrn,
                fromStatus.value
            ) == 1
    }

    open val firstReadyToFinalizeRecord: Observable<OfflineFilesRecordEntity>
        get() {
            // Picks one record whose main extra_sync_progress is at least 100 and whose rfis,
            // markups, field_issues and callouts columns are each complete or skipped; for example
            // 100, -2, 100, 100, 120 qualifies, but a 50 in any of those columns does not. SYNCED,
            // PENDING and CANCELED records are excluded.
            return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
                .createQuery(
                    "offline_files_record",
                    "SELECT * FROM offline_files_record WHERE " +
                            "extra_sync_progress >= " + completeProgress +
                            " AND " + syncProgressCondition("extra_sync_progress_rfis") +
                            " AND " + syncProgressCondition("extra_sync_progress_markups") +
                            " AND " + syncProgressCondition("extra_sync_progress_field_issues") +
                            " AND " + syncProgressCondition("extra_sync_progress_callouts") +
                            " AND extra_sync_status NOT IN (?, ?, ?) LIMIT 1 ",
                    SyncStatus.SYNCED.value,
                    SyncStatus.PENDING.value,
                    SyncStatus.CANCELED.value
                )
                .mapToOne { cursor -> recordPendingCallouts(cursor) },
                io.reactivex.BackpressureStrategy.LATEST
            )
        }

    /**
     * Removes the sheet rows tied to the file's urn; queries registered on the sheet table, such
     * as getSheetsByFileUrn, re-run afterwards.
     */
    open fun deleteSheets(file: FileEntity) {
        databaseHelper.dbHelper.delete("sheet", "file_urn = ? ", file.urn())
    }

    open fun failRecord(fileUrn: String?, offlineFilesRecordEntity: OfflineFilesRecordEntity?): Boolean {
        // A null record, or one already in SYNC_ERROR, is logged and rejected without touching the
        // database.
        if (offlineFilesRecordEntity == null || offlineFilesRecordEntity.syncStatus == SyncStatus.SYNC_ERROR) {
            timber.log.Timber.Forest.e("Failed to fail offline file record for file: %s", fileUrn)
            return false
        }
        val values = ContentValues()
        // Resets the main progress to -1, the same value as notStartedProgress, and moves the
        // status away from the record's in-memory status; if the stored status has changed since
        // the record was read, updateSyncStatus matches no row and this returns false.
        values.put("extra_sync_progress", -1)
        return updateSyncStatus(fileUrn, offlineFilesRecordEntity.syncStatus, SyncStatus.SYNC_ERROR, values)
    }

    /**
     * Returns all oss file download records of a project and owner id.
     */
    open fun getOssDownloadRecordsByOwner(projectId: String, ownerId: String): io.reactivex.Flowable<List<OssFileDownloadRecord>> {
        return databaseHelper.database.ossFileDownloadRecordDao.getOssFileDownloadRecordByOwner(projectId, ownerId)
    }

    open fun getRecordsUnderRootFolder(rootFolderUrn: String): Observable<List<OfflineFilesRecordEntity>> {
        // Selects records whose file's parent folder has a path matching the LIKE pattern that
        // AppUtils.toExtensionPattern builds from rootFolderUrn. All three tables are registered,
        // so a change to any of them re-runs the query.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
            .createQuery(
                listOf(
                    "offline_files_record",
                    "file",
                    "folder"
                ),
                "SELECT offline_files_record.* FROM offline_files_record" +
                        " INNER JOIN folder ON file.parent_folder_urn = folder.urn" +
                        " INNER JOIN file ON file.urn = offline_files_record.file_urn" +
                        " WHERE folder.path LIKE ? ",
                AppUtils.toExtensionPattern(rootFolderUrn)
            )
            .mapToList { cursor -> recordForRootFolder(cursor) },
            io.reactivex.BackpressureStrategy.LATEST
        )
    }

    /**
     * Returns the OssFileDownloadRecord object which is downloading the attachment of an issue.
     */
    open fun getOssDownloadRecordForAttachment(
        projectId: String,
        attachmentId: String
    ): io.reactivex.Single<OssFileDownloadRecord?> {
        return databaseHelper.database.ossFileDownloadRecordDao.getOssFileDownloadRecordForAttachment(projectId, attachmentId)
    }

    /**
     * Returns the OssFileDownloadRecord objects of a project which are being deleted.
     */
    open fun getDeletingOssDownloadRecords(projectId: String): io.reactivex.Flowable<OssFileDownloadRecord> {
        return databaseHelper.database.ossFileDownloadRecordDao
            .getOssFileDownloadRecordsByStatus(projectId, "DELETING")
    }

    open val activeFiles: Observable<List<FileEntity>>
        get() {
            // Files across all projects whose record is not CANCELED. Only the file table is
            // registered, so a status change made only in offline_files_record does not re-emit.
            return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
                .createQuery(
                    "file",
                    "SELECT file.* FROM file" +
                            " JOIN offline_files_record" +
                            " ON offline_files_record.file_urn = file.urn" +
                            " WHERE offline_files_record.extra_sync_status <> ? ",
                    SyncStatus.CANCELED.value
                )
                .mapToList { cursor -> fileSyncActive(cursor) },
                io.reactivex.BackpressureStrategy.LATEST
            )
        }

    /**
     * Returns the OssFileDownloadRecord objects of a project which are queued to be downloaded.
     */
    open fun getPendingOssDownloadRecords(projectId: String): io.reactivex.Flowable<OssFileDownloadRecord> {
        return databaseHelper.database.ossFileDownloadRecordDao
            .getOssFileDownloadRecordsByStatus(projectId, "PENDING")
    }

    open fun getActiveFilesForProject(projectId: String?): Observable<List<FileEntity>> {
        // Same CANCELED filter as activeFiles, limited to one project and re-run on changes to
        // either table; NOT_SYNCED records still count here, unlike in getSyncableFilesForProject.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
            .createQuery(
                listOf("file", "offline_files_record"),
                "SELECT file.* FROM file" +
                        " JOIN offline_files_record" +
                        " ON offline_files_record.file_urn = file.urn" +
                        " WHERE file.extra_project_id = ? AND offline_files_record.extra_sync_status <> ? ",
                projectId,
                SyncStatus.CANCELED.value
            )
            .mapToList { cursor -> fileForProject(cursor) },
            io.reactivex.BackpressureStrategy.LATEST
        )
    }

    open fun getSheetsForFile(file: FileEntity): Observable<List<SheetEntity>> {
        return getSheetsByFileUrn(file.urn())
    }

    open fun getSheetsByFileUrn(fileUrn: String?): Observable<List<SheetEntity>> {
        // Sheets come back ordered by extra_row_order; a file with no sheets emits an empty list
        // on each run rather than nothing.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
            .createQuery(
                "sheet",
                "SELECT * FROM sheet WHERE file_urn = ?  ORDER BY extra_row_order",
                fileUrn
            )
            .mapToList { cursor -> sheetFromCursor(cursor) },
            io.reactivex.BackpressureStrategy.LATEST
        )
    }

    open fun getActiveFilesInFolder(folderUrn: String?): Observable<List<FileEntity>> {
        // Files directly under folderUrn whose record is neither CANCELED nor NOT_SYNCED; nested
        // subfolders are not searched because only parent_folder_urn is compared.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
            .createQuery(
                "file",
                "SELECT file.* FROM file" +
                        " JOIN offline_files_record" +
                        " ON offline_files_record.file_urn = file.urn" +
                        " WHERE file.parent_folder_urn = ? " +
                        " AND offline_files_record.extra_sync_status <> '" + SyncStatus.CANCELED.value + "' " +
                        " AND offline_files_record.extra_sync_status <> '" + SyncStatus.NOT_SYNCED.value + "' ",
                folderUrn
            )
            .mapToList { cursor -> fileInFolder(cursor) },
            io.reactivex.BackpressureStrategy.LATEST
        )
    }

    open fun getSheetByViewable(fileUrn: String?, viewableUrn: String?): Observable<SheetEntity> {
        // When no sheet matches both urns, mapToOneOrDefault emits DefaultEntities.sheet instead
        // of staying silent, and the map below passes every item through nullIfSheetUrnBlank, so
        // that case can reach subscribers as a null item.
        val observable = hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
            .createQuery(
                "sheet",
                "SELECT * FROM sheet WHERE file_urn = ? AND sheet_urn = ?",
                fileUrn,
                viewableUrn
            )
            .mapToOneOrDefault({ cursor -> sheetRow(cursor) }, DefaultEntities.sheet),
            io.reactivex.BackpressureStrategy.LATEST
        )
        val sheetObservable = observable.map<SheetEntity> { sheet ->
            nullIfSheetUrnBlank(
                sheet
            )
        }
        return sheetObservable
    }

    open fun getSyncableFilesForProject(projectId: String?): Observable<List<FileEntity>> {
        // Same filters as getActiveRecordsForProject but returns file rows; files whose parent
        // folder in the project has its own status other than CANCELED or NOT_SYNCED are removed
        // by the NOT IN subquery.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
            .createQuery(
                "file",
                "SELECT file.* FROM file" +
                        " JOIN offline_files_record" +
                        " ON offline_files_record.file_urn = file.urn" +
                        " WHERE file.extra_project_id = ? " +
                        " AND offline_files_record.extra_sync_status <> '" + SyncStatus.CANCELED.value + "' " +
                        " AND offline_files_record.extra_sync_status <> '" + SyncStatus.NOT_SYNCED.value + "' " +
                        " AND file.parent_folder_urn NOT IN (" +
                        "SELECT urn FROM folder" +
                        " WHERE project_id = ? " +
                        " AND extra_sync_status <> '" + SyncStatus.CANCELED.value + "' " +
                        " AND extra_sync_status <> '" + SyncStatus.NOT_SYNCED.value + "')",
                projectId,
                projectId
            )
            .mapToList { cursor -> fileForProjectFiltered(cursor) },
            io.reactivex.BackpressureStrategy.LATEST
        )
    }

    open val recordsWithViewOptionMismatch: Observable<List<OfflineFilesRecordEntity>>
        get() {
            // Records whose downloaded view option differs from the option now stored on the file
            // for its parent folder, at most 20 per emission. A row where either side is NULL
            // never matches, because <> with NULL is not true in SQLite.
            return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
                .createQuery(
                    listOf("offline_files_record", "file"),
                    "SELECT offline_files_record.* FROM offline_files_record" +
                            " INNER JOIN file" +
                            " ON file.urn = offline_files_record.file_urn" +
                            " WHERE offline_files_record.extra_view_option_downloaded" +
                            " <> file.extra_parent_folder_view_option" +
                            " LIMIT 20"
                )
                .mapToList { cursor -> recordWithViewOption(cursor) },
                io.reactivex.BackpressureStrategy.LATEST
            )
        }

    /**
     * Inserts an OssFileDownloadRecord to the local database
     *
     * @param ossFileDownloadRecord
     */
    open fun insertOssDownloadRecord(ossFileDownloadRecord: OssFileDownloadRecord) {
        databaseHelper.database.ossFileDownloadRecordDao.insert(ossFileDownloadRecord)
    }

    open val hasPendingFolder: Observable<Boolean>
        get() {
            // Emits true while at least one folder is PENDING and false otherwise, re-evaluated on
            // each folder change; the query runs inside map rather than through mapToOne so the
            // empty case still produces an item.
            val source = databaseHelper.dbHelper
                .createQuery(
                    "folder",
                    "SELECT * FROM folder" +
                            " WHERE extra_sync_status" +
                            " = ? " +
                            " LIMIT 1 ",
                    SyncStatus.PENDING.value
                )
            return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(
                source.map { query -> hasFirstRow(query) },
                io.reactivex.BackpressureStrategy.LATEST
            )
        }

    open fun getActiveRecordsForProjectFiles(projectId: String?): Observable<List<OfflineFilesRecordEntity>> {
        // Unlike getActiveRecordsForProject, NOT_SYNCED records are kept and no folder-based
        // exclusion applies; only CANCELED records are filtered out.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
            .createQuery(
                "offline_files_record",
                "SELECT offline_files_record.* FROM " +
                        "offline_files_record JOIN file" +
                        " ON offline_files_record.file_urn = " +
                        "file.urn" +
                        " WHERE file.extra_project_id = ? AND offline_files_record.extra_sync_status <> ? ",
                projectId,
                SyncStatus.CANCELED.value
            )
            .mapToList { cursor -> recordForFileProject(cursor) },
            io.reactivex.BackpressureStrategy.LATEST
        )
    }

    open val firstCanceledRecordWithProgress: Observable<OfflineFilesRecordEntity>
        get() {
            // One CANCELED record whose main progress is anything but 0, including -1 or -2; a
            // NULL progress does not match, because NULL != 0 is not true.
            return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
                .createQuery(
                    "offline_files_record",
                    "SELECT * FROM offline_files_record" +
                            " WHERE extra_sync_progress" +
                            " != 0 AND extra_sync_status = ? LIMIT 1",
                    SyncStatus.CANCELED.value
                )
                .mapToOne { cursor -> recordPendingSync(cursor) },
                io.reactivex.BackpressureStrategy.LATEST
            )
        }

    /**
     * Applies syncStatus only to a record that is SYNC_IN_PROGRESS and has at least one of the
     * rfis, markups, callouts or field_issues columns NULL or 0. For example rfis 100, markups 0,
     * callouts 100, field_issues 100 matches, while all four at 100 or -1 leave the row untouched
     * and return false.
     */
    open fun updateSyncStatusIfIncomplete(fileUrn: String?, syncStatus: SyncStatus): Boolean {
        val values = ContentValues()
        values.put("extra_sync_status", syncStatus.value)
        return databaseHelper.dbHelper
            .update(
                "offline_files_record",
                SQLiteDatabase.CONFLICT_REPLACE,
                values,
                "file_urn = ? AND extra_sync_status = ?  AND " +
                        " (extra_sync_progress_rfis IS NULL" +
                        " OR extra_sync_progress_rfis = 0" +
                        " OR extra_sync_progress_markups IS NULL" +
                        " OR extra_sync_progress_markups = 0" +
                        " OR extra_sync_progress_callouts IS NULL" +
                        " OR extra_sync_progress_callouts = 0" +
                        " OR extra_sync_progress_field_issues IS NULL" +
                        " OR extra_sync_progress_field_issues = 0 )",
                fileUrn,
                SyncStatus.SYNC_IN_PROGRESS.value
            ) == 1
    }

    open val foldersWithPendingFiles: Observable<List<FolderEntity>>
        get() {
            // Folders holding at least one file whose record is PENDING. The join yields one row
            // per such file, so a folder with three pending files appears three times in the list.
            return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
                .createQuery(
                    listOf(
                        "folder",
                        "file",
                        "offline_files_record"
                    ),
                    "SELECT folder.* FROM folder" +
                            " INNER JOIN file" +
                            " ON file.parent_folder_urn = folder.urn" +
                            " INNER JOIN offline_files_record" +
                            " ON file.urn = offline_files_record.file_urn" +
                            " WHERE offline_files_record.extra_sync_status = ? ",
                    SyncStatus.PENDING.value
                )
                .mapToList { cursor -> folderFromCursor(cursor) },
                io.reactivex.BackpressureStrategy.LATEST
            )
        }

    /**
     * The write happens as soon as this method runs, inside a DbEntityWriter transaction with the
     * insertion-time extra; the returned Observable.just only echoes the argument and neither
     * defers nor repeats the write.
     */
    open fun saveRecord(offlineFilesRecordEntity: OfflineFilesRecordEntity?): Observable<OfflineFilesRecordEntity?> {
        val dbHelper = databaseHelper.dbHelper
        // The writer takes a collection, so the single entity, null or not, is wrapped in a
        // one-item list.
        val listOf = listOf(offlineFilesRecordEntity)
        val extrasBuilder = DbEntityWriter.ExtrasBuilder()
        DbEntityWriter.insertAllInTransactionWithValues(
            dbHelper,
            listOf,
            extrasBuilder.withInsertionTime().build()
        )
        val just = Observable.just(offlineFilesRecordEntity)
        return just
    }

    /**
     * Batch form of saveRecord with the same insertion-time extra, writing the whole list in one
     * DbEntityWriter call and returning nothing.
     */
    open fun saveRecords(offlineFilesRecordEntities: List<OfflineFilesRecordEntity>?) {
        val dbHelper = databaseHelper.dbHelper
        val extrasBuilder = DbEntityWriter.ExtrasBuilder()
        DbEntityWriter.insertAllInTransactionWithValues(
            dbHelper,
            offlineFilesRecordEntities,
            extrasBuilder.withInsertionTime().build()
        )
    }

    /**
     * Persists only manifest.sheets through the same writer; the manifest itself is just echoed
     * back.
     */
    open fun saveManifest(manifest: Manifest): Observable<Manifest> {
        val dbHelper = databaseHelper.dbHelper
        val sheets = manifest.sheets
        val extrasBuilder = DbEntityWriter.ExtrasBuilder()
        DbEntityWriter.insertAllInTransactionWithValues(
            dbHelper,
            sheets,
            extrasBuilder.withInsertionTime().build()
        )
        val just = Observable.just(manifest)
        return just
    }

    /**
     * Writes eagerly like saveRecord and echoes the same list back, null included.
     */
    open fun saveSheets(sheetEntities: List<SheetEntity>?): Observable<List<SheetEntity>?> {
        val dbHelper = databaseHelper.dbHelper
        val extrasBuilder = DbEntityWriter.ExtrasBuilder()
        DbEntityWriter.insertAllInTransactionWithValues(
            dbHelper,
            sheetEntities,
            extrasBuilder.withInsertionTime().build()
        )
        val just = Observable.just(sheetEntities)
        return just
    }

    /**
     * Stores the flag as 1 or 0 whatever the record's status; true only when exactly one row
     * matched the urn.
     */
    open fun updateAecModelDataMissing(fileUrn: String?, isAecModelDataMissing: Boolean): Boolean {
        val values = ContentValues()
        values.put("extra_aec_model_data_missing", if (isAecModelDataMissing) 1 else 0)
        return databaseHelper.dbHelper
            .update(
                "offline_files_record",
                SQLiteDatabase.CONFLICT_REPLACE,
                values,
                "file_urn = ?",
                fileUrn
            ) == 1
    }

    /**
     * Every record whose status is not CANCELED, with no join, so records without a matching file
     * row are included too.
     */
    open val recordsNotCanceled: Observable<List<OfflineFilesRecordEntity>>
        get() {
            return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
                .createQuery(
                    "offline_files_record",
                    "SELECT * FROM offline_files_record" +
                            " WHERE extra_sync_status" +
                            " <> ? ",
                    SyncStatus.CANCELED.value
                )
                .mapToList { cursor -> recordNotCanceled(cursor) },
                io.reactivex.BackpressureStrategy.LATEST
            )
        }

    /**
     * Passes null extras to DbEntityWriter.updateEntity, unlike the save methods that add an
     * insertion time, then echoes the entity.
     */
    open fun updateRecord(offlineFilesRecordEntity: OfflineFilesRecordEntity): Observable<OfflineFilesRecordEntity> {
        DbEntityWriter.updateEntity(databaseHelper.dbHelper, offlineFilesRecordEntity, null)
        val just = Observable.just(offlineFilesRecordEntity)
        return just
    }

    /**
     * The update runs when this method is called and its outcome is fixed inside Observable.just,
     * so subscribing later or twice does not repeat it. A null calloutProgress is stored as SQL
     * NULL, which updateSyncStatusIfIncomplete treats like 0.
     */
    open fun updateCalloutProgress(fileUrn: String?, calloutProgress: Int?): Observable<Boolean> {
        val values = ContentValues()
        values.put("extra_sync_progress_callouts", calloutProgress)
        val just = Observable.just(
            databaseHelper.dbHelper
                .update(
                    "offline_files_record",
                    SQLiteDatabase.CONFLICT_NONE,
                    values,
                    "file_urn = ?",
                    fileUrn
                ) == 1
        )
        return just
    }

    /**
     * Emits the matching record, or DefaultEntities.record when no row exists, then maps each item
     * through nullIfFileUrnBlank; subscribers must expect null items.
     */
    open fun getRecordByFileUrn(fileUrn: String?): Observable<OfflineFilesRecordEntity> {
        val query = databaseHelper.dbHelper
            .createQuery(
                "offline_files_record",
                "SELECT * FROM offline_files_record" +
                        " WHERE file_urn = ? ",
                fileUrn
            )
        val observable = hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(
            query.mapToOneOrDefault(
                { cursor ->
                    recordByFileUrn(
                        cursor
                    )
                },
                DefaultEntities.record
            ),
            io.reactivex.BackpressureStrategy.LATEST
        )
        val recordObservable = observable.map<OfflineFilesRecordEntity> { record ->
            nullIfFileUrnBlank(
                record
            )
        }
        return recordObservable
    }

    /**
     * Same eager pattern as updateCalloutProgress, for extra_sync_progress_markups; CONFLICT_NONE
     * adds no conflict clause, so SQLite's default handling applies.
     */
    open fun updateMarkupProgress(fileUrn: String?, markupProgress: Int?): Observable<Boolean> {
        val values = ContentValues()
        values.put("extra_sync_progress_markups", markupProgress)
        return Observable.just(
            databaseHelper.dbHelper
                .update(
                    "offline_files_record",
                    SQLiteDatabase.CONFLICT_NONE,
                    values,
                    "file_urn = ?",
                    fileUrn
                ) == 1
        )
    }

    /**
     * Sets the main extra_sync_progress column, which firstReadyToFinalizeRecord compares with 100
     * and firstInProgressRecord compares with -1; returns true only when one row matched.
     */
    open fun updateSheetProgress(fileUrn: String?, sheetProgress: Int?): Boolean {
        val values = ContentValues()
        values.put("extra_sync_progress", sheetProgress)
        return databaseHelper.dbHelper
            .update(
                "offline_files_record",
                SQLiteDatabase.CONFLICT_NONE,
                values,
                "file_urn = ?",
                fileUrn
            ) == 1
    }

    /**
     * Names every sheet row of the file after the file's shown title. True when any row changed.
     */
    open fun updateSheetName(file: FileEntity): Boolean {
        val values = ContentValues()
        values.put("sheet_name", file.title())
        return databaseHelper.dbHelper
            .update(
                "sheet",
                SQLiteDatabase.CONFLICT_NONE,
                values,
                "file_urn = ?",
                file.urn()
            ) > 0
    }

    /**
     * The urns are inlined through DbSchemaHelper.quotedList with no bound arguments, and only
     * offline_files_record changes re-run the query.
     */
    open fun getRecordsForFileUrns(fileUrns: List<String>?): Observable<List<OfflineFilesRecordEntity>> {
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
            .createQuery(
                "offline_files_record",
                "SELECT * FROM offline_files_record" +
                        " WHERE file_urn" +
                        " IN (" + DbSchemaHelper.quotedList(fileUrns) + ") "
            )
            .mapToList { cursor -> recordForFileUrns(cursor) },
            io.reactivex.BackpressureStrategy.LATEST
        )
    }

    /**
     * All records for files directly under folderUrn whatever their status, so CANCELED ones are
     * included, unlike in getActiveRecordsInFolder.
     */
    open fun getRecordsInFolder(folderUrn: String?): Observable<List<OfflineFilesRecordEntity>> {
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
            .createQuery(
                listOf("offline_files_record", "file"),
                "SELECT offline_files_record.* FROM offline_files_record" +
                        " INNER JOIN file" +
                        " ON offline_files_record.file_urn" +
                        " = file.urn" +
                        " WHERE file.parent_folder_urn = ? ",
                folderUrn
            )
            .mapToList { cursor -> recordForFolderUrn(cursor) },
            io.reactivex.BackpressureStrategy.LATEST
        )
    }

    /**
     * All statuses for the project's files; records whose file row is missing drop out through the
     * inner join.
     */
    open fun getRecordsForProject(projectId: String?): Observable<List<OfflineFilesRecordEntity>> {
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
            .createQuery(
                listOf("offline_files_record", "file"),
                "SELECT offline_files_record.* FROM offline_files_record" +
                        " INNER JOIN file" +
                        " ON offline_files_record.file_urn = file.urn" +
                        " WHERE file.extra_project_id = ? ",
                projectId
            )
            .mapToList { cursor -> recordForProjectUrn(cursor) },
            io.reactivex.BackpressureStrategy.LATEST
        )
    }

    open fun getRecordsWithStatus(
        syncStatus: SyncStatus,
        maxFiles: Int
    ): Observable<List<OfflineFilesRecordEntity>> {
        // maxFiles is appended as a literal LIMIT; with no ORDER BY, SQLite decides which matching
        // rows fill it, for example 5 out of 12 PENDING records.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
            .createQuery(
                listOf("offline_files_record", "file"),
                "SELECT offline_files_record.* FROM offline_files_record" +
                        " INNER JOIN file" +
                        " ON offline_files_record.file_urn = file.urn" +
                        " WHERE extra_sync_status = ? " +
                        " LIMIT " + maxFiles,
                syncStatus.value
            )
            .mapToList { cursor -> recordWithStatus(cursor) },
            io.reactivex.BackpressureStrategy.LATEST
        )
    }

    open fun getSyncedOrInProgressRecords(): Observable<List<OfflineFilesRecordEntity>> {
        // Records in SYNCED, SYNC_IN_PROGRESS or FINALIZING, without a limit or a join.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
            .createQuery(
                "offline_files_record",
                "SELECT * FROM offline_files_record" +
                        " WHERE extra_sync_status = ? " +
                        " OR extra_sync_status = ? " +
                        " OR extra_sync_status = ? ",
                SyncStatus.SYNCED.value,
                SyncStatus.SYNC_IN_PROGRESS.value,
                SyncStatus.FINALIZING.value
            )
            .mapToList { cursor -> recordSyncedOrInProgress(cursor) },
            io.reactivex.BackpressureStrategy.LATEST
        )
    }

    /**
     * At most maxFiles records in STARTING or SYNC_IN_PROGRESS, with maxFiles inlined as LIMIT and
     * no ordering of which rows are returned.
     */
    open fun getStartingOrInProgressRecords(maxFiles: Int): Observable<List<OfflineFilesRecordEntity>> {
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
            .createQuery(
                "offline_files_record",
                "SELECT * FROM offline_files_record" +
                        " WHERE extra_sync_status = ? " +
                        " OR extra_sync_status = ? " +
                        " LIMIT " + maxFiles,
                SyncStatus.STARTING.value,
                SyncStatus.SYNC_IN_PROGRESS.value
            )
            .mapToList { cursor -> recordStartingOrInProgress(cursor) },
            io.reactivex.BackpressureStrategy.LATEST
        )
    }

    open fun countRecordsByStatus(projectId: String, statusList: List<String>?): Observable<Int> {
        // A null or empty status list short-circuits to a single 0 with no query, so that stream
        // never updates. Otherwise the count re-runs on changes to either table and falls back to
        // 0 if no row comes back.
        return if (statusList == null || statusList.isEmpty()) {
            Observable.just(0)
        } else hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
            .createQuery(
                listOf("offline_files_record", "file"),
                "SELECT Count(*) FROM offline_files_record" +
                        " INNER JOIN file" +
                        " ON offline_files_record.file_urn = file.urn" +
                        " WHERE extra_sync_status IN ( " +
                        DbSchemaHelper.quotedList(statusList) +
                        " ) " +
                        " AND extra_project_id = ?",
                projectId
            )
            .mapToOneOrDefault({ cursor -> countFromCursor(cursor) }, 0),
            io.reactivex.BackpressureStrategy.LATEST
        )
    }

    /**
     * The collection is copied to a list for DbSchemaHelper.quotedList; a null collection passes
     * null on to that helper.
     */
    open fun getRecordsForUrns(urnsList: Collection<String>?): Observable<List<OfflineFilesRecordEntity>> {
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
            .createQuery(
                "offline_files_record",
                "SELECT * FROM offline_files_record" +
                        " WHERE file_urn" +
                        " IN ( " + DbSchemaHelper.quotedList(urnsList?.toList()) + " )"
            )
            .mapToList { cursor -> recordForUrns(cursor) },
            io.reactivex.BackpressureStrategy.LATEST
        )
    }

    /**
     * Record counterpart of getActiveFilesInFolder with the same CANCELED and NOT_SYNCED filter,
     * but re-run on offline_files_record changes instead of file changes.
     */
    open fun getActiveRecordsInFolder(folderUrn: String?): Observable<List<OfflineFilesRecordEntity>> {
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(databaseHelper.dbHelper
            .createQuery(
                "offline_files_record",
                "SELECT offline_files_record.* FROM file" +
                        " JOIN offline_files_record" +
                        " ON offline_files_record.file_urn = file.urn" +
                        " WHERE file.parent_folder_urn = ? " +
                        " AND offline_files_record.extra_sync_status <> '" + SyncStatus.CANCELED.value + "' " +
                        " AND offline_files_record.extra_sync_status <> '" + SyncStatus.NOT_SYNCED.value + "' ",
                folderUrn
            )
            .mapToList { cursor -> recordForFolder(cursor) },
            io.reactivex.BackpressureStrategy.LATEST
        )
    }
}
