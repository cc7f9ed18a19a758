/*
 * Drives a checklist detail screen. On attach it combines six sources into one stream: the
 * selected checklist, its sections, the assignee and location loaded states, the offline stream
 * and the current user. Each emission stores the checklist, may start a background sync, loads
 * linked attachment files, counts completed sections and pushes the result to the view. The
 * checklist, the lineage URN list and map, and the syncDone and errorPending flags are shared
 * between those handlers and the public actions the view calls. The actions that read the
 * checklist field assume at least one emission has arrived.
 */
package app.checklist.detail;

import app.data.repository.LbsLocationList;

import app.sync.SessionUserSync;
import app.sync.ChecklistRepository;

import app.state.LbsSelectionHolder;
import app.state.LbsSelectionHolderFactory;
import app.state.ConnectivityMonitor;

import app.presenters.ChecklistPresenter;

import R.RefreshPresenter;

import logging.Logger;

import android.text.TextUtils;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.attachments.Attachment;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.checklist.BaseChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttachmentAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionStatus;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.project.ProjectAccessType;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.Tuple10;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.ErrorHandler;

import app.res.ResourceIds2;

import errors.ErrorInfo;

import rx.Observable;
import rx.Subscription;

import app.prefs.SettingsRepository;

import app.assignee.AssigneeListManager;

import app.checklist.nav.ChecklistNavTarget;

public class ChecklistDetailsPresenter extends RefreshPresenter<ChecklistDetailView> {

    private final SessionUserSync sessionUserSync;
    private final ChecklistRepository checklistRepository;
    private final ChecklistPresenter checklistPresenter;
    private final SettingsRepository settingsRepository;
    private final LbsSelectionHolderFactory lbsSelectionHolderFactory;
    private final AssigneeListManager assigneeListManager;
    private final LbsLocationList lbsRepository;
    private final ConnectivityMonitor connectivityMonitor;
    /**
     * Chosen per screen mode in attachView and null before the first attach; every checklist
     * emission ends in loadLbsLocation, which writes to it.
     */
    private LbsSelectionHolder lbsHelper;
    /**
     * Latest checklist from the combined stream; null until the first emission.
     */
    private ChecklistEntity checklist;
    private Subscription retrySubscription;
    private Subscription discardSubscription;
    private Subscription attachmentSubscription;
    private Subscription syncSubscription;
    /**
     * Rebuilt on every checklist emission; the list keeps order and duplicates while the map keeps
     * one key per URN, so "a,b,a" gives a list of three and a map of two keys.
     */
    private List<String> lineageUrns;
    private Map<String, Boolean> lineageUrnMap;

    /**
     * Set only by a successful sync and never reset in this class, so each presenter instance
     * completes at most one checklist sync.
     */
    private boolean syncDone = false;
    /**
     * Set by showPendingError and cleared by coming online or by a successful retry or discard;
     * attachView reads it so a reattached view shows the owed dialog again.
     */
    private boolean errorPending = false;

    public ChecklistDetailsPresenter(ChecklistRepository checklistRepository,
                              ChecklistPresenter checklistPresenter,
                              SettingsRepository settingsRepository,
                              LbsSelectionHolderFactory lbsSelectionHolderFactory,
                              AssigneeListManager assigneeListManager,
                              LbsLocationList lbsRepository,
                              ConnectivityMonitor connectivityMonitor,
                              SessionUserSync sessionUserSync) {
        this.checklistRepository = checklistRepository;
        this.checklistPresenter = checklistPresenter;
        this.settingsRepository = settingsRepository;
        this.lbsSelectionHolderFactory = lbsSelectionHolderFactory;
        this.assigneeListManager = assigneeListManager;
        this.lbsRepository = lbsRepository;
        this.connectivityMonitor = connectivityMonitor;
        this.sessionUserSync = sessionUserSync;
    }

    /**
     * With a checklist loaded, refreshes its status through the repository; before the first
     * emission it emits TRUE so the refresh completes without doing any work.
     */
    @Override
    protected Observable<?> getSyncObservable() {

        if (AppUtils.isNotNull(checklist)) {

            return checklistRepository.processChecklistStatus(checklist.id());
        }

        return Observable.just(Boolean.TRUE);
    }

    @Override
    protected void trackSyncSuccess(long t) {
        //Nothing to do here.
    }

    /**
     * Any failure of the refresh observable is shown as an external-service error; the id is not
     * used.
     */
    @Override
    protected void trackSyncError(long id, Throwable throwable) {

        ErrorHandler.showErrorOnView(this, throwable,
                ResourceIds2.error_prompt_external_service_error,
                ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR
        );
    }

    @Override
    public void detachView() {

        // Cancels pending retry, discard and attachment-file requests before the base class
        // detaches the view.
        AppUtils2.unsubscribeAllVarargs(retrySubscription,
                discardSubscription,
                attachmentSubscription
        );
        super.detachView();
    }

