/*
 * Keeps daily logs editable offline. Each edit is written to the local stores, usually flagged
 * NOT_SYNCED, and paired with an ActionEntity from DailyLogActionFactory that goes to
 * ActionQueueManager; the two observables are mostly zipped so the caller gets one result. Most
 * public methods first take one container id from ProjectSelector, then switch into a private
 * helper that does the work for that container. Reads join a daily log with its weather, labor and
 * note widgets into DailyLogData, in that order, and the validate paths depend on that order when
 * they look up failed actions per widget. Stored failed actions are either resubmitted in
 * timestamp order or, when there are none, replaced by a fresh sync action.
 */
package app.sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di7.ComponentRegistry;
import app.prefs.SettingsRepository;
import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.Tuple10;
import logging.AppLogger;

import com.evrinex.bim.docs.data.local.db.DailyLogLocalStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogData;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.request.PatchDailyLogRequestData;
import com.evrinex.bim.docs.data.model.dailylog.request.PatchWeatherRequestData;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogPermissionLevel;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogRoleType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.DailyLogsWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetItemData;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemData;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetItemData;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.NorriNix;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetItemData;
import com.evrinex.bim.docs.data.model.issue.activities.DeletedItemSync;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import model.ItemType;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public class DailyLogRepository {

  /**
   * Every server-bound ActionEntity in this class goes through submit, whose observable callers
   * zip with local writes or map to true.
   */
  private final ActionQueueManager actionQueue;
  /**
   * Daily-log-specific local reads and writes: logs, widgets, labor items, notes and attachments,
   * looked up by container and id.
   */
  private final DailyLogLocalStore dataStore;
  /**
   * Generic persistence used next to dataStore: whole-entity writes, sync-status-only writes,
   * lookup of failed actions by item id and type, and deletion of those failed-action records.
   */
  private final DatabaseHelper localDao;
  private final DailyLogRequestBuilder requestFactory;
  /**
   * Only its markup store and photo store are used here. The markup store receives an ItemType per
   * kind of edit (LABOR, WEATHER, NOTES, TITLE), and the photo store receives a daily log when it
   * is published.
   */
  private final ComponentRegistry analyticsTracker;
  /**
   * Only isDailyLogMultipleEnabled is read; it picks between re-syncing by daily log id and
   * re-syncing by date.
   */
  private final SettingsRepository featureFlags;
  /**
   * Does the local removal of a daily log attachment and is handed dataStore for that call.
   */
  private final OrphanAttachmentCleaner attachmentHelper;
  private final DateUtils dateFormatter;
  /**
   * Source of the container id, role and permission. Callers take only the first container id, so
   * a later change only reaches calls made after it.
   */
  private final ProjectSelector sessionProvider;

  /**
   * Only stores the collaborators and calls none of them; every method below reaches storage, the
   * queue and the session through these fields.
   */
  public DailyLogRepository(ProjectSelector sessionProvider, ActionQueueManager actionQueueManager,
                            DatabaseHelper localDao, DailyLogRequestBuilder requestBuilder,
                            ComponentRegistry componentRegistry, SettingsRepository settingsRepository,
                            OrphanAttachmentCleaner attachmentCleaner, DailyLogLocalStore dailyLogLocalStore,
                            DateUtils dateUtils) {

    this.sessionProvider = sessionProvider;
    this.actionQueue = actionQueueManager;
    this.localDao = localDao;
    this.dataStore = dailyLogLocalStore;
    this.requestFactory = requestBuilder;
    this.analyticsTracker = componentRegistry;
    this.featureFlags = settingsRepository;
    this.attachmentHelper = attachmentCleaner;
    this.dateFormatter = dateUtils;
  }

  /**
   * Stores the daily log locally and queues the update action for the server.
   *
   * @param dailyLogEntity the daily log to be updated
   * @param patchDailyLogRequestData patch data
   */
  public Observable<DailyLogEntity> updateDailyLogEntity(@NonNull DailyLogEntity dailyLogEntity,
                                                         @NonNull PatchDailyLogRequestData patchDailyLogRequestData) {

    AppLogger.Logger.debug("Updating daily log in DB");
    // The entity is stored with SyncStatus.NOT_SYNCED through the counter-incrementing save, so
    // the local copy is marked as pending alongside the queued action.
    Observable<DailyLogEntity> updateLocalDatabase =
        dataStore.saveDailyLogIncrementingCounter(dailyLogEntity, SyncStatus.NOT_SYNCED);

    // The action is addressed by the entity's container id and id, so the entity passed in must
    // already carry both.
    ActionEntity action = DailyLogActionFactory.updateDailyLog(dailyLogEntity.containerId(), dailyLogEntity.id(),
        patchDailyLogRequestData);
    AppLogger.Logger.debug("Adding action to queue: %s", action);
    Observable<ActionEntity> updateRemoteServer = actionQueue.submit(action);

    // zip waits for one emission from each source and passes on only the saved entity. An error in
    // either source fails the result, and if either completes without emitting, nothing is
    // emitted.
    return Observable.zip(updateLocalDatabase, updateRemoteServer, (entity, __) -> entity);
  }

  /**
   * Reads the labor widget once, rewrites it and flags it NOT_SYNCED, then reduces the outcome to
   * true. first() takes a single snapshot, so later changes to the widget do not re-run this, and
   * a query that completes empty makes first() signal an error.
   */
  @NonNull
  private Observable<Boolean> patchLaborWidgetRecord(String containerId,
                                                     String dailyLogId,
                                                     String widgetId) {
    return dataStore.observeLaborWidget(containerId, dailyLogId, widgetId)
        .first()
        .switchMap(laborEntity -> markLaborWidgetPending(laborEntity))
        .map(__ -> true);
  }

  /**
   * First step of flagging a labor widget: a full entity write whose Boolean result is handed on
   * to markLaborWidgetNotSynced.
   */
  private Observable markLaborWidgetPending(LaborWidgetEntity laborWidgetEntity) {
    return localDao.updateEntity(laborWidgetEntity)
        .map(__ -> markLaborWidgetNotSynced(laborWidgetEntity, __));
  }

  /**
   * Changes only the sync status of the widget to NOT_SYNCED; the saved flag is not read.
   */
  private Observable markLaborWidgetNotSynced(LaborWidgetEntity laborWidgetEntity, Boolean saved) {
    return localDao.updateEntitySyncStatusOnly(laborWidgetEntity, SyncStatus.NOT_SYNCED);
  }

  /**
   * Deletes a labor item locally and queues its removal on the server.
   *
   * @param laborWidgetItemEntity widget item
   * @param laborWidgetEntity widget item's widget
   */
  private Observable<Boolean> queueLaborItemUpdate(@NonNull LaborWidgetItemEntity laborWidgetItemEntity,
                                                   @NonNull LaborWidgetEntity laborWidgetEntity) {

    // Four independent parts follow: flag the parent widget, flag the daily log, delete the item
    // locally and queue the server delete. Each part takes its ids from the item or widget passed
    // in.
    Observable<Boolean> databaseRecord = patchLaborWidgetRecord(laborWidgetItemEntity.containerId(),
        laborWidgetItemEntity.dailyLogId(), laborWidgetItemEntity.parentWidgetId());

    Observable<Boolean> widgetPending = loadLaborWidgetsSyncState(laborWidgetEntity.containerId(),
        laborWidgetEntity.dailyLogId());

    Observable edited = dataStore.deleteLaborItem(laborWidgetItemEntity);

    // The delete action is addressed by container, daily log, parent widget and item id, the four
    // ids the item entity carries.
    Observable<ActionEntity> patchedOnRemoteServer =
        actionQueue.submit(DailyLogActionFactory.deleteDailyLogLaborItem(laborWidgetItemEntity.containerId(),
            laborWidgetItemEntity.dailyLogId(), laborWidgetItemEntity.parentWidgetId(),
            laborWidgetItemEntity.id()));

    // zip waits for one emission from each of the four parts and ignores their values; an error in
    // any part fails the whole delete.
    return Observable.zip(databaseRecord, widgetPending, edited,
        patchedOnRemoteServer, (entity, entity2, entity3, entity4) -> true);
  }

  public Observable<Boolean> deleteLaborItem(LaborWidgetItemEntity laborWidgetItemEntity) {
    // ItemType.LABOR is emitted when the method is called, even if the returned observable is
    // never subscribed. The parent widget is then found through the item's dailyLogId and
    // parentWidgetId, and only the first widget emitted drives the delete, so it runs once per
    // subscription.
    analyticsTracker.getMarkupStore().emit(ItemType.LABOR);
    return sessionProvider.dailyLogsContainerId()
        .first()
        .switchMap(containerId -> fetchLaborWidgetsForItem(laborWidgetItemEntity, containerId))
        .first()
        .switchMap(laborWidgetEntity -> queueLaborItemUpdate(laborWidgetItemEntity, laborWidgetEntity));
  }

  /**
   * Adds new labour record
   *
   * @param dailyLogId daily log id
   * @param laborWidgetId new record parent id
   * @param recordContainerId new record oxygen id
   * @param index new record initial index
   *
   * Function will return a labor item record and worker/total hours properties are defaulted to 0.
   */
  public Observable<LaborWidgetItemEntity> addLaborItem(String dailyLogId, String laborWidgetId,
                                                        String recordContainerId, int index) {
    // The markup event fires at call time. The rest runs on subscription, once the first container
    // id arrives.
    analyticsTracker.getMarkupStore().emit(ItemType.LABOR);
    return sessionProvider.dailyLogsContainerId()
        .first()
        .switchMap(
            containerId -> createLaborItemRecord(dailyLogId, laborWidgetId, recordContainerId, index, containerId));
  }

  private Observable<LaborWidgetItemEntity> createLaborItemRecord(String dailyLogId,
                                                     String laborWidgetId,
                                                     String recordContainerId,
                                                     int index,
                                                     String containerId) {

    // Both flagging steps must emit before the daily log moves to IN_PROGRESS and the new item is
    // written.
    Observable<Boolean> patchLaborWidget =
        patchLaborWidgetRecord(containerId, dailyLogId, laborWidgetId);

    Observable<Boolean> patchDailyLog = loadLaborWidgetsSyncState(containerId, dailyLogId);

    // combineLatest emits once each source has emitted. Both sources take a single snapshot with
    // first(), so this normally yields one true, which drives the status change and then the item
    // creation in that order.
    return Observable.combineLatest(patchLaborWidget, patchDailyLog, (entity, entity2) -> true)
        .switchMap(__ -> createInProgressDailyLog(containerId, dailyLogId, __))
        .switchMap(__ -> createLaborWidget(containerId, dailyLogId, laborWidgetId, recordContainerId, index, __));
  }

  /**
   * Sets the daily log status to IN_PROGRESS; the patched flag only serves to order this after the
   * flagging steps.
   */
  private Observable<Boolean> createInProgressDailyLog(String containerId, String dailyLogId, Boolean patched) {
    return dataStore.updateDailyLogStatus(containerId, dailyLogId, DailyLogStatus.IN_PROGRESS);
  }

  /**
   * The item is inserted locally before its creation is queued, so the action can carry the stored
   * item's id and index.
   */
  private Observable<LaborWidgetItemEntity> createLaborWidget(String containerId, String dailyLogId,
                                                              String laborWidgetId, String companyOxygenId,
                                                              int index, Boolean statusUpdated) {
    return insertLaborItem(containerId, dailyLogId, laborWidgetId, companyOxygenId, index)
        .switchMap(laborItem -> queueLaborItemCreation(containerId, dailyLogId, laborWidgetId, companyOxygenId,
            laborItem));
  }

  @NonNull
  private Observable<LaborWidgetItemEntity> insertLaborItem(String containerId, String dailyLogId,
                                                            String laborWidgetId, String companyOxygenId,
                                                            int index) {
    // A random UUID gives the item an id before any server round trip; the same id goes into the
    // queued create action.
    String itemId = UUID.randomUUID().toString();
    Integer zero = 0;
    // The stored index is one more than the index passed in: index 2 is stored as 3. Workers count
    // and total hours start at 0, and the comment starts as null.
    LaborWidgetItemEntity laborItem = LaborWidgetItemEntity.create(itemId, containerId, dailyLogId,
        laborWidgetId, LaborWidgetItemAttributes.create(index + 1, companyOxygenId, zero, zero, null));
    return dataStore.saveLaborItem(laborItem);
  }

  private Observable<LaborWidgetItemEntity> queueLaborItemCreation(String containerId, String dailyLogId,
                                                                   String laborWidgetId, String companyOxygenId,
                                                                   LaborWidgetItemEntity laborItem) {
    // The create action sends the item's stored index, i.e. index + 1, not the raw argument. The
    // item itself is emitted once the action has been submitted.
    return actionQueue.submit(DailyLogActionFactory.createDailyLogLaborItem(containerId, dailyLogId, laborWidgetId,
        laborItem.id(), companyOxygenId, laborItem.attrs().index()))
        .map(__ -> laborItem);
  }

  /**
   * Reads the daily log once by id, rewrites it through localDao and flags it NOT_SYNCED, then
   * emits true. Labor item edits call it so that the parent log is flagged as well.
   */
  @NonNull
  private Observable<Boolean> loadLaborWidgetsSyncState(String containerId, String dailyLogId) {
    return dataStore.observeDailyLogById(containerId, dailyLogId)
        .first()
        .switchMap(dailyLogEntity -> markDailyLogPendingSync(dailyLogEntity))
        .map(__ -> true);
  }

  /**
   * Full write of the daily log, whose result is passed on to markDailyLogNotSynced.
   */
  private Observable markDailyLogPendingSync(DailyLogEntity dailyLogEntity) {
    return localDao.updateEntity(dailyLogEntity)
        .map(__ -> markDailyLogNotSynced(dailyLogEntity, __));
  }

  /**
   * Sets only the daily log's sync status to NOT_SYNCED; the saved flag is not read.
   */
  private Observable markDailyLogNotSynced(DailyLogEntity dailyLogEntity, Boolean saved) {
    return localDao.updateEntitySyncStatusOnly(dailyLogEntity, SyncStatus.NOT_SYNCED);
  }

  /**
   * Get all the daily logs.
   *
   * @return An observable that queries and emits the daily log history.
   */
  public Observable<List<DailyLogEntity>> fetchAllDailyLogs() {
    // Only the first container id is used. distinctUntilChanged drops a list that equals the
    // previous one, so an unchanged query result does not reach subscribers twice.
    return sessionProvider.dailyLogsContainerId()
        .first()
        .switchMap(dataStore::observeDailyLogs)
        .distinctUntilChanged();
  }

  /**
   * Passed straight through from the session, without limiting it to a first value.
   */
  public Observable<DailyLogRoleType> getDailyLogRoleType() {
    return sessionProvider.dailyLogRole();
  }

  public Observable<DailyLogPermissionLevel> getDailyLogPermissionLevel() {
    return sessionProvider.dailyLogPermission();
  }

  /**
   * Re-queues the failed actions of the daily log.
   *
   * @param dailyLogEntity the daily log
   */
  public Observable<Boolean> isDailyLogPending(@NonNull DailyLogEntity dailyLogEntity) {
    // DAILY_LOG limits the lookup to failed actions stored for the log itself, not those of its
    // widgets.
    return isEntityPending(dailyLogEntity.id(), DatabaseHelper.FailedActionType.DAILY_LOG);
  }

  /**
   * Re-queues the failed actions of the note attachment.
   *
   * @param dailyLogAttachmentEntity the attachment
   */
  public Observable<Boolean> isNoteAttachmentPending(@NonNull DailyLogAttachmentEntity dailyLogAttachmentEntity) {
    return isEntityPending(dailyLogAttachmentEntity.id(), DatabaseHelper.FailedActionType.DAILY_LOG_NOTE_ATTACHMENT);
  }

  /**
   * Re-queues the failed actions of the widget.
   *
   * @param widgetEntity the widget
   * @param <T> the type of widget entity
   */
  public <T extends BaseDailyLogWidgetEntity> Observable<Boolean> isWidgetPending(@NonNull T widgetEntity,
                                                                  DatabaseHelper.FailedActionType actionType) {
    // The caller picks the action type, and it must match the widget kind, as buildDailyLogActions
    // does for weather, labor and note.
    return isEntityPending(widgetEntity.id(), actionType);
  }

  private Observable<Boolean> isEntityPending(String entityId, DatabaseHelper.FailedActionType actionType){
    // Takes one snapshot of the failed actions for this id and type and hands them to
    // queueSortedActions, which deletes the stored records and submits the actions again.
    return localDao.getActionsForItem(entityId, actionType).first()
        .switchMap(failedActionEntities -> queueSortedActions(entityId, actionType, failedActionEntities));
  }

  public Observable<Boolean> ensureDailyLogsSynced() {
    // Resolves the container, reads its last synced time once and queues a list sync that uses
    // that time as the sync key.
    return sessionProvider.dailyLogsContainerId()
        .first()
        .switchMap(this::ensureDailyLogSynced);
  }

  private Observable<Boolean> ensureDailyLogSynced(String containerId) {
    return dataStore.observeLastSyncedTime(containerId)
        .first()
        .switchMap(syncKey -> queueDailyLogsSync(containerId, syncKey));
  }

  /**
   * Submission errors go to AppUtils2.handleSyncError, and the observable it returns takes over
   * the stream; whatever is then emitted is mapped to true.
   */
  private Observable<Boolean> queueDailyLogsSync(String containerId, String syncKey) {
    return actionQueue.submit(DailyLogActionFactory.syncDailyLogList(containerId, syncKey))
        .onErrorResumeNext(AppUtils2::handleSyncError)
        .map(__ -> true);
  }

  /**
   * Adds new attachment for a daily log note to a selected widget
   *
   * @param noteWidgetEntity note item's widget
   * @param file attachment file
   * @param date attachment date
   */
  public Observable<Boolean> addNoteWidgetAttachment(@NonNull NoteWidgetEntity noteWidgetEntity,
                                                     @NonNull File file, String date) {
    // Here first() comes after switchMap, not before it. Any container id emitted before the first
    // result causes a new attachment to be built for that container, and the earlier inner stream
    // is dropped.
    return sessionProvider.dailyLogsContainerId()
        .switchMap(containerId -> createNoteAttachment(date, noteWidgetEntity, file, containerId))
        .first();
  }

  /**
   * Creates and persists a daily log note attachment for a widget.
   *
   * @param date attachment date
   * @param noteWidgetEntity to which the attachment plans to be attached to
   * @param file attachment file
   */
  private Observable<Boolean> createNoteAttachment(String date,
                                                   NoteWidgetEntity noteWidgetEntity, File file,
                                                   String containerId) {
    // The incoming date is read with YMDHMS24 and rewritten with SERVER_DEFAULT. The same server
    // string goes into both the stored attachment and the queued action.
    DateUtils.DatePattern datePattern = DateUtils.DatePattern.YMDHMS24;
    DateUtils.DatePattern serverPattern = DateUtils.DatePattern.SERVER_DEFAULT;

    final String serverDateString =
        dateFormatter.convertDatePattern(datePattern, serverPattern, date, false, true);
    // The request builder creates the entity, including the id used both as the local key and in
    // the action.
    DailyLogAttachmentEntity attachmentEntity =
        requestFactory.createAttachment(noteWidgetEntity, file, containerId, serverDateString);

    Observable<DailyLogAttachmentEntity> addToDB = dataStore.saveAttachmentAsync(attachmentEntity);

    // The action carries the file's absolute path together with the attachment entity and its id,
    // all addressed to the note widget's daily log and widget id.
    ActionEntity addToQueue = DailyLogActionFactory.createDailyLogNoteAttachment(containerId,
        noteWidgetEntity.dailyLogId(), noteWidgetEntity.id(), file.getAbsolutePath(),
        attachmentEntity.id(), attachmentEntity, serverDateString);

    // After submission the attachment entity is written again through localDao. Errors from
    // submission or from that write go to handleSyncError.
    Observable<ActionEntity> queueEntityLocal = actionQueue.submit(addToQueue)
        .map(__ -> {
          localDao.updateEntity(attachmentEntity);
          return __;
        })
        .onErrorResumeNext(AppUtils2::handleSyncError);

    // Emits true once both the local save and the queue submission have emitted.
    return Observable.zip(addToDB, queueEntityLocal, (entity, entity2) -> true);
  }

  /**
   * Fetch dailyLogAttachment by id
   *
   * @param dailyLogAttachmentId daily log attaachment id
   */
  public Observable<DailyLogAttachmentEntity> fetchDailyLogAttachment(String dailyLogAttachmentId) {
    // Looks the attachment up by its local id alone; no container id is involved.
    return dataStore.observeAttachmentByLocalId(dailyLogAttachmentId);
  }

  /**
   * Deletes the daily log attachment behind a photo attachment.
   *
   * @param photoAttachment the photo attachment
   * @return the given photo attachment once done
   */
  public Observable<PhotoAttachment> refreshPhotoAttachment(PhotoAttachment photoAttachment) {
    // The photo attachment's id serves as the daily log attachment's local id. Only the first
    // attachment emitted is processed, and the photo attachment passed in is emitted back as it
    // is.
    return fetchDailyLogAttachment(photoAttachment.id())
        .first()
        .switchMap(this::uploadAttachment)
        .map(dailyLogAttachmentEntity -> photoAttachment)
        .first();
  }

  private Observable<DailyLogAttachmentEntity> uploadAttachment(DailyLogAttachmentEntity dailyLogAttachmentEntity) {
    // Uses the container id stored on the attachment, not the session's current container.
    return uploadDailyLogAttachment(dailyLogAttachmentEntity.getContainerId(),
        dailyLogAttachmentEntity);
  }

  /**
   * Deletes a daily log attachment, locally only if its daily log is not stored.
   *
   * @param containerId container identifier.
   * @param dailyLogAttachmentEntity the attachment to delete.
   */
  public Observable<DailyLogAttachmentEntity> uploadDailyLogAttachment(String containerId,
                                                                       DailyLogAttachmentEntity dailyLogAttachmentEntity) {

    // Which branch runs depends on whether the attachment's daily log is found. That lookup uses
    // the session container, while the delete action uses the containerId argument.
    return fetchDailyLog(dailyLogAttachmentEntity.getDailyLogId())
        .first()
        .switchMap(entity -> removeDailyLogAttachment(dailyLogAttachmentEntity, containerId, entity));
  }

  private Observable<DailyLogAttachmentEntity> removeDailyLogAttachment(DailyLogAttachmentEntity dailyLogAttachmentEntity,
                                                                        String containerId, DailyLogEntity entity) {

    // With no stored daily log, the attachment is only removed locally and its failed
    // note-attachment actions are dropped; no server action is queued.
    if (entity == null) {
      AppLogger.Logger.info("Deleting local attachment %s", dailyLogAttachmentEntity.id());
      return deleteAttachmentRecord(dailyLogAttachmentEntity)
          .map(__ -> dailyLogAttachmentEntity);
    }

    AppLogger.Logger.info("Deleting attachment %s", dailyLogAttachmentEntity.id());
    // Otherwise a server delete is queued, addressed by container id and attachment id only.
    ActionEntity action = DailyLogActionFactory.deleteDailyLogAttachments(containerId,
        dailyLogAttachmentEntity.id());
    AppLogger.Logger.debug("Adding action to queue: %s", action);
    Observable<ActionEntity> deleteOnRemoteServer = actionQueue.submit(action);

    // The local deletion mark is made as soon as this method runs, before the returned action
    // observable is subscribed.
    localDao.markDeletedLocally(dailyLogAttachmentEntity);
    return deleteOnRemoteServer.map(__ -> dailyLogAttachmentEntity);
  }

  private Observable<DailyLogEntity> loadDailyLogById(String dailyLogId, String containerId) {
    // Used by updateDailyLogTitle, which caps it with first() so that only one stored state is
    // patched.
    return dataStore.observeDailyLogById(containerId, dailyLogId);
  }

  public Observable<Boolean> resyncDailyLog(DailyLogEntity dailyLogEntity) {
    // Queues a date sync with show false, then deletes the log's stored DAILY_LOG failed actions.
    // The failures are dropped, not resubmitted as isDailyLogPending would do.
    return checkDailyLogState(dailyLogEntity.attrs().date(), false)
        .switchMap(__ -> clearDailyLogFailedActions(dailyLogEntity, __));
  }

  private Observable<Boolean> clearDailyLogFailedActions(DailyLogEntity dailyLogEntity, Boolean __) {
    return localDao.deleteFailedItem(dailyLogEntity.id(), DatabaseHelper.FailedActionType.DAILY_LOG);
  }

  public Observable<Boolean> deleteDailyLogAttachment(final DailyLogAttachmentEntity dailyLogAttachmentEntity) {
    // Ids that IssueAttachment.isNewAttachment accepts are removed locally outright. Any other
    // attachment is kept: it is reset to deletion status EXISTING and SYNCED, stored again, and
    // only its failed note-attachment actions are removed.
    if (IssueAttachment.isNewAttachment(dailyLogAttachmentEntity.id())) {
      return deleteAttachment(dailyLogAttachmentEntity);
    }

    dailyLogAttachmentEntity.setDeletionStatus(DeletedItemSync.Status.EXISTING.value());
    dailyLogAttachmentEntity.setSyncStat(SyncStatus.SYNCED.getValue());

    // updateAttachment is keyed by the attachment's own id, and the entity's fields were set on
    // the line above, so the stored copy takes both values.
    return dataStore.updateAttachment(dailyLogAttachmentEntity, dailyLogAttachmentEntity.id())
        .map(__ -> true)
        .switchMap(__ -> clearDeletedAttachmentState(dailyLogAttachmentEntity, __));
  }

  private Observable<Boolean> clearDeletedAttachmentState(DailyLogAttachmentEntity dailyLogAttachmentEntity,
                                                          Boolean __) {
    return localDao.deleteFailedItem(dailyLogAttachmentEntity.id(),
        DatabaseHelper.FailedActionType.DAILY_LOG_NOTE_ATTACHMENT);
  }

  public Observable<Boolean> deleteAttachment(DailyLogAttachmentEntity dailyLogAttachmentEntity) {
    // fromCallable defers the removal until subscription. An exception thrown by the removal
    // arrives as onError instead of reaching the caller directly.
    return Observable.fromCallable(() -> removeLocalAttachment(dailyLogAttachmentEntity))
        .switchMap(__ -> clearNoteAttachmentState(dailyLogAttachmentEntity, __));
  }

  /**
   * Deletes the attachment locally and drops its failed actions.
   */
  public Observable<Boolean> deleteAttachmentRecord(DailyLogAttachmentEntity dailyLogAttachmentEntity) {
    // Same steps as deleteAttachment. This is the variant removeDailyLogAttachment uses when the
    // daily log is missing.
    return Observable.fromCallable(() -> removeAttachmentLocally(dailyLogAttachmentEntity))
        .switchMap(__ -> resetNoteAttachmentState(dailyLogAttachmentEntity, __));
  }

  private Boolean removeAttachmentLocally(DailyLogAttachmentEntity dailyLogAttachmentEntity)
      throws Exception {
    // Delegates to the attachment cleaner and passes dataStore along; the Boolean it returns is
    // emitted by the fromCallable above.
    return attachmentHelper.deleteDailyLogAttachment(dailyLogAttachmentEntity, dataStore);
  }

  private Boolean removeLocalAttachment(DailyLogAttachmentEntity dailyLogAttachmentEntity)
      throws Exception {
    return attachmentHelper.deleteDailyLogAttachment(dailyLogAttachmentEntity, dataStore);
  }

  private Observable<Boolean> resetNoteAttachmentState(DailyLogAttachmentEntity dailyLogAttachmentEntity,
                                                  Boolean __) {
    // Clears the failed DAILY_LOG_NOTE_ATTACHMENT actions for the attachment; the Boolean only
    // serves to order this after the removal.
    return localDao.deleteFailedItem(dailyLogAttachmentEntity.id(),
        DatabaseHelper.FailedActionType.DAILY_LOG_NOTE_ATTACHMENT);
  }

  private Observable<Boolean> clearNoteAttachmentState(DailyLogAttachmentEntity dailyLogAttachmentEntity,
                                                  Boolean __) {
    return localDao.deleteFailedItem(dailyLogAttachmentEntity.id(),
        DatabaseHelper.FailedActionType.DAILY_LOG_NOTE_ATTACHMENT);
  }

  public Observable<List<DailyLogAttachmentEntity>> fetchDailyLogAttachments(String dailyLogId) {
    // Every list the store emits passes through sortAttachmentsByCreated before reaching
    // subscribers.
    return dataStore.observeAttachmentsByDailyLog(dailyLogId)
        .map(attachmentEntities -> sortAttachmentsByCreated(attachmentEntities));
  }

  // Newest attachments first.
  private static List<DailyLogAttachmentEntity> sortAttachmentsByCreated(
      List<DailyLogAttachmentEntity> attachmentEntities) {
    // Sorts the emitted list in place and returns the same instance. Example: createdAt values t1
    // < t2 < t3 come out as t3, t2, t1. Every attachment needs a non-null createdAt, because
    // compareTo is called on it.
    Collections.sort(attachmentEntities,
        (first, second) -> second.getCreatedAt().compareTo(first.getCreatedAt()));
    return attachmentEntities;
  }

  /**
   * Reads the parent daily log once, queues re-sync actions for the widget and the log, then
   * deletes the widget's failed actions of the given type. The failures are discarded, not
   * resubmitted.
   */
  public <T extends BaseDailyLogWidgetEntity> Observable<Boolean> saveWidgetEntity(@NonNull final T widgetEntity,
                                                                   @NonNull final DailyLogsWidgetType widgetType,
                                                                   DatabaseHelper.FailedActionType actionType) {

    return dataStore.observeDailyLogById(widgetEntity.containerId(), widgetEntity.dailyLogId())
        .first()
        .switchMap(dailyLogEntity -> verifyDailyLogWidget(widgetEntity, widgetType, dailyLogEntity))
        .switchMap(__ -> clearWidgetRecord(widgetEntity, actionType, __));
  }

  private Observable<? extends Boolean> verifyDailyLogWidget(@NonNull BaseDailyLogWidgetEntity widgetEntity,
                                                             @NonNull DailyLogsWidgetType widgetType,
                                                             DailyLogEntity dailyLogEntity) {

    // The date is used by the by-date path and the id by the by-id path; the flag decides which of
    // each is used.
    String dailyLogDate = dailyLogEntity.attrs().date();
    String dailyLogId = dailyLogEntity.id();

    // With multiple daily logs enabled, the widget is re-synced by daily log id; otherwise by the
    // log's date. Example: flag on, weather widget on log L gives
    // syncDailyLogWidgetByDailyLogId(container, L, WEATHER).
    Observable<Boolean> widgetState = featureFlags.isDailyLogMultipleEnabled()
        ? isWidgetSyncedById(widgetEntity.containerId(), dailyLogId, widgetType)
        : isWidgetSyncedOnDate(widgetEntity.containerId(), dailyLogDate, widgetType);

    // The log itself is re-synced the same way: by id through checkWidgetStateDefault when the
    // flag is on, by date through checkDailyLogStateDefault otherwise, and both pass show false.
    Observable<Boolean> dailyLogState =
        featureFlags.isDailyLogMultipleEnabled() ? checkWidgetStateDefault(dailyLogId)
            : checkDailyLogStateDefault(dailyLogDate);

    // Emits true once the widget sync and the log sync have each emitted; their values are
    // ignored.
    return Observable.zip(widgetState, dailyLogState, (first, second) -> true);
  }

  private Observable<Boolean> clearWidgetRecord(BaseDailyLogWidgetEntity widgetEntity,
                                                DatabaseHelper.FailedActionType actionType,
                                                Boolean __) {
    // Runs only after both syncs were queued, so the stored failures are cleared once the re-sync
    // is in place.
    return localDao.deleteFailedItem(widgetEntity.id(), actionType);
  }

  private Observable<Boolean> isWidgetSyncedById(String projectId, String recordId,
                                                 DailyLogsWidgetType widgetType) {
    // Queues a sync of one widget type, scoped to a daily log id. Errors go to handleSyncError,
    // and any emission becomes true.
    return actionQueue.submit(DailyLogActionFactory.syncDailyLogWidgetByDailyLogId(projectId,
        recordId, widgetType))
        .onErrorResumeNext(AppUtils2::handleSyncError)
        .map(__ -> true);
  }

  private Observable<Boolean> isWidgetSyncedOnDate(String containerId, String dailyLogDate,
                                                   DailyLogsWidgetType widgetType) {
    // Same as isWidgetSyncedById, but scoped by the log's date instead of its id.
    return actionQueue.submit(DailyLogActionFactory.syncDailyLogWidget(containerId, dailyLogDate,
        widgetType))
        .onErrorResumeNext(AppUtils2::handleSyncError)
        .map(__ -> true);
  }

  public Observable<Boolean> checkDailyLogState(String date, boolean show) {
    // Queues a date sync whose show flag is passed to syncDailyLogs unchanged. The validate paths
    // pass true when no failed actions exist, and the refresh paths pass false.
    return sessionProvider.dailyLogsContainerId()
        .first()
        .switchMap(containerId -> checkDailyLogStateInternal(date, show, containerId));
  }

  private Observable<Boolean> checkDailyLogStateInternal(String date, boolean show,
                                                         String containerId) {
    return actionQueue.submit(DailyLogActionFactory.syncDailyLogs(containerId, date, show))
        .onErrorResumeNext(AppUtils2::handleSyncError)
        .map(__ -> true);
  }

  private Observable<ActionEntity> syncWeatherWidget(String containerId, String dailyLogId,
                                                     String widgetId, PatchWeatherRequestData patchWeatherRequestData,
                                                     Boolean widgetState) {
    // Queues the weather patch for the server. widgetState only lets this method sit in the
    // preceding switchMap; it is not read.
    return actionQueue.submit(DailyLogActionFactory.updateDailyLogWeather(containerId, dailyLogId,
        widgetId, patchWeatherRequestData));
  }

  private Observable<LaborWidgetEntity> fetchLaborWidgetsForItem(@NonNull LaborWidgetItemEntity laborWidgetItemEntity,
                                                                 String containerId) {
    // Looks up the item's parent widget by dailyLogId and parentWidgetId within the given
    // container.
    return dataStore.observeLaborWidget(containerId, laborWidgetItemEntity.dailyLogId(),
        laborWidgetItemEntity.parentWidgetId());
  }

  private Observable<Boolean> queueSortedActions(String entityId, DatabaseHelper.FailedActionType actionType,
                                                 List<ActionEntity> actionEntities) {
    // Sorts the fetched list in place, using the order defined by
    // ActionEntity.getTimestampComparator, so resubmission follows it.
    Collections.sort(actionEntities, ActionEntity.getTimestampComparator());
    // The stored failed-action records are deleted in a separate subscription that starts before
    // resubmission; the returned observable does not wait for it.
    localDao.deleteFailedItem(entityId, actionType).first().subscribe();

    // One submit per action, in sorted order; the list holds the submission observables.
    List<Observable<ActionEntity>> facePullResults = new ArrayList<>(actionEntities.size());
    for (ActionEntity actionEntity : actionEntities) {
      facePullResults.add(actionQueue.submit(actionEntity));
    }
    // zip over the list waits for one emission from every submission before emitting true.
    return Observable.zip(facePullResults, args -> true);
  }

  public Observable<Boolean> checkDailyLogStateDefault(String date) {
    // Refreshes by date with show false.
    return checkDailyLogState(date, false);
  }

  public Observable<Boolean> checkWidgetState(String dailyLogId, boolean show) {
    // Queues syncDailyLogById for the whole log, with show passed through; no single widget is
    // targeted.
    return sessionProvider.dailyLogsContainerId()
        .first()
        .switchMap(containerId -> checkWidgetStateInternal(dailyLogId, show, containerId));
  }

  private Observable<Boolean> checkWidgetStateInternal(String dailyLogId, boolean show, String containerId) {
    return actionQueue.submit(DailyLogActionFactory.syncDailyLogById(containerId, dailyLogId, show))
        .onErrorResumeNext(AppUtils2::handleSyncError)
        .map(__ -> true);
  }

  public Observable<Boolean> checkWidgetStateDefault(String dailyLogId) {
    // Refreshes by daily log id with show false; this is the log refresh used when multiple daily
    // logs are enabled.
    return checkWidgetState(dailyLogId, false);
  }

  private Observable<Boolean> checkDailyLogComplete(String date, String containerId) {
    // Takes one snapshot of the data for the date. fetchDailyLogData resolves the container
    // itself, so containerId is not passed on.
    return fetchDailyLogData(date)
        .first()
        .switchMap(dailyLogData -> checkDailyLogWidgets(date, dailyLogData));
  }

  private Observable<Boolean> checkDailyLogWidgets(String date, DailyLogData dailyLogData) {
    // No daily log for the date means there is nothing to retry, so a date sync with show true is
    // queued.
    if (dailyLogData == null) {
      return checkDailyLogState(date, true);
    }

    DailyLogEntity dailyLogEntity = dailyLogData.getDailyLog();
    List<BaseWidgetItemData> widgetEntities = dailyLogData.getWidgets();

    // Indices 0, 1 and 2 follow the order set in combineDailyLogData: weather, labor, note. With
    // fewer than three widgets the lookups below cannot be made, so the same fallback sync
    // applies.
    if (widgetEntities.size() < 3) {
      return checkDailyLogState(date, true);
    }

    // Failed actions are looked up per entity with a matching type: DAILY_LOG for the log, then
    // each widget with its own widget type.
    Observable<List<ActionEntity>> plan =
        localDao.getActionsForItem(dailyLogEntity.id(), DatabaseHelper.FailedActionType.DAILY_LOG);

    Observable<List<ActionEntity>> widget1 =
        localDao.getActionsForItem(widgetEntities.get(0).getWidgetEntity().id(),
            DatabaseHelper.FailedActionType.DAILY_LOG_WEATHER_WIDGET);

    Observable<List<ActionEntity>> widget2 =
        localDao.getActionsForItem(widgetEntities.get(1).getWidgetEntity().id(),
            DatabaseHelper.FailedActionType.DAILY_LOG_LABOR_WIDGET);

    Observable<List<ActionEntity>> widget3 =
        localDao.getActionsForItem(widgetEntities.get(2).getWidgetEntity().id(),
            DatabaseHelper.FailedActionType.DAILY_LOG_NOTE_WIDGET);

    // Only the first four Tuple10 slots are read afterwards, in the order log, weather, labor,
    // note.
    @SuppressWarnings("unchecked") Observable<Tuple10<List<ActionEntity>,
        List<ActionEntity>, List<ActionEntity>, List<ActionEntity>, Object, Object, Object, Object, Object, Object>> groupedEntities =
        Observable.combineLatest(plan, widget1, widget2, widget3, Tuple10::new);

    // first() keeps one snapshot, so later changes to the stored failed actions do not trigger
    // handling again.
    return groupedEntities
        .first()
        .switchMap(tuple -> handleDailyLogPatchResult(dailyLogData, dailyLogEntity, date, tuple));
  }

  private Observable<? extends Boolean> handleDailyLogPatchResult(DailyLogData dailyLogData,
                                                        DailyLogEntity dailyLogEntity,
                                                        String date,
                                                        Tuple10<List<ActionEntity>, List<ActionEntity>, List<ActionEntity>, List<ActionEntity>, Object, Object, Object, Object, Object, Object> tuple) {
    List<ActionEntity> dailyLogState = tuple.first;
    List<ActionEntity> weatherWidgetState = tuple.second;
    List<ActionEntity> laborWidgetState = tuple.third;
    List<ActionEntity> noteWidgetState = tuple.fourth;

    // All four lists empty means nothing to retry, so a fresh date sync with show true is queued
    // instead.
    if (AppUtils2.isEmptyCollection(dailyLogState) && AppUtils2.isEmptyCollection(
        weatherWidgetState) && AppUtils2.isEmptyCollection(laborWidgetState) && AppUtils2.isEmptyCollection(
        noteWidgetState)) {
      return checkDailyLogState(date, true);
    }

    // At least one list is non-empty here, so buildDailyLogActions always has at least one
    // observable to zip.
    return buildDailyLogActions(dailyLogData, dailyLogEntity, dailyLogState, weatherWidgetState,
        laborWidgetState, noteWidgetState);
  }

  /**
   * Loads the daily log of the given date together with its widgets.
   *
   * @return Observable that emits the daily log data.
   */
  public Observable<DailyLogData> fetchDailyLogData(String date) {
    // No first() follows the switchMap, so the stream keeps following further emissions of
    // observeDailyLog for that date and emits new DailyLogData each time.
    return sessionProvider.dailyLogsContainerId()
        .first()
        .switchMap(containerId -> fetchDailyLogDataInternal(date, containerId));
  }

  private Observable<DailyLogData> fetchDailyLogDataInternal(String date, String containerId) {
    // switchMap drops the widget streams of the previous log whenever observeDailyLog emits a new
    // entity.
    return dataStore.observeDailyLog(containerId, date)
        .switchMap(dailyLogEntity -> loadDailyLogDataIfFound(containerId, dailyLogEntity));
  }

  /**
   * @return Observable that emits null if dailyLogEntity is null
   */
  private Observable<? extends DailyLogData> loadDailyLogDataIfFound(String containerId,
                                                    DailyLogEntity dailyLogEntity) {
    // A missing log gives a single null emission, so subscribers can tell "no log for this date"
    // apart from a load that has not emitted yet.
    return dailyLogEntity == null ? Observable.just(null)
        : buildDailyLogData(dailyLogEntity.id(), containerId, dailyLogEntity);
  }

  public Observable<DailyLogData> fetchDailyLogDataById(String dailyLogId) {
    // By-id counterpart of fetchDailyLogData, with the same single null emission for a missing
    // log.
    return sessionProvider.dailyLogsContainerId()
        .first()
        .switchMap(containerId -> fetchDailyLogDataByIdInternal(dailyLogId, containerId));
  }

  private Observable<DailyLogData> fetchDailyLogDataByIdInternal(String dailyLogId, String containerId) {
    return dataStore.observeDailyLogById(containerId, dailyLogId)
        .switchMap(dailyLogEntity -> loadDailyLogDataByIdIfFound(dailyLogId, containerId, dailyLogEntity));
  }

  /**
   * @return Observable that emits null if dailyLogEntity is null
   */
  private Observable<? extends DailyLogData> loadDailyLogDataByIdIfFound(String dailyLogId, String containerId,
                                                                         DailyLogEntity dailyLogEntity) {
    // A null entity becomes a single null emission, matching loadDailyLogDataIfFound.
    if (dailyLogEntity == null) {
      return Observable.just(null);
    }
    return buildDailyLogData(dailyLogId, containerId, dailyLogEntity);
  }

  @NotNull
  private Observable<? extends DailyLogData> buildDailyLogData(String dailyLogId, String containerId,
                                                               DailyLogEntity dailyLogEntity) {
    // combineLatest waits until each of the three widget streams has emitted once, then rebuilds
    // DailyLogData on every later change. distinctUntilChanged stops an equal widget list from
    // causing a rebuild. The dailyLogEntity captured here is reused for every rebuild.
    return Observable.combineLatest(
        loadWeatherWidgetItems(containerId, dailyLogId).distinctUntilChanged().map(list -> firstWidgetOnly(list, dailyLogId)),
        loadLaborWidgetItems(containerId, dailyLogId).distinctUntilChanged().map(list -> firstWidgetOnly(list, dailyLogId)),
        loadNoteWidgetItems(containerId, dailyLogId).distinctUntilChanged().map(list -> firstWidgetOnly(list, dailyLogId)),
        (weatherWidgets, laborWidgets, noteWidgets) -> combineDailyLogData(dailyLogEntity, weatherWidgets,
            laborWidgets, noteWidgets));
  }

  private List<BaseWidgetItemData> firstWidgetOnly(List<BaseWidgetItemData> widgets, String dailyLogId) {
    // Keeps at most one widget per type: two weather widgets leave only the first, and an empty
    // list stays empty. dailyLogId is not consulted.
    return widgets.size() > 0 ? Collections.singletonList(widgets.get(0)) : Collections.emptyList();
  }

  private static DailyLogData combineDailyLogData(DailyLogEntity dailyLogEntity,
                                                  List<BaseWidgetItemData> weatherWidgets,
                                                  List<BaseWidgetItemData> laborWidgets,
                                                  List<BaseWidgetItemData> noteWidgets) {
    // The order weather, labor, note fixes the widget positions that checkDailyLogWidgets and
    // validateDailyLog depend on.
    List<BaseWidgetItemData> widgets = new ArrayList<>();
    widgets.addAll(weatherWidgets);
    widgets.addAll(laborWidgets);
    widgets.addAll(noteWidgets);
    return new DailyLogData(dailyLogEntity, widgets);
  }

  @NonNull
  private Observable<List<BaseWidgetItemData>> loadLaborWidgetItems(String containerId, String dailyLogId) {
    // Rebuilt whenever either the widgets or the items emit, once both have emitted, so the totals
    // follow item edits.
    return Observable.combineLatest(dataStore.observeLaborWidgets(containerId, dailyLogId),
        dataStore.observeLaborItems(containerId, dailyLogId),
        (laborWidgets, laborItems) -> buildLaborWidgetItems(laborWidgets, laborItems));
  }

  @NonNull
  private Observable<List<BaseWidgetItemData>> loadNoteWidgetItems(String containerId, String dailyLogId) {
    return dataStore.observeNotes(containerId, dailyLogId)
        .map(noteWidgets -> buildNoteWidgetItems(noteWidgets));
  }

  @NonNull
  private Observable<List<BaseWidgetItemData>> loadWeatherWidgetItems(String containerId, String dailyLogId) {
    return dataStore.observeWeatherWidgets(containerId, dailyLogId)
        .map(weatherWidgets -> buildWeatherWidgetItems(weatherWidgets));
  }

  /**
   * The raw lists are cast, so the store must deliver LaborWidgetEntity and LaborWidgetItemEntity
   * elements, or the casts throw ClassCastException.
   */
  private static List<BaseWidgetItemData> buildLaborWidgetItems(List laborWidgets, List laborItems) {
    List<BaseWidgetItemData> widgetItems = new ArrayList<>();
    for (BaseDailyLogWidgetEntity widgetEntity : (List<BaseDailyLogWidgetEntity>) laborWidgets) {
      LaborWidgetEntity laborWidgetEntity = (LaborWidgetEntity) widgetEntity;
      List<LaborWidgetItemEntity> widgetLaborItems = new ArrayList<>();
      int workersCount = 0;
      int totalHours = 0;
      // Every item is checked against every widget by parentWidgetId. An item whose parent is not
      // in laborWidgets is left out of all totals. Example: one widget with items of 3 workers /
      // 24 hours and 2 workers / 16 hours gives an item count of 2, 5 workers and 40 hours. Values
      // pass through AppUtils2.integerToInt before they are summed.
      for (LaborWidgetItemEntity laborItem : (List<LaborWidgetItemEntity>) laborItems) {
        if (laborItem.parentWidgetId().equals(laborWidgetEntity.id())) {
          widgetLaborItems.add(laborItem);
          workersCount += AppUtils2.integerToInt(laborItem.attrs().workersCount());
          totalHours += AppUtils2.integerToInt(laborItem.attrs().totalHours());
        }
      }
      // One entry per widget, even when no item matched; such a widget gets a count of 0, 0
      // workers and 0 hours.
      widgetItems.add(new LaborWidgetItemData(laborWidgetEntity, widgetLaborItems.size(), workersCount,
          totalHours, widgetLaborItems));
    }
    return widgetItems;
  }

  private static List<BaseWidgetItemData> buildNoteWidgetItems(List noteWidgets) {
    // Wraps each note widget in NoteWidgetItemData in store order; every element must be a
    // NoteWidgetEntity.
    List<BaseWidgetItemData> widgetItems = new ArrayList<>();
    for (BaseDailyLogWidgetEntity widgetEntity : (List<BaseDailyLogWidgetEntity>) noteWidgets) {
      widgetItems.add(new NoteWidgetItemData((NoteWidgetEntity) widgetEntity));
    }
    return widgetItems;
  }

  private static List<BaseWidgetItemData> buildWeatherWidgetItems(List weatherWidgets) {
    // Wraps each weather widget in WeatherWidgetItemData in store order; every element must be a
    // WeatherWidgetEntity.
    List<BaseWidgetItemData> widgetItems = new ArrayList<>();
    for (BaseDailyLogWidgetEntity widgetEntity : (List<BaseDailyLogWidgetEntity>) weatherWidgets) {
      widgetItems.add(new WeatherWidgetItemData((WeatherWidgetEntity) widgetEntity));
    }
    return widgetItems;
  }

  public Observable<BaseWidgetItemData> fetchWidgetItem(String date, String widgetId) {
    // Emits the widget whose entity id matches, or null when the log or the widget is missing.
    // distinctUntilChanged suppresses repeats of an equal result.
    return fetchDailyLogData(date)
        .map(dailyLogData -> findWidget(widgetId, dailyLogData))
        .distinctUntilChanged();
  }

  public Observable<BaseWidgetItemData> fetchWidgetItemById(String dailyLogId, String widgetId) {
    // By-id counterpart of fetchWidgetItem, with the same null result when the log or the widget
    // is missing.
    return fetchDailyLogDataById(dailyLogId)
        .map(dailyLogData -> findWidgetInData(widgetId, dailyLogData))
        .distinctUntilChanged();
  }

  private static BaseWidgetItemData findWidget(String widgetId, DailyLogData dailyLogData) {
    // Linear scan of the log's widgets in stored order; the first id match wins, and null data or
    // no match returns null.
    if (dailyLogData != null) {
      for (BaseWidgetItemData widgetItemData : dailyLogData.getWidgets()) {
        if (widgetItemData.getWidgetEntity().id().equals(widgetId)) {
          return widgetItemData;
        }
      }
    }
    return null;
  }

  private static BaseWidgetItemData findWidgetInData(String widgetId, DailyLogData dailyLogData) {
    // Same scan as findWidget, used on the by-id path.
    if (dailyLogData != null) {
      for (BaseWidgetItemData widgetItemData : dailyLogData.getWidgets()) {
        if (widgetItemData.getWidgetEntity().id().equals(widgetId)) {
          return widgetItemData;
        }
      }
    }
    return null;
  }

  /**
   * Updates a daily log title.
   *
   * @param dailyLogId daily log identifier.
   * @param title new daily log title
   */
  public Observable<DailyLogEntity> updateDailyLogTitle(String dailyLogId, String title) {
    // Resolves the container, reads the log once by id, then patches its title through
    // patchDailyLogTitle.
    return sessionProvider.dailyLogsContainerId()
        .first()
        .switchMap(containerId -> loadDailyLogById(dailyLogId, containerId))
        .first()
        .switchMap(entity -> patchDailyLogTitle(dailyLogId, title, entity));
  }

  public Observable<WeatherWidgetEntity> updateWeatherWidget(String dailyLogId, String widgetId,
                                                             NorriNix norriNix, Object value) {
    // The markup event and the patch request are both created at call time, before subscription.
    // The request then drives the local widget update and the queued action.
    analyticsTracker.getMarkupStore().emit(ItemType.WEATHER);
    PatchWeatherRequestData patchWeatherRequestData =
        DailyLogActionFactory.createPatchWeatherRequest(widgetId, norriNix, value);
    return sessionProvider.dailyLogsContainerId()
        .first()
        .switchMap(
            containerId -> patchWeatherWidgetInProgress(dailyLogId, widgetId, patchWeatherRequestData, containerId));
  }

  /**
   * Marks the daily log as in progress and patches the given weather widget
   */
  private Observable<WeatherWidgetEntity> patchWeatherWidgetInProgress(String dailyLogId,
                                                                       String widgetId,
                                                                       PatchWeatherRequestData patchWeatherRequestData,
                                                                       String containerId) {
    // The status change comes first; its result only orders the widget patch after it.
    return dataStore.updateDailyLogStatus(containerId, dailyLogId, DailyLogStatus.IN_PROGRESS)
        .switchMap(objectBooleanPair -> patchWeatherWidgetFor(containerId, dailyLogId, widgetId,
            patchWeatherRequestData, objectBooleanPair));
  }

  /**
   * Patches fields for a desired weather widget item
   *
   * @param containerId required to load desired weather widget
   * @param dailyLogId required to load desired weather widget
   * @param weatherWidgetId required to load desired weather widget
   * @param patchWeatherRequestData a patch containing weather fields that needs to be patched
   */
  private Observable<WeatherWidgetEntity> patchWeatherWidgetFor(String containerId,
                                                                String dailyLogId,
                                                                String weatherWidgetId,
                                                                PatchWeatherRequestData patchWeatherRequestData,
                                                                Boolean widgetSynced) {

    // One snapshot of the weather widget, so the patch is applied to its stored state at this
    // moment.
    return dataStore.observeWeatherWidgetById(containerId, dailyLogId, weatherWidgetId)
        .first()
        .switchMap(entity -> patchWeatherWidget(patchWeatherRequestData, containerId, dailyLogId,
            weatherWidgetId, entity));
  }

  /**
   * Replaces attrs from the weatherWidgetEntity with the patch data then stores the updated data
   * in the local db and queues an action for the server
   *
   * @param patchWeatherRequestData a patch containing weather fields that needs to be patched
   * @param containerId required to build the action
   * @param dailyLogId required to build the action
   * @param weatherWidgetId required to build the action
   * @param weatherWidgetEntity the entity that needs to be patched
   */
  @NonNull
  private Observable<WeatherWidgetEntity> patchWeatherWidget(PatchWeatherRequestData patchWeatherRequestData,
                                                             String containerId,
                                                             String dailyLogId,
                                                             String weatherWidgetId,
                                                             WeatherWidgetEntity weatherWidgetEntity) {
    // applyWeatherPatch returns a new entity built from the current one's builders, and that
    // result is what is stored, queued and emitted.
    WeatherWidgetEntity updatedWidget = applyWeatherPatch(weatherWidgetEntity, patchWeatherRequestData);

    // Order of steps: set the sync status to NOT_SYNCED, write the whole patched entity, queue the
    // patch action, then emit the patched widget.
    return localDao.updateEntitySyncStatusOnly(updatedWidget, SyncStatus.NOT_SYNCED)
        .switchMap(__ -> saveWeatherWidget(updatedWidget, __))
        .switchMap(
            __ -> syncWeatherWidget(containerId, dailyLogId, weatherWidgetId, patchWeatherRequestData, __))
        .map(__ -> updatedWidget);
  }

  /**
   * Full write of the patched widget; the synced flag only orders this after the status update.
   */
  private Observable<Boolean> saveWeatherWidget(WeatherWidgetEntity updatedWidget,  Boolean synced) {
    return localDao.updateEntity(updatedWidget);
  }

  /**
   * @param patchWeatherRequestData a patch containing weather fields that needs to be patched
   * @return entity that has patch data applied to it
   */
  private WeatherWidgetEntity applyWeatherPatch(WeatherWidgetEntity weatherWidgetEntity,
                                                PatchWeatherRequestData patchWeatherRequestData) {
    // Starts from the current attributes, so fields absent from the patch keep their values.
    // Example: a patch holding only WIND 12.0 changes wind and leaves description, temperatures,
    // times, precipitation, visibility, humidity and notes as they were.
    WeatherWidgetAttributes.Builder weatherAttributes = weatherWidgetEntity.attrs().toBuilder();

    if (patchWeatherRequestData.exists(PatchWeatherRequestData.Key.DESCRIPTION)) {
      weatherAttributes.setDescription(
          patchWeatherRequestData.getAttributeAsString(PatchWeatherRequestData.Key.DESCRIPTION));
    }

    if (patchWeatherRequestData.exists(PatchWeatherRequestData.Key.HIGHEST_TEMPERATURE)) {
      // Numeric keys are cast to Double, so getAttributeAsNumber must return a Double for them;
      // any other type throws ClassCastException.
      weatherAttributes.setHighestTemperature((Double)
          patchWeatherRequestData.getAttributeAsNumber(PatchWeatherRequestData.Key.HIGHEST_TEMPERATURE));
    }

    if (patchWeatherRequestData.exists(PatchWeatherRequestData.Key.HIGHEST_TEMPERATURE_TIME)) {
      weatherAttributes.setHighestTemperatureTime(patchWeatherRequestData.getAttributeAsString(
          PatchWeatherRequestData.Key.HIGHEST_TEMPERATURE_TIME));
    }

    if (patchWeatherRequestData.exists(PatchWeatherRequestData.Key.LOWEST_TEMPERATURE)) {
      weatherAttributes.setLowestTemperature((Double)
          patchWeatherRequestData.getAttributeAsNumber(PatchWeatherRequestData.Key.LOWEST_TEMPERATURE));
    }

    if (patchWeatherRequestData.exists(PatchWeatherRequestData.Key.LOWEST_TEMPERATURE_TIME)) {
      weatherAttributes.setLowestTemperatureTime(patchWeatherRequestData.getAttributeAsString(
          PatchWeatherRequestData.Key.LOWEST_TEMPERATURE_TIME));
    }

    if (patchWeatherRequestData.exists(PatchWeatherRequestData.Key.WIND)) {
      weatherAttributes.setWind((Double)
          patchWeatherRequestData.getAttributeAsNumber(PatchWeatherRequestData.Key.WIND));
    }

    if (patchWeatherRequestData.exists(PatchWeatherRequestData.Key.PRECIPITATION)) {
      weatherAttributes.setPrecipitation((Double)
          patchWeatherRequestData.getAttributeAsNumber(PatchWeatherRequestData.Key.PRECIPITATION));
    }

    if (patchWeatherRequestData.exists(PatchWeatherRequestData.Key.VISIBILITY)) {
      weatherAttributes.setVisibility((Double)
          patchWeatherRequestData.getAttributeAsNumber(PatchWeatherRequestData.Key.VISIBILITY));
    }

    if (patchWeatherRequestData.exists(PatchWeatherRequestData.Key.HUMIDITY)) {
      weatherAttributes.setHumidity((Double)
          patchWeatherRequestData.getAttributeAsNumber(PatchWeatherRequestData.Key.HUMIDITY));
    }

    if (patchWeatherRequestData.exists(PatchWeatherRequestData.Key.NOTE)) {
      // The NOTE key is stored in the notes attribute.
      weatherAttributes.setNotes(
          patchWeatherRequestData.getAttributeAsString(PatchWeatherRequestData.Key.NOTE));
    }

    // Only attrs are replaced; ids and the other entity fields come from the entity read from the
    // store.
    return weatherWidgetEntity.toBuilder().setAttrs(weatherAttributes.build()).build();
  }

  public Observable<Boolean> syncWeatherWidget(WeatherWidgetEntity weatherWidget) {
    // Marks the log IN_PROGRESS, then queues updateDailyLogWeatherFromProvider with the log's date
    // and the widget's stored location.
    return dataStore.updateDailyLogStatus(weatherWidget.containerId(), weatherWidget.dailyLogId(),
        DailyLogStatus.IN_PROGRESS)
        .switchMap(__ -> updateWeatherWidgetState(weatherWidget, __));
  }

  private Observable<Boolean> updateWeatherWidgetState(@NonNull WeatherWidgetEntity weatherWidget,
                                                       Boolean __) {
    // The log is read once, only to get its date for the action.
    return dataStore.observeDailyLogById(weatherWidget.containerId(), weatherWidget.dailyLogId())
        .first()
        .switchMap(dailyLogEntity -> queueWeatherLocationAction(weatherWidget, dailyLogEntity))
        .map(__1 -> true);
  }

  private Observable<ActionEntity> queueWeatherLocationAction(WeatherWidgetEntity weatherWidget,
                                                              DailyLogEntity dailyLogEntity) {
    return actionQueue.submit(DailyLogActionFactory.updateDailyLogWeatherFromProvider(weatherWidget.containerId(),
        weatherWidget.dailyLogId(), weatherWidget.id(), dailyLogEntity.attrs().date(),
        weatherWidget.attrs().location()));
  }

  /**
   * Updates the note of a note widget.
   */
  public Observable<NoteWidgetEntity> addNoteWidget(String dailyLogId, String widgetId,
                                                    String note) {
    // ItemType.NOTES is emitted at call time; the note text is replaced once the first container
    // id arrives.
    analyticsTracker.getMarkupStore().emit(ItemType.NOTES);
    return sessionProvider.dailyLogsContainerId()
        .first()
        .switchMap(containerId -> updateNoteWidget(dailyLogId, widgetId, note, containerId));
  }

  private Observable<NoteWidgetEntity> updateNoteWidget(String dailyLogId, String widgetId, String note,
                                                        String containerId) {

    // Three independent parts: the log status moves to IN_PROGRESS, the note is written locally,
    // and the note update is queued.
    Observable<Boolean> statusUpdateObservable =
        dataStore.updateDailyLogStatus(containerId, dailyLogId, DailyLogStatus.IN_PROGRESS);

    Observable<NoteWidgetEntity> patchDailyLog = loadNoteWidget(containerId, dailyLogId, widgetId, note);

    Observable<ActionEntity> updateServerCall = actionQueue.submit(
        DailyLogActionFactory.updateDailyLogNote(containerId, dailyLogId, widgetId, note));

    // Emits the note widget from the local part. zip waits for all three parts and fails if any of
    // them fails.
    return Observable.zip(statusUpdateObservable, patchDailyLog, updateServerCall,
        (entity, entity2, entity3) -> entity2);
  }

  @NonNull
  private Observable<NoteWidgetEntity> loadNoteWidget(String containerId, String dailyLogId,
                                                      String widgetId, String note) {
    // One snapshot of the widget. The entity read here is the one emitted, not the stored result
    // of updateNoteContent.
    return dataStore.observeNoteWidgetById(containerId, dailyLogId, widgetId)
        .first()
        .switchMap(noteWidgetEntity -> saveNoteWidget(containerId, dailyLogId, widgetId,
            note, noteWidgetEntity));
  }

  @NonNull
  private Observable<NoteWidgetEntity> saveNoteWidget(String containerId, String dailyLogId,
                                                      String widgetId,
                                                      String note,
                                                      NoteWidgetEntity noteWidgetEntity) {
    // updateNoteContent stores the new text as NOT_SYNCED, and its result is written again through
    // localDao.updateEntity before the entity read earlier is emitted.
    return dataStore.updateNoteContent(containerId, dailyLogId, widgetId, note,
        SyncStatus.NOT_SYNCED)
        .switchMap(localDao::updateEntity)
        .map(__ -> noteWidgetEntity);
  }

  /**
   * Applies the given values to a labor item, stores it and queues the update action.
   */
  public Observable<LaborWidgetItemEntity> updateLaborWidgetItem(@NonNull LaborWidgetItemEntity laborWidgetItemEntity,
                                                                 @Nullable String picLocalOxygenId,
                                                                 @Nullable Integer workersCount,
                                                                 @Nullable Integer totalHours,
                                                                 @Nullable String comment) {

    // A null argument keeps the existing value; index, ids and parent stay as they are. Example:
    // workersCount null, totalHours 8 and comment "rain" keep the old workers count and set hours
    // to 8 and the comment to "rain".
    LaborWidgetItemEntity patchedLaborItem = LaborWidgetItemEntity.create(laborWidgetItemEntity.id(),
        laborWidgetItemEntity.containerId(), laborWidgetItemEntity.dailyLogId(),
        laborWidgetItemEntity.parentWidgetId(), LaborWidgetItemAttributes.create(
            laborWidgetItemEntity.attrs().index(), picLocalOxygenId == null ? laborWidgetItemEntity.attrs().companyOxygenId() : picLocalOxygenId,
            workersCount == null ? laborWidgetItemEntity.attrs().workersCount() : workersCount,
            totalHours == null ? laborWidgetItemEntity.attrs().totalHours() : totalHours,
            comment == null ? laborWidgetItemEntity.attrs().comment() : comment));

    // The attributes are captured once, so the local write and the queued action send the same
    // values.
    LaborWidgetItemAttributes attributes = patchedLaborItem.attrs();

    // ItemType.LABOR is emitted at call time, before the returned chain is subscribed.
    analyticsTracker.getMarkupStore().emit(ItemType.LABOR);

    // The parent widget is flagged NOT_SYNCED before the item is written and its update queued.
    return patchLaborWidgetRecord(laborWidgetItemEntity.containerId(), laborWidgetItemEntity.dailyLogId(),
        laborWidgetItemEntity.parentWidgetId())
        .switchMap(__ -> updateLaborItemAttributes(patchedLaborItem, __, attributes));
  }

  private Observable<LaborWidgetItemEntity> updateLaborItemAttributes(LaborWidgetItemEntity patchedLaborItem,
                                                                      Boolean fetchingStatus, LaborWidgetItemAttributes attributes) {
    // The local write and the server action are zipped; the patched item is emitted once both have
    // emitted.
    Observable localRecord = localDao.updateEntity(patchedLaborItem);

    Observable<ActionEntity> actionEntity =
        actionQueue.submit(DailyLogActionFactory.updateDailyLogLaborItem(patchedLaborItem.containerId(),
            patchedLaborItem.dailyLogId(),
            patchedLaborItem.parentWidgetId(),
            patchedLaborItem.id(),
            attributes.companyOxygenId(),
            attributes.workersCount(),
            attributes.totalHours(),
            attributes.comment()));

    return Observable.zip(localRecord, actionEntity, (entity, __) -> patchedLaborItem);
  }

  public Observable<Boolean> createDailyLog(String projectId, String dailyLogId) {
    // Queues a create action for the log id in the session container and writes nothing locally.
    // Submission errors go to handleSyncError.
    return sessionProvider.dailyLogsContainerId()
        .first()
        .switchMap(containerId -> queueDailyLogExistence(projectId, dailyLogId, containerId));
  }

  private Observable<Boolean> queueDailyLogExistence(String projectId, String dailyLogId, String containerId) {
    ActionEntity action = DailyLogActionFactory.createDailyLog(containerId, projectId, dailyLogId);
    return actionQueue.submit(action)
        .onErrorResumeNext(AppUtils2::handleSyncError)
        .map(__ -> true);
  }

  private Observable<DailyLogEntity> publishDailyLog(@NonNull DailyLogStatus status, String dailyLogId,
                                                     @NonNull DailyLogEntity dailyLogEntity) {

    // For PUBLISHED only, a separate subscription reads the log's labor items once and then emits
    // the log on the photo store. It runs outside the returned observable, which does not wait for
    // it.
    if (status == DailyLogStatus.PUBLISHED) {
      dataStore.observeLaborItems(dailyLogEntity.containerId(), dailyLogEntity.id())
          .first()
          .compose(AppUtils2.getIoMainTransformer())
          .subscribe(list -> emitPublishedDailyLog(dailyLogEntity, list));
    }

    // Every status, published or not, goes through createStatusRequest and patchDailyLog, which
    // stores the change and queues it.
    PatchDailyLogRequestData patchDailyLogRequestData =
        requestFactory.createStatusRequest(dailyLogId, status);
    return patchDailyLog(dailyLogEntity, patchDailyLogRequestData);
  }

  private void emitPublishedDailyLog(@NonNull DailyLogEntity dailyLogEntity, List list) {
    // Only the daily log entity goes to the photo store; the labor item list is not passed on.
    analyticsTracker.getPhotoStore()
        .emit(dailyLogEntity);
  }

  public Observable<DailyLogEntity> updateDailyLogStatusAndStore(String dailyLogId,
                                                                 DailyLogStatus status) {
    // Resolves the container, reads the log once by id and applies the status through
    // publishDailyLog.
    return sessionProvider.dailyLogsContainerId()
        .first()
        .switchMap(containerId -> setDailyLogStatus(dailyLogId, status, containerId));
  }

  private Observable<DailyLogEntity> setDailyLogStatus(String dailyLogId, DailyLogStatus status,
                                                       String containerId) {
    return dataStore.observeDailyLogById(containerId, dailyLogId)
        .first()
        .switchMap(dailyLogEntity -> publishDailyLog(status, dailyLogId, dailyLogEntity));
  }

  /**
   * Applies the patch to the daily log and stores it.
   *
   * @param patchDailyLogRequestData patch data
   */
  private Observable<DailyLogEntity> patchDailyLog(DailyLogEntity dailyLogEntity,
                                                   PatchDailyLogRequestData patchDailyLogRequestData) {
    // requestFactory builds the patched entity from the same patch data that is queued, so the
    // local entity and the queued action carry the same change.
    DailyLogEntity patchedDailyLogEntity = requestFactory.patchDailyLog(dailyLogEntity,
        patchDailyLogRequestData);

    return updateDailyLogEntity(patchedDailyLogEntity, patchDailyLogRequestData);
  }

  public Observable<Boolean> validateDailyLogEntity(String date) {
    // Date-based retry check: resubmits stored failed actions for the log and its three widgets,
    // or queues a date sync with show true when there are none.
    return sessionProvider.dailyLogsContainerId()
        .first()
        .switchMap(containerId -> checkDailyLogComplete(date, containerId));
  }

  /**
   * Get a daily log entity from the local storage and patches its fields.
   *
   * @return Observable that emits the local daily log entity.
   */
  public Observable<DailyLogEntity> patchDailyLogFieldsAndStore(String dailyLogId, String date) {
    // Reads the log once by id and applies a date patch built by createDateRequest.
    return sessionProvider.dailyLogsContainerId()
        .first()
        .switchMap(containerId -> loadDailyLogByIdInternal(dailyLogId, containerId))
        .first()
        .switchMap(dailyLogEntity -> patchDailyLogFields(dailyLogId, date, dailyLogEntity));
  }

  private Observable<DailyLogEntity> loadDailyLogByIdInternal(String dailyLogId, String containerId) {
    return dataStore.observeDailyLogById(containerId, dailyLogId);
  }

  private Observable<DailyLogEntity> patchDailyLogFields(String dailyLogId, String date,
                                                         DailyLogEntity dailyLogEntity) {
    PatchDailyLogRequestData patchDailyLogRequestData =
        requestFactory.createDateRequest(dailyLogId, date);
    return patchDailyLog(dailyLogEntity, patchDailyLogRequestData);
  }

  public Observable<Boolean> checkDailyLogWidgetsPatch(String dailyLogId) {
    // Id-based counterpart of validateDailyLogEntity, falling back to checkWidgetState with show
    // true.
    return sessionProvider.dailyLogsContainerId()
        .first()
        .switchMap(containerId -> validateDailyLogWidgets(dailyLogId, containerId));
  }

  private Observable<Boolean> validateDailyLogWidgets(String dailyLogId, String containerId) {
    return fetchDailyLogDataById(dailyLogId)
        .first()
        .switchMap(dailyLogData -> validateDailyLog(dailyLogId, dailyLogData));
  }

  private Observable<Boolean> validateDailyLog(String dailyLogId, DailyLogData dailyLogData) {
    // Unlike checkDailyLogWidgets, fewer than three widgets are accepted: a missing position gets
    // Observable.just(null) in place of its failed-action list.
    if (dailyLogData != null) {
      DailyLogEntity dailyLogEntity = dailyLogData.getDailyLog();
      List<BaseWidgetItemData> widgetEntities = dailyLogData.getWidgets();

      Observable<List<ActionEntity>> dailyLog =
          localDao.getActionsForItem(dailyLogEntity.id(), DatabaseHelper.FailedActionType.DAILY_LOG);

      // Position 0 is weather, 1 is labor and 2 is note, as combineDailyLogData orders them.
      Observable<List<ActionEntity>> widget1 = widgetEntities.size() > 0 ?
          localDao.getActionsForItem(widgetEntities.get(0).getWidgetEntity().id(),
              DatabaseHelper.FailedActionType.DAILY_LOG_WEATHER_WIDGET) : Observable.just(null);

      Observable<List<ActionEntity>> widget2 = widgetEntities.size() > 1 ?
          localDao.getActionsForItem(widgetEntities.get(1).getWidgetEntity().id(),
              DatabaseHelper.FailedActionType.DAILY_LOG_LABOR_WIDGET) : Observable.just(null);

      Observable<List<ActionEntity>> widget3 = widgetEntities.size() > 2 ?
          localDao.getActionsForItem(widgetEntities.get(2).getWidgetEntity().id(),
              DatabaseHelper.FailedActionType.DAILY_LOG_NOTE_WIDGET) : Observable.just(null);

      @SuppressWarnings("unchecked") Observable<Tuple10<List<ActionEntity>,
          List<ActionEntity>, List<ActionEntity>, List<ActionEntity>, Object, Object, Object, Object, Object, Object>> groupedEntities =
          Observable.combineLatest(dailyLog, widget1, widget2, widget3, Tuple10::new);

      return groupedEntities
          .first()
          .switchMap(tuple -> handleDailyLogPatch(dailyLogData, dailyLogEntity, dailyLogId, tuple));
    }

    // No local data for the id, so a by-id sync with show true is queued.
    return checkWidgetState(dailyLogId, true);
  }

  private Observable<? extends Boolean> handleDailyLogPatch(DailyLogData dailyLogData, DailyLogEntity dailyLogEntity,
                                                  String dailyLogId,
                                                  Tuple10<List<ActionEntity>, List<ActionEntity>, List<ActionEntity>, List<ActionEntity>, Object, Object, Object, Object, Object, Object> tuple) {
    List<ActionEntity> dailyLog = tuple.first;
    List<ActionEntity> weatherWidget = tuple.second;
    List<ActionEntity> laborWidget = tuple.third;
    List<ActionEntity> noteWidget = tuple.fourth;

    if (AppUtils2.isEmptyCollection(dailyLog) && AppUtils2.isEmptyCollection(
        weatherWidget) && AppUtils2.isEmptyCollection(laborWidget) && AppUtils2.isEmptyCollection(
        noteWidget)) {
      // Nothing has failed, so a fresh by-id sync with show true is queued instead of a retry.
      return checkWidgetState(dailyLogId, true);
    }

    return buildDailyLogActions(dailyLogData, dailyLogEntity, dailyLog, weatherWidget,
        laborWidget, noteWidget);
  }

  @NotNull
  private Observable<? extends Boolean> buildDailyLogActions(DailyLogData dailyLogData, DailyLogEntity dailyLogEntity,
                                                             List<ActionEntity> dailyLog,
                                                             List<ActionEntity> weatherWidget,
                                                             List<ActionEntity> laborWidget,
                                                             List<ActionEntity> noteWidget) {
    // One retry observable per non-empty list; each widget is looked up by type, not by position.
    List<Observable<Boolean>> actions = new ArrayList<>();

    if (!AppUtils2.isEmptyCollection(dailyLog)) {
      actions.add(isDailyLogPending(dailyLogEntity));
    }

    if (!AppUtils2.isEmptyCollection(weatherWidget)) {
      actions.add(isWidgetPending(dailyLogData.getWidgetByType(DailyLogsWidgetType.WEATHER),
          DatabaseHelper.FailedActionType.DAILY_LOG_WEATHER_WIDGET));
    }

    if (!AppUtils2.isEmptyCollection(laborWidget)) {
      actions.add(isWidgetPending(dailyLogData.getWidgetByType(DailyLogsWidgetType.LABOR),
          DatabaseHelper.FailedActionType.DAILY_LOG_LABOR_WIDGET));
    }

    if (!AppUtils2.isEmptyCollection(noteWidget)) {
      actions.add(isWidgetPending(dailyLogData.getWidgetByType(DailyLogsWidgetType.NOTE),
          DatabaseHelper.FailedActionType.DAILY_LOG_NOTE_WIDGET));
    }

    // Emits true once every retry has emitted; the values are ignored.
    return Observable.zip(actions, args -> true);
  }

  public Observable<DailyLogEntity> fetchDailyLog(String dailyLogId) {
    // No first() is applied to the lookup, so callers decide how many emissions to take;
    // uploadDailyLogAttachment takes only the first.
    return sessionProvider.dailyLogsContainerId()
        .first()
        .switchMap(containerId -> fetchDailyLogByDateInternal(dailyLogId, containerId));
  }

  private Observable<DailyLogEntity> fetchDailyLogByDateInternal(String dailyLogId, String containerId) {
    return dataStore.observeDailyLogById(containerId, dailyLogId);
  }

  /**
   * Patches a daily log entity title.
   *
   * @param title new daily log title
   */
  private Observable<DailyLogEntity> patchDailyLogTitle(String dailyLogId, String title,
                                                        DailyLogEntity dailyLogEntity) {
    // Builds the title patch for this id and emits ItemType.TITLE before patchDailyLog stores the
    // change and queues it.
    PatchDailyLogRequestData patchDailyLogRequestData =
        requestFactory.createTitleRequest(dailyLogId, title);

    analyticsTracker.getMarkupStore().emit(ItemType.TITLE);
    return patchDailyLog(dailyLogEntity, patchDailyLogRequestData);
  }
}
