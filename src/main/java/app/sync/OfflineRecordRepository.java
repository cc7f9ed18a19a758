/*
 * Keeps local, offline copies of project files in step with the remote storage and derivative
 * services. It merges stored offline records with file entities, picks a viewer type for each
 * file, and downloads storage objects to the device. It also finalizes pending downloads by
 * copying or extracting them, syncs manifests and version lists, and deletes local data.
 * Finalizing runs in this order: finalizeDownload marks the download as finalizing, then reads the
 * pending row and the file. LMV-viewable files then take the sheet path with optional unzip. Other
 * files are copied and their record is marked finished. Any error sets SYNC_ERROR. The constructor
 * subscribes to the shared file-list subject, so every list pushed there from then on triggers
 * removal of those files.
 */
package app.sync;

import app.assignee.GeoRegionProvider;
import app.database.PendingDownloadDao;
import app.folders.FolderUrnSubject;
import app.issue.model.ProjectFile;
import app.network.RegionalForgeService;
import app.network.RegionalOssClient;
import app.network.SessionNetworkConfig;
import app.prefs.SettingsRepository;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.FileUtils;
import app.util.ManifestBuilder;
import app.util.ResourceRef;
import app.util.SheetUtils;

import android.annotation.SuppressLint;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.markup.create.CreateOssObjectRequest;
import com.evrinex.bim.docs.data.model.markup.create.CreateOssObjectRequestData;
import com.evrinex.bim.docs.data.model.markup.create.CreateOssObjectResponse;
import com.evrinex.bim.docs.data.model.oss.OssFileDownloadRecord;
import com.evrinex.bim.docs.data.model.oss.PutOssObjectResponse;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordsMap;
import com.evrinex.bim.docs.data.model.storage.PendingDownloadEntity;
import com.evrinex.bim.docs.data.model.storage.StorageAdapterItem;
import com.evrinex.bim.docs.data.model.version.FileVersionEntity;
import com.evrinex.bim.docs.data.model.version.FileVersionsResponse;
import com.evrinex.bim.docs.data.model.viewer.BubbleChild;
import com.evrinex.bim.docs.data.model.viewer.BubblesResponse;
import com.evrinex.bim.docs.data.model.viewer.Manifest;
import com.evrinex.bim.docs.data.model.viewer.ManifestSyncResult;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;

import interop.ObservableUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Single;

import rx.Observable;

import providers.FileDataManager;
import logging.AppLogger;

public class OfflineRecordRepository implements FileDataManager {

    /**
     * Checked only by isLmvViewable, as its last test, when the current version has no bubble urn
     * but the entity reports one. List.contains compares exactly, so an extension must match one
     * of these lowercase entries.
     */
    private static final List<String> VIEWABLE_EXTENSIONS =
            Arrays.asList("ipt", "stla", "stl", "jt", "skp", "prt", "dwf", "sldasm", "step", "dwg", "nwc", "model", "sim",
                    "stp", "ste", "f3d", "iges", "idw", "dwt", "dxf", "catproduct", "igs", "sldprt", "cgr", "3dm",
                    "sab", "cam360", "exp", "wire", "ige", "rcp", "x_b", "rvt", "g", "sim360", "iam", "asm", "dlv3",
                    "x_t", "session", "xas", "xpr", "catpart", "stlb", "nwd", "sat", "fbx", "smb", "smt", "ifc", "neu", "dwfx", "pdf");

    private final RegionalForgeService apiProvider;
    private final FileFolderRepository fileDao;
    private final OfflineFilesDao offlineDao;
    private final PendingDownloadDao pendingDownloadDao;
    private final ViewerFileStore fileStorage;
    private final SettingsRepository config;
    private final RegionalOssClient ossService;
    /**
     * Built once in the constructor. The first argument is the bucket or owner and the second is
     * the object, so owner B and object O give "<base>/oss/v2/buckets/B/objects/O". getViewerUrl
     * and isPdfFile both read it.
     */
    private final String ossObjectUrlFormat;
    private final ManifestBuilder manifestBuilder;
    private final GeoRegionProvider serviceConfig;
    private final FileListSubject subjectStore;
    /**
     * Assigned only in the constructor. Supplies the selected-project stream that getAllFiles and
     * getDownloadRecords switch on.
     */
    private ProjectSelector syncService;

    /**
     * The key is what isPdfProjectFile compares against the parent folder's view option.
     * EXTERNAL_APP and PHOTO share the same "N/A" key and label.
     */
    public enum ViewerType {
        PDF_VIEWER("PDF_NATIVE_VIEWER", "PDF"),
        LMV("LMV", "LMV"),
        EXTERNAL_APP("N/A", "N/A"),
        PHOTO("N/A", "N/A");

        private final String key;
        private final String label;

        ViewerType(String key, String label) {
            this.key = key;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public String getKey() {
            return key;
        }

        /**
         * Scans in declaration order and returns the first label whose key matches. An unknown or
         * null key returns null, because equals(null) is false, and "N/A" gives "N/A" whichever
         * constant matches.
         */
        public static String labelForKey(String key) {
            for (ViewerType type : ViewerType.values()) {
                if (type.key.equals(key)) {
                    return type.label;
                }
            }
            return null;
        }
    }

