/*
 * Drives an issue detail screen for editing. Once a view attaches, it wires reactive streams for
 * the issue's sync status, the offline flag, the assignee permission, photo attachments, queued
 * attachment actions and the linked target file, and pushes their results to the view. Most user
 * actions post an IssueAction to repository. Assignee and due-date edits instead wait for a picker
 * result, compare it with the issue's stored value and call issueService only when it differs.
 * onEntityChanged must run after currentEntity is set, because it rebuilds the attachment, status
 * and target-file subscriptions from that entity, and the callbacks share retryRequested,
 * fileReady, file and pendingAttachmentIds.
 */
package issue.detail;

import app.sync.OfflineRecordRepository;
import app.sync.BaseIssuePresenter.EditState;
import app.sync.IssueEditState;
import app.sync.RequiredAttributesChecker;
import app.sync.ActionEventBus;
import app.sync.IssueSyncService;

import app.state.IssueCreationStore;
import app.state.ViewerState;
import app.state.BooleanSubject;
import app.state.DocumentSourceStore;
import app.state.DocumentSource;
import app.state.ConnectivityMonitor;


import app.issue.mvp.BaseIssuePresenter;

import Mapping.ResultFunction;

import logging.Logger;

import app.ui.popup.PhotoReviewPresenter;

import app.photos.PhotoSourceSubject;

import app.issue.action.IssueAction;

import app.prefs.SettingsRepository;

import app.ui.picker.RfiDateRequest;

import app.assignee.AssigneeListManager;

import assignee2.AssigneeRequest;

import app.util.AppUtils;
import app.util.DateUtils;
import app.util.FileUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.action.data.CreateAttachmentActionData;
import com.evrinex.bim.docs.data.model.action.data.DeleteIssueAttachmentActionData;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.action.enums.RequiredAttributesNames;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.attachments.Attachment;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.requiredattributes.RequiredAttributesEntity;
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.UnsupportedFileTypes;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * Subclasses supply loadIssue for their issue type. T, S and V tie the entity, its status type and
 * the view together, so getMvpView can bind a T directly.
 */
