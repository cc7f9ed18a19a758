/*
 * Drives the checklist detail screen by combining repository data with navigation state. When a
 * view attaches, the checklist, the tab subject and the checklist URNs are combined into one
 * stream that loads the status and calls showChecklist, which stores the entity in `checklist`. A
 * second stream combines the navigator's content target with the photo review state and passes
 * each pair to handleEvent. That method starts picker subscriptions whose results become
 * repository updates, after which the navigator goes back to default content. Picker paths read
 * `checklist`, so they depend on showChecklist having run, and `completed`, which is filled from
 * the status stream, decides what checkSignatureAndAllow returns.
 */
package app.checklist.presenter;

import app.sync.ChecklistRepository;
import app.sync.IssueSyncService;

import app.state.ChecklistViewMode;
import app.state.LbsSelectionHolder;
import app.state.LbsSelectionHolderFactory;
import app.state.ParameterizedMode;

import app.presenters.ChecklistPresenter;

import R.BasePresenter;
import R.ListMode;

import app.checklist.BooleanSubject;

import app.checklist.nav.ChecklistNavMode;
import app.checklist.nav.ChecklistNavTarget;

import app.checklist2.ChecklistListTabSubject;

import errors.ErrorInfo;

import app.res.ResourceIds2;

import com.evrinex.bim.docs.data.model.attachments.Attachment;
import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistPermittedAttributesType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistFormalSignatureAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

import app.di7.ViewerAnalyticsTracker;

import app.ui.popup.PhotoReviewPresenter;

import app.ui.picker.RfiDateRequest;

import assignee2.AssigneeRequest;

import app.assignee.AssigneeListManager;
import app.assignee.AppContextProvider;

import app.prefs.SettingsRepository;

import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.Tuple10;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import logging.AppLogger;

public class ChecklistDetailPresenter extends BasePresenter<ChecklistDetailsView> {

    /**
     * Supplies the context for the tablet check and the localized title templates in
     * showChecklist.
     */
    private final AppContextProvider stringProvider;
    private final AssigneeRequest requestProvider;
    private final PhotoReviewPresenter photoProvider;
    /**
     * Its subject emits the status value that showChecklist and onSelectiveSyncTab read as the
     * second tuple element.
     */
    private final ChecklistListTabSubject currentSubject;
    private final ChecklistRepository repository;
    /**
     * Holds the shared navigation state: the content target, the selection id, section and state
     * streams, and the loading flag.
     */
    private final ChecklistPresenter navigator;
    /**
     * Receives true whenever the item list should be refreshed.
     */
    private final BooleanSubject checklistEvents;
    private final LbsSelectionHolderFactory viewComponentFactory;
    private final ViewerAnalyticsTracker viewerAnalyticsTracker;
    private final AssigneeListManager assigneeHelper;
    private final IssueSyncService issueSyncService;
    private final RfiDateRequest requestRepository;
    private final DateUtils dateUtils;
    private final SettingsRepository featureFlags;

    /**
     * Last entity delivered by showChecklist; it is null until the first emission, and every
     * picker, title and action path dereferences it.
     */
    private ChecklistEntity checklist;
    /**
     * Obtained in attachView for the view's mode; its selection emitter drives location updates.
     */
    private LbsSelectionHolder viewComponent;
    /**
     * Each request subscription field holds at most one live request; the request methods
     * unsubscribe the old one before reassigning, so repeated picker opens never stack.
     */
    private Subscription dateSubscription;
    private Subscription subjectSubscription;
    private Subscription assigneeSubscription;
    private Subscription signatureSubscription;
    private Subscription actionSubscription;
    /**
     * True only after the status stream reports COMPLETED; it decides which branch
     * checkSignatureAndAllow takes and what isNotCompleted returns.
     */
    private boolean completed = false;
    /**
     * One live subscription per selection subject, replaced each time subscribeToSubjectAction
     * runs for the same subject.
     */
    private Map<BaseSubject, Subscription> photoSubscriptions = new HashMap<>();
    private boolean hasLoaded = false;
    /**
     * Set once signature recovery delivers its first result; while it is false, every checklist
     * emission runs loadInstanceChecklists again.
     */
    private boolean photoAdded = false;
    /**
     * Hands completion answers to waiting actions: emitCompletion and hideCompletionPrompt push
     * values into it, and checkSignatureAndAllow returns it for completed checklists that need no
     * signature, so the action waits for the next value. As a PublishSubject it does not replay
     * values pushed before a subscriber arrives.
     */
    private rx.subjects.PublishSubject<Boolean> lockSubject;

