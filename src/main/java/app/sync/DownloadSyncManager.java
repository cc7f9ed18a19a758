package app.sync;

import app.assignee.AppContextProvider;
import app.assignee.GeoRegionProvider;
import app.database.PendingDownloadDao;
import app.network.NetworkStatus;
import app.network.RegionalDerivativeService;
import app.network.RegionalOssClient;
import app.prefs.SettingsRepository;
import app.util.AppUtils2;
import app.util.SheetUtils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.action.exception.ActionException;
import com.evrinex.bim.docs.data.model.issue.response.SignedUrlObject;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.storage.PendingDownloadEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.data.worker.storage.FolderSyncScheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import rx.Observable;

/**
 * Runs the download actions of the queue. A file download fetches the viewable derivatives of a
 * model, or the file itself for anything else, and completes its offline record's progress, for
 * OfflineDownloadManager to mark it synced and update its folder (or moves it to sync error when
 * the download fails). A folder download hands the folder to the folder sync worker.
 */
public class DownloadSyncManager implements ActionSyncManager {

  private final DatabaseHelper databaseHelper;
  private final OfflineRecordRepository offlineRecordRepository;
  private final NetworkStatus networkStatus;
  private final PendingDownloadDao pendingDownloadDao;
  private final ViewerFileStore viewerFileStore;
  private final AppContextProvider appContextProvider;
  private final TokenRefresher tokenRefresher;
  private final GeoRegionProvider geoRegionProvider;
  private final SettingsRepository settingsRepository;
  private final RegionalOssClient regionalOssClient;
  private final RegionalDerivativeService regionalDerivativeService;

  public DownloadSyncManager(DatabaseHelper databaseHelper,
      OfflineRecordRepository offlineRecordRepository, NetworkStatus networkStatus,
      PendingDownloadDao pendingDownloadDao, ViewerFileStore viewerFileStore,
      AppContextProvider appContextProvider, TokenRefresher tokenRefresher,
      GeoRegionProvider geoRegionProvider, SettingsRepository settingsRepository,
      RegionalOssClient regionalOssClient, RegionalDerivativeService regionalDerivativeService) {
    this.databaseHelper = databaseHelper;
    this.offlineRecordRepository = offlineRecordRepository;
    this.networkStatus = networkStatus;
    this.pendingDownloadDao = pendingDownloadDao;
    this.viewerFileStore = viewerFileStore;
    this.appContextProvider = appContextProvider;
    this.tokenRefresher = tokenRefresher;
    this.geoRegionProvider = geoRegionProvider;
    this.settingsRepository = settingsRepository;
    this.regionalOssClient = regionalOssClient;
    this.regionalDerivativeService = regionalDerivativeService;
  }

  @Override
  public Observable<ActionEntity> sync(ActionEntity action) {
    switch (action.getActionType()) {
      case DOWNLOAD_FILE:
      case RETRY_DOWNLOAD:
        return downloadFile(action);
      case DOWNLOAD_FOLDER:
        return downloadFolder(action);
      default:
        return Observable.error(new ActionException(ActionException.ExceptionType.UNKNOWN_ACTION));
    }
  }

  /**
   * The action data is the file as stored when the download was queued.
   */
  private Observable<ActionEntity> downloadFile(final ActionEntity action) {
    final FileEntity file = action.extractActionDataFromAction(FileEntity.class);
    Logger.d("Downloading file %s for offline use", file.urn());
    return updateRecord(file, SyncStatus.SYNC_IN_PROGRESS, OfflineFilesRecordEntity.SYNC_PROGRESS_NOT_STARTED)
        .flatMap(started -> fetchContent(file, action.projectId()))
        .flatMap(done -> updateRecord(file, SyncStatus.SYNC_IN_PROGRESS, done ? OfflineFilesRecordEntity.SYNC_PROGRESS_FINISHED : OfflineFilesRecordEntity.SYNC_PROGRESS_NOT_STARTED))
        .onErrorResumeNext(error -> onDownloadError(file, error))
        .map(record -> action);
  }