    public OfflineRecordRepository(
            RegionalForgeService forgeServiceProvider,
            RegionalOssClient ossService,
            FileFolderRepository fileDao,
            OfflineFilesDao offlineDao,
            PendingDownloadDao pendingDownloadDao,
            ViewerFileStore fileStorage,
            ManifestBuilder manifestBuilder,
            GeoRegionProvider serviceConfig,
            ProjectSelector syncService,
            FileListSubject subjectStore,
            FolderUrnSubject folderNavigator,
            SettingsRepository config) {

        this.apiProvider = forgeServiceProvider;
        this.ossService = ossService;
        this.fileDao = fileDao;
        this.offlineDao = offlineDao;
        this.pendingDownloadDao = pendingDownloadDao;
        this.config = config;
        this.ossObjectUrlFormat = config.getBaseUrlForgeApi() + "/oss/v2/buckets/%1$s/objects/%2$s";
        this.fileStorage = fileStorage;
        this.manifestBuilder = manifestBuilder;
        this.serviceConfig = serviceConfig;
        this.syncService = syncService;
        this.subjectStore = subjectStore;

        // Must stay after every field assignment, because the subscription immediately uses
        // subjectStore and, for each pushed list, fileDao and fileStorage.
        subscribeToSyncSubject();
    }

    public Observable<String> createAndUploadObject(String bucketKey, byte[] file, String urn) {
        // One flag drives three choices together. When it is on, the request uses V2, a markups
        // service path and "application/json". When it is off, it uses V1, the issues path and
        // "application/vnd.api+json".
        CreateOssObjectRequestData.Version version = config.isFeatureAlwaysOn()
                ? CreateOssObjectRequestData.Version.V2
                : CreateOssObjectRequestData.Version.V1;
        return apiProvider.getForgeServiceForRegion()
                .createOssObject(resolveServicePath(), bucketKey, version.getPath(),
                        CreateOssObjectRequest.create(CreateOssObjectRequestData.create(version,
                                config.isTargetUrnForMarkupsEnabled() ? urn : null)),
                        config.isFeatureAlwaysOn()
                                ? "application/json"
                                : "application/vnd.api+json")
                .flatMap(response -> uploadObjectData(file, response));
    }

    public void deleteLocalFile(FileEntity file) {
        fileStorage.deleteOfflineFolder(file.urn());
    }

    @NonNull
    public Observable<File> downloadCurrentVersion(FileEntity file, File targetFile) {
        // Downloads only when targetFile does not exist yet. An existing file is emitted as is,
        // whatever its content.
        return downloadFileIfMissing(file.currentVersion().storageUrn(),
                targetFile);
    }

    /**
     * markDownloadFinalizing is the guard, so only the call that flips the status finalizes. A repeat for
     * the same id emits FALSE and does nothing.
     */
    public Observable<Boolean> finalizeDownload(Uri fileUri, long downloadId) {
        // Only the caller that flips the row to FINALIZING gets true here.
        if (pendingDownloadDao.markDownloadFinalizing(downloadId)) {
            AppLogger.Logger.debug("Pending download %s status changed to FINALIZING and will now be finalized", downloadId);
            // first() takes one snapshot of the pending row, so later changes to that row do not
            // start a second finalization.
            return pendingDownloadDao.observePendingDownload(downloadId).first()
                    .switchMap(pending -> finalizeWithPending(fileUri, downloadId, pending));
        }
        AppLogger.Logger.warn("Attempted to finalize a pending download %s that is already finalizing, doing nothing", downloadId);
        return Observable.just(Boolean.FALSE);
    }

    public Observable<List<FileEntity>> getAllFiles() {
        // switchMap drops the previous project's combined stream as soon as another project is
        // selected.
        return syncService.selectedProjectId().switchMap(projectId ->
                loadFilesWithRecords(projectId)
        );
    }

    @NonNull
    private rx.Observable<List<FileEntity>> loadFilesWithRecords(String projectId) {
        // Emits only after both sources have emitted once, and then again whenever either of them
        // changes.
        return rx.Observable.combineLatest(
                getOfflineRecords(projectId),
                getFilesInFolder(projectId),
                (records, localFiles) -> mergeWithOfflineRecords(records, localFiles)
        );
    }

    public Observable<List<FileEntity>> mergeWithRecords(List<FileEntity> localFiles) {
        // The merge takes one reading: first() stops after the record query's first emission.
        Map<String, FileEntity> filesByUrn = AppUtils.mapFilesByUrn(localFiles);

        return offlineDao.getRecordsForFileUrns(new ArrayList<>(filesByUrn.keySet())).map(records -> {
            return mergeRecordsWithFiles(filesByUrn, records);
        }).first();
    }

