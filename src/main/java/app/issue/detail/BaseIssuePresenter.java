/*
 * Drives an issue detail screen for a generic issue entity. It turns the current action mode and
 * photo-review state into calls on the view, and saves title, answer, description, location
 * description and photo edits through issueService. attachView starts two subscriptions: one for
 * incoming photo attachments, and one for an editable flag combined with the entity's closed
 * status. onEntityChanged refreshes the view and rebuilds the action subscription, which
 * detachView drops. Most saves, no-op edits and cancellations end with
 * repository.showDefaultContent(). Subclasses override bindCustomAttribute to handle custom
 * attribute actions.
 */
package app.issue.detail;

import assignee2.AssigneeRequest;

import interop.ObservableUtils;

import app.issue.action.IssueAction;
import app.issue.action.IssueActionType;

import app.data.repository.LbsLocationList;

import logging.Logger;

import R.BackPressHandler;

import app.issue.model.PhotoFile;

import app.ui.popup.PhotoReviewPresenter;
import app.ui.popup.PhotoReviewPresenter.ReviewState;

import app.photos.PhotoSource;
import app.photos.PhotoSourceSubject;

import relay.BehaviorRelay;

import res.ResString;

import app.prefs.SettingsRepository;

import app.state.ConnectivityMonitor;
import app.state.ViewerState;

import app.sync.IssueSyncService;
import app.sync.RequiredAttributesChecker;

import util.CommonUtils;

import java.io.File;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.model.action.enums.RequiredAttributesNames;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionAndMapping;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;

import rx.Observable;
import rx.Subscription;

/** Base class for issue presenters.*/

