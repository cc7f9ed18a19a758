/*
 * Drives a checklist detail screen: it loads a checklist with its items, issues, attachments and
 * signatures into a ChecklistModel, renders that model on the attached ChecklistItemView, and
 * turns the view's callbacks into repository writes. attachView starts the long-lived streams, and
 * loadChecklistState must run first because it sets checklistId, which most repository calls use.
 * Most item edits first store a ChecklistItemUpdate in pendingItemUpdate and then call
 * runIfEditable, which asks handleEditBlock whether the edit may go ahead. A reopen dialog can
 * settle that answer later through saveResultSubject. Confirmed answers go through
 * updateItemAnswer, which writes the item and then moves the checklist to IN_PROGRESS; signature
 * and issue-editor flows are small state machines driven by shared stores.
 */
package checklist;

import app.sync.ActionEventBus;
import app.sync.BaseIssuePresenter;
import app.sync.ChecklistRepository;
import app.sync.ChecklistRequests;
import app.sync.IssueEditState;
import app.sync.IssueEditor;
import app.sync.IssueSyncService;
import app.sync.ProjectSelector;
import app.sync.SessionUserSync;

import app.state.ConnectivityMonitor;
import app.state.ParameterizedMode;

import R.ListMode;
import R.LocaleProvider;
import R.RefreshPresenter;

import app.ui.edit.EditRequest;
import app.ui.edit.EditTextData;

import app.photos.PhotoSource;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.checklist.BooleanSubject;
import app.checklist.ui.BottomBarButton;
import app.checklist.ui.ChecklistCallbacks;
import app.checklist.ui.ChecklistItemUpdate;
import app.checklist.ui.ChecklistItemView;
import app.checklist.ui.ChecklistModel;
import app.checklist.ui.SignatureState;
import app.checklist.nav.ChecklistNavMode;
import app.checklist.nav.ChecklistNavTarget;
import app.checklist.presenter.ChecklistTab;
import app.checklist.signature.ChecklistSignatureFlowStateManager;
import app.ui.popup.PhotoReviewPresenter;
import app.presenters.ChecklistPresenter;
import app.presenters.FieldIssuesPresenter;
import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.prefs.SettingsRepository;
import app.di7.ViewerAnalyticsTracker;
import app.res.IntegerResources;
import app.res.ResourceIds2;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.ErrorHandler;
import app.util.Triple;
import app.util.Tuple10;
import app.issue.model.PhotoFile;
import errors.ErrorInfo;
import rx.Observable;
import rx.Subscription;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.attachments.Attachment;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.checklist.BaseChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.BaseProcessedChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttachmentAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadataEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistPermittedActionsType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionAssigneeItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSignatureItemEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.checklist.ProcessedChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswer;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequestAttributes;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequestData;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes;
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

/**
 * Presenter state is per screen: the model, the pending edit and several caches live here and are
 * rebuilt or updated as the repository streams emit, while navigation and tab changes go through
 * the ChecklistPresenter held in navigator.
 */
public class ChecklistDetailPresenter extends RefreshPresenter<ChecklistItemView> implements ChecklistCallbacks {

    /**
     * Replaced on each renderChecklistUi through subscribeChecklistChanges; the earlier one is
     * dropped first, so only one listener updates the action buttons.
     */
    @Nullable
    private Subscription checklistSubscription;
    /**
     * Result stream of the open note dialog; showNoteDialog drops any earlier request before it
     * opens a new one.
     */
    @Nullable
    private Subscription noteSubscription;
    /**
     * Shared refresh flag: a TRUE value triggers reloadChecklist, and this presenter writes FALSE
     * back so that the next TRUE gets past distinctUntilChanged.
     */
    @SuppressWarnings("TypeMayBeWeakened")
    private final BooleanSubject refreshSubject;
    @Nullable
    private Subscription subjectSubscription;
    /**
     * The edit flow that is waiting on handleEditBlock. Most callbacks unsubscribe it before
     * starting a new flow, so a late reopen answer reaches only the newest flow.
     */
    @Nullable
    private Subscription actionSubscription;
    /**
     * Listener for DELETE_CHECKLIST events; subscribeDeleteChecklist replaces it on each
     * attachView.
     */
    @Nullable
    private Subscription deleteSubscription;

    /**
     * Kept so that retryChecklistActions can cancel a retry still in flight before it starts
     * another.
     */
    @Nullable
    private Subscription retrySubscription;
    /**
     * Kept so that discardChecklistActions can cancel a discard still in flight before it starts
     * another.
     */
    @Nullable
    private Subscription discardSubscription;

    private final ChecklistRepository checklistRepo;
    private final IssueSyncService issueRepo;
    private final SessionUserSync sessionManager;
    private final ProjectSelector offlineManager;
    private final FieldIssuesPresenter syncManager;
    private final ChecklistPresenter navigator;
    private final EditRequest resultRequester;
    private final PhotoReviewPresenter fileAttacher;
    private final LocaleProvider mediaStore;
    private final ChecklistSignatureFlowStateManager saveQueue;
    private final ConnectivityMonitor accessChecker;
    private final AppContextProvider resources;
    private final AssigneeListManager userRepo;
    private final IssueEditor issueFactory;
    private final DateUtils itemCache;
    private final PhotoSelectedSubject photoSubject;
    private final SettingsRepository featureFlags;
    private final IssueEditState issueEditorStore;
    private final ActionEventBus action;
    private final ViewerAnalyticsTracker analytics;
    private final SignatureState signatureQueue;

    /**
     * Set by showErrorMsgAction; nothing here clears it, so each later attachView shows the retry
     * error again.
     */
    private boolean pendingError = false;
    /**
     * The same set is handed to every ChecklistModel that buildChecklistData creates.
     */
    private Set<String> expandedIds = new HashSet<>();
    /**
     * Expanded state of list-answer items by item id, sent to the view on each render;
     * initListAnswerStates resets list items to FALSE and onItemNoteChanged toggles single
     * entries.
     */
    private Map<String, Boolean> expandedItems = new HashMap<>();
    /**
     * The edit that handleEditBlock checks and that updateItemAnswer, the text and date dialogs
     * and markSectionIncomplete read. Each callback overwrites it before running runIfEditable, so
     * those readers rely on a callback having set it first.
     */
    private ChecklistItemUpdate pendingItemUpdate;
    /**
     * Last model built by loadChecklistState; null until the first emission reaches
     * onChecklistLoaded.
     */
    @Nullable
    private ChecklistModel checklistData;
    /**
     * Signature that the signature callbacks last touched; removeSignature, updateRequiredName,
     * updateRequiredCompany and reopenAndDeleteSignature act on it.
     */
    @Nullable
    private ChecklistSignatureEntity signature;
    /**
     * Signature item that the signature-item callbacks last touched; removeSignatureItem,
     * submitSignedName and submitSignedCompany act on it.
     */
    @Nullable
    private ChecklistSignatureItemEntity signatureItem;
    /**
     * Item whose answer was last confirmed; onIssueEditState links an auto-saved issue to it.
     */
    @Nullable
    private ChecklistSectionItemEntity currentItem;

    /**
     * Set from navigator.getSelectionId in loadChecklistState.
     */
    private String checklistId;
    /**
     * Index into the visible items of the section that contains the last item passed to
     * findSectionIndex; 0 when none was found.
     */
    private int sectionIndex;
    /**
     * Location id of the loaded checklist, copied into each new issue.
     */
    private String locationId;
    /**
     * From offlineManager.bribeRiaEnabled via loadChecklistState; it gates issue creation and the
     * Issue button.
     */
    private boolean issuesAllowed;
    /**
     * File entities by URN from the last document fetch; cacheFilesById replaces the whole map on
     * each load.
     */
    private Map<String, FileEntity> fileCache = new HashMap<>();
    /**
     * Answers a waiting REOPEN_SECTION or REOPEN_CHECKLIST edit: pushSaveResult emits the reopen
     * outcome and cancelReopen emits FALSE.
     */
    private rx.subjects.PublishSubject<Boolean> saveResultSubject;
    /**
     * Raised when a section is completed; the next onChecklistLoaded reads it and clears it.
     */
    private boolean showSignaturePrompt = false;
    /**
     * Selected answer ids by item id for multiple-list items. It is filled from the model once and
     * then changed in place by toggleMultipleAnswer, and updateItemAnswer sends these ids instead
     * of the pending JSON.
     */
    private HashMap<String, List<String>> answerIdsByItem = new HashMap<>();
    /**
     * Section entities by id; the signature-item callbacks read section permissions from here.
     */
    private HashMap<String, ChecklistSectionEntity> sectionsById = new HashMap<>();

    public ChecklistDetailPresenter(
            final ChecklistRepository checklistRepository,
            final IssueSyncService issueRepository,
            final SessionUserSync sessionManager,
            final ProjectSelector offlineManager,
            final FieldIssuesPresenter syncManager,
            final ChecklistPresenter navigator,
            final IssueEditState issueEditorStore,
            final ConnectivityMonitor accessChecker,
            final AppContextProvider resources,
            final AssigneeListManager userRepo,
            final IssueEditor issueFactory,
            final DateUtils itemCache,
            final PhotoSelectedSubject photoSubject,
            final SettingsRepository featureFlags,
            final EditRequest resultRequester,
            final PhotoReviewPresenter fileAttacher,
            final LocaleProvider mediaStore,
            final ChecklistSignatureFlowStateManager saveQueue,
            final BooleanSubject refreshSubject,
            final ViewerAnalyticsTracker analytics,
            final SignatureState signatureQueue,
            final ActionEventBus action) {
        this.checklistRepo = checklistRepository;
        this.issueRepo = issueRepository;
        this.sessionManager = sessionManager;
        this.offlineManager = offlineManager;
        this.syncManager = syncManager;
        this.navigator = navigator;
        this.issueEditorStore = issueEditorStore;
        this.accessChecker = accessChecker;
        this.resources = resources;
        this.userRepo = userRepo;
        this.issueFactory = issueFactory;
        this.itemCache = itemCache;
        this.photoSubject = photoSubject;
        this.featureFlags = featureFlags;
        this.resultRequester = resultRequester;
        this.fileAttacher = fileAttacher;
        this.mediaStore = mediaStore;
        this.saveQueue = saveQueue;
        this.refreshSubject = refreshSubject;
        this.analytics = analytics;
        this.signatureQueue = signatureQueue;
        this.action = action;
        // A PublishSubject gives a subscriber only the values emitted after it subscribed, so a
        // waiting edit receives the next reopen result and not an older one.
        this.saveResultSubject = rx.subjects.PublishSubject.create();
    }

    /**
     * Why an edit is held back. The NONE value lets it proceed; the permission and SIGNATURE_EXIST
     * values refuse it; the REOPEN values wait for the user to reopen.
     */
    private enum EditBlockReason {
        NONE,
        CHECKLIST_NO_PERMISSION,
        ITEM_NO_PERMISSION,
        REOPEN_SECTION,
        REOPEN_CHECKLIST,
        SIGNATURE_EXIST,
        SIGNATURE_REQUIRED
    }

    /**
     * Keeps the model as is and only rebuilds fileCache, so the stream can pass the model along
     * after the file fetch.
     */
    private ChecklistModel cacheFilesById(final ChecklistModel model, List files) {
        fileCache = AppUtils.mapFilesByUrn(files);
        return model;
    }

    private static void logPhotoAttachmentError(Throwable throwable) {
        timber.log.Timber.e(throwable, "Creating photo attachment failed");
    }

    private void setSignatureItem(final ChecklistSignatureItemEntity signatureItem) {
        this.signatureItem = signatureItem;
    }

    private void setSignature(final ChecklistSignatureEntity signature) {
        this.signature = signature;
    }

    /**
     * Error fallback for the document fetch: the model still reaches onChecklistLoaded, without
     * file entities.
     */
    private static Observable fallbackToState(final ChecklistModel model, Throwable throwable) {
        return Observable.just(model);
    }

    private void openNoteIfConfirmed(final ChecklistSectionItemEntity item, Boolean confirmed) {
        if (confirmed) {
            openNote(item);
        }
    }

    /**
     * Called only for SECTION_ITEM_MULTIPLE_LIST rows, which are cast to
     * ChecklistSectionItemEntity. If reading the ids throws, the error is logged and the item is
     * left out of the map.
     */
    private void cacheAnswerIds(ChecklistItem answers) {
        ChecklistSectionItemEntity list = (ChecklistSectionItemEntity) answers;
        String itemId = list.id();
        try {
            List<String> answerIds = list.attrs().getAnswersIds();
            answerIdsByItem.put(itemId, answerIds);
        } catch (Exception e) {
            timber.log.Timber.e(e, "Error in ChecklistItem data parsing");
        }
    }

    private Observable<ChecklistModel> loadChecklistDocuments(ChecklistModel model) {
        // Gathers the section items, collects their document URNs and fetches their files.
        // switchMap drops a fetch still running when a newer model arrives, and an error falls
        // back to emitting the model unchanged.
        return Observable.from(model.getItems()).ofType(ChecklistSectionItemEntity.class).toList().map(ChecklistDetailPresenter::loadDocumentUrnsFrom).switchMap(checklistRepo::getFiles).map(files -> cacheFilesById(model, files)).onErrorResumeNext(throwable -> fallbackToState(model, throwable));
    }

    /**
     * The entity is ignored; any reopen result just re-renders from the current model.
     */
    private void refreshChecklist(ChecklistEntity checklistEntity) {
        reloadChecklist();
    }

