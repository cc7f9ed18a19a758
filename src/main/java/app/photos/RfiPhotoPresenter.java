/*
 * Presents the photo attachments of one RFI in a pager and decides, for each selected photo,
 * whether the current user may delete it. Attaching a view runs a one-shot chain from the selected
 * attachment to the RFI it is attached to and stores that RFI. Only then does it start the
 * attachment list and the selection stream. Each selection is paired with the current user and a
 * freshly loaded RFI: project admins may always delete, while other users may delete only their
 * own photos on an RFI that is not closed. IDs queued by onLoad wait in deletedRfiAttachmentIds
 * until a matching delete action succeeds.
 */
package app.photos;

import logging.Logger;

import androidx.core.util.Pair;

import app.issue.model.AttachmentItem;
import app.issue.model.RfiEntity;
import app.prefs.SettingsRepository;
import app.sync.ActionEventBus;
import app.sync.RfiDataRepository;
import app.sync.SessionUserSync;
import app.util.AppUtils2;
import app.util.Triple;

import com.evrinex.bim.docs.data.model.action.data.DeleteIssueAttachmentActionData;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.attachments.Attachment;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;
import com.evrinex.bim.docs.data.model.project.ProjectAccessType;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

public class RfiPhotoPresenter extends PhotoPickerPresenter
{
    private final SessionUserSync sessionUserSync;
    private final RfiDataRepository rfiManager;
    private final ActionEventBus actionStore;
    private final SettingsRepository settingsRepository;

    /**
     * Holds the attachedToItemId of the selected attachment; captureRfiId sets it, and fetchRfi
     * and loadRfiForPair read it.
     */
    private String issueId;
    private RfiEntity issue;
    /**
     * Raw attachments in the same order and count as the converted photo list, indexed by
     * selectedIndex in onRfiPairLoaded.
     */
    private List<AttachmentItem> rfis;
    /**
     * Recreated empty on each attachView, before the delete subscription that reads it.
     */
    private List<String> deletedRfiAttachmentIds;

    /**
     * The selection stream, replaced on each subscribePhotos call.
     */
    private Subscription issueSubscription;
    /**
     * Holds the one-shot RFI lookup that loadRfiAttachments starts, so detachView can cancel it.
     */
    private Subscription photosSubscription;

    public RfiPhotoPresenter(RfiDataRepository rfiManager,
                             SessionUserSync sessionUserSync,
                             PhotoSelectedSubject selectedSubject,
                             ActionEventBus actionStore,
                             SettingsRepository settingsRepository,
                             ToggleStateSubject toggleStateSubject)
    {
        super(selectedSubject, toggleStateSubject);
        this.rfiManager = rfiManager;
        this.sessionUserSync = sessionUserSync;
        this.actionStore = actionStore;
        this.settingsRepository = settingsRepository;
    }

    @Override
    public void attachView(PhotoAttachmentView mvpView) {
        super.attachView(mvpView);
        deletedRfiAttachmentIds = new ArrayList<>();
        loadRfiAttachments();
        subscribeToDeleteActions();
    }

    @Override
    public void onLoad() {
        PhotoAttachment photo = attachments.get(selectedIndex);
        // Recorded before the request starts, so a delete action for this ID already passes
        // matchesDeleteAction.
        deletedRfiAttachmentIds.add(photo.id());
        Logger.d("Deleting photo %s", photo.id());
        rfiManager.deletePhotoAttachment(photo).subscribe();
    }

    @Override
    protected Observable<List<PhotoAttachment>> loadAttachments()
    {
        // Reads this.issue, which storeRfi sets before onRfiLoaded starts the streams; lists are
        // stored, converted one to one and deduplicated as in the issue presenter.
        return rfiManager.getPhotoAttachments(issue)
                .map(this::storeRfis)
                .switchMap(RfiPhotoPresenter::toPhotoAttachments)
                .distinctUntilChanged();
    }

    private Boolean matchesDeleteAction(ActionEventBus.ActionEvent event) {
        DeleteIssueAttachmentActionData data = event.getEntity().extractActionDataFromAction(DeleteIssueAttachmentActionData.class);
        return deletedRfiAttachmentIds.contains(data.attachmentId());
    }

    /**
     * A failed event keeps its ID pending. The toast shows while any ID remains: with three photos
     * queued and two successes, one ID is left and the toast still appears.
     */
    private void onDeleteAction(ActionEventBus.ActionEvent event) {
        String attachmentId = event.getEntity().extractActionDataFromAction(DeleteIssueAttachmentActionData.class).attachmentId();
        if (event.isSuccess()) {
            deletedRfiAttachmentIds.remove(attachmentId);
        }
        if (!deletedRfiAttachmentIds.isEmpty()) {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().showPluralToast();
        }
    }

    @Override
    public boolean supportsDelete() {
        return loading;
    }

    @Override
    public boolean supportsReorder() {
        // All three must hold: adding photos is enabled in settings, the RFI is loaded, and its
        // status is not closed; before the RFI loads, this returns false.
        return settingsRepository.isAddPhotosEnabled() && issue != null && !issue.getV2Status().isClosed();
    }

