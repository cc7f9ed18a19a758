/*
 * Reads markups from the local data source and turns markup creates, edits, status changes,
 * deletions and reloads into ActionEntity records submitted to the ActionQueueManager. Write paths
 * take a container id from ProjectSelector.issueContainerId and stamp it on the action built by
 * MarkupActionFactory. Creates and edits zip a local NOT_SYNCED insert with the submit, so the
 * result emits only after both emit; status changes insert first and submit afterwards. Failed
 * markup actions recorded in DatabaseHelper are replayed by syncMarkups or discarded by
 * clearMarkupsFor and removeMarkupByUrn.
 */
package app.sync;

import androidx.core.util.Pair;

import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.ResourceRef;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.MarkupLocalDataSource;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.activities.DeletedItemSync;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.StoragePermissionType;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Reads markups and queues the actions that sync markup changes.
 */
public class MarkupSyncManager {
  /**
   * Source of the container id that is stamped on each newly built action.
   */
  private final ProjectSelector repository;

  /**
   * Holds the failed-action records for markups and the local deletion mark set by
   * createDeleteAction.
   */
  private final DatabaseHelper database;

  /**
   * Local markup store: reads markups by id or target, inserts them with a sync status, and
   * reports whether a target has markups.
   */
  private final MarkupLocalDataSource dao;

  private final ActionQueueManager actionRepository;

  /**
   * Supplies the current user, whose oxygenId is written into created and status-changed markups.
   */
  private SessionUserSync userRepository;

  /**
   * Used here only for getNowString, the timestamp passed to markupUpdater.close.
   */
  private DateUtils idProvider;

  /**
   * Builds modified markup copies: close for status changes and withCreatedBy for new markups.
   */
  private MarkupEntityFactory markupUpdater;

  private MarkupFileDownloader previewService;

  public MarkupSyncManager(
      ProjectSelector repository,
      DatabaseHelper database,
      MarkupLocalDataSource dao,
      ActionQueueManager actionRepository,
      SessionUserSync userRepository,
      DateUtils idProvider,
      MarkupEntityFactory markupUpdater,
      MarkupFileDownloader previewService) {
    this.repository = repository;
    this.database = database;
    this.dao = dao;
    this.actionRepository = actionRepository;
    this.userRepository = userRepository;
    this.idProvider = idProvider;
    this.markupUpdater = markupUpdater;
    this.previewService = previewService;
  }

  private static String getSvgUrn(MarkupEntity markup) {
    return markup.attrs().resourceUrns().svg();
  }

  /**
   * Returns a one-element list holding the ARCHIVED value only for PUBLISHED; every other status
   * gives an empty list. changeStatus passes it to markupUpdater.close as
   * previousPublishedMarkups.
   */
  private List<String> archivedStatuses(MarkupStatus targetStatus) {
    List<String> statuses = new ArrayList<>();
    if (targetStatus == MarkupStatus.PUBLISHED) {
      statuses.add(MarkupStatus.ARCHIVED.getValue());
    }
    return statuses;
  }

  public Observable<List<MarkupEntity>> observeMarkups(FileEntity targetFile) {
    return dao.getMarkupsForTarget(targetFile.urn());
  }

  public List<String> getAllowedStatusTransitions(
      MarkupStatus markupStatus, FileEntity targetFileEntity) {
    // A PUBLISHED markup may only be archived, whatever the permission. Any other status may be
    // published only when the parent permission is Edit or Control, so a null or other permission
    // yields an empty list. targetFileEntity is dereferenced before the status check, so it must
    // not be null even for PUBLISHED.
    final List<String> allowedFutureStatuses = new ArrayList<>();

    final StoragePermissionType parentPermissionType =
        targetFileEntity.getParentPermissionType();

    if (markupStatus == MarkupStatus.PUBLISHED) {
      allowedFutureStatuses.add(MarkupStatus.ARCHIVED.getValue());
    } else if (parentPermissionType != null
        && (parentPermissionType == StoragePermissionType.Edit
            || parentPermissionType == StoragePermissionType.Control)) {
      allowedFutureStatuses.add(MarkupStatus.PUBLISHED.getValue());
    }

    return allowedFutureStatuses;
  }

  public rx.Observable<Boolean> syncMarkups(final String targetUrn) {
    // first() takes a single emission of the stored failed actions, so a later emission of that
    // query does not submit them again.
    return database
        .getActionsForItem(targetUrn, DatabaseHelper.FailedActionType.MARKUP)
        .first()
        .switchMap(actions -> queueActions(targetUrn, actions));
  }