    /**
     * Stores the model first because the render helpers below read checklistData. The view calls
     * run only while a view is attached.
     */
    private void onChecklistLoaded(@NonNull final ChecklistModel data) {
        checklistData = data;
        renderChecklistUi();
        updateSignatureVisibility();
        if (isViewAttached()) {
            boolean hasData = checklistData.hasVisibleItems();
            getMvpView().setContentVisible(hasData);
            // Only a sync error sets the action button here; updateSignatureVisibility has already
            // set it for the other cases.
            if (checklistData.isSyncError()) {
                getMvpView().setActionButton(checklistData.isSyncError(), accessChecker.isOnline(), checklistId);
            }
            if (hasData) {
                // Publishes the section at sectionIndex so the header can follow the section last
                // located by findSectionIndex.
                navigator.emitProcessedSection(checklistData.getVisibleItem(sectionIndex));
            }
            // Prompts at most once per section completion: onSessionClosed raises the flag, and it
            // is cleared below whatever the outcome. The prompt needs all sections completed and a
            // signature requirement, so a checklist with no required signature never prompts.
            if (showSignaturePrompt && checklistData.areAllSectionsCompleted() && checklistData.getChecklist().isSignatureRequired()) {
                getMvpView().promptForSignature();
            }
            showSignaturePrompt = false;
        }
    }

    /**
     * The sync header shows only when the model has unsynced changes and the device is online.
     */
    private void updateSignatureVisibility() {
        if (isViewAttached()) {
            getMvpView().setHeaderVisible(checklistData.isNotSynced() && accessChecker.isOnline());
            getMvpView().setActionButton(checklistData.isSyncError(), accessChecker.isOnline(), checklistId);
        }
    }

    /**
     * Despite its name, position carries the flagAction from updateItemAnswer (1 for a new answer,
     * 0 for a changed one, -1 for a cleared one); the status argument is ignored.
     */
    private Observable updateAnsweredCount(final ChecklistEntity checklist, int position, ChecklistEntity status) {
        return checklistRepo.updateSignatureCount(checklist.id(), position);
    }

    /**
     * Runs after the reopen write and removes the signature from the current checklist; the reopen
     * result is ignored.
     */
    private Observable<ChecklistSignatureEntity> deleteSignatureAfterReopen(final String id, ChecklistEntity a) {
        return deleteSignature(checklistId, id);
    }

    /**
     * Only the first emission of the reset is used, so the caller gets a single value.
     */
    private Observable<ChecklistSignatureEntity> deleteSignature(String checklistId, String signatureId) {
        return checklistRepo.resetSignature(checklistId, signatureId).first();
    }

    /**
     * Checks run in a fixed order and the first match wins, so missing permissions are reported
     * before signatures or reopen prompts. Example: a completed checklist the user may edit, with
     * an editable item and no signed signatures, yields REOPEN_CHECKLIST. The same checklist with
     * one signed required signature yields SIGNATURE_EXIST instead.
     */
    private EditBlockReason getEditBlockReason(@NonNull final BaseChecklistEntity entity, @NonNull final String sectionId) {
        // Blocks until navigator.loadContent emits the current checklist.
        final ChecklistEntity checklist = getCurrentChecklist();

        if (isCompleted(checklist) && !canEdit(checklist)) {
            timber.log.Timber.d("No permission on update section item %s, no permissions to reopen closed checklist", entity);
            return EditBlockReason.CHECKLIST_NO_PERMISSION;
        } else if (!canEdit(entity)) {
            timber.log.Timber.d("No permission on update section item %s", entity);
            return EditBlockReason.ITEM_NO_PERMISSION;
        } else if (checklist.isSignatureRequired() && checklistData.countSignedSignatures() > 0) {
            return EditBlockReason.SIGNATURE_EXIST;
        } else if (isCompleted(checklist)) {
            return EditBlockReason.REOPEN_CHECKLIST;
        } else if (isSectionCompleted(checklistData.getSection(sectionId))) {
            return EditBlockReason.REOPEN_SECTION;
        }
        return EditBlockReason.NONE;
    }


    private boolean canEdit(@NonNull final BaseChecklistEntity entity) {
        return entity.isActionAllowed(ChecklistPermittedActionsType.EDIT);
    }

    private boolean isCompleted(@NonNull final ChecklistEntity checklist) {
        return checklist.attrs().getStatus() == ChecklistStatus.COMPLETED;
    }

    /**
     * Bundles issues, item attachments, location id, the section-assignee flag and the entity through
     * ChecklistStateCombiner. combineChecklistData reads the resulting tuple by position,
     * expecting lists in first and second, the location String in third, the Boolean in fourth and
     * the entity in fifth.
     */
    private Observable<Tuple10> buildChecklistState(ChecklistEntity checklistEntity) {
        return Observable.combineLatest(issueRepo.loadFieldIssues(checklistEntity.attrs().urn()).distinctUntilChanged(),
                checklistRepo.getChecklistAttachments(checklistEntity.id()).distinctUntilChanged(),
                Observable.just(checklistEntity.attrs().lbsLocationId()),
                Observable.just(checklistEntity.attrs().allowSectionAssignee()),
                Observable.just(checklistEntity), new ChecklistStateCombiner());
    }

    private boolean isSectionCompleted(@Nullable final ChecklistSectionEntity section) {
        return section != null && section.attrs().status() == ChecklistSectionStatus.COMPLETED;
    }

    /**
     * Records the note as the pending edit so the block check sees this item and section, then
     * saves only if handleEditBlock, or a later reopen, allows it.
     */
    private Observable<Boolean> saveNote(@Nullable final String note, final ChecklistSectionItemEntity item) {
        setPendingUpdate(ChecklistItemUpdate.forNote(item, note));

        return handleEditBlock().switchMap(isEdited -> saveNoteIfAllowed(item, note, isEdited));
    }

    /**
     * A refused edit becomes FALSE, so the note dialog's stream still ends with a value and
     * nothing is written.
     */
    private Observable saveNoteIfAllowed(final ChecklistSectionItemEntity item, final String content, final Boolean allowed) {
        return allowed ? checklistRepo.setSectionItemNote(item, content) : Observable.just(Boolean.FALSE);
    }

    private static void logReopenedSignatureDeleted(String signatureId, ChecklistSignatureEntity deleted) { timber.log.Timber.d("Checklist reopened and signature %s deleted: ", signatureId); }

    /**
     * Switches the tab to the overview before the status write, so the view changes even if the
     * write later fails; a failure shows the checklist update error.
     */
    public void completeChecklist() {
        analytics.trackChecklistCompleted(checklistData.getChecklist());
        navigator.emitSection(ChecklistTab.OVERVIEW);
        attachSubscription(
                checklistRepo.updateChecklistStatus(checklistId, ChecklistStatus.COMPLETED)
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(
                                ChecklistDetailPresenter::logChecklistCompleted,
                                this::showChecklistCompleteError));
    }
    private static void logChecklistCompleted(ChecklistEntity checklistEntity) { timber.log.Timber.d("Checklist completed successfully"); }

    private void showChecklistCompleteError(Throwable  throwable) {
        ErrorHandler.showErrorOnView(
                this,
                throwable,
                ResourceIds2.errorUpdateChecklist,
                ErrorInfo.ErrorCategory.GENERAL_ERROR);
    }

    private void showGeneralError(Throwable throwable) {
        ErrorHandler.showErrorOnView(
                this,
                throwable,
                ResourceIds2.errorUpdateChecklist,
                ErrorInfo.ErrorCategory.GENERAL_ERROR);
    }

    /**
     * Blocking read of the first checklist emitted by navigator.loadContent for checklistId; the
     * callers here use it to check status and permissions synchronously.
     */
    private ChecklistEntity getCurrentChecklist() {
        return navigator.loadContent(checklistId).toBlocking().first();
    }

    /**
     * Opens the dialog and then records the note target with navigator, which attachView reads to
     * show the dialog again.
     */
    private void openNote(@NonNull final ChecklistSectionItemEntity item) {
        showNoteDialog(item);

        navigator.setContent(ChecklistNavTarget.forSectionItemNote(item));
    }

    private void openSectionAssigneeIfConfirmed(@NonNull final ChecklistSectionEntity section, Boolean confirmed) {
        if (confirmed) {
            navigator.setContent(ChecklistNavTarget.forSectionAssignTo(section));
        }
    }

    private void openAttachmentsIfConfirmed(@NonNull final ChecklistSectionItemEntity item, Boolean confirmed) {
        if (confirmed) {
            navigator.setContent(ChecklistNavTarget.forAddItemAttachments(item));
        }
    }