public abstract class BaseIssueEditPresenter<T extends BaseIssueEntity, S extends BaseIssueStatus, V extends IssueDetailView<T, S>>
        extends BaseIssuePresenter<T, V> {

    /**
     * Ids of attachments whose retry was started by uploadPendingAttachments.
     * onAttachmentActionDone removes each id as its create or delete action reports, and the view
     * is rebound once the set is empty. Because this is a set, an id collected twice is held once.
     */
    private Set<String> pendingAttachmentIds = new HashSet<>();
    /**
     * Kept in fields so the method that creates each subscription can cancel the previous one
     * before subscribing again. The assignee, attachments, due-date and retry subscriptions are
     * also cancelled in detachView.
     */
    private Subscription assigneeSubscription;
    private Subscription attachmentsSubscription;
    private Subscription statusSubscription;
    private Subscription dueDateSubscription;
    private Subscription retrySubscription;
    private Subscription targetUrnSubscription;
    private Subscription documentChangesSubscription;
    /**
     * One subscription per subject passed to subscribeToSubject. A second call for the same
     * subject replaces and cancels the earlier entry.
     */
    private Map<BaseSubject, Subscription> subjectSubscriptions = new HashMap<>();

    /**
     * Latest list delivered by subscribeToAttachments. getPendingAttachments scans it for
     * SYNC_ERROR entries, and onAttachmentActionDone rebinds the view with it.
     */
    protected List<IssueAttachment> attachments = new ArrayList<>();
    /**
     * Starts empty here. shouldUpdateAssignee checks it for ASSIGNED_TO when deciding whether
     * clearing the assignee is allowed to reach the service.
     */
    protected List<RequiredAttributesEntity> requiredAttributes = new ArrayList<>();

    protected final AssigneeListManager userRepository;
    protected final PhotoReviewPresenter issueEvents;
    protected final AssigneeRequest assigneeUpdater;
    protected final SettingsRepository settingsRepository;
    protected final IssueEditState documentOpener;

    private final IssueCreationStore issueActions;
    private final ViewerState issueStorage;
    private final DocumentSourceStore issueAnalyticsManager;
    private final PhotoSelectedSubject photoSubject;
    private final BooleanSubject currentSubject;
    private final DateUtils dateFormatter;
    private final RfiDateRequest dueDateUpdater;
    private final OfflineRecordRepository fileRepository;
    private final ActionEventBus actionQueue;

    /**
     * File shown for the issue's target URN, chosen in resolveFileState and read by
     * openAttachmentFile. It stays null until the target file stream has emitted.
     */
    private FileEntity file;
    private PhotoSourceSubject currentSheet;
    /**
     * True when the file can be opened. resolveFileState sets it from the offline flag and the
     * synced copy, and onFileStateUpdated writes the same combined value again.
     */
    private boolean fileReady;
    /**
     * Set by retryIssueUpdate and cleared by onEntityChanged once the issue reaches SYNC_ERROR or
     * SYNCED. While it is set, isPendingStatus reports false, so the saving indicator is not
     * turned on during a manual retry.
     */
    private boolean retryRequested;

    public BaseIssueEditPresenter(final IssueSyncService issueService,
                                  final app.presenters.BaseIssuePresenter<T> issueStore,
                                  final ConnectivityMonitor connectivityMonitor,
                                  final PhotoReviewPresenter issueEvents,
                                  final AssigneeRequest assigneeUpdater,
                                  final AssigneeListManager userRepository,
                                  final RfiDateRequest dueDateUpdater,
                                  final DateUtils dateFormatter,
                                  final ActionEventBus actionQueue,
                                  final PhotoSelectedSubject subject,
                                  final SettingsRepository settingsRepository,
                                  final PhotoSourceSubject photoSourceSubject,
                                  final OfflineRecordRepository fileRepository,
                                  final BooleanSubject currentSubject,
                                  final IssueEditState documentOpener,
                                  final IssueCreationStore issueActions,
                                  final ViewerState issueStorage,
                                  final DocumentSourceStore issueAnalyticsManager) {

        super(issueStore, connectivityMonitor, issueService);

        this.issueEvents = issueEvents;
        this.assigneeUpdater = assigneeUpdater;
        this.userRepository = userRepository;
        this.dueDateUpdater = dueDateUpdater;
        this.dateFormatter = dateFormatter;
        this.actionQueue = actionQueue;
        this.photoSubject = subject;
        this.settingsRepository = settingsRepository;
        // Returned unchanged by getSheet; nothing else in this class reads it.
        this.currentSheet = photoSourceSubject;
        this.fileRepository = fileRepository;
        this.currentSubject = currentSubject;
        this.documentOpener = documentOpener;
        this.issueActions = issueActions;
        this.issueStorage = issueStorage;
        this.issueAnalyticsManager = issueAnalyticsManager;
    }

    /**
     * Stream of the issue with the given id. observeIssue pairs it with the offline flag, and
     * combineStatus treats a null emission as synced.
     */
    protected abstract Observable<T> loadIssue(String id);

    /**
     * Runs on the main thread after the discard of every pending attachment has completed, or
     * right away when there were none. The Boolean value is ignored.
     */
    private void onDiscardAttachmentsSuccess(final Boolean aBoolean) {
        Logger.d("Discard attachments changes success.");
        if (isViewAttached()) {
            getMvpView().onAttachmentsDiscarded();
        }
    }

    private static void onDiscardAttachmentsError(final Throwable throwable) {
        Logger.d("Discard attachments changes failed.");
    }

    private static void onRetryIssueUpdateSuccess(final Boolean aBoolean) {
        Logger.d("Retry issue update success.");
    }

    private static void onRetryIssueUpdateError(final Throwable throwable) {
        Logger.error(throwable, "Retry issue update failed.");
    }

    /**
     * Chooses which FileEntity to show and reports whether it is usable. A synced copy wins over
     * the original whenever one exists.
     */
    private Boolean resolveFileState(final FileEntity originalFile,
                                     final FileEntity syncedFile,
                                     final Boolean offline) {

        file = syncedFile != null ? syncedFile : originalFile;

        final String sheetGuid = currentEntity.attrs().sheetGuid();
        // When the issue names a sheet, the chosen file is replaced by a copy carrying that sheet
        // guid as its bubble guid.
        if (!AppUtils.isNullOrEmpty(sheetGuid)) {
            file = FileUtils.withBubbleGuid(file, sheetGuid);
        }

        // Example: offline with no synced copy gives false; online with no synced copy gives true
        // with the original file; any synced copy gives true whatever the offline flag.
        fileReady = !(offline && syncedFile == null);
        return fileReady;
    }

    /**
     * Re-evaluates readiness whenever the synced copy or the offline flag emits. combineLatest
     * waits until both have emitted at least once.
     */
    private Observable<Boolean> observeFileState(final FileEntity fileEntity) {
        return Observable.combineLatest(fileRepository.getSyncedFile(fileEntity), store.offlineStream(),
                (syncedFile, offline) -> resolveFileState(fileEntity, syncedFile, offline));
    }

    /**
     * Delivers each IssueAction from repository content to onActionResult on the main thread,
     * skipping consecutive equal actions.
     */
    private void subscribeToIssueActions() {
        attachSubscription(
                repository.contentStream()
                        .distinctUntilChanged()
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::onActionResult));
    }

    /**
     * Each emitted Boolean becomes the view's read-only flag, after which the entity-dependent
     * subscriptions are rebuilt.
     */
    private void subscribeToAssignee() {
        attachSubscription(
                userRepository.observeLoadedState()
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(assigned -> onAssigneeChanged(assigned)));
    }

    private void subscribeToAttachments() {
        // The old stream is cancelled first because the issue passed to
        // loadPhotoAttachmentsForIssue may have changed. onEntityChanged calls this method on
        // every change.
        AppUtils.unsubscribeQuietly(attachmentsSubscription);

        attachSubscription(
                attachmentsSubscription = issueService.loadPhotoAttachmentsForIssue(currentEntity)
                        .distinctUntilChanged()
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(attachments -> onAttachmentsLoaded(attachments)));
    }

    private void subscribeToAttachmentActions() {
        // Merges the two create and two delete action types into (id, success) pairs. Create
        // actions supply the local id and delete actions the attachment id, and
        // onAttachmentActionDone removes that id from pendingAttachmentIds.
        final Observable observable = Observable.merge(
                actionQueue.observeTypeLive(ActionType.DELETE_ISSUE_ATTACHMENT)
                        .map(this::toDeleteAttachmentPair),

                actionQueue.observeTypeLive(ActionType.CREATE_ISSUE_ATTACHMENT)
                        .map(this::toCreateAttachmentPair),

                actionQueue.observeTypeLive(ActionType.CREATE_ISSUE_ATTACHMENT_V2)
                        .map(this::toCreateAttachmentPair),

                actionQueue.observeTypeLive(ActionType.DELETE_ISSUE_ATTACHMENT_V2)
                        .map(this::toDeleteAttachmentPair)
        );


        attachSubscription(
                observable
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(event -> onAttachmentActionDone((Pair) event)));
    }

    private void requestAssigneeUpdate() {
        AppUtils.unsubscribeQuietly(assigneeSubscription);

        // The picker request is keyed by the issue's hash code and seeded with the current
        // assignee. switchMap drops an update that is still running when a newer choice arrives.
        assigneeSubscription = assigneeUpdater.requestResult(currentEntity.hashCode(), currentAssignee())
                .compose(AppUtils.getIoTransformer())
                .switchMap(this::updateAssigneeEntity)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onAssigneeUpdated);
    }

    private void requestDueDateUpdate() {
        AppUtils.unsubscribeQuietly(dueDateSubscription);

        // The picker is seeded from a date-only parse, while updateDueDate compares the result
        // against parseServerDateAuto of the same stored string.
        final Date dueDate = dateFormatter
                .parseDateOnly(currentEntity.attrs()
                        .dueDate(), true);

        // Every picker result passes through updateDueDate, which calls the service only on a real
        // change, and then marks the issue as saved.
        dueDateSubscription =
                dueDateUpdater
                        .requestResult(currentEntity.hashCode(), dueDate)
                        .compose(AppUtils.getIoTransformer())
                        .switchMap(date -> updateDueDate(date))
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::onDueDateUpdated);
    }

    private void subscribeToTargetUrn(@NonNull final String redLineFileId) {
        AppUtils.unsubscribeQuietly(targetUrnSubscription);

        // Readiness of the file found by the URN, built by observeTargetFile.
        final Observable fileState = observeTargetFile(redLineFileId);

        // Pairs readiness with the latest currentSubject value. onFileStateUpdated reads first as
        // readiness and second as the offline flag.
        targetUrnSubscription =
                Observable.combineLatest(fileState,
                        currentSubject.getSubject(), Pair::new)
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(pair -> onFileStateUpdated((Pair) pair));

        attachSubscription(targetUrnSubscription);
    }

    private void subscribeToNetwork() {
        // Each emission rebuilds the entity subscriptions through onNetworkChanged. The flag's
        // value itself is not used.
        attachSubscription(
                store.offlineStream()
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::onNetworkChanged));
    }

    private void subscribeToDocumentChanges() {
        // Started from onEditSourceAction, so that the state published after a document is chosen
        // reaches handlePinAction. The earlier subscription is cancelled so that only one handler
        // runs.
        AppUtils.unsubscribeQuietly(documentChangesSubscription);

        documentChangesSubscription =
                documentOpener.observeState()
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(action -> handlePinAction(action));

        attachSubscription(documentChangesSubscription);
    }

    private void subscribeToStatus() {
        AppUtils.unsubscribeQuietly(statusSubscription);
        // A null issue is mapped to SYNCED by combineStatus, so it never counts as pending. The
        // pending test runs after the five-second step, on the latest status. It reads retryRequested each
        // time, so a retry started during the wait stops onStatusTimeout from re-enabling saving.
        final Observable observable = observeIssue()
                .map(BaseIssueEditPresenter::combineStatus)
                .distinctUntilChanged()
                .debounce(5L, TimeUnit.SECONDS)
                .filter(it -> isPendingStatus(it))
                .filter(it -> isPendingStatusAfterDelay(it));

        // Example: SYNC_IN_PROGRESS while online with no retry, unchanged for five seconds,
        // reaches onStatusTimeout and shows the indicator. A change to SYNCED within those five
        // seconds replaces the pending value, and the new value is then filtered out.
        statusSubscription =
                observable
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(it -> onStatusTimeout((Pair) it));

        attachSubscription(statusSubscription);
    }

    private boolean isSyncError(SyncStatus syncStatus) {
        return syncStatus == SyncStatus.SYNC_ERROR;
    }

    /**
     * Maps a create event to (localId, success), so that create and delete events share one pair
     * shape in the merged stream.
     */
    private Pair<String, Boolean> toCreateAttachmentPair(final ActionEventBus.ActionEvent actionEvent) {
        final CreateAttachmentActionData actionData =
                actionEvent
                        .getEntity()
                        .extractActionDataFromAction(CreateAttachmentActionData.class);
        return new Pair<>(actionData.localId(), actionEvent.isSuccess());
    }

    /**
     * Same pair shape as toCreateAttachmentPair, keyed by the action's attachmentId.
     */
    private Pair<String, Boolean> toDeleteAttachmentPair(final ActionEventBus.ActionEvent actionEvent) {
        final DeleteIssueAttachmentActionData actionData =
                actionEvent
                        .getEntity()
                        .extractActionDataFromAction(DeleteIssueAttachmentActionData.class);
        return new Pair<>(actionData.attachmentId(), actionEvent.isSuccess());
    }

    private AssigneeEntity currentAssignee() {
        final String assignedTo = currentEntity.attrs().assignedTo();
        // Null when the issue has no assignee id or the id is empty; otherwise the result of the
        // userRepository lookup.
        return AppUtils.isNullOrEmpty(assignedTo) ? null : userRepository.findById(assignedTo);
    }

    private Observable<Pair<T, Boolean>> observeIssue() {
        final Observable loadIssue = loadIssue(currentEntity.id());
        final Observable offlineStream = store.offlineStream();

        // Raw Observables are combined here, so combineStatus and the status filters cast the pair
        // members back.
        return Observable.combineLatest(loadIssue, offlineStream, Pair::new);
    }

    @NonNull
    private List<IssueAttachment> getPendingAttachments() {
        final List<IssueAttachment> pending = new ArrayList<>();

        // Only SYNC_ERROR attachments count as pending. A null attachment list gives an empty
        // list, never null.
        if (attachments != null) {
            for (final IssueAttachment attachment : attachments) {
                if (isSyncError(attachment.getSyncStatus())) {
                    pending.add(attachment);
                }
            }
        }

        return pending;
    }

    /**
     * Ignores every state except OPEN_DOCUMENT_FOR_PIN_ISSUE, and does nothing when no view is
     * attached.
     */
    private void handlePinAction(final EditState action) {
        if (!isViewAttached()) {
            return;
        }

        switch (action) {
            case OPEN_DOCUMENT_FOR_PIN_ISSUE:
                // The issue is published and captured before getFile is read for the pin flow.
                documentOpener.publishEntity(currentEntity);
                documentOpener.captureIssue();

                final FileEntity document = documentOpener.getFile();
                // FDX files are refused. Any other file is enabled for issue creation under this
                // issue's type and id, selected in issueStorage and opened in the viewer.
                if (document.mimeType() != null && document.mimeType().equals(UnsupportedFileTypes.FDX.getMimeType())) {
                    getMvpView().showUnsupportedFileType();
                } else {
                    issueActions.enable(document, currentEntity.getIssueType(), currentEntity.id());
                    issueStorage.selectFile(document);

                    getMvpView().startViewerActivity(document, currentEntity.getIssueType());
                }
                break;
            default:
                break;
        }
    }

    private Observable<BaseIssueEntity> updateAssigneeEntity(final AssigneeEntity assignee) {
        final String assignedTo = currentEntity.attrs().assignedTo();
        final boolean hasChanged = shouldUpdateAssignee(assignedTo, assignee);

        // When nothing changed, the unchanged entity is still emitted, so onAssigneeUpdated runs
        // and closes the picker without a service call.
        return hasChanged
                ? issueService.updateIssueAssignee(currentEntity, assignee)
                : Observable.just(currentEntity);
    }

    private Observable<BaseIssueEntity> updateDueDate(final Date date) {
        final String previousValue = currentEntity.attrs().dueDate();
        final Date dueDate = dateFormatter.parseServerDateAuto(previousValue);

        // Example: a stored date with a null pick clears the date by sending null. A pick equal to
        // the stored date emits currentEntity. A different pick is formatted with formatDate and
        // sent.
        final boolean updatedToNull = date == null && dueDate != null;
        final boolean updatedToAnotherDate = date != null && !date.equals(dueDate);

        return updatedToNull || updatedToAnotherDate
                ? issueService.updateIssueDueDate(currentEntity, date != null ? dateFormatter.formatDate(date) : null)
                : Observable.just(currentEntity);
    }

    private boolean isPendingStatus(final SyncStatus status, final boolean offline) {
        // && binds tighter than ||, so saving means SYNC_IN_PROGRESS, or NOT_SYNCED while online.
        // Example: NOT_SYNCED while offline is not saving, since the change waits for the network.
        // A requested retry masks both cases.
        final boolean saving = status == SyncStatus.SYNC_IN_PROGRESS || status == SyncStatus.NOT_SYNCED && !offline;
        return saving && !retryRequested;
    }

    private void onAssigneeChanged(final Boolean response) {
        if (isViewAttached()) {
            // A true response makes the view read-only.
            getMvpView().setReadOnly(response);

            onEntityChanged();
        }
    }

    private void onAttachmentsLoaded(final List newAttachments) {
        // The list is stored before binding, so later pending scans and rebinds use it. The view
        // learns from pendingAttachmentIds whether attachment retries are still outstanding.
        this.attachments = newAttachments;

        if (isViewAttached()) {
            getMvpView()
                    .bindIssue(
                            currentEntity,
                            null,
                            store.isPending(),
                            retryRequested,
                            !pendingAttachmentIds.isEmpty(),
                            newAttachments);

            // Despite the local name, this hides the saving indicator when the issue is not
            // pending. In this class, setLoadingVisible(true) is called only from onStatusTimeout.
            final boolean savingEnabled = isPendingStatus(currentEntity.getSyncStatus(), store.isPending());

            if (!savingEnabled) {
                getMvpView().setLoadingVisible(false);
            }
        }
    }

    private void uploadPendingAttachments() {
        // The ids are recorded before any retry starts, so that onAttachmentActionDone can tell
        // when every retry has reported.
        final List<IssueAttachment> pendingAttachments = getPendingAttachments();

        // Collect pending attachment ids.
        for (final IssueAttachment attachment : pendingAttachments) {
            pendingAttachmentIds.add(attachment.id());
        }

        if (isViewAttached()) {
            getMvpView().showLoadingDialog();
        }

        // flatMap runs the attachment syncs concurrently. lastOrDefault(true) lets an empty list
        // still finish with a single success value, and an error from any sync ends the stream in
        // onRetryAttachmentsError.
        Observable.from(pendingAttachments)
                .flatMap(this::retryAttachment)
                .lastOrDefault(true)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(BaseIssueEditPresenter::onRetryAttachmentsSuccess,
                        BaseIssueEditPresenter::onRetryAttachmentsError);
    }

    private void onAttachmentActionDone(final Pair event) {
        final String attachmentId = (String) event.first;
        // The id is removed whatever the success flag says. When none remain, the view is rebound
        // with the stored attachments and an outstanding flag of false.
        pendingAttachmentIds.remove(attachmentId);

        if (pendingAttachmentIds.isEmpty() && isViewAttached()) {
            getMvpView()
                    .bindIssue(
                            currentEntity,
                            null,
                            store.isPending(),
                            retryRequested,
                            !pendingAttachmentIds.isEmpty(),
                            attachments
                    );
        }
    }

    private void discardAttachmentChanges() {
        final List<IssueAttachment> pendingAttachments = getPendingAttachments();

        // Deletes every SYNC_ERROR attachment from the issue. With no such attachments,
        // lastOrDefault(true) still reports success, so onAttachmentsDiscarded runs.
        Observable.from(pendingAttachments)
                .flatMap(this::discardAttachment)
                .lastOrDefault(true)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onDiscardAttachmentsSuccess,
                        BaseIssueEditPresenter::onDiscardAttachmentsError);
    }

    private void onIssueUpdated(final BaseIssueEntity issue) {
        repository.setSavedFlag(Boolean.TRUE);
        // The choice is saved: the picker closes.
        repository.showDefaultContent();
    }

    private void onAssigneeUpdated(final BaseIssueEntity issue) {
        repository.setSavedFlag(Boolean.TRUE);
        // The choice is saved: the picker closes.
        repository.showDefaultContent();
    }

    private void refreshIssueSources() {
        // Runs each time a view attaches, before any stream subscribes, so no earlier creation
        // state is left in issueActions.
        issueActions.clear();
    }

    private void onDueDateUpdated(final BaseIssueEntity issue) {
        // Unlike the assignee path, the due-date path only marks the issue as saved and leaves the
        // current content in place.
        repository.setSavedFlag(Boolean.TRUE);
    }

    private boolean shouldUpdateAssignee(final String originalAssignee, final AssigneeEntity assignee) {
        // Example: a picked user whose oxygenId differs from the stored id gives true, and the
        // same id gives false. With nothing picked, the update runs only when hasAttribute does
        // not report ASSIGNED_TO for requiredAttributes and the issue had an assignee, which means
        // clearing an existing assignee.
        final boolean selected = assignee != null && assignee.oxygenId() != null;
        final boolean empty = RequiredAttributesChecker
                .hasAttribute(
                        RequiredAttributesNames.ASSIGNED_TO,
                        requiredAttributes)
                || originalAssignee == null;

        return selected
                ? !assignee.oxygenId().equals(originalAssignee)
                : !empty;
    }

    private void onFileStateUpdated(final Pair pair) {
        // Casts the pair built in subscribeToTargetUrn. The file is shown as available only when
        // it is ready and the second value is false.
        final boolean syncedFileNotNull = (boolean) pair.first;
        final boolean offline = (boolean) pair.second;

        fileReady = syncedFileNotNull;

        if (isViewAttached()) {
            getMvpView().showFile(file, fileReady && !offline);
        }
    }

    private Observable<Boolean> observeTargetFile(@NonNull final String redLineFileId) {
        // Keeps only FileEntity emissions. switchMap drops the old readiness stream whenever a new
        // file record arrives for the URN.
        return fileRepository.getFileByUrn(redLineFileId)
                .ofType(FileEntity.class)
                .switchMap(this::observeFileState);
    }

    private void onNetworkChanged(final Boolean isConnected) {
        onEntityChanged();
    }

    private static Pair combineStatus(final Pair pair) {
        final BaseIssueEntity issue = (BaseIssueEntity) pair.first;
        final Boolean offline = (Boolean) pair.second;

        // Example: (null, true) becomes (SYNCED, true), and (issue, false) becomes (that issue's
        // status, false). Keeping the offline flag in the pair lets distinctUntilChanged pass
        // connectivity changes too.
        final SyncStatus status = issue == null ? SyncStatus.SYNCED : issue.getSyncStatus();
        return new Pair<>(status, offline);
    }

    private Boolean isPendingStatus(final Pair pair) {
        return isPendingStatus((SyncStatus) pair.first, (Boolean) pair.second);
    }

    private Boolean isPendingStatusAfterDelay(final Pair status) {
        return isPendingStatus((SyncStatus) status.first, (Boolean) status.second);
    }

    /**
     * Only turns the indicator on. onAttachmentsLoaded is where it is turned off.
     */
    private void onStatusTimeout(final Pair status) {
        if (isViewAttached()) {
            getMvpView().setLoadingVisible(true);
        }
    }

    private static void onDiscardIssueUpdateSuccess(final Boolean result) {
        Logger.d("Discard issue update success.");
    }

    private static void onDiscardIssueUpdateError(final Throwable throwable) {
        Logger.d("Discard issue update failed.");
    }

    private Boolean onDiscardIssueCompleted(final Boolean result) {
        // Clears the saved flag as the discard result passes through. The value itself is returned
        // unchanged for the logging subscriber.
        repository.setSavedFlag(Boolean.FALSE);
        return result;
    }

    private static void onIssueDiscardSuccess(final Boolean success) {
        Logger.d("Discard issue update success.");
    }

    private static void onIssueDiscardError(final Throwable throwable) {
        Logger.d("Discard issue update failed.");
    }

    private Observable<Boolean> retryAttachment(final IssueAttachment attachment) {
        return issueService.syncAttachmentAction(attachment);
    }

    private static void onRetryAttachmentsSuccess(final Boolean aBoolean) {
        Logger.d("Retry attachments changes success.");
    }

    private static void onRetryAttachmentsError(final Throwable throwable) {
        Logger.d("Retry attachments changes failed.");
    }

    private Observable<Boolean> discardAttachment(final IssueAttachment attachment) {
        // Deletes the attachment from the current issue. Its result feeds the merged discard
        // stream in discardAttachmentChanges.
        return issueService.deleteAttachment(attachment, currentEntity);
    }

    public void showOfflineMessage() {
        if (!isViewAttached()) {
            return;
        }

        // The resolve dialog appears only when store.isPending() is false; otherwise nothing is
        // shown.
        if (!store.isPending()) {
            getMvpView().showResolveDialog();
        }
    }

    /**
     * Subscribe to any set of data which derives a new issue based on the update.
     *
     * @param subject The subject which emits events.
     * @param mapper  A mapper for mapping the event to a new entity.
     */
    protected <K> void subscribeToSubject(final BaseSubject<K> subject,
                                          final ResultFunction<K, Observable<BaseIssueEntity>> mapper) {

        // Removing the entry from the map before cancelling it means that re-subscribing the same
        // subject never leaves two streams running.
        AppUtils.unsubscribeQuietly(subjectSubscriptions.remove(subject));
        // The subject is app-wide and holds the last choice made for any issue, which skip(1) drops;
        // cleared first, the same choice made again for this issue still arrives through a subject
        // that leaves out repeats.
        subject.reset();
        // switchMap cancels a mapping still in flight when a newer value arrives. Each resulting
        // entity goes to onIssueUpdated, which marks the issue as saved.
        final Subscription subscription =
                subject.getSubject()
                        .skip(1)
                        .compose(AppUtils.getIoTransformer())
                        .switchMap(mapper)
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(it -> onIssueUpdated(it));

        subjectSubscriptions.put(subject, subscription);
        attachSubscription(subscription);
    }

    @Override
    public void attachView(final V view) {
        super.attachView(view);

        // Streams that depend on currentEntity are not started here. They start in
        // onEntityChanged, which the network and assignee subscriptions call on each emission.
        refreshIssueSources();

        subscribeToIssueActions();
        subscribeToAssignee();
        subscribeToNetwork();
        subscribeToAttachmentActions();
    }

    public void reloadIssue() {
        onEntityChanged();
    }

    public void discardAttachments() {
        discardAttachmentChanges();
    }

    public void discardIssueChanges() {
        // Drops the issue's failed updates, takes only the first result and clears the saved flag
        // before logging. The view is not notified.
        issueService.discardIssueFailedUpdates(currentEntity.getIssueType(), currentEntity.containerId(),
                        currentEntity.id(), true, false)
                .compose(AppUtils.getIoMainTransformer())
                .first()
                .map(this::onDiscardIssueCompleted)
                .subscribe(BaseIssueEditPresenter::onDiscardIssueUpdateSuccess,
                        BaseIssueEditPresenter::onDiscardIssueUpdateError);
    }

    public void deleteIssue() {
        // Issues whose id marks them as new get a delete error instead. Other issues go through
        // syncIssueAndRefresh with the same two flags that discardIssueChanges passes.
        if (!BaseIssueEntity.isNewIssue(currentEntity.id())) {

            issueService.syncIssueAndRefresh(currentEntity.getIssueType(), currentEntity.containerId(), currentEntity.id(), true, false)
                    .compose(AppUtils.getIoMainTransformer())
                    .first()
                    .subscribe(BaseIssueEditPresenter::onIssueDiscardSuccess,
                            BaseIssueEditPresenter::onIssueDiscardError);
        } else if (isViewAttached()) {
            getMvpView().showDeleteError();
        }
    }

    public void openAttachmentFile() {
        // FDX files are refused first. When currentSubject holds true nothing happens; otherwise a
        // ready file is opened through an IssueAction, and a file that is not ready shows the
        // no-file error.
        if (file.mimeType() != null && file.mimeType().equals(UnsupportedFileTypes.FDX.getMimeType())) {
            getMvpView().showUnsupportedFileType();
        } else {
            if (!currentSubject.getCurrentValue()) {
                if (fileReady) {
                    repository.setContent(IssueAction.forFileEntity(file));
                } else if (isViewAttached()) {
                    getMvpView().showNoFileError();
                }
            }
        }
    }

    public void saveAssignee() {
        // The picker result is subscribed before the content switches to ASSIGN_TO.
        requestAssigneeUpdate();
        repository.setContent(IssueAction.ASSIGN_TO);
    }

    public PhotoSourceSubject getSheet() {
        return currentSheet;
    }

    public void onStatusAction() {
        repository.setContent(IssueAction.DESCRIPTION);
    }

    public void onDueDateAction() {
        // As with the assignee, the result stream exists before the due-date content is shown.
        requestDueDateUpdate();
        repository.setContent(IssueAction.DUE_DATE);
    }

    /**
     * Called on the main thread for each distinct action coming from repository content.
     */
    protected void onActionResult(final IssueAction action) {
        // Base implementation only reads the action type; subclasses may override.
        action.getMode().ordinal();
    }

    public void onPublishAction() {
        repository.setContent(IssueAction.RESPONSE);
    }

    public void onFileAction() {
        repository.setContent(IssueAction.TITLE);
    }

    public void onEditSourceAction() {
        // Records the edit-issue source, publishes the issue and starts listening for the pin
        // state before switching content, so that the document picked there reaches
        // handlePinAction.
        issueAnalyticsManager.setSource(DocumentSource.EDIT_ISSUE_SOURCE);
        documentOpener.publishEntity(currentEntity);
        subscribeToDocumentChanges();
        repository.setContent(IssueAction.SELECT_LINKED_DOCUMENT);
    }

    public void onSaveAction() {
        repository.setContent(IssueAction.LOCATION_DESCRIPTION);
    }
    public boolean isEditable() {
        // Editable only when photo adding is enabled in settings and the issue's status is not
        // closed.
        return settingsRepository.isAddPhotosEnabled() && !currentEntity.getStatus().isClosed();
    }

    public void onShareAction() {
        repository.setContent(IssueAction.PHOTO_GALLERY);
    }

    @Override
    public void detachView() {
        // Cancels the four field-held subscriptions before super.detachView.
        AppUtils.unsubscribeAllVarargs(retrySubscription,
                dueDateSubscription,
                assigneeSubscription,
                attachmentsSubscription);

        super.detachView();
    }

    public void onAttachmentPhotoSelected(final IssueAttachment attachment) {
        // While store.isPending() is true the photo is not opened. Otherwise an issue photo
        // attachment with source None is emitted to photoSubject.
        if (store.isPending()) {
            if (isViewAttached()) {
                getMvpView()
                        .showAttachmentOfflineError();
            }
        } else {
            photoSubject.emit(PhotoAttachment.create(attachment.id(), PhotoAttachment.Type.Issue, Attachment.Source.None));
        }
    }

    public void retryAttachmentChanges() {
        uploadPendingAttachments();
    }

    @Override
    public void onEntityChanged() {
        // retryRequested is cleared only once the issue settles in SYNC_ERROR or SYNCED, so a
        // retry keeps masking the pending status while the issue is in progress.
        if (currentEntity.getSyncStatus() == SyncStatus.SYNC_ERROR
                || currentEntity.getSyncStatus() == SyncStatus.SYNCED) {
            retryRequested = false;
        }

        subscribeToAttachments();
        subscribeToStatus();

        // The target file stream is set up only when the issue has a target URN.
        if (currentEntity.attrs().targetUrn() != null) {
            subscribeToTargetUrn(currentEntity.attrs().targetUrn());
        }
    }

    public void retryIssueUpdate() {
        Logger.d("Retry Issue update. issueId = %s", currentEntity.id());
        // Set before the sync starts, so that status checks during the retry report not pending.
        // The previous retry is cancelled, and only the first result is taken.
        retryRequested = true;

        if (isViewAttached()) {
            getMvpView().showLoadingDialog();
        }

        AppUtils.unsubscribeQuietly(retrySubscription);
        retrySubscription = issueService.syncIssueTypeAction(currentEntity.getIssueType(), currentEntity.id())
                .first()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(BaseIssueEditPresenter::onRetryIssueUpdateSuccess,
                        BaseIssueEditPresenter::onRetryIssueUpdateError);

        attachSubscription(retrySubscription);
    }
}