public abstract class BaseIssuePresenter<T extends BaseIssueEntity, S extends BaseIssueStatus>
        extends app.issue.mvp.BaseIssuePresenter<T, BribeRiaView<T, S>>
        implements BackPressHandler {

    // region Injected Variables

    protected final SettingsRepository settings;

    /**
     * Photo review session shared by several steps. Its state stream feeds the action handler.
     * handlePhotoResult binds a file to it under this class name, and savePhoto uploads whatever
     * path it currently holds.
     */
    protected final PhotoReviewPresenter sessionStore;
    protected final AssigneeRequest assigneeRequest;
    private final LbsLocationList lbsRepository;
    private final FileFolderRepository database;

    /**
     * Kept apart from the attachSubscription ones so it can be replaced on every entity change and
     * cancelled on its own in detachView.
     */
    private Subscription actionSubscription;
    private final PhotoSourceSubject eventSubject;
    private final ViewerState fileStore;
    /**
     * Seeded with FALSE so that subscribeEditable's combineLatest can emit as soon as the entity
     * status arrives, even before setEditable is ever called.
     */
    private final BehaviorRelay<Boolean> editableSubject = BehaviorRelay.create(Boolean.FALSE);

    // endregion

    public BaseIssuePresenter(IssueSyncService issueSyncService,
                              app.presenters.BaseIssuePresenter<T> issueManager,
                              ConnectivityMonitor connectivityMonitor,
                              PhotoReviewPresenter cymeTroEngine,
                              AssigneeRequest assigneeRequest,
                              PhotoSourceSubject photoSourceSubject,
                              ViewerState fileExplorerStateHolder,
                              SettingsRepository preferences,
                              FileFolderRepository database,
                              LbsLocationList lbsRepository) {
        super(issueManager, connectivityMonitor, issueSyncService);
        this.sessionStore = cymeTroEngine;
        this.assigneeRequest = assigneeRequest;
        this.eventSubject = photoSourceSubject;
        this.fileStore = fileExplorerStateHolder;
        this.settings = preferences;
        this.database = database;
        this.lbsRepository = lbsRepository;
    }

    // region Implementation

    public int getTabCount() {
        // Constant; it does not depend on the entity or its state.
        return 3;
    }

    public void trackNoop() {
        // Only returns the repository content to its default.
        repository.showDefaultContent();
    }

    @Override
    public void attachView(BribeRiaView<T, S> view) {
        // super.attachView runs first, so the view is already attached when these subscriptions'
        // callbacks check isViewAttached.
        super.attachView(view);
        subscribeAttachments();
        subscribeEditable();
    }

    @Override
    public void detachView() {
        // Cancelled before the base detach so that queued action events stop reaching
        // handleActionMode once the view goes away.
        CommonUtils.unsubscribe(actionSubscription);
        super.detachView();
    }

    @Override
    public boolean handleBackPress(boolean animateFragment) {
        // Consumes the back press only while non-default content is shown, reverting it to the
        // default. Otherwise it returns false so the caller handles back. animateFragment is not
        // read.
        if (repository.isNonDefaultContent()) {
            repository.showDefaultContent();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onEntityChanged() {
        if (isViewAttached()) {
            // Both flags are false here: the presenter holds no screen arguments, and the view reads
            // its own (newInstance) arguments.
            getMvpView().updateView(currentEntity, previousEntity, false, false);
        }
        // Runs even without an attached view, so the action stream always follows the latest
        // entity; handleActionMode does its own attachment check.
        subscribeActions();
    }

    /**
     * Hook for ISSUE_CUSTOM_ATTRIBUTE actions. The action handler passes it the attribute taken
     * from the action's params.
     */
    protected void bindCustomAttribute(@NonNull CustomAttributeDefinitionAndMapping customAttribute) {
        // nothing to do here
    }

    // endregion

    // region Actions Handling

    private void subscribeActions() {
        // Dropping the old subscription first keeps exactly one live action handler, so repeated
        // entity changes do not stack dialogs.
        CommonUtils.unsubscribe(actionSubscription);
        // combineLatest waits until both the content stream and the review state have emitted,
        // then fires on each change of either. distinctUntilChanged compares whole Pairs, so
        // re-emitting the same action and state does not reopen an editor.
        actionSubscription = Observable.combineLatest(repository.contentStream(),
                sessionStore.stateObservable(),
                Pair::new)
                .distinctUntilChanged()
                .compose(CommonUtils.applySchedulers())
                .subscribe(this::handleActionMode);
    }

    /**
     * The raw Pair always holds an IssueAction first and a ReviewState second, as built in
     * subscribeActions. The casts run before the attachment check.
     */
    private void handleActionMode(Pair actionState) {
        IssueAction action = (IssueAction) actionState.first;
        ReviewState state = (ReviewState) actionState.second;
        if (!isViewAttached()) {
            return;
        }
        IssueActionType type = action.getMode();
        switch (type) {
            case NONE:
                getMvpView().clearActionMode();
                // Action mode is cleared every time, but hidden only when this presenter class is
                // the owner recorded in the review session, the name handlePhotoResult passed to
                // bindFile.
                if (this.getClass().getName().equals(sessionStore.currentOwner())) {
                    getMvpView().hideActionMode();
                }
                break;
            case ASSIGN_TO:
                getMvpView().showAssigneePicker();
                break;
            case DUE_DATE:
                getMvpView().editDueDate();
                break;
            case TITLE:
                getMvpView().editTitle();
                break;
            case DESCRIPTION:
                getMvpView().editDescription();
                break;
            case LOCATION_DESCRIPTION:
                getMvpView().editLocationDescription();
                break;
            case RESPONSE:
                getMvpView().editResponse();
                break;
            case ISSUE_TYPE:
                getMvpView().showMessage(ResString.issueTypeMessage);
                break;
            case OWNER:
                getMvpView().showOwnerPicker();
                break;
            case ROOT_CAUSE:
                // With custom root causes (categories) enabled, a message is shown instead of the
                // picker, as in BribeRiaEditPresenter.
                if (settings.isCustomRootCauseEnabled()) {
                    getMvpView().showMessage(ResString.rootCauseMessage);
                } else {
                    getMvpView().showRootCausePicker();
                }
                break;
            case LBS_LOCATION:
                getMvpView().showLbsPicker();
                break;
            case PHOTO_GALLERY:
                getMvpView().openPhotoGallery();
                break;
            case REVIEW_PHOTO:
                // Non-terminal review states are ignored here. Because the state is part of the
                // combined stream, this case runs again when the state moves on, with the action
                // mode still REVIEW_PHOTO.
                if (PhotoReviewPresenter.isTerminal(state)) {
                    handleReviewPhoto(state);
                }
                break;
            case OPEN_DOCUMENT:
                // Content is reset before the document opens. The file taken from the action's
                // "FILE_ENTITY_KEY" param is selected in the viewer state and then opened with the
                // issue's container id.
                repository.showDefaultContent();
                String containerId = currentEntity.containerId();
                FileEntity file = (FileEntity) action.getParam("FILE_ENTITY_KEY");
                fileStore.selectFile(file);
                getMvpView().openDocument(file, containerId, IssueType.BribeRia);
                break;
            case ISSUE_CUSTOM_ATTRIBUTE:
                CustomAttributeDefinitionAndMapping customAttribute =
                        (CustomAttributeDefinitionAndMapping) action.getParam("CUSTOM_ATTRIBUTE_KEY");
                bindCustomAttribute(customAttribute);
                break;
            case ISSUE_TEMPLATE:
                getMvpView().showMessage(ResString.issueTemplateMessage);
                break;
            case SELECT_LINKED_DOCUMENT:
                // Reads the linked LBS location id from the entity attributes. A null id shows the
                // no-document state; otherwise the documents for that location are looked up.
                BribeRiaEntity bribeRiaEntity = (BribeRiaEntity) currentEntity;
                String linkedLbsLocationId = bribeRiaEntity.attrs().lbsLocationId();
                if (linkedLbsLocationId == null) {
                    getMvpView().showNoDocument();
                } else {
                    openGalteNor(linkedLbsLocationId);
                }
                break;
            case SELECT_DOCUMENT_ATTACHMENT:
                getMvpView().pickDocumentAttachment();
                break;
            default:
                // Any mode without a case is only logged; the view is left unchanged.
                Logger.error("Missing handling for issue action mode %s", type);
        }
    }

    // endregion

    // region Edit Handling

    /**
     * Saves the new title, trimmed.
     * @param title the new title
     */
    public void saveTitle(String title) {
        // A null or unchanged title just closes the editor. The comparison uses the untrimmed
        // input: with title "Roof", the input "Roof " is treated as a change and saved as "Roof".
        if (title == null
                || currentEntity.attrs().title().equals(title)) {
            repository.showDefaultContent();
            return;
        }
        final String trimmed = title.trim();
        // Input that trims to empty, such as "   ", shows the empty-title error and returns when a
        // view is attached.
        if (trimmed.isEmpty() && isViewAttached()) {
            getMvpView().showTitleEmptyError();
            return;
        }
        // first() takes the first update result and completes; the callback then restores the
        // default content.
        issueService.updateIssueTitle(currentEntity, trimmed)
                .compose(CommonUtils.applySchedulers())
                .first()
                .subscribe(this::onTitleSaved);
    }

    private void onTitleSaved(BaseIssueEntity entity) {
        repository.showDefaultContent();
    }

    /**
     * Saves the new answer.
     * @param answer the new answer
     */
    public void saveAnswer(String answer) {
        // A null or unchanged answer closes the editor. The answer is saved untrimmed, and a
        // stored null answer counts as different from any input.
        if (answer == null
                || answer.equals(currentEntity.attrs().answer())) {
            repository.showDefaultContent();
            return;
        }
        issueService.updateIssueAnswer(currentEntity, answer)
                .compose(CommonUtils.applySchedulers())
                .first()
                .subscribe(this::onAnswerSaved);
    }

    private void onAnswerSaved(BaseIssueEntity entity) {
        repository.showDefaultContent();
    }

    public void attachPhoto(Observable<PhotoFile> observable) {
        // Only the first PhotoFile is used. The mapped Boolean tells the success log whether a
        // photo was bound. An empty source makes first() fail, which reaches onPhotoError.
        observable
                .map(this::handlePhotoResult)
                .first()
                .compose(CommonUtils.applySchedulers())
                .subscribe(BaseIssuePresenter::onPhotoCreated,
                        BaseIssuePresenter::onPhotoError);
    }

    /**
     * Binding the file under this class name and switching content to REVIEW_PHOTO puts the action
     * stream into the REVIEW_PHOTO case. A null file returns FALSE and is logged as canceled.
     */
    private Boolean handlePhotoResult(PhotoFile fileData) {
        if (fileData != null) {
            sessionStore.bindFile(fileData, this.getClass().getName());
            repository.setContent(IssueAction.REVIEW_PHOTO);
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    private static void onPhotoError(Throwable throwable) {
        Logger.exception(throwable, "Creating photo attachment failed");
    }

    private static void onPhotoCreated(Boolean created) {
        // Null or FALSE is logged as canceled; only TRUE is logged as created.
        Logger.info("Photo Attachment %s", created != null && created
                ? "created"
                : "canceled");
    }

    /**
     * Saves the new description. Shows an error instead when the description is required and
     * empty.
     * @param description the new description
     */
    public void saveDescription(String description) {
        // Blocks the calling thread until the first list of required attributes arrives. Only an
        // exactly empty string triggers the error, so "  " passes this check. The error also needs
        // an attached view.
        if (RequiredAttributesChecker.hasAttribute(
                RequiredAttributesNames.DESCRIPTION,
                RequiredAttributesChecker.filterRequired((List) issueService.loadRequiredAttributes().toBlocking().first()))
                && description != null
                && description.isEmpty()
                && isViewAttached()) {
            getMvpView().showDescriptionEmptyError();
            return;
        }
        // After validation, a null or unchanged description only closes the editor.
        if (description == null || description.equals(currentEntity.attrs().description())) {
            repository.showDefaultContent();
            return;
        }
        issueService.updateIssueDescription(currentEntity, description)
                .compose(CommonUtils.applySchedulers())
                .first()
                .subscribe(this::onDescriptionSaved);
    }

    private void onDescriptionSaved(BaseIssueEntity issueEntity) {
        repository.showDefaultContent();
    }

    /**
     * Saves the new location description. Shows an error instead when the location description
     * is required and empty.
     * @param locationDescription the new location description
     */
    public void saveLocationDescription(String locationDescription) {
        // Same blocking required-attribute check as saveDescription, but for the location
        // description; an exactly empty value with an attached view shows the error.
        if (RequiredAttributesChecker.hasAttribute(
                RequiredAttributesNames.LOCATION_DESCRIPTION,
                RequiredAttributesChecker.filterRequired((List) issueService.loadRequiredAttributes().toBlocking().first()))
                && locationDescription != null
                && locationDescription.isEmpty()
                && isViewAttached()) {
            getMvpView().showLocationDescriptionEmptyError();
            return;
        }
        if (locationDescription == null
                || locationDescription.equals(currentEntity.attrs().locationDescription())) {
            repository.showDefaultContent();
            return;
        }
        issueService.updateIssueLocationDescription(currentEntity, locationDescription)
                .compose(CommonUtils.applySchedulers())
                .first()
                .subscribe(this::onLocationSaved);
    }

    private void onLocationSaved(BaseIssueEntity issueEntity) {
        repository.showDefaultContent();
    }

    public void setEditable(boolean editable) {
        // The value enters the combineLatest in subscribeEditable, which replays it against the
        // latest entity status.
        editableSubject.onNext(editable);
    }

    private void subscribeAttachments() {
        // Each photo source event becomes an attachment on the view while one is attached; null
        // sources are skipped in updateAttachment.
        attachSubscription(eventSubject
                .getSubject()
                .compose(CommonUtils.applySchedulers())
                .subscribe(this::updateAttachment));
    }

    private void subscribeEditable() {
        // The flag and the status are recombined whenever either changes. For example,
        // setEditable(true) with a closed status yields false.
        attachSubscription(Observable.combineLatest(editableSubject,
                getEntityObservable().map(BaseIssueEntity::getStatus),
                BaseIssuePresenter::combineEditable)
                .compose(CommonUtils.applySchedulers())
                .subscribe(this::updateEditable));
    }

    private static Boolean combineEditable(Boolean isEditable, BaseIssueStatus status) {
        // Unboxing is safe from null here because the relay is seeded with FALSE and setEditable
        // only pushes boxed primitives.
        return isEditable && !status.isClosed();
    }

    private void updateEditable(Boolean x) {
        if (isViewAttached()) {
            // Forwards the combined editable result to the view's setProgress.
            getMvpView().setProgress(x);
        }
    }

    private void updateAttachment(PhotoSource photoSource) {
        if (photoSource != null && isViewAttached()) {
            getMvpView().showPhotoAttachment(photoSource);
        }
    }

    private void savePhoto() {
        // The File is built from the session's path at call time. The subscription is not stored,
        // so detachView does not cancel the upload.
        issueService.addPhotoAttachment(currentEntity, new File(sessionStore.getCurrentPath()))
                .compose(CommonUtils.applySchedulers())
                .subscribe(BaseIssuePresenter::onPhotoSaved, BaseIssuePresenter::onPhotoSaveError);
    }

    private static void onPhotoSaveError(Throwable throwable) {
        Logger.exception(throwable, "Creating photo attachment failed");
    }

    private static void onPhotoSaved(Boolean created) {
        // Logs the same message whatever Boolean the service returns.
        Logger.info("Photo Attachment created");
    }

    private void openGalteNor(String documentId) {
        // Receives the linked LBS location id. The entity's containerId scopes the database query
        // for document ids.
        LbsEntity lbsEntity = lbsRepository.findItemById(documentId);
        attachSubscription(getDocumentIds(lbsEntity.containerId(), documentId)
                .compose(CommonUtils.applySchedulers())
                .subscribe(docIds -> onDocumentIdsLoaded(documentId, lbsEntity, docIds),
                        BaseIssuePresenter::onDocumentIdsError));
    }

    private static void onDocumentIdsError(Throwable error) {
        Logger.exception(error, "Failed to get documentIds by location.");
    }

    private void onDocumentIdsLoaded(String locationId,
                                     LbsEntity lbsEntity,
                                     List<String> docIds) {
        if (!isViewAttached()) {
            return;
        }
        // An empty id list shows the no-document state. Otherwise the location id and the LBS
        // entity's name go to showGalteNor.
        if (docIds.size() == 0) {
            getMvpView().showNoDocument();
        } else {
            getMvpView().showGalteNor(locationId, lbsEntity.attrs().name());
        }
    }

    /**
     * REVIEW only dismisses the dialog and leaves content as is. CANCELED restores the default
     * content. FINISHED_SUCCESSFULLY starts the upload before restoring it.
     */
    private void handleReviewPhoto(ReviewState state) {
        switch (state) {
            case REVIEW:
                getMvpView().dismissDialog();
                return;
            case CANCELED:
                repository.showDefaultContent();
                return;
            case FINISHED_SUCCESSFULLY:
                savePhoto();
                repository.showDefaultContent();
                return;
            default:
                Logger.error("Got to REVIEW_PHOTO action with image markup state %s that was filtered out,"
                        + " please handle, doing nothing", state);
        }
    }

    private Observable<List<String>> getDocumentIds(String containerId, String locationId) {
        // Wraps the repository's result as an Observable so it can join the scheduler chain in
        // openGalteNor.
        return ObservableUtils.toObservable(database.getDocumentIdsForLocation(containerId, locationId));
    }

    // endregion

}
