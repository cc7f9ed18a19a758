/*
 * Keeps offline copies of files in step with per-file offline records whose sync status drives the
 * work. downloadToOffline only marks a record PENDING. A pipeline subscribed by start() waits
 * until no record is starting or in progress, then hands one pending file to downloadFile.
 * downloadFile saves the record as STARTING, runs the markup, field issue, callout and RFI syncs
 * when the folder is synced, and submits a DOWNLOAD_FILE action to the ActionQueueManager. Other
 * pipelines set records from getQueuedRecords to SYNCED and from getActiveRecords to SYNC_ERROR.
 * At start, STARTING records fall back to PENDING and SYNC_IN_PROGRESS ones rerun their unfinished
 * steps.
 */
package app.sync;

import android.app.DownloadManager;
import android.content.Context;

import androidx.core.util.Pair;

import app.assignee.AppContextProvider;
import app.data.repository.MainPageItemsProvider;
import app.database.PendingDownloadDao;
import app.folders.FolderUrnSubject;
import app.issues.format.IssueDisplayHelper;
import app.prefs.SettingsRepository;
import app.util.AppUtils;
import app.util.AppUtils2;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.ActionPriority;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.worker.storage.FolderSyncScheduler;

import rx.Observable;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Manager for downloading files and folders to offline.
 * The synchronisation is driven by the sync status of the offline file records.
 */
public class OfflineDownloadManager {

    private final AppContextProvider        contextProvider;
    private final FileFolderRepository      fileDao;
    private final DatabaseHelper database;
    private final OfflineFilesDao offlineRecordDao;
    private final OfflineRecordRepository offlineRecordRepository;
    private final ActionQueueManager actionQueueManager;
    private       SettingsRepository settingsRepository;
    /**
     * Passed to AppUtils by both cancel paths so that the system-level downloads are removed along
     * with the pending entries.
     */
    private final DownloadManager           downloadManager;
    private final PendingDownloadDao        downloadQueue;
    private final FolderUrnSubject folderUrnSubject;
    private final IssueSyncService issueSyncService;
    private final MarkupSyncManager markupSyncManager;
    private final FileSyncManager fileSyncManager;
    private final RfiDataRepository rfiDataRepository;
    private final MainPageItemsProvider mainPageItemsProvider;

    /**
     * Set by the first start() call so that later calls return at once. volatile makes the write
     * visible to threads other than the one that set it.
     */
    private volatile boolean started = false;

    public OfflineDownloadManager(AppContextProvider contextProvider,
                                  DatabaseHelper database,
                                  FileFolderRepository fileDao,
                                  OfflineFilesDao offlineRecordDao,
                                  PendingDownloadDao downloadQueue,
                                  OfflineRecordRepository offlineRecordRepository,
                                  ActionQueueManager actionQueueManager, SettingsRepository settingsRepository,
                                  IssueSyncService issueSyncService,
                                  MarkupSyncManager markupSyncManager,
                                  FileSyncManager fileSyncManager,
                                  MainPageItemsProvider mainPageItemsProvider,
                                  FolderUrnSubject folderUrnSubject,
                                  RfiDataRepository rfiDataRepository) {

        this.contextProvider = contextProvider;
        this.database = database;
        this.fileDao = fileDao;
        this.offlineRecordDao = offlineRecordDao;
        this.downloadQueue = downloadQueue;
        this.offlineRecordRepository = offlineRecordRepository;
        this.actionQueueManager = actionQueueManager;
        this.settingsRepository = settingsRepository;
        this.issueSyncService = issueSyncService;
        this.markupSyncManager = markupSyncManager;
        this.fileSyncManager = fileSyncManager;
        this.mainPageItemsProvider = mainPageItemsProvider;
        this.folderUrnSubject = folderUrnSubject;
        // The context must already be available when the manager is constructed, because the
        // DownloadManager is resolved here and not on first use.
        this.downloadManager = (DownloadManager) contextProvider.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        this.rfiDataRepository = rfiDataRepository;
    }
    /**
     * Starts from toBuilderRemoveSyncData rather than toBuilder, sets the new status and sets
     * issue progress to SYNC_PROGRESS_FINISHED, then persists the record. markPending, markSynced
     * and markSyncError all go through here.
     */
    private Observable<OfflineFilesRecordEntity> updateRecordStatus(OfflineFilesRecordEntity record, SyncStatus syncStatus) {
        record = record.toBuilderRemoveSyncData()
                .setSyncStatus(syncStatus.getValue())
                .setSyncProgressIssues(OfflineFilesRecordEntity.SYNC_PROGRESS_FINISHED)
                .build();
        return offlineRecordRepository.updateOfflineRecord(record);
    }

