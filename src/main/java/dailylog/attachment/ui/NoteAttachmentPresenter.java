/*
 * Drives a daily log's note widget: it holds the note text and the editing state, shows the log's
 * attachments, and turns captured photos into note attachments. attachView starts three feeds: the
 * attachment list for the id returned by getNotes, the combined content and photo-review state,
 * and completion events for attachment-create actions. A photo goes from subscribeToPhotoCreation
 * through savePhoto to the review presenter, and when the review finishes successfully
 * addPhotoToRepository stores it against the current noteWidget. Attachments whose status is
 * SYNC_ERROR can be retried or deleted as a batch, and retried ids wait in pendingAttachmentIds
 * until their create actions report back.
 */
package dailylog.attachment.ui;

import app.sync.DailyLogRepository;
import app.sync.ActionEventBus;
import app.sync.SessionUserSync;

import app.presenters.DailyLogPresenter;

import app.ui.popup.PhotoReviewPresenter;

import logging.Logger;

import app.photos.PhotoSource;
import app.photos.PhotoSourceSubject;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.action.data.dailylog.SyncDailyLogAttachmentsActionData;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.attachments.Attachment;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.widgets.DailyLogsWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetItemData;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.AppUtils2;

import app.util.DateUtils;

import rx.Observable;
import rx.Subscription;

import app.assignee.AssigneeListManager;

import dailylog.ui.BaseWidgetPresenter;

import app.prefs.SettingsRepository;

import app.state.ConnectivityMonitor;

import app.checklist.nav.ChecklistNavTarget;
import app.checklist.nav.ChecklistNavMode;

import app.issue.model.PhotoFile;

public class NoteAttachmentPresenter extends BaseWidgetPresenter<NoteView> {

    protected final PhotoReviewPresenter photoSource;
    private final PhotoSelectedSubject photoSubject;
    private final ActionEventBus actionSource;
    private PhotoSourceSubject attachmentHelper = new PhotoSourceSubject();
    /**
     * Filled by retryAttachmentChanges and emptied as create-action events arrive; the view gets
     * the stored list again only once this set is empty.
     */
    private Set<String> pendingAttachmentIds = new HashSet<>();
    /**
     * Last list received from the repository; getFailedAttachments reads it, and
     * onPendingAttachmentDone shows it again.
     */
    private List<DailyLogAttachmentEntity> attachments = new ArrayList<>();
    /**
     * Snapshot that handleBack restores when editing is cancelled.
     */
    private String savedNoteText;
    private String noteText;
    /**
     * Kept apart from the base-class subscriptions so that subscribeToActions can replace it and
     * detachView can end it.
     */
    private Subscription subscription;
    /**
     * Null until bindWidgetData sees a NoteWidgetEntity; updateNote, addPhotoToRepository,
     * retryAction and discardAction all dereference it.
     */
    private NoteWidgetEntity noteWidget;
    private boolean editing;

    public NoteAttachmentPresenter(DailyLogRepository dailyLogRepository,
                                   DailyLogPresenter dailyLogPresenter,
                                   ConnectivityMonitor connectivityMonitor,
                                   SessionUserSync sessionUserSync,
                                   PhotoReviewPresenter photoSource,
                                   AssigneeListManager assigneeListManager,
                                   PhotoSelectedSubject photoSubject,
                                   DateUtils dateUtils,
                                   SettingsRepository settingsRepository,
                                   ActionEventBus actionEventBus) {
        super(dailyLogRepository, dailyLogPresenter, connectivityMonitor, sessionUserSync, assigneeListManager,
                dateUtils, settingsRepository);
        this.photoSource = photoSource;
        this.photoSubject = photoSubject;
        this.actionSource = actionEventBus;
        this.editing = false;
    }

    @Override
    public void attachView(NoteView view) {
        super.attachView(view);
        // The editing flag is pushed again here, so a re-attached view shows the mode that was
        // kept while detached.
        subscribeToAttachments();
        setEditing(editing);
        getMvpView().setAttachClickEnabled(isEditAllowed());
        subscribeToActions();
        subscribeToAttachmentCreation();
    }

    private void subscribeToActions() {
        // Ends any earlier combined stream first, so that repeated attachView calls don't stack
        // duplicate handlers.
        AppUtils2.unsubscribeQuietly(subscription);

        // combineLatest emits only after both streams have emitted once, and distinctUntilChanged
        // drops a pair equal to the previous one in both members.
        subscription = Observable.combineLatest(dailyLogPresenter.contentStream(),
                photoSource.stateObservable(), Pair::new)
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe((pair) -> handleActionResult(pair));
    }

