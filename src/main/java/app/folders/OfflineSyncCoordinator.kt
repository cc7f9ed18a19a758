/*
 * Keeps offline copies of project files and folders moving through download and sync states, using
 * reactive pipelines that the constructor starts. Database streams and timers feed three interval
 * buffers. One holds file URNs whose download progress must be recomputed, one holds folder URNs
 * whose status must be recomputed, and one holds cancelled file URNs to tear down. File progress
 * comes from querying the Android DownloadManager for each pending download, then finalizing or
 * retrying finished ones and writing a percentage that starts at 5 back to the offline record; any
 * change asks the containing folder to recompute, which in turn climbs to its parent. Seven
 * pipelines run only while a user is ready and a project is selected, the other five are
 * subscribed unconditionally, and a shared timestamp map resets records or downloads stuck for
 * over a minute.
 */
package app.folders

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.work.WorkManager
import app.assignee.AppContextProvider
import app.assignee.UserPreferences
import app.database.PendingDownloadDao
import app.sync.DownloadSyncManager
import app.sync.OfflineRecordRepository
import app.sync.ProjectSelector
import app.util.AppUtils
import app.util.FileUtils
import app.util.IntervalDrainBuffer
import app.util.AppUtils2
import app.util.toRxV1Observable
import com.evrinex.bim.docs.data.local.db.FileFolderRepository
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.oss.DownloadStatus
import com.evrinex.bim.docs.data.model.oss.OssFileDownloadRecord
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordsMap
import com.evrinex.bim.docs.data.model.storage.PendingDownloadEntity
import rx.Observable
import timber.log.Timber
import java.io.File
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

/**
 * BinaryOperationInTimber is the Timber lint check that flags string concatenation inside log
 * calls; several log lines here build messages with + and are kept that way.
 */