    /**
     * Changes only the status to STARTING. toBuilder keeps every progress field, unlike
     * updateRecordStatus, so syncFileProgress can still see which steps are unfinished.
     */
    private Observable<OfflineFilesRecordEntity> setStarting(OfflineFilesRecordEntity record, Boolean success) {
        OfflineFilesRecordEntity startingRecord = record.toBuilder()
                .setSyncStatus(SyncStatus.STARTING.getValue())
                .build();
        return offlineRecordRepository.updateOfflineRecord(startingRecord);
    }

    /**
     * True for 0 up to but not including SYNC_PROGRESS_FINISHED. A progress of -1 or exactly
     * SYNC_PROGRESS_FINISHED gives false, and syncFileProgress then skips that step.
     */
    private boolean isProgressInRange(int progress) {
        return progress < OfflineFilesRecordEntity.SYNC_PROGRESS_FINISHED && progress >= 0;
    }

    /**
     * Submits to the shared ActionQueueManager and returns its observable of the submitted action.
     * downloadFile calls it as the last stage.
     */
    private Observable<ActionEntity> queueAction(ActionEntity action, Boolean success) {
        return this.actionQueueManager.submit(action);
    }

    /**
     * The queueing path used by syncFileProgress after setStarting has saved the record.
     */
    private Observable<ActionEntity> queueDownloadAction(ActionEntity action, OfflineFilesRecordEntity record) {
        return actionQueueManager.submit(action);
    }

    /**
     * Maps a submitted action to true so that downloadFile's chain ends as Observable<Boolean>.
     * actionCompleted does the same for syncFileProgress.
     */
    private static Boolean actionDone(ActionEntity actionEntity) {
        return true;
    }

    /**
     * Waits until the folder observable emits null or a folder that is not PENDING. If the
     * observable completes first, first() signals NoSuchElementException and no download starts.
     */
    private Observable<FileEntity> pickNextFileInFolder(FileEntity file) {
        // Only pick the file when its folder is not itself waiting to be downloaded
        return fileDao.getFolderByUrn(file.folderUrn())
                .filter(folder -> folder == null || !SyncStatus.PENDING.equals(folder.getSyncStatus()))
                .first()
                .map(x -> file);
    }

    /**
     * The record here is the PENDING record chosen by startNextDownloads. A missing file is
     * filtered out, so nothing is downloaded for it.
     */
    private Observable startNextDownload(OfflineFilesRecordEntity inProgress) {
        timber.log.Timber.d("Number of files in progress is under the limit, triggering download for a new file if it stands in the criteria");
        return fileDao.getFileByUrn(inProgress.fileUrn())
                .first()
                .filter(Objects::nonNull)
                .switchMap(this::pickNextFileInFolder)
                .switchMap(this::downloadFile);
    }

    /**
     * Looks up the record's file once and maps it to true through cleanUpFolder, which reselects
     * the file's folder only when the file exists.
     */
    private Observable<Boolean> cleanUpFolderIfNeeded(OfflineFilesRecordEntity record) {
        return fileDao.getFileByUrn(record.fileUrn())
                .first()
                .map(this::cleanUpFolder);
    }