    // Files that have an offline record get its data; the rest are marked as not synced.
    private static List<FileEntity> mergeRecordsWithFiles(Map<String, FileEntity> filesByUrn,
                                                          List<OfflineFilesRecordEntity> records) {
        // Sized for the matched records; the unmatched files are appended after them. For files A,
        // B and C with records for A and C, the result is [A+record, C+record, B NOT_SYNCED].
        List<FileEntity> results = new ArrayList<>(records.size());
        for (OfflineFilesRecordEntity record : records) {
            // remove() takes each matched file out of the map, so the second loop sees only the
            // files without a record.
            results.add(FileUtils.applyOfflineRecord(filesByUrn.remove(record.fileUrn()), record));
        }
        for (FileEntity file : filesByUrn.values()) {
            results.add(file.toBuilder().setSyncStatus(SyncStatus.NOT_SYNCED).build());
        }
        return results;
    }

    public Observable<FileEntity> getSyncedFile(FileEntity file) {
        // Emits null instead of a file when no record exists or its status is not SYNCED.
        return offlineDao.getRecordByFileUrn(file.urn()).first().map(offlineFile -> getSyncedFileEntity(file, offlineFile));
    }

    public Observable<ProjectFile> getFileInfo(FileEntity file) {
        return offlineDao.getRecordByFileUrn(file.urn()).first().map(offlineFile -> getSyncedFileInfo(file, offlineFile));
    }

    public Observable<List<FileEntity>> getFilesInFolder(String projectId) {
        return offlineDao.getActiveFilesForProject(projectId);
    }

    public Observable<OfflineFilesRecordsMap> getOfflineRecords(String projectId) {
        return offlineDao.getRecordsForProject(projectId).map(OfflineFilesRecordsMap::new);
    }

    public Observable<FileEntity> getFileByUrn(String urn) {
        return fileDao.getFileByUrn(urn);
    }

    @NonNull
    public String getFilePath(FileEntity currentFile) {
        return fileStorage.getDownloadFile(currentFile).getAbsolutePath();
    }

    @Override
    @NotNull
    public Observable<ProjectFile> loadSyncedFileInfo(ProjectFile file) {
        return getFileInfo((FileEntity) file);
    }

    public Observable<List<SheetEntity>> getSheets(FileEntity file) {
        return offlineDao.getSheetsForFile(file);
    }

    /**
     * The stored sheets, each urn naming its derivative as extracted into the sheet's folder, for
     * the viewer page to load from the device.
     */
    public Observable<List<SheetEntity>> getLocalSheets(FileEntity file) {
        // Each sheet urn keeps only the part after its first '/'. "x/a/b.svf" becomes
        // base/sheetFolder/a/b.svf, and a urn with no '/' is used whole, since indexOf gives -1
        // and adding 1 gives 0.
        return getSheets(file).map(sheets -> {
            List<SheetEntity> local = new ArrayList<>();
            for (SheetEntity sheet : sheets) {
                File folder = new File(fileStorage.getBaseDir(), fileStorage.getSheetFolderPath(file, sheet));
                local.add(sheet.toBuilder().setUrn(Uri.fromFile(new File(folder,
                        sheet.urn().substring(sheet.urn().indexOf('/') + 1))).toString()).build());
            }
            return local;
        });
    }

    @Override
    @NotNull
    public Observable<FileEntity> loadFileByUrn(@Nullable String urn) {
        return getFileByUrn(urn);
    }

    @androidx.annotation.Nullable
    public String getViewerUrl(FileEntity file) {
        // Falls back to "about:blank", not null, when the file is null or its storage urn does not
        // parse as a valid reference.
        String originalWebUrl = "about:blank";
        if (file != null) {
            ResourceRef ref = new ResourceRef(file.currentVersion().storageUrn());
            if (ref.isValid()) {
                originalWebUrl = String.format(ossObjectUrlFormat, ref.getOwner(), ref.getRepo());
            }
        }
        return originalWebUrl;
    }

    public Observable<List<FileVersionEntity>> getFileVersions(FileEntity file) {
        return fileDao.getFileVersions(file.urn());
    }

    public ViewerType getViewerType(FileEntity currentFile) {
        // Checked first. isLmvViewable already returns false for PDF project files and seed
        // images, so the later branches still see those.
        if (isLmvViewable(currentFile)) {
            return ViewerType.LMV;
        }
        if (isPdfProjectFile(currentFile)) {
            return ViewerType.PDF_VIEWER;
        }
        if (isSeedFile(currentFile)) {
            return ViewerType.PHOTO;
        }
        return ViewerType.EXTERNAL_APP;
    }

    public Observable<List<FileEntity>> getFilesByUrns(String projectId, Collection<String> urns) {
        return fileDao.getFilesByUrns(projectId, urns);
    }

    public Manifest readCachedManifest(FileEntity file) {
        // Reads the bubble.json that writeBubbleJson stores and builds it with the same
        // manifestBuilder as syncManifest. Returns null when the file is absent.
        File bubble = new File(fileStorage.getFileFolder(file), "bubble.json");

        if (bubble.exists()) {
            String responseString = FileUtils.readFileText(bubble);
            BubblesResponse response = AppUtils2.getAutoValueGson().fromJson(responseString, BubblesResponse.class);
            return manifestBuilder.buildManifest(file, response);
        }
        return null;
    }