  public rx.Observable<String> loadPreviewImage(
      final FileEntity targetFile, final String markupUrn, final ResourceRef resourceRef) {
    // A valid ResourceRef fetches the SVG through previewService using its owner and repo.
    // Otherwise the SVG URN stored on the local markup is emitted, and ofType drops null emissions
    // because null is not an instance of MarkupEntity.
    if (resourceRef.isValid()) {
      return previewService.getSvg(
          targetFile, resourceRef.getOwner(), resourceRef.getRepo(), false);
    } else {
      return dao.getMarkupById(markupUrn)
          .ofType(MarkupEntity.class)
          .map(MarkupSyncManager::getSvgUrn);
    }
  }

  public rx.Observable<byte[]> loadPreviewBytes(
      final FileEntity targetFile, final MarkupEntity markup) {
    return previewService.getThumbnail(targetFile, markup, false);
  }

  public rx.Observable<Boolean> deleteMarkup(final String markupUrn) {
    // No first() is applied here, so each container id that issueContainerId emits switches to a
    // new queueDelete call.
    return repository.issueContainerId().switchMap(opId -> queueDelete(markupUrn, opId));
  }

  /**
   * Each accept helper ignores its input and maps an emission to true, so a failure shows up only
   * as an error or as whatever handleSyncError resumes with.
   */
  private static Boolean acceptMarkupAction(ActionEntity action) {
    return true;
  }

  private Observable<Boolean> queueDelete(String markupUrn, String opId) {
    final ActionEntity action = MarkupActionFactory.syncMarkupAction(opId, markupUrn);

    // A submit failure is replaced by the Observable returned from AppUtils2.handleSyncError,
    // whose items then pass through the same map.
    return actionRepository
        .submit(action)
        .onErrorResumeNext(
            throwable -> AppUtils2.handleSyncError(throwable))
        .map(MarkupSyncManager::acceptMarkupAction);
  }

  public rx.Observable<Boolean> reloadMarkupVersion(final String targetUrn, final boolean openInTO) {
    // Reloads with includeDeleted false and passes openInTO through as the reloadDeleted flag.
    return queueBatchAction(targetUrn, false, openInTO);
  }

  private static Boolean acceptQueued(ActionEntity action) {
    return true;
  }

  public rx.Observable<Boolean> queueBatchAction(
      final String targetUrn, final boolean includeDeleted, final boolean openInTO) {
    return repository
        .issueContainerId()
        .first()
        .switchMap(id -> queueSyncMarkups(targetUrn, includeDeleted, openInTO, id));
  }

  private Observable<Boolean> queueSyncMarkups(
      String targetUrn, boolean includeDeleted, boolean reloadDeleted, String opId) {
    final ActionEntity syncAction =
        MarkupActionFactory.syncMarkupsAction(opId, targetUrn, includeDeleted, reloadDeleted);

    return actionRepository
        .submit(syncAction)
        .onErrorResumeNext(
            throwable -> AppUtils2.handleSyncError(throwable))
        .map(MarkupSyncManager::acceptQueued);
  }

  private static Boolean acceptUpdate(MarkupEntity markup, ActionEntity action) {
    return true;
  }

  public rx.Observable<Boolean> saveMarkupEdit(final MarkupEntity markup, final String oldSvgUrn) {
    return repository
        .issueContainerId()
        .first()
        .switchMap(opId -> queueMarkupUpdate(markup, oldSvgUrn, opId));
  }

  private Observable<Boolean> queueMarkupUpdate(MarkupEntity markup, String oldSvgUrn, String opId) {
    // zip subscribes to both this insert and the submit below; the result emits once both have
    // emitted and errors if either of them fails.
    final Observable<MarkupEntity> insertFuture = dao.insertMarkup(markup, SyncStatus.NOT_SYNCED);

    // The close version slot is null here, while queueStatusAction fills only close version and
    // status and passes markupId in the last slot, where this method passes oldSvgUrn.
    final ActionEntity action =
        MarkupActionFactory.updateMarkupAction(
            opId,
            markup.id(),
            null,
            markup.attrs().status(),
            markup.attrs().targetUrn(),
            markup.attrs().startingVersion(),
            AppUtils2.integerToString(markup.attrs().closeVersion()),
            markup.attrs().markupMetadata().value(),
            markup.attrs().description(),
            markup.attrs().resourceUrns().svg(),
            markup.attrs().resourceUrns().screenCapture(),
            oldSvgUrn);

    final Observable<ActionEntity> submitFuture = actionRepository.submit(action);

    return Observable.zip(insertFuture, submitFuture, MarkupSyncManager::acceptUpdate);
  }