@SuppressLint("BinaryOperationInTimber")
class OfflineSyncCoordinator(
    private val userCredentialsProvider: UserPreferences,
    private val fileDataManager: OfflineRecordRepository,
    private val offlineFilesDatabaseHelper: OfflineFilesDao,
    private val pendingDownloadsDatabaseHelper: PendingDownloadDao,
    private val documentDatabaseHelper: FileFolderRepository,
    private val projectDataProvider: ProjectSelector,
    private val offlineSyncManager: DownloadSyncManager,
    private val appContextProvider: AppContextProvider,
    private val requestFolderSyncSubject: FolderUrnSubject
) {

    /**
     * The DownloadManager system service is taken from the context once at construction; every
     * batched progress query and every getUriForDownloadedFile call goes through this instance.
     */
    private var downloadManager =
        appContextProvider.getContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /**
     * Receives file URNs on every polling tick; it is built with an interval equal to
     * SINGLE_RECORD_POLLING_INTERVAL_MS and is consumed by observeViewableProgress.
     */
    private val fileProgressSubject = IntervalDrainBuffer<String>(PROGRESS_DRAIN_INTERVAL_MS, TimeUnit.MILLISECONDS)
    /**
     * Folder URNs queued by requestFolderProgressUpdate, consumed by observeFolderProgressUpdates.
     */
    private val folderUpdateSubject = IntervalDrainBuffer<String>(FOLDER_DRAIN_INTERVAL_MS, TimeUnit.MILLISECONDS)
    /**
     * URNs of cancelled records that still carry progress, added by the first pipeline in
     * observeOfflineFileRecords and consumed by its second.
     */
    private val fileCancellationSubject = IntervalDrainBuffer<String>(FILE_DRAIN_INTERVAL_MS, TimeUnit.MILLISECONDS)
    /**
     * Shared first-seen times, keyed by file URN for stuck offline records and by download URI for
     * stuck pending downloads; only checkStuckRecords and the record deletion in
     * observeViewableProgress touch it.
     */
    private val stuckRecordTimestamps = HashMap<String, Long>()

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the buffers and downloadManager; moved above them, the pipelines would subscribe
     * before those fields exist.
     */
    init {
        observeFolderSyncPolling()
        observeOfflineRecordsInProgress()
        observeViewableProgress()
        observeFolderProgressUpdates()
        observeFolderSyncRequests()
        observePendingDownloads()
        observeOfflineFileRecords()
        observePendingDownloadTimeouts()
        observeOfflineRecordsForCleanup()
        observeDownloadStatusChanges()
    }

    private fun observeFolderSyncRequests() {
        // Folder URNs pushed from elsewhere are buffered without dropping and forwarded to the
        // folder update buffer; a null URN is ignored by requestFolderProgressUpdate.
        requestFolderSyncSubject.subject
            .onBackpressureBuffer()
            .map {
                requestFolderProgressUpdate(it)
                it
            }
            .compose(AppUtils2.getIoTransformer())
            .subscribe()
    }

    private fun observeOfflineRecordsInProgress() {
        // Every 5 s, switchMap takes one snapshot (first) of up to MAX_OFFLINE_RECORDS_IN_PROGRESS
        // starting or in-progress records; a query still pending when the next tick arrives is
        // dropped.
        val subscription = Observable.interval(SINGLE_RECORD_POLLING_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .switchMap {
                offlineFilesDatabaseHelper.getStartingOrInProgressRecords(MAX_OFFLINE_RECORDS_IN_PROGRESS).first()
            }
            .map { records ->
                records.forEach { record ->
                    Timber.d("File in progress - URN:${record.fileUrn()} SyncStatus:${record.getSyncStatus()} Progress:${record.getOverallSyncProgress()}")
                    // Only queues the file; the DownloadManager work and the progress writes
                    // happen in observeViewableProgress.
                    fileProgressSubject.add(record.fileUrn())
                }
                true
            }

        subscribeWhenEnabled(subscription)
    }

    private fun observeOfflineRecordsForCleanup() {
        // Debounced by 1 s. An empty mismatch list makes no reset call.
        offlineFilesDatabaseHelper.recordsWithViewOptionMismatch
            .debounce(1, TimeUnit.SECONDS)
            .map { records ->
                if (!AppUtils2.isEmptyCollection(records)) {
                    // Resets pending download state for the mismatched files, identified only by
                    // their URNs.
                    pendingDownloadsDatabaseHelper.resetViewOptionChangedFiles(records.map { it.fileUrn() })
                }
            }
            .compose(AppUtils2.getIoTransformer())
            .subscribe()
    }

    private fun observeFolderProgressUpdates() {
        // For each queued folder URN, loads the folder once and skips it unless its own status is
        // synced, in progress, finalizing or errored; a missing folder has a null status and is
        // filtered out too.
        val subscription = folderUpdateSubject.asObservable()
            .map { it }
            .flatMap { documentDatabaseHelper.getFolderByUrn(it).first() }
            .filter { isFolderSyncingStatus(it?.getSyncStatus()) }
            .flatMap { folder ->
                Timber.d("Progress of folder `${folder?.title()}` was probably changed - URN: ${folder?.urn()}")
                // Child folders, files and offline records are each taken with first, so the zip
                // below emits exactly once per folder.
                val subfoldersToCheck = documentDatabaseHelper.getChildFolders(folder?.urn()).first()
                val filesToCheck = documentDatabaseHelper.getFilesInFolder(folder?.urn()).first()
                val fileRecords = fileDataManager.getOfflineRecordsByFolder(folder?.urn()).first()
                Observable.zip(
                    subfoldersToCheck, filesToCheck, fileRecords
                ) { folders, files, records ->
                    computeFolderSyncStatus(folder, folders, files, records)
                }
                    .switchMap {
                        // Writes only when status or progress differs and then also queues the
                        // parent, so a change climbs the folder tree one level per pass and stops
                        // at the first unchanged ancestor or at a folder with no parent URN.
                        val folderToUpdate = it.first
                        val newSyncStatus = it.second
                        val newSyncProgress = it.third
                        if (newSyncStatus != folderToUpdate?.getSyncStatus() ||
                            folderToUpdate?.syncProgress() != newSyncProgress
                        ) {
                            requestFolderProgressUpdate(folderToUpdate?.parentUrn())
                            // The cast relies on the earlier filter: a null folder yields a null
                            // status, which isFolderSyncingStatus rejects.
                            return@switchMap documentDatabaseHelper.updateFolderSyncStatus(
                                folderToUpdate as FolderEntity,
                                newSyncStatus,
                                newSyncProgress
                            )
                        }

                        // Nothing changed, so a plain value is emitted so that first() can
                        // complete the inner stream.
                        Observable.just(true)
                    }
                    .first()
            }

        subscribeWhenEnabled(subscription)
    }

    /**
     * Status and averaged progress come from direct children only. Example: files at SYNCED 100,
     * SYNC_IN_PROGRESS 40 and SYNC_ERROR give (100 + 40 + 100) / 3 = 80 and SYNC_IN_PROGRESS,
     * while a NOT_SYNCED subfolder adds nothing.
     */
    private fun computeFolderSyncStatus(
        folder: FolderEntity?,
        subFolders: List<FolderEntity>,
        files: List<FileEntity>,
        records: OfflineFilesRecordsMap
    ): Triple<FolderEntity?, SyncStatus, Int> {
        val filesWithRecords = FileUtils.applyOfflineRecords(files, records)
        var totalFiles = 0
        var totalProgress = 0
        // Starts true only when there are children, and any counted child clears it. A folder with
        // children but none syncing therefore becomes CANCELED, while an empty folder falls
        // through to progress 100 and SYNCED.
        var shouldCancel = subFolders.isNotEmpty() || filesWithRecords.isNotEmpty()

        filesWithRecords.forEach { file ->
            if (isSyncInProgressStatus(file.getSyncStatus())) {
                totalFiles++
                totalProgress += if (SyncStatus.SYNC_ERROR == file.getSyncStatus()) {
                    // Failed files count as complete
                    100
                } else {
                    // Every counted file must have a non-null progress; the !! throws otherwise,
                    // and the same holds for subfolders below.
                    file.syncProgress()!!
                }
                shouldCancel = false
            }
        }

        subFolders.forEach { subFolder ->
            if (isSyncInProgressStatus(subFolder.getSyncStatus())) {
                totalFiles++
                totalProgress += subFolder.syncProgress()!!
                shouldCancel = false
            }
        }

        val syncProgress = if (totalFiles > 0) {
            // Integer division truncates, e.g. 299 / 3 gives 99, which still maps to
            // SYNC_IN_PROGRESS.
            totalProgress / totalFiles
        } else {
            100
        }

        val syncStatus = when {
            // Cancellation is checked before progress, so a CANCELED result never depends on the
            // average.
            shouldCancel -> {
                SyncStatus.CANCELED
            }

            syncProgress == 100 -> {
                SyncStatus.SYNCED
            }

            else -> {
                SyncStatus.SYNC_IN_PROGRESS
            }
        }

        return Triple(folder, syncStatus, syncProgress)
    }

    /**
     * Decides which children count toward a folder's progress. The when has no else, so adding a
     * SyncStatus value forces a decision here at compile time.
     */
    private fun isSyncInProgressStatus(syncStatus: SyncStatus?): Boolean =
        when (syncStatus) {
            SyncStatus.SYNCED,
            SyncStatus.SYNC_IN_PROGRESS,
            SyncStatus.FINALIZING,
            SyncStatus.PENDING,
            SyncStatus.STARTING,
            SyncStatus.SYNC_ERROR -> true

            SyncStatus.CANCELED,
            SyncStatus.NOT_SYNCED,
            null -> false
        }

    /**
     * Applied to the folder itself rather than to its children: unlike the child rule, PENDING and
     * STARTING folders are not recomputed.
     */
    private fun isFolderSyncingStatus(syncStatus: SyncStatus?): Boolean =
        when (syncStatus) {
            SyncStatus.SYNCED,
            SyncStatus.SYNC_IN_PROGRESS,
            SyncStatus.FINALIZING,
            SyncStatus.SYNC_ERROR -> true

            SyncStatus.PENDING,
            SyncStatus.STARTING,
            SyncStatus.CANCELED,
            SyncStatus.NOT_SYNCED,
            null -> false
        }

    /**
     * Emits true once every worker tagged SYNC_FOLDER_WORKER_LABEL has finished and no status
     * change arrives during the wait; an unfinished state emits false, which the final filter
     * drops.
     */
    private fun pollFolderSyncStatus(): Observable<Boolean> {
        // 500 ms × 2.1 = 1050 ms, so a change in work status seen within the next two polls
        // cancels the pending completion through switchMap.
        val pingTimeoutDuration = (SYNC_FOLDER_POLLING_INTERVAL_MS * 2.1).toLong() // Give it at least 2 misses
        return Observable.interval(SYNC_FOLDER_POLLING_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .switchMap {
                val workManager = WorkManager.getInstance(appContextProvider.getContext())
                // Observable.from on the WorkManager future waits for its result, and first()
                // keeps one list per tick.
                Observable.from(workManager.getWorkInfosByTag(SYNC_FOLDER_WORKER_LABEL))
                    .first()
            }
            .distinctUntilChanged() // Wait for changes in work status to apply
            .switchMap {
                // A null list counts as finished, and so does an empty one, because all on an
                // empty list is true.
                val allWorkStatusesFinished = it?.all { workInfo -> workInfo.state.isFinished } ?: true
                if (!allWorkStatusesFinished) {
                    Observable.just(allWorkStatusesFinished) // Instantly notify if workers are still working
                } else {
                    // If all work is finished, wait a while before notifying completion
                    Observable.timer(
                        pingTimeoutDuration,
                        TimeUnit.MILLISECONDS
                    )
                        .map { allWorkStatusesFinished }
                }
            }
            .onBackpressureLatest()
            .filter { it }
    }

    /**
     * Polls folder work only while some folder is waiting to download. Repeated values are
     * dropped, the flag is debounced by 200 ms, and switchMap cancels any running poll when the
     * flag turns false.
     */
    private fun observeFolderSyncPolling() {
        val subscription = offlineFilesDatabaseHelper.hasPendingFolder
            .distinctUntilChanged()
            .debounce(ISOLATION_WINDOW_POLLING_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .switchMap {
                if (!it) {
                    Timber.d("No folders are syncing and waiting to download, stopping folder sync status polling")
                    // Replaces the polling stream, which switchMap unsubscribes.
                    Observable.just(true)
                } else {
                    Timber.d("Folders are syncing and are waiting to download, polling folder sync status")
                    pollFolderSyncStatus()
                        .switchMap {
                            Timber.d("Sync finished, getting files to download")
                            offlineFilesDatabaseHelper.foldersWithPendingFiles.first()
                        }
                        .switchMap {
                            // URNs of folders that still have pending files, held in a set for
                            // per-folder lookups.
                            val foldersWithPendingFilesUrnSets = it.map { record -> record.urn() }.toHashSet()
                            pendingDownloadsDatabaseHelper.observePendingFolders()
                                .first()
                                .switchMap({ pendingFolders: List<FolderEntity> -> Observable.from(pendingFolders) })
                                .flatMap { folder: FolderEntity ->
                                    val isFolderCompleted =
                                        !foldersWithPendingFilesUrnSets.contains(
                                            folder.urn()
                                        ) && !folder.hasSubFolders()
                                    // A pending folder is complete only if none of its files are
                                    // pending and it has no subfolders. Folders with subfolders
                                    // are set to SYNC_IN_PROGRESS here and get their final status
                                    // when a child's update reaches them through
                                    // requestFolderProgressUpdate.
                                    val newSyncStatus =
                                        if (isFolderCompleted) SyncStatus.SYNCED else SyncStatus.SYNC_IN_PROGRESS
                                    val newSyncProgress =
                                        if (isFolderCompleted) FolderEntity.DownloadProgress.FINISHED.progress else FolderEntity.DownloadProgress.PENDING.progress
                                    documentDatabaseHelper.updateFolderSyncStatus(
                                        folder,
                                        newSyncStatus,
                                        newSyncProgress
                                    )
                                        .map {
                                            // Only a completed folder notifies its parent, which
                                            // starts the upward recomputation.
                                            if (isFolderCompleted) {
                                                requestFolderProgressUpdate(folder.parentUrn())
                                            }
                                            isFolderCompleted
                                        }
                                }.toList()
                        }
                        .map { true }
                }
            }

        subscribeWhenEnabled(subscription)
    }

    private fun observeViewableProgress() {
        // For each file URN from the buffer, recomputes download progress from the database and
        // DownloadManager and writes the result back.
        val subscription = fileProgressSubject.asObservable()
            .flatMap { fileUrn ->
                Timber.d("Handling viewable download progress for file $fileUrn")

                val fileObservable = documentDatabaseHelper.getFileByUrn(fileUrn).first()
                val downloadsObservable =
                    pendingDownloadsDatabaseHelper.observePendingDownloadsForFile(fileUrn).first()
                val recordObservable = offlineFilesDatabaseHelper.getRecordByFileUrn(fileUrn).first()

                Observable.zip(
                    fileObservable, downloadsObservable, recordObservable
                ) { fileEntity, pendingDownloadsList, offlineFileRecord ->
                    if (offlineFileRecord == null) {
                        Timber.e("Got null offline file record, record probably deleted for some reason, please investigate")
                        return@zip false
                    }

                    // Runs before the progress math on every pass, so the stuck timers are checked
                    // each time a file is handled; it receives a copy of the download list.
                    checkStuckRecords(offlineFileRecord, pendingDownloadsList.toMutableList(), fileUrn)
                    var completeDownloads = 0
                    val downloadIds = ArrayList<Long>()
                    var isDownloadFailed = false
                    var downloadedBytes = 0L
                    var totalBytes = 0L

                    if (pendingDownloadsList.isNotEmpty()) {
                        Timber.d("File $fileUrn has total of ${pendingDownloadsList.size} downloads")

                        // A single download already in SYNC_ERROR fails the whole file and skips
                        // the DownloadManager query.
                        for (downloads in pendingDownloadsList) {
                            if (SyncStatus.SYNC_ERROR == downloads.status()) {
                                isDownloadFailed = true
                                break
                            }
                        }

                        if (!isDownloadFailed) {
                            for (download in pendingDownloadsList) {
                                // Totals include every download, and a null size adds 0. When all
                                // sizes are missing, progress falls back to counting completed
                                // downloads.
                                totalBytes += download.totalBytes() ?: 0L

                                when (download.status()) {
                                    SyncStatus.SYNCED -> {
                                        completeDownloads++
                                        downloadedBytes += download.totalBytes() ?: 0L
                                    }

                                    SyncStatus.SYNC_IN_PROGRESS, SyncStatus.FINALIZING -> {
                                        // Only downloads in progress or finalizing are queried by
                                        // their DownloadManager ID, converted with toLong.
                                        download.downloadId()?.let { downloadIds.add(it.toLong()) }
                                    }

                                    else -> {}
                                }
                            }

                            Timber.d("File $fileUrn has ${downloadIds.size} pending downloads")

                            if (downloadIds.isNotEmpty()) {
                                val pendingDownloadsResults = ArrayList<PendingDownloadResult>()

                                // DownloadManager is queried in batches of
                                // MAX_BATCH_SIZE_COMPUTE_DOWNLOAD_PROGRESS IDs; for example, 45
                                // IDs make queries of 20, 20 and 5.
                                for (singleBatchDownloadIds in downloadIds.chunked(MAX_BATCH_SIZE_COMPUTE_DOWNLOAD_PROGRESS)) {
                                    val query = DownloadManager.Query()
                                    query.setFilterById(*singleBatchDownloadIds.toLongArray())

                                    // A failing query is logged and its batch skipped; results
                                    // from the other batches still count.
                                    try {
                                        downloadManager
                                            .run {
                                                query(query)
                                            }
                                            .use { cursorManager ->
                                                val column0 =
                                                    cursorManager.getColumnIndex(DownloadManager.COLUMN_ID)
                                                val col1 =
                                                    cursorManager.getColumnIndex(DownloadManager.COLUMN_STATUS)
                                                val col2 =
                                                    cursorManager.getColumnIndex(DownloadManager.COLUMN_REASON)
                                                val col3 =
                                                    cursorManager.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)


                                                // An empty cursor leaves this batch without bytes or
                                                // results; nothing in this branch changes the
                                                // failure flag.
                                                if (!cursorManager.moveToFirst()) {
                                                    Timber.e("Pending downloads not found, marking file as failed (even though it's not really failed)")
                                                } else {
                                                    do {
                                                        // Bytes so far of in-flight downloads add to the
                                                        // full sizes of SYNCED downloads counted above.
                                                        downloadedBytes += cursorManager.getLong(col3)
                                                        val id: Long = cursorManager.getLong(column0)
                                                        val status: Int = cursorManager.getInt(col1)
                                                        val reason: Int = cursorManager.getInt(col2)
                                                        pendingDownloadsResults.add(
                                                            PendingDownloadResult(
                                                                id,
                                                                status,
                                                                reason
                                                            )
                                                        )
                                                    } while (cursorManager.moveToNext())
                                                }
                                            }
                                    } catch (e: Exception) {
                                        Timber.e(e)
                                    }
                                }

                                // Blocks this zip callback until finalization and retries finish.
                                // It then adds the completed count and replaces the failure flag
                                // with the value returned for the queried batch.
                                processPendingDownloadResults(
                                    pendingDownloadsResults, pendingDownloadsList, fileEntity
                                )
                                    .map { result ->
                                        completeDownloads += result.first
                                        isDownloadFailed = result.second
                                    }
                                    .toBlocking()
                                    .first()
                            }

                        }

                        var shouldDeleteFileRecord = false
                        var shouldRequestProgressUpdate = false

                        if (isDownloadFailed) {
                            // Only a true return from failRecord deletes the pending download rows
                            // and refreshes the folder; a false return leaves both untouched.
                            if (offlineFilesDatabaseHelper.failRecord(
                                    fileUrn, offlineFileRecord
                                )
                            ) {
                                shouldDeleteFileRecord = true
                                shouldRequestProgressUpdate = true
                            }

                        } else {
                            // Bytes are used when any size is known, otherwise whole downloads are
                            // counted. The divisor is never zero here, because either totalBytes
                            // is positive or the list is non-empty.
                            var currentProgress: Double =
                                if (totalBytes > 0) downloadedBytes.toDouble() else completeDownloads.toDouble()
                            var neededProgress =
                                if (totalBytes > 0) totalBytes.toDouble() else pendingDownloadsList.size.toDouble()

                            // The first MAX_DOWNLOAD_MANAGER_PROGRESS percent is a floor and the
                            // rest scales with the fraction done. For example, 100 of 200 bytes
                            // gives 5 + 0.5 × 95 = 52.5, stored as 52, and 1 of 4 downloads gives
                            // 28.75, stored as 28.
                            val newSyncProgress =
                                MAX_DOWNLOAD_MANAGER_PROGRESS + currentProgress / neededProgress * (100 - MAX_DOWNLOAD_MANAGER_PROGRESS)

                            if (newSyncProgress < 0) {
                                Timber.e("Updating download progress is $newSyncProgress negative, something is wrong")
                            }

                            Timber.d("Updating file $fileUrn download progress to $newSyncProgress completed")
                            Timber.d("File downloaded bytes: %s", downloadedBytes)
                            Timber.d("File total bytes: %s", totalBytes)

                            val currentSyncProgress = offlineFileRecord.syncProgress()
                            // Writes only when the integer value changes, so an unchanged poll
                            // triggers no folder recomputation.
                            if (currentSyncProgress == null || currentSyncProgress != newSyncProgress.toInt()) {
                                offlineFilesDatabaseHelper.updateSheetProgress(
                                    fileUrn, newSyncProgress.toInt()
                                )
                                shouldRequestProgressUpdate = true
                            }
                            // At 100 or more the file is done and its pending rows are deleted;
                            // all downloads SYNCED gives exactly 5 + 95 = 100.
                            if (newSyncProgress >= 100) {
                                Timber.d("File $fileUrn has completed all its downloads, removing downloads from DownloadManager and clearing pending downloads")
                                shouldDeleteFileRecord = true
                            }
                        }

                        if (shouldDeleteFileRecord) {
                            AppUtils.deleteFileRecord(pendingDownloadsDatabaseHelper, fileUrn)
                            // The file's stuck timestamp is dropped with it; download URI keys are
                            // not removed here.
                            stuckRecordTimestamps.remove(fileUrn)
                        }

                        if (shouldRequestProgressUpdate) {
                            Timber.d("Changes made to progress of file $fileUrn, requesting containing folder progress update")
                            // The folder is recomputed only after a write, which keeps the upward
                            // chain quiet on unchanged polls.
                            requestFolderProgressUpdate(fileEntity?.folderUrn())
                        }
                    } else {
                        Timber.d("File $fileUrn has no pending downloads, doing nothing")
                    }

                    true
                }.first()
            }
            .toList()
            .map { true }

        subscribeWhenEnabled(subscription)
    }

    private fun observeOfflineFileRecords() {
        // Each emitted cancelled record that still has progress is queued by URN for teardown.
        offlineFilesDatabaseHelper.firstCanceledRecordWithProgress
            .onBackpressureLatest()
            .map {
                fileCancellationSubject.add(it.fileUrn())
                it
            }
            .compose(AppUtils2.getIoTransformer())
            .subscribe()

        fileCancellationSubject.asObservable()
            .flatMap {
                // Only delete the offline file record and files if pending download canceled properly
                val isOfflineFileCancelled = pendingDownloadsDatabaseHelper.cancelOfflineFile(it)
                Timber.d("File progress cancellation ${if (isOfflineFileCancelled) "succeeded" else "failed"}")

                if (isOfflineFileCancelled) {
                    // The local file is removed only after the cancel succeeds; a failed cancel
                    // emits false and removes nothing.
                    fileDataManager.removeFileByUrn(it)

                } else {
                    Observable.just(false)
                }
            }
            .compose(AppUtils2.getIoTransformer())
            .subscribe()
    }

    private fun observePendingDownloads() {
        // Passes MAX_PARALLEL_DOWNLOADS_SYSTEM_MIN to the query and waits 500 ms for the list to
        // settle. Each settled list with fewer than MAX_PARALLEL_DOWNLOADS_APP_MIN entries claims
        // at most one pending download.
        val subscription =
            pendingDownloadsDatabaseHelper.observeActiveDownloads(MAX_PARALLEL_DOWNLOADS_SYSTEM_MIN)
                .debounce(OBSERVE_PENDING_DOWNLOADS_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
                .map { downloadsInProgress: List<PendingDownloadEntity> ->
                    if (downloadsInProgress.size < MAX_PARALLEL_DOWNLOADS_APP_MIN) {
                        Timber.d("There are ${downloadsInProgress.size} downloads in progress, maximum allowed $MAX_PARALLEL_DOWNLOADS_APP_MIN, adding more downloads if found")

                        // Returns null when nothing is waiting; nulls are filtered out below.
                        val pendingFile = pendingDownloadsDatabaseHelper.claimNextPendingDownload()
                        if (pendingFile != null) {
                            Timber.d("Download with URI:" + pendingFile.downloadUri() + " is starting")
                        } else {
                            Timber.d("No pending downloads found")
                        }
                        return@map pendingFile
                    }

                    return@map null
                }
                .filter { pendingFile ->
                    pendingFile != null
                }
                .flatMap { pendingFile ->
                    Timber.d("Getting file for URI:" + pendingFile!!.downloadUri())
                    // The file entity is loaded because startDownload takes it together with the
                    // URI and cookies.
                    documentDatabaseHelper.getFileByUrn(pendingFile.fileUrn()).first()
                        .switchMap { fileEntity ->
                            if (fileEntity != null) {
                                offlineSyncManager
                                    .startDownload(
                                        fileEntity, pendingFile.downloadUri(), pendingFile.cookies()
                                    )
                                    .map { refId: Long ->
                                        Timber.d("Added download URI:" + pendingFile.downloadUri() + " to download manager, RefId:" + refId + " viewable URN:" + pendingFile.viewableUrn())
                                        // Records the refId returned by startDownload against this
                                        // pending download.
                                        pendingDownloadsDatabaseHelper.markDownloadStarted(
                                            pendingFile, refId
                                        )
                                    }
                            } else {
                                // No file entity exists, so nothing is started and false is
                                // emitted.
                                Timber.e("File not found when downloading viewable!, fail download?")
                                Observable.just(false)
                            }
                        }
                }

        subscribeWhenEnabled(subscription)
    }

    private fun observePendingDownloadTimeouts() {
        // Once the list of stale URNs has held steady for 3 s and is non-empty, every record for
        // files that have pending downloads but are not downloading is deleted.
        pendingDownloadsDatabaseHelper.observeStaleDownloadUrns()
            .debounce(3, TimeUnit.SECONDS)
            .filter { urns -> urns.isNotEmpty() }
            .map { urns: List<String> ->
                Timber.e("${urns.size} files are not in download but have pending downloads, removing their pending downloads")
                AppUtils.deleteFileRecords(pendingDownloadsDatabaseHelper, urns.toMutableList())
            }
            .compose(AppUtils2.getIoTransformer())
            .subscribe()
    }

    private fun observeDownloadStatusChanges() {
        // Both OSS pipelines follow the selected project through switchMap, which drops the
        // previous project's streams.
        observeOssDownloadRecords()
        observeDownloadsForProjects()
    }

    private fun observeOssDownloadRecords() {
        val observable = projectDataProvider
            .selectedProjectId()
            .switchMap { projectId ->
                offlineFilesDatabaseHelper.getPendingOssDownloadRecords(projectId).toRxV1Observable()
            }
            .flatMap { record: OssFileDownloadRecord ->
                val projectFile = documentDatabaseHelper.getFileByUrn(record.urn).first()
                // Marks the record DOWNLOADING before fetching and DOWNLOADED once getLocalFile
                // emits; the DOWNLOADING state lets the error path tell an interrupted download
                // from one already settled.
                projectFile.switchMap { file: FileEntity? ->
                    offlineFilesDatabaseHelper.insertOssDownloadRecord(record.setDownloadStatus(DownloadStatus.DOWNLOADING))
                    fileDataManager.getLocalFile(file)
                        .map { localFile: File? ->
                            offlineFilesDatabaseHelper.insertOssDownloadRecord(record.setDownloadStatus(DownloadStatus.DOWNLOADED))
                            true
                        }
                }.onErrorResumeNext { e: Throwable? ->
                    Timber.e(e)
                    // Re-reads the stored record and marks it FAILED only if it is still
                    // DOWNLOADING; any error here is logged and swallowed, so the outer stream
                    // keeps running.
                    offlineFilesDatabaseHelper
                        .getOssDownloadRecordForAttachment(record.projectId, record.id)
                        .toFlowable()
                        .toRxV1Observable()
                        .first()
                        .switchMap { r: OssFileDownloadRecord? ->
                            if (r?.getDownloadStatus() == DownloadStatus.DOWNLOADING) {
                                offlineFilesDatabaseHelper.insertOssDownloadRecord(r.setDownloadStatus(DownloadStatus.FAILED))
                            }
                            Observable.just(false)
                        }
                        .onErrorResumeNext { t: Throwable? ->
                            Timber.e("Failed handling OSS file download failure")
                            Observable.just(false)
                        }
                }
            }
            .map { true }
        subscribeWhenEnabled(observable)
    }

    private fun observeDownloadsForProjects() {
        val observable = projectDataProvider.selectedProjectId()
            .switchMap { projectId ->
                offlineFilesDatabaseHelper.getDeletingOssDownloadRecords(projectId).toRxV1Observable()
            }
            .flatMap { record: OssFileDownloadRecord ->
                val projectFile = documentDatabaseHelper.getFileByUrn(record.urn).first()
                // Removes the local file and then returns the record to IDLE; the error path also
                // sets IDLE, so success and failure end in the same status.
                projectFile.switchMap { file: FileEntity? ->
                    fileDataManager.removeFileByUrn(file?.urn()).map {
                        offlineFilesDatabaseHelper
                            .insertOssDownloadRecord(record.setDownloadStatus(DownloadStatus.IDLE))
                        true
                    }
                }.onErrorResumeNext { e: Throwable? ->
                    Timber.e(e)
                    offlineFilesDatabaseHelper
                        .insertOssDownloadRecord(record.setDownloadStatus(DownloadStatus.IDLE))
                    Observable.just(false)
                }
            }
            .map { true }

        subscribeWhenEnabled(observable)
    }

    /**
     * Runs the given pipeline only while sync is enabled. switchMap unsubscribes it when the flag
     * turns false and resubscribes from scratch when the flag turns true again.
     */
    private fun subscribeWhenEnabled(observable: Observable<Boolean>) {
        observeSyncEnabled()
            .switchMap<Boolean> { isEnabled ->
                if (isEnabled) observable.map { true } else Observable.just(true)
            }
            .compose(AppUtils2.getIoTransformer())
            .subscribe()
    }

    private fun observeSyncEnabled(): Observable<Boolean> {
        // Sync is enabled only when the user is ready and a project ID is non-null.
        // distinctUntilChanged on each input and on the result keeps the pipelines from restarting
        // on repeated values.
        val userLoginObservable = userCredentialsProvider.observeReady()
            .distinctUntilChanged()
        val projectSelectedObservable = projectDataProvider
            .selectedProjectId()
            .map { folderUrn: String? -> folderUrn != null }
            .distinctUntilChanged()
        val syncEnabled = Observable
            .combineLatest(userLoginObservable, projectSelectedObservable) { a, b ->
                Timber.d("Folder sync progress manager user logged in: $a, project selected: $b")
                a && b
            }
            .distinctUntilChanged()

        return syncEnabled
    }

    /**
     * Handles each DownloadManager result and emits one pair of completed count and failure flag
     * after every per-download observable finishes. The counters are captured locals, so they are
     * read only after toList.
     */
    private fun processPendingDownloadResults(
        pendingDownloadsResults: List<PendingDownloadResult>,
        pendingDownloads: List<PendingDownloadEntity>,
        fileEntity: FileEntity?
    ): Observable<Pair<Int, Boolean>> {
        var completeDownloads = 0
        var isDownloadFailed = false

        if (pendingDownloadsResults.isNotEmpty()) {
            return Observable.from(pendingDownloadsResults)
                .flatMap { downloadResult ->
                    val id = downloadResult.id
                    val status = downloadResult.status
                    val failureCode = downloadResult.failureReason
                    // Looked up for every result but used only for successful downloads.
                    val uri: Uri? = downloadManager.getUriForDownloadedFile(id)

                    run {
                        return@flatMap when {
                            // A successful download counts as complete only after finalizeDownload
                            // emits and the row is marked SYNCED; without a file URI it is neither
                            // counted nor failed.
                            status == DownloadManager.STATUS_SUCCESSFUL -> {
                                Timber.d("Download with ID ${id} was completed by the DownloadManager successfully")
                                if (uri != null) {
                                    fileDataManager
                                        .finalizeDownload(uri, id)
                                        .map {
                                            Timber.d("Download with ID ${id} finished and finalized successfully")
                                            pendingDownloadsDatabaseHelper.updateDownloadStatus(
                                                id, SyncStatus.SYNCED
                                            )
                                            completeDownloads++
                                            true
                                        }
                                } else {
                                    Observable.just(true)
                                }
                            }

                            status == DownloadManager.STATUS_FAILED -> {
                                // For failed downloads, DownloadManager's reason column carries
                                // the HTTP status of HTTP errors, so 401 can be told apart from
                                // other failures; a reason of 0 is treated as neither retry nor
                                // failure.
                                if (failureCode != 0) {
                                    Timber.e("Download with ID ${id} failed in the DownloadManager. Failure code: ${failureCode}")
                                    when (failureCode) {
                                        // An unauthorized download is restarted with the same URI
                                        // and cookies while retriesLeft is positive, and
                                        // markDownloadRetry stores the new refId.
                                        HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                            val pendingDownload: PendingDownloadEntity? =
                                                pendingDownloads.firstOrNull {
                                                    it.downloadId() == id
                                                }
                                            if (pendingDownload != null) {
                                                val retriesLeft: Int =
                                                    pendingDownload.retriesLeft() ?: 0
                                                if (retriesLeft > 0 && pendingDownload.downloadUri() != null) {
                                                    offlineSyncManager
                                                        .startDownload(
                                                            fileEntity,
                                                            pendingDownload.downloadUri(),
                                                            pendingDownload.cookies()
                                                        )
                                                        .map { refId: Long ->
                                                            pendingDownloadsDatabaseHelper.markDownloadRetry(
                                                                pendingDownload, refId
                                                            )
                                                            Timber.d("Retry download: downloadId = $id, refId = $refId, viewable = ${pendingDownload.viewableUrn()}")
                                                            true
                                                        }
                                                } else {
                                                    // No retries left
                                                    isDownloadFailed = true
                                                    Observable.just(true)
                                                }
                                            } else {
                                                // No pending download matches this ID, so it is
                                                // neither retried nor failed.
                                                Observable.just(true)
                                            }
                                        }

                                        else -> {
                                            // Any other failure code fails the file.
                                            isDownloadFailed = true
                                            Observable.just(true)
                                        }
                                    }

                                } else {
                                    Observable.just(true)
                                }
                            }

                            // A download paused while waiting to retry resets the sync state of
                            // the whole file, not only this download.
                            status == DownloadManager.STATUS_PAUSED &&
                                failureCode == DownloadManager.PAUSED_WAITING_TO_RETRY -> {
                                pendingDownloadsDatabaseHelper.resetFileSyncState(fileEntity?.urn())
                                Observable.just(true)
                            }

                            else -> {
                                Timber.d("Download with ID %d not finished yet, status is %s", id, status)
                                Observable.just(true)
                            }
                        }
                    }
                }
                .toList()
                .map { Pair(completeDownloads, isDownloadFailed) }
        }

        return Observable.just(Pair(completeDownloads, isDownloadFailed))
    }

    /**
     * Gives offline records and STARTING downloads a PENDING_FILE_TIMEOUT_MS grace period,
     * measured from the first pass that saw them stuck. After that, each pass tries to push them
     * back to PENDING until the update succeeds.
     */
    private fun checkStuckRecords(
        offlineFileRecord: OfflineFilesRecordEntity, pendingDownloadsList: List<PendingDownloadEntity>, fileUrn: String
    ) {
        val isOfflineRecordInPending: Boolean = offlineFileRecord.syncStatus == SyncStatus.STARTING

        // A record counts as stuck if it is STARTING or its non-sheet sync is unfinished.
        if (isOfflineRecordInPending || !offlineFileRecord.isNonSheetSyncFinished) {
            if (stuckRecordTimestamps.containsKey(fileUrn)) {
                val lastTimestamp: Long? = stuckRecordTimestamps[fileUrn]

                // The check is strict: if first seen at 0 s with passes every 5 s, the pass at 60
                // s does not qualify and the pass at 65 s is the first to try the reset.
                if (lastTimestamp!! + PENDING_FILE_TIMEOUT_MS < System.currentTimeMillis()) {
                    val isAltered: Boolean = if (isOfflineRecordInPending) {
                        offlineFilesDatabaseHelper.updateSyncStatus(
                            fileUrn, SyncStatus.STARTING, SyncStatus.PENDING, null
                        )
                    } else {
                        offlineFilesDatabaseHelper.updateSyncStatusIfIncomplete(fileUrn, SyncStatus.PENDING)
                    }

                    val message = if (isOfflineRecordInPending) "in starting status" else "with metadata not finished"
                    // On a false return the timestamp is kept, so the next pass tries again.
                    if (isAltered) {
                        Timber.d("Offline file record $fileUrn is stuck $message, status changed to pending")
                        stuckRecordTimestamps.remove(fileUrn)
                    } else {
                        Timber.d("Offline file record $fileUrn is stuck $message, changing status to pending failed")
                    }
                }
            } else {
                stuckRecordTimestamps[fileUrn] = System.currentTimeMillis()
            }
        }

        // The same timeout scheme applies to each download still STARTING, keyed by its download
        // URI in the same map.
        pendingDownloadsList.forEach { pendingDownload ->
            if (pendingDownload.status() == SyncStatus.STARTING) {
                val downloadUri = pendingDownload.downloadUri()

                if (stuckRecordTimestamps.containsKey(downloadUri)) {
                    val lastTimestamp: Long? = stuckRecordTimestamps[downloadUri]

                    if (lastTimestamp!! + PENDING_FILE_TIMEOUT_MS < System.currentTimeMillis()) {
                        if (pendingDownloadsDatabaseHelper.updateStatusForFile(
                                pendingDownload.downloadUri(),
                                pendingDownload.fileUrn(),
                                SyncStatus.PENDING
                            )
                        ) {
                            Timber.d("Pending download uri $downloadUri is stuck for file $fileUrn status changed to pending")
                            stuckRecordTimestamps.remove(downloadUri)

                        } else {
                            Timber.d("Pending download uri $downloadUri is stuck for file $fileUrn changing status to pending failed")
                        }
                    }
                } else {
                    stuckRecordTimestamps[downloadUri] = System.currentTimeMillis()
                }
            }
        }
    }

    /**
     * Public entry point: a null URN is dropped, and any other URN is queued for
     * observeFolderProgressUpdates, which also calls back here for the parent.
     */
    fun requestFolderProgressUpdate(folderUrn: String?) {
        folderUrn?.run {
            folderUpdateSubject.add(folderUrn)
        }
    }

    /**
     * One DownloadManager row: its ID, its COLUMN_STATUS value and its COLUMN_REASON value.
     */
    private data class PendingDownloadResult(
        val id: Long, val status: Int, val failureReason: Int
    )

    companion object {
        /**
         * Period for polling in-progress records, reused as the file progress buffer's interval.
         */
        private const val SINGLE_RECORD_POLLING_INTERVAL_MS = 5000L
        private const val SYNC_FOLDER_POLLING_INTERVAL_MS = 500L
        private const val ISOLATION_WINDOW_POLLING_INTERVAL_MS = 200L
        private const val OBSERVE_PENDING_DOWNLOADS_DEBOUNCE_MS = 500L
        /**
         * Passed to observeActiveDownloads; new downloads are started only while fewer than
         * MAX_PARALLEL_DOWNLOADS_APP_MIN are active.
         */
        private const val MAX_PARALLEL_DOWNLOADS_SYSTEM_MIN = 25
        private const val MAX_PARALLEL_DOWNLOADS_APP_MIN = 20
        private const val MAX_OFFLINE_RECORDS_IN_PROGRESS = 10
        private const val PROGRESS_DRAIN_INTERVAL_MS = SINGLE_RECORD_POLLING_INTERVAL_MS
        private const val MAX_BATCH_SIZE_COMPUTE_DOWNLOAD_PROGRESS = 20
        private const val FOLDER_DRAIN_INTERVAL_MS = 200L
        private const val FILE_DRAIN_INTERVAL_MS = 50L
        /**
         * Grace period for stuck records and downloads, one minute.
         */
        private const val PENDING_FILE_TIMEOUT_MS = 60_000L
        /**
         * Progress floor for files with pending downloads; the rest of the range scales from 5 up
         * to 100.
         */
        private const val MAX_DOWNLOAD_MANAGER_PROGRESS = 5.0
        /**
         * WorkManager tag whose work infos pollFolderSyncStatus watches.
         */
        private const val SYNC_FOLDER_WORKER_LABEL = "SyncFolderWorker"
    }

}
