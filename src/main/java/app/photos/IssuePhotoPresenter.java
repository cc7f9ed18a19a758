/*
 * Presents the photo attachments of one issue in a pager and decides, for each selected photo,
 * whether the current user may delete it. Attaching a view starts a one-shot chain that resolves
 * the selected attachment to its issue, or to a local draft for a new issue. Only after that does
 * it start the attachment list and the selection stream. Each selection is combined with the
 * current user and a freshly loaded copy of the issue to set the inherited loading flag, which
 * supportsDelete returns and onReset uses to choose between a delete prompt and an info toast. IDs
 * queued by onLoad stay in deletedAttachmentIds until a matching delete action reports success.
 */
package app.photos;

import androidx.core.util.Pair;

import logging.Logger;

import app.prefs.SettingsRepository;
import app.sync.ActionEventBus;
import app.sync.IssueEditor;
import app.sync.IssueSyncService;
import app.sync.MarkupPermissionChecker;
import app.sync.SessionUserSync;
import app.util.AppUtils2;
import app.util.Triple;

import com.evrinex.bim.docs.data.model.action.data.DeleteIssueAttachmentActionData;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.attachments.Attachment;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;
import com.evrinex.bim.docs.data.model.issue.status.IssueStatus;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

public class IssuePhotoPresenter extends PhotoPickerPresenter
{
    private final SessionUserSync sessionUserSync;
    private final IssueSyncService issueManager;
    private final MarkupPermissionChecker issuePermissions;
    private final ActionEventBus actionStore;
    private final SettingsRepository settingsRepository;
    private final IssueEditor issueFactory;

    /**
     * Captured by captureIssueInfo from the selected attachment and read again on every selection
     * by loadIssueForPair, so both must be set before subscribePhotos runs.
     */
    private String issueId;
    private IssueType issueType;
    private BaseIssueEntity issue;
    /**
     * Raw attachments from the latest loadAttachments emission, in the same order and count as the
     * converted PhotoAttachment list, so selectedIndex points at the same item in both.
     */
    private List<IssueAttachment> issueAttachments;
    /**
     * IDs whose delete was started by onLoad and not yet confirmed by a successful action;
     * recreated empty on each attachView, so IDs pending from an earlier view are dropped.
     */
    private List<String> deletedAttachmentIds;
    /**
     * Kept so subscribePhotos can cancel the previous selection stream before starting a new one.
     */
    private Subscription photosSubscription;

    public IssuePhotoPresenter(IssueSyncService issueManager,
                               SessionUserSync sessionUserSync,
                               MarkupPermissionChecker issuePermissions,
                               PhotoSelectedSubject selectedSubject,
                               ActionEventBus actionStore,
                               SettingsRepository settingsRepository,
                               ToggleStateSubject toggleStateSubject,
                               IssueEditor issueFactory)
    {
        super(selectedSubject, toggleStateSubject);
        this.issueManager = issueManager;
        this.sessionUserSync = sessionUserSync;
        this.issuePermissions = issuePermissions;
        this.actionStore = actionStore;
        this.settingsRepository = settingsRepository;
        this.issueFactory = issueFactory;
    }

    @Override
    public void attachView(PhotoAttachmentView mvpView)
    {
        super.attachView(mvpView);
        // Must exist before subscribeToDeleteActions, because its filters read this list on every
        // event.
        deletedAttachmentIds = new ArrayList<>();
        // The issue lookup is asynchronous; the attachment and selection streams start only from
        // its success callback.
        loadIssueAttachments();
        subscribeToDeleteActions();
    }

    @Override
    public void onLoad() {
        // selectedIndex and attachments are inherited state; an index outside the list throws
        // here.
        PhotoAttachment photo = attachments.get(selectedIndex);
        // Recorded before the request starts, so a delete action for this ID that arrives at once
        // already passes the delete filters.
        deletedAttachmentIds.add(photo.id());
        Logger.d("Deleting photo %s", photo.id());
        // Subscribes with no handlers; the outcome reaches this presenter only through the action
        // events watched by subscribeToDeleteActions.
        issueManager.loadPhotoAttachment(photo).subscribe();
    }

    /**
     * A new issue that is not stored yet gets a local draft entity built from the captured id and
     * type. Sets this.issue, which loadAttachments and supportsReorder read.
     */
    private Object ensureIssue(Object issue) {
        if (issue == null && BaseIssueEntity.isNewIssue(issueId)) {
            issue = issueFactory.createIssue(null, issueType, issueId, "", IssueStatus.DRAFT, null, null);
        }
        // A null cast succeeds, so a missing issue whose ID is not new leaves this.issue null.
        this.issue = (BaseIssueEntity) issue;
        return issue;
    }