  /**
   * Models are viewed from their derivatives, so their manifest is synced and their derivative
   * files are queued (FALSE: OfflineSyncCoordinator completes the progress once they are in place);
   * any other file is downloaded as it is.
   */
  private Observable<Boolean> fetchContent(FileEntity file, String projectId) {
    if (offlineRecordRepository.isLmvViewable(file)) {
      return offlineRecordRepository.fetchAndSyncManifest(file)
          .flatMap(result -> queueViewables(file, projectId, result.manifest.sheets));
    }
    final File target = new File(offlineRecordRepository.getFilePath(file));
    return offlineRecordRepository.downloadCurrentVersion(file, target).map(downloaded -> Boolean.TRUE);
  }

  /**
   * Queues the viewing archive (the manifest and derivatives of the file's bubble) for each sheet,
   * to be extracted into that sheet's folder.
   */
  private Observable<Boolean> queueViewables(FileEntity file, String projectId,
      List<SheetEntity> sheets) {
    return regionalDerivativeService.getDerivativeServiceForRegion()
        .getViewingArchive(file.getBubbleUrn())
        .map(response -> {
          List<PendingDownloadEntity> downloads = new ArrayList<>();
          for (SheetEntity sheet : sheets) {
            for (SignedUrlObject archive : response.body().getSignedUrls()) {
              downloads.add(PendingDownloadEntity.create(archive.getSignedUrl(),
                  SheetUtils.urnToName(sheet.urn()) + ".zip", file.urn(), projectId, Boolean.TRUE, null,
                  sheet.urn(), archive.getSize()));
            }
          }
          pendingDownloadDao.insertPendingDownloads(downloads);
          return Boolean.FALSE;
        });
  }

  private Observable<OfflineFilesRecordEntity> onDownloadError(FileEntity file, Throwable error) {
    Logger.e(error, "Download of file %s failed", file.urn());
    return updateRecord(file, SyncStatus.SYNC_ERROR, 0)
        .flatMap(record -> Observable.<OfflineFilesRecordEntity>error(error));
  }

  /**
   * Keeps the other progress values of an existing record; a file without one gets a new record.
   */
  private Observable<OfflineFilesRecordEntity> updateRecord(FileEntity file, SyncStatus status,
      int progress) {
    return offlineRecordRepository.getOfflineRecord(file)
        .first()
        .map(record -> record == null
            ? OfflineFilesRecordEntity.createFromFileEntity(file, status, progress)
            : record.toBuilder()
                .setSyncStatus(status.getValue())
                .setSyncProgress(progress)
                .build())
        .flatMap(offlineRecordRepository::updateOfflineRecord);
  }

  /**
   * Hands a pending download to the system download manager, with the cookies the download URI
   * needs, and emits the manager's reference id. The download is finalized into the file's
   * offline location once the manager reports it complete.
   */
  public Observable<Long> startDownload(FileEntity file, String downloadUri, String cookies) {
    return Observable.fromCallable(() -> {
      DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUri));
      if (cookies != null) {
        request.addRequestHeader("Cookie", cookies);
      }
      request.setTitle(file.getName());
      request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
      DownloadManager downloadManager = (DownloadManager) appContextProvider.getContext()
          .getSystemService(Context.DOWNLOAD_SERVICE);
      return downloadManager.enqueue(request);
    });
  }

  /**
   * The action data is the folder as JSON; a folder is no action data type of its own, so it is
   * read with the same Gson the actions use.
   */
  private Observable<ActionEntity> downloadFolder(ActionEntity action) {
    final FolderEntity folder =
        AppUtils2.getAutoValueGson().fromJson(action.data().value(), FolderEntity.class);
    FolderSyncScheduler.enqueueFullSyncFolder(folder);
    return Observable.just(action);
  }
}
