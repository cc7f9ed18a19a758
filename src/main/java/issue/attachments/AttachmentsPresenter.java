/*
 * Presents an issue's activity history and attachments. onEntityChanged starts three streams: a
 * sync action that reports only failure, a combined stream of activities and permissions that ends
 * in showActivities, and an attachment stream that fills a urn-to-file map later read by
 * openAttachment. attachView separately follows the edit permission. The last activity presence
 * and edit flag are kept in fields and merged into the empty state by updateViewState. Subclasses
 * supply the four permission observables, and each user action (open, discard, retry, comment)
 * starts its own one-shot call.
 */
package issue.attachments;

import app.issue.mvp.BaseIssuePresenter;


import app.sync.IssueSyncService;

import app.util.AppUtils2;
import app.util.ErrorHandler;
import app.util.Tuple10;

import app.res.ResourceIds2;

import app.assignee.AssigneeListManager;

import app.state.ConnectivityMonitor;

import errors.ErrorInfo;

import R.LocaleProvider;

import logging.AppLogger;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.attachments.Attachment;
import com.evrinex.bim.docs.data.model.attachments.IssueDocumentAttachment;
import com.evrinex.bim.docs.data.model.attachments.OssAttachment;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueActivity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueActivityType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentAttributes;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCause;
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;
import com.evrinex.bim.docs.data.model.storage.FileEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