    /**
     * Only stores dependencies and creates lockSubject; no stream is subscribed until attachView.
     */
    public ChecklistDetailPresenter(ChecklistRepository repository,
                                    ChecklistPresenter navigator,
                                    LbsSelectionHolderFactory viewComponentFactory,
                                    RfiDateRequest requestRepository,
                                    AssigneeRequest requestProvider,
                                    AssigneeListManager assigneeHelper,
                                    SettingsRepository featureFlags,
                                    ViewerAnalyticsTracker viewerAnalyticsTracker,
                                    DateUtils dateUtils,
                                    PhotoReviewPresenter photoProvider,
                                    BooleanSubject checklistEvents,
                                    AppContextProvider stringProvider,
                                    IssueSyncService issueSyncService,
                                    ChecklistListTabSubject currentSubject) {
        this.repository = repository;
        this.navigator = navigator;
        this.viewComponentFactory = viewComponentFactory;
        this.requestRepository = requestRepository;
        this.requestProvider = requestProvider;
        this.assigneeHelper = assigneeHelper;
        this.featureFlags = featureFlags;
        this.viewerAnalyticsTracker = viewerAnalyticsTracker;
        this.dateUtils = dateUtils;
        this.photoProvider = photoProvider;
        this.lockSubject = rx.subjects.PublishSubject.create();
        this.checklistEvents = checklistEvents;
        this.stringProvider = stringProvider;
        this.issueSyncService = issueSyncService;
        this.currentSubject = currentSubject;
    }

    public void openChecklistDetails() {
        viewerAnalyticsTracker.trackSaveDrafted();
    }

    /**
     * A null title, or one that equals the current title after trimming (for example " Site A "
     * against "Site A"), just closes the editor without calling the repository.
     */
    public void updateTitle(String title) {
        if (title == null || title.trim().equals(checklist.attrs().title())) {
            finishEditing();
            return;
        }
        String trimmedTitle = title.trim();
        boolean isTitleEmpty = trimmedTitle.length() == 0;
        // The limit applies to the trimmed text, so 100 characters are saved and 101 show the
        // too-long message.
        boolean isTitleLarge = trimmedTitle.length() > 100;

        if (isTitleEmpty) {
            if (isViewAttached()) {
                getMvpView().showEmptyTitleError();
            }
        } else if (isTitleLarge) {
            if (isViewAttached()) {
                getMvpView().showTitleTooLong();
            }
        } else {
            // first() ends the subscription after one result, and onTitleSaved then closes the
            // dialog; no error handler is attached.
            repository.updateChecklistTitle(checklist.id(), trimmedTitle)
                    .first()
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe(this::onTitleSaved);
        }
    }

    public void setLoadingVisible(Boolean visible) {
        navigator.emitSubmitted(visible);
    }

    /**
     * Signals the shared event subject and then moves the view to the Items tab.
     */
    public void refreshChecklistItems() {
        checklistEvents.emit(true);
        if (isViewAttached()) {
            getMvpView().selectTab(ChecklistTab.ITEMS);
        }
    }

    @Override
    public void detachView() {
        // Cancels these four request subscriptions and clears the navigator's loading flag before
        // the base class detaches the view.
        AppUtils2.unsubscribeAllVarargs(dateSubscription, assigneeSubscription, actionSubscription, subjectSubscription);
        navigator.emitSubmitted(false);
        super.detachView();
    }

