/*
 * Runs queued markup actions against the regional markup service and mirrors each outcome in the
 * local markup store. sync picks a pipeline by action type. Each pipeline reads the action's data,
 * marks the local markup in progress, uploads SVG and screen-capture content, calls create,
 * update, list or delete on the server, and writes the returned markup back as synced. Success and
 * failure events go through resultRecorder. Failures also pass through handleSyncError, which
 * marks the markup SYNC_ERROR and hands off to SyncErrorHandler. Every server call takes its API
 * path and content type from the same feature flag, and listing can reload each markup's files for
 * offline use while updating progress on the offline file record.
 */
package app.sync;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import app.network.NetworkStatus;
import app.network.RegionalForgeService;
import app.prefs.SettingsRepository;
import logging.AppLogger;
import app.schedulers.AppSchedulers;
import app.util.AppUtils2;
import app.util.ResourceRef;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.MarkupLocalDataSource;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.CreateMarkupActionData;
import com.evrinex.bim.docs.data.model.action.data.DeleteMarkupActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncMarkupActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncMarkupsActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateMarkupActionData;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.action.exception.ActionException;
import com.evrinex.bim.docs.data.model.base.BaseResponse;
import com.evrinex.bim.docs.data.model.issue.activities.DeletedItemSync;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.MarkupResponse;
import com.evrinex.bim.docs.data.model.markup.MarkupUtil;
import com.evrinex.bim.docs.data.model.markup.MarkupsResponse;
import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequest;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributes;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributesTags;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestData;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupResponse;
import com.evrinex.bim.docs.data.model.markup.update.UpdateMarkupRequest;
import com.evrinex.bim.docs.data.model.markup.update.UpdateMarkupRequestAttributes;
import com.evrinex.bim.docs.data.model.markup.update.UpdateMarkupRequestData;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import errorreporting.MarkupDeleteException;
import errorreporting.SyncMarkupException;

import fi.iki.elonen.NanoHTTPD;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;

public class MarkupActionHandler implements ActionSyncManager {

  private final RegionalForgeService api;

  /**
   * Queried for an item's failed actions after an update, and passed to SyncErrorHandler when a
   * sync fails.
   */
  private final DatabaseHelper actionDao;

  private final FileFolderRepository markupCache;

  private final OfflineFilesDao offlineFilesDao;

  private final MarkupLocalDataSource markupDao;

  private final OfflineRecordRepository fileRepository;

  private final MarkupFileDownloader downloadManager;

  private final MarkupEntityFactory markupMapper;

  private final NetworkStatus session;

  /**
   * Receives the SUCCESS events, with extras, and the fail calls that report each action's result.
   */
  private final ActionEventBus resultRecorder;

  /**
   * Writes downloaded or freshly created SVG and screen-capture content for a file, in
   * saveMarkupImages.
   */
  private final ViewerFileStore syncNotifier;

  private final SettingsRepository featureFlags;

  public MarkupActionHandler(
      RegionalForgeService api,
      DatabaseHelper actionDao,
      FileFolderRepository markupCache,
      OfflineFilesDao offlineFilesDao,
      MarkupLocalDataSource markupDao,
      OfflineRecordRepository fileRepository,
      MarkupFileDownloader downloadManager,
      MarkupEntityFactory markupMapper,
      NetworkStatus networkStatus,
      ActionEventBus resultRecorder,
      ViewerFileStore syncNotifier,
      SettingsRepository featureFlags) {
    this.api = api;
    this.actionDao = actionDao;
    this.markupCache = markupCache;
    this.offlineFilesDao = offlineFilesDao;
    this.markupDao = markupDao;
    this.fileRepository = fileRepository;
    this.downloadManager = downloadManager;
    this.markupMapper = markupMapper;
    this.session = networkStatus;
    this.resultRecorder = resultRecorder;
    this.syncNotifier = syncNotifier;
    this.featureFlags = featureFlags;
  }

  /**
   * <Markup Action methods>
   *
   * @param action the {@link ActionEntity} to get the markup data from
   * @return an Observable of the action
   */

  @Override
  public Observable<ActionEntity> sync(final ActionEntity action) {
    AppLogger.d("Invoking action: %s", action);
    // Types not listed here fall out of the switch to the error return below, so they get an
    // UNKNOWN_ACTION error rather than an empty stream.
    switch (action.getActionType()) {
      case SYNC_MARKUPS:
        return runSyncMarkups(action);
      case SYNC_MARKUP:
        return runSyncMarkup(action);
      case CREATE_MARKUP:
        return runCreateMarkup(action);
      case UPDATE_MARKUP:
        return runUpdateMarkup(action);
      case DELETE_MARKUP:
        return runDeleteMarkup(action);
      default:
    }

    return Observable.error(new ActionException(ActionException.ExceptionType.UNKNOWN_ACTION));
  }

