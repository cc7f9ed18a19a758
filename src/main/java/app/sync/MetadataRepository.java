/*
 * Keeps the local folder and file store in step with the remote folder listing, and exposes that
 * store as RxJava observables. fetchFolderPage asks the regional service for one 200-item page and
 * copies stored sync state onto the returned folders. processFolderPage then fills permissions and
 * stores file sets, and syncFolderTree writes the page: it loads the parent folder, merges fresh
 * files with stored ones and builds pending offline records. saveFolderSyncResults then stores the
 * records and folder contents in one transaction. Most read methods pass straight to the file DAO,
 * while observeAllFiles and observeFilesWithRecords join files with their offline records.
 */
package app.sync;

import app.network.RegionalForgeService;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.db.Bim360RoomDb;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.auth.TokenType;
import com.evrinex.bim.docs.data.model.storage.FileAdditionalInfoEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.FolderMetadataResponse;
import com.evrinex.bim.docs.data.model.storage.FolderResponse;
import com.evrinex.bim.docs.data.model.storage.FolderToSyncEntity;
import com.evrinex.bim.docs.data.model.storage.FolderType;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordsMap;
import com.evrinex.bim.docs.data.model.storage.StorageAdapterItem;
import com.evrinex.bim.docs.data.model.storage.set.BimSet;
import com.evrinex.bim.docs.data.worker.storage.FolderSyncScheduler;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.FileUtils;

import app.database.PendingDownloadDao;
import logging.AppLogger;

public class MetadataRepository {
    private final ProjectSelector projectRepository;
    private final RegionalForgeService apiService;
    /**
     * Serves both the raw cursor query on the folder table and the transaction that
     * saveFolderSyncResults commits.
     */
    private final DatabaseHelper cacheDatabase;
    private final FileFolderRepository fileDao;
    private final TokenRefresher tokenStore;
    private final OfflineFilesDao offlineFilesDao;
    private final Bim360RoomDb roomDatabase;

    private final PendingDownloadDao pendingDownloadDao;

    /**
     * Read only by prepareFiles, which hands it to the set parser.
     */
    private final Moshi moshi;

    public MetadataRepository(ProjectSelector projectRepository, RegionalForgeService apiService, FileFolderRepository fileDao, PendingDownloadDao pendingDownloadDao, OfflineFilesDao offlineFilesDao, DatabaseHelper cacheDatabase, TokenRefresher tokenStore, Bim360RoomDb roomDatabase, Moshi moshi) {
        this.projectRepository = projectRepository;
        this.apiService = apiService;
        this.cacheDatabase = cacheDatabase;
        this.fileDao = fileDao;
        this.pendingDownloadDao = pendingDownloadDao;
        this.offlineFilesDao = offlineFilesDao;
        this.tokenStore = tokenStore;
        this.roomDatabase = roomDatabase;
        this.moshi = moshi;
    }

    public rx.Observable<FileEntity> getFileByUrn(String projectId, String urn) {
        return fileDao.getFileByBubble(projectId, urn);
    }

    /**
     * Emits again whenever either the folder's active files or its active records change. Each
     * emission keys the records by file urn, keeps only files that have a record and applies that
     * record to the file; if two records share a urn, the later one wins. switchMap drops a list
     * still being built from an older pair. Example: files a, b, c with records for a and c give
     * [a', c'].
     */
    public rx.Observable<List<FileEntity>> observeFilesWithRecords(String folderUrn) {
        return rx.Observable.combineLatest(offlineFilesDao.getActiveFilesInFolder(folderUrn), offlineFilesDao.getActiveRecordsInFolder(folderUrn), Pair::new)
                .switchMap(pair -> rx.Observable.from(pair.second)
                        .toMap(OfflineFilesRecordEntity::fileUrn, fileOfflineRecord -> fileOfflineRecord)
                        .switchMap(urnFileMap -> rx.Observable.from(pair.first)
                                .filter(file -> urnFileMap.get(file.urn()) != null)
                                .map(file -> FileUtils.applyOfflineRecord(file, urnFileMap.get(file.urn())))
                                .toList()));
    }

    public rx.Observable<List<FolderEntity>> observeSubFolders(String parentFolderUrn) {
        return fileDao.getUnsyncedChildFolders(parentFolderUrn);
    }