    public Observable<OfflineFilesRecordEntity> getOfflineRecord(FileEntity file) {
        return getOfflineRecordByUrn(file.urn());
    }

    public Observable<OfflineFilesRecordEntity> getOfflineRecordByUrn(String urn) {
        return offlineDao.getRecordByFileUrn(urn);
    }

    public Observable<OfflineFilesRecordsMap> getAllOfflineRecords() {
        return offlineDao.getSyncedOrInProgressRecords().map(OfflineFilesRecordsMap::new);
    }

    public Observable<OfflineFilesRecordsMap> getOfflineRecordsByFolder(String folderUrn) {
        return offlineDao.getRecordsInFolder(folderUrn)
                .map(OfflineFilesRecordsMap::new);
    }

    public Observable<File> getLocalFile(FileEntity file) {

        // For the latest downloaded version, only the path is resolved, with no existence check.
        // Otherwise the target file is resolved at subscription time and downloaded only if it is
        // missing.
        if (file.isDownloadedLatestVersion()) {
            return rx.Observable.fromCallable(() -> getFileAtPath(file));
        } else {
            return rx.Observable.fromCallable(() -> getFileForEntity(file)).switchMap(targetFile ->
                    downloadFileVersion(file, targetFile)
            );
        }
    }

    public Observable<OfflineFilesRecordsMap> getOfflineRecordsByProject(String projectId) {
        return offlineDao.getRecordsForProject(projectId).map(OfflineFilesRecordsMap::new);
    }

    public Observable<Boolean> removeFileByUrn(String urn) {
        // removeFileData logs and returns FALSE when the DAO emits null for the urn.
        return fileDao.getFileByUrn(urn).first().map(file -> removeFileData(file));
    }

    public Observable<OfflineFilesRecordsMap> getOfflineRecordsByUrns(List<String> urns) {
        return offlineDao.getRecordsForUrns(urns).map(OfflineFilesRecordsMap::new);
    }

    public void saveOfflineRecord(OfflineFilesRecordEntity record) {
        offlineDao.saveRecord(record);
    }

    public Observable<OfflineFilesRecordEntity> getActiveRecords() {
        return offlineDao.getFirstInProgressRecord();
    }

    public Observable<ManifestSyncResult> fetchAndSyncManifest(FileEntity file) {
        // The manifest is saved to the DAO as a side effect of mapping, so it is stored only when
        // the caller subscribes.
        return fetchManifestJson(file).map(jsonString -> syncManifest(file, jsonString));
    }

    public Observable<OfflineFilesRecordEntity> getQueuedRecords() {
        return offlineDao.getFirstReadyToFinalizeRecord();
    }

    public Observable<Boolean> syncFileVersions(FileEntity file) {
        return AppUtils.getProjectIdObservable(file, syncService)
                .switchMap(projectId -> requestVersionSync(file, projectId));
    }

    public Observable<File> downloadFileByUrn(String ownerUrn, String repoUrn) {
        // The ownerUrn is also the urn that downloadFileIfMissing parses into an owner and repo
        // for the download.
        return rx.Observable.fromCallable(() -> getDownloadedFile(ownerUrn, repoUrn)).switchMap(targetFile -> downloadOrGetFile(ownerUrn, targetFile));
    }

    public Observable<List<OssFileDownloadRecord>> getDownloadRecords(String bucketName) {
        // distinctUntilChanged keeps a repeated emission of the same project from restarting the
        // record query.
        return syncService.selectedProjectId().distinctUntilChanged().
                switchMap(projectId -> fetchDownloadRecords(bucketName, projectId));
    }

    public void setAecModelDataMissing(String urn, boolean value) {
        offlineDao.updateAecModelDataMissing(urn, value);
    }

    public Observable<String> fetchTextContent(String ownerName, String objectName) {
        // Reads the whole response body into a string in memory.
        return ossService.getObject(ownerName, objectName).map(AppUtils::readBodyString);
    }

    public Observable<OfflineFilesRecordEntity> updateOfflineRecord(OfflineFilesRecordEntity updatedRecord) {
        return offlineDao.updateRecord(updatedRecord);
    }

    public Observable<Boolean> downloadToFile(String ownerName, String objectName, File targetFile) {
        return ossService.getObject(ownerName, objectName)
                .map(body -> writeResponseToFile(targetFile, body));
    }

    public void writeFileContent(FileEntity file, String filename, String fileContent) {
        // The name passes through SheetUtils.toFileName first. When the parent folder cannot be
        // ensured, nothing is written and nothing is reported.
        String filePath = fileStorage.getFileFolder(file).getAbsolutePath() + "/" + SheetUtils.toFileName(filename);
        File localFile = new File(filePath);
        if (FileUtils.ensureParentExists(localFile)) {
            FileUtils.writeFileText(localFile, fileContent);
        }
    }

