/*
 * Drives a photo gallery for either an issue or an RFI. setIssueContext picks the source and
 * subscribes to its attachment stream, and each emission rebuilds the list of GalleryPhoto items,
 * marks which ones may be deleted and keeps earlier selections by attachment id. Taps move the
 * gallery into a selection mode where photos are toggled or all selected, and that selection feeds
 * deleteSelectedAttachments. Deleting records each attachment id in pendingDeleteIds and
 * dispatches the delete by attachment type. The delete-action streams subscribed in attachView
 * then remove ids as success events arrive and report pendingDeleteCount once none remain. Most
 * selection changes replace photos with copies rather than editing them.
 */
package app.photos;

import app.sync.ActionEventBus;
import app.sync.IssueEditor;
import app.sync.IssueSyncService;
import app.sync.MarkupPermissionChecker;
import app.sync.RfiDataRepository;
import app.sync.SessionUserSync;

import R.BasePresenter;

import com.evrinex.bim.docs.data.model.action.data.DeleteIssueAttachmentActionData;
import com.evrinex.bim.docs.data.model.action.data.DeleteRfiAttachmentActionData;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.attachments.Attachment;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.GalleryPhoto;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;
import com.evrinex.bim.docs.data.model.issue.status.IssueStatus;
import com.evrinex.bim.docs.data.model.project.ProjectAccessType;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.rfi.model.entity.RfiAttachmentEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils2;
import app.util.Tuple10;

import app.issue.model.AttachmentItem;
import app.issue.model.RfiEntity;

import app.state.ConnectivityMonitor;

import app.prefs.SettingsRepository;

import rx.Observable;

/**
 * Presenter for the photo gallery of an issue or an RFI.
 */
public class IssueGalleryPresenter extends BasePresenter<PhotoGalleryView> {

    /**
     * Id of the issue or RFI shown, set by setIssueContext; createIssueIfNew also checks it to
     * decide whether a not-yet-existing issue should be built as a draft.
     */
    private String issueId;

    /**
     * The three lists start empty, so the load handlers and selection methods can iterate and
     * clear them before any data arrives.
     */
    public IssueGalleryPresenter(IssueSyncService issueRepository,
                                 RfiDataRepository attachmentRepository,
                                 PhotoSelectedSubject photoSubject,
                                 ConnectivityMonitor connectivityMonitor,
                                 ActionEventBus actionDispatcher,
                                 SettingsRepository settingsRepository,
                                 IssueEditor issueFactory,
                                 SessionUserSync userDbService,
                                 MarkupPermissionChecker permissionChecker) {
        this.issueRepository = issueRepository;
        this.attachmentRepository = attachmentRepository;
        this.photoSubject = photoSubject;
        this.actionDispatcher = actionDispatcher;
        this.settingsRepository = settingsRepository;
        this.connectivityMonitor = connectivityMonitor;
        this.issueFactory = issueFactory;
        this.userDbService = userDbService;
        this.permissionChecker = permissionChecker;
        this.photos = new ArrayList<>();
        this.selectedPhotos = new ArrayList<>();
        this.pendingDeleteIds = new ArrayList<>();
    }

    private final PhotoSelectedSubject photoSubject;
    /**
     * Number of deletable photos in the last loaded list; toggleSelection counts the selection as
     * complete when its size equals this number.
     */
    private int selectedCount = 0;
    private boolean selectionMode = false;
    private boolean allSelected = false;
    /**
     * Set when the confirm dialog is requested and cleared on cancel, delete or clear, so
     * attachView can show the dialog again after the view is re-attached.
     */
    private boolean deleteRequested;
    /**
     * Running total of photos marked by markSelectedAsPending; it is shown and reset once every
     * pending delete id has had a success event.
     */
    private int pendingDeleteCount;
    private final ActionEventBus actionDispatcher;
    private final SettingsRepository settingsRepository;
    private final IssueSyncService issueRepository;
    private final RfiDataRepository attachmentRepository;
    private final MarkupPermissionChecker permissionChecker;
    private final SessionUserSync userDbService;
    private final ConnectivityMonitor connectivityMonitor;
    private IssueType issueType;
    private BaseIssueEntity issueEntity;
    private final IssueEditor issueFactory;
    /**
     * Updated from the connectivity monitor's offline stream and passed to the view together with
     * the photo list.
     */
    private Boolean adminFlag = false;
    private RfiEntity rfi ;
    private List<GalleryPhoto> photos;
    private List<GalleryPhoto> selectedPhotos;
    /**
     * Attachment ids awaiting a delete result; the delete-event filters pass only events whose
     * attachment id is in this list.
     */
    private List<String> pendingDeleteIds;