    private List<FolderEntity> loadSubFoldersMerged(FolderEntity parentFolder, List<FolderEntity> subFolders) {
        // The stored children of parentFolder are the old side that mergeFolderSyncState compares
        // the fresh list against. They are read on this thread, inside the write's transaction.
        List<FolderEntity> folders = new ArrayList<>();
        // Only rows with deleted = '0' count as stored, so a child marked deleted is treated as
        // new and gets a fresh sync status. Try-with-resources closes the cursor even if a row
        // fails to parse.
        try (android.database.Cursor cursor = cacheDatabase.getDbHelper().query("SELECT * FROM folder WHERE deleted = ? AND parent_urn = ? ", "0", parentFolder.urn())) {
            while (cursor.moveToNext()) {
                folders.add(FolderEntity.create(cursor));
            }
        }
        return mergeFolderSyncState(parentFolder, subFolders, folders);
    }

    /**
     * Takes only the first selected project id, so a later project switch does not change this
     * stream, while folder updates inside that project still flow through.
     */
    public rx.Observable<List<FolderEntity>> observeProjectFolders() {
        return projectRepository.selectedProjectId().first()
                .switchMap(fileDao::getNonRootUnsyncedFolders);
    }

    /**
     * Same join as observeFilesWithRecords, scoped to the project selected at subscription; files
     * without an active record are left out.
     */
    public rx.Observable<List<FileEntity>> observeAllFiles() {
        return projectRepository.selectedProjectId().first()
                .switchMap(projectId -> rx.Observable.combineLatest(offlineFilesDao.getActiveFilesForProject(projectId), offlineFilesDao.getActiveRecordsForProjectFiles(projectId), Pair::new)
                        .switchMap(pair -> rx.Observable.from(pair.second)
                                .toMap(OfflineFilesRecordEntity::fileUrn, fileOfflineRecord -> fileOfflineRecord)
                                .switchMap(urnFileMap -> rx.Observable.from(pair.first)
                                        .filter(file -> urnFileMap.get(file.urn()) != null)
                                        .map(file -> FileUtils.applyOfflineRecord(file, urnFileMap.get(file.urn())))
                                        .toList())));
    }

    public rx.Observable<List<FileEntity>> getFilesInFolder(String folderUrn) {
        return fileDao.getFilesInFolder(folderUrn);
    }

    public rx.Observable<List<FileEntity>> observeFolderFiles(String folderUrn) {
        return fileDao.getProjectFiles(folderUrn);
    }

    public rx.Observable<List<FileEntity>> getFilesByUrns(List<String> urns) {
        return fileDao.getFilesByUrnCollection(urns);
    }

    public rx.Observable<FolderEntity> getFolderByUrn(String folderUrn) {
        return fileDao.getFolderByUrn(folderUrn);
    }

    public rx.Observable<List<FolderEntity>> observeSubFoldersOf(String folderId) {
        return fileDao.getChildFolders(folderId);
    }

    public rx.Observable<List<FolderEntity>> observeRootFolders(String projectId) {
        return fileDao.getSyncedFoldersForProject(projectId);
    }

    public rx.Observable<List<FileEntity>> observeFilesOfProject(String projectId) {
        return fileDao.getFilesUnderFolderPath(projectId);
    }

    /**
     * Only the first emitted page is used, so callers get a one-shot list, not a live query.
     */
    public rx.Observable<List<FileEntity>> getRecentFiles(FileEntity filePage, int currentPage) {
        return projectRepository.selectedProjectId().first()
                .switchMap(currentActiveProjectId -> fetchFilePage(currentPage, currentActiveProjectId))
                .first()
                .map(newPage -> removeFileAndTrim(filePage, currentPage, newPage));
    }

    // Drops the given file from the page and trims the page back to the requested size
    private static List removeFileAndTrim(FileEntity filePage, int currentPage, List newPage) {
        List temp = new ArrayList(newPage.size());
        for (FileEntity file : (List<FileEntity>) newPage) {
            if (!file.urn().equals(filePage.urn()))
                temp.add(file);
        }
        // Files are matched by urn. Example: currentPage 10, so fetchFilePage passes 11. If 11
        // rows come back and filePage is among them, 10 remain and nothing is trimmed; if it is
        // not among them, 11 remain and the last is dropped.
        if (temp.size() > currentPage)
            temp.remove(temp.size() - 1);
        return temp;
    }