    public Observable<String> fetchDerivativeManifest(String urn) {
        // The urn is split into a base urn and a suffix, which are sent as separate path arguments
        // in the detected region.
        return apiProvider.getForgeServiceForRegion().getDerivativeViewing(serviceConfig.getRegion().getDerivativeServiceRegion(),
                        SheetUtils.getBaseUrn(urn), AppUtils.getUrnSuffix(urn))
                .map(JsonElementStringWrapper::value);
    }

    public void writeBubbleJson(FileEntity file, String bubbleContent) {
        File bubbleFile = new File(fileStorage.getFileFolder(file), "bubble.json");
        if (FileUtils.ensureParentExists(bubbleFile)) {
            FileUtils.writeFileText(bubbleFile, bubbleContent);
        }
    }

    public Single<OssFileDownloadRecord> saveDownloadRecord(OssFileDownloadRecord record) {
        // The insert runs right away on the calling thread, not on subscription; the Single only
        // wraps the same record.
        offlineDao.insertOssDownloadRecord(record);
        return Single.just(record);
    }

    /**
     * Blocks until the file's folder is read. A folder that is not stored counts as not synced.
     */
    public boolean isFolderSynced(FileEntity file) {
        // Blocks the calling thread until the folder query emits.
        FolderEntity folder = fileDao.getFolderByUrn(file.folderUrn()).toBlocking().first();
        return folder != null && folder.getSyncStatus() == SyncStatus.SYNCED;
    }

    public boolean hasDownloadedFile(FileEntity file, String filename) {
        String filePath = fileStorage.getFileFolder(file).getAbsolutePath() + "/" + SheetUtils.toFileName(filename);
        File localFile = new File(filePath);
        // An existing but empty file counts as not downloaded.
        return localFile.exists() && localFile.length() > 0;
    }

    public boolean isLmvViewable(FileEntity file) {
        if (isPdfProjectFile(file)) {
            return false;
        }

        if (isSeedFile(file)) {
            return false;
        }

        // A bubble urn on the current version makes the file viewable whatever its extension.
        // Without one, the entity needs a bubble urn and a listed extension: "rvt" passes, while
        // "docx" fails.
        if (file.currentVersion().bubbleUrn() != null) {
            return true;
        }

        if (!file.hasBubbleUrn()) {
            return false;
        }
        String fileExt = FileUtils.entityFileExtension(file);

        return fileExt != null && VIEWABLE_EXTENSIONS.contains(fileExt);
    }

    public Observable<Boolean> isOfflineRecordSynced(String existingItemId) {
        return offlineDao.getRecordByFileUrn(existingItemId).map(this::isRecordSynced);
    }

    private boolean isRecordSynced(OfflineFilesRecordEntity offlineFilesRecord) {
        return offlineFilesRecord != null && offlineFilesRecord.getSyncStatus() == SyncStatus.SYNCED;
    }

    private Observable<String> uploadObjectData(byte[] file, CreateOssObjectResponse response) {
        // Uses the bucket key and id from the create response, so it must only run after
        // createOssObject succeeds.
        return ossService.putOssObject(response.data().attributes().bucketKey(),
                        response.data().id(),
                        SessionNetworkConfig.createTextBody(file))
                .map(PutOssObjectResponse::getObjectId);
    }

    private static File returnFile(File targetFile, Boolean unused) {
        return targetFile;
    }

    private boolean isPdfProjectFile(FileEntity file) {
        // All three must hold: the file sits in a project folder, the parent folder's view option
        // equals the PDF viewer key, and the extension read through the URL format is "pdf".
        return file.isProjectFolder() && ViewerType.PDF_VIEWER.getKey().equals(file.parentFolderViewOption()) && isPdfFile(file);
    }

    private boolean isPdfFile(FileEntity file) {
        return "pdf".equals(FileUtils.extensionFromUrnFormat(ossObjectUrlFormat, file));
    }

    private boolean isSeedFile(FileEntity currentFile) {
        // Needs both a seed-file entity type and a title that FileUtils treats as an image name.
        return currentFile.storageEntityType() == StorageAdapterItem.StorageEntityType.SEED_FILE
                && FileUtils.isImageName(currentFile.title(), "");
    }

    private Observable<Boolean> finalizeWithPending(Uri fileUri, long downloadId, PendingDownloadEntity file) {
        // A missing pending row gives FALSE. No download status is written on this path.
        if (file != null) {
            return downloadAndFinalize(fileUri, file);
        }
        AppLogger.Logger.error("No file with downloadId %d was found", downloadId);
        return rx.Observable.just(Boolean.FALSE);
    }

    @NonNull
    private Observable<Boolean> downloadAndFinalize(Uri fileUri, PendingDownloadEntity pending) {
        // Both first() calls limit finalization to one pass. Any error along the chain becomes
        // SYNC_ERROR plus FALSE and is not passed on to the subscriber.
        return fileDao.getFileByUrn(pending.fileUrn()).first()
                .switchMap(file -> finalizeFileDownload(fileUri, pending, file))
                .first()
                .onErrorResumeNext(e -> onDownloadFailed(pending, e));
    }