  private Observable<ActionEntity> queueStatusAction(String markupId, Pair data) {
    // The raw Pair holds the inserted markup first and the container id second, the order in which
    // buildMarkupWithStatus zips them; syncMarkupUpdate reads its Pair the other way round.
    MarkupEntity closed = (MarkupEntity) data.first;
    String opId = (String) data.second;

    final ActionEntity action =
        MarkupActionFactory.updateMarkupAction(
            opId,
            closed.id(),
            closed.attrs().closeVersion(),
            closed.attrs().status(),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            markupId);

    return actionRepository.submit(action);
  }

  private Observable<Pair<MarkupEntity, String>> buildMarkupWithStatus(
      MarkupEntity inputMarkup,
      MarkupStatus newStatus,
      int closeVersion,
      List<String> previousPublishedMarkups,
      UserEntity currentUser) {
    final String dateString = idProvider.getNowString();
    final String oxygenId = currentUser.oxygenId();

    final MarkupEntity closed =
        markupUpdater.close(
            inputMarkup,
            newStatus,
            dateString,
            oxygenId,
            closeVersion,
            previousPublishedMarkups);

    // The closed copy is stored as NOT_SYNCED and paired with a single container id; the markup in
    // the pair is the one emitted by insertMarkup.
    final Observable<MarkupEntity> insertFuture = dao.insertMarkup(closed, SyncStatus.NOT_SYNCED);

    final Observable<String> containerFuture = repository.issueContainerId().first();

    return Observable.zip(insertFuture, containerFuture, Pair::new);
  }

  private static Boolean acceptStatus(ActionEntity action) {
    return true;
  }

  public rx.Observable<Boolean> changeStatus(
      final MarkupEntity inputMarkup,
      final MarkupStatus newStatus,
      final int closeVersion,
      final String markupId) {
    // Computed once, before any user is fetched; for PUBLISHED it holds the ARCHIVED value,
    // otherwise it is empty.
    final List<String> previousPublishedMarkups = archivedStatuses(newStatus);

    // Steps run in order: current user, then close plus local insert plus container id, then
    // submission of the update action, mapped to true. A new user emission cancels the previous
    // chain through switchMap.
    return userRepository
        .getCurrentUser()
        .switchMap(
            user ->
                buildMarkupWithStatus(
                    inputMarkup, newStatus, closeVersion, previousPublishedMarkups, user))
        .switchMap(data -> queueStatusAction(markupId, data))
        .map(MarkupSyncManager::acceptStatus);
  }

  private static Boolean acceptAction(ActionEntity action) {
    return true;
  }

  private Observable<ActionEntity> createDeleteAction(MarkupEntity inputMarkup, String message, String opId) {
    final ActionEntity action =
        MarkupActionFactory.deleteMarkupAction(opId, inputMarkup.id(), message);

    // Marks the markup deleted in the database as soon as switchMap builds this Observable, before
    // the submit is subscribed.
    database.markDeletedLocally(inputMarkup);

    return actionRepository.submit(action);
  }

  public rx.Observable<Boolean> syncMarkupChanges(final MarkupEntity markup) {
    // zip pairs the container id first and the user second, matching the casts in
    // syncMarkupUpdate; neither source applies first(), so each further pair starts another
    // create.
    return Observable.zip(
            repository.issueContainerId(), userRepository.getCurrentUser(), Pair::new)
        .switchMap(data -> syncMarkupUpdate(markup, data));
  }

  private static Boolean acceptResult(MarkupEntity markup, ActionEntity action) {
    return true;
  }