    private Observable<OfflineFilesRecordEntity> startDownload(FileEntity file,
                                     boolean folderSynced,
                                     boolean shouldDownloadFile,
                                     OfflineFilesRecordEntity record) {
        // Reuses an existing record through toBuilder, or creates one from the file when none
        // exists yet.
        OfflineFilesRecordEntity.Builder newRecordBuilder = record != null ? record.toBuilder() : OfflineFilesRecordEntity.createFromFileEntity(file);
        // Example: with folderSynced false, every part, including RFIs, gets SYNC_NOT_ALLOWED.
        // With folderSynced true and shouldDownloadFile false (downloadFile passes isEditable),
        // only RFIs get SYNC_NOT_ALLOWED. The main progress always restarts at
        // SYNC_PROGRESS_NOT_STARTED.
        OfflineFilesRecordEntity newRecord = newRecordBuilder.setSyncStatus(SyncStatus.STARTING.getValue())
                .setViewOptionDownloaded(file.parentFolderViewOption())
                .setSyncProgress(OfflineFilesRecordEntity.SYNC_PROGRESS_NOT_STARTED)
                .setSyncProgressFieldIssues(folderSynced ? OfflineFilesRecordEntity.SYNC_PROGRESS_NOT_STARTED : OfflineFilesRecordEntity.SYNC_NOT_ALLOWED)
                .setSyncProgressIssues(folderSynced ? OfflineFilesRecordEntity.SYNC_PROGRESS_NOT_STARTED : OfflineFilesRecordEntity.SYNC_NOT_ALLOWED)
                .setSyncProgressMarkups(folderSynced ? OfflineFilesRecordEntity.SYNC_PROGRESS_NOT_STARTED : OfflineFilesRecordEntity.SYNC_NOT_ALLOWED)
                .setSyncProgressModelParts(folderSynced ? OfflineFilesRecordEntity.SYNC_PROGRESS_NOT_STARTED : OfflineFilesRecordEntity.SYNC_NOT_ALLOWED)
                .setSyncProgressCallouts(folderSynced ? OfflineFilesRecordEntity.SYNC_PROGRESS_NOT_STARTED : OfflineFilesRecordEntity.SYNC_NOT_ALLOWED)
                .setSyncProgressRfis(folderSynced && shouldDownloadFile ? OfflineFilesRecordEntity.SYNC_PROGRESS_NOT_STARTED : OfflineFilesRecordEntity.SYNC_NOT_ALLOWED)
                .build();
        return offlineRecordDao.saveRecord(newRecord);
    }

    private Observable<Boolean> combineDownloadSteps(boolean folderSynced,
                                            Observable issuesStep,
                                            FileEntity file,
                                            OfflineFilesRecordEntity record) {
        // Emits true at once, so none of the four steps is subscribed and the RFI step built by
        // downloadFile never runs.
        if (!folderSynced) {
            return Observable.just(true);
        }
        // zip emits true once each of the four steps has emitted. If any step completes without
        // emitting, zip completes empty and downloadFile never submits the DOWNLOAD_FILE action.
        return Observable.zip(
                issuesStep,
                markupSyncManager.queueBatchAction(file.urn(), true, false),
                issueSyncService.syncIssueFiles(IssueType.BribeRia, file, true, false),
                fileSyncManager.queueFileSync(file),
                (issues, markups, fieldIssues, callouts) -> true);
    }

    /**
     * syncCallouts, syncFieldIssues, syncMarkups and downloadRfiFile each rerun one step for
     * syncFileProgress. They make the same calls, with the same flags, that combineDownloadSteps
     * and downloadFile make for a fresh download.
     */
    private Observable syncCallouts(FileEntity file, Boolean success) {
        return fileSyncManager.queueFileSync(file);
    }

    private Observable syncFieldIssues(FileEntity file, Boolean success) {
        return issueSyncService.syncIssueFiles(IssueType.BribeRia, file, true, false);
    }