    private Boolean markRecordSynced(File unused, OfflineFilesRecordEntity offlineRecord) {
        if(offlineRecord != null) {
            // Only sync progress changes to finished; the record's sync status is left as it was.
            // With no record, TRUE is still returned.
            OfflineFilesRecordEntity updated = offlineRecord.toBuilder().setSyncProgress(OfflineFilesRecordEntity.SYNC_PROGRESS_FINISHED).build();
            offlineDao.saveRecord(updated);
        }
        return Boolean.TRUE;
    }

    private Observable<Boolean> finalizeFileDownload(Uri fileUri, PendingDownloadEntity pending, FileEntity file) {

        // LMV-viewable files take the per-sheet path. Other files emit only after both the copy
        // and the record lookup have each emitted once.
        return isLmvViewable(file)
                ? downloadLmvSheets(fileUri, pending, file)
                : rx.Observable.zip(fileStorage.copyFileAsync(fileUri, file), offlineDao.getRecordByFileUrn(pending.fileUrn()),
                (localFile, record) -> markRecordSynced(localFile, record));
    }

    private Observable<Boolean> onDownloadFailed(PendingDownloadEntity pending, Throwable e) {
        AppLogger.Logger.logException(e, "Couldn't finalize the download");
        // Marks the pending download as SYNC_ERROR, so the failure persists beyond the logged
        // exception.
        pendingDownloadDao.updateDownloadStatus(pending.downloadId(), SyncStatus.SYNC_ERROR);
        return rx.Observable.just(Boolean.FALSE);
    }

    private static Boolean hasFile(File file) {
        return file != null;
    }

    private Observable<Boolean> cleanUpZipArchive(Boolean needsUnzip, FileEntity file,
                                                          PendingDownloadEntity pending, File archive) {
        // The flag has three states. Null means extract, then delete the archive unless
        // keepsArchive says to keep it. TRUE means extract and always delete. FALSE means leave
        // the file untouched.
        if (needsUnzip == null) {
            boolean extracted = FileUtils.extractZip(archive);

            if (extracted) {
                boolean keepArchive = FileUtils.keepsArchive(file);

                if (!keepArchive) {
                    boolean deleted = archive.delete();

                    if (!deleted) {
                        // A failed delete is only logged; the download still counts as finalized.
                        AppLogger.Logger.error("Deletion of zip file failed");
                    }
                }
            } else {
                // A failed extraction marks the pending download SYNC_ERROR and emits FALSE; the
                // archive stays on disk.
                pendingDownloadDao.updateDownloadStatus(pending.downloadId(), SyncStatus.SYNC_ERROR);
                return rx.Observable.just(Boolean.FALSE);
            }
        } else if (needsUnzip) {
            boolean extractedArchive = FileUtils.extractZip(archive);

            if (extractedArchive) {
                boolean deletedArchive = archive.delete();

                if (!deletedArchive) {
                    AppLogger.Logger.error("Deletion of zip file failed");
                }
            } else {
                pendingDownloadDao.updateDownloadStatus(pending.downloadId(), SyncStatus.SYNC_ERROR);
                return rx.Observable.just(Boolean.FALSE);
            }
        }

        return rx.Observable.just(Boolean.TRUE);
    }

    /**
     * Clears the missing-data flag only when a file was saved, the downloaded URN names
     * AECModelData.json and the record had the flag set. A missing record leaves the flag alone.
     * Always returns TRUE.
     */
    private Boolean checkAecModelData(PendingDownloadEntity pending, OfflineFilesRecordEntity record,
                                                    FileEntity file, File result) {
        String downloadedUrn = pending.downloadableUrn();

        if (result != null && downloadedUrn != null && record != null && AppUtils2.isTrue(record.isAecModelDataMissing()) &&
                downloadedUrn.contains("AECModelData.json")) {
            setAecModelDataMissing(file.urn(), false);
        }
        return Boolean.TRUE;
    }

    @SuppressLint("BinaryOperationInTimber")
    private Observable<Boolean> downloadLmvSheets(Uri fileUri, PendingDownloadEntity pending, FileEntity file) {
        // first() reads the stored sheets once. Those sheets come from an earlier manifest sync,
        // so the viewable lookup depends on that sync having run.
        return offlineDao.getSheetsForFile(file).first().switchMap(sheets ->
                processSheetDownload(pending, file, fileUri, sheets)
        );
    }

    private Observable<Boolean> processSheetDownload(PendingDownloadEntity pending, FileEntity file,
                                                              Uri fileUri, List<SheetEntity> sheets) {
        String requestedViewableUrn = pending.viewableUrn();
        // When no sheet matches the requested viewable, targetSheet is null and downloadForRecord
        // moves a plain file instead of copying a sheet.
        SheetEntity targetSheet = SheetUtils.findByViewableUrn(sheets, requestedViewableUrn);

        return offlineDao.getRecordByFileUrn(file.urn())
                .first()
                .switchMap(offlineRecord -> downloadForRecord(file, pending, targetSheet, fileUri, offlineRecord))
                .first();
    }