    private void subscribeIssueAttachments() {
        // switchMap drops the attachment stream of an earlier issue value when loadIssueById emits
        // again, and distinctUntilChanged skips a tuple equal to the previous one.
        attachSubscription(issueRepository
                .loadIssueById(issueId, issueType)
                .map(this::createIssueIfNew)
                .switchMap(this::loadIssueAndUser)
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onAttachmentsLoaded));
    }

    private void subscribeRfiAttachments() {
        // Same shape as the issue path: each RFI value switches to a fresh combined stream of that
        // RFI's photos and the current user.
        attachSubscription(attachmentRepository
                .getRfiObservable(issueId)
                .switchMap(this::loadRfiAttachments)
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onRfiAttachmentsLoaded));
    }

    /**
     * Subscribe for RFI attachment delete events.
     */
    private void subscribeRfiDeletes() {
        // Only events for attachments this presenter asked to delete reach onRfiAttachmentDeleted.
        attachSubscription(actionDispatcher.observeTypeLive(ActionType.DELETE_RFI_ATTACHMENT)
                .filter(e -> canDeleteRfiAttachment(e))
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onRfiAttachmentDeleted));
    }
    
    /**
     * Pushes the whole selection state to the view. The update of delete controls is skipped
     * whenever canSelectPhotos is false.
     */
    private void refreshView() {
        if (isViewAttached()) {
            getMvpView().setSelectionMode(selectionMode);
            getMvpView().setPhotos(photos, adminFlag);
            getMvpView().setCountsVisible(selectionMode);
            getMvpView().setSelectAllVisible(selectionMode);
            if (canSelectPhotos()) {
                getMvpView().updateSelectionState(selectionMode, hasDeletablePhotos(), selectedPhotos.size() > 0);
            }
            getMvpView().setSelectAllVisible(selectionMode);
            getMvpView().setSelectAllChecked(allSelected);
        }
    }

    /**
     * The parameter hides the field of the same name. A photo ends SELECTED only when allSelected
     * is true, it is deletable and it is not in SYNC_ERROR; every other photo becomes
     * NOT_SELECTED. For example, three photos with two deletable give two selected when true and
     * none when false.
     */
    private void selectAll(boolean allSelected) {
        selectedPhotos.clear();
        // mutable list
        List<GalleryPhoto> photoList = new ArrayList<>();
        for (GalleryPhoto photo : photos) {
            boolean selectable = allSelected && photo.isDeletable() &&
                    photo.getAttachment().getSyncStatus() != SyncStatus.SYNC_ERROR;
            GalleryPhoto newPhoto = new GalleryPhoto(photo);
            newPhoto.setSelectionVisibility(
                    selectable ? GalleryPhoto.SelectionVisibility.SELECTED :
                            GalleryPhoto.SelectionVisibility.NOT_SELECTED);

            if (selectable) {
                selectedPhotos.add(newPhoto);
            }
            photoList.add(newPhoto);
        }

        // The list is replaced, not edited, so selectedPhotos holds the same copies the view
        // receives.
        photos = photoList;
        refreshView();
    }

    /**
     * Clears the selection in the gallery and ends the selection mode.
     */
    private void clearSelection() {
        selectionMode = false;
        deleteRequested = false;
        List<GalleryPhoto> gPhotos = new ArrayList<>();
        for (GalleryPhoto photo : photos) {
            GalleryPhoto newPhoto = new GalleryPhoto(photo);
            // GONE is the state used outside selection mode, the same one onAttachmentsLoaded
            // gives new photos.
            newPhoto.setSelectionVisibility(GalleryPhoto.SelectionVisibility.GONE);
            gPhotos.add(newPhoto);
        }
        photos = gPhotos;
        selectedPhotos.clear();
        allSelected = false;
        refreshView();
    }

    /**
     * Ids are used because a reload builds new GalleryPhoto objects, so only ids can match old
     * selections to new photos.
     */
    private List<String> collectSelectedIds() {
        final List<String> selectedPhotoIds = new ArrayList<>();
        for (GalleryPhoto photo : selectedPhotos) {
            selectedPhotoIds.add(photo.getAttachment().id());
        }
        return selectedPhotoIds;
    }

    /**
     * Three outcomes: a photo in SYNC_ERROR cannot be selected and brings up a message, a
     * deletable photo flips between SELECTED and NOT_SELECTED, and any other photo reports that it
     * cannot be deleted.
     */
    private void toggleSelection(GalleryPhoto photo) {
        if (photo.getAttachment().getSyncStatus() == SyncStatus.SYNC_ERROR) {
            photo.setSelectionVisibility(GalleryPhoto.SelectionVisibility.GONE);
            if (isViewAttached()) {
                getMvpView().showSyncErrorMessage();
            }
        } else if (photo.isDeletable()) {
            GalleryPhoto newPhoto = new GalleryPhoto(photo);
            newPhoto.setSelectionVisibility(photo.isSelected() ?
                    GalleryPhoto.SelectionVisibility.NOT_SELECTED :
                    GalleryPhoto.SelectionVisibility.SELECTED);
            // The copy takes the old photo's index, so the gallery order stays the same.
            int index = this.photos.indexOf(photo);
            this.photos.remove(photo);
            this.photos.add(index, newPhoto);
            if (newPhoto.isSelected()) {
                this.selectedPhotos.add(newPhoto);
            } else {
                this.selectedPhotos.remove(photo);
            }
        } else {
            if (isViewAttached()) {
                getMvpView().showNotDeletable();
            }
        }

        // The select-all box is checked when the selection size equals the deletable count from
        // the last load. For example, with 3 deletable photos, selecting 2 leaves it unchecked and
        // selecting the third checks it.
        allSelected = selectedPhotos.size() == this.selectedCount;

        if (isViewAttached()) {
            getMvpView().setSelectAllChecked(allSelected);
            if (canSelectPhotos()) {
                getMvpView().updateSelectionState(selectionMode, hasDeletablePhotos(), selectedPhotos.size() > 0);
            }
            getMvpView().setPhotos(photos,adminFlag);
            getMvpView().setCountsVisible(selectionMode);
            getMvpView().setSelectAllVisible(selectionMode);
        } else if (isViewAttached()) {
            getMvpView().showGenericNotice();
        }
    }

    /**
     * Every photo becomes NOT_SELECTED; selectedPhotos itself is left as it is.
     */
    private void enterSelectionMode() {
        selectionMode = true;
        List<GalleryPhoto> photos = new ArrayList<>();
        for (GalleryPhoto photo : this.photos) {
            GalleryPhoto newPhoto = new GalleryPhoto(photo);
            newPhoto.setSelectionVisibility(GalleryPhoto.SelectionVisibility.NOT_SELECTED);
            photos.add(newPhoto);
        }
        this.photos = photos;
        refreshView();
    }

    private boolean hasDeletablePhotos() {
        // An empty list gives false without looping.
        if (AppUtils2.isEmptyCollection(photos)) {
            return false;
        }
        for (GalleryPhoto photo : photos) {
            if (photo.isDeletable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * With neither an issue nor an RFI loaded, selection is off. An RFI alone enables it when it
     * has a deletable photo. Every other case defers to the issue edit check with whatever
     * issueEntity holds, which is null for an RFI without deletable photos.
     */
    private boolean canSelectPhotos() {
        if (issueEntity == null && rfi == null) {
            return false;
        }
        if (issueEntity == null && rfi != null && hasDeletablePhotos()) {
            return true;
        }
        return MarkupPermissionChecker.isIssueEditable(settingsRepository, issueEntity);
    }

    /**
     * Receives values from the connectivity monitor's offline stream; the list is resent only when
     * it has photos.
     */
    private void onAdminFlagChanged(Boolean isAdmin) {
        this.adminFlag = isAdmin;
        if ((isViewAttached()) && photos.size() > 0) {
            getMvpView().setPhotos(photos, adminFlag);
        }
    }

    /**
     * Whether the deleted attachment is one this presenter is waiting for.
     */
    private Boolean canDeleteIssueAttachment(ActionEventBus.ActionEvent actionEvent) {
        DeleteIssueAttachmentActionData deleteData = actionEvent.getEntity()
                .extractActionDataFromAction(DeleteIssueAttachmentActionData.class);
        // A false result drops the event before onIssueAttachmentDeleted, so deletes that this
        // presenter did not start are ignored.
        return pendingDeleteIds.contains(deleteData.attachmentId());
    }

    /**
     * Whether the deleted attachment is one this presenter is waiting for.
     */
    private Boolean canDeleteIssueAttachmentV2(ActionEventBus.ActionEvent actionEvent) {
        DeleteIssueAttachmentActionData deleteData = actionEvent.getEntity()
                .extractActionDataFromAction(DeleteIssueAttachmentActionData.class);
        return pendingDeleteIds.contains(deleteData.attachmentId());
    }

    /**
     * Processes attachment data from action dispatched through the EventBus.
     */
    private void onIssueAttachmentDeleted(ActionEventBus.ActionEvent actionEvent) {
        final DeleteIssueAttachmentActionData deleteData =
                actionEvent.getEntity().extractActionDataFromAction(DeleteIssueAttachmentActionData.class);

        // A failed event leaves its id pending, so a batch with a failed delete shows no count
        // unless a later success event for that id arrives.
        if (actionEvent.isSuccess()) {
            pendingDeleteIds.remove(deleteData.attachmentId());
            if (pendingDeleteIds.isEmpty()) {
                if (isViewAttached()) {
                    getMvpView().showDeletedCount(pendingDeleteCount);
                }
                // Reset so the next batch counts from zero.
                pendingDeleteCount = 0;
            }
        }
    }

    /**
     * Stores the result in issueEntity as a side effect; canSelectPhotos reads that field.
     */
    private BaseIssueEntity createIssueIfNew(BaseIssueEntity issue) {
        // If issue does not exist, but the tag indicates one being created, then create it.
        if (issue == null && BaseIssueEntity.isNewIssue(issueId)) {
            // The draft is built locally from issueId and issueType, so the gallery of an issue
            // being created can still load.
            issue = issueFactory.createIssue(null, issueType, issueId, "", IssueStatus.DRAFT, null, null);
        }
        issueEntity = issue;
        return issue;
    }

    /**
     * combineLatest emits again whenever either the attachments or the current user change. The
     * issue rides along so the handler knows which issue the permissions refer to.
     */
    private Observable<Tuple10> loadIssueAndUser(BaseIssueEntity issue) {
        // Set up a subscription for grabbing current attachments.
        return Observable.combineLatest(
                issueRepository.loadPhotoAttachmentsForIssue(issue),
                userDbService.getCurrentUser(),
                (attachments, user) -> new Tuple10<>(attachments, issue, user));
    }

    /**
     * Rebuilds the photo list while keeping earlier selections; ids are taken from the old
     * selectedPhotos before it is replaced. For example, with a and b selected and a reload
     * returning a and c, only a stays selected. A match outside selection mode still joins the new
     * selection but stays GONE.
     */
    private void onAttachmentsLoaded(Tuple10 bundle) {
        List<IssueAttachment> list = (List<IssueAttachment>) bundle.first;
        BaseIssueEntity issue = (BaseIssueEntity) bundle.second;
        UserEntity user = (UserEntity) bundle.third;
        // If the list is null, photos ends empty and the previous selection is kept.
        photos.clear();
        if (list != null) {
            final List<GalleryPhoto> selectedPhotos = new ArrayList<>();
            selectedCount = 0;
            final List<String> selectedPhotoIds = collectSelectedIds();
            for (IssueAttachment att : list) {
                // The permission checker decides per attachment, user and issue; the number of
                // deletable photos becomes the select-all target.
                boolean deletable = permissionChecker.canDeleteIssueAttachment(att, user, issue);
                GalleryPhoto photo = new GalleryPhoto(att, GalleryPhoto.SelectionVisibility.GONE, deletable);
                if (deletable) {
                    selectedCount++;
                }
                // Keep photos that were selected before the reload selected.
                if (att.getSyncStatus() != SyncStatus.SYNC_ERROR
                        && selectedPhotoIds.contains(att.id())) {
                    GalleryPhoto.SelectionVisibility newState = selectionMode
                            ? GalleryPhoto.SelectionVisibility.SELECTED
                            : GalleryPhoto.SelectionVisibility.GONE;
                    photo.setSelectionVisibility(newState);
                    selectedPhotos.add(photo);
                }
                photos.add(photo);
            }
            this.selectedPhotos = selectedPhotos;
        }
        if (isViewAttached()) {
            getMvpView().setPhotos(photos, connectivityMonitor.isPending());
            getMvpView().setEmptyStateVisible(AppUtils2.isEmptyCollection(photos));
            getMvpView().setActionButtonVisible(canSelectPhotos());
        }
        refreshView();
        // Leave selection mode when no photos are left.
        if (photos.size() == 0 && selectionMode) {
            resetSelection();
        }
    }

    /**
     * Same pattern as loadIssueAndUser, with the RFI carried in the tuple so the handler can store
     * it in rfi.
     */
    private Observable<Tuple10> loadRfiAttachments(RfiEntity rfiEntity) {
        // Set up a subscription for grabbing current attachments.
        return Observable.combineLatest(
                attachmentRepository.getPhotoAttachments(rfiEntity),
                userDbService.getCurrentUser(),
                (rfiAttachments, entity) -> new Tuple10<>(rfiAttachments, rfiEntity, entity));
    }

    private void onRfiAttachmentsLoaded(Tuple10 bundle) {
        List<AttachmentItem> list = (List<AttachmentItem>) bundle.first;
        rfi = (RfiEntity)bundle.second;
        UserEntity user = (UserEntity)bundle.third;
        // Project admin status feeds the deletable rule below.
        boolean userIsAdmin = (user.getAccessType() == ProjectAccessType.ProjectAdmin);
        photos.clear();
        if (list != null) {
            final List<GalleryPhoto> selectedPhotos = new ArrayList<>();
            selectedCount = 0;
            final List<String> selectedPhotoIds = collectSelectedIds();
            for (AttachmentItem att : list) {
                // Every item is cast to RfiAttachmentEntity, so the RFI stream must deliver only
                // that type.
                RfiAttachmentEntity attachment = (RfiAttachmentEntity)att;
                // && binds tighter than ||: a photo is deletable when its remove flag is set, or
                // when the user is a project admin and the RFI is closed.
                boolean deletable =  attachment.getRemoveAttachment() ||
                        userIsAdmin && rfi.getV2Status().isClosed();
                // Each RFI attachment is recast as an IssueAttachment of type RFI_V2. The gallery,
                // onPhotoClicked and deleteSelectedAttachments then handle both sources alike and
                // branch on that type.
                IssueAttachment issueAttachment = IssueAttachment.builder()
                        .setContainerId(attachment.getContainerId())
                        .setIssueTypeRaw(IssueType.RFI_V2.value())
                        .setId(attachment.id())
                        .setAttrs(IssueAttachmentAttributes.builder()
                                .setUrn(att.getUrn())
                                .setUrnType(att.getUrnType())
                                .setUrl(((RfiAttachmentEntity) att).url())
                                .setCreatedAt(attachment.getCreatedAt())
                                .setCreatedBy(attachment.getCreatedBy())
                                .setIssueId(attachment.getRfiId())
                                .setAttachmentType("photo")
                                .build())
                        .build();
                GalleryPhoto photo = new GalleryPhoto(issueAttachment, GalleryPhoto.SelectionVisibility.GONE,
                        deletable);
                if (deletable) {
                    selectedCount++;
                }
                // Keep photos that were selected before the reload selected.
                if (!SyncStatus.SYNC_ERROR.getValue().equals(attachment.getSyncStatusV2())
                        && selectedPhotoIds.contains(attachment.id())) {
                    GalleryPhoto.SelectionVisibility newState = selectionMode
                            ? GalleryPhoto.SelectionVisibility.SELECTED
                            : GalleryPhoto.SelectionVisibility.GONE;
                    photo.setSelectionVisibility(newState);
                    selectedPhotos.add(photo);
                }
                photos.add(photo);
            }
            this.selectedPhotos = selectedPhotos;
        }
        if (isViewAttached()) {
            getMvpView().setPhotos(photos, connectivityMonitor.isPending());
            getMvpView().setEmptyStateVisible(AppUtils2.isEmptyCollection(photos));
            getMvpView().setActionButtonVisible(canSelectPhotos());
        }
        refreshView();
        // Leave selection mode when no photos are left.
        if (photos.size() == 0 && selectionMode) {
            resetSelection();
        }
    }

    /**
     * Whether the deleted RFI attachment is one this presenter is waiting for.
     */
    private Boolean canDeleteRfiAttachment(ActionEventBus.ActionEvent actionEvent) {
        DeleteRfiAttachmentActionData deleteData = actionEvent.getEntity()
                .extractActionDataFromAction(DeleteRfiAttachmentActionData.class);
        return pendingDeleteIds.contains(deleteData.getAttachmentId());
    }

    /**
     * Processes attachment data from action dispatched through the EventBus.
     */
    private void onRfiAttachmentDeleted(ActionEventBus.ActionEvent actionEvent) {
        final DeleteRfiAttachmentActionData deleteData =
                actionEvent.getEntity().extractActionDataFromAction(DeleteRfiAttachmentActionData.class);

        if (actionEvent.isSuccess()) {
            pendingDeleteIds.remove(deleteData.getAttachmentId());
            if (pendingDeleteIds.isEmpty()) {
                if (isViewAttached()) {
                    getMvpView().showDeletedCount(pendingDeleteCount);
                }
                pendingDeleteCount = 0;
            }
        }
    }

    /**
     * Public entry point to clearSelection.
     */
    public void resetSelection() {
        clearSelection();
    }

    public void deleteSelectedAttachments() {
        // Ids are recorded before any delete starts, so a success event that arrives during the
        // loop below still passes the filter.
        for (GalleryPhoto photo : selectedPhotos) {
            pendingDeleteIds.add(photo.getAttachment().id());
        }

        for (GalleryPhoto photo : selectedPhotos) {
            IssueAttachment att = photo.getAttachment();
            // RFI photos are deleted through the RFI repository; every other type goes through
            // syncAttachment with its container id.
            if (att.getIssueType() == IssueType.RFI_V2) {
                attachmentRepository.deleteAttachmentById(att.id()).subscribe();
            } else {
                issueRepository.syncAttachment(att.getIssueType(), att.containerId(), att).subscribe();
            }
        }
        selectedPhotos.clear();
        deleteRequested = false;
        clearSelection();
    }

    public void requestDelete() {
        // An empty selection sets no flag and shows no dialog.
        if (selectedPhotos.size() == 0) {
            return;
        }
        if (isViewAttached()) {
            getMvpView().showConfirmDialog(selectedPhotos.size());
        }
        deleteRequested = true;
    }

    public void onSelectAllClicked() {
        // Enters selection mode with nothing selected when at least one photo is deletable.
        if (hasDeletablePhotos()) {
            enterSelectionMode();
        } else {
            if (isViewAttached()) {
                getMvpView().showNotDeletable();
            }
        }
    }

    public void cancelDelete() {
        deleteRequested = false;
    }

    public void onPhotoClicked(GalleryPhoto photo) {
        // Outside selection mode, a click opens the photo by emitting it on the shared photo
        // subject, typed Rfi or Issue by the attachment's issue type. When the connectivity
        // monitor reports pending, an offline message shows instead. In selection mode the click
        // toggles the photo.
        if (!selectionMode) {
            if (connectivityMonitor.isPending()) {
                if (isViewAttached()) {
                    getMvpView().showOfflineMessage();
                }
            } else {
                IssueAttachment att = photo.getAttachment();
                if (att.getIssueType() == IssueType.RFI_V2) {
                    photoSubject.emit(PhotoAttachment.create(att.id(), PhotoAttachment.Type.Rfi, Attachment.Source.None));
                } else {
                    photoSubject.emit(PhotoAttachment.create(att.id(), PhotoAttachment.Type.Issue, Attachment.Source.None));
                }
            }
        } else {
            toggleSelection(photo);
        }
    }

    public boolean onPhotoTapped(GalleryPhoto photo) {
        // Without photo deletion, a tap only opens the photo
        if (!settingsRepository.isDeletePhotoAttachmentsEnabled()) {
            onPhotoClicked(photo);
            return true;
        } else {
            if (!selectionMode && hasDeletablePhotos()) {
                enterSelectionMode();
            } else {
                toggleSelection(photo);
            }
        }
        return true;
    }

    public void toggleSelectAll() {
        // Each call flips between selecting every eligible photo and selecting none.
        allSelected = !allSelected;
        selectAll(allSelected);
    }

    public void setIssueContext(String issueId, String issueType) {
        this.issueId = issueId;
        this.issueType = IssueType.findByValue(issueType);
        // The type string chooses the stream: RFI_V2 loads RFI attachments, and every other value
        // loads issue attachments.
        if (this.issueType == IssueType.RFI_V2) {
            subscribeRfiAttachments();
        } else {
            subscribeIssueAttachments();
        }
    }

    @Override
    public void attachView(PhotoGalleryView mvpView) {
        super.attachView(mvpView);
        // Delete and admin-flag subscriptions are set up on each attach. A pending delete request
        // in selection mode brings the confirm dialog back before the state is pushed.
        subscribeRfiDeletes();
        subscribeIssueAttachmentDeletes();
        subscribeAdminFlag();

        if (isViewAttached() && selectionMode && deleteRequested) {
            getMvpView().showConfirmDialog(selectedPhotos.size());
        }
        refreshView();
   }

    private void subscribeAdminFlag() {
        // Every offline-state value feeds onAdminFlagChanged.
        attachSubscription(connectivityMonitor.offlineStream()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onAdminFlagChanged));
    }

    private void subscribeIssueAttachmentDeletes() {
        // Both the original and the v2 issue delete actions flow into one handler, each filtered
        // against pendingDeleteIds.
        attachSubscription(Observable.merge(
                actionDispatcher.observeTypeLive(ActionType.DELETE_ISSUE_ATTACHMENT)
                        .filter(e -> canDeleteIssueAttachment(e)),
                // for v2 attachments
                actionDispatcher.observeTypeLive(ActionType.DELETE_ISSUE_ATTACHMENT_V2)
                        .filter(e -> canDeleteIssueAttachmentV2(e))
        )
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onIssueAttachmentDeleted));
    }

    public void markSelectedAsPending() {
        // Must run before deleteSelectedAttachments, which empties selectedPhotos; called
        // afterwards it would add zero.
        pendingDeleteCount += selectedPhotos.size();
        getMvpView().animateRemoval(selectedPhotos);
    }

    public List<Integer> getSelectedPositions(List<GalleryPhoto> photos) {
        List<Integer> positions = new ArrayList<Integer>();
        for (GalleryPhoto p : photos) {
            // Each position is the index in the current list, or -1 for a photo not in it.
            positions.add(this.photos.indexOf(p));
        }
        return positions;
    }

    public int getSelectedCount() {
        // Size of the current selection, not the deletable count kept in selectedCount.
        return selectedPhotos.size();
    }
}
