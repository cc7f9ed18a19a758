/*
 * Stores and watches the download queue kept in pending_downloads_table, next to the per-file
 * offline_files_record rows and folder sync rows. A queued row moves PENDING → STARTING
 * (claimNextPendingDownload) → SYNC_IN_PROGRESS (markDownloadStarted) → FINALIZING
 * (markDownloadFinalizing), and markDownloadRetry moves it from SYNC_IN_PROGRESS back to PENDING.
 * Each of these steps names the expected current status in its WHERE clause and reports success
 * only when exactly one row changed, so a caller that lost a race gets false. Observe methods wrap
 * SqlBrite queries that re-run when their named table is triggered. Multi-step changes run in one
 * transaction, so they commit together or roll back together.
 */
package app.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import androidx.core.util.Pair

import com.squareup.sqlbrite3.SqlBrite

import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.local.db.DbSchemaHelper
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.data.model.storage.PendingDownloadEntity

import app.util.AppUtils

import interop.ObservableUtils

import logging.Logger

import rx.Emitter.BackpressureMode

import rx.Observable

open class PendingDownloadDao(private val databaseHelper: DatabaseHelper) {

    /**
     * Default value emitted when no pending download matches; observers map it to null.
     */
    object DefaultEntityHolder {
        val defaultEntity = PendingDownloadEntity.create("", "", "", "", true, "")
    }

    /**
     * Runs the SqlBrite query and collects the extra_file_urn column in row order. If run()
     * returns null the list is empty, and use closes the cursor even if reading fails.
     */
    private fun queryFileUrns(query: SqlBrite.Query): List<String> {
        val list = ArrayList<String>()
        query.run()?.use { cursor ->
            val index = cursor.getColumnIndex("extra_file_urn")
            while (cursor.moveToNext()) {
                list.add(cursor.getString(index))
            }
        }
        return list
    }

    /**
     * Emits the URNs of queued files that either have no offline_files_record row or have one
     * whose sync status is none of STARTING, SYNC_IN_PROGRESS or FINALIZING. GROUP BY gives each
     * URN once even when several pending rows share it. Only pending_downloads_table is named to
     * createQuery, so the list is re-read on triggers for that table only, not on
     * offline_files_record changes.
     */
    open fun observeStaleDownloadUrns(): Observable<List<String>> {
        val query = "SELECT pending_downloads_table.extra_file_urn" +
                " FROM pending_downloads_table" +
                " WHERE ((NOT EXISTS (SELECT * FROM offline_files_record WHERE offline_files_record.file_urn = pending_downloads_table.extra_file_urn)) OR" +
                " (EXISTS (SELECT * FROM offline_files_record WHERE offline_files_record.file_urn = pending_downloads_table.extra_file_urn AND offline_files_record.extra_sync_status <> '${SyncStatus.STARTING.value}' AND offline_files_record.extra_sync_status <> '${SyncStatus.SYNC_IN_PROGRESS.value}' AND offline_files_record.extra_sync_status <> '${SyncStatus.FINALIZING.value}')))" +
                " GROUP BY extra_file_urn"
        // The SqlBrite stream becomes an RxJava 1 Observable with LATEST backpressure, so a slow
        // subscriber sees the newest query result rather than a backlog.
        return ObservableUtils.toV1Observable(
                databaseHelper.dbHelper.createQuery(
                        "pending_downloads_table",
                        query
                ),
                BackpressureMode.LATEST
        )
                .map(this::queryFileUrns)
    }

    /**
     * Emits the row for this download id, or null when there is none. mapToOneOrDefault emits the
     * DefaultEntityHolder entity for an empty result, and the blank file URN check below turns
     * that into null. A real row with a blank file URN would also come out as null.
     */
    open fun observePendingDownload(downloadId: Long): Observable<PendingDownloadEntity?> {
        val sql = "SELECT * FROM pending_downloads_table WHERE extra_download_id = ?"
        val args = arrayOf(downloadId.toString())
        return ObservableUtils.toV1Observable(
                databaseHelper.dbHelper
                        .createQuery("pending_downloads_table", sql, *args)
                        .mapToOneOrDefault(this::readPendingDownload, DefaultEntityHolder.defaultEntity),
                BackpressureMode.LATEST
        )
                .map { pendingDownloadEntity ->
                    if (pendingDownloadEntity.fileUrn().isNullOrBlank()) null else pendingDownloadEntity
                }
    }