    private void subscribeToAttachments() {
        // The value from getNotes is used as the daily log id for the attachment query.
        String defaultDailyLogId = dailyLogPresenter.getNotes();
        attachSubscription(widgetSource.fetchDailyLogAttachments(defaultDailyLogId)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe((list) -> showAttachments(list)));
    }

    private void subscribeToAttachmentCreation() {
        // Each create-attachment event is reduced to its local id and success flag;
        // onPendingAttachmentDone clears the id whether or not the action succeeded.
        attachSubscription(actionSource.observeTypeLive(ActionType.CREATE_DAILY_LOG_NOTE_ITEM_ATTACHMENT)
                .map((event) -> toLocalIdPair(event))
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe((local) -> onPendingAttachmentDone(local)));
    }

    /**
     * While editing, back leaves editing, restores the saved text and returns true to consume the
     * press.
     */
    public boolean handleBack() {
        if (editing) {
            setEditing(false);
            showSavedNote();
            return true;
        }
        // Otherwise back is left to the widget's pane, which goes back to the log.
        return false;
    }

    public void emitPhotoAttachment(DailyLogAttachmentEntity dailyLogAttachmentEntity) {
        // Offline nothing is emitted, and the message is shown only if a view is attached.
        if (!connectivityMonitor.isNetworkAvailable()) {
            if (isViewAttached()) {
                getMvpView().showError();
            }
        } else {
            // Builds a DailyLog-typed photo attachment with source None from the entity's id, URL,
            // capture and creation times and creator, and emits it to the shared photo subject.
            PhotoAttachment photoAttachment = PhotoAttachment.create(
                    dailyLogAttachmentEntity.id(),
                    PhotoAttachment.Type.DailyLog,
                    dailyLogAttachmentEntity.getUrl(),
                    Attachment.Source.None,
                    dailyLogAttachmentEntity.getCapturedAt(),
                    dailyLogAttachmentEntity.getCreatedAt(),
                    dailyLogAttachmentEntity.getCreatedBy());
            photoSubject.emit(photoAttachment);
        }
    }

    /**
     * Mode NONE only refreshes the view; REVIEW_PHOTO acts only once the review state counts as
     * terminal, and any other mode is logged.
     */
    private void handleActionResult(Pair<ChecklistNavTarget, PhotoReviewPresenter.ReviewState> p) {
        ChecklistNavTarget target = p.first;
        PhotoReviewPresenter.ReviewState cymeTroState = p.second;
        switch (target.getMode()) {
            case NONE:
                if (isViewAttached()) {
                    getMvpView().refresh();
                }
                break;
            case REVIEW_PHOTO:
                if (PhotoReviewPresenter.isTerminal(cymeTroState)) {
                    handleCymeTroState(cymeTroState);
                }
                break;
            default:
                Logger.error("Missing handling for dailyLog action mode %s", target);
                break;
        }
    }

    private void handleCymeTroState(PhotoReviewPresenter.ReviewState cymeTroState) {
        switch (cymeTroState) {
            case REVIEW:
                if (isViewAttached()) {
                    getMvpView().openAttachmentPicker();
                }
                break;
            // There is no break here, so after the photo is stored, control falls into CANCELED
            // and default content is shown in both cases.
            case FINISHED_SUCCESSFULLY:
                addPhotoToRepository();
            case CANCELED:
                dailyLogPresenter.showDefaultContent();
                break;
            default:
                Logger.error("Got to REVIEW_PHOTO action with image markup state %s that was filtered out, please handle, " +
                        "doing nothing", cymeTroState);
        }
    }

    /**
     * A non-null file goes to the review presenter, tagged with this class name, and the content
     * switches to REVIEW_PHOTO, which reaches handleActionResult through the combined stream; null
     * yields false.
     */
    private Boolean savePhoto(PhotoFile fileData) {
        if (fileData != null) {
            photoSource.onPhotoReady(fileData, getClass().getName());
            dailyLogPresenter.setContent(ChecklistNavTarget.REVIEW_PHOTO);
            return true;
        }
        return false;
    }