  /**
   * This method is used to sync markups for a particular fileId
   */
  private Observable<ActionEntity> runSyncMarkups(ActionEntity action) {
    // fromCallable defers reading the action data, so a failure to extract it reaches the
    // subscriber as onError instead of being thrown out of sync.
    return Observable
        .fromCallable(() -> extractSyncMarkupsData(action))
        .switchMap(data -> syncMarkups(action, data));
  }

  /**
   * This method is used to sync a single markup. It'll fetch it from the server and replace/create its local copy in the DB
   */
  private Observable<ActionEntity> runSyncMarkup(ActionEntity action) {
    final SyncMarkupActionData data = action.extractActionDataFromAction(SyncMarkupActionData.class);
    final String containerId = data.containerId();
    final String markupId = data.markupId();
    // A 410 Gone reply is turned into a null markup by handleMarkupGone, so the action still
    // completes. Other errors propagate. The final map returns the action whatever markup value
    // arrives.
    return api.getForgeServiceForRegion().getMarkup(
        getApiPath(),
        containerId,
        markupId,
        getContentType())
            .switchMap(markupResponse -> mapSyncedMarkup(markupResponse))
            .onErrorResumeNext(throwable -> handleMarkupGone(markupId, throwable))
            .map(markupEntity -> keepAction(action, markupEntity));
  }

  /**
   * This method executed when a markup is created. Is uploads the files and then creates the markup on server.
   */
  private Observable<ActionEntity> runCreateMarkup(ActionEntity action) {
    final CreateMarkupActionData data = action.extractActionDataFromAction(CreateMarkupActionData.class);
    final String actionId = data.id();
    final String containerId = data.containerId();
    final String targetUrn = data.targetUrn();
    final Integer startingVersion = data.startingVersion();
    final String markupMetadataJson = data.markupMetadata();
    final String svgContent = data.svgContent();
    final String screenContent = data.screenContent();
    final String revisionNumber = data.revisionNumber();
    // The metadata string is parsed while the chain is being built, so malformed JSON, or JSON
    // that is not an object, throws from this method and not through the observable.
    final JsonObject markupMetadata = new JsonParser().parse(markupMetadataJson).getAsJsonObject();
    final String status = data.status();
    // Order matters: the local markup is flagged SYNC_IN_PROGRESS, files are uploaded and the
    // markup is created, the server copy is stored as synced, and only then are the success event
    // and draft handling run. Errors from any earlier step are routed to handleSyncError under the
    // action id.
    return markupDao
        .updateSyncStatus(actionId, SyncStatus.SYNC_IN_PROGRESS)
        .switchMap(statusUpdated -> prepareAndCreateMarkup(containerId, svgContent, targetUrn, screenContent, startingVersion, revisionNumber, markupMetadata, status, statusUpdated))
        .switchMap(markupEntity -> markCreatedMarkupSynced(targetUrn, svgContent, screenContent, data, markupEntity))
        .onErrorResumeNext(throwable -> handleCreateError(actionId, action, throwable))
        .map(markupEntity -> recordCreateSuccess(actionId, action, markupEntity))
        .switchMap(markupEntity -> removeCreatedDraft(data,markupEntity))
        .map(aBoolean -> keepActionResult(action,aBoolean));
  }

  /**
   * This method is executed when a markup is updated. It uploads the new svg and screen images (if changed) and then posts the changes to the server.
   */
  private Observable<ActionEntity> runUpdateMarkup(ActionEntity action) {
    final UpdateMarkupActionData data =
        action.extractActionDataFromAction(UpdateMarkupActionData.class);
    final String markupId = data.id();
    final String containerId = data.containerId();
    final Integer closeVersion = data.closeVersion();
    final String status = data.status();
    final Integer startingVersion = data.startingVersion();
    final String description = data.description();
    final String markupMetadataJson = data.markupMetadata();
    final String svgContent = data.svgContent();
    final String screenContent = data.screenContent();
    final String targetUrn = data.targetUrn();
    final String revisionNumber = data.revisionNumber();
    final JsonObject markupMetadata;
    // Missing or empty metadata leaves markupMetadata null, and that null is passed into the
    // update request unchanged.
    if (!AppUtils2.isNullOrEmpty(markupMetadataJson)) {
      markupMetadata = new JsonParser().parse(markupMetadataJson).getAsJsonObject();
    } else {
      markupMetadata = null;
    }
    final String requestId = data.requestId();
    // Shared across the chain below. markSyncInProgress fills slot 0 with the markup's server id
    // and slot 1 with its temporary local id, and later steps read them. If getMarkupById fails
    // first, both slots are still null when the error handler reads slot 0.
    final String[] ids = new String[2];

    return markupDao
        .getMarkupById(markupId)
        .switchMap(markupEntity -> markSyncInProgress(ids, markupEntity))
        .switchMap(statusUpdated -> updateMarkupWithIds(ids, containerId, closeVersion, status, targetUrn, startingVersion, description, markupMetadata, svgContent, screenContent, revisionNumber, statusUpdated))
        .switchMap(markupEntity -> finishMarkupUpdate(targetUrn, svgContent, screenContent, ids, markupEntity))
        .onErrorResumeNext(throwable -> onUpdateMarkupError(ids, action, throwable))
        .map(markupEntity -> recordUpdateSuccess(action, requestId, markupEntity));
  }