public abstract class AttachmentsPresenter<T extends BaseIssueEntity>
    extends BaseIssuePresenter<T, AttachmentsView> {

    /**
     * Receives a PhotoAttachment when a non-removed photo is opened.
     */
    private final PhotoSelectedSubject photoSubject;
    /**
     * Receives the document or oss attachment built by openAttachment.
     */
    private final LocaleProvider attachmentSubject;

    /**
     * Its loadedState is the second source combined in subscribeToActivities.
     */
    private final AssigneeListManager dataManager;
    /**
     * Each is replaced on resubscribe after the previous one is unsubscribed, so only one of each
     * stream runs.
     */
    private Subscription activitiesSubscription;
    private Subscription editPermissionSubscription;
    private Subscription attachmentsSubscription;

    /**
     * Last known values, kept so the empty state can be redrawn when either one changes.
     */
    private boolean hasActivities = false;
    private boolean canEdit = false;

    /**
     * Replaced as a whole, never changed in place, and empty until the first load. The attachments
     * stream that writes it is composed with getIoTransformer rather than getIoMainTransformer, so
     * the write may happen on a different thread from openAttachment's read; volatile makes the
     * new map visible there.
     */
    private volatile Map<String, FileEntity> attachmentsByUrn = new HashMap<>();

    public AttachmentsPresenter(
        IssueSyncService issueService,
        app.presenters.BaseIssuePresenter<T> actionDelegate,
        ConnectivityMonitor connectivityMonitor,
        AssigneeListManager dataManager,
        PhotoSelectedSubject photoSubject,
        LocaleProvider attachmentSubject
    ) {
        super(actionDelegate, connectivityMonitor, issueService);
        this.dataManager = dataManager;
        this.photoSubject = photoSubject;
        this.attachmentSubject = attachmentSubject;
    }

    // A removed attachment is listed twice: once as added, once as removed.
    private List<IssueActivity> restoreRemovedAttachments(List<IssueActivity> activities) {
        List<IssueActivity> result = new ArrayList<>();
        // For each removed attachment a copy with isRemoved false is added just before the
        // original, so [A removed, C] becomes [A copy, A, C]. The input list is left as is and a
        // new list is returned.
        for (IssueActivity activity : activities) {
            if (isRemovedAttachment(activity)) {
                result.add(
                    ((IssueAttachment) activity).toBuilder()
                        .setAttrs(
                            ((IssueAttachmentAttributes) activity.attrs()).toBuilder().setIsRemoved(false)
                                .build()
                        ).build()
                );
            }
            result.add(activity);
        }
        return result;
    }

    private void subscribeToActivities() {
        // Cancels the previous activities stream so a changed entity never has two streams feeding
        // the view.
        AppUtils2.unsubscribeQuietly(activitiesSubscription);
        // combineLatest emits only after all six sources have emitted once, then again whenever
        // any of them changes, so a permission observable that never emits keeps the list from
        // showing. distinctUntilChanged drops a tuple equal to the last one. switchMap drops a
        // pending root-cause lookup when a newer tuple arrives. An error from any source ends the
        // stream in onActivitiesError.
        activitiesSubscription = Observable.combineLatest(
            issueService.loadIssueActivities(currentEntity),
            dataManager.loadedState(),
            getCommentPermission(),
            getAttachmentAddPermission(),
            getAttachmentEditPermission(),
            getAttachmentDeletePermission(),
            new ActivitiesWithPermissionsMapper()
        ).distinctUntilChanged()
            .switchMap(t10 -> loadActivities((Tuple10) t10))
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe(t10 -> onActivitiesLoaded((Tuple10) t10),
                e2 -> onActivitiesError((Throwable) e2));
    }

    private void updateViewState() {
        // The empty state is shown when there are no activities and is drawn with the stored edit
        // flag.
        if (isViewAttached()) {
            getMvpView().updateEmptyState(
                !hasActivities,
                canEdit
            );
        }
    }

    private boolean isRemovedAttachment(IssueActivity activity) {
        // The type check comes first, so && stops before the attrs of comments or change sets are
        // cast.
        return activity.getType().equals(IssueActivityType.Attachment) &&
            ((IssueAttachmentAttributes) activity.attrs()).isRemoved();
    }

    private static Observable<Map<String, String>> toRootCauseTitles(List<RootCause> rootCauses) {
        // Keyed by id; a repeated id keeps the last title, and an empty list gives an empty map.
        return Observable.from(rootCauses)
            .toMap(
                RootCause::getId,
                RootCause::getTitle
            );
    }

    private static Tuple10 withRootCauseTitles(Tuple10 values, Map<String, String> rootCauseTitles) {

        // Copies the first six slots unchanged and puts the titles in the seventh, the slot
        // onActivitiesLoaded reads.
        return new Tuple10<>(
            values.first,
            values.second,
            values.third,
            values.fourth,
            values.fifth,
            values.sixth,
            rootCauseTitles
        );
    }

    /**
     * Adds root-cause titles to the tuple. Non-BribeRia issues skip the lookup and get an empty
     * map, so the seventh slot is always filled. For BribeRia, change sets r1 to r2 and r2 to r3
     * give the distinct ids [r1, r2, r3] and one loadRootCausesByIds call. With no such change
     * sets, toList emits an empty list and the call is still made.
     */
    private Observable<Tuple10> loadActivities(Tuple10 t10) {
        if (currentEntity.getIssueType() != IssueType.BribeRia)
            return Observable.just(new Tuple10<>(
                t10.first,
                t10.second,
                t10.third,
                t10.fourth,
                t10.fifth,
                t10.sixth,
                new HashMap<>()
            ));

        // Collects the old and new root-cause ids from change sets that changed the root cause,
        // then loads their titles keyed by id.
        return Observable.from((List<IssueActivity>) t10.first)
            .filter(AttachmentsPresenter::isChangeSetActivity)
            .filter(AttachmentsPresenter::isRootCauseChanged)
            .flatMap(AttachmentsPresenter::getChangedRootCauseIds)
            .distinct()
            .toList()
            .switchMap(issueService::loadRootCausesByIds)
            .switchMap(AttachmentsPresenter::toRootCauseTitles)
            .map(map -> withRootCauseTitles(t10, map));
    }

    private void onActivitiesLoaded(Tuple10 data) {
        // The casts follow the slot order built by ActivitiesWithPermissionsMapper and
        // loadActivities; a null Boolean would throw on unboxing.
        List<IssueActivity> issueActivities = (List<IssueActivity>) data.first;

        boolean canRootCause = (Boolean) data.second;
        boolean canComment = (Boolean) data.third;
        boolean canAdd = (Boolean) data.fourth;
        // This local shadows the canEdit field, which only onEditPermissionChanged sets, so the
        // empty state keeps using the field.
        boolean canEdit = (Boolean) data.fifth;
        boolean canDelete = (Boolean) data.sixth;

        Map<String, String> rootCauseTitles = (Map<String, String>) data.seventh;

        AppLogger.d("Got issueActivities: %d", issueActivities.size());
        // Counted on the list before removed attachments are duplicated.
        hasActivities = issueActivities.size() > 0;
        // With no view or no activities nothing is shown, but the empty state is still refreshed
        // below.
        if (isViewAttached() && hasActivities) {
            issueActivities = restoreRemovedAttachments(issueActivities);
            // Sorts the expanded list in place by IssueActivity's natural order.
            Collections.sort(issueActivities);
            getMvpView()
                .showActivities(
                    issueActivities,
                    canRootCause,
                    canComment,
                    canAdd,
                    canEdit,
                    canDelete,
                    rootCauseTitles
                );
        }
        updateViewState();
    }

    private void onActivitiesError(Throwable e) {
        // Also serves as the failure path for updateComment and deleteComment.
        ErrorHandler.showErrorOnView(this, e, ResourceIds2.issue_activities_error,
            ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
    }

    /**
     * Must run before isRootCauseChanged in loadActivities, which casts without checking.
     */
    private static Boolean isChangeSetActivity(IssueActivity activity) {
        return activity.getType() == IssueActivityType.ChangeSet;
    }

    private static Boolean isRootCauseChanged(IssueActivity activity) {
        // Throws ClassCastException on any activity that is not an IssueChangeSet.
        IssueChangeSet valueSet = (IssueChangeSet) activity;
        return valueSet
            .attrs()
            .changes()
            .isRootCauseChanged();
    }

    /**
     * The old and the new root cause of the change, both shown in the history.
     */
    private static Observable<String> getChangedRootCauseIds(IssueActivity activity) {
        IssueChangeSet valueSet = (IssueChangeSet) activity;
        // Emits two ids per change set; duplicates across change sets are removed by distinct in
        // loadActivities.
        return Observable.just(valueSet.attrs().changes().rootCauseIdFrom(),
            valueSet.attrs().changes().rootCauseIdTo());
    }

    private static Boolean isDocumentAttachment(IssueAttachment attachment) {
        // Only attachments with urnType dm are looked up as files, and openAttachment uses the
        // same key.
        return attachment.attrs().urnType().equals("dm");
    }

    private static String getAttachmentUrn(IssueAttachment attachment) {
        return attachment.attrs().urn();
    }

    private static Observable<List<String>> toDocumentUrns(List<? extends IssueActivity> activities) {
        // ofType skips comments and change sets; order is kept, and an empty input gives an empty
        // list.
        return Observable.from(activities)
            .ofType(IssueAttachment.class)
            .filter(AttachmentsPresenter::isDocumentAttachment)
            .map(AttachmentsPresenter::getAttachmentUrn)
            .toList();
    }

    /**
     * Value function for toMap, so each file maps to itself.
     */
    private static FileEntity identity(FileEntity file) {
        return file;
    }

    private static Observable<Map<String, FileEntity>> toFileEntityMap(List<FileEntity> files) {
        // A repeated urn keeps the last file.
        return Observable.from(files)
            .toMap(
                FileEntity::urn,
                AttachmentsPresenter::identity
            );
    }

    private void setAttachmentsByUrn(Map<String, FileEntity> q) {
        this.attachmentsByUrn = q;
    }

    @Override
    public void attachView(AttachmentsView attachmentsView) {
        // Only the edit-permission observer starts here; activities and attachments wait for
        // onEntityChanged.
        super.attachView(attachmentsView);
        subscribeToEditPermission();
    }

    @Override
    public void detachView() {
        // Unsubscribes the two streams held only in fields. The attachments stream and the
        // edit-permission observer were handed to attachSubscription instead.
        AppUtils2.unsubscribeAllVarargs(
            activitiesSubscription,
            editPermissionSubscription
        );
        super.detachView();
    }

    @Override
    protected void onEntityUpdated() {
        // Reruns the same sync action as subscribeToEditPermissionChanges on every update. Its
        // subscription is not stored, and success is only logged.
        super.onEntityUpdated();
        getEditPermission(currentEntity)
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe(
                b1 -> onSyncActionCreated(b1),
                throwable -> onEditPermissionError(throwable)
            );
    }

    @Override
    public void onEntityChanged() {
        // Each call cancels its own previous stream before starting, so calling this again
        // restarts all three for currentEntity.
        subscribeToEditPermissionChanges();
        subscribeToActivities();
        subscribeToAttachments();
    }

    public void openAttachment(@NonNull IssueAttachment attachment) {

        // Every issue type except BribeRia opens as a DocsIssue source.
        Attachment.Source source = Attachment.Source.DocsIssue;
        switch (currentEntity.getIssueType()) {
            case BribeRia:
                source = Attachment.Source.BribeRia;
                break;
        }

        // Photos go to photoSubject by id, and a removed photo is ignored.
        if (attachment.isPhotoAttachment()) {
            if (!attachment.attrs().isRemoved()) {
                photoSubject.emit(PhotoAttachment.create(
                    attachment.id(),
                    PhotoAttachment.Type.Issue,
                    source
                    )
                );
            }
        } else {
            Attachment targetAttachment;
            switch (attachment.attrs().urnType()) {
                case "dm":
                    // The map is empty until the attachments stream has loaded. A dm attachment
                    // opened before then, or one whose file was not returned, shows the
                    // unavailable message and emits nothing.
                    FileEntity file = attachmentsByUrn.get(attachment.attrs().urn());
                    if (file == null) {
                        if (isViewAttached()) {
                            getMvpView().showDocumentUnavailable();
                        }
                        return;
                    }
                    targetAttachment = new IssueDocumentAttachment(file, source, 3);
                    break;
                case "oss":
                    targetAttachment = new OssAttachment(attachment.attrs().urn(), attachment.attrs().name(), source);
                    break;
                // Any other urnType emits null to attachmentSubject.
                default:
                    targetAttachment = null;
                    break;
            }
            attachmentSubject.emit(targetAttachment);
        }
    }

    public void showAttachment(IssueAttachment attachment) {
        // Options are shown only while online.
        if (isViewAttached() && !store.isPending()) {
            getMvpView().showAttachmentOptions(attachment);
        }
    }

    public void showComment(IssueComment comment) {
        // Same guard as showAttachment: options appear only while store is not pending.
        if (isViewAttached() && !store.isPending()) {
            getMvpView().showCommentOptions(comment);
        }
    }

    public void updateComment(IssueComment comment) {
        // Registered with attachSubscription. Success reuses onCommentDeleted, so a true result
        // shows comment_action_success.
        attachSubscription(
            issueService.saveIssueComment(comment)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(
                    b1 -> onCommentDeleted(b1),
                    throwable -> onActivitiesError(throwable)
                )
        );
    }

    /**
     * The four permission observables feed subscribeToActivities, and each must emit at least once
     * for activities to show. Edit permission is also followed by subscribeToEditPermission.
     */
    public abstract Observable<Boolean> getAttachmentEditPermission();

    public abstract Observable<Boolean> getAttachmentAddPermission();

    public abstract Observable<Boolean> getAttachmentDeletePermission();

    /**
     * The emitted value is ignored; only the error path reaches the view.
     */
    private static void onSyncActionCreated(Boolean success) {
        AppLogger.d("Issue activities sync Action created");
    }

    private void onDiscardSuccess(Boolean success) {
        AppLogger.d("Discard attachments changes success.");
        // Shows the message whatever Boolean was emitted.
        if (isViewAttached()) {
            getMvpView().showMessage(ResourceIds2.attachment_changes_discarded);
        }
    }

    private static void onDiscardError(Throwable error) {
        AppLogger.d("Discard attachments changes failed.");
    }

    private static void onRetrySuccess(Boolean success) {
        AppLogger.d("Retry attachments changes success.");
    }

    private static void onRetryError(Throwable error) {
        AppLogger.d("Retry attachments changes failed.");
    }

    private void onEditPermissionChanged(Boolean permission) {
        // Stored so that onActivitiesLoaded and onEditPermissionError redraw the empty state with
        // it.
        this.canEdit = permission;
        if (isViewAttached()) {
            getMvpView().setEditEnabled(canEdit);
        }
        updateViewState();
    }

    public void discardAttachment(IssueAttachment attachment) {
        // The subscription is not kept, so callbacks must handle a detached view, as
        // onDiscardSuccess does by checking isViewAttached.
        issueService.deleteAttachment(attachment, currentEntity)
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe(
                b1 -> onDiscardSuccess(b1),
                throwable -> onDiscardError(throwable)
            );
    }

    public void retryAttachment(IssueAttachment attachment) {
        // Both outcomes are only logged; nothing reaches the view.
        issueService.syncAttachmentAction(attachment)
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe(
                b1 -> onRetrySuccess(b1),
                throwable -> onRetryError(throwable)
            );
    }

    private void onCommentDeleted(Boolean success) {
        // A false result shows nothing; errors take the onActivitiesError path instead.
        if (success && isViewAttached()) {
            getMvpView().showMessage(ResourceIds2.comment_action_success);
        }
    }

    public void deleteComment(IssueComment comment) {
        // Registered through attachSubscription, like updateComment.
        attachSubscription(
            issueService.syncIssueCommentAction(comment)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(
                    b1 -> onCommentDeleted(b1),
                    throwable -> onActivitiesError(throwable)
                )
        );
    }

    private void onEditPermissionError(Throwable e) {
        ErrorHandler.showErrorOnView(this, e, ResourceIds2.issue_activities_error,
            ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
        // Refreshes the empty state with the flags as they stand, since the error changes neither.
        updateViewState();
    }

    private void subscribeToAttachments() {
        AppUtils2.unsubscribeQuietly(attachmentsSubscription);
        // switchMap drops a file lookup that is still pending when newer attachments arrive. On
        // error the failure is only logged, the stream ends, and attachmentsByUrn keeps its last
        // map.
        attachmentsSubscription =
            issueService.loadIssueAttachments(currentEntity)
                .distinctUntilChanged()
                .compose(AppUtils2.getIoTransformer())
                .switchMap(AttachmentsPresenter::toDocumentUrns)
                .switchMap(issueService::loadFiles)
                .switchMap(AttachmentsPresenter::toFileEntityMap)
                .subscribe(
                    attachments -> setAttachmentsByUrn(attachments),
                    throwable -> AppLogger.d("Load attachments failed.")
            );
        attachSubscription(attachmentsSubscription);
    }

    private void subscribeToEditPermission() {
        attachSubscription(
            getAttachmentEditPermission()
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(
                    this::onEditPermissionChanged
            )
        );
    }

    private Observable<Boolean> getEditPermission(T entity) {
        // The three booleans are passed positionally; their meaning lies in syncBaseIssueAction.
        return issueService.syncBaseIssueAction(
            entity.getIssueType(),
            entity.containerId(),
            entity.id(),
            false,
            true,
            false
        );
    }

    private void subscribeToEditPermissionChanges() {
        // Replaces any previous run. The result is logged, and only a failure shows an error and
        // refreshes the empty state.
        AppUtils2.unsubscribeQuietly(editPermissionSubscription);
        editPermissionSubscription =
            getEditPermission(currentEntity)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(
                    b1 -> onSyncActionCreated(b1),
                    throwable -> onEditPermissionError(throwable)
                );
    }

    public abstract Observable<Boolean> getCommentPermission();
}