    /**
     * Emits every queued row for one file, possibly an empty list, and emits again on each trigger
     * of pending_downloads_table.
     */
    open fun observePendingDownloadsForFile(fileUrn: String?): Observable<List<PendingDownloadEntity>> {
        val sql = "SELECT * FROM pending_downloads_table WHERE extra_file_urn = ?"
        val args = arrayOf(fileUrn)
        return ObservableUtils.toV1Observable(
                databaseHelper.dbHelper
                        .createQuery("pending_downloads_table", sql, *args)
                        .mapToList(this::readPendingDownloadForFile),
                BackpressureMode.LATEST
        )
    }

    /**
     * This mapper and the two after it all build the entity straight from the cursor's current
     * row.
     */
    private fun readPendingDownload(cursor: Cursor): PendingDownloadEntity {
        return PendingDownloadEntity.create(cursor)
    }

    private fun readPendingDownloadForFile(cursor: Cursor): PendingDownloadEntity {
		return PendingDownloadEntity.create(cursor)
    }

    private fun readPendingDownloadForStatus(cursor: Cursor): PendingDownloadEntity {
        return PendingDownloadEntity.create(cursor)
    }

    /**
     * Emits up to maxDownloads rows whose status is STARTING or SYNC_IN_PROGRESS. For example, 3
     * produces "... WHERE extra_status IN (?, ?)  LIMIT 3" with the two status values bound in
     * that order.
     */
    open fun observeActiveDownloads(maxDownloads: Int): Observable<List<PendingDownloadEntity>> {
        val whereClause = "extra_status IN (?, ?) "
        val whereArgs = arrayOf(SyncStatus.STARTING.value, SyncStatus.SYNC_IN_PROGRESS.value)
        val limitClause = "LIMIT $maxDownloads"

        val sql = "SELECT * FROM pending_downloads_table WHERE $whereClause $limitClause"

        return ObservableUtils.toV1Observable(
            databaseHelper.dbHelper
                .createQuery("pending_downloads_table", sql, *whereArgs)
                .mapToList(this::readPendingDownloadForStatus),
            BackpressureMode.LATEST
        )
    }

    /**
     * Removes every queued row for the URN without checking status, and returns nothing to say how
     * many rows went.
     */
    open fun deletePendingDownloadsForFile(fileUrn: String?) {
        databaseHelper.dbHelper
                .delete(
                        "pending_downloads_table",
                        "extra_file_urn = ?",
                        fileUrn
                )
    }

    /**
     * An empty list deletes nothing. One URN goes through the bound-argument delete. Larger lists
     * are inlined as a quoted IN list built by DbSchemaHelper.quotedList.
     */
    open fun deletePendingDownloads(fileUrns: List<String>?) {
        when(fileUrns?.size) {
            0 -> return
            1 -> deletePendingDownloadsForFile(fileUrns[0])
            else -> {
                databaseHelper.dbHelper.delete("pending_downloads_table", "extra_file_urn IN (${DbSchemaHelper.quotedList(fileUrns)}) ")
            }
        }
    }

    /**
     * Resets progress to 0 only on a record that is already CANCELED. It returns true when exactly
     * one record matched, so a file in any other status gives false and stays unchanged.
     */
    open fun cancelOfflineFile(fileUrn: String?): Boolean {
        return databaseHelper.dbHelper
                .update(
                        "offline_files_record",
                        SQLiteDatabase.CONFLICT_NONE,
                        ContentValues().apply {
                            put("extra_sync_progress", 0)
                        },
                        "file_urn = ? " +
                            " AND extra_sync_status = ? ",
                        fileUrn,
                        SyncStatus.CANCELED.value
                ) == 1
    }