    private Observable syncMarkups(FileEntity file, Boolean success) {
        return markupSyncManager.queueBatchAction(file.urn(), true, false);

    }
    private Observable downloadRfiFile(FileEntity file, Boolean success) {
        // Converts the RFI sync result to an RxJava 1 Observable. BUFFER keeps every item when the
        // subscriber falls behind.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(rfiDataRepository.syncRfis(file, false), io.reactivex.BackpressureStrategy.BUFFER);
    }

    private Observable syncFileProgress(Pair<OfflineFilesRecordEntity,FileEntity> pair) {
        OfflineFilesRecordEntity record = pair.first;
        FileEntity file = pair.second;
        Observable<Boolean> result = Observable.just(true);

        // The file is downloaded again when the record's version differs from file.latestVersion()
        // or its main progress is not SYNC_PROGRESS_FINISHED. For example, a finished record at
        // version 3 for a file now at version 4 is queued again.
        boolean updateFile =
                !record.fileLatestVersion().equals(file.latestVersion()) ||
                        OfflineFilesRecordEntity.SYNC_PROGRESS_FINISHED != AppUtils2.integerToInt(record.syncProgress());
        if (updateFile) {
            ActionEntity fileDownloadAction =
                    ActionEntity.create(ActionType.DOWNLOAD_FILE, file.toJsonString(), ActionPriority.SYNC);
            result = result
                    .switchMap((Boolean success) -> setStarting(record, success))
                    .switchMap((OfflineFilesRecordEntity startedRecord) -> queueDownloadAction(fileDownloadAction, startedRecord))
                    .map(OfflineDownloadManager::actionCompleted);
        }

        // RFIs rerun only while the project is editable, which is the same check downloadFile
        // uses, and only while their progress is in range.
        if (IssueDisplayHelper.isEditable(mainPageItemsProvider, settingsRepository) && isProgressInRange(AppUtils2.integerToInt(record.syncProgressRfis()))) {
            result = result.switchMap((Boolean success) -> downloadRfiFile(file, success));
        }

        // The steps are chained with switchMap. Each starts only after the previous one emits,
        // restarts if the previous one emits again, and never starts if an earlier step completes
        // without emitting.
        if (isProgressInRange(AppUtils2.integerToInt(record.syncProgressMarkups()))) {
            result = result.switchMap((Boolean success) -> syncMarkups(file, success));
        }

        if (isProgressInRange(AppUtils2.integerToInt(record.syncProgressFieldIssues()))) {
            result = result.switchMap((Boolean success) -> syncFieldIssues(file, success));
        }

        if (isProgressInRange(AppUtils2.integerToInt(record.syncProgressCallouts()))) {
            result = result.switchMap((Boolean success) -> syncCallouts(file, success));
        }
        // Example: a finished record on the current version with only markup progress in range
        // yields just(true) followed by syncMarkups alone.
        return result;

    }

    private static void logRestoreDone(Boolean b) {
        timber.log.Timber.d("Restore done");
    }

    /**
     * Runs for the manager's lifetime. After 1200 ms without a change in the starting or
     * in-progress query, it continues only if that list is empty, takes one snapshot of PENDING
     * records and starts the first. The limit of 1 is enough because only emptiness is tested.
     * downloadFile then saves the record as STARTING, so the next pick waits while the query
     * counts it. switchMap drops an unfinished earlier start when a new trigger arrives.
     */
    private void startNextDownloads() {
        offlineRecordDao.getStartingOrInProgressRecords(1)
                .onBackpressureLatest()
                .debounce(1200, TimeUnit.MILLISECONDS)
                .map(inProgressRecords -> {
                    // Placed after the debounce, so the count is logged once per quiet period and
                    // not on every database change.
                    timber.log.Timber.d("%s files are currently in progress or starting", inProgressRecords.size());
                    return inProgressRecords;
                })
                .filter(records -> records.size() < 1)
                .switchMap(records -> offlineRecordDao.getRecordsWithStatus(SyncStatus.PENDING, 1).first())
                .filter(records -> records.size() > 0)
                .map(records -> records.get(0))
                .switchMap(this::startNextDownload)
                .compose(AppUtils2.getIoTransformer())
                .subscribe();
    }