    private Observable<Boolean> downloadForRecord(FileEntity file, PendingDownloadEntity pending,
                                                          SheetEntity targetSheet, Uri fileUri,
                                                          OfflineFilesRecordEntity offlineRecord) {

        // The resolved entity carries the offline record's data, which keepsArchive and the
        // storage paths then read.
        FileEntity resolvedFile = FileUtils.applyOfflineRecord(file, offlineRecord);

        Boolean unzippingRequired = pending.isUnzippingRequired();
        boolean supportsVectorUnzip = config.isRevit2022VectorPdfEnabled();
        // Without an explicit flag, extract unless the archive is kept or the sheet is a supported vector PDF.
        boolean requiresExtract = (unzippingRequired == null)
                ? (!FileUtils.keepsArchive(resolvedFile) && (!supportsVectorUnzip || !SheetUtils.isVectorPdfSheet(targetSheet)))
                : unzippingRequired;
        // Extraction stores into a target named by the download id, so id 42 gives "42". Without
        // extraction the target is null.
        String storageTarget = requiresExtract ? String.valueOf(pending.downloadId()) : null;
        if (targetSheet != null) {
            // Null copies are filtered out. The stream is then empty, the outer first() calls
            // fail, and downloadAndFinalize records SYNC_ERROR. cleanUpZipArchive receives the raw
            // flag, so a null flag re-applies the keepsArchive rule there.
            return fileStorage.copySheetAsync(fileUri, resolvedFile, targetSheet, pending.downloadableUrn(), storageTarget)
                    .filter(file2 -> hasFile(file2))
                    .switchMap(file2 -> cleanUpZipArchive(unzippingRequired, resolvedFile, pending, file2));
        }

        // The non-sheet path moves the file instead of copying it, then checks whether the
        // AECModelData.json flag can be cleared. It always ends in TRUE.
        return fileStorage.moveFileAsync(fileUri, resolvedFile, pending.downloadableUrn(), storageTarget)
                .map(downloadedFile -> checkAecModelData(pending, offlineRecord, file, downloadedFile));
    }

    @NonNull
    private rx.Observable<File> downloadFileIfMissing(String remoteUrn, File targetFile) {
        // Existence is the only test, so a stale or partial file at the path is returned without
        // downloading.
        if (targetFile.exists()) {
            return rx.Observable.just(targetFile);
        }

        AppLogger.Logger.debug("Downloading file: %s", remoteUrn);
        ResourceRef ref = new ResourceRef(remoteUrn);
        // An invalid reference emits null instead of failing. After a download, the target file is
        // returned whatever saveResponseBody reported.
        return ref.isValid() ? downloadToFile(ref.getOwner(),
                ref.getRepo(), targetFile).first().map(downloaded -> returnFile(targetFile, downloaded)) : rx.Observable.just(null);
    }

    private FileEntity getSyncedFileEntity(FileEntity file, OfflineFilesRecordEntity offlineFile) {
        return isRecordSynced(offlineFile) ? FileUtils.applyOfflineRecord(file, offlineFile) : null;
    }

    private ProjectFile getSyncedFileInfo(FileEntity file, OfflineFilesRecordEntity offlineFile) {
        return isRecordSynced(offlineFile) ? FileUtils.applyOfflineRecord(file, offlineFile) : null;
    }

    /**
     * An empty record map returns an empty list even when files exist. Otherwise every file is
     * kept, paired with its record or with null.
     */
    private static List mergeWithOfflineRecords(OfflineFilesRecordsMap records, List localFiles) {
        if (records.isEmpty()) {
            return new ArrayList<>();
        } else {
            List results = new ArrayList();
            Iterator iterator = localFiles.iterator();

            while (iterator.hasNext()) {
                FileEntity file = (FileEntity) iterator.next();
                results.add(FileUtils.applyOfflineRecord(file, records.get(file.urn())));
            }
            return results;
        }
    }

    private String resolveServicePath() {
        // Follows the same flag as createAndUploadObject, so the path always matches the request
        // version and content type chosen there.
        return config.isFeatureAlwaysOn() ? "bim360/markups/v2" : "issues/v1";
    }

    private File getDownloadedFile(String ownerUrn, String repoUrn) throws Exception {
        return fileStorage.getFileForUrn(ownerUrn, repoUrn);
    }

    private rx.Observable downloadOrGetFile(String remoteUrn, File targetFile) {
        return downloadFileIfMissing(remoteUrn, targetFile);
    }

    private rx.Observable fetchDownloadRecords(String bucketName, String projectId) {
        return ObservableUtils.toObservable(offlineDao.getOssDownloadRecordsByOwner(projectId, bucketName));
    }

    private static Boolean writeResponseToFile(File targetFile, ResponseBody body) {
        return FileUtils.saveResponseBody(body, targetFile);
    }

    private Boolean deleteFileRecord(String urn) {
        fileDao.deleteFile(urn);
        AppLogger.Logger.debug("Removed file %s", urn);
        return Boolean.TRUE;
    }

    private rx.Observable removeFileEntity(FileEntity fileEntity) {
        // The stored entity is removed again by urn, then its row is deleted, even when
        // removeFileData returned FALSE. The work runs on the io scheduler.
        return removeFileByUrn(fileEntity.urn()).map(unused -> extractUrn(fileEntity, unused)).map(this::deleteFileRecord).subscribeOn(rx.schedulers.Schedulers.io());
    }