  private Observable<Boolean> syncMarkupUpdate(MarkupEntity inputMarkup, Pair data) {
    final String opId = (String) data.first;
    final UserEntity currentUser = (UserEntity) data.second;

    // The stored and submitted markup carries the current user's oxygenId as its creator.
    final MarkupEntity updatedMarkup =
        markupUpdater.withCreatedBy(inputMarkup, currentUser.oxygenId());

    final Observable<MarkupEntity> insertFuture =
        dao.insertMarkup(updatedMarkup, SyncStatus.NOT_SYNCED);

    final ActionEntity submitAction =
        MarkupActionFactory.createMarkupAction(
            opId,
            updatedMarkup.id(),
            updatedMarkup.attrs().resourceUrns().svg(),
            updatedMarkup.attrs().resourceUrns().screenCapture(),
            updatedMarkup.attrs().targetUrn(),
            updatedMarkup.attrs().startingVersion(),
            AppUtils2.integerToString(updatedMarkup.attrs().closeVersion()),
            updatedMarkup.attrs().markupMetadata().value(),
            updatedMarkup.attrs().status());

    final Observable<ActionEntity> submitFuture = actionRepository.submit(submitAction);

    return Observable.zip(insertFuture, submitFuture, MarkupSyncManager::acceptResult);
  }

  public rx.Observable<Boolean> archiveMarkup(
      final MarkupEntity markup, final String svgOrName) {
    // svgOrName goes into the delete action as its message argument.
    return repository
        .issueContainerId()
        .first()
        .switchMap(opId -> createDeleteAction(markup, svgOrName, opId))
        .map(MarkupSyncManager::acceptAction);
  }

  public rx.Observable<Boolean> removeMarkupByUrn(String urn) {
    // The failed-action record for urn is deleted after the deletion path emits, whatever Boolean
    // that path produced.
    return dao.getMarkupById(urn)
        .first()
        .switchMap(markup -> resolveDeletedMarkup(urn, markup))
        .switchMap(result -> removeMarkupRecords(urn, result));
  }

  private Observable<Boolean> resolveDeletedMarkup(String urn, MarkupEntity markup) {
    final DeletedItemSync.Status status = markup.getDeletionStatus();
    final Observable<Boolean> result;

    // Calling equals on the constant sends a null status to the else branch. A locally deleted
    // markup is marked SYNCED and its target's markups are reloaded with includeDeleted false; any
    // other markup gets a delete queued through deleteMarkup.
    if (DeletedItemSync.Status.DELETED_LOCALLY.equals(status)) {
      result =
          dao.updateSyncStatus(urn, SyncStatus.SYNCED)
              .switchMap(ignored -> reloadTargetVersion(markup, ignored));
    } else {
      result = deleteMarkup(urn);
    }

    return result;
  }

  private Observable<Boolean> reloadTargetVersion(MarkupEntity markup, Boolean updated) {
    return reloadMarkupVersion(markup.attrs().targetUrn(), false);
  }

  private Observable<Boolean> removeMarkupRecords(String urn, Boolean result) {
    return database.deleteFailedItem(urn, DatabaseHelper.FailedActionType.MARKUP);
  }

  public rx.Observable<Boolean> clearMarkupsFor(final String targetUrn) {
    // The returned Boolean is the result of isMarkupPresent for the target once its failed record
    // is deleted, not the success of the deletion.
    return database
        .deleteFailedItem(targetUrn, DatabaseHelper.FailedActionType.MARKUP)
        .switchMap(ignored -> cleanupMarkupRecords(targetUrn, ignored));
  }

  private Observable<Boolean> cleanupMarkupRecords(String targetUrn, Boolean result) {
    return dao.isMarkupPresent(targetUrn);
  }

  public rx.Observable<MarkupEntity> getMarkup(final String urn) {
    return dao.getMarkupById(urn);
  }

  private static Boolean acceptAll(Object[] results) {
    return true;
  }

  private Observable<Boolean> queueActions(String targetUrn, List<ActionEntity> actions) {
    // Sorts the caller's list in place with the timestamp comparator, so the submissions follow
    // that order.
    Collections.sort(actions, ActionEntity.getTimestampComparator());

    // The stored failed record is removed before the actions are resubmitted; each submit
    // Observable is created in the loop and subscribed by zip. With an empty list, zip completes
    // without emitting, so syncMarkups then emits nothing.
    return database
        .deleteFailedItem(targetUrn, DatabaseHelper.FailedActionType.MARKUP)
        .first()
        .switchMap(
            ignored -> {
              final List<Observable<ActionEntity>> queueFutures = new ArrayList<>(actions.size());
              for (ActionEntity action : actions) {
                queueFutures.add(actionRepository.submit(action));
              }

              return Observable.zip(queueFutures, MarkupSyncManager::acceptAll);
            });
  }

  public rx.Observable<List<UserEntity>> getUsers(final String fileUrn) {
    return dao.getUsersForFile(fileUrn);
  }
}