  /**
   * This method is used to delete a markup
   */
  private Observable<ActionEntity> runDeleteMarkup(ActionEntity action) {
    final DeleteMarkupActionData data = action.extractActionDataFromAction(DeleteMarkupActionData.class);
    final String markupId = data.markupId();
    final String containerId = data.containerId();
    final String requestId = data.requestId();

    // first() takes only the current local copy, so later emissions from the markup store do not
    // start further server deletes.
    return markupDao
        .getMarkupById(markupId)
        .first()
        .switchMap(markupEntity -> deleteMarkupOnServer(containerId, requestId, action, markupEntity));
  }
  /**
   * </Markup Actions methods>
   */

  private Observable<MarkupsResponse> fetchMarkupsPage(
      String containerId,
      String targetUrn,
      int limit,
      final int offset) {

    // Each fetched page is merged into local storage before the response is passed on, so the
    // caller can read hasNextPage only after that page is saved.
    return api.getForgeServiceForRegion()
        .listMarkups(
            getApiPath(),
            containerId,
            targetUrn,
            limit,
            offset)
        .switchMap(markupsResponse -> saveMarkupsPage(targetUrn, offset, markupsResponse));
  }

  private Observable<ActionEntity> syncMarkups(
      ActionEntity action, SyncMarkupsActionData data) {
    String containerId = data.containerId();
    String fileUrn = data.fileUrn();
    Boolean forceRefreshCache = data.syncData();
    boolean isPullToRefresh = AppUtils2.isTrue(data.isPullToRefresh());
    boolean fetchNextPage = true;
    int offset = 0;
    // Pages are requested at offsets 0, 100, 200 and so on, until a response reports no next page.
    final int limit = 100;
    while (fetchNextPage) {
      try {
        // Blocks the calling thread for each page in turn, so this loop finishes before the
        // returned observable is even built.
        BaseResponse response = fetchMarkupsPage(containerId, fileUrn, limit, offset)
            .toBlocking()
            .first();

        offset += limit;
        fetchNextPage = response.hasNextPage();
      } catch (Exception ex) {
        // A failed page ends paging. Pages saved before it stay in the store, and the method
        // carries on with the local data.
        AppLogger.e(ex, "There is some error syncing markups page %s", offset);
        fetchNextPage = false;
      }
    }

    // Reads back the locally stored markups for the file and, if asked, reloads their files. Only
    // errors from this part mark the action failed.
    return markupDao
        .getMarkupsForTarget(fileUrn)
        .switchMap(markups -> resyncMarkupsIfChanged(forceRefreshCache, fileUrn, markups))
        .onErrorResumeNext(throwable -> onSyncMarkupsError(action, throwable))
        .map(aBoolean -> recordSyncSuccess(action, isPullToRefresh, aBoolean));
  }

  /**
   * Loads the markups of a file together with the file itself and downloads their attachments.
   */
  @NonNull
  private Observable<Boolean> fetchMarkupsAndFiles(final String fileUrn) {
    // zip pairs the file's markup list with its file entity, and first() keeps a single snapshot
    // even if either source emits again.
    return Observable
        .zip(
            markupDao.getMarkupsForTarget(fileUrn),
            markupCache.getFileByUrn(fileUrn),
            Pair::new
        )
        .first()
        .switchMap(listFilePair -> syncMarkupsWithFiles(fileUrn, listFilePair));
  }

  private Observable<Boolean> syncMarkupsWithFiles(
      final String fileUrn,
      final Pair<List<MarkupEntity>, FileEntity> listFilePair
  ) {
    final List<MarkupEntity> markups = listFilePair.first;
    final FileEntity fileEntity = listFilePair.second;
    // Markups are handled in batches of 30. concatMap finishes one batch before starting the next,
    // while the downloads inside a batch run concurrently.
    return Observable
        .from(markups)
        .buffer(30)
        .concatMap(markupEntities -> loadMarkupFilesForList(fileEntity, markupEntities))
        .scan(0, (count, markupEntity) -> countSavedMarkups(fileUrn, markups, count, markupEntity))
        .last()
        .map(total -> finishMarkupSync(fileUrn, total));
  }

  private Observable<MarkupEntity> updateMarkupWithIds(
      final String[] ids,
      final String containerId,
      final Integer closeVersion,
      final String status,
      final String targetUrn,
      final Integer startingVersion,
      final String description,
      final JsonObject markupMetadata,
      final String svgContent,
      final String screenContent,
      final String revisionNumber,
      final Boolean statusUpdated
  ) {
    // ids[0] is read here, after markSyncInProgress has stored the markup's server id.
    return updateMarkupWithFiles(ids[0], containerId, closeVersion,
        status, targetUrn, startingVersion, description,
        markupMetadata, svgContent, screenContent, revisionNumber);
  }