    @Override
    public void onReset() {
        if (isViewAttached()) {
            if (supportsDelete()) {
                getMvpView().showDeleteConfirm();
            } else {
                getMvpView().showInfoToast();
            }
        }
    }

    protected void subscribePhotos() {
        AppUtils2.unsubscribeQuietly(issueSubscription);
        // first() takes a single user value, so only new selections trigger re-evaluation;
        // switchMap cancels an RFI lookup still running when the selection changes.
        issueSubscription = Observable.combineLatest(selectedSubject.getSubject(), sessionUserSync.getCurrentUser().first(), Pair::new)
                .switchMap(this::loadRfiForPair)
                .compose(AppUtils2.getIoMainTransformer())
                .distinctUntilChanged()
                .subscribe(this::onRfiPairLoaded, RfiPhotoPresenter::logRfiLoadError);
        attachSubscription(issueSubscription);
    }

    private static void logRfiLoadError(Throwable err) {
        Logger.e("Failed to load photos");
    }

    private Observable<Triple<PhotoAttachment, UserEntity, RfiEntity>> loadRfiForPair(Pair<PhotoAttachment, UserEntity> pair) {
        // A null RFI is removed by ofType, so that selection produces no update.
        return rfiManager.getRfiObservable(this.issueId)
                .first()
                .ofType(RfiEntity.class)
                .map(rfi -> combinePhotoOwner(pair, rfi));
    }

    private static Triple<PhotoAttachment, UserEntity, RfiEntity> combinePhotoOwner(Pair<PhotoAttachment, UserEntity> pair, RfiEntity rfi) {
        return new Triple<>(pair.first, pair.second, rfi);
    }

    private void onRfiPairLoaded(Triple<PhotoAttachment, UserEntity, RfiEntity> pair) {
        PhotoAttachment selected = pair.first;
        UserEntity user = pair.second;
        RfiEntity current = pair.third;
        if (selected != null) {
            updateSelectedIndex(selected.id());
            // A project admin may always delete, and the other clauses are not evaluated; a
            // non-admin may delete only when the RFI is open and the attachment's creator equals
            // the user's oxygenId. The index lookup relies on rfis matching the pager list, and
            // attachmentCreatedBy must not be null.
            setCanEdit(user.getAccessType() == ProjectAccessType.ProjectAdmin || (!current.getV2Status().isClosed() && this.rfis.get(this.selectedIndex).attachmentCreatedBy().equals(user.oxygenId())));
            if (isViewAttached()) {
                getMvpView().refreshMenu();
            }
        }
    }

    private void subscribeToDeleteActions() {
        // Only the first delete action type is observed here.
        attachSubscription(actionStore.observeTypeLive(ActionType.DELETE_ISSUE_ATTACHMENT)
                .filter(this::matchesDeleteAction)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onDeleteAction));
    }

    private void setCanEdit(boolean canEdit) {
        loading = canEdit;
    }

    private void loadRfiAttachments() {
        // first() ends the chain after one RFI, and onRfiLoaded then starts the streams once per
        // attach.
        this.photosSubscription = rfiManager.getAttachment(this.selectedId)
                .map(this::captureRfiId)
                .switchMap(this::fetchRfi)
                .map(this::storeRfi)
                .first()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onRfiLoaded);
    }

    private List storeRfis(List rfis) {
        this.rfis = rfis;
        return rfis;
    }

    private static PhotoAttachment toPhotoAttachment(AttachmentItem attachment) {
        return PhotoAttachment.create(attachment.id(), PhotoAttachment.Type.Rfi, attachment.attrs().url(), Attachment.Source.None);
    }

    private static Observable<List<PhotoAttachment>> toPhotoAttachments(List<AttachmentItem> issueAttachments) {
        return Observable.from(issueAttachments)
                .map(RfiPhotoPresenter::toPhotoAttachment)
                .toList();
    }

    /**
     * Returns a placeholder TRUE; the stored ID is what fetchRfi uses next.
     */
    private Boolean captureRfiId(AttachmentItem attachment) {
        this.issueId = attachment.attachedToItemId();
        return Boolean.TRUE;
    }

    /**
     * Ignores its argument and uses the ID that captureRfiId stored just before.
     */
    private Observable<RfiEntity> fetchRfi(Boolean captureIssueInfo) {
        return this.rfiManager.getRfiObservable(this.issueId);
    }

    private RfiEntity storeRfi(RfiEntity rfiEntity) {
        this.issue = rfiEntity;
        return rfiEntity;
    }

    private void onRfiLoaded(RfiEntity rfi) {
        subscribeToAttachments();
        subscribePhotos();
    }

    @Override
    public void detachView() {
        super.detachView();
        // only set once the RFI has loaded
        if (issueSubscription != null) {
            issueSubscription.unsubscribe();
        }
        // Set by loadRfiAttachments during attachView, so this line expects attachView to have run
        // first.
        photosSubscription.unsubscribe();
    }
}