    /**
     * Two independent subscriptions that last for the manager's lifetime. switchMap cancels the
     * status update still running for an earlier record when the source emits the next one. Queued
     * records are buffered under backpressure, while for active records only the latest is kept.
     * lastOrDefault(true) only matters if a source completes.
     */
    private void finishPendingSyncs() {
        // Mark finished records as synced
        offlineRecordRepository.getQueuedRecords()
                .onBackpressureBuffer()
                .switchMap(this::markSynced)
                .lastOrDefault(true)
                .compose(AppUtils2.getIoTransformer())
                .subscribe();
        // Mark failed records as sync errors
        offlineRecordRepository.getActiveRecords()
                .onBackpressureLatest()
                .switchMap(this::markSyncError)
                .lastOrDefault(true)
                .compose(AppUtils2.getIoTransformer())
                .subscribe();
    }

    /**
     * The first phase takes one snapshot of all STARTING records and resets each to PENDING so
     * that startNextDownloads can pick them again. toList emits once every update has completed,
     * even for an empty list, so the second phase always runs. The second phase pairs each
     * SYNC_IN_PROGRESS record with its file and reruns its unfinished steps one record at a time
     * through concatMap. lastOrDefault(true) gives start() one final value even when there is
     * nothing to restore.
     */
    private Observable<Boolean> restoreSyncStates() {
        return offlineRecordDao.getRecordsWithStatus(SyncStatus.STARTING, Integer.MAX_VALUE)
                .first()
                .switchMap(inProgress -> {
                    timber.log.Timber.d("Resetting %s files in 'STARTING' state", inProgress.size());
                    return Observable.from(inProgress);
                })
                .flatMap(this::markPending)
                .toList()
                .switchMap(d -> offlineRecordDao.getRecordsWithStatus(SyncStatus.SYNC_IN_PROGRESS, Integer.MAX_VALUE))
                .first()
                .switchMap(inProgress -> {
                    timber.log.Timber.d("Restarting %s files in 'SYNC_IN_PROGRESS' state", inProgress.size());
                    return Observable.from(inProgress);
                })
                .flatMap(this::lookupFileForRecord)
                .concatMap(this::syncFileProgress)
                .lastOrDefault(true);
    }

    /**
     * Going through updateRecordStatus also drops the sync data and sets issue progress to
     * finished, so a reset record is re-planned from scratch when downloadFile runs again.
     */
    private Observable<OfflineFilesRecordEntity> markPending(OfflineFilesRecordEntity record) {
        return updateRecordStatus(record, SyncStatus.PENDING);
    }
    /**
     * Takes only the first file emission, which gives syncFileProgress one fixed record and file
     * pair.
     */
    private Observable<Pair<OfflineFilesRecordEntity, FileEntity>> lookupFileForRecord(OfflineFilesRecordEntity record) {
        return offlineRecordRepository.getFileByUrn(record.fileUrn())
                .first()
                .map(f -> new Pair<>(record, f));
    }

    /**
     * Cancel the download for a given file.
     * @param file Assumed not null.
     */
    public void cancelFileDownload(FileEntity file) {
        // start is read once, so both log lines report the time since the method began, and the
        // second includes the first.
        long start = System.currentTimeMillis();
        // cancelPendingDownloadsForFile returns the download ids that removeFileDownloads needs, so
        // it has to run first. The canceled record keeps its progress, by which OfflineSyncCoordinator
        // removes the file's downloaded data.
        List<Long> ids = downloadQueue.cancelPendingDownloadsForFile(file.urn());
        timber.log.Timber.d("Canceled file in %sms", System.currentTimeMillis() - start);
        AppUtils.removeFileDownloads(downloadManager, downloadQueue, ids, file.urn());
        timber.log.Timber.d("Canceled file and removed downloads in %sms", System.currentTimeMillis() - start);
        // Runs after the pending entries and system downloads have been removed, as cleanUpFolder
        // also does after a record finishes.
        folderUrnSubject.selectFolder(file.folderUrn());
    }