    public void subscribeToPhotoCreation(Observable<PhotoFile> imageCreationObservable) {
        // Each emitted file runs through savePhoto; the Boolean result and any error are only
        // logged.
        imageCreationObservable.map(this::savePhoto)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(NoteAttachmentPresenter::onPhotoAttachmentCreated, NoteAttachmentPresenter::onPhotoAttachmentError);
    }

    private static void onPhotoAttachmentError(Throwable throwable) {
        Logger.exception(throwable, "Creating photo attachment failed");
    }

    private static void onPhotoAttachmentCreated(Boolean isCreated) {
        // Both null and false are logged as canceled.
        Logger.info("Photo Attachment %s", isCreated != null && isCreated ? "created" : "canceled");
    }

    private void showAttachments(List<DailyLogAttachmentEntity> attachmentEntities) {
        // The list is stored even without a view, so that retry, discard and pending completion
        // still use the latest data.
        attachments = attachmentEntities;
        if (isViewAttached()) {
            getMvpView().setAttachments(attachmentEntities);
        }
    }

    private void onPendingAttachmentDone(Pair<String, Boolean> local) {
        String id = local.first;
        // Example: a retry adds ids a and b; the event for a leaves {b} and nothing is redrawn,
        // and the event for b empties the set and the view gets the stored list.
        pendingAttachmentIds.remove(id);
        if (pendingAttachmentIds.isEmpty()) {
            if (isViewAttached()) {
                getMvpView().setAttachments(attachments);
            }
        }
    }

    public void retryChanges() {
        retryAttachmentChanges();
    }

    @Override
    public void detachView() {
        // Only the combined action subscription is ended here.
        super.detachView();
        AppUtils2.unsubscribeQuietly(subscription);
    }

    @Override
    protected DailyLogsWidgetType getWidgetType2() {
        return DailyLogsWidgetType.NOTE;
    }

    @Override
    protected void bindWidgetData(BaseWidgetItemData widgetData,
                                  boolean firstNote,
                                  boolean isSyncing,
                                  DailyLogEntity currentDailyLog) {
        // Without a view nothing is bound, and noteWidget stays at its previous value.
        if (!isViewAttached()) {
            return;
        }

        boolean logPublished = currentDailyLog.attrs().getStatus() == DailyLogStatus.PUBLISHED;
        boolean isEditEnabled = isEditAllowed();
        BaseDailyLogWidgetEntity widgetEntity = widgetData.getWidgetEntity();
        // Only a NoteWidgetEntity that is not equal to the last one bound updates the text and
        // controls, so repeated emissions of the same widget are ignored.
        if ((widgetEntity instanceof NoteWidgetEntity)  && !widgetEntity.equals(noteWidget)) {
            noteWidget = (NoteWidgetEntity) widgetEntity;
            // While editing, the user's unsaved noteText wins over the stored content.
            String content = editing ? noteText : noteWidget.attrs().content();
            setNoteText(content);
            getMvpView().setNoteText(content);

            // Attaching needs edit permission and an unpublished log; the action is enabled when
            // the log is published or editing is not allowed.
            getMvpView().setAttachClickEnabled(isEditEnabled && !logPublished);
            getMvpView().setActionEnabled(logPublished || !isEditAllowed());

            if (editing) {
                // The stored content becomes the restore point for handleBack, even when a newer
                // version arrives mid-edit.
                savedNoteText = noteWidget.attrs().content();
                getMvpView().moveCursorToEnd();
            }
        }
    }

    public void updateNote() {
        // Requires noteWidget to be bound first; on success editing ends, and a failure is only
        // logged, so editing stays on.
        widgetSource.addNoteWidget(noteWidget.dailyLogId(), noteWidget.id(), noteText)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe((note) -> onNoteUpdated(note),
                        (error) -> Logger.exception(error, "Failed updating note"));
    }

    private void onNoteUpdated(NoteWidgetEntity n) {
        setEditing(false);
    }

    private void addPhotoToRepository() {
        // Uses the review presenter's current file path and its EXIF creation date for the new
        // attachment; both callbacks only log.
        widgetSource.addNoteWidgetAttachment(noteWidget, new File(photoSource.getCurrentPath()),
                        photoSource.getExifData().getCreationDateValue())
                .compose(AppUtils2.getIoTransformer())
                .subscribe((result) -> onPhotoAddedToRepository(result), (error) -> onAddPhotoError(error));
    }

    private static void onAddPhotoError(Throwable t) {
        Logger.exception(t, "Failed adding photo to repository");
    }