    @Override
    public void attachView(ChecklistDetailView view) {

        // Must be assigned before the data subscription starts, because onChecklistLoaded ends in
        // loadLbsLocation, which writes to this holder.
        this.lbsHelper = lbsSelectionHolderFactory.getOrCreate(view.getScreenMode());
        super.attachView(view);
        subscribeToChecklistData();
        showChecklistTitle();
        loadCurrentUser();

        if (errorPending) {
            showErrorForChecklist();
        }
    }

    private void loadCurrentUser() {

        // Only the first user emission is taken, so later user changes do not run onUserLoaded
        // again.
        attachSubscription(sessionUserSync.getCurrentUser()
                .first()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onUserLoaded)
        );
    }

    private void showChecklistTitle() {

        if (isViewAttached()) {

            // The attach button follows the LBS setting alone, not anything about this checklist.
            getMvpView().setAttachEnabled(settingsRepository.isLbsEnabled());
        }
    }

    private void subscribeToChecklistData() {

        // combineLatest waits until each of the six sources has emitted once, then re-emits
        // whenever any of them changes. ChecklistStateFactory folds the six values into the tuple
        // that onChecklistLoaded reads by position. ofType keeps only ChecklistEntity values from
        // the entity stream, and distinctUntilChanged drops a tuple equal to the previous one.
        attachSubscription(Observable.combineLatest(
                 checklistRepository.getChecklistEntity(checklistPresenter.getSelectionId()).ofType(ChecklistEntity.class),
                checklistRepository.getChecklistSections(checklistPresenter.getSelectionId()),
                assigneeListManager.observeLoadedState(),
                lbsRepository.observeLoaded(),
                connectivityMonitor.offlineStream(),
                         sessionUserSync.getCurrentUser(),
                new ChecklistStateFactory()
                )
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(tuple -> onChecklistLoaded((Tuple10) tuple))
        );
    }

    private void updateChecklistView(boolean canEdit, boolean canSign, int sections, int completedSections, boolean isOnline) {

        if (checklist != null && isViewAttached()) {

            getMvpView().showChecklist(checklist, canEdit, canSign, sections, completedSections, isOnline);

            // Sync is offered only when online and NOT_SYNCED; online with a SYNCED checklist, or
            // offline with any status, leaves it disabled.
            getMvpView().setSyncEnabled(isOnline && checklist.getSyncStatus() == SyncStatus.NOT_SYNCED);
        }
    }

    private void showErrorForChecklist() {

        if (isViewAttached()) {

            // The dialog follows the stored checklist's error type: a revision conflict offers
            // retry, already signed offers delete, and any other type gets the submit dialog.
            switch (checklist.getErrorType()) {

                case CHECKLIST_REVISION_CONFLICT:
                    getMvpView().showRetryDialog(checklist);
                    break;
                case CHECKLIST_ALREADY_SIGNED:
                    getMvpView().showDeleteDialog(checklist);
                    break;
                default:
                    getMvpView().showSubmitDialog(checklist);
                    break;
            }
        }
    }

    /**
     * Only the first instance attachment's lineage URN string is used; later entries in the list
     * are ignored. Without a usable URN, both lineage collections stay empty, no file request
     * starts and the view's empty state is hidden.
     */
    private void loadLineageAttachments(ChecklistEntity entity, Boolean canAddAttachments){
        lineageUrnMap = new HashMap<>();
        lineageUrns = new ArrayList<>();

        List<ChecklistAttachmentAttributes> instanceAttachment = entity.attrs().instanceAttachments();

        if(instanceAttachment != null && !instanceAttachment.isEmpty() && instanceAttachment.get(0).lineageUrn() != null && !instanceAttachment.get(0).lineageUrn().isEmpty()) {
            // Splits on commas, so "u1,u2" yields the two URNs u1 and u2; the empty string was
            // already excluded above.
            List<String> formURNs = Arrays.asList(TextUtils.split(entity.attrs().instanceAttachments().get(0).lineageUrn(), ","));
            for(String formURN: formURNs) {
                lineageUrnMap.put(formURN, true);
            }
            lineageUrns.addAll(Arrays.asList(TextUtils.split(entity.attrs().instanceAttachments().get(0).lineageUrn(), ",")));
            // Cancels the previous file request first, so an older, slower response cannot deliver
            // files for URNs that were replaced.
            AppUtils2.unsubscribeQuietly(attachmentSubscription);
            attachmentSubscription = checklistRepository.getFiles(lineageUrns)
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe(entities -> onAttachmentsLoaded(canAddAttachments, entities));
        } else if (isViewAttached()) {
            getMvpView().hideEmptyState();
        }
    }

    public void onAddAttachmentClick() {
        Attachment.Source source = Attachment.Source.ChecklistInstance;
        // Passes the current URN map, the stored checklist id and an empty list; it needs a
        // checklist emission to have arrived, because the map and checklist are both built there.
        checklistPresenter.setContent(ChecklistNavTarget.forViewAttachments(lineageUrnMap, source, checklist.getId(), new ArrayList<>()));
    }

    public void onAttachmentsTapped() {
        checklistPresenter.setContent(ChecklistNavTarget.ADD_ATTACHMENTS);
    }

    public void deleteChecklistEntity(ChecklistEntity entity){
        final List<BaseChecklistEntity> deleteChecklist = new ArrayList<>();
        deleteChecklist.add(entity);
        // Sends the single entity through the batch sync call. Only the first result is taken and
        // a failure is only logged; the subscription is not kept, so detachView does not cancel
        // it.
        checklistRepository.syncChecklists(deleteChecklist)
                .compose(AppUtils2.getIoMainTransformer())
                .first()
                .subscribe(result -> { },
                        throwable -> Logger.error(throwable, "Delete checklist sync failed."));
    }

    private void syncChecklist() {
        // syncDone is set only on success, so a failed sync is tried again on the next checklist
        // emission. While one runs, the emissions of the user's own edits start no other, which
        // would fetch the checklist over the error of an edit refused meanwhile.
        if (syncDone || (syncSubscription != null && !syncSubscription.isUnsubscribed())) {
            return;
        }

        // The id is captured once so the success handler logs the checklist that was actually
        // synced.
        String id = checklistPresenter.getSelectionId();
        syncSubscription = checklistRepository.syncChecklist(id)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(type -> onChecklistSyncSuccess(id, type),
                        ChecklistDetailsPresenter::onSyncError
                );
        attachSubscription(syncSubscription);
    }

    private void loadLbsLocation() {

        // Looks up the checklist's location, then its parent; when no location matches, the parent
        // lookup is given a null id and the selection is set to null.
        final String lbsId = checklist.attrs().lbsLocationId();

        final LbsEntity lbsLocation = lbsRepository.findItemById(lbsId);

        lbsHelper.setSelected(lbsLocation);

        final LbsEntity parentLbs = lbsRepository.findItemById(lbsLocation != null ? lbsLocation.getParentId() : null);

        lbsHelper.emitBoth(parentLbs, lbsLocation);
    }

    private void onUserLoaded(UserEntity userEntity) {
        userEntity.getAccessType();
        ProjectAccessType accessType = ProjectAccessType.ProjectAdmin;

        if (isViewAttached()) {
            // Save follows the add-document setting alone; onAttachmentsLoaded also sets save
            // enabled, so whichever callback runs last decides.
            boolean isAuthorizedToEdit = settingsRepository.isChecklistAddDocumentEnabled();
            getMvpView().setSaveEnabled(isAuthorizedToEdit);
        }
    }

    @SuppressWarnings("unchecked")
    private void onChecklistLoaded(Tuple10 tuple) {
        // Tuple positions: first is the checklist, second its sections, third to fifth the edit,
        // sign and online flags; no other positions are read here.
        final ChecklistEntity checklist = (ChecklistEntity) tuple.first;
        final List<ChecklistSectionEntity> sections = (List<ChecklistSectionEntity>) tuple.second;

        final boolean canEdit = (Boolean) tuple.third;
        final boolean canSign = (Boolean) tuple.fourth;
        final boolean isOnline = (Boolean) tuple.fifth;

        this.checklist = checklist;
        // Sync runs when selective sync is off, or when it is on and the checklist is marked
        // downloaded; a null downloaded flag counts as not downloaded.
        if (!settingsRepository.isChecklistSelectiveSyncEnabled()
                || (settingsRepository.isChecklistSelectiveSyncEnabled() && checklist.attrs().isDownloaded() != null && checklist.attrs().isDownloaded())) {
            syncChecklist();
        }

        loadLineageAttachments(checklist, settingsRepository.isChecklistAddDocumentEnabled());
        int completedSections = 0;

        // With five sections of which three are COMPLETED, the view receives 5 and 3.
        for (ChecklistSectionEntity section : sections) {

            if (section.attrs().status() == ChecklistSectionStatus.COMPLETED) {
                completedSections++;
            }
        }

        // Coming back online closes a pending error dialog and clears errorPending.
        if (isOnline && isViewAttached()) {
            if (errorPending) {
                getMvpView().dismissDialog();
                errorPending = false;
            }
        }
        // A null offline-created flag counts as false.
        boolean offlineCreated = checklist.attrs().isChecklistOfflineCreated() != null &&
                checklist.attrs().isChecklistOfflineCreated();
        // Repeats on every emission while an offline-created checklist is not SYNCED, since
        // nothing here records that the error was already shown.
        if (checklist.getSyncStatus() != SyncStatus.SYNCED && isViewAttached() && offlineCreated) {
            getMvpView().showSaveError();
        }

        Logger.debug("Showing checklist details: %s", checklist);

        updateChecklistView(canEdit, canSign, sections.size(), completedSections, isOnline);
        // Runs after the view update, reading the checklist stored above.
        loadLbsLocation();
    }

    public void forceSignChecklist(ChecklistEntity checklist) {
        // Uses the IO transformer without switching to the main thread, which the callbacks allow
        // because they only log; the subscription is not kept.
        checklistRepository.resyncSignatures(checklist.id())
                .compose(AppUtils2.getIoTransformer())
                .subscribe(ChecklistDetailsPresenter::onForceSignSuccess,
                        ChecklistDetailsPresenter::onForceSignError
                );
    }

    public void retryChecklistAction(ChecklistEntity checklist) {
        Logger.debug("Retry checklist action. checklistId = %s", checklist.id());
        // Cancels any earlier retry so only one retry result is handled; first() ends the request
        // after one result. A success clears errorPending so a reattached view does not show the
        // dialog again, while an error leaves it set.
        AppUtils2.unsubscribeQuietly(retrySubscription);

        retrySubscription = checklistRepository.retryChecklistSync(checklist.id())
                .compose(AppUtils2.getIoMainTransformer())
                .first()
                .subscribe(unused -> { errorPending = false; onRetrySuccess(unused); },
                        ChecklistDetailsPresenter::onRetryError
                );

        attachSubscription(retrySubscription);
    }

    public void discardChecklist(ChecklistEntity checklist) {
        Logger.debug("Discard checklist action. checklistId = %s", checklist.id());
        // Same pattern as retry: an earlier discard is cancelled, one result is taken and success
        // clears errorPending.
        AppUtils2.unsubscribeQuietly(discardSubscription);

        discardSubscription = checklistRepository.discardChecklistActions(checklist.id())
                .compose(AppUtils2.getIoMainTransformer())
                .first()
                .subscribe(unused -> { errorPending = false; onDiscardSuccess(unused); },
                        ChecklistDetailsPresenter::onDiscardError
                );

        attachSubscription(discardSubscription);
    }

    public void onOptionTapped() {
        // This handler and the three below only set a navigation target on the shared checklist
        // presenter.
        checklistPresenter.setContent(ChecklistNavTarget.TITLE);
    }

    public void onFillTapped() {
        checklistPresenter.setContent(ChecklistNavTarget.ASSIGN_TO);
    }

    public void onReviewTapped() {
        checklistPresenter.setContent(ChecklistNavTarget.LOCATION);
    }

    public void onShareTapped() {
        checklistPresenter.setContent(ChecklistNavTarget.SCHEDULE_DATE);
    }

    public void showPendingError() {

        // With no view attached the call does nothing and errorPending is left unchanged.
        if (isViewAttached()) {
            errorPending = true;
            showErrorForChecklist();
        }
    }

    private static void onDiscardSuccess(Boolean unused) {

        Logger.debug("Discard checklist success.");
    }

    private static void onDiscardError(Throwable throwable) {

        Logger.debug("Discard checklist failed.");
    }

    private static void onForceSignSuccess(Boolean success) {

        Logger.info("Force Signature succeed");
    }

    private static void onForceSignError(Throwable throwable) {

        Logger.error("Force Signature failed");
    }

    private static void onRetrySuccess(Boolean unused) {

        Logger.debug("Retry checklist action success.");
    }

    private static void onRetryError(Throwable throwable) {

        Logger.error(throwable, "Retry checklist action failed.");
    }

    private void onAttachmentsLoaded(Boolean canAddAttachments, List<FileEntity> attachmentList) {

        if (isViewAttached()) {

            // Files are shown only when both the loaded files and the URN list are non-empty.
            if(AppUtils2.isEmptyCollection(attachmentList) || AppUtils2.isEmptyCollection(lineageUrns)){
                getMvpView().hideEmptyState();
            } else {
                getMvpView().showFiles(attachmentList);
            }
            // Save needs fewer than 50 URNs and permission to add attachments: 49 URNs enables it,
            // 50 disables it.
            getMvpView().setSaveEnabled(lineageUrns.size() < 50 && canAddAttachments);
        }
    }

    public Boolean canEditChecklist(){
        // Returns the error-messaging setting, not anything about the current checklist.
        return settingsRepository.isChecklistErrorMessagingEnabled();
    }

    private void onChecklistSyncSuccess(String id, Boolean result) {
        Logger.debug("Checklist sync successfully: %s", id);
        // From now on syncChecklist returns early for this presenter.
        syncDone = true;
    }

    private static void onSyncError(Throwable throwable) {

        Logger.error(throwable, "Checklist sync failed");
    }

}