    /**
     * In one transaction, this finds offline records that are STARTING or SYNC_IN_PROGRESS under
     * folders whose path matches the root's pattern. It then gathers the queued download ids for
     * those files and marks the matching folders and their files' records CANCELED. It returns the
     * affected file URNs and download ids so the caller can stop the running downloads.
     */
    open fun cancelFolderDownloads(rootFolderUrn: String): Pair<List<String>, List<Long>> {
        // The pattern from AppUtils.toExtensionPattern is used as the LIKE argument in every
        // statement below, so all of them target the same set of folders.
        val rootFolderPathName = AppUtils.toExtensionPattern(rootFolderUrn)

        val transaction = databaseHelper.dbHelper.newTransaction()
        try {

            val syncFileUrns = mutableListOf<String>()

            databaseHelper.dbHelper.query(
                    "SELECT offline_files_record.file_urn FROM offline_files_record" +
                        " INNER JOIN folder ON file.parent_folder_urn = folder.urn" +
                        " INNER JOIN file ON file.urn = offline_files_record.file_urn" +
                        " WHERE (offline_files_record.extra_sync_status = ? " +
                        " OR offline_files_record.extra_sync_status = ? )" +
                        " AND folder.path LIKE ? ",
                    SyncStatus.SYNC_IN_PROGRESS.value,
                    SyncStatus.STARTING.value,
                    rootFolderPathName
            )?.use { query ->
                if (query.moveToFirst()) {
                    // query.count is the number of matched records, logged before the rows are
                    // copied out.
                    Logger.log("Canceling %s downloads in progress", query.count)
                    val nameColumnIndex = query.getColumnIndex("file_urn")
                    do {
                        val name = query.getString(nameColumnIndex)
                        syncFileUrns += name
                    } while (query.moveToNext())
                }
            }

            Logger.log("Canceling downloads in progress for URNs: %s", syncFileUrns.toTypedArray().asList())

            val pendingDownloads = mutableListOf<Long>()
            // Skips the id lookup when nothing is in progress, because an empty IN () list is not
            // valid SQL.
            if (syncFileUrns.size > 0) {
                val whereClause = "extra_file_urn IN (${DbSchemaHelper.quotedList(syncFileUrns)}) "
                databaseHelper.dbHelper.query(
                        "SELECT extra_download_id FROM pending_downloads_table WHERE $whereClause"
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        Logger.log("Canceling %s pending downloads", cursor.count)
                        val nameColumnIndex = cursor.getColumnIndex("extra_download_id")
                        do {
                            val name = cursor.getLong(nameColumnIndex)
                            pendingDownloads += name
                        } while (cursor.moveToNext())
                    }
                }
            }
            // execute changes folders without notifying observers. The next statement names
            // "folder" in its trigger set, so folder observers still re-query.
            databaseHelper.dbHelper.execute(
                    "UPDATE folder " +
                        "SET extra_sync_status = '${SyncStatus.CANCELED.value}' " +
                        "WHERE folder.path LIKE ? ",
                    rootFolderPathName
            )

            // Cancels every record under a matching folder whatever its current status, not just
            // the in-progress ones gathered above.
            databaseHelper.dbHelper.executeAndTrigger(
                    setOf(
                            "offline_files_record",
                            "folder"
                    ),
                    "UPDATE offline_files_record " +
                        "SET extra_sync_status = '${SyncStatus.CANCELED.value}' " +
                        "WHERE EXISTS (SELECT * " +
                        "FROM file,folder " +
                        "WHERE (file.urn = offline_files_record.file_urn) " +
                        "AND (file.parent_folder_urn = folder.urn) " +
                        "AND folder.path LIKE ? )",
                    rootFolderPathName
            )
            // Only reached when every statement succeeded. If an exception skips it, end() in
            // finally rolls the whole cancellation back.
            transaction.markSuccessful()
            return Pair(syncFileUrns, pendingDownloads)
        } finally {
            transaction.end()
        }
    }

    /**
     * The reverse of folder cancellation. It puts matching folders back to PENDING and, in the
     * same transaction, moves their files' records to PENDING when they are CANCELED, SYNC_ERROR
     * or NOT_SYNCED. Records that are synced or still syncing keep their status.
     */
    open fun resetFolderSyncStatus(rootFolderUrn: String) {
        val rootFolderPathName = AppUtils.toExtensionPattern(rootFolderUrn)
        val transaction = databaseHelper.dbHelper.newTransaction()
        try {
            databaseHelper.dbHelper.execute(
                    "UPDATE folder " +
                        "SET extra_sync_status = '${SyncStatus.PENDING.value}' " +
                        "WHERE folder.path LIKE ? ",
                    rootFolderPathName)

            // Arguments bind in text order: the three statuses fill placeholders(3) and the path
            // pattern fills the final LIKE ?, so adding a status means changing both the count and
            // the argument list.
            databaseHelper.dbHelper.executeAndTrigger(
                    setOf(
                            "offline_files_record",
                            "folder"
                    ),
                    "UPDATE offline_files_record " +
                        "SET extra_sync_status = '${SyncStatus.PENDING.value}' " +
                        "WHERE EXISTS (SELECT * " +
                        "FROM file,folder " +
                        "WHERE (file.urn = offline_files_record.file_urn) " +
                        "AND (file.parent_folder_urn = folder.urn) " +
                        "AND (offline_files_record.extra_sync_status IN (${DbSchemaHelper.placeholders(3)})) " +
                        "AND folder.path LIKE ? )",
                    SyncStatus.CANCELED.value, SyncStatus.SYNC_ERROR.value, SyncStatus.NOT_SYNCED.value, rootFolderPathName)
            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
    }

    /**
     * Collects the queued download ids for one file and marks its offline record CANCELED in one
     * transaction. The queued rows themselves are left in place, and the ids are returned so the
     * caller can stop them.
     */
    open fun cancelPendingDownloadsForFile(fileUrn: String?): List<Long> {
        val transaction = databaseHelper.dbHelper.newTransaction()
        try {

            val pendingDownloads = mutableListOf<Long>()
            databaseHelper.dbHelper.query(
                    "SELECT extra_download_id FROM pending_downloads_table WHERE extra_file_urn = ? ",
                    fileUrn
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    Logger.log("Canceling %s pending downloads", cursor.count)
                    val nameColumnIndex = cursor.getColumnIndex("extra_download_id")
                    do {
                        val name = cursor.getLong(nameColumnIndex)
                        pendingDownloads += name
                    } while (cursor.moveToNext())
                }
            }

            // Notifies only offline_files_record observers. Nothing in pending_downloads_table
            // changes here.
            databaseHelper.dbHelper.executeAndTrigger(
                    "offline_files_record",
                    "UPDATE offline_files_record " +
                        "SET extra_sync_status = '${SyncStatus.CANCELED.value}' " +
                        "WHERE file_urn = ? ",
                    fileUrn)
            transaction.markSuccessful()
            return pendingDownloads
        } finally {
            transaction.end()
        }
    }

    private fun readFolder(cursor: Cursor): FolderEntity {
   		return FolderEntity.create(cursor)
    }

    /**
     * Emits folders in PENDING status and re-emits on each trigger of the folder table, which is
     * where resetFolderSyncStatus puts folders.
     */
    open fun observePendingFolders(): Observable<List<FolderEntity>> {
        val sql = "SELECT * FROM folder WHERE extra_sync_status = ? "
        val args = arrayOf(SyncStatus.PENDING.value)
        return ObservableUtils.toV1Observable(
                databaseHelper.dbHelper
                        .createQuery("folder", sql, *args)
                        .mapToList(this::readFolder),
                BackpressureMode.LATEST
        )
    }

    /**
     * With CONFLICT_IGNORE, a row that clashes with a constraint is skipped and insert returns -1,
     * so false means nothing was added.
     */
    open fun insertPendingDownload(pendingDownloadEntity: PendingDownloadEntity): Boolean {
        return databaseHelper.dbHelper
                .insert(
                        "pending_downloads_table",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        pendingDownloadEntity.toContentValues()) != -1L
    }

    /**
     * Inserts the whole batch in one transaction, skipping clashing rows as insertPendingDownload
     * does. No per-row result is reported.
     */
    open fun insertPendingDownloads(pendingDownloadEntities: List<PendingDownloadEntity>) {
        val transaction = databaseHelper.dbHelper.newTransaction()
        try {
            pendingDownloadEntities.forEach {
                databaseHelper.dbHelper.insert(
                        "pending_downloads_table",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        it.toContentValues())
            }
            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
    }


    /**
     * Atomically puts the file's record back to PENDING with progress 0 and drops all of its
     * queued download rows.
     */
    open fun resetFileSyncState(fileUrn: String?) {
        val transaction = databaseHelper.dbHelper.newTransaction()
        try {
            databaseHelper.dbHelper.update(
                    "offline_files_record",
                    SQLiteDatabase.CONFLICT_NONE,
                    ContentValues().apply {
                        put("extra_sync_status", SyncStatus.PENDING.value)
                        put("extra_sync_progress", 0)
                    },
                    "file_urn = ? ",
                    fileUrn)

            databaseHelper.dbHelper.delete(
                "pending_downloads_table",
                "extra_file_urn = ? ",
                fileUrn
            )
            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
    }

    /**
     * Sets the status by download id with no check of the current status. It returns true when
     * exactly one row matched.
     */
    open fun updateDownloadStatus(downloadId: Long, syncStatus: SyncStatus): Boolean {
        return databaseHelper.dbHelper
                .update(
                        "pending_downloads_table",
                        SQLiteDatabase.CONFLICT_REPLACE,
                        ContentValues().apply {
                            put("extra_status", syncStatus.value)
                        },
                        "extra_download_id = ?",
                        downloadId.toString()
                ) == 1
    }

    /**
     * Marks the pending download as finalizing, only if it is still in progress.
     */
    open fun markDownloadFinalizing(downloadId: Long): Boolean {
        return databaseHelper.dbHelper
                .update(
                    "pending_downloads_table",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    ContentValues().apply {
                        put("extra_status", SyncStatus.FINALIZING.value)
                    },
                    "extra_download_id = ? AND extra_status = ? ",
                    downloadId.toString(),
                    SyncStatus.SYNC_IN_PROGRESS.value
                ) == 1
    }

    /**
     * Moves the row for this file and URI from STARTING to the given status. Rows in any other
     * status are left alone and the method returns false.
     */
    open fun updateStatusForFile(downloadUri: String?, fileUrn: String?, syncStatus: SyncStatus): Boolean {
        return databaseHelper.dbHelper
                .update(
                    "pending_downloads_table",
                    SQLiteDatabase.CONFLICT_FAIL,
                    ContentValues().apply {
                        put("extra_status", syncStatus.value)
                    },
                    "extra_file_urn = ? AND extra_download_uri = ? AND extra_status = ? ",
                    fileUrn, downloadUri, SyncStatus.STARTING.value
                ) == 1
    }

    /**
     * Stores the downloadable URN on the row with this download id and reports whether exactly one
     * row changed.
     */
    open fun setDownloadUrn(downloadId: Long, downloadUrn: String?): Boolean {
        return databaseHelper.dbHelper
                .update(
                    "pending_downloads_table",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    ContentValues().apply {
                        put("extra_downloadable_urn", downloadUrn)
                    },
                    "extra_download_id = ?",
                    downloadId.toString()
                ) == 1
    }

    /**
     * Stores the project id on the row with this download id and reports whether exactly one row
     * changed.
     */
    open fun updateDownloadProjectId(downloadId: Long, projectId: String?): Boolean {
        return databaseHelper.dbHelper
                .update(
                    "pending_downloads_table",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    ContentValues(1).apply {
                        put("extra_project_id", projectId)
                    },
                    "extra_download_id = ?",
                    downloadId.toString()
                ) == 1
    }

    /**
     * Finishes a claim: the STARTING row for this file and URI becomes SYNC_IN_PROGRESS and
     * records the download id, which the id-based methods above then look up.
     */
    open fun markDownloadStarted(pendingDownloadEntity: PendingDownloadEntity, downloadId: Long): Boolean {
        return databaseHelper.dbHelper
                .update(
                    "pending_downloads_table",
                    SQLiteDatabase.CONFLICT_FAIL,
                    ContentValues().apply {
                        put("extra_status", SyncStatus.SYNC_IN_PROGRESS.value)
                        put("extra_download_id", downloadId)
                    },
                    "extra_file_urn = ? " +
                        " AND extra_download_uri = ? " +
                        " AND extra_status = ? ",
                    pendingDownloadEntity.fileUrn(),
                    pendingDownloadEntity.downloadUri(),
                    SyncStatus.STARTING.value
                ) == 1
    }

    /**
     * Puts an in-progress row back in the queue with one fewer retry. The current retry count is
     * also part of the WHERE clause, so the update only applies if no one changed the row since it
     * was read. For example, retriesLeft 3 matches rows holding "3" and writes 2.
     */
    open fun markDownloadRetry(pendingDownloadEntity: PendingDownloadEntity, downloadId: Long): Boolean {
        return databaseHelper.dbHelper
                .update(
                        "pending_downloads_table",
                        SQLiteDatabase.CONFLICT_FAIL,
                        ContentValues().apply {
                            put("extra_status", SyncStatus.PENDING.value)
                            put("extra_download_id", downloadId)
                            put("extra_retries_left", (pendingDownloadEntity.retriesLeft() ?: 0) - 1)
                        },
                        "extra_file_urn = ? " +
                            " AND extra_download_uri = ? " +
                            " AND extra_status = ? " +
                            " AND extra_retries_left = ?",
                        pendingDownloadEntity.fileUrn(),
                        pendingDownloadEntity.downloadUri(),
                        SyncStatus.SYNC_IN_PROGRESS.value,
                        pendingDownloadEntity.retriesLeft().toString()
                ) == 1
    }

    /**
     * Re-queues the listed files' offline records: status PENDING, progress 0 and the downloaded
     * view option cleared to null. The URNs are inlined as a quoted IN list, and the number of
     * updated rows is only logged.
     */
    open fun resetViewOptionChangedFiles(fileUrnList: List<String>?) {
        Logger.log("downloadOutdatedViewOptionFiles: ")
        val updateResult = databaseHelper.dbHelper.update(
                "offline_files_record",
                SQLiteDatabase.CONFLICT_NONE,
                ContentValues().apply {
                    put("extra_sync_status", SyncStatus.PENDING.value)
                    // The cast picks the put overload that takes a Short, so the column is written
                    // as SQL NULL.
                    put("extra_view_option_downloaded", null as Short?)
                    put("extra_sync_progress", 0)
                },
                "file_urn IN (${DbSchemaHelper.quotedList(fileUrnList)})"
        )

        Logger.log("Updated %s files with view options that changed, re-downloading them", updateResult)
    }

    /**
     * Claims the next pending download by marking it as starting.
     *
     * @return the claimed entity, or null if none could be claimed
     */
    open fun claimNextPendingDownload(): PendingDownloadEntity? {
        // The read and the status change run in one transaction, so the row read and the row
        // claimed are the same. The returned entity holds the values read before the change, so
        // its status is still the one the query matched.
        val transaction = databaseHelper.dbHelper.newTransaction()
        var nextEntity: PendingDownloadEntity? = null
        var cursor: Cursor? = null
        try {
            // LIMIT 1 takes whichever PENDING row SQLite returns first. No ORDER BY is given, so
            // the order is not defined here.
            cursor = databaseHelper.dbHelper.query(
                    "SELECT * FROM pending_downloads_table" +
                        " WHERE extra_status = ?  LIMIT 1 ",
                    SyncStatus.PENDING.value
            )
            if (cursor != null && cursor.moveToFirst()) {
                val entity = PendingDownloadEntity.create(cursor)
                // We got a file which is ready for download, update its information
                val didMarkAsDownloading = databaseHelper.dbHelper.update(
                                "pending_downloads_table",
                                SQLiteDatabase.CONFLICT_FAIL,
                                ContentValues().apply {
                                    put("extra_status", SyncStatus.STARTING.value)
                                },
                                "extra_file_urn = ? " +
                                    " AND extra_download_uri = ? ",
                                entity.fileUrn(),
                                entity.downloadUri()
                        ) == 1
                // Only a claim that changed exactly one row is returned. Otherwise the transaction
                // still commits and the method returns null.
                if (didMarkAsDownloading) {
                    nextEntity = entity
                }
            }
            transaction.markSuccessful()
        } finally {
            // The cursor is closed before the transaction ends, on both the success path and the
            // exception path.
            cursor?.close()
            transaction.end()
        }
        return nextEntity
    }
}