  private Integer countSavedMarkups(String fileUrn, List<MarkupEntity> markups, Integer counted, MarkupEntity savedMarkup) {
    Integer current = counted + 1;
    // Passes the running count and the total, with 10 and SYNC_PROGRESS_FINISHED as bounds, to
    // AppUtils2.interpolate. With 60 markups, the 30th saved markup passes current 30 and total
    // 60.
    offlineFilesDao.updateMarkupProgress(fileUrn,
        AppUtils2.interpolate(10, OfflineFilesRecordEntity.SYNC_PROGRESS_FINISHED, current, markups.size()));
    return current;
  }

  private Boolean finishMarkupSync(String fileUrn, Integer integer) {
    // Once every batch is done, progress is set straight to the finished value, whatever the last
    // interpolated value was.
    offlineFilesDao.updateMarkupProgress(
        fileUrn,
        OfflineFilesRecordEntity.SYNC_PROGRESS_FINISHED);
    return true;
  }

  @NonNull
  private Observable<MarkupEntity> loadOfflineMarkupFiles(FileEntity fileEntity, MarkupEntity markupEntity) {
    // Takes the first offline record for the file. Its revision and version data decide which copy
    // the attachments are downloaded for.
    return offlineFilesDao.getRecordByFileUrn(fileEntity.urn()).first()
        .switchMap((OfflineFilesRecordEntity offfilesRecord) -> downloadMarkupFiles(fileEntity, markupEntity, offfilesRecord));
  }

  private Observable<MarkupsResponse> saveMarkupsPage(String targetUrn, int offset, final MarkupsResponse response) {
    // Merges the new page with what is already stored for the target, then replaces the stored
    // markups, and emits the original server response.
    return markupDao.getMarkupsForTarget(targetUrn)
        .first()
        .map(markupEntities -> mergeMarkupLists(response, markupEntities))
        .switchMap(markupEntities -> saveMarkupPage(targetUrn, offset, markupEntities))
        .map(markupEntities -> passResponse(response, markupEntities));
  }

  private Observable<Boolean> resyncMarkupsIfChanged(Boolean forceRefreshCache, String fileId, List<MarkupEntity> markups) {
    // Without a forced refresh, the locally stored markups are left as they are and the step just
    // reports true.
    if (forceRefreshCache) {
      // Progress is first set to 10, the same lower bound countSavedMarkups interpolates from, and
      // then every markup's files are reloaded.
      return offlineFilesDao.updateMarkupProgress(fileId, 10)
          .switchMap(progressSaved -> reloadMarkups(fileId, progressSaved))
          .switchMap(reloaded -> succeed(reloaded));
    } else {
      return Observable.just(Boolean.TRUE);
    }
  }

  private ActionEntity recordSyncSuccess(ActionEntity action, boolean isPullToRefresh, Boolean aBoolean) {
    // The success event carries whether the sync was started by pull-to-refresh.
    resultRecorder.emit(
        ActionEventBus.createEvent(action, ActionEventBus.ActionStatus2.SUCCESS)
            .withExtra("PULL_TO_REFRESH",isPullToRefresh));
    return action;
  }

  private Observable<Boolean> onSyncMarkupsError(ActionEntity action, Throwable throwable) {
    // Reports the failure and then re-emits the same error, so the map after it is skipped.
    resultRecorder.fail(action);
    return Observable.error(throwable);
  }

  private static Observable<Boolean> succeed(Boolean aBoolean) {
    // Always emits true. The reload result is ignored once it has completed without error.
    return Observable.just(true);
  }

  private static SyncMarkupsActionData extractSyncMarkupsData(ActionEntity action) throws Exception {
    return action.extractActionDataFromAction(SyncMarkupsActionData.class);
  }

  private Observable<MarkupEntity> updateMarkupWithFiles(
      final String markupId, final String containerId,
      final Integer closeVersion, final String status,
      final String targetUrn, final Integer startingVersion,
      final String description, final JsonObject markupMetadata,
      final String svgContent, final String screenContent,
      final String revisionNumber) {
    // New files are uploaded only when both the SVG and the screen content are non-empty. If
    // either is missing, the update sends no resource URNs and no tags.
    final boolean uploadNewFiles =
        !AppUtils2.isNullOrEmpty(svgContent) && !AppUtils2.isNullOrEmpty(screenContent);
    final Observable<Pair<String, String>> fileUrnsObservable;
    if (uploadNewFiles) {
      // Both uploads must emit before the pair of URNs (SVG first, screen capture second) moves
      // on.
      fileUrnsObservable =
          Observable.zip(
            fileRepository.createAndUploadObject(
              containerId, AppUtils2.getUtf8Bytes(svgContent), targetUrn),
            fileRepository.createAndUploadObject(
                containerId, AppUtils2.getUtf8Bytes(screenContent), targetUrn), Pair::new);
    } else {
      // Emitting a null pair still lets switchMap run the server update when there are no files.
      fileUrnsObservable = Observable.just(null);
    }
    return fileUrnsObservable
        .switchMap(stringStringPair ->
            updateMarkupOnServer(
                uploadNewFiles, revisionNumber, markupId, status, targetUrn, startingVersion,
                description, markupMetadata, closeVersion, containerId, stringStringPair));
  }