    private rx.Observable<List<FileEntity>> fetchFilePage(int page, String projectId) {
        // Passes one more than the caller's value, which removeFileAndTrim later trims back after
        // excluding a file.
        return fileDao.getRecentlyViewedFiles(projectId, page + 1);
    }

    public rx.Observable<String> getSessionToken() {
        return tokenStore.getToken(TokenType.SESSION);
    }

    public rx.Observable<Pair<List<FileEntity>, List<OfflineFilesRecordEntity>>>
    prepareOfflineRecords(FolderEntity currentFolder, List<FileEntity> fileDataList) {
        // Both sources are read once with first(), so the zip emits a single pair: the merged file
        // list with offline records applied, and the pending records built from it.
        return rx.Observable.zip(
                fileDao.getFilesInFolder(currentFolder.urn()).first().<List<FileEntity>>map(fileList -> mergeFileLists(fileDataList, fileList)),
                offlineFilesDao.getRecordsInFolder(currentFolder.urn()).first().map(OfflineFilesRecordsMap::new),
                FileUtils::applyOfflineRecords)
                .first().map(applyFileAndOfflineRecords -> buildPendingRecords(currentFolder, (List<FileEntity>) applyFileAndOfflineRecords));
    }

    /**
     * Fresh files keep their order and come first; a stored file is appended only when no fresh
     * file has its urn. Example: fresh [a, b] and stored [b, c] give [a, b, c], with b taken from
     * the fresh list.
     */
    private static ArrayList mergeFileLists(List<FileEntity> fileDataList, List fileList) {
        Map<String, FileEntity> allFilesMap = AppUtils.mapFilesByUrn(fileDataList);
        final ArrayList<FileEntity> updatedFiles = new ArrayList(fileDataList);
        for (FileEntity fileData : (List<FileEntity>) fileList) {
            if (!allFilesMap.containsKey(fileData.urn())) {
                updatedFiles.add(fileData);
            }
        }
        return updatedFiles;
    }

    private Pair<List<FileEntity>, List<OfflineFilesRecordEntity>> buildPendingRecords(
            FolderEntity parentFolder, List<FileEntity> files
    ) {
        final List<OfflineFilesRecordEntity> pendingRecords = new ArrayList<>();
        // Records are built only while the parent folder itself is PENDING; otherwise the second
        // list is empty.
        if (isPendingSync(parentFolder)) {
            for (FileEntity file : files) {
                // A file qualifies when its latest version is not downloaded and its status is
                // absent, NOT_SYNCED or CANCELED. CANCELED files keep CANCELED and the rest become
                // PENDING. Files in any other status get no record.
                if (!file.isDownloadedLatestVersion() &&
                        (file.getSyncStatus() == null || file.getSyncStatus() == SyncStatus.NOT_SYNCED || file.getSyncStatus() == SyncStatus.CANCELED)) {
                    SyncStatus status = file.getSyncStatus() == SyncStatus.CANCELED
                            ? SyncStatus.CANCELED
                            : SyncStatus.PENDING;
                    pendingRecords.add(OfflineFilesRecordEntity.createFromFileEntity(file, status));
                }
            }
        }
        return new Pair<>(files, pendingRecords);
    }