    /**
     * Cancel the download for all files in a folder.
     * @param folder Assumed not null.
     */
    public void cancelFolderDownload(FolderEntity folder) {
        // Delegates to cancelFolderContent with the folder's urn. Callers that hold only a urn
        // call that method directly.
        cancelFolderContent(folder.urn());
    }

    public void cancelFolderContent(String folderUrn) {
        long start = System.currentTimeMillis();
        // first holds file urns and second download ids. Both go unchanged to
        // removeFilesDownloads, which can only run after this cancel has produced them.
        androidx.core.util.Pair<List<String>, List<Long>> urnsAndIds = downloadQueue.cancelFolderDownloads(folderUrn);
        List<String> urns = urnsAndIds.first;
        List<Long> ids = urnsAndIds.second;
        timber.log.Timber.d(
                "Canceled all folder content in %sms, %s files are in progress, %s pending files to cancel",
                System.currentTimeMillis() - start, urns.size(), ids.size());
        AppUtils.removeFilesDownloads(downloadManager, downloadQueue, ids, urns);
        timber.log.Timber.d(
                "Canceled all folder content and removed downloads in %sms, %s files are in progress, %s pending files to cancel",
                System.currentTimeMillis() - start, urns.size(), ids.size());
        folderUrnSubject.selectFolder(folderUrn);
    }

    /**
     * Maps a saved record to true. downloadToOffline reports success this way once the save emits.
     */
    private static Boolean alwaysSucceeds(OfflineFilesRecordEntity ignored) {
        return true;
    }


    /**
     * Reselects the file's folder on folderUrnSubject. A missing file is skipped and the result is
     * still true.
     */
    private Boolean cleanUpFolder( FileEntity file) {
        if (file != null) {
            folderUrnSubject.selectFolder(file.folderUrn());
        }
        return true;
    }

    /**
     * markSynced and markSyncError differ only in the final status. Both reset the record through
     * updateRecordStatus and then reselect the file's folder.
     */
    private Observable markSynced(OfflineFilesRecordEntity record) {
        return updateRecordStatus(record, SyncStatus.SYNCED)
                .switchMap(this::cleanUpFolderIfNeeded);
    }

    private Observable markSyncError(OfflineFilesRecordEntity record) {
        return updateRecordStatus(record, SyncStatus.SYNC_ERROR)
                .switchMap(this::cleanUpFolderIfNeeded);
    }
    /**
     * Changes only the status to PENDING. An existing record keeps its progress fields, and a new
     * one starts from createFromFileEntity. Nothing is downloaded here, because startNextDownloads
     * picks PENDING records later.
     */
    private Observable<OfflineFilesRecordEntity> queueDownload(FileEntity file, OfflineFilesRecordEntity record) {
        OfflineFilesRecordEntity.Builder newRecordBuilder = record != null ? record.toBuilder() : OfflineFilesRecordEntity.createFromFileEntity(file);
        OfflineFilesRecordEntity newRecord = newRecordBuilder
                .setSyncStatus(SyncStatus.PENDING.getValue())
                .build();
        return offlineRecordDao.saveRecord(newRecord);
    }
    private static Boolean actionCompleted(ActionEntity actionEntity) {
        return true;
    }