    private static void onPhotoAddedToRepository(Boolean r) {
        Logger.info("Added photo to repository");
    }

    // Restores the note text saved when editing started.
    private void showSavedNote() {
        setNoteText(savedNoteText);
        if (isViewAttached()) {
            getMvpView().setNoteText(savedNoteText);
        }
    }

    public String getNoteText() {
        return noteText;
    }

    public void startEditing() {
        // Snapshots the current text so that a later back press can restore it.
        savedNoteText = noteText;
        setEditing(true);
    }

    private void setEditing(boolean editing) {
        // The flag is kept even without a view, and attachView replays it.
        this.editing = editing;
        if (isViewAttached()) {
            getMvpView().setEditing(this.editing);
        }
    }

    public boolean isEditing() {
        return editing;
    }

    public void setNoteText(String noteText) {
        // Updates only the field; the view is not touched.
        this.noteText = noteText;
    }

    public void discardChanges() {
        discardAttachmentChanges();
    }

    public void showAttachment(PhotoSource source) {
        if(isViewAttached()) {
            getMvpView().showAttachment(source);
        }
    }

    private Pair<String, Boolean> toLocalIdPair(ActionEventBus.ActionEvent event) {
        // The event's action payload is read as SyncDailyLogAttachmentsActionData to get the
        // attachment's local id.
        SyncDailyLogAttachmentsActionData extractActionDataFromAction = event.getEntity().extractActionDataFromAction(SyncDailyLogAttachmentsActionData.class);
        return new Pair<>(extractActionDataFromAction.getLocalId(), event.isSuccess());
    }

    private void retryAttachmentChanges() {
        // Ids are marked pending before the checks start, so that a create event arriving during
        // the retry still clears them.
        List<DailyLogAttachmentEntity> failedAttachments = getFailedAttachments();
        for (DailyLogAttachmentEntity dailyLogAttachmentEntity : failedAttachments) {
            pendingAttachmentIds.add(dailyLogAttachmentEntity.id());
        }

        Observable.from(failedAttachments)
                .flatMap(widgetSource::isNoteAttachmentPending)
                .lastOrDefault(Boolean.TRUE)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe((result) -> onRetrySuccess(result), (error) -> onRetryError(error));
    }

    private void discardAttachmentChanges() {
        List<DailyLogAttachmentEntity> failedAttachments = getFailedAttachments();
        Observable.from(failedAttachments)
                .flatMap(widgetSource::deleteDailyLogAttachment)
                .lastOrDefault(Boolean.TRUE)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe((result) -> onDiscardSuccess(result), (error) -> onDiscardError(error));
    }

    @Override
    protected Observable<Boolean> retryAction() {
        // Queries, via isWidgetPending, the current noteWidget under the DAILY_LOG_NOTE_WIDGET
        // failed-action type.
        return widgetSource.isWidgetPending(noteWidget, DatabaseHelper.FailedActionType.DAILY_LOG_NOTE_WIDGET);
    }

    @Override
    protected Observable<Boolean> discardAction() {
        // Saves the current noteWidget as a NOTE widget under the same failed-action type.
        return widgetSource.saveWidgetEntity(noteWidget, DailyLogsWidgetType.NOTE,
                DatabaseHelper.FailedActionType.DAILY_LOG_NOTE_WIDGET);
    }

    private static void onRetrySuccess(Boolean b) {
        Logger.debug("Retry attachments changes success.");
    }

    private static void onRetryError(Throwable e) {
        Logger.debug("Retry attachments changes failed.");
    }

    private void onDiscardSuccess(Boolean b) {
        Logger.debug("Discard attachments changes success.");
        if (isViewAttached()) {
            getMvpView().showInfo();
        }
    }

    private static void onDiscardError(Throwable e) {
        Logger.debug("Discard attachments changes failed.");
    }

    private List<DailyLogAttachmentEntity> getFailedAttachments() {
        List<DailyLogAttachmentEntity> failedAttachments = new ArrayList<>();
        // A null list yields an empty result; a new list is built on every call.
        if (attachments != null) {
            for (DailyLogAttachmentEntity entity : attachments) {
                if (isSyncError(entity.getSyncStatus())) {
                    failedAttachments.add(entity);
                }
            }
        }
        return failedAttachments;
    }

    private boolean isSyncError(SyncStatus status) {
        return status == SyncStatus.SYNC_ERROR;
    }
}