  private static MarkupsResponse passResponse(MarkupsResponse response, List<MarkupEntity> markupEntities) {
    return response;
  }

  private MarkupEntity handleDeleteResponse(
      final MarkupEntity markupEntity, final String requestId, final ActionEntity action, Response response) {
    // Only a 204 No Content reply counts as a deleted markup. Any other status throws
    // MarkupDeleteException, which deleteMarkupOnServer routes into handleDeleteError.
    if (response.code() != NanoHTTPD.Response.Status.NO_CONTENT.getRequestStatus()) {
      throw new MarkupDeleteException(markupEntity.id(), response.code());
    }

    AppLogger.d("Markup %s was deleted, requestId %s", markupEntity.id(), requestId);

    // Emit success event
    recordActionSuccess(action, requestId, markupEntity);

    markupDao.isMarkupPresent(markupEntity.id());
    return markupEntity;
  }

  private Observable<MarkupEntity> onUpdateMarkupError(String[] markupIds, ActionEntity action, Throwable throwable) {
    return handleSyncError(throwable, markupIds[0], action);
  }

  private Observable<Boolean> saveThumbnails(final String targetUrn, final MarkupEntity markupEntity, final String svgContent, final String screenContent) {
    return markupCache.getFileByUrn(targetUrn).first().switchMap(fileEntity -> loadFileIfPresent(fileEntity)).map(fileEntity -> saveMarkupImages(markupEntity, svgContent, screenContent, fileEntity));
  }

  private static List<MarkupEntity> mergeMarkupLists(MarkupsResponse response, List<MarkupEntity> existingEntities) {
    // Server entries that SyncUtils.excludeUnsynced keeps are all stamped SYNCED. Local entries
    // picked by filterUnsynced are then appended, so pending local changes survive a page refresh.
    List<MarkupEntity> freshRemoteEntries = SyncUtils.excludeUnsynced(response.markups(), existingEntities);
    List<MarkupEntity> cachedRemoteEntries = new ArrayList<>(freshRemoteEntries.size());
    for (MarkupEntity markupEntity : freshRemoteEntries) {
      cachedRemoteEntries.add(markupEntity.toBuilder().setSyncStatus(SyncStatus.SYNCED.getValue()).build());
    }
    cachedRemoteEntries.addAll(SyncUtils.filterUnsynced(existingEntities));
    return cachedRemoteEntries;
  }

  private static ActionEntity keepAction(ActionEntity action, MarkupEntity markupEntity) {
    return action;
  }

  private Observable<Boolean> reloadMarkups(final String fileId, Boolean aBoolean) {
    return refreshMarkupCache(fileId);
  }

  private MarkupEntity withTmpLocalId(final MarkupEntity markupEntity, final String draftId) {
    return markupEntity.toBuilder().setTmpLocalId(draftId).build();
  }

  @NonNull
  private Observable<Boolean> refreshMarkupCache(final String fileUrn) {
    // If the reload fails, the file's markup progress is set to the error value before the error
    // is passed on.
    return fetchMarkupsAndFiles(fileUrn).onErrorResumeNext(throwable -> onMarkupFetchError(fileUrn, throwable));
  }

  private String getApiPath() {
    // The same flag also picks the content type below, so path and content type always switch
    // together.
    return featureFlags.isFeatureAlwaysOn() ? "bim360/markups/v2" : "issues/v1";
  }

  private String getContentType() {
    return featureFlags.isFeatureAlwaysOn() ? "application/json" : "application/vnd.api+json";
  }

  private static ActionEntity keepDeletedAction(ActionEntity action, MarkupEntity markupEntity) {
    return action;
  }

  private static MarkupEntity keepMarkupEntity(MarkupEntity markupEntity, byte[] bytes, String svg) {
    return markupEntity;
  }

  private void saveThumbnailsAsync(String targetUrn, MarkupEntity markupEntity, String svgContent, String screenContent) {
    // Runs on its own subscription on the IO transformer and is not awaited. A failure is only
    // logged and does not change the action's result.
    saveThumbnails(targetUrn, markupEntity, svgContent, screenContent)
        .first()
        .compose(AppUtils2.getIoTransformer())
        .subscribe(aBoolean -> logThumbnailSaved(markupEntity, aBoolean), throwable -> logThumbnailSaveError(markupEntity, throwable));
  }

  private Observable<Boolean> onMarkupFetchError(final String fileUrn, final Throwable throwable) {
    offlineFilesDao.updateMarkupProgress(fileUrn, OfflineFilesRecordEntity.SYNC_PROGRESS_ERROR);
    return Observable.error(throwable);
  }