    private List<FolderEntity> mergeFolderSyncState(FolderEntity parentFolder, List<FolderEntity> newSubFolders, List oldSubFolders) {
        Integer progress;
        String status;
        // Children get the parent's inherited permission when it has one, else the parent's own
        // permission.
        String parentPermission = (parentFolder.parentPermissionTypeRaw() != null)
                ? parentFolder.parentPermissionTypeRaw()
                : parentFolder.permissionTypeRaw();
        Map<String, FolderEntity> allFoldersMap = AppUtils.mapFoldersByUrn(oldSubFolders);
        List<FolderEntity> mergedFolders = new ArrayList<>();
        boolean isPending = isPendingSync(parentFolder);
        for (FolderEntity newSubFolder : newSubFolders) {
            // Matching is by urn against the stored children of the parent.
            boolean isOld = allFoldersMap.containsKey(newSubFolder.urn());
            FolderEntity.Builder builder = newSubFolder.toBuilder().setParentPermissionTypeRaw(parentPermission);
            // A folder not stored before starts as PENDING with PENDING progress if the parent is
            // pending, otherwise as NOT_SYNCED with NOT_DOWNLOADED progress.
            if (!isOld) {
                if (isPending) {
                    builder.setSyncStatus(SyncStatus.PENDING.getValue())
                            .setFileSyncProgress(FolderEntity.DownloadProgress.PENDING.getProgress());
                } else {
                    builder.setSyncStatus(SyncStatus.NOT_SYNCED.getValue())
                            .setFileSyncProgress(FolderEntity.DownloadProgress.NOT_DOWNLOADED.getProgress());
                }
            } else {
                FolderEntity oldFolder = allFoldersMap.get(newSubFolder.urn());
                String oldViewOption = oldFolder.viewOption();
                String newViewOption = newSubFolder.viewOption();
                status = oldFolder.syncStatus();
                progress = oldFolder.syncProgress();
                // A changed view option counts only when both values are present, so a folder
                // gaining or losing one keeps its stored state. The forced full sync is queued
                // whatever the stored status, but only SYNCED and SYNC_IN_PROGRESS are reset to
                // PENDING at progress 0; other statuses are kept.
                if (oldViewOption != null && newViewOption != null && !oldViewOption.equals(newViewOption)) {
                    AppLogger.Logger.e("View option changed for folder %s, triggering folder sync", newSubFolder.title());
                    FolderSyncScheduler.enqueueForcedFullSyncFolder(newSubFolder);
                    switch (oldFolder.getSyncStatus()) {
                        case SYNCED:
                        case SYNC_IN_PROGRESS:
                            status = SyncStatus.PENDING.getValue();
                            progress = 0;
                            break;
                        default:
                            break;
                    }
                }
                // Without a view option change, a stored folder keeps its stored status and
                // progress, so a fresh listing does not reset a download that is running or
                // finished.
                builder.setSyncStatus(status).setFileSyncProgress(progress);
            }
            mergedFolders.add(builder.build());
        }
        return mergedFolders;
    }

    private boolean isPendingSync(FolderEntity parentFolder) {
        // Only PENDING yields true; every other listed status and the default fall through to
        // false.
        SyncStatus parentStatus = SyncStatus.getByValue(parentFolder.syncStatus());
        boolean isPending = false;
        switch (parentStatus) {
            case PENDING:
                isPending = true;
                break;
            case NOT_SYNCED:
            case SYNC_IN_PROGRESS:
            case SYNCED:
            case CANCELED:
            default:
                break;
        }
        return isPending;
    }

    // Stores each file's sets and records their ids on the file's current version
    public List<FileEntity> prepareFiles(List<FileEntity> raw) {
        List<FileEntity> updatedFiles = new ArrayList<>(raw.size());
        for (FileEntity fileEntity : raw) {
            // Sets are inserted as the loop runs, outside the transaction that later stores the
            // files. The returned files carry only the joined set ids.
            Set<BimSet> sets = FileUtils.parseBimSets(fileEntity, moshi);
            String filesSetIds = joinSetIds(sets);
            FileEntity preparedEntity = fileEntity.toBuilder()
                    .setCurrentVersion(fileEntity.currentVersion().toBuilder()
                            .setSetsRaw(filesSetIds)
                            .build())
                    .build();
            updatedFiles.add(preparedEntity);
            roomDatabase.getSetDao().insert(sets);
        }
        return updatedFiles;
    }

    private String joinSetIds(Set<BimSet> sets) {
        String filesSetIds = "";
        Iterator iterator = sets.iterator();
        while (iterator.hasNext()) {
            BimSet set = (BimSet) iterator.next();
            filesSetIds += set.getId() + ",";
        }
        if (!AppUtils2.isNullOrEmpty(filesSetIds))
            filesSetIds = filesSetIds.substring(0, filesSetIds.lastIndexOf(44));
        return filesSetIds;
    }

    public rx.Observable<Boolean> syncFolderTree(String projectId, String folderUrn, String folderTypeRaw, String permissionTypeRaw, String viewOptionRaw, List<FolderEntity> folders, List<FileEntity> localFiles, int pageNumber, int pageSize, boolean deleteFolderContent) {
        // Reads the stored parent folder once. Its sync status decides both whether new child
        // folders start PENDING and whether offline records are built.
        return getFolderByUrn(folderUrn)
                .first()
                .switchMap(parentFolder -> syncFolderContents(folders, localFiles, projectId, folderUrn, folderTypeRaw, permissionTypeRaw, viewOptionRaw, pageNumber, pageSize, deleteFolderContent, parentFolder));
    }