    /**
     * Runs only once the issue is resolved, because loadAttachments passes this.issue on.
     */
    private void onIssueReady(Object result) {
        subscribeToAttachments();
        subscribePhotos();
    }

    @Override
    protected Observable<List<PhotoAttachment>> loadAttachments()
    {
        // Each emitted attachment list is stored in issueAttachments and then converted one to one
        // into PhotoAttachment objects; switchMap drops a conversion still pending when a newer
        // list arrives, and distinctUntilChanged suppresses a converted list equal to the previous
        // one.
        return issueManager.loadPhotoAttachmentsForIssue(issue)
                .map(this::storeIssueAttachments)
                .switchMap(IssuePhotoPresenter::toPhotoAttachments)
                .distinctUntilChanged();
    }

    /**
     * Passes only delete events for attachments this presenter started deleting, so deletions
     * started elsewhere are ignored.
     */
    private Boolean matchesDeleteV1Action(ActionEventBus.ActionEvent event) {
        DeleteIssueAttachmentActionData data = event.getEntity().extractActionDataFromAction(DeleteIssueAttachmentActionData.class);
        return deletedAttachmentIds.contains(data.attachmentId());
    }

    /**
     * Applies the same test to events of the second delete action type.
     */
    private Boolean matchesDeleteV2Action(ActionEventBus.ActionEvent event) {
        DeleteIssueAttachmentActionData data = event.getEntity().extractActionDataFromAction(DeleteIssueAttachmentActionData.class);
        return deletedAttachmentIds.contains(data.attachmentId());
    }

    /**
     * A failed event leaves its ID pending. The toast appears whenever some ID is still pending
     * after this event: with two photos queued and one success, one ID remains and the toast
     * shows; when the last one succeeds the list is empty and nothing is shown.
     */
    private void onAttachmentDeleted(ActionEventBus.ActionEvent event) {
        String attachmentId = event.getEntity().extractActionDataFromAction(DeleteIssueAttachmentActionData.class).attachmentId();
        if (event.isSuccess()) {
            deletedAttachmentIds.remove(attachmentId);
        }
        if (!deletedAttachmentIds.isEmpty()) {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().showPluralToast();
        }
    }

    @Override
    public boolean supportsDelete() {
        // Returns the flag last written by setCanEdit; before the first selection is processed it
        // holds whatever value the parent gives it.
        return loading;
    }

    @Override
    public boolean supportsReorder() {
        // Depends on this.issue, which stays null until ensureIssue has run; how a null issue is
        // judged is left to isIssueEditable.
        return MarkupPermissionChecker.isIssueEditable(settingsRepository, issue);
    }

    @Override
    public void onReset() {
        // With no view attached, this call does nothing.
        if (isViewAttached()) {
            if (supportsDelete()) {
                getMvpView().showDeleteConfirm();
            } else {
                getMvpView().showInfoToast();
            }
        }
    }

    protected void subscribePhotos()
    {
        // Cancels the previous selection stream so that repeated calls do not stack subscriptions.
        AppUtils2.unsubscribeQuietly(photosSubscription);
        // Pairs each selected photo with the current user; first() takes a single user value, so
        // only new selections trigger a re-evaluation. switchMap cancels an issue lookup that is
        // still running when the selection changes again.
        photosSubscription = Observable.combineLatest(
                selectedSubject.getSubject(),
                sessionUserSync.getCurrentUser().first(),
                Pair::new)
                .switchMap(this::loadIssueForPair)
                .compose(AppUtils2.getIoMainTransformer())
                .distinctUntilChanged()
                .subscribe(this::onPhotoPairLoaded, IssuePhotoPresenter::logPhotoLoadError);
        attachSubscription(photosSubscription);
    }

    private void onPhotoPairLoaded(Triple<PhotoAttachment, UserEntity, BaseIssueEntity> pair) {
        PhotoAttachment selected = pair.first;
        UserEntity user = pair.second;
        BaseIssueEntity current = pair.third;
        // A null selection leaves the index and the permission unchanged.
        if (selected != null) {
            updateSelectedIndex(selected.id());
            // Looks up the raw attachment at the same index as the pager's photo, which works
            // because toPhotoAttachments keeps order and count.
            setCanEdit(issuePermissions.canDeleteIssueAttachment(this.issueAttachments.get(this.selectedIndex), user, current));
            if (isViewAttached()) {
                getMvpView().refreshMenu();
            }
        }
    }