  private Observable<MarkupEntity> updateMarkupOnServer(
      final boolean uploadNewFiles,
      final String revisionNumber,
      final String markupId,
      final String status,
      final String targetUrn,
      final Integer startingVersion,
      final String description,
      final JsonObject markupMetadata,
      final Integer closeVersion,
      final String containerId,
      final Pair<String, String> stringStringPair
  ) {

    final ResourceUrns resourceUrns;
    final CreateMarkupRequestAttributesTags tags;

    // Resource URNs and the revision tag are sent only when new files were uploaded. Otherwise
    // both fields are null.
    if (uploadNewFiles) {
      resourceUrns = ResourceUrns.create(stringStringPair.first, stringStringPair.second);
      tags = CreateMarkupRequestAttributesTags.create(revisionNumber, "");
    } else {
      resourceUrns = null;
      tags = null;
    }

    final UpdateMarkupRequest request = UpdateMarkupRequest.create(
        UpdateMarkupRequestData.create(
            markupId,
            UpdateMarkupRequestAttributes.create(
                status, targetUrn,
                startingVersion,
                resourceUrns,
                description,
                tags,
                markupMetadata,
                closeVersion)));

    AppLogger.d("Updating Server with Markup change %s", request);
    return api.getForgeServiceForRegion()
        .updateMarkup(
            getApiPath(),
            containerId,
            markupId,
            request,
            getContentType())
        .map(CreateMarkupResponse::markup);
  }

  private Observable<ActionEntity> deleteMarkupOnServer(String containerId, String requestId, ActionEntity action, MarkupEntity markupEntity) {
    // A thrown MarkupDeleteException and any transport error both end up in handleDeleteError. The
    // last step always maps the result to the action.
    return api.getForgeServiceForRegion()
        .deleteMarkup(
            getApiPath(),
            containerId,
            markupEntity.id(),
            getContentType())
        .map(response -> handleDeleteResponse(markupEntity, requestId, action, response))
        .onErrorResumeNext(throwable -> handleDeleteError(markupEntity, action, throwable))
        .map(deletedMarkup -> keepDeletedAction(action, deletedMarkup));
  }

  /**
   * handleSyncError already emits the failure event, so none is recorded here.
   */
  private Observable<MarkupEntity> handleDeleteError(MarkupEntity markupEntity, ActionEntity action, Throwable throwable) {
    AppLogger.e(throwable);
    final Observable<MarkupEntity> o =
        handleSyncError(throwable, markupEntity.id(), action);
    return o;
  }

  private Observable<MarkupEntity> markCreatedMarkupSynced(String targetUrn, String svgContent, String screenContent, CreateMarkupActionData data, MarkupEntity markupEntity) {
    // Thumbnail saving is started and left running, and the synced copy is stored without waiting
    // for it.
    saveThumbnailsAsync(targetUrn, markupEntity, svgContent, screenContent);
    // The stored copy is marked as existing and keeps the action's temporary id as tmpLocalId.
    MarkupEntity synced = markupEntity.toBuilder()
        .setAttrs(markupEntity.attrs().toBuilder().setDeletionStatus(DeletedItemSync.Status.EXISTING.value()).build()).setTmpLocalId(data.id())
        .build();
    return markupDao.insertMarkup(synced, SyncStatus.SYNCED);
  }

  private Observable<MarkupEntity> handleCreateError(String actionId, ActionEntity action, Throwable throwable) {
    return handleSyncError(throwable, actionId, action);
  }

  private ActionEntity recordCreateSuccess(String actionId, ActionEntity action, MarkupEntity markupEntity) {
    // The success event's request id is taken from the temporary action id through
    // MarkupUtil.getMarkupIdFromTemporaryId.
    recordActionSuccess(action, MarkupUtil.getMarkupIdFromTemporaryId(actionId), markupEntity);
    return action;
  }

  private Observable<List<MarkupEntity>> saveMarkupPage(String fileUrn, int offset, List<MarkupEntity> mergedEntities) {
    // The third argument is true only for the first page, where offset is 0.
    return markupDao.replaceMarkups(mergedEntities, fileUrn, offset == 0);
  }

  private Boolean saveMarkupImages(MarkupEntity markupEntity, String svgContent, String screenContent, FileEntity fileEntity) {
    boolean saved = false;
    // Returns true only when the file entity is present, the SVG reference is valid and written,
    // and the capture reference is valid and written. An invalid SVG reference skips the SVG
    // write.
    if (fileEntity != null) {
      ResourceRef svg = new ResourceRef(markupEntity.attrs().resourceUrns().svg());
      ResourceRef capture = new ResourceRef(markupEntity.attrs().resourceUrns().screenCapture());
      boolean success = svg.isValid() && syncNotifier.writeSvg(fileEntity, svg.getOwner(), svg.getRepo(), svgContent);
      boolean captureSaved = false;
      if (capture.isValid()) {
        byte[] image = AppUtils2.decodeDataUri(screenContent);
        captureSaved = syncNotifier.writeThumbnail(fileEntity, capture.getOwner(), capture.getRepo(), image);
      }
      saved = success && captureSaved;
    }
    return saved;
  }