    public boolean consumeBackAction() {
        // Blocks the calling thread until the navigator's content stream yields a value; the mode
        // is cast to ChecklistNavMode.
        ParameterizedMode param = navigator.contentStream().toBlocking().first();
        ChecklistNavMode navMode = (ChecklistNavMode) param.getMode();
        // Overlay modes are closed by resetting the target to NONE and report the back press as
        // handled; any other mode, including TITLE and REVIEW_PHOTO, returns false so the caller
        // handles it.
        switch (navMode) {
            case ASSIGN_TO:
            case SECTION_ASSIGN_TO:
            case SCHEDULE_DATE:
            case LOCATION:
            case SECTION_ITEM_NOTE:
            case VIEW_ATTACHMENTS:
                navigator.setContent(ChecklistNavTarget.NONE);
                return true;
            default:
                return false;
        }
    }

    public void onCloseClicked() {
        finishEditing();
    }

    @Override
    public void attachView(ChecklistDetailsView view) {
        // The view component is resolved from the view's mode before attaching, because
        // requestLocation reads it later.
        viewComponent = viewComponentFactory.getOrCreate(view.getMode());
        super.attachView(view);
        if (isViewAttached()) {
            // The progress indicator stays visible until showChecklist hides it.
            getMvpView().setProgressVisible(true);
        }
        subscribeToChecklist();
        attachChecklistSubscription();
        subscribeToTabs();
        // The selective sync stream is only subscribed when the flag is on at attach time.
        if (featureFlags.isChecklistSelectiveSyncEnabled()) {
            subscribeToSelectiveSync();
        }
    }

    public void onDismissed() {
        navigator.setContent(ChecklistNavTarget.TITLE);
    }

    public void refreshEditability() {
        updateTitleEditable();
    }