    private rx.Observable syncFolderContents(List<FolderEntity> subFolders, List<FileEntity> files, String projectId, String folderUrn, String folderTypeRaw, String permissionTypeRaw, String viewOptionRaw, int pageNumber, int pageSize, boolean deleteFolderContent, FolderEntity parentFolder) {
        // Offline records are prepared before the write, and the emitted value comes from
        // saveFolderSyncResults.
        return prepareOfflineRecords(parentFolder, files)
                .map(pair -> saveFolderSyncResults(projectId, folderUrn, folderTypeRaw, permissionTypeRaw, viewOptionRaw, pageNumber, pageSize, deleteFolderContent, parentFolder, subFolders, pair));
    }

    private Boolean saveFolderSyncResults(String projectId, String folderUrn, String folderTypeRaw, String permissionTypeRaw, String viewOptionRaw, int pageNumber, int pageSize, boolean deleteFolderContent, FolderEntity parentFolder, List<FolderEntity> subFolders, Pair<List<FileEntity>, List<OfflineFilesRecordEntity>> pair) {
        List<FileEntity> files = pair.first;
        List<OfflineFilesRecordEntity> offlineFilesRecords = pair.second;
        // Offline records are written before the folder contents are replaced, in one transaction
        // with them and with the merge of the stored subfolders: a sync status stored meanwhile (a
        // folder just marked for download) is not written back over. The result is always true.
        com.squareup.sqlbrite3.BriteDatabase.Transaction transaction = cacheDatabase.openTransaction();
        try {
            offlineFilesDao.saveRecords(offlineFilesRecords);
            fileDao.replaceFolderContents(projectId, folderUrn, folderTypeRaw, permissionTypeRaw, viewOptionRaw, loadSubFoldersMerged(parentFolder, subFolders), files, pageNumber, pageSize, deleteFolderContent);
            transaction.markSuccessful();
        } finally {
            // Ending without markSuccessful rolls back. If saving the records, the subfolder merge
            // or the content replacement throws, nothing is stored and the exception reaches the
            // subscriber.
            transaction.end();
        }
        return true;
    }

    public rx.Observable<List<FolderEntity>> fetchSubFolders(FolderEntity folderEntity) {
        // fromCallable defers the blocking loop until subscription and runs it on whatever
        // scheduler the subscriber uses.
        return rx.Observable.fromCallable(() -> fetchAllFolderPages(folderEntity));
    }

    // Blocks while fetching page after page; returns the folders of the last page
    private List fetchAllFolderPages(FolderEntity someFolder) throws Exception {
        boolean hasMore = true;
        FolderResponse folderResponse = null;
        // Each page is written to the database inside fetchFolderPage, so earlier pages stay
        // stored even though only the last list is returned. An error on any page ends the loop,
        // and toBlocking rethrows it.
        for (int page = 0; hasMore; page++) {
            folderResponse = fetchFolderPage(someFolder, page).toBlocking().first();
            hasMore = folderResponse.hasNextPage();
        }
        return folderResponse.folders();
    }

    public rx.Observable<FolderEntity> fetchFolderDetails(String id) {
        // Uses only the first selected project id; id is the folder id passed to the metadata
        // call.
        return projectRepository.selectedProjectId().first()
                .switchMap(currentProjectId -> fetchFolderMetadata(id, currentProjectId))
                .map(FolderMetadataResponse::folder);
    }

    private rx.Observable<FolderMetadataResponse> fetchFolderMetadata(String folderId, String projectId) {
        return apiService.getForgeServiceForRegion()
                .getFolderMetadata(projectId, folderId);
    }

    public rx.Observable<FolderResponse> fetchFolderPage(FolderEntity folder, int page) {
        AppLogger.Logger.d("Getting folder page: %s", page);
        // Pages start at 0 and hold 200 items: page 2 asks for offset 400 with a page size of 200.
        final int offset = page * 200;
        final int pageSize = 200;
        final String projectId = folder.projectId();
        final String folderUrn = folder.urn();
        final FolderType folderType = folder.folderType();
        // When the folder has a file type, the filter is that type's enum constant name followed
        // by SUB_FOLDER, for example "X,SUB_FOLDER" for a constant X. Otherwise no filter is sent.
        final String typeParam = (folderType != null && folderType.fileType != null)
                ? String.format("%s,SUB_FOLDER", folderType.fileType.name())
                : null;
        final String viewOption = folder.viewOption();
        // Same inheritance rule as in mergeFolderSyncState: the folder's inherited permission if
        // set, else its own.
        final String parentPermissionType = folder.parentPermissionTypeRaw() != null ? folder.parentPermissionTypeRaw() : folder.permissionTypeRaw();
        return rx.Observable
                .zip(apiService.getForgeServiceForRegion().listFolderContents(projectId,
                        folderUrn,
                        String.valueOf(offset),
                        String.valueOf(pageSize),
                        typeParam),
                        fileDao.getFoldersByProject(projectId).first(), MetadataRepository::applyLocalSyncState
                )
                .<FolderResponse>switchMap(folderResponse -> processFolderPage(page, parentPermissionType, projectId, folderUrn, folder, viewOption, folderResponse))
                .onErrorResumeNext(e -> onFolderPageError(page, folder, (Throwable) e));
    }