  /**
   * Load offline markups attachment for a specific markup
   * @return Observable with the markup entity
   */
  private Observable<MarkupEntity> downloadMarkupFiles(FileEntity fileEntity, MarkupEntity markupEntity, OfflineFilesRecordEntity offfilesRecord) {
    // A copy of the file entity carries the offline record's downloaded revision, latest version
    // and model-data flag, so downloads target the copy that was saved offline.
    FileEntity ffe = fileEntity.toBuilder()
        .setDownloadedRevision(offfilesRecord.revisionNumber())
        .setLatestDownloadedVersion(offfilesRecord.fileLatestVersion())
        .setIsAecModelDataMissing(offfilesRecord.isAecModelDataMissing())
        .build();

    // A failed thumbnail download becomes a null value instead of an error, so one missing image
    // does not fail the batch.
    Observable<byte[]> pngObservable = downloadManager.getThumbnail(ffe, markupEntity, true)
        .onErrorResumeNext(throwable -> serveThumbnailError(throwable));

    //SVG
    Observable<ResourceRef> markupRefs = Observable.just(new ResourceRef(markupEntity.attrs().resourceUrns().svg()));
    Observable<String> svgObservable = markupRefs
        .flatMap(markupRef -> downloadThumbnail(ffe, markupRef));

    // combineLatest emits only after both the PNG and the SVG sources have emitted. It then passes
    // the unchanged markup on to be counted.
    return Observable.combineLatest(pngObservable, svgObservable, (png, svg) -> keepMarkupEntity(markupEntity, png, svg));
  }

  /**
   * Loads the SVG content of a markup when its resource reference is valid
   * @return Observable with the SVG content, empty when the reference is invalid
   */
  private Observable<String> downloadThumbnail(FileEntity fileEntity, ResourceRef markupRef) {
    AppLogger.d("7 on thread: %s", Thread.currentThread().getName());
    // An invalid reference still emits an empty string, so the combineLatest in
    // downloadMarkupFiles gets a value and the markup is still counted.
    if (markupRef.isValid()) {
      return downloadManager.getSvg(fileEntity, markupRef.getOwner(), markupRef.getRepo(), true);
    } else {
      return Observable.just("");
    }
  }

  @NonNull
  private Observable<MarkupEntity> loadMarkupFilesAsync(FileEntity fileEntity, MarkupEntity markupEntity) {
    // subscribeOn moves each markup's download onto the IO scheduler, which lets the flatMap in
    // loadMarkupFilesForList run a batch concurrently.
    return loadOfflineMarkupFiles(fileEntity, markupEntity)
        .subscribeOn(AppSchedulers.io());
  }

  private Observable<MarkupEntity> loadMarkupFilesForList(FileEntity fileEntity, List<MarkupEntity> markupEntities) {
    return Observable.from(markupEntities)
        .flatMap(markupEntity -> loadMarkupFilesAsync(fileEntity, markupEntity));
  }

  private Observable<Boolean> removeCreatedDraft(CreateMarkupActionData data, ActionEntity markupEntity) {
    return markupDao.isMarkupPresent(data.id());
  }

  private Observable<MarkupEntity> handleMarkupGone(String markupId, Throwable throwable) {
    // Only a 410 Gone counts as a markup removed on the server. The stream then continues with
    // null, while every other error is passed on.
    if (throwable instanceof HttpException && ((HttpException) throwable).code() == HttpURLConnection.HTTP_GONE) {
      markupDao.isMarkupPresent(markupId);
      return Observable.just(null);
    }
    return Observable.error(throwable);
  }

  private Observable<FileEntity> loadFileIfPresent(FileEntity fileEntity) {
    if (fileEntity != null) {
      // Prefers the stored synced file when one exists and otherwise keeps the given entity. A
      // null file passes through, which makes saveMarkupImages return false.
      return fileRepository.getSyncedFile(fileEntity).first().map(
          withio -> preferSavedFile(fileEntity, withio));
    }
    return Observable.just(null);
  }

  private static FileEntity preferSavedFile(FileEntity inputEntity, FileEntity dbEntity) {
    return dbEntity != null ? dbEntity : inputEntity;
  }

  private Observable<MarkupEntity> mapSyncedMarkup(MarkupResponse markupResponse) {
    // The fetched markup is marked as existing before it is stored as synced, replacing or
    // creating its local copy.
    final MarkupEntity newMarkup = markupMapper
        .withDeletionStatus(markupResponse.markup(), DeletedItemSync.Status.EXISTING.value());
    return markupDao.insertMarkup(newMarkup, SyncStatus.SYNCED);
  }

  private Observable<MarkupEntity> handleSyncError(Throwable exception, String markupId, ActionEntity action) {
    // Records the failure in order: logs it with the markup and action ids, emits the failure
    // event, blocks until the markup's status is SYNC_ERROR, and then returns whatever
    // SyncErrorHandler.propagateError gives back.
    String errorMessage = String.format(
        "Error occurred while syncing markup markupId=%s actionId = %s actionType = %s actionStatus = %s",
        markupId, action.id(), action.actionType(), action.status());

    AppLogger.e(new SyncMarkupException(errorMessage, exception));

    // Emit failure event
    resultRecorder.fail(action);

    markupDao.updateSyncStatus(markupId, SyncStatus.SYNC_ERROR).toBlocking().first();
    return SyncErrorHandler.propagateError(
        actionDao,
        exception,
        markupId,
        action,
        DatabaseHelper.FailedActionType.MARKUP);
  }