    private rx.Observable removeFiles(List fileEntities) {
        // flatMap lets removals overlap, so files may finish in any order.
        return rx.Observable.from(fileEntities).flatMap(fileEntity -> removeFileEntity((FileEntity) fileEntity));
    }

    private static Boolean isNotNullList(List fileEntities) {
        return fileEntities != null;
    }

    private static String extractUrn(FileEntity fileEntity, Boolean unused) {
        return fileEntity.urn();
    }

    private File getFileAtPath(FileEntity file) throws Exception {
        return new File(getFilePath(file));
    }

    private File getFileForEntity(FileEntity file) throws Exception {
        return fileStorage.getDownloadFile(file);
    }

    private rx.Observable downloadFileVersion(FileEntity file, File targetFile) {
        return downloadCurrentVersion(file, targetFile);
    }

    private Boolean removeFileData(FileEntity file) {
        if (file == null) {
            AppLogger.Logger.error("Attempting to remove file that was already removed from the DB, stopping removal");
            return Boolean.FALSE;
        }

        // LMV-viewable files lose their offline folder by urn. Other files have their whole item
        // folder deleted recursively.
        if (isLmvViewable(file)) {
            deleteLocalFile(file);
        } else {
            File fileToDelete = fileStorage.getItemFolder(file);
            FileUtils.deleteRecursively(fileToDelete);
        }
        return Boolean.TRUE;
    }

    private ManifestSyncResult syncManifest(FileEntity file, JsonElementStringWrapper jsonString) {
        AppLogger.Logger.debug("manifest: %s", jsonString.value());
        BubblesResponse bubblesResponse = AppUtils2.getAutoValueGson().fromJson(jsonString.value(), BubblesResponse.class);

        Manifest manifest = manifestBuilder.buildManifest(file, bubblesResponse);
        List<BubbleChild> resources = manifest.getResources();

        // A plan-folder file whose viewable guid matches a sheet keeps only that sheet, with every
        // resource from the full manifest.
        SheetEntity currentSheet = Manifest.findSheetByGuid(manifest.sheets, file.getViewableGuid());

        if (currentSheet != null && file.isPlanFolder()) {
            manifest = new Manifest();
            manifest.sheets.add(currentSheet);
            manifest.addResources(resources);
        }

        // Old sheets are deleted before saving, so the stored set is replaced rather than added
        // to.
        offlineDao.deleteSheets(file);
        offlineDao.saveManifest(manifest);

        return new ManifestSyncResult(manifest, jsonString.value());
    }

    private Observable<JsonElementStringWrapper> fetchManifestJson(FileEntity file) {
        String projectId = config.getSelectedProjectScope();

        // A non-empty project scope selects the manifest call that takes the project id and the
        // "true" flag. An empty or null scope uses the plain call.
        if (!AppUtils2.isNullOrEmpty(projectId)) {
            return apiProvider.getForgeServiceForRegion()
                    .getDerivativeManifestWithAcm(
                            projectId, "true",
                            serviceConfig.getRegion().getDerivativeServiceRegion(),
                            file.getBubbleUrn(), null);
        } else {
            return apiProvider.getForgeServiceForRegion()
                    .getDerivativeManifest(
                            serviceConfig.getRegion().getDerivativeServiceRegion(),
                            file.getBubbleUrn(), null);
        }
    }

    private Observable<Boolean> requestVersionSync(FileEntity file, String projectName) {
        // The value named projectName is passed on as the project id.
        return syncFileVersionsForProject(projectName, file);
    }

    private Observable<Boolean> syncFileVersionsForProject(String projectId, FileEntity file) {
        AppLogger.Logger.debug("syncing file versions. file: %s", file.urn());

        // The versions are saved through fileDao before TRUE is emitted, so TRUE means the save
        // stream has emitted.
        return apiProvider.getForgeServiceForRegion()
                .listFileVersions(projectId, file.folderUrn(), file.urn())
                .switchMap(this::saveFileVersions)
                .map(OfflineRecordRepository::returnTrue);
    }

    private Observable<List<FileVersionEntity>> saveFileVersions(FileVersionsResponse fileVersionsResponse) {
        return fileDao.saveFileVersions(fileVersionsResponse.versions());
    }

    private static Boolean returnTrue(List fileEntities) {
        return Boolean.TRUE;
    }

    private void subscribeToSyncSubject() {
        // Null lists are skipped. Errors in one list's removal are logged and replaced with an
        // empty stream, so later lists are still processed. The work happens as side effects of
        // the inner streams; last() emits only once the subject completes.
        subjectStore.getSubject().filter(OfflineRecordRepository::isNotNullList)
                .compose(AppUtils2.getIoMainTransformer())
                .flatMap(list -> removeFiles(list)
                        .doOnError(e -> AppLogger.Logger.logException((Throwable) e, "Couldn't remove files"))
                        .onErrorResumeNext(rx.Observable.empty()))
                .last()
                .subscribe();
    }
}
