/*
 * Runs as a WorkManager job that queues a folder tree for offline download. After injection and
 * the sync check, it logs counts and timings of three database queries. It then loads the folder
 * and every descendant URN, marking them all PENDING, and gathers their files. It asks the
 * repository to prepare offline records, saves them with canceled ones reset to pending, replaces
 * the file rows, and finally enqueues a full folder sync. Each step blocks the worker thread
 * through toBlocking, and any exception, including a null hitting a !! assertion, ends as a
 * failure result.
 */
package com.evrinex.bim.docs.data.worker.storage

import android.content.Context
import androidx.work.WorkerParameters
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity
import javax.inject.Inject
import logging.Logger
import rx.Observable

/**
 * Worker which is used to download contents of a folder and its subfolders.
 */
class DownloadFolderWorker(context: Context, params: WorkerParameters) : StorageWorker(context, params) {

    /**
     * Set by injectDownloadFolderWorker; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var offlineFilesDatabaseHelper: OfflineFilesDao

    override fun doWork(): Result {
        return try {

        // Must come first: the lateinit fields here and in StorageWorker, including
        // settingsRepository behind isSyncEnabled, are filled by this call.
        component.injectDownloadFolderWorker(this)

        if (!isSyncEnabled) {
            return Result.success()
        }

        val startTime = System.currentTimeMillis()

        Logger.info("Download folder worker started for urn %s", folderUrn)

        // A null folder URN is queried as an empty string for the diagnostic counts below, but the
        // later loadFolderWithUrns call asserts it non-null.
        val folderUrnOrEmpty = folderUrn ?: ""

        val startTimeSubFiles = System.currentTimeMillis()
        // The three query results here feed only log lines; each toBlocking().first() waits for
        // the first emission.
        val subfiles = documentDatabaseHelper.getFilesUnderFolderPath(folderUrnOrEmpty).toBlocking().first()
        Logger.info("Download folder worker started for urn SUBFILES %s",subfiles!!.size)
        val endTimeSubFiles = System.currentTimeMillis()

        val subfilesrecs = offlineFilesDatabaseHelper.getRecordsUnderRootFolder(folderUrnOrEmpty).toBlocking().first()
        Logger.info("Download folder worker started for urn SUBFILES RECORDS %s",subfilesrecs!!.size)
        val endTimeSubFilesRecs = System.currentTimeMillis()

        val subfolder = documentDatabaseHelper.getFoldersUnderRootPath(folderUrnOrEmpty).toBlocking().first()
        Logger.info("Download folder worker started for urn SUBFOLDERs %s",subfolder!!.size)
        val endTimeSubFolders = System.currentTimeMillis()

        // Logs three durations in milliseconds: subfiles query, offline records query, subfolders
        // query.
        Logger.info("TIMES %S %S %S",endTimeSubFiles-startTimeSubFiles , endTimeSubFilesRecs-endTimeSubFiles,endTimeSubFolders-endTimeSubFilesRecs)


        // Load all files in folder and subfolders
        val (folderEntity, folderUrns) = loadFolderWithUrns(folderUrn!!, SyncStatus.PENDING)
        // folderUrns holds the root and every descendant folder, all of which were just set to
        // PENDING in the database.
        Observable.just(getFilesInFolders(folderUrns))
            .map {
                Logger.debug("Download folder worker for urn %s has %s sub files", folderUrn, it.size)
                it
            }.flatMap { files ->
                Logger.debug("Download folder worker for urn %s is getting updated files", folderUrn)
                // first() takes only the folder's first emission, so the nested chain can
                // complete.
                dataManager.getFolderByUrn(folderUrn).first()
                    .flatMap { updatedFolderEntity ->
                        Logger.debug("Download folder worker for urn %s updatedFolderEntity", updatedFolderEntity)
                        // Yields a pair: first is the file list written back with replaceFiles,
                        // second the offline records saved below.
                        dataManager.prepareOfflineRecords(updatedFolderEntity, files).first()
                            .flatMap {
                                // Reset canceled offline file records to pending before saving them
                                val folders = it.first!!
                                val offlineFiles = it.second!!
                                val markDeletedFolders = ArrayList<OfflineFilesRecordEntity>()
                                for (offlineFileEntity in offlineFiles) {
                                    // CANCELED records are copied with PENDING status, while all
                                    // others pass through unchanged, so saveRecords gets one entry
                                    // per prepared record.
                                    if (SyncStatus.CANCELED == offlineFileEntity.syncStatus) {
                                        markDeletedFolders.add(offlineFileEntity.toBuilder()
                                            .setSyncStatus(SyncStatus.PENDING.value).build())
                                    } else {
                                        markDeletedFolders.add(offlineFileEntity)
                                    }
                                }
                                offlineFilesDatabaseHelper.saveRecords(markDeletedFolders)
                                documentDatabaseHelper.replaceFiles(folders)
                                // The emitted list only lets the chain finish; the outer
                                // toBlocking().first() waits for it.
                                Observable.just(folders)

                            }
                    }
            }
            .toBlocking()
            .first()

        // Reached only after records and files are saved; an exception anywhere earlier skips
        // scheduling.
        FolderSyncScheduler.enqueueFullSyncFolder(folderEntity)

        Logger.info(
            "Download folder worker finished for urn %s - in %sms",
            folderUrn,
            (System.currentTimeMillis() - startTime)
        )

        Result.success()
    } catch (e: Exception) {
        // Failures return failure rather than retry, so WorkManager will not rerun this job on its
        // own.
        Logger.error(e, "Failed to download folder")
        Result.failure()
    }
    }

    companion object
}