  private static void logThumbnailSaveError(MarkupEntity markupEntity, Throwable throwable) {
    AppLogger.e(throwable, "Markup %s svg and thumbnail save failed", markupEntity.id());
  }

  private static Observable<byte[]> serveThumbnailError(Throwable throwable) {
    AppLogger.e(throwable, "Failed to serve markup thumbnail");
    return Observable.just(null);
  }

  private static void logThumbnailSaved(MarkupEntity markupEntity, Boolean aBoolean) {
    AppLogger.d("Markup %s svg and thumbnail saved successfully", markupEntity.id());
  }

  private void recordActionSuccess(ActionEntity action, String requestId, MarkupEntity markupEntity) {
    resultRecorder.emit(
        ActionEventBus.createEvent(action, ActionEventBus.ActionStatus2.SUCCESS)
            .withExtra("REQUEST_ID",requestId)
            .withExtra("MARKUP_ENTITY",markupEntity));
  }

  private Observable<MarkupEntity> finishMarkupUpdate(String targetUrn, String svgContent, String screenContent, String[] markupIds, MarkupEntity markupEntity) {
    saveThumbnailsAsync(targetUrn, markupEntity, svgContent, screenContent);

    // Get failed actions for item
    final List<ActionEntity> failedActionIterator = actionDao
        .getActionsForItem(markupIds[0], DatabaseHelper.FailedActionType.MARKUP)
        .toBlocking()
        .first();

    // Update sync status
    final SyncStatus syncStatus = failedActionIterator != null && !failedActionIterator.isEmpty()
        ? SyncStatus.SYNC_ERROR
        : SyncStatus.SYNCED;

    // Restores the temporary local id saved in ids[1], which the server response does not carry.
    final MarkupEntity newMarkupEntity = withTmpLocalId(markupEntity, markupIds[1]);
    return markupDao.insertMarkup(newMarkupEntity, syncStatus);
  }

  private static ActionEntity keepActionResult(ActionEntity markupEntity, Boolean aBoolean) {
    return markupEntity;
  }

  private MarkupEntity postMarkupWithUrns(final String targetUrn, final Integer startingVersion, String revisionNumber, final JsonObject markupMetadata, final String status, final String containerId, final String svgUrn, final String screenCaptureUrn) {
    return createMarkupOnServer(svgUrn, screenCaptureUrn, targetUrn, startingVersion, revisionNumber, markupMetadata, status, containerId);
  }

  private MarkupEntity createMarkupOnServer(final String svgUrn, final String screenCaptureUrn, final String targetUrn, final Integer startingVersion, String revisionNumber, final JsonObject markupMetadata, final String status, final String containerId) {
    final CreateMarkupRequest request = CreateMarkupRequest.create(
        CreateMarkupRequestData.create(
            CreateMarkupRequestAttributes.create(
                status, targetUrn,
                startingVersion,
                ResourceUrns.create(svgUrn, screenCaptureUrn),
                "",
                CreateMarkupRequestAttributesTags.create(revisionNumber, ""),
                markupMetadata)));
    // Blocks inside the zip combiner until the server returns the created markup. Any failure is
    // thrown there and reaches handleCreateError.
    return api.getForgeServiceForRegion()
        .createMarkup(
            getApiPath(),
            containerId,
            getContentType(),
            request)
        .map(CreateMarkupResponse::markup)
        .toBlocking()
        .first();
  }

  private Observable<MarkupEntity> prepareAndCreateMarkup(final String containerId, final String svgContent, final String targetUrn, final String screenContent, final Integer startingVersion, String revisionNumber, final JsonObject markupMetadata, final String status, Boolean statusUpdated) {
    // Both contents are uploaded concurrently, and the markup is created once both object URNs are
    // known.
    return
        Observable.zip(
        fileRepository.createAndUploadObject(containerId, AppUtils2.getUtf8Bytes(svgContent), targetUrn),
        fileRepository.createAndUploadObject(containerId, AppUtils2.getUtf8Bytes(screenContent), targetUrn),
        (svgUrn, screenCaptureUrn) -> postMarkupWithUrns(targetUrn, startingVersion, revisionNumber, markupMetadata, status, containerId, svgUrn, screenCaptureUrn));
  }

  private Observable<Boolean> markSyncInProgress(final String[] ids, final MarkupEntity it) {
    // Keeps both ids for the later steps of runUpdateMarkup before the local status is changed.
    ids[0] = it.id();
    ids[1] = it.tmpLocalId();
    return markupDao.updateSyncStatus(ids[0], SyncStatus.SYNC_IN_PROGRESS);
  }

  private ActionEntity recordUpdateSuccess(ActionEntity action, String requestId, MarkupEntity markupEntity) {
    recordActionSuccess(action, requestId, markupEntity);
    return action;
  }

}