    /**
     * Each call replaces the previous listener, so renders do not pile up subscriptions.
     */
    private void subscribeChecklistChanges() {
        AppUtils2.unsubscribeQuietly(checklistSubscription);
        checklistSubscription = navigator.loadContent(checklistId)
                .ofType(ChecklistEntity.class)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::updateActionButtons);

    }

    /**
     * Mark-complete shows when the checklist is not completed, every section is completed, at
     * least one section is counted as completed and all sections and the checklist are editable.
     * With a required signature the signatures must also be complete. Example: 3 of 3 sections
     * completed, all editable, signature required but unsigned, so the button stays hidden.
     */
    private void updateActionButtons(@NonNull final ChecklistEntity checklist) {
        boolean isMarkCompleted = checklist.attrs().getStatus() == ChecklistStatus.COMPLETED;
        boolean simplifiedShow = !isMarkCompleted && checklistData.areAllSectionsCompleted() && checklistData.getCompletedSectionCount() > 0 && allSectionsEditable();
        if (checklist.isSignatureRequired()) {
            isMarkCompleted = simplifiedShow && checklistData.isSignatureComplete();
        } else {
            isMarkCompleted = simplifiedShow;
        }

        if (isViewAttached()) {
            getMvpView().setActionsVisible(isMarkCompleted, isCompleted(checklist));
            // While neither completing nor completed, the view shows whether signatures are needed
            // and, if they are, how many are signed out of the total.
            if (!isMarkCompleted && !isCompleted(checklist)) {
                boolean signatureRequired = checklistData.getChecklist().isSignatureRequired();
                getMvpView().setSignatureRequired(signatureRequired);

                if (signatureRequired) {
                    getMvpView().showCompletedCount(
                            checklistData.countSignedSignatures(),
                            checklistData.getSignaturesTotalCount());
                }
            }
        }
    }

    /**
     * Stops at the first section without EDIT permission, then also requires EDIT on the checklist
     * itself, which costs a blocking read through getCurrentChecklist.
     */
    private boolean allSectionsEditable() {
        Map<String, ChecklistSectionEntity> sectionChecklistEntityMap = checklistData.getSectionsById();
        boolean allSectionsEditable = true;
        for (String id: sectionChecklistEntityMap.keySet()) {
            ChecklistSectionEntity sectionChecklistEntity = sectionChecklistEntityMap.get(id);
            if(!canEdit(sectionChecklistEntity)) {
                allSectionsEditable = false;
                break;
            }
        }
        return allSectionsEditable && getCurrentChecklist().isActionAllowed(ChecklistPermittedActionsType.EDIT);
    }

    private static Boolean isTrue(Boolean aBoolean) {return (aBoolean != null && aBoolean);}

    /**
     * Waits until the assignee list reports it has loaded, by filtering loadedState for TRUE, so
     * findById in updateChecklistStatus can resolve the current user. The Boolean from the item
     * write is ignored.
     */
    private Observable<Tuple10> loadChecklistAndUser(Boolean ignored) {
        return Observable.combineLatest(checklistRepo.getChecklistEntity(pendingItemUpdate.getSectionItem().checklistId()),
                sessionManager.getCurrentUser(), userRepo.loadedState().filter(ChecklistDetailPresenter::isTrue), Tuple10::new);
    }

    /**
     * dataPair holds the checklist first and the current user second, in the order
     * loadChecklistAndUser combines them.
     */
    private Observable<Boolean> updateChecklistStatus(final int position, Tuple10 dataPair) {
        ChecklistEntity checklist = (ChecklistEntity) dataPair.first;
        UserEntity currentUser = (UserEntity) dataPair.second;
        // For a NOT_STARTED checklist without section assignees and with no assignees, the current
        // user is looked up by oxygenId and passed to assignChecklist before the status moves on.
        if (!checklist.attrs().allowSectionAssignee() && checklist.attrs().getStatus().equals(ChecklistStatus.NOT_STARTED)) {
            Observable.just(checklist);
            Observable.just(checklist);
            if (AppUtils2.isEmptyCollection(checklist.attrs().assignees())) {
                AssigneeEntity assignee = userRepo.findById(currentUser.oxygenId());
                checklistRepo.assignChecklist(checklist.id(), assignee);
            }
        }
        // Each answer moves the checklist to IN_PROGRESS, then passes the flagAction on to
        // updateAnsweredCount.
        return checklistRepo.updateChecklistStatus(checklist.id(), ChecklistStatus.IN_PROGRESS)
                .switchMap(b -> updateAnsweredCount(checklist, position, b));
    }

    /**
     * distinctUntilChanged keeps a repeated state from rerunning a step.
     */
    private void subscribeSaveQueueEvents() {
        attachSubscription(saveQueue.getStateObservable()
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleQueueEvent));
    }

    /**
     * Formal signature flow: SAVE_TO_QUEUE moves to SAVED_TO_QUEUE and starts the save,
     * SAVED_TO_QUEUE moves to FINISHED, and FINISHED clears the store. Each state set here
     * advances the next step when getStateObservable emits it back.
     */
    private void handleQueueEvent(ChecklistSignatureFlowStateManager.FlowState state) {

        switch (state) {
            case SAVE_TO_QUEUE: {
                String signatureData = saveQueue.getSignatureSvg();
                Date date = saveQueue.getSignedDate();
                BaseChecklistEntity formal = saveQueue.getSignatureEntity();
                String formalSignatureTemplateId = formal!=null?formal.id():null;
                // Without a signature template id the state stays at SAVE_TO_QUEUE and nothing is
                // saved.
                if (!AppUtils2.isNullOrEmpty(formalSignatureTemplateId)) {
                    saveQueue.setState(ChecklistSignatureFlowStateManager.FlowState.SAVED_TO_QUEUE);
                    // The stored SVG and date are combined with the required name and company of
                    // the first signature entity loaded for this template id.
                    checklistRepo.getSignature(checklistId, formalSignatureTemplateId).first().switchMap(entity -> saveSignature(formalSignatureTemplateId, date, signatureData, entity)).compose(AppUtils2.getIoMainTransformer()).subscribe(ChecklistDetailPresenter::logFormalSignatureUpdated);
                }
                break;
            }
            case SAVED_TO_QUEUE:
                saveQueue.setState(ChecklistSignatureFlowStateManager.FlowState.FINISHED);
                break;
            case FINISHED:
                saveQueue.clear();
                break;
            default:
                break;
        }
    }

    private static void logFormalSignatureUpdated(ChecklistSignatureEntity checklistSignatureEntity) { timber.log.Timber.d("Formal Signature Updated"); }

    /**
     * Name and company come from the stored signature entity, while the drawing and date come from
     * the flow store.
     */
    private Observable<ChecklistSignatureEntity> saveSignature(final String signatureId, final Date dateSigned, final String signatureData, final ChecklistSignatureEntity signatureEntity) {
        return checklistRepo.createSignature(checklistId, signatureId, dateSigned, signatureEntity.attrs().requiredName(), signatureEntity.attrs().requiredCompany(), signatureData);
    }

    private void subscribeSignatureQueue() {
        attachSubscription(signatureQueue.getState()
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleSignatureQueueEvent));

    }

    /**
     * Signature-item flow, with the same steps as handleQueueEvent but driven by signatureQueue.
     */
    private void handleSignatureQueueEvent(SignatureState.SignatureStatus state) {
        switch (state) {
            case SAVE_TO_QUEUE: {
                String signatureData = signatureQueue.getSavedSvg();
                Date date = signatureQueue.getSignedDate();
                ChecklistSignatureItemEntity signatureItem = signatureQueue.getSignatureEntity();
                String signatureItemId = signatureItem!=null?signatureItem.id():null;
                // The pending update is set before the save so the edit-block state points at this
                // signature item and its section; the section is read with a blocking call.
                setPendingUpdate(ChecklistItemUpdate.forSignatureItem(signatureItem,
                        checklistRepo.getChecklistSectionByIndex(signatureItem.checklistId(), signatureItem.instanceSectionId()).toBlocking().first()));
                // Without a signature item id the flow stays at SAVE_TO_QUEUE and nothing is
                // signed.
                if (!AppUtils2.isNullOrEmpty(signatureItemId)) {
                    signatureQueue.setState(SignatureState.SignatureStatus.SAVED_TO_QUEUE);
                    checklistRepo.getSignatureItem(checklistId, signatureItemId).first().switchMap(entity1 -> saveSignatureItem(signatureItemId, date, signatureData, entity1)).compose(AppUtils2.getIoMainTransformer()).subscribe(ChecklistDetailPresenter::logSignatureItemUpdated, ChecklistDetailPresenter::logSignatureItemError);
                }
                break;
            }
            case SAVED_TO_QUEUE:
                signatureQueue.setState(SignatureState.SignatureStatus.FINISHED);
                break;
            case FINISHED:
                signatureQueue.clear();
                break;
            default:
                break;
        }
    }

    private static void logSignatureItemUpdated(ChecklistSignatureItemEntity checklistSignatureItemEntity) { timber.log.Timber.d("Signature Item Updated"); }
    private static void logSignatureItemError(Throwable throwable) { timber.log.Timber.d("Signature Item Error"); }
    private static void logSignatureItemDeleted(String it, ChecklistSignatureItemEntity checklistSignatureItemEntity) { timber.log.Timber.d("Signature Item %s deleted: ", it); }
    private static void logSignatureDeleted(String it, ChecklistSignatureEntity checklistSignatureEntity) { timber.log.Timber.d("Signature %s deleted: ", it); }

    /**
     * Signed name and company come from the stored item, and the drawing and date from the queue.
     */
    private Observable<ChecklistSignatureItemEntity> saveSignatureItem(final String checklistInstanceSignatureId, final Date dateSigned, final String signatureData, final ChecklistSignatureItemEntity signatureItemEntity) {
        return checklistRepo.signSignatureItem(checklistId, checklistInstanceSignatureId, dateSigned, signatureItemEntity.signedName(), signatureItemEntity.signedCompany(), signatureData, signatureItemEntity);
    }

    /**
     * Also counts whitespace-only text as empty, so a string of two spaces gives TRUE.
     */
    public Boolean isNullOrEmpty(final String string) {
        return AppUtils2.isNullOrEmpty(string) || string.trim().isEmpty();
    }

    /**
     * Picks the warning by checklist status, which costs a blocking read through
     * isChecklistCompleted.
     */
    private void showSignatureOrComplete() {
        if (isViewAttached()) {
            if (!isChecklistCompleted()) {
                getMvpView().showSignatureExistsWarning();
            } else {
                getMvpView().showCompletedSignatureExistsWarning();
            }
        }
    }

    /**
     * Combines items, the checklist state, connectivity and the issue switch; any of them
     * re-emitting rebuilds the model. distinctUntilChanged drops a tuple equal to the previous one
     * before the model is rebuilt.
     */
    private void loadChecklistState() {
        // checklistId is assigned here, before the streams below are built.
        String id = checklistId = navigator.getSelectionId();
        attachSubscription(Observable
                .combineLatest(checklistRepo.getChecklistItems(id).distinctUntilChanged(),
                        checklistRepo.getChecklistEntity(checklistId)
                                .ofType(ChecklistEntity.class)
                                .switchMap(this::buildChecklistState),
                        accessChecker.offlineStream(),
                        offlineManager.bribeRiaEnabled(),
                        ChecklistDetailPresenter::combineChecklistData)
                .distinctUntilChanged()
                .map(this::buildChecklistData)
                .switchMap(this::loadChecklistDocuments)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onChecklistLoaded));
    }

    /**
     * Flattens into the layout that buildChecklistData reads: 1 items, 2 the first list of b, 3
     * location id, 4 connectivity value, 5 issue switch, 6 the second list of b, 7
     * section-assignee flag, 8 checklist entity. The ninth slot carries b.sixth, which
     * buildChecklistData does not read.
     */
    private static Tuple10 combineChecklistData(List a, Tuple10 b, Boolean offline, Boolean issuesAllowed) {
        return new Tuple10<>(a,
                (List) b.first,
                (String) b.third,
                offline,
                issuesAllowed,
                (List) b.second,
                (Boolean) b.fourth,
                (ChecklistEntity) b.fifth,
                b.sixth);

    }

    /**
     * Besides building the model, this sets locationId and issuesAllowed. Issue creation and
     * getAnswerOptions read those later. It also records every SECTION row in sectionsById.
     * Entries are added or overwritten by id and never removed here. The model sorts its lists in
     * place, so it gets copies: the emitted lists stay as the streams compare and re-emit them.
     */
    private ChecklistModel buildChecklistData(final Tuple10 data) {
        final ChecklistEntity checklist = (ChecklistEntity) data.eighth;
        locationId = (String) data.third;
        issuesAllowed = (Boolean) data.fifth;
        final List checklistSectionEntities = (List) data.first;
        final List issues = (List) data.second;
        final Boolean onlineMode = (Boolean) data.fourth;
        final List signatures = (List) data.sixth;
        final Boolean sectionAssigneeAllowed = (Boolean) data.seventh;

        // Only SECTION rows are cast and recorded; other item types pass by.
        for (ChecklistItem item : (List<ChecklistItem>) checklistSectionEntities) {
            if (item.type().equals(ChecklistItemType.SECTION)) {
                ProcessedChecklistSectionEntity entity = (ProcessedChecklistSectionEntity) item;
                sectionsById.put(item.id(), entity.entity());
            }
        }

        return ChecklistModel.create(checklist, new ArrayList<>(checklistSectionEntities), issues, onlineMode, new ArrayList<>(signatures), sectionAssigneeAllowed, expandedIds);
    }

    /**
     * Forks on whether the new issue must go through the editor. Both branches emit a Triple whose
     * third value is TRUE only for the editor path, which buildItemResult reads.
     */
    private Observable onIssueCreated(final ChecklistSectionItemEntity item,
                                      final BribeRiaEntity bribeRia,
                                      final Boolean isAutomaticIssueAddFlow) {
        // The editor path needs the custom-attribute flag and isAutomaticIssueAddFlow, which
        // checkIssueAutoSave sets when no custom attributes are required.
        if (featureFlags.isRequiredCustomAttributesChecklistIssuesEnabled() && isAutomaticIssueAddFlow) {
            // Local items need their offline issue link written at once; the blocking first waits
            // for that write.
            if (featureFlags.isChecklistOfflineCreationEnabled() && isLocalItem(item)) {
                checklistRepo.addOfflineIssue(
                        item.checklistId(),
                        bribeRia.id(),
                        item.sectionId(),
                        item.id()).toBlocking().first();
            }

            issueEditorStore.publishEntity(bribeRia);
            issueEditorStore.setEditState(BaseIssuePresenter.EditState.EDIT_NEW_ISSUE_STARTED);

            // Auto-save makes onIssueEditState link the saved issue to currentItem once the editor
            // reports EDIT_ISSUE_SAVED.
            issueEditorStore.setAutoSave(true);
            return Observable.combineLatest(Observable.just(Boolean.FALSE), Observable.just(bribeRia), Observable.just(Boolean.TRUE), Triple::new);
        }
        // Saves the issue directly; the Triple is emitted for each value from saveIssueWithFlag.
        return Observable.combineLatest(issueRepo.saveIssueWithFlag(bribeRia, Boolean.FALSE), Observable.just(bribeRia), Observable.just(Boolean.FALSE), Triple::new);
    }

    private Boolean attachPhoto(@NonNull final ChecklistSectionItemEntity item,
                                @Nullable final PhotoFile template) {
        if (template != null) {
            // Owned by the checklist's detail presenter, which takes the review's result and
            // closes the review when its owner is itself.
            fileAttacher.onPhotoReady(template, app.checklist.presenter.ChecklistDetailPresenter.class.getName());
            navigator.setContent(ChecklistNavTarget.forReviewPhoto(item));

            return Boolean.TRUE;
        }

        return Boolean.FALSE;
    }

    /**
     * The checklist entity is synced alone or, with attachments, together with the attachments
     * found for its id in a blocking lookup.
     */
    public void syncChecklist(final BaseChecklistEntity template, Boolean withAttachments) {
        List<BaseChecklistEntity> list = new ArrayList<>();
        list.add(template);
        if (withAttachments) {
            List<String> lineageUrnList = new ArrayList<>();
            lineageUrnList.add(template.id());
            List<ChecklistItemAttachmentEntity> attachments = (List<ChecklistItemAttachmentEntity>) (List) checklistRepo.getAttachmentsByUrns(lineageUrnList).toBlocking().first();
            for (ChecklistItemAttachmentEntity a : attachments){
                list.add(a);
            }
        }
        checklistRepo.syncChecklists(list).compose(AppUtils2.getIoMainTransformer()).first().subscribe();
    }

    private static void logNoActionRequired(Boolean isSyncEnabled) {
        timber.log.Timber.d("No action required, result %s", isSyncEnabled);
    }

    private Observable<ChecklistSignatureItemEntity> deleteSignatureItem(ChecklistSignatureItemEntity signatureItem) {
        return checklistRepo.clearSignatureItem(signatureItem).first();
    }

    private static void logItemUpdateSuccess(Boolean aBoolean) { timber.log.Timber.d("Item updated successfully"); }

    private static void logItemUpdated(Boolean aBoolean) { timber.log.Timber.d("Item updated successfully"); }

    private static void logPhotoAttachmentResult(@Nullable Boolean isSaved) {
        timber.log.Timber.i("Photo Attachment %s",
                (isSaved != null && isSaved) ? "created" : "canceled");
    }

    private static void logDocumentAttachmentResult(@Nullable Boolean isSaved) {
        timber.log.Timber.i("Document Attachment %s",
                (isSaved != null && isSaved) ? "created" : "canceled");
    }

    /**
     * Takes only the first file and uploads it off the main thread; the result is only logged.
     */
    public void registerDocuments(Observable<File> itemFiles, ChecklistSectionItemEntity sectionItem) {
        itemFiles
                .first()
                .switchMap(file -> attachDocumentFile(sectionItem, file))
                .compose(AppUtils2.getIoTransformer())
                .subscribe(ChecklistDetailPresenter::logDocumentAttachmentResult, ChecklistDetailPresenter::logDocumentAttachmentError);
    }

    private Observable<Boolean> attachDocumentFile(ChecklistSectionItemEntity sectionItem, File file) {
        return checklistRepo.uploadSectionItemAttachment(sectionItem, file);
    }

    private static void logDocumentAttachmentError(Throwable throwable) {
        timber.log.Timber.e(throwable, "Creating document attachment failed");
    }

    /**
     * Each photo is sent to review and logged as created; a null photo is logged as canceled.
     */
    public void registerPhotos(Observable<PhotoFile> itemFiles, ChecklistSectionItemEntity sectionItem) {
        itemFiles.map(f -> attachPhoto(sectionItem, f)).compose(AppUtils2.getIoMainTransformer())
                .subscribe(ChecklistDetailPresenter::logPhotoAttachmentResult, ChecklistDetailPresenter::logPhotoAttachmentError);
    }

    /**
     * Collapses every list-answer item of the section, LIST_SINGLE or LIST_MULTIPLE, by setting
     * its entry to FALSE; other response types are left as they are.
     */
    private void initListAnswerStates(final ProcessedChecklistSectionEntity sectionItem) {
        for ( ChecklistSectionItemEntity item : sectionItem.items()) {
            switch (item.responseType()) {
                case LIST_MULTIPLE:
                case LIST_SINGLE:
                    expandedItems.put(item.id(), Boolean.FALSE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Writes FALSE back first so the subject's distinctUntilChanged lets the next TRUE through.
     */
    private void onSubjectEmitted(Boolean aBoolean) {
        refreshSubject.emit(Boolean.FALSE);
        reloadChecklist();
    }

    /**
     * Only TRUE values reload; FALSE values exist just to reset distinctUntilChanged.
     */
    private void subscribeRefreshSubject() {
        AppUtils2.unsubscribeQuietly(subjectSubscription);

        subjectSubscription = refreshSubject.getSubject()
                .distinctUntilChanged()
                .filter(AppUtils2::isTrue)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onSubjectEmitted);
    }

    /**
     * Collapses and then expands all sections, expands one more section by a fixed id and
     * re-renders; nothing happens before the first model arrives.
     */
    private void reloadChecklist() {
        if (checklistData != null) {
            checklistData.collapseAllSections();
            checklistData.expandAllSections();
            checklistData.expandSection("0bdfa806-afa9-410b-b520-387c65dc11fd");
            renderChecklistUi();
        }
    }

    /**
     * Needs both a view and a model, so calls made before the first load do nothing.
     */
    private void renderChecklistUi() {
        if (isViewAttached() && AppUtils.isNotNull(checklistData)) {
            // The ids are read from the model only while the map is empty; later changes come from
            // toggleMultipleAnswer, so the user's selections are not replaced on the next render.
            if (answerIdsByItem.size() == 0) {
                for (ChecklistItem items : checklistData.getItems()) {
                    if (items.type() == ChecklistItemType.SECTION_ITEM_MULTIPLE_LIST) {
                        cacheAnswerIds(items);
                    }
                }
            }


            getMvpView().showChecklist(checklistData.getVisibleItems(), answerIdsByItem, checklistData.getIssuesByUrn(),
                    checklistData.getAttachmentsByItemId(), expandedItems, accessChecker.isOnline(), checklistData.getChecklist());

            getMvpView().showItemCount(
                    checklistData.getCompletedSectionCount(),
                    checklistData.getSectionCount());

            // Each render restarts the checklist listener so the action buttons follow the latest
            // model.
            subscribeChecklistChanges();
        }
    }

    private void showSignatureDate(@Nullable Date value) {

        if (isViewAttached()) {
            getMvpView().showDatePicker(value);
        }
    }

    private void onSignatureNameSaved(ChecklistSignatureItemEntity checklistSignatureItemEntity) {
        renderChecklistUi();
        timber.log.Timber.d("Signature required name updated");
    }

    private void onSignatureRequiredNameSaved(ChecklistSignatureItemEntity checklistSignatureEntity) {
        renderChecklistUi();
        timber.log.Timber.d("Signature required name updated");
    }

    /**
     * The error type stored on the model picks the dialog; any type not listed falls back to the
     * retry error.
     */
    private void showChecklistActionError() {
        if (isViewAttached()) {
            switch (checklistData.getErrorType()) {
                case CHECKLIST_REVISION_CONFLICT:
                    getMvpView().showDuplicateDialog();
                    break;
                case CHECKLIST_ALREADY_SIGNED:
                    getMvpView().showAlreadySignedError();
                    break;
                default:
                    getMvpView().showRetryError();
                    break;
            }
        }
    }

    /**
     * The order below matters: loadChecklistState sets checklistId, which the later subscriptions
     * and loadChecklistDocumentUrns read.
     */
    @Override
    public void attachView(final ChecklistItemView view) {
        super.attachView(view);

        loadChecklistState();
        subscribeChecklistEvents();
        subscribeSaveQueueEvents();
        subscribeRefreshSubject();
        subscribeSignatureQueue();
        subscribeIssueEditEvents();
        subscribeDeleteChecklist();
        loadChecklistDocumentUrns();
        // When the navigator still points at a section item note, as for a view attached again,
        // the note dialog is reopened for that item.
        ParameterizedMode mode = navigator.currentContent();
        if (mode.getMode() == ChecklistNavMode.SECTION_ITEM_NOTE) {
            showNoteDialog((ChecklistSectionItemEntity) mode.getParam("EXTRA_SECTION_ITEM"));
        }
        if (pendingError) {
            getMvpView().showRetryError();
        }
        // Resets the refresh flag so a later TRUE triggers a reload.
        refreshSubject.emit(Boolean.FALSE);
    }

    private boolean isDocumentAttachmentEnabled() {
        return featureFlags.isChecklistAddDocumentEnabled();
    }

    private boolean isNoteEnabled() {
        return featureFlags.isChecklistItemNoteEnabled();
    }

    private boolean isPhotoEnabled() {
        return featureFlags.isChecklistItemAttachmentEnabled();
    }

    private boolean isChecklistCompleted() {
        return isCompleted(getCurrentChecklist());
    }

    private void subscribeChecklistEvents() {
        attachSubscription(navigator.observeProcessedSections()
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::showProcessedSection));
    }

    /**
     * Null sections are skipped, so the header keeps its last content.
     */
    private void showProcessedSection(final BaseProcessedChecklistSectionEntity processedSectionEntity) {
        if (processedSectionEntity != null && isViewAttached()) {
            getMvpView().updateHeader(processedSectionEntity);
        }
    }

    /**
     * Collapses the section's list answers, then marks the section COMPLETED when the model says
     * it can be; success arms the signature prompt for the next load.
     */
    @Override
    public void onProcessedSectionChanged(@NonNull final ProcessedChecklistSectionEntity processedSection) {
        initListAnswerStates(processedSection);
        if (processedSection.isCompletable()) {
            attachSubscription(checklistRepo.editSection(
                    processedSection.entity(),
                    EditSectionRequest.create(ChecklistSectionStatus.COMPLETED)
            ).first()
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe(this::onSessionClosed, this::showSessionCloseError));
        }
    }

    /**
     * The flag is read by onChecklistLoaded when the completed section comes back through the
     * checklist streams.
     */
    private void onSessionClosed(Boolean s) {
        timber.log.Timber.d("Session closed successfully");
        showSignaturePrompt = true;
    }

    private void showSessionCloseError(Throwable throwable) {
        ErrorHandler.showErrorOnView(
                this,
                throwable,
                ResourceIds2.errorCompleteSection,
                ErrorInfo.ErrorCategory.GENERAL_ERROR);
    }

    public void navigateToSection(@NonNull final BaseProcessedChecklistSectionEntity section) {
        navigator.emitProcessedSection(section);
    }

    /**
     * Toggles the section's expanded state in the model and re-renders; before the first load it
     * does nothing.
     */
    @Override
    public void onSectionSubmitted(@NonNull final BaseProcessedChecklistSectionEntity processedSection) {

        if (AppUtils.isNotNull(checklistData)) {
            checklistData.toggleSection(processedSection.id());
            renderChecklistUi();
        }

    }

    /**
     * Stores the item with no answer yet so the block check knows the item and section; once
     * allowed, the text or numeric dialog opens with the current answer.
     */
    @Override
    public void onSectionItemFlagged(@NonNull final ChecklistSectionItemEntity item) {
        analytics.trackItemClicked(item.type().name());
        setPendingUpdate(ChecklistItemUpdate.forAnswer(item, null, false));
        AppUtils2.unsubscribeQuietly(actionSubscription);

        actionSubscription = runIfEditable(confirmed -> showTextInputIfConfirmed(item, confirmed));
    }

    /**
     * Only TEXT and NUMERIC items get a dialog; other response types are logged and ignored.
     */
    private void showTextInputIfConfirmed(final ChecklistSectionItemEntity item, Boolean confirmed) {
        if (confirmed) {
            SectionItemResponseType.ResponseType type = item.responseType();
            switch (type) {
                case TEXT:
                    updateTextAnswerView();
                    break;
                case NUMERIC:
                    updateNumericAnswerView();
                    break;
                default:
                    timber.log.Timber.w("Text item type not implemented for type %s ", type);
                    break;
            }
        }
    }

    @Override
    public void onSectionNoteChanged(@NonNull final String note, @NonNull final ChecklistSectionEntity section) {
        if (isViewAttached()) {
            getMvpView().showSectionSignatureError(note, section);
        }
    }

    @Override
    public void onSectionRenamed(@NonNull final String text, @NonNull final ChecklistSectionEntity section) {
        if (isViewAttached()) {
            getMvpView().showSectionPermissionError(text, section);
        }
    }

    @Override
    public void onSectionItemUpdated(@NonNull final ChecklistSectionItemEntity item) {
        if (isViewAttached()) {
            getMvpView().showSignatureRequest(item);
        }
    }

    /**
     * Needs issuesAllowed. With auto issue creation, the issue is filled from checklist metadata
     * first; without it, a plain issue is built at once. In both cases the editor store receives
     * the entity and EDIT_NEW_ISSUE_STARTED.
     */
    @Override
    public void onItemCommentAdded(@NonNull final ChecklistSectionItemEntity item) {
        if (issuesAllowed) {
            if (featureFlags.isAutoIssueCreationEnabled()) {
                timber.log.Timber.d("Creating auto filled issue for item: %s", item.attrs().title());
                prepareIssueForItem(item)
                    .switchMap(bribeRiaEntity -> linkIssueToItem(item, bribeRiaEntity))
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe(this::openNewIssueEditor);
            } else {
                timber.log.Timber.d("Creating issue for item: %s", item.attrs().title());
                BaseIssueEntity bribeRia = createBribeRia(item);

                // Local items get their offline issue link before the editor opens; the blocking
                // first waits for the write.
                if (isLocalItem(item)) {
                    checklistRepo.addOfflineIssue(
                            item.checklistId(),
                            bribeRia.id(),
                            item.sectionId(),
                            item.id()).toBlocking().first();
                }

                issueEditorStore.publishEntity(bribeRia);
                issueEditorStore.setEditState(BaseIssuePresenter.EditState.EDIT_NEW_ISSUE_STARTED);
            }
        } else {
            timber.log.Timber.w("Creating issue for item: %s, is not permitted", item.attrs().title());

            if (isViewAttached()) {
                getMvpView().showIssueCreationNotPermitted();
            }
        }
    }



    /**
     * URN tags are ordered item, section, checklist. For a local item the metadata is looked up by
     * template item id with an empty checklist id, because the local item's own ids are not used
     * for this lookup.
     */
    private Observable<BribeRiaEntity> prepareIssueForItem(final ChecklistSectionItemEntity sectionItem) {
        List<String> urnTags = Arrays.asList(sectionItem.attrs().urn(), checklistData.getSection(sectionItem.sectionId()).attrs().urn(), getCurrentChecklist().attrs().urn());

        boolean createdFromOfflineChecklist = isLocalItem(sectionItem);
        String instanceSectionItemId = createdFromOfflineChecklist ? sectionItem.templateItemId() : sectionItem.id();
        String checklistInstanceId = createdFromOfflineChecklist ? "" : checklistId;
        return checklistRepo.getChecklistIssueMetadata(checklistInstanceId, instanceSectionItemId)
                .first()
                .map(checklistIssueMetadata -> buildBribeRia(createdFromOfflineChecklist, sectionItem, urnTags, checklistIssueMetadata));
    }

    private BribeRiaEntity createBribeRia(@NonNull final ChecklistSectionItemEntity item) {

        // URN tags here are ordered checklist, section, item, and the section comes from the
        // model.
        List<String> urnTags = Arrays.asList(getCurrentChecklist().attrs().urn(), checklistData.getSection(item.sectionId()).attrs().urn(), item.attrs().urn());
        // Client-side id, unique per call through a random UUID. Only an issue for a local item
        // is marked as created from an offline checklist (such issues are saved without a create
        // action), as buildBribeRia does.
        String offlineIssueId = "NewId___" + UUID.randomUUID().toString();
        BribeRiaEntity newIssue = (BribeRiaEntity) issueFactory.createIssue(null, IssueType.BribeRia, offlineIssueId,
                resources.getString(ResourceIds2.defaultIssueTitle), BribeRiaStatus.OPEN, null, null);
        BribeRiaAttributes attrs = newIssue.attrs().toBuilder()
                .setTitle(item.attrs().title())
                .setLbsLocationId(locationId)
                .setIsCreatedFromOfflineChecklist(isLocalItem(item))
                .build();

        newIssue = newIssue.toBuilder().setAttrs(attrs).build();

        return (BribeRiaEntity) issueFactory.updateQualityUrns(newIssue, IssueType.BribeRia,
                urnTags);
    }

    /**
     * Applies metadata when it has content, or for an offline item when it has offline content. In
     * that case the editor store is marked created-from-offline whether or not the item is local;
     * otherwise only the item title is used.
     */
    private BribeRiaEntity buildBribeRia(boolean createFromOffline, ChecklistSectionItemEntity sectionItem, List urnTags, ChecklistIssueMetadataEntity meta) {
        String offlineIssueId = "NewId___" + UUID.randomUUID().toString();
        BribeRiaEntity newIssue = (BribeRiaEntity) issueFactory.createIssue(null, IssueType.BribeRia, offlineIssueId,
                resources.getString(ResourceIds2.defaultIssueTitle), BribeRiaStatus.OPEN, null, null);
        BribeRiaAttributes.Builder attrsBuild = newIssue.attrs().toBuilder();
        if ((createFromOffline && meta.isNotEmptyForOfflineChecklist()) || meta.isNotEmpty()) {
            fillIssueAttributes(meta, attrsBuild, sectionItem.attrs().title(), sectionItem);
            // Custom attribute descriptions start as an empty JSON array whenever metadata is
            // applied.
            attrsBuild.setCustomAttributesDescriptionsRaw(JsonElementStringWrapper.create("[]"));
            issueEditorStore.setCreatedFromOffline(true);
        } else {
            if (createFromOffline) {
                attrsBuild.setIsCreatedFromOfflineChecklist(Boolean.TRUE);
            }
            attrsBuild.setTitle(sectionItem.attrs().title());
            issueEditorStore.setCreatedFromOffline(false);
        }


        // Location is set last, so it holds whatever branch ran above.
        attrsBuild.setLbsLocationId(locationId);
        BribeRiaAttributes attrs = attrsBuild.build();
        newIssue = newIssue.toBuilder().setAttrs(attrs).build();

        return (BribeRiaEntity) issueFactory.updateQualityUrns(newIssue, IssueType.BribeRia,
                urnTags);

    }

    /**
     * Each non-empty metadata field overrides the builder, and the title falls back to the item
     * title. Empty description, type, subtype, owner and root-cause fields leave the builder's
     * values in place.
     */
    private void fillIssueAttributes(ChecklistIssueMetadataEntity meta, BribeRiaAttributes.Builder attrsBuild, String itemTitle, ChecklistSectionItemEntity sectionItem) {
        if (!AppUtils2.isNullOrEmpty(meta.getTitle())) {
            attrsBuild.setTitle(meta.getTitle());
        } else {
            attrsBuild.setTitle(itemTitle);
        }

        if (!AppUtils2.isNullOrEmpty(meta.getDescription())) {
            attrsBuild.setDescription(meta.getDescription());
        }

        if (!AppUtils2.isNullOrEmpty(meta.getTypeId())) {
            attrsBuild.setIssueNGTypeId(meta.getTypeId());
        }

        if (!AppUtils2.isNullOrEmpty(meta.getSubTypeId())) {
            attrsBuild.setIssueSubTypeId(meta.getSubTypeId());
        }

        if (!AppUtils2.isNullOrEmpty(meta.getOwnerId())) {
            attrsBuild.setOwner(meta.getOwnerId());
        }

        if (!AppUtils2.isNullOrEmpty(meta.getRootCauseId())) {
            attrsBuild.setRootCauseId(meta.getRootCauseId());
        }

        // The assignee is resolved through the loaded assignee list; an unknown id clears both the
        // assignee and its type.
        if (!AppUtils2.isNullOrEmpty(meta.getAssigneeId())) {
            AssigneeEntity entity = userRepo.findById(meta.getAssigneeId());
            attrsBuild.setAssignedTo(entity != null ? entity.oxygenId() : null);
            attrsBuild.setAssignedToType(entity != null ? entity.getUserType().value() : null);
        }
        if (isLocalItem(sectionItem)) {
            attrsBuild.setIsCreatedFromOfflineChecklist(Boolean.TRUE);
        }
    }

    /**
     * With offline creation off, nothing counts as local. With it on, an entity whose id equals
     * its uuid is treated as local.
     */
    private boolean isLocalItem(BaseChecklistEntity entity) {
        if (featureFlags.isChecklistOfflineCreationEnabled()) {
            return entity.id().equals(entity.attrs().uuid());
        }
        return false;
    }

    /**
     * Writes the offline issue link for local items with a blocking call, then passes the issue on
     * unchanged.
     */
    private Observable<BribeRiaEntity> linkIssueToItem(ChecklistSectionItemEntity sectionItemEntity, BribeRiaEntity bribeRiaEntity) {
        if (isLocalItem(sectionItemEntity)) {
            checklistRepo.addOfflineIssue(sectionItemEntity.checklistId(), bribeRiaEntity.id(), sectionItemEntity.sectionId(), sectionItemEntity.id()).toBlocking().first();
        }
        return Observable.just(bribeRiaEntity);
    }

    private void openNewIssueEditor(BribeRiaEntity preparedBribeRia) {
        issueEditorStore.publishEntity(preparedBribeRia);
        issueEditorStore.setEditState(BaseIssuePresenter.EditState.EDIT_NEW_ISSUE_STARTED);
    }

    @Override
    public void onItemTextChanged(@NonNull final String answer, @NonNull final ChecklistSectionItemEntity item) {
        if (isViewAttached()) {
            getMvpView().showItemPermissionError(answer, item);
        }
    }

    /**
     * A missing entry counts as collapsed, so the first toggle sets it to TRUE.
     */
    @Override
    public void onItemNoteChanged(@NonNull final ChecklistSectionItemEntity item) {
        Boolean isExpanded = expandedItems.get(item.id());
        expandedItems.put(item.id(), !AppUtils2.isTrue(isExpanded));
        renderChecklistUi();
    }

    @Override
    public void onItemAnswerTextChanged(@NonNull final String answer, @NonNull final ChecklistSectionItemEntity item) {

        if (isViewAttached()) {
            getMvpView().showItemValidationError(answer, item);
        }
    }

    /**
     * The selected issue is applied to the issues list before the navigator switches to it; with
     * no issue only the item is selected.
     */
    @Override
    public void onIssueAttached(@NonNull final ChecklistSectionItemEntity item,
                                @Nullable final BribeRiaEntity bribeRia) {
        timber.log.Timber.d("Checklist item issues clicked");
        navigator.setSelectedSectionItem(item);
        if (bribeRia != null) {
            syncManager.applySelection(bribeRia.id(), ListMode.CHECKLIST_ITEM);
        }
        navigator.setContent(ChecklistNavTarget.ISSUES);
    }

    @Override
    public void onSignatureNoteChanged(@NonNull final String note, @NonNull final ChecklistSignatureEntity signature) {
        if (isViewAttached()) {
            getMvpView().showSignatureValidationError(note, signature);
        }
    }

    /**
     * Only these subscriptions are cancelled here; the ones passed to attachSubscription are left
     * to the base presenter.
     */
    @Override
    public void detachView() {
        AppUtils2.unsubscribeAllVarargs(
                checklistSubscription,
                noteSubscription,
                actionSubscription,
                subjectSubscription,
                deleteSubscription);

        super.detachView();
    }

    @Override
    protected void trackSyncSuccess(long elapsedTime) {
    }

    @Override
    protected void trackSyncError(long elapsedTime, Throwable exception) {
        ErrorHandler.showErrorOnView(
                this,
                exception,
                ResourceIds2.errorSync,
                ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
    }

    /**
     * The pull-to-refresh sync processes this checklist's status; errors surface through
     * trackSyncError.
     */
    @Override
    protected Observable<?> getSyncObservable() {
        return checklistRepo.processChecklistStatus(checklistId);
    }

    /**
     * Once the edit is allowed, onDateConfirmed opens the date picker with the item's current
     * answer.
     */
    @Override
    public void onItemIssueRequested(@NonNull final ChecklistSectionItemEntity item) {
        analytics.trackItemClicked(item.type().name());
        setPendingUpdate(ChecklistItemUpdate.forAnswer(item, null, false));
        AppUtils2.unsubscribeQuietly(actionSubscription);

        actionSubscription = runIfEditable(this::onDateConfirmed);
    }

    /**
     * The adapter sends documents to onSectionItemDeleted when the local-drive picker is off, so
     * every source that reaches here opens the source picker.
     */
    @Override
    public void onItemPhotoRequested(PhotoSource source, @NonNull ChecklistSectionItemEntity item) {
        if (isViewAttached()) {
            getMvpView().attachFile(source, item);
        }
    }

    /**
     * Each refusal shows its own dialog and returns FALSE at once. The REOPEN cases show a dialog
     * and return saveResultSubject, so the caller waits for reopenSection or cancelReopen. NONE,
     * and any value that reaches the default, returns TRUE.
     */
    private Observable<Boolean> handleEditBlock() {
        switch (getEditBlockReason(pendingItemUpdate.getBaseEntity(), pendingItemUpdate.getSectionId())) {
            case CHECKLIST_NO_PERMISSION:
                if (isViewAttached()) {
                    getMvpView().showErrorMessage(
                            ResourceIds2.checklistNoPermissionTitle,
                            ResourceIds2.checklistNoPermissionMessage);
                }
                return Observable.just(Boolean.FALSE);
            case ITEM_NO_PERMISSION:
                if (isViewAttached()) {
                    getMvpView().showErrorMessage(
                            ResourceIds2.noPermissionTitle,
                            ResourceIds2.itemNoPermissionMessage);
                }
                return Observable.just(Boolean.FALSE);
            case SIGNATURE_EXIST:
                showSignatureOrComplete();
                return Observable.just(Boolean.FALSE);
            case REOPEN_CHECKLIST:
                if (isViewAttached()) {
                    getMvpView().showDeleteSectionDialog();
                }
                // Waits for the reopen result; FALSE from cancelReopen leaves the edit undone.
                return saveResultSubject;
            case REOPEN_SECTION:
                if (isViewAttached()) {
                    getMvpView().showDescriptionDialog();
                }
                return saveResultSubject;
            case SIGNATURE_REQUIRED:
                if (isViewAttached()) {
                    getMvpView().showSignatureRequiredDialog();
                }
                return Observable.just(Boolean.FALSE);
            case NONE:
            default:
                // Proceed if no reasons to block.
        }

        return Observable.just(Boolean.TRUE);
    }

    /**
     * Results are delivered on the main thread, so onResult may touch the view.
     */
    private Subscription runIfEditable(rx.functions.Action1<Boolean> onResult) {
        return handleEditBlock().compose(AppUtils2.getIoMainTransformer()).subscribe(onResult);
    }

    @Override
    public void onItemMediaChanged(PhotoSource source, @NonNull ChecklistSectionItemEntity item) {
        if (isViewAttached()) {
            getMvpView().attachFromGallery(source, item);
        }
    }

    /**
     * Reads the section from pendingItemUpdate, so it serves the edit that triggered the reopen
     * dialog.
     */
    private Observable<Boolean> markSectionIncomplete() {
        ChecklistSectionEntity section = checklistData.getSection(pendingItemUpdate.getSectionId());
        Observable updateChecklistObservable = checklistRepo.updateChecklistStatus(section.checklistId(), ChecklistStatus.IN_PROGRESS);
        Observable editSectionObservable = checklistRepo.editSection(section, EditSectionRequest.create(ChecklistSectionStatus.NOT_COMPLETED));
        // A completed checklist is moved back to IN_PROGRESS before the section is marked
        // NOT_COMPLETED; otherwise only the section is changed.
        Observable observable = isChecklistCompleted()
                ? updateChecklistObservable.switchMap((rx.functions.Func1<ChecklistEntity, Observable>) entity -> continueWith(editSectionObservable, entity))
                : editSectionObservable;

        // Each result is also pushed to saveResultSubject, which releases the edit waiting in
        // handleEditBlock.
        return observable.map((rx.functions.Func1<Boolean, Boolean>) saveResult -> pushSaveResult(saveResult));
    }

    private static Observable continueWith(Observable next, ChecklistEntity checklistEntity) {
        return next;
    }

    private static void logSignatureCompanyUpdated(ChecklistSignatureEntity it) { timber.log.Timber.d("Signature required company updated"); }
    private static void logSignatureNameUpdated(ChecklistSignatureEntity it) { timber.log.Timber.d("Signature required name updated"); }


    /**
     * Once the edit is allowed, the navigator opens the assign-to screen for the section.
     */
    @Override
    public void onAssigneeChanged(@NonNull final ChecklistSectionAssigneeItem assignee) {
        ChecklistSectionEntity section = assignee.entity();
        setPendingUpdate(ChecklistItemUpdate.forSectionAssignee(section));
        AppUtils2.unsubscribeQuietly(actionSubscription);
        actionSubscription = runIfEditable(confirmed -> openSectionAssigneeIfConfirmed(section, confirmed));
    }

    /**
     * Returns true when something blocks the item, after starting the matching dialog through
     * runIfEditable; returns false when the item can be edited right away.
     */
    @Override
    public boolean isItemEditable(@NonNull final ChecklistSectionItemEntity item) {
        if (getEditBlockReason(item, item.sectionId()) != EditBlockReason.NONE) {
            setPendingUpdate(ChecklistItemUpdate.forNote(item, null));
            AppUtils2.unsubscribeQuietly(actionSubscription);
            actionSubscription = runIfEditable(ChecklistDetailPresenter::logNoActionRequired);

            return true;
        }

        return false;
    }

    private static void logForceSignatureFailed(Throwable throwable) {timber.log.Timber.e("Force Signature failed");}
    private static void logForceSignatureSucceeded(Boolean it) {timber.log.Timber.i("Force Signature succeed");}
    private static void logDiscardFailed(Throwable throwable) {timber.log.Timber.d("Discard checklist failed.");}
    private static void logDiscardSuccess(Boolean it) {timber.log.Timber.d("Discard checklist success.");}
    private static void logRetrySuccess(Boolean it) {timber.log.Timber.d("Retry checklist action success.");}
    private static void logRetryFailed(Throwable throwable) {timber.log.Timber.e(throwable, "Retry checklist action failed.");}

    /**
     * Without EDIT permission only the error shows. A signature whose id equals its uuid has not
     * synced yet; otherwise the company dialog opens with the current required company.
     */
    @Override
    public void onSignatureAdded(@NonNull final ChecklistSignatureEntity signature) {
        setSignature(signature);
        if (!signature.isActionAllowed(ChecklistPermittedActionsType.EDIT) && isViewAttached()) {
            getMvpView().showErrorMessage(
                    ResourceIds2.noPermissionTitle,
                    ResourceIds2.itemNoPermissionMessage);
        } else if (signature.id().equals(signature.attrs().uuid())) {
            getMvpView().showSignatureNotSynced();
        } else {
            String value = signature.attrs().requiredCompany();
            if (isViewAttached()) {
                getMvpView().showCompanyDialog(value, false);
            }
        }
    }

    /**
     * A completed checklist gets a dialog of its own, because removing the signature there also
     * means reopening it through reopenAndDeleteSignature.
     */
    @Override
    public void onSignatureCleared(@NonNull final ChecklistSignatureEntity signature) {
        setSignature(signature);
        if (isViewAttached()) {
            if (!signature.isActionAllowed(ChecklistPermittedActionsType.EDIT)) {
                getMvpView().showErrorMessage(
                        ResourceIds2.noPermissionTitle,
                        ResourceIds2.signatureNoPermissionMessage);
            } else {
                if (isChecklistCompleted()) {
                    getMvpView().showCompletedSignatureDialog();
                } else {
                    getMvpView().showRemoveDialog();
                }
            }
        }
    }

    /**
     * Same checks as onSignatureAdded, but this opens the name dialog with the required name.
     */
    @Override
    public void onSignatureRemoved(@NonNull final ChecklistSignatureEntity signature) {
        setSignature(signature);
        if (!signature.isActionAllowed(ChecklistPermittedActionsType.EDIT) && isViewAttached()) {
            getMvpView().showErrorMessage(
                    ResourceIds2.noPermissionTitle,
                    ResourceIds2.itemNoPermissionMessage);
        } else if (signature.id().equals(signature.attrs().uuid())) {
            getMvpView().showSignatureNotSynced();
        } else {
            String value = signature.attrs().requiredName();
            if (isViewAttached()) {
                getMvpView().showNameDialog(value, false);
            }
        }
    }

    /**
     * Signing needs every section completed, EDIT permission and a synced signature; the entity is
     * then stored in the flow store before navigating to the signature screen.
     */
    @Override
    public void onSignatureRequested(@NonNull final ChecklistSignatureEntity signature) {
        if (isViewAttached()) {
            if (!checklistData.areAllSectionsCompleted()) {
                getMvpView().showChecklistNotReady();
            } else if (!signature.isActionAllowed(ChecklistPermittedActionsType.EDIT)) {
                getMvpView().showErrorMessage(
                        ResourceIds2.noPermissionTitle,
                        ResourceIds2.signatureNoPermissionMessage);
            } else if (signature.id().equals(signature.attrs().uuid())) {
                getMvpView().showSignatureNotSynced();
            } else {
                saveQueue.setSignatureEntity(signature);
                navigator.setContent(ChecklistNavTarget.SIGNATURE);
            }
        } else {
            saveQueue.setSignatureEntity(signature);
            navigator.setContent(ChecklistNavTarget.SIGNATURE);
        }
    }

    /**
     * Permission comes from the section entity recorded in sectionsById by the last
     * buildChecklistData. The section is then read with a blocking call so the block check uses
     * the current section.
     */
    @Override
    public void onSignatureItemRequested(@NonNull final ChecklistSignatureItemEntity signatureItem) {
        if (!sectionsById.get(signatureItem.instanceSectionId()).isActionAllowed(ChecklistPermittedActionsType.EDIT)) {
            getMvpView().showErrorMessage(
                    ResourceIds2.noPermissionTitle,
                    ResourceIds2.signatureNoPermissionMessage);
        } else {
            ChecklistSectionEntity sectionEntity = checklistRepo.getChecklistSectionByIndex(signatureItem.checklistId(), signatureItem.instanceSectionId()).toBlocking().first();
            setPendingUpdate(ChecklistItemUpdate.forSignatureItem(signatureItem, sectionEntity));
            setSignatureItem(signatureItem);
            if (isViewAttached()) {
                AppUtils2.unsubscribeQuietly(actionSubscription);
                actionSubscription = runIfEditable(this::showSignatureItemDialog);
            }
        }
    }

    private void showSignatureItemDialog(Boolean confirmed) {
        if (confirmed) {
            getMvpView().showRemoveAttachmentDialog();
        }
    }

    /**
     * After the permission check, the block check runs before the signature-item screen opens with
     * the item stored in signatureQueue.
     */
    @Override
    public void onSignatureItemUpdated(@NonNull final ChecklistSignatureItemEntity signatureItem) {
        if (!sectionsById.get(signatureItem.instanceSectionId()).isActionAllowed(ChecklistPermittedActionsType.EDIT)) {
            getMvpView().showErrorMessage(
                    ResourceIds2.noPermissionTitle,
                    ResourceIds2.signatureNoPermissionMessage);
        } else {
            analytics.trackItemClicked(signatureItem.type().name());
            ChecklistSectionEntity sectionEntity = checklistRepo.getChecklistSectionByIndex(signatureItem.checklistId(), signatureItem.instanceSectionId()).toBlocking().first();
            setPendingUpdate(ChecklistItemUpdate.forSignatureItem(signatureItem, sectionEntity));

            actionSubscription = runIfEditable(confirmed -> openSignatureItemIfConfirmed(signatureItem, confirmed));
        }
    }

    private void openSignatureItemIfConfirmed(ChecklistSignatureItemEntity signatureItem, Boolean confirmed) {
        if (confirmed) {
            signatureQueue.setSignatureEntity(signatureItem);
            navigator.setContent(ChecklistNavTarget.SIGNATURE_ITEM);
        }
    }

    /**
     * Opens the name dialog with the signed name; true marks the request as belonging to a
     * signature item.
     */
    @Override
    public void onSignatureItemCleared(@NonNull final ChecklistSignatureItemEntity signatureItem) {
        setSignatureItem(signatureItem);
        if (isViewAttached()) {
            if (!sectionsById.get(signatureItem.instanceSectionId()).isActionAllowed(ChecklistPermittedActionsType.EDIT)) {
                getMvpView().showErrorMessage(
                        ResourceIds2.noPermissionTitle,
                        ResourceIds2.signatureNoPermissionMessage);
            } else {
                String value = signatureItem.signedName();
                getMvpView().showNameDialog(value, true);
            }
        }
    }

    /**
     * Opens the company dialog with the signed company; true marks the request as belonging to a
     * signature item.
     */
    @Override
    public void onSignatureItemSigned(@NonNull final ChecklistSignatureItemEntity item) {
        setSignatureItem(item);
        if (isViewAttached()) {
            if (!sectionsById.get(item.instanceSectionId()).isActionAllowed(ChecklistPermittedActionsType.EDIT)) {
                getMvpView().showErrorMessage(
                        ResourceIds2.noPermissionTitle,
                        ResourceIds2.signatureNoPermissionMessage);
            } else {
                String value = item.signedCompany();
                getMvpView().showCompanyDialog(value, true);
            }
        }
    }

    /**
     * When online the view shows photo-unavailable; otherwise a checklist-item photo attachment is
     * built and emitted to photoSubject.
     */
    @Override
    public void onAttachmentSelected(final ChecklistItemAttachmentEntity attachmentEntity) {
        if (accessChecker.isOnline()) {
            if (isViewAttached()) {
                getMvpView().showPhotoUnavailable();
            }
        } else {
            PhotoAttachment attachment = PhotoAttachment.create(
                    attachmentEntity.id(),
                    PhotoAttachment.Type.ChecklistItem,
                    null,
                    Attachment.Source.None,
                    attachmentEntity.attrs().attachmentMeta().capturedAt(),
                    attachmentEntity.attrs().createdAt(),
                    attachmentEntity.attrs().createdBy());
            photoSubject.emit(attachment);
        }
    }

    /**
     * The request key is the item's hashCode, so the answer is matched to the dialog opened for
     * this item.
     */
    private void showNoteDialog(final ChecklistSectionItemEntity itemEntity) {
        AppUtils2.unsubscribeQuietly(noteSubscription);
        String note = itemEntity.attrs().note() == null ? null : itemEntity.attrs().note().content();
        noteSubscription = resultRequester.requestResult(
                itemEntity.hashCode(),
                new EditTextData(
                        resources.getString(ResourceIds2.noteDialogTitle),
                        note,
                        resources.getString(ResourceIds2.noteDialogAction),
                        resources.getResources().getInteger(IntegerResources.noteMaxLength),
                        false))
                .compose(AppUtils2.getIoMainTransformer())
                .switchMap(userText -> verifyItemNote(itemEntity, userText))
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(ChecklistDetailPresenter::logNoteEdited);
    }

    /**
     * Closes the note target first. An unchanged note, where a null note and null text count as
     * equal, yields FALSE and skips the save.
     */
    private Observable<Boolean> verifyItemNote(ChecklistSectionItemEntity itemEntity, EditTextData userText) {
        navigator.setContent(ChecklistNavTarget.NONE);
        if (TextUtils.equals(itemEntity.attrs().note() == null ? null : itemEntity.attrs().note().content(), userText.getContent())) {
            return Observable.just(Boolean.FALSE);
        }
        return saveNote(userText.getContent(), itemEntity);
    }

    private static void logNoteEdited(Boolean it) { timber.log.Timber.i("Done Edit note"); }

    @Override
    public void onResponseTypeChanged(@NonNull final ChecklistSectionItemEntity item,
                                      @NonNull final SectionItemResponseType.ResponseTypeValue value) {
        timber.log.Timber.d("ID - %s, responseTypeValue - %s", item.id(), value);
        analytics.trackItemClicked(item.type().name());
        setPendingUpdate(ChecklistItemUpdate.forAnswer(item, null, false));
        AppUtils2.unsubscribeQuietly(actionSubscription);

        actionSubscription = runIfEditable(confirmed -> onResponseSelected(value, item, confirmed));
    }

    /**
     * A repeat click on the value already set counts as answered, and its action becomes -1. For a
     * local item the metadata is looked up by template item id and an empty checklist id.
     */
    private void onResponseSelected(SectionItemResponseType.ResponseTypeValue value, ChecklistSectionItemEntity item, Boolean confirmed) {
        if (confirmed) {
            boolean wasAnswered = value.equals(item.getPositiveNegativeResponseTypeValue());
            currentItem = item;
            boolean localItem = isLocalItem(item);
            String instanceSectionItemId = localItem ? item.templateItemId() : item.id();
            String checklistInstanceId = localItem ? "" : checklistId;
            ChecklistIssueMetadataEntity metadata = checklistRepo.getChecklistIssueMetadata(checklistInstanceId, instanceSectionItemId).toBlocking().first();
            boolean autoGenerate = metadata.getAutoGenerate() != null && metadata.getAutoGenerate();
            ChecklistItemUpdate response;
            // An issue is generated only with the auto-creation flag, metadata asking for it, a
            // NEGATIVE value, no earlier answer of that value and no auto-created issue on the
            // item yet.
            if (featureFlags.isAutoIssueCreationEnabled() && autoGenerate && value == SectionItemResponseType.ResponseTypeValue.NEGATIVE && !wasAnswered && item.hasNoAutoCreatedIssues()) {
                // With the issue switch off, the answer is still saved but without an issue, after
                // an error message.
                if (!offlineManager.bribeRiaEnabled().toBlocking().first()) {
                    getMvpView().showErrorMessage(
                            ResourceIds2.noPermissionTitle,
                            ResourceIds2.itemNoPermissionMessage);
                    response = ChecklistItemUpdate.forAnswer(item, ChecklistRequests.singleAnswerValue(value.value(), wasAnswered), wasAnswered);
                } else {
                    // Blocks until the issue flow yields the update that carries the issue id.
                    response = buildItemResultFlow(item, ChecklistRequests.singleAnswerValue(value.value(), wasAnswered), wasAnswered).toBlocking().first();
                }
            } else {
                response = ChecklistItemUpdate.forAnswer(item, ChecklistRequests.singleAnswerValue(value.value(), wasAnswered), wasAnswered);
            }
            setPendingUpdate(response);

            boolean hasFlag = item.attrs().answer() != null;
            // The action is 1 for a first answer, 0 for a change of an existing answer and -1 for
            // a repeat click. Example: answer POSITIVE, then click NEGATIVE, gives 0.
            int actionType = 1;
            if (wasAnswered) {
                actionType = -1;
            } else if (hasFlag) {
                actionType = 0;
            }

            try {
                updateItemAnswer(actionType);
            } catch (JSONException e) {
                timber.log.Timber.e(e, "Error in changing ChecklistItem");
            }
        }
    }

    @Override
    public void onAnswerSelected(@NonNull final ChecklistSectionItemEntity item,
                                 @NonNull final SectionItemPossibleAnswer answer) {
        analytics.trackItemClicked(item.type().name());
        timber.log.Timber.d("ID - %s, answer id - %s", item.id(), answer.id());
        setPendingUpdate(ChecklistItemUpdate.forAnswer(item, null, false));
        AppUtils2.unsubscribeQuietly(actionSubscription);
        actionSubscription = runIfEditable(confirmed -> onAnswerConfirmed(item, answer, confirmed));
    }

    /**
     * For a multiple list, the selection change is applied to answerIdsByItem before the write,
     * and updateItemAnswer sends those ids.
     */
    private void onAnswerConfirmed(ChecklistSectionItemEntity item, SectionItemPossibleAnswer answer, Boolean confirmed) {
        if (confirmed) {
            boolean wasAnswered = item.hasAnswer(answer.id());
            SectionItemResponseType.ResponseType type = item.responseType();
            boolean isMultiple = type.equals(SectionItemResponseType.ResponseType.LIST_MULTIPLE);
            int actionType = 1;
            boolean clearFlag;
            if (isMultiple) {
                // A multiple list is cleared only when the clicked answer is its last selected
                // one. Example: selected [a], click a, gives true; selected [a,b], click a, gives
                // false.
                clearFlag = wasAnswered && item.attrs().getAnswersIds().size() == 1;
            } else {
                clearFlag = wasAnswered;
            }
            currentItem = item;
            boolean createdFromOfflineChecklist = isLocalItem(item);
            String instanceSectionItemId = createdFromOfflineChecklist ? item.templateItemId() : item.id();
            if (item.type() == ChecklistItemType.SECTION_ITEM_MULTIPLE_LIST) {
                toggleMultipleAnswer(item.id(), answer);
            }
            String checklistInstanceId = createdFromOfflineChecklist ? "" : checklistId;
            ChecklistIssueMetadataEntity meta = checklistRepo.getChecklistIssueMetadata(checklistInstanceId, instanceSectionItemId).toBlocking().first();
            boolean autoGenerate = (meta.getAutoGenerate() != null && meta.getAutoGenerate());
            ChecklistItemUpdate response;
            // Same rule as onResponseSelected, but the trigger is a NON_CONFORMING answer.
            if (featureFlags.isAutoIssueCreationEnabled() && autoGenerate && answer.conformanceType().intValue() == SectionItemPossibleAnswer.ConformanceType.NON_CONFORMING.value() && !wasAnswered && item.hasNoAutoCreatedIssues()) {
                if (!offlineManager.bribeRiaEnabled().toBlocking().first()) {
                    getMvpView().showErrorMessage(
                            ResourceIds2.noPermissionTitle,
                            ResourceIds2.itemNoPermissionMessage);
                    response = ChecklistItemUpdate.forAnswer(item, ChecklistRequests.getAnswerValue(item, answer, wasAnswered), clearFlag);
                } else {
                    response = buildItemResultFlow(item, ChecklistRequests.getAnswerValue(item, answer, wasAnswered), clearFlag).toBlocking().first();
                }
            } else {
                response = ChecklistItemUpdate.forAnswer(item, ChecklistRequests.getAnswerValue(item, answer, wasAnswered), clearFlag);
            }

            setPendingUpdate(response);

            // The action is 1 when there was no answer, 0 when one existed and stays and -1 when
            // the answer is cleared. Example: selected [a,b], click c, gives 0; selected [], click
            // a, gives 1.
            if (isMultiple) {
                if (!clearFlag) {
                    if (item.attrs().getAnswersIds().size() != 0) {
                        actionType = 0;
                    }
                } else {
                    actionType = -1;
                }
            } else {
                boolean hasFlag = item.attrs().answer() != null;
                if (!clearFlag) {
                    if (hasFlag) {
                        actionType = 0;
                    }
                } else {
                    actionType = -1;
                }
            }

            try {
                updateItemAnswer(actionType);
            } catch (JSONException e) {
                timber.log.Timber.e(e, "Error in changing ChecklistItem");
            }
        }
    }

    /**
     * Toggles membership. Example: [a,b] with b gives [a], and a missing entry with c gives a new
     * list [c].
     */
    private void toggleMultipleAnswer(String itemId, SectionItemPossibleAnswer answer) {
        List<String> answerIds = answerIdsByItem.get(itemId);
        if (answerIds != null && answerIds.contains(answer.id())) {
            answerIds.remove(answer.id());
        } else {
            if (answerIds == null) {
                answerIds = new ArrayList<>();
            }
            answerIds.add(answer.id());
        }
        answerIdsByItem.put(itemId, answerIds);
    }

    @Override
    public void onSectionItemDeleted(@NonNull final ChecklistSectionItemEntity item) {
        AppUtils2.unsubscribeQuietly(actionSubscription);
        setPendingUpdate(ChecklistItemUpdate.forDocument(item));
        actionSubscription = runIfEditable(confirmed -> openAttachmentsIfConfirmed(item, confirmed));
    }

    /**
     * Items the user cannot edit return here without any dialog; otherwise the note opens once the
     * block check allows it.
     */
    @Override
    public void onSectionItemReset(@NonNull final ChecklistSectionItemEntity item) {

        if (!canEdit(item)) {
            return;
        }
        setPendingUpdate(ChecklistItemUpdate.forNote(item, null));
        AppUtils2.unsubscribeQuietly(actionSubscription);
        actionSubscription = runIfEditable(confirmed -> openNoteIfConfirmed(item, confirmed));
    }

    /**
     * Buttons depend on EDIT permission and feature flags. Documents are also limited by the count
     * of comma-separated URNs in the first document attachment's lineage.
     */
    @Override
    public List<BottomBarButton> getAnswerOptions(final ChecklistSectionItemEntity item) {
        List<BottomBarButton> list = new ArrayList<>();

        boolean isLimitexceeded = false;
        boolean lineageUrnNo = AppUtils2.isEmptyCollection(item.attrs().instanceItemDocAttachments());
        if (!lineageUrnNo) {
            String lineageUrn = item.attrs().instanceItemDocAttachments().get(0).lineageUrn();
            if (lineageUrn != null && !lineageUrn.isEmpty()) {
                List<String> split = Arrays.asList(TextUtils.split(lineageUrn, ","));
                // Example: a lineage of 50 URNs, such as u1 through u50, hides the Document
                // button, while 49 keeps it.
                if (split.size() >= 50) {
                    isLimitexceeded = true;
                }
            }
        }

        boolean canEdit = canEdit(item);
        boolean showPhoto = canEdit && isPhotoEnabled();
        boolean showNote = canEdit && isNoteEnabled();
        boolean showIssue = canEdit && issuesAllowed;
        boolean showDocument = canEdit && !isLimitexceeded && isDocumentAttachmentEnabled();

        // The first flag is true when any of issue, photo or note is shown, and the second only
        // when issues are.
        list.add(BottomBarButton.of(BottomBarButton.Type2.Issue, showIssue || showPhoto || showNote, showIssue));
        list.add(BottomBarButton.create(BottomBarButton.Type2.Note, showNote));
        list.add(BottomBarButton.create(BottomBarButton.Type2.Photo, showPhoto));
        list.add(BottomBarButton.create(BottomBarButton.Type2.Document, showDocument));

        return list;
    }

    /**
     * Acts on the signature stored by the last signature callback; the result is only logged.
     */
    public void removeSignature() {
        analytics.trackSignatureDeleted(signature);
        String signatureId = signature.id();
        deleteSignature(checklistId, signatureId)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(response -> logSignatureDeleted(signatureId, response));
    }

    /**
     * Acts on the signature item stored by the last signature-item callback.
     */
    public void removeSignatureItem() {
        String signatureId = signatureItem.id();
        deleteSignatureItem(signatureItem)
                .first()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(response -> logSignatureItemDeleted(signatureId, response));
    }

    /**
     * Runs the base sync, then re-renders from the current model with the fixed section expansion
     * of reloadChecklist.
     */
    public void refresh() {
        analytics.trackRefresh();
        super.refresh();
        reloadChecklist();
    }

    public void onSignatureCanceled() { analytics.trackSignatureCancel(); }

    /**
     * Reads the item from pendingItemUpdate, so it relies on onSectionItemFlagged having set it.
     * Empty text is sent as a cleared answer.
     */
    public void onTextAnswerSubmitted(String text) {
        boolean onlyClearNumber = text.length() == 0;
        final boolean wasAnswered = pendingItemUpdate.getSectionItem().attrs().answer() != null;
        setPendingUpdate(ChecklistItemUpdate.forAnswer(pendingItemUpdate.getSectionItem(),
                ChecklistRequests.singleAnswerValue(text, onlyClearNumber), onlyClearNumber));
        AppUtils2.unsubscribeQuietly(actionSubscription);
        actionSubscription = runIfEditable(confirmed -> onTextAnswerConfirmed(wasAnswered, text, onlyClearNumber, confirmed));
    }

    private void onTextAnswerConfirmed(boolean wasAnswered, String text, boolean onlyClearNumber, Boolean confirmed) {
        if (confirmed) {
            // The action is 1 for new text on an unanswered item, -1 for clearing an answered item
            // and 0 for anything else. Example: answered "12", then submit "", gives -1;
            // unanswered, then submit "", gives 0.
            int actionType = !wasAnswered && text.length() != 0 ? 1 : wasAnswered && onlyClearNumber ? -1 : 0;
            try {
                updateItemAnswer(actionType);
            } catch (JSONException e) {
                timber.log.Timber.e(e, "Error in changing ChecklistItem");
            }
        }
    }

    public Boolean isSyncEnabled() {
        return featureFlags.isChecklistErrorMessagingEnabled();
    }

    /**
     * Only with error messaging on. Every item that has attachments gets its photo sync status
     * reset to FALSE, and the subscription is kept until detach.
     */
    public void loadChecklistDocumentUrns() {
        if (featureFlags.isChecklistErrorMessagingEnabled()) {
            // Created once per call and shared by every emission, so item ids gather across
            // emissions rather than starting fresh.
            List<String> itemIds = new ArrayList<>();
            attachSubscription(checklistRepo.getAttachmentsForSection(checklistId)
                    .switchMap(objectWithCount -> collectItemAttachmentUrns(itemIds, objectWithCount))
                    .switchMap(this::fetchSectionMetadata)
                    .map(this::resetPhotoSyncStatus)
                    .subscribe());
        }
    }

    private static Observable<List<String>> collectItemAttachmentUrns(List<String> itemIds, List<ChecklistItemAttachmentEntity> objectWithCount) {
        for (ChecklistItemAttachmentEntity attachmentEntity : objectWithCount) {
            if (!itemIds.contains(attachmentEntity.itemId())) {
                itemIds.add(attachmentEntity.itemId());
            }
        }
        return Observable.just(itemIds);
    }

    private Observable<List<ChecklistSectionItemEntity>> fetchSectionMetadata(List<String> itemIds) {
        return checklistRepo.getSectionItemsByIds(itemIds);
    }

    /**
     * Saves reset copies but returns the original list; the emitted value is not used.
     */
    private List<ChecklistSectionItemEntity> resetPhotoSyncStatus(List<ChecklistSectionItemEntity> itemSectionEntities) {
        List<ChecklistSectionItemEntity> sectionItemEntities = new ArrayList<>();
        for (ChecklistSectionItemEntity itemEntity : itemSectionEntities) {
            sectionItemEntities.add(itemEntity.toBuilder().setPhotoSyncStatus(Boolean.FALSE).build());
        }
        checklistRepo.saveSectionItems(sectionItemEntities);
        return itemSectionEntities;
    }

    /**
     * A negative position is clamped to 0.
     */
    public ChecklistItem getChecklistItemAt(int position) {
        return checklistData.getVisibleItem(position >= 0 ? position : 0);
    }

    /**
     * Walks back from the item's position to the nearest SECTION or SECTION_SIGNATURE row.
     * Example: with visible rows [S0, i1, S2, i3], i3 gives index 2 and returns S2. With no header
     * found, or a negative index, it returns row 0.
     */
    public ChecklistItem findSectionIndex(ChecklistItem a) {
        int currentItem = checklistData.indexOfItem(a);
        sectionIndex = 0;
        ChecklistItem item;
        for (int i = currentItem; i>=0; i--) {
            item = checklistData.getVisibleItem(i);
            if (item.type() == ChecklistItemType.SECTION || item.type() == ChecklistItemType.SECTION_SIGNATURE) {
                sectionIndex = i;
                break;
            }
        }

        return checklistData.getVisibleItem(sectionIndex);
    }

    /**
     * Writes run on the io thread; the outcome reaches a waiting edit through saveResultSubject.
     */
    public void reopenSection() {
        markSectionIncomplete()
            .compose(AppUtils2.getIoTransformer())
            .subscribe();
    }

    public void toggleAllSections() {
        checklistData.toggleAllSections();
        renderChecklistUi();
    }

    /**
     * Writes the required company of the stored signature; only the first result is logged.
     */
    public void updateRequiredCompany(String requiredCompany) {
        analytics.trackRequiredCompanyUpdated(checklistData.getCompletedSectionCount(), checklistData.getSectionCount());
        checklistRepo.updateSignatureCompany(checklistId, signature.id(), requiredCompany)
                .first()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(entity -> logSignatureCompanyUpdated(entity));
    }

    public void updateRequiredName(String requiredName) {
        analytics.trackRequiredNameUpdated(checklistData.getCompletedSectionCount(), checklistData.getSectionCount());
        checklistRepo.updateSignatureName(checklistId, signature.id(), requiredName)
                .first()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(entity -> logSignatureNameUpdated(entity));
    }

    @Override
    public void updateAttachments(@NotNull Map<String, Boolean> urns, @NotNull String itemId,
            @NotNull List<? extends ChecklistItemAttachmentEntity> localAttachments) {
        navigator.setContent(ChecklistNavTarget.forViewAttachments(urns, Attachment.Source.ChecklistItem, itemId, (List) localAttachments));
    }

    @Override
    @NotNull
    public FileEntity findFileEntity(@NotNull String urn) {
        return fileCache.get(urn);
    }

    @Override
    public boolean isReadOnly() {
        return checklistData.areAllSectionsCompleted();
    }

    /**
     * Collects each item's attachment URNs plus the comma-separated URNs of its first document
     * attachment. Example: a lineage "u1,u2" adds u1 and u2; a null or empty lineage adds nothing.
     */
    private static List<String> loadDocumentUrnsFrom(List checklistSectionItemEntityList) {
        List documentUrnList = new ArrayList<>();
        for (ChecklistSectionItemEntity entity : (List<ChecklistSectionItemEntity>) checklistSectionItemEntityList) {
            if (!AppUtils2.isEmptyCollection(entity.attachmentsUrnList())) {
                documentUrnList.addAll(entity.attachmentsUrnList());
            }
            if (!AppUtils2.isEmptyCollection(entity.attrs().instanceItemDocAttachments())) {
                String firstInstanceUrn = entity.attrs().instanceItemDocAttachments().get(0).lineageUrn();
                if(firstInstanceUrn != null && !firstInstanceUrn.isEmpty()) {
                    documentUrnList.addAll(Arrays.asList(TextUtils.split(firstInstanceUrn, ",")));
                }
            }
        }
        return documentUrnList;
    }

    /**
     * Shows the error only with a view, and marks it so attachView repeats it.
     */
    public void showErrorMsgAction() {
        if (isViewAttached()) {
            pendingError = true;
            showChecklistActionError();
        }
    }

    /**
     * Re-reads the section and makes the stored signature item the pending edit before the block
     * check, which writes the company once the edit is allowed.
     */
    public void submitSignedCompany(String signedCompany) {
        ChecklistSectionEntity sectionEntity = checklistRepo.getChecklistSectionByIndex(signatureItem.checklistId(), signatureItem.instanceSectionId()).toBlocking().first();
        setPendingUpdate(ChecklistItemUpdate.forSignatureItem(signatureItem, sectionEntity));
        actionSubscription = runIfEditable(confirmed -> onSignedCompanyConfirmed(signedCompany, confirmed));
    }

    private void onSignedCompanyConfirmed(String signedCompany, Boolean confirmed) {
        if (confirmed) {
            // Keeps the stored signed name and sends only the company as new.
            checklistRepo.updateSignatureItemCompany(checklistId, signatureItem.id(), null, signatureItem.signedName(), signedCompany, null, signatureItem)
                    .first()
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe(this::onSignatureNameSaved);
        }
    }

    /**
     * Same flow as submitSignedCompany, but it writes the signed name.
     */
    public void submitSignedName(String signedName) {
        ChecklistSectionEntity sectionEntity = checklistRepo.getChecklistSectionByIndex(signatureItem.checklistId(), signatureItem.instanceSectionId()).toBlocking().first();
        setPendingUpdate(ChecklistItemUpdate.forSignatureItem(signatureItem, sectionEntity));

        actionSubscription = runIfEditable(confirmed -> onSignedNameConfirmed(signedName, confirmed));
    }

    private void onSignedNameConfirmed(String signedName, Boolean confirmed) {
        if (confirmed) {
            checklistRepo.updateSignatureItemName(checklistId, signatureItem.id(), null, signedName, signatureItem.signedCompany(), null, signatureItem)
                    .first()
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe(this::onSignatureRequiredNameSaved);
        }
    }

    /**
     * Releases a waiting edit with FALSE, so nothing is written.
     */
    public void cancelReopen() {
        saveResultSubject.onNext(Boolean.FALSE);
    }

    /**
     * Emits to waiting edits and passes the value on unchanged.
     */
    private Boolean pushSaveResult(Boolean saveResult) {
        saveResultSubject.onNext(saveResult);
        return saveResult;
    }

    /**
     * Only an allowed edit opens the picker, starting from the stored answer parsed as a date when
     * the pending item has one and empty otherwise.
     */
    private void onDateConfirmed(Boolean autoAddFlag) {
        if (autoAddFlag) {
            ChecklistItemUpdate update = pendingItemUpdate;
            if (update != null && update.getSectionItem() != null && pendingItemUpdate.getSectionItem().attrs() != null && pendingItemUpdate.getSectionItem().attrs().answer() != null) {
                showSignatureDate(itemCache.parseDateOnly(pendingItemUpdate.getSectionItem().attrs().getAnswer(), true));
            } else {
                showSignatureDate(null);
            }
        }
    }

    private void setPendingUpdate(@Nullable final ChecklistItemUpdate pendingItemUpdate) {
        this.pendingItemUpdate = pendingItemUpdate;
    }

    /**
     * Writes the answer, waits for the checklist, user and assignees, then updates the status; the
     * first operators keep it to one run per answer. Errors show the item update error.
     */
    private void updateItemAnswer(final int flagAction) throws JSONException {
        // Multiple-list items send the toggled ids from answerIdsByItem; other items send the JSON
        // stored in the pending update.
        JsonElement answer = pendingItemUpdate.getSectionItem().type() == ChecklistItemType.SECTION_ITEM_MULTIPLE_LIST
                ? ChecklistRequests.listToJson(answerIdsByItem.get(pendingItemUpdate.getSectionItem().id()))
                : pendingItemUpdate.getJson();

        attachSubscription(sendItemAnswer(pendingItemUpdate.getSectionItem(), answer, pendingItemUpdate.isChecked(), pendingItemUpdate.getNote())
                .switchMap(this::loadChecklistAndUser)
                .first()
                .switchMap(data -> updateChecklistStatus(flagAction, data))
                .compose(AppUtils2.getIoMainTransformer())
                .first()
                .subscribe(ChecklistDetailPresenter::logItemUpdated, this::showActionError));
    }

    /**
     * When answerIsNull is true the answer attribute is sent as null, while the text form is still
     * built from the JSON. Issue ids go out only when given, which is when the pending update
     * carries an issue.
     */
    private Observable<Boolean> sendItemAnswer(ChecklistSectionItemEntity item, JsonElement answer, boolean answerIsNull, String issueIds) {
        EditSectionItemRequestAttributes attributes = EditSectionItemRequestAttributes.create();
        attributes.setAnswer(!answerIsNull ? answer : null);
        if (issueIds != null) {
            attributes.setIssueIds(issueIds);
        }
        String answerText = ChecklistRequests.jsonToString(answer);
        EditSectionItemRequest request = EditSectionItemRequest.create(EditSectionItemRequestData.create(attributes));
        return checklistRepo.updateSectionItemValue(item, request, answerText);
    }

    private Observable<Boolean> updateItemIssueIds(ChecklistSectionItemEntity item, String issueIds) {
        EditSectionItemRequestAttributes attributes = EditSectionItemRequestAttributes.create();
        attributes.setIssueIds(issueIds);
        EditSectionItemRequest request = EditSectionItemRequest.create(EditSectionItemRequestData.create(attributes));
        return checklistRepo.editSectionItem(item, request);
    }

    /**
     * Builds the issue from metadata, then lets checkIssueAutoSave decide how it is saved.
     */
    private Observable<Triple<Boolean, BribeRiaEntity, Boolean>> createItemIssueResult(ChecklistSectionItemEntity item) {
        return prepareIssueForItem(item).switchMap(bribeRia -> checkIssueAutoSave(item, bribeRia));
    }

    /**
     * Required custom attributes are checked first; the negated result becomes the editor-path
     * flag of onIssueCreated.
     */
    private Observable checkIssueAutoSave(ChecklistSectionItemEntity item, BribeRiaEntity bribeRia) {
        return checklistRepo.hasRequiredCustomAttributes(bribeRia).map(required -> !required).switchMap(canSave -> onIssueCreated(item, bribeRia, canSave));
    }

    private Observable<ChecklistItemUpdate> buildItemResultFlow(ChecklistSectionItemEntity item, JsonElement answer, boolean answerIsNull) {
        return createItemIssueResult(item).map(result -> buildItemResult(item, answer, answerIsNull, result));
    }

    /**
     * A TRUE third value means the editor path, where the issue is linked later by
     * onIssueEditState, so no id goes out now. Otherwise the saved issue's id is attached to the
     * answer.
     */
    private static ChecklistItemUpdate buildItemResult(ChecklistSectionItemEntity item, JsonElement answer, boolean answerIsNull, Triple x) {
        timber.log.Timber.d("Saved for checklistItem = %s issue = %s", item.id(), x);
        return ChecklistItemUpdate.forAnswerWithNote(item, answer, answerIsNull, (Boolean) x.third ? null : ((BribeRiaEntity) x.second).id());
    }

    private void showActionError(Throwable throwable) {
        ErrorHandler.showErrorOnView(
                this,
                throwable,
                ResourceIds2.errorUpdateItem,
                ErrorInfo.ErrorCategory.GENERAL_ERROR);
    }

    private void showIssueLinkError(Throwable throwable) {
        ErrorHandler.showErrorOnView(
                this,
                throwable,
                ResourceIds2.errorUpdateItem,
                ErrorInfo.ErrorCategory.GENERAL_ERROR);
    }

    /**
     * On EDIT_ISSUE_SAVED with auto-save on, the saved issue is reloaded with a blocking call and
     * its id written onto currentItem. FINISHED turns auto-save off.
     */
    private Observable<Boolean> onIssueEditState(BaseIssuePresenter.EditState state) {
        if (state.equals(BaseIssuePresenter.EditState.EDIT_ISSUE_SAVED) && issueEditorStore.getAutoSave()) {
            BaseIssueEntity issue = issueEditorStore.getIssue();
            BaseIssueEntity savedIssue = issueRepo.loadIssueByTypeAndId(issue.getIssueType(), issue.id()).toBlocking().first();
            return updateItemIssueIds(currentItem, savedIssue.id());
        }
        if (state.equals(BaseIssuePresenter.EditState.FINISHED)) {
            issueEditorStore.setAutoSave(false);
        }
        return Observable.just(Boolean.FALSE);
    }

    /**
     * Each editor state is handled 4 seconds after it arrives; switchMap drops a link still
     * running when a newer state comes.
     */
    private void subscribeIssueEditEvents() {
        attachSubscription(issueEditorStore.observeEditState()
                .distinctUntilChanged()
                .delay(4L, TimeUnit.SECONDS)
                .switchMap(this::onIssueEditState)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(ChecklistDetailPresenter::logItemUpdateSuccess, this::showIssueLinkError));
    }

    /**
     * Deletes the checklist named in the event and emits the event's isUpdateAction extra. After
     * an error the stream ends with a single FALSE, so later events wait for the next attachView
     * to subscribe again.
     */
    private void subscribeDeleteChecklist() {
        AppUtils2.unsubscribeQuietly(deleteSubscription);
        deleteSubscription = action.observeType(ActionType.DELETE_CHECKLIST)
                .switchMap(this::handleDeleteAction)
                .onErrorResumeNext(ChecklistDetailPresenter::falseOnError)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onChecklistDeleted);
    }

    private Observable<Object> handleDeleteAction(ActionEventBus.ActionEvent event) {
        String id = (String) event.getExtra("id");
        return checklistRepo.deleteChecklist(id).switchMap(deleted -> isUpdateAction(event, deleted));
    }

    /**
     * The delete result is ignored and the event's extra passes on as is.
     */
    private static Observable isUpdateAction(ActionEventBus.ActionEvent event, Boolean deleted) {
        return Observable.just(event.getExtra("isUpdateAction"));
    }

    private static Observable<Object> falseOnError(Throwable throwable) {
        return Observable.just(Boolean.FALSE);
    }

    /**
     * The value is cast to Boolean, and TRUE with a view shows access denied and leaves.
     */
    private void onChecklistDeleted(Object result) {
        if ((Boolean) result && isViewAttached()) {
            getMvpView().showAccessDeniedAndExit();
        }
    }

    /**
     * Asks the repository to resync this checklist's signatures; the outcome is only logged.
     */
    public void forceSignature() {
        checklistRepo.resyncSignatures(checklistId)
                .compose(AppUtils2.getIoTransformer())
                .subscribe(ChecklistDetailPresenter::logForceSignatureSucceeded, ChecklistDetailPresenter::logForceSignatureFailed);
    }

    /**
     * The new subscription is both kept for cancelling here and handed to the base presenter.
     */
    public void discardChecklistActions() {
        timber.log.Timber.d("Discard checklist action for items.");
        AppUtils2.unsubscribeQuietly(discardSubscription);
        attachSubscription(discardSubscription = checklistRepo.discardChecklistActions(checklistId)
                .compose(AppUtils2.getIoMainTransformer())
                .first()
                .subscribe(ChecklistDetailPresenter::logDiscardSuccess, ChecklistDetailPresenter::logDiscardFailed));
    }

    /**
     * Same pattern as discardChecklistActions, for retrying.
     */
    public void retryChecklistActions() {
        timber.log.Timber.d("Retry checklist action for items.");
        AppUtils2.unsubscribeQuietly(retrySubscription);
        attachSubscription(retrySubscription = checklistRepo.retryChecklistSync(checklistId)
                .compose(AppUtils2.getIoMainTransformer())
                .first()
                .subscribe(ChecklistDetailPresenter::logRetrySuccess, ChecklistDetailPresenter::logRetryFailed));
    }

    /**
     * Clears the navigator target, which ends any open edit screen such as the note.
     */
    public void disableEditMode() {
        navigator.setContent(ChecklistNavTarget.NONE);
    }

    /**
     * Reopens the checklist, then re-renders once the first result arrives.
     */
    public void reopenChecklist() {
        checklistRepo.updateChecklistStatus(checklistId, ChecklistStatus.IN_PROGRESS)
                .first()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::refreshChecklist);
    }

    /**
     * Reopens first, then deletes the stored signature; a failure shows the checklist update
     * error.
     */
    public void reopenAndDeleteSignature() {
        analytics.trackSignatureDeleted(signature);
        String signatureId = signature.id();
        checklistRepo.updateChecklistStatus(checklistId, ChecklistStatus.IN_PROGRESS)
                .first()
                .switchMap(checklist -> deleteSignatureAfterReopen(signatureId, checklist))
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(deleted -> logReopenedSignatureDeleted(signatureId, deleted), this::showGeneralError);
    }

    /**
     * Prefills the dialog with the answer of the item stored in pendingItemUpdate.
     */
    private void updateTextAnswerView() {
        if (isViewAttached()) {
            getMvpView().showEditTextDialog(pendingItemUpdate.getSectionItem().attrs().getAnswer());
        }
    }

    /**
     * Prefills the numeric dialog with the answer of the item stored in pendingItemUpdate.
     */
    private void updateNumericAnswerView() {
        if (isViewAttached()) {
            getMvpView().showNumericDialog(pendingItemUpdate.getSectionItem().attrs().getAnswer());
        }
    }

}