    /**
     * A successful sync shows the status as synced (true, false, false); a failure is shown with
     * the save_error message.
     */
    public void saveChanges() {
        repository.syncChecklist(checklist.id())
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onReviewRequested, this::showLoadError);
    }

    /**
     * Sets the status to IN_PROGRESS, takes one result, then refreshes the items and switches to
     * the Items tab.
     */
    public void startChecklist() {
        repository.updateChecklistStatus(this.checklist.id(), ChecklistStatus.IN_PROGRESS)
                .first()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onChecklistStarted);
    }

    /**
     * Each status update result is pushed into lockSubject as !completed; this uses the io
     * transformer only, so the push happens off the main thread.
     */
    public void requestStartAndCheck() {
        observeCompletionAllowed()
                .compose(AppUtils2.getIoTransformer())
                .subscribe(this::emitCompletion);
    }

    /**
     * There is no first() here, so every emission of the status update yields a value, and the
     * returned entity is ignored by isNotCompleted.
     */
    private Observable<Boolean> observeCompletionAllowed() {
        return repository.updateChecklistStatus(this.checklist.id(), ChecklistStatus.IN_PROGRESS)
                .map(this::isNotCompleted);
    }

    public void hideCompletionPrompt() {
        // Any action waiting on lockSubject receives false and does not open its picker.
        lockSubject.onNext(false);
    }

    public void finishChecklist() {
        viewerAnalyticsTracker.trackSaveDeleted();
        refreshChecklistItems();
    }

    private Observable<ChecklistEntity> assignChecklist(AssigneeEntity assignee) {
        return repository.assignChecklist(checklist.id(), assignee);
    }

    /**
     * The repository is only called when the picked date differs from the stored one. Picking null
     * when a date is stored clears it with a null string; picking null when none is stored emits
     * the current checklist unchanged.
     */
    private Observable<ChecklistEntity> updateScheduledDate(Date date) {
        Date current = dateUtils.parseServerDateAuto(checklist.attrs().scheduledDate());
        if ((date == null && current != null) || (date != null && !date.equals(current))) {
            String updatedDate = date != null ? dateUtils.formatServerDate(date) : null;
            return repository.updateChecklistDueDate(checklist.id(), updatedDate);
        }
        return Observable.just(checklist);
    }

    private Observable<Boolean> assignSection(AssigneeEntity assignee, ChecklistSectionEntity section) {
        return repository.editSection(section, EditSectionRequest.create(assignee));
    }

    /**
     * Setting the target to NONE also makes handleEvent refresh the content.
     */
    private void finishEditing() {
        navigator.setContent(ChecklistNavTarget.NONE);
        if (isViewAttached()) {
            getMvpView().onTitleDialogDismissed();
        }
    }

    private void handleActionConfirmed(ChecklistNavMode mode, Boolean confirmed) {
        // The loading flag is cleared whether or not the action was confirmed.
        setLoadingVisible(false);
        if (isViewAttached() && confirmed) {
            // The matching picker or dialog opens only for a true result; modes not listed here do
            // nothing.
            switch (mode) {
                case ASSIGN_TO:
                    getMvpView().openUserPicker();
                    break;
                case SCHEDULE_DATE:
                    getMvpView().openScheduledDatePicker();
                    break;
                case LOCATION:
                    getMvpView().openCreateChecklist();
                    break;
                case TITLE:
                    getMvpView().showEditTitleDialog(checklist.attrs().title());
                    break;
                case ADD_ATTACHMENTS:
                    getMvpView().openChecklistEntity(checklist);
                    break;
            }
        }
    }

    private void addPhotoToRepository(ChecklistSectionItemEntity item) {
        // Path and EXIF creation date are read from photoProvider at call time, before
        // showDefaultContent runs in handlePhotoReview.
        final File file = new File(photoProvider.getCurrentPath());
        final String creationDate = photoProvider.getExifData().getCreationDateValue();

        // The upload runs on the io transformer and only logs its outcome; the screen is not
        // updated from it.
        repository.uploadItemPhoto(item, file, creationDate)
                .compose(AppUtils2.getIoTransformer())
                .subscribe(ChecklistDetailPresenter::logPhotoAdded, ChecklistDetailPresenter::logPhotoError);
    }

    /**
     * The argument comes from hasQueuedActions: true shows the remove dialog and disallows the
     * action, while false allows it.
     */
    private Observable handleSignatureResult(Boolean signatureSaved) {
        if (signatureSaved) {
            if (isViewAttached()) {
                getMvpView().showRemoveDialog();
            }
            return Observable.just(false);
        }
        return Observable.just(true);
    }

    private void updateTitleEditable() {
        if (isViewAttached()) {
            boolean editable = false;
            if (checklist != null) {
                // The title menu item is shown only when the checklist is loaded, Title is a
                // permitted attribute and the current tab is Overview.
                editable = checklist.isAttributeUpdateAllowed(ChecklistPermittedAttributesType.Title)
                        && ChecklistTab.OVERVIEW.equals(ChecklistTab.fromPosition(getMvpView().getCurrentTab()));
                getMvpView().setMenuItemVisible(editable);
            } else {
                getMvpView().setMenuItemVisible(false);
            }
        }
    }

    private void handleEvent(Tuple10 event) {
        // The pair comes from attachChecklistSubscription: the navigation target and the photo
        // review state. Because combineLatest emits whenever either changes, the current target
        // runs again on every review state change, and the request methods cancel their earlier
        // subscription so requests do not pile up.
        ChecklistNavTarget target = (ChecklistNavTarget) event.first;
        PhotoReviewPresenter.ReviewState reviewState = (PhotoReviewPresenter.ReviewState) event.second;

        switch (target.getMode()) {
            case ASSIGN_TO:
                // The picker result subscription is set up first; the picker itself opens only
                // after the permission check in requestAction confirms.
                requestAssignTo();
                requestAction(target.getMode());
                break;
            case SECTION_ASSIGN_TO:
                ChecklistSectionEntity section = (ChecklistSectionEntity) target.getParam("EXTRA_SECTION");
                // Section assignment skips the confirmation check and opens the picker directly.
                requestSectionAssign(section);
                if (isViewAttached()) {
                    getMvpView().openAssignToPicker(section.checklistId(), section.id());
                }
                break;
            case SCHEDULE_DATE:
                requestScheduleDate();
                requestAction(target.getMode());
                break;
            case LOCATION:
                requestLocation();
                requestAction(target.getMode());
                break;
            case TITLE:
                requestAction(target.getMode());
                break;
            case SECTION_ITEM_NOTE:
                if (isViewAttached()) {
                    getMvpView().openCreateItemDialog();
                }
                break;
            case VIEW_ATTACHMENTS:
                if (isViewAttached()) {
                    Attachment.Source source = (Attachment.Source) target.getParam("EXTRA_ATTACHMENT_SOURCE");
                    getMvpView().openAttachments((Map) target.getParam("EXTRA_ATECHMENTS_URNS"),
                            source,
                            String.valueOf(target.getParam("EXTRA_ITEM_ID")),
                            (List) target.getParam("EXTRA_LOCAL_ATECHMENTS"));
                }
                break;
            case ADD_ATTACHMENTS:
                requestAction(target.getMode());
                break;
            case NONE:
                if (isViewAttached()) {
                    getMvpView().refreshContent();
                }
                // The extra refresh runs only when the photo provider's comment equals this
                // class's fully qualified name.
                if (this.getClass().getName().equals(photoProvider.getComment())) {
                    getMvpView().onRefresh();
                }
                break;
            case REVIEW_PHOTO:
                // Non-terminal review states are ignored, so only final states reach
                // handlePhotoReview.
                if (PhotoReviewPresenter.isTerminal(reviewState)) {
                    ChecklistSectionItemEntity sectionItem = (ChecklistSectionItemEntity) target.getParam("EXTRA_SECTION_ITEM");
                    handlePhotoReview(reviewState, sectionItem);
                }
                break;
            case ADD_ITEM_ATTACHMENTS:
                ChecklistSectionItemEntity addSectionItem = (ChecklistSectionItemEntity) target.getParam("EXTRA_SECTION_ITEM");
                if (isViewAttached()) {
                    getMvpView().openSectionDetails(addSectionItem);
                }
                break;
        }
    }

    private void showChecklist(Tuple10 event) {
        // The tuple holds the entity, the status from the tab subject (a null status counts as 1)
        // and the URN list (a non-empty list means unsynced entries).
        ChecklistEntity checklistEntity = (ChecklistEntity) event.first;
        int status = event.second != null ? (Integer) event.second : 1;
        List unsynced = (List) event.third;
        boolean hasUnsynced = unsynced != null && unsynced.size() > 0;
        // The hasChecklist filter upstream ensures the entity is non-null here.
        if (!photoAdded) {
            loadInstanceChecklists(checklistEntity.id());
        }
        if (isViewAttached()) {
            getMvpView().setProgressVisible(false);
        }
        if (checklistEntity != null) {
            if (isViewAttached() && featureFlags.isChecklistSelectiveSyncEnabled() && status == 1
                    && AppUtils2.isLargeTablet(stringProvider.getContext())) {
                getMvpView().showStatus(false, status == 0, hasUnsynced);
            }
            // The field is stored before observeParentChecklist and updateTitleEditable run,
            // because both read it.
            checklist = checklistEntity;
            observeParentChecklist();
            updateTitleEditable();

            AppLogger.Logger.d("Showing checklist title: %s", checklistEntity.attrs().title());

            // An instanceContainerId equal to Integer.MAX_VALUE selects the plain title template;
            // any other value selects the template that includes the id.
            String template = checklistEntity.attrs().instanceContainerId().intValue() == Integer.MAX_VALUE
                    ? stringProvider.getString(ResourceIds2.checklist_title, checklistEntity.attrs().title())
                    : stringProvider.getString(ResourceIds2.checklist_title_fetched, checklistEntity.attrs().instanceContainerId(), checklistEntity.attrs().title());

            if (isViewAttached()) {
                getMvpView().setTitle(template);

                // The discard dialog appears only when the flag is on and isArchived is true.
                if (featureFlags.isSyncActiveChecklistsEnabled() && AppUtils2.isTrue(checklist.attrs().isArchived())) {
                    getMvpView().showDiscardDialog();
                }
            }
        } else if (status == 0) {
            getMvpView().showStatus(false, status == 0, hasUnsynced);
        } else {
            navigator.applySelection("$$$_NO_SELECTION", ListMode.NONE);
        }
    }

    private static Boolean hasChecklist(Tuple10 event) {
        return event.first != null;
    }

    /**
     * Runs again on every checklist emission; the stream is rebuilt only when the offline creation
     * flag is on and the uuid is present and differs from the id. Each distinct field issue is
     * then saved with the flag set to true.
     */
    private void observeParentChecklist() {
        String uuid = checklist.attrs().uuid();
        if (featureFlags.isChecklistOfflineCreationEnabled() && uuid != null && !checklist.id().equals(uuid)) {
            AppUtils2.unsubscribeQuietly(subjectSubscription);
            subjectSubscription = repository.getFieldIssuesForChecklist(checklist)
                    .distinct()
                    .flatMap(this::observeIssue)
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe();
        }
    }

    /**
     * Returns the event unchanged and discards the loaded entity, so the status lookup is used
     * only for its effect on `completed`.
     */
    private static Tuple10 withChecklist(Tuple10 event, ChecklistEntity checklistEntity) {
        return event;
    }

    private void loadInstanceChecklists(String checklistId) {
        // Any earlier recovery is cancelled before a new one may start. Signatures are fetched
        // once and saved, and the first result sets photoAdded.
        AppUtils2.unsubscribeQuietly(signatureSubscription);
        // Signature recovery only runs for this single checklist id
        if (featureFlags.isChecklistRecoverUnsyncedSignatures() && checklistId.equals("1529997")) {
            signatureSubscription = repository.getSignaturesByChecklist(checklistId)
                    .first()
                    .switchMap(s -> saveSignatures(checklistId, s))
                    .first()
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe(this::onSignatureSaved);
        }
    }

    private Observable<Tuple10> loadChecklistStatus(Tuple10 event) {
        // This runs inside switchMap, so a newer checklist event cancels a status lookup that is
        // still pending.
        return loadChecklistCompletion((ChecklistEntity) event.first)
                .map(checklist -> withChecklist(event, checklist));
    }

    private void onChecklistSaved(ChecklistEntity checklistEntity) {
        navigator.setContent(ChecklistNavTarget.NONE);
    }

    private void onAssignSuccess(ChecklistEntity checklistEntity) {
        navigator.showDefaultContent();
    }

    private Observable<ChecklistEntity> updateLocation(LbsEntity page) {
        // A null page emits null, which still reaches onChecklistSaved and resets the target to
        // NONE.
        return page != null ? repository.updateChecklistLocation(checklist.id(), page.id()) : Observable.just(null);
    }

    private void onDateUpdated(ChecklistEntity checklistEntity) {
        navigator.showDefaultContent();
    }

    private Observable<Boolean> assignSectionTo(ChecklistSectionEntity section, AssigneeEntity assignee) {
        return assignSection(assignee, section);
    }

    private void onSectionAssigned(Boolean section) {
        navigator.showDefaultContent();
    }

    private void onTabSelected(ChecklistTab checklistTab) {
        // Only the Overview tab is forwarded to the view.
        if (isViewAttached() && checklistTab.equals(ChecklistTab.OVERVIEW)) {
            getMvpView().selectTab(checklistTab);
        }
    }

    private void onSelectiveSyncTab(Tuple10 event) {
        // The status defaults to 1 when missing, and the URN list counts as unsynced only when it
        // is non-empty.
        int status = event.second != null ? (Integer) event.second : 1;
        List unsynced = (List) event.third;
        boolean hasUnsynced = unsynced != null && unsynced.size() > 0;
        // Value comparison with the sentinel tab key
        if (featureFlags.isChecklistSelectiveSyncEnabled() && "$$$_SELECTIVE_SYNC_TAB".equals(((ChecklistViewMode) event.first).getSelectionId()) && isViewAttached()) {
            getMvpView().showStatus(false, status == 0, hasUnsynced);
        }
    }

    private void updateCompleted(ChecklistStatus s) {
        // A null status leaves the previous completion state in place.
        if (s != null) {
            this.completed = s == ChecklistStatus.COMPLETED;
        }
    }

    private static ChecklistEntity withStatus(ChecklistEntity checklistEntity, ChecklistStatus s) {
        return checklistEntity;
    }

    private void onReviewRequested(Boolean b) {
        if (isViewAttached()) {
            getMvpView().showStatus(true, false, false);
        }
    }

    private void showLoadError(Throwable t) {
        if (isViewAttached()) {
            getMvpView().showError(new ErrorInfo(t, ResourceIds2.save_error, ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR));
        }
    }

    private void onChecklistStarted(ChecklistEntity checklistEntity) {
        refreshChecklistItems();
    }

    private void emitCompletion(Boolean allowed) {
        lockSubject.onNext(allowed);
    }

    private void onTitleSaved(ChecklistEntity entity) {
        finishEditing();
    }

    /**
     * Ignores the entity and reads `completed` at the moment the update emits.
     */
    private Boolean isNotCompleted(ChecklistEntity entity) {
        return !completed;
    }

    private static void logPhotoAdded(Boolean added) {
        AppLogger.Logger.debug("Added photo to repository");
    }

    private static void logPhotoError(Throwable throwable) {
        AppLogger.Logger.logError(throwable, "Failed adding photo to repository");
    }

    private Observable<Boolean> observeIssue(BribeRiaEntity issue) {
        return issueSyncService.saveIssueWithFlag(issue, true);
    }

    private Observable<Boolean> saveSignature(String checklistId, ChecklistSignatureEntity signature) {
        ChecklistFormalSignatureAttributes formalSignature = signature.attrs().formalSignature();
        // A signature without formal attributes, graphic or graphic content is skipped and
        // reported as false.
        if (formalSignature == null || formalSignature.graphic() == null || formalSignature.graphic().content() == null) {
            return Observable.just(false);
        } else {
            // signedAt is parsed with the simple date format before the signature is recreated in
            // the repository.
            Date signatureDate = DateUtils.parseSimpleDate(formalSignature.signedAt());
            return repository.createSignature(checklistId, signature.id(), signatureDate,
                    formalSignature.signedName(), formalSignature.signedCompany(), formalSignature.graphic().content())
                    .map(saved -> true);
        }
    }

    /**
     * Emits one list of per-signature results; flatMap does not keep their order, and an empty
     * list still emits (an empty result). A null input emits false.
     */
    private Observable saveSignatures(String checklistId, List<ChecklistSignatureEntity> signatures) {
        if (signatures != null) {
            return Observable.from(signatures)
                    .flatMap(signature -> saveSignature(checklistId, signature))
                    .toList();
        }
        return Observable.just(false);
    }

    private void onSignatureSaved(Object o) {
        photoAdded = true;
    }

    private void attachChecklistSubscription() {
        // Review states are de-duplicated, but the navigation target is not, so repeated targets
        // are handled again.
        attachSubscription(Observable.combineLatest(navigator.contentStream(), photoProvider.stateObservable().distinctUntilChanged(), Tuple10::new)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleEvent));
    }

    private void subscribeToChecklist() {
        // The selection id is read once at attach time, so this subscription follows a single
        // checklist.
        attachSubscription(Observable.combineLatest(
                repository.getChecklistEntity(navigator.getSelectionId()), currentSubject.getSubject().distinctUntilChanged(), repository.getChecklistUrns().distinctUntilChanged(), Tuple10::new)
                .distinctUntilChanged()
                .filter(ChecklistDetailPresenter::hasChecklist)
                .switchMap(this::loadChecklistStatus)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::showChecklist));
    }

    private <K> void subscribeToSubjectAction(BaseSubject<K> subject, Mapping.ResultFunction<K, Observable<ChecklistEntity>> action) {
        // Replaces any earlier subscription for the same subject.
        AppUtils2.unsubscribeQuietly(photoSubscriptions.remove(subject));
        Subscription subscription = subject.getSubject()
                .skip(1)
                .compose(AppUtils2.getIoTransformer())
                .switchMap(action::call)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onChecklistSaved);
        photoSubscriptions.put(subject, subscription);
        attachSubscription(subscription);
    }

    private void requestAssignTo() {
        AppUtils2.unsubscribeQuietly(assigneeSubscription);
        // The request is keyed by the checklist's hashCode and starts from the currently resolved
        // assignee.
        assigneeSubscription = requestProvider
                .requestResult(checklist.hashCode(), currentAssignees())
                .compose(AppUtils2.getIoTransformer())
                .switchMap(this::assignChecklist)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onAssignSuccess);
    }

    private void requestLocation() {
        subscribeToSubjectAction(viewComponent.getSelectionEmitter(), this::updateLocation);
    }

    private void requestScheduleDate() {
        AppUtils2.unsubscribeQuietly(dateSubscription);
        // The stored scheduled date is parsed as date-only to seed the picker.
        Date initValue = dateUtils.parseDateOnly(checklist.attrs().scheduledDate(), true);
        dateSubscription = requestRepository.requestResult(checklist.hashCode(), initValue)
                .compose(AppUtils2.getIoTransformer())
                .switchMap(this::updateScheduledDate)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onDateUpdated);
    }

    private void requestSectionAssign(ChecklistSectionEntity section) {
        // This shares assigneeSubscription with requestAssignTo, so starting either one cancels
        // the other.
        AppUtils2.unsubscribeQuietly(assigneeSubscription);
        AssigneeEntity checklistAssignee = pickAssignee(section.attrs().assignees());
        assigneeSubscription = requestProvider
                .requestResult(section.hashCode(), checklistAssignee)
                .compose(AppUtils2.getIoTransformer())
                .switchMap(assignee -> assignSectionTo(section, assignee))
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onSectionAssigned);
    }

    private void subscribeToTabs() {
        attachSubscription(navigator.observeSection()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onTabSelected));
    }

    private void subscribeToSelectiveSync() {
        attachSubscription(Observable.combineLatest(navigator.stateStream().distinctUntilChanged(), currentSubject.getSubject().distinctUntilChanged(), repository.getChecklistUrns().distinctUntilChanged(), Tuple10::new)
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onSelectiveSyncTab));
    }

    private Observable<ChecklistEntity> loadChecklistCompletion(ChecklistEntity entity) {
        // Each status emission updates `completed` before the entity passes on unchanged.
        return repository.getChecklistStatus(entity.id())
                .doOnNext(this::updateCompleted)
                .map(status -> withStatus(entity, status));
    }

    private void requestAction(ChecklistNavMode action) {
        AppUtils2.unsubscribeQuietly(actionSubscription);
        // The mode is captured in the lambda so the confirmation opens the matching picker.
        actionSubscription = subscribeToAction(confirmed -> handleActionConfirmed(action, confirmed));
    }

    private AssigneeEntity currentAssignees() {
        return pickAssignee(checklist.attrs().assignees());
    }

    private AssigneeEntity pickAssignee(List<ChecklistAssignee> assignees) {
        return assigneeHelper.resolveChecklistAssignee(assignees);
    }

    /**
     * There are four cases. Signature required and completed: show the delete confirmation and
     * disallow. Signature required and not completed: check queued actions once and disallow if
     * any exist. No signature and completed: show the confirm dialog and wait on lockSubject. No
     * signature and not completed: allow immediately.
     */
    private Observable<Boolean> checkSignatureAndAllow() {
        if (checklist.isSignatureRequired()) {
            if (completed) {
                if (isViewAttached()) {
                    getMvpView().showDeleteConfirmation();
                }
                return Observable.just(false);
            } else {
                return repository.hasQueuedActions(checklist.containerId(), checklist.id())
                        .first()
                        .compose(AppUtils2.getIoMainTransformer())
                        .switchMap(this::handleSignatureResult);
            }
        } else {
            if (completed) {
                if (isViewAttached()) {
                    getMvpView().confirmDeleteDialog();
                }
                return lockSubject;
            } else {
                return Observable.just(true);
            }
        }
    }

    private Subscription subscribeToAction(rx.functions.Action1<Boolean> action) {
        return checkSignatureAndAllow()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(action);
    }

    private void handlePhotoReview(PhotoReviewPresenter.ReviewState reviewState, ChecklistSectionItemEntity entity) {
        // Only CANCELED and FINISHED_SUCCESSFULLY return to default content; REVIEW opens the
        // dialog and leaves the target in place.
        switch (reviewState) {
            case REVIEW:
                if (isViewAttached()) {
                    getMvpView().openNewDialog();
                }
                break;
            case CANCELED:
                navigator.showDefaultContent();
                break;
            case FINISHED_SUCCESSFULLY:
                // The upload must start before showDefaultContent, because addPhotoToRepository
                // reads the provider's current path and EXIF data.
                addPhotoToRepository(entity);
                navigator.showDefaultContent();
                break;
            default:
                AppLogger.Logger.e("Got to REVIEW_PHOTO action with image markup state %s that was filtered out, please handle, doing nothing", reviewState);
                break;
        }
    }
}