    public Observable<Boolean> downloadToOffline(FileEntity file) {
        // A null file returns false without touching the database. Every other path emits true
        // once the record has been saved.
        if (file == null) {
            timber.log.Timber.e("Attempting to download null file to offline, please investigate");
            return Observable.just(false);
        }
        // The current record may be absent for a file that was never kept offline. queueDownload
        // then creates a new one.
        return offlineRecordDao.getRecordByFileUrn(file.urn())
                .first()
                .switchMap(record -> queueDownload(file, record))
                .map(OfflineDownloadManager::alwaysSucceeds);
    }
    public Observable<Boolean> downloadFile(FileEntity file) {
        if (file == null) {
            timber.log.Timber.e("Attempting to download null file to offline, please investigate");
            return Observable.just(false);
        }
        timber.log.Timber.d("Downloading file \"%s\"", file.title());
        // Both values are taken once, when downloadFile is called and not when the result is
        // subscribed. isEditable decides the RFI step and the RFI progress field.
        final boolean isEditable = IssueDisplayHelper.isEditable(mainPageItemsProvider, settingsRepository);
        boolean folderSynced = offlineRecordRepository.isFolderSynced(file);
        // The download action and the sync steps use this copy with updated downloaded attributes,
        // while startDownload builds the record from the original file.
        FileEntity storedFile = file.buildFileWithUpdatedDownloadedAttributes();

        ActionEntity fileDownloadAction =
                ActionEntity.create(ActionType.DOWNLOAD_FILE, storedFile.toJsonString(), ActionPriority.SYNC);
        // syncRfis is invoked right here, but its result is only subscribed inside
        // combineDownloadSteps, and only when the folder is synced.
        Observable issuesStep = isEditable ?
                hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(rfiDataRepository.syncRfis(storedFile, false), io.reactivex.BackpressureStrategy.BUFFER)
                : Observable.just(true);

        // The order is: save the record as STARTING, run the zipped sync steps, submit the
        // DOWNLOAD_FILE action, then map to true. The action is submitted only after every sync
        // step has emitted.
        return offlineRecordDao.getRecordByFileUrn(file.urn())
                .first()
                .switchMap(record -> startDownload(file, folderSynced, isEditable, record))
                .switchMap(success -> combineDownloadSteps(folderSynced, issuesStep, storedFile, success))
                .switchMap(issueSynced -> queueAction(fileDownloadAction, issueSynced))
                .map(OfflineDownloadManager::actionDone);
    }

    /**
     * folder must not be null. Its content is marked for download before
     * FolderSyncScheduler.enqueueForcedFullSyncFolder is called: forced, so a folder listed lately
     * (while its download was canceled, when no records were made) is listed again and its files get
     * their records.
     */
    public void downloadFolder(final FolderEntity folder) {
        timber.log.Timber.d("Download folder to offline: %s", folder);
        long start = System.currentTimeMillis();

        // Mark all files for the folder to be downloaded for offline
        downloadQueue.resetFolderSyncStatus(folder.urn());
        timber.log.Timber.d("Marked all folder content for download in %sms", System.currentTimeMillis() - start);

        // Enqueued only after the synchronous reset above has returned, so the scheduled sync sees
        // the reset folder state.
        FolderSyncScheduler.enqueueForcedFullSyncFolder(folder);
    }

    private static Boolean hasItems(List<OfflineFilesRecordEntity> list) {
        return !list.isEmpty();
    }

    /**
     * The limit of 1 is enough because only emptiness is tested. A new value is emitted each time
     * the query emits.
     */
    public Observable<Boolean> hasItemsToSync() {
        return offlineRecordDao.getStartingOrInProgressRecords(1).map(OfflineDownloadManager::hasItems);
    }

    /**
     * True while any file is kept for offline use, synced or still on its way.
     */
    public Observable<Boolean> observeAnyFileAvailable() {
        return offlineRecordDao.getSyncedOrInProgressRecords().map(OfflineDownloadManager::hasItems);
    }

    /**
     * The first call subscribes finishPendingSyncs and startNextDownloads before restoreSyncStates
     * changes record statuses, so those pipelines are already listening. Later calls do nothing.
     */
    public void start() {
        if (!started) {
            started = true;
            finishPendingSyncs();
            startNextDownloads();
            restoreSyncStates()
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe(OfflineDownloadManager::logRestoreDone);
        }
    }
}