    private static void logPhotoLoadError(Throwable err) {
        Logger.e("Failed to load photos: %s", err.getMessage());
    }

    /**
     * Unlike ensureIssue, it does not set this.issue and it logs when a non-new issue is missing;
     * the null it then returns is removed by the ofType filter in loadIssueForPair, so that
     * selection produces no update.
     */
    private BaseIssueEntity ensureIssueEntity(BaseIssueEntity entity) {
        if (entity == null && BaseIssueEntity.isNewIssue(issueId)) {
            entity = issueFactory.createIssue(null, issueType, issueId, "", IssueStatus.DRAFT, null, null);
        } else if (entity == null) {
            Logger.e("Issue is null in photo pager and issue ID %s is not a new issue", issueId);
        }
        return entity;
    }

    private static Triple<PhotoAttachment, UserEntity, BaseIssueEntity> combinePhotoUser(Pair<PhotoAttachment, UserEntity> pair, BaseIssueEntity entity) {
        return new Triple<>(pair.first, pair.second, entity);
    }

    /**
     * Reloads the issue on each selection so the permission check sees its latest state; first()
     * ends the lookup after one value.
     */
    private Observable<Triple<PhotoAttachment, UserEntity, BaseIssueEntity>> loadIssueForPair(Pair<PhotoAttachment, UserEntity> pair) {
        return issueManager.loadIssueById(this.issueId, this.issueType).first()
                .map(this::ensureIssueEntity).ofType(BaseIssueEntity.class)
                .map(entity -> combinePhotoUser(pair, entity));
    }

    private void subscribeToDeleteActions()
    {
        // The two filtered streams are merged so that both delete action types reach the same
        // handler.
        attachSubscription(
                Observable.merge(
                        actionStore.observeTypeLive(ActionType.DELETE_ISSUE_ATTACHMENT).filter(this::matchesDeleteV1Action),
                        actionStore.observeTypeLive(ActionType.DELETE_ISSUE_ATTACHMENT_V2).filter(this::matchesDeleteV2Action)
                ).compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::onAttachmentDeleted));
    }

    private void setCanEdit(boolean canEdit)
    {
        // Stores the permission in the inherited loading field, which supportsDelete returns.
        loading = canEdit;
    }

    private void loadIssueAttachments()
    {
        // Looks up the selected attachment, captures its issue ID and type as a side effect, loads
        // that issue and substitutes a draft if needed. first() makes this a one-shot lookup, so
        // onIssueReady starts the streams once per attach; an error is only logged and leaves the
        // streams unstarted.
        issueManager.loadAttachmentById(selectedId)
                .map(this::captureIssueInfo)
                .switchMap(this::fetchIssue)
                .map(this::ensureIssue)
                .first()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onIssueReady, err -> Logger.e("Failed to load issue for photos: %s", ((Throwable) err).getMessage()));
    }

    private List storeIssueAttachments(List issueAttachments)
    {
        this.issueAttachments = issueAttachments;
        return issueAttachments;
    }

    private static PhotoAttachment toPhotoAttachment(IssueAttachment attachment)
    {
        return PhotoAttachment.create(
                attachment.id(),
                PhotoAttachment.Type.Issue,
                attachment.attrs().url(),
                Attachment.Source.None);
    }

    private static Observable<List<PhotoAttachment>> toPhotoAttachments(List<IssueAttachment> issueAttachments)
    {
        // Emits exactly one list in source order, which the index lookup in onPhotoPairLoaded
        // relies on; an empty input yields an empty list.
        return Observable.from(issueAttachments)
                .map(IssuePhotoPresenter::toPhotoAttachment)
                .toList();
    }

    /**
     * Returns a placeholder TRUE; what matters is that issueId and issueType are stored, because
     * fetchIssue reads them next.
     */
    private Boolean captureIssueInfo(IssueAttachment attachment) {
        this.issueId = attachment.attrs().issueId();
        this.issueType = attachment.getIssueType();
        return Boolean.TRUE;
    }

    /**
     * Ignores its argument and uses the fields that captureIssueInfo set just before.
     */
    private Observable fetchIssue(Boolean info) {
        return this.issueManager.loadIssueById(this.issueId, this.issueType);
    }
}