    /**
     * Matches by folder id across every stored folder of the project, not by urn or parent, and
     * copies only progress and sync status. Folders not stored pass through unchanged, order
     * follows the response, and if two stored folders share an id the later one wins.
     */
    private static FolderResponse applyLocalSyncState(FolderResponse folderResponse, List localFolders) {
        List<FolderEntity> syncedFolders = new ArrayList<>();
        FolderEntity fromMoshi;
        FolderEntity fromDatabase;
        Map<String, FolderEntity> allFoldersMap = new HashMap<>();
        for (Object item : localFolders) {
            fromDatabase = (FolderEntity) item;
            allFoldersMap.put(fromDatabase.id(), fromDatabase);
        }
        for (Object item : folderResponse.folders()) {
            fromMoshi = (FolderEntity) item;
            // lets maintain a progress and sync status for synced ones
            if (allFoldersMap.containsKey(fromMoshi.id())) {
                fromDatabase = allFoldersMap.get(fromMoshi.id());
                fromMoshi = fromMoshi.toBuilder()
                        .setFileSyncProgress(fromDatabase.syncProgress())
                        .setSyncStatus(fromDatabase.syncStatus())
                        .build();
            }
            syncedFolders.add(fromMoshi);
        }
        return folderResponse.toBuilder().setFolders(syncedFolders).build();
    }

    private rx.Observable processFolderPage(
            final int page,
            final String parentPermissionType,
            final String projectId,
            final String folderUrn,
            final FolderEntity folder,
            final String viewOption,
            final FolderResponse folderResponse) {
        // Only page 0 sets deleteFolderContent, so only the first page of a listing asks
        // replaceFolderContents to delete folder content.
        final boolean isFirstPage = page == 0;
        List<FolderEntity> subFolders = new ArrayList<>();
        FolderEntity.Builder builder;
        for (FolderEntity original : folderResponse.folders()) {
            builder = original.toBuilder()
                    .setParentPermissionTypeRaw(parentPermissionType);
            // A subfolder with no permission of its own takes the parent's effective permission.
            // Every subfolder also records that permission as its inherited one.
            if (original.permissionTypeRaw() == null)
                builder.setPermissionTypeRaw(parentPermissionType);
            subFolders.add(builder.build());
        }
        // File sets are stored here, before the page is written.
        final List<FileEntity> preparedFiles = prepareFiles(folderResponse.documents());
        // The page size passed on is the same 200 used in fetchFolderPage. The emitted response
        // carries the permission-filled subfolders in place of the response's own list.
        return syncFolderTree(projectId, folderUrn, folder.folderTypeRaw(),
                parentPermissionType,
                viewOption,
                subFolders,
                preparedFiles,
                page,
                200,
                isFirstPage)
                .map(o -> folderResponse.toBuilder().setFolders(subFolders).build());
    }

    private static rx.Observable onFolderPageError(int page, FolderEntity folder, Throwable throwable) {
        // Logs, then rethrows the same error, so subscribers and fetchAllFolderPages still see the
        // failure.
        AppLogger.Logger.error(throwable, "Couldn't sync folder page %d for folder %s", page, folder.id());
        return rx.Observable.error(throwable);
    }

    public void saveFileInfo(FileAdditionalInfoEntity fileInfo) {
        fileDao.saveFileInfo(fileInfo);
    }

    public void saveFoldersToSync(List<FolderToSyncEntity> foldersToSync) {
        fileDao.saveFoldersToSync(foldersToSync);
    }

    public void removeFolder(FolderEntity folder) {
        fileDao.deleteFolderToSync(folder);
    }
}
