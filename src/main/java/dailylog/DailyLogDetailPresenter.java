/*
 * Drives the detail screen of one daily log by wiring Rx streams from the daily-log store,
 * repository, project selector, network monitor, settings and session into calls on the attached
 * view. An id stream from the store feeds loadDailyLog: it is the notes id when the
 * multiple-daily-log setting is on, and the date string otherwise. loadDailyLog combines the log
 * data with permissions and the current user to render the widgets, the status and the banners. A
 * second stream, subscribeToPermissions, recomputes the edit, save and publish controls whenever
 * the selected log changes. Callbacks write shared fields such as dailyLog, permissionLevel,
 * hasData, rendered and attachments, and the user-action methods read them, so title, publish,
 * retry and discard rely on onDailyLogStateLoaded having set dailyLog. Photos go from the picker
 * through the review presenter's state and the store's navigation target to uploadPhotoAttachment,
 * and action-queue events clear the recorded pending attachment ids.
 */
package dailylog;

import app.di7.ViewerAnalyticsTracker;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;

import R.ListMode;
import R.RefreshPresenter;

import app.sync.ActionEventBus;
import app.sync.DailyLogRepository;
import app.sync.ProjectSelector;
import app.sync.SessionUserSync;

import errors.ErrorInfo;

import app.issue.model.PhotoFile;

import logging.AppLogger;

import app.modal.PublishedBooleanSubject;

import app.checklist.nav.ChecklistNavMode;
import app.checklist.nav.ChecklistNavTarget;
import app.state.ChecklistViewMode;

import app.photos.PhotoSource;

import app.prefs.SettingsRepository;

import app.presenters.DailyLogPresenter;

import app.res.BoolResources;
import app.res.StringResources;

import app.ui.popup.PhotoReviewPresenter;

import app.state.ConnectivityMonitor;

import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.ErrorHandler;
import app.util.Tuple10;

import app.dailylog.presenter.DailyLogDataCombiner;
import app.dailylog.presenter.DailyLogDetailView;
import app.dailylog.presenter.DailyLogEntityCombiner;
import app.dailylog.presenter.NoteWidgetListener;

import rx.Observable;
import rx.Subscription;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.action.data.dailylog.SyncDailyLogAttachmentsActionData;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.attachments.Attachment;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogData;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogPermissionLevel;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogRoleType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetItemData;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;
import com.evrinex.bim.docs.data.model.project.ProjectAccessType;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class DailyLogDetailPresenter extends RefreshPresenter<DailyLogDetailView> implements NoteWidgetListener {
    /**
     * Set true by renderView when a widget sync finishes or fails, and reset to false by
     * finishUpdate when a reload starts. Together with hasData it decides whether the spinner and
     * the empty/permission state show.
     */
    private boolean rendered = false;
    /**
     * True once a load delivers non-null DailyLogData, and false when the repository returns null
     * data.
     */
    private boolean hasData = false;
    /**
     * Starts at None and is overwritten by each load tuple. resolvePermissionLevel may then
     * replace it with Edit or Read when the role feature is on.
     */
    private DailyLogPermissionLevel permissionLevel = DailyLogPermissionLevel.None;
    /**
     * Stays null until currentProject first emits, and is returned by getProjectTitle.
     */
    private String projectTitle;
    /**
     * Assigned only in onDailyLogStateLoaded for a non-null entity. Title, publish, retry and
     * discard dereference it, so they need that callback to have run first.
     */
    private DailyLogEntity dailyLog;
    /**
     * Replaced wholesale by onAttachmentsLoaded, scanned for SYNC_ERROR entries, and re-sent to
     * the view once the pending ids drain.
     */
    private List<DailyLogAttachmentEntity> attachments = new ArrayList<>();
    /**
     * Ids are added by retryAttachmentChanges and removed by onAttachmentSyncDone. Because this is
     * a set, an id recorded twice still needs only one event to clear.
     */
    private Set<String> pendingAttachmentIds = new HashSet<>();

    /**
     * Status from loaded data reaches the view only while this is true. It is cleared after the
     * first display, so later emissions do not overwrite a status that publishDailyLog or a title
     * update showed.
     */
    private boolean firstLoad = true;

    // DailyLog store
    private final DailyLogRepository repository;
    /**
     * Acts as the shared state hub: it holds the id streams (notes or date), the widget selection,
     * the loading flag and the navigation content target.
     */
    private final DailyLogPresenter store;
    private final ProjectSelector projectStore;
    // Other repositories/stores
    private final ConnectivityMonitor networkMonitor;
    // Helpers and utilities
    private final AppContextProvider featureFlags;
    private final AssigneeListManager userManager;
    /**
     * Supplies the feature toggles this presenter branches on: multiple daily logs, roles and
     * reopen.
     */
    private final SettingsRepository permissionsHelper;
    private final DateUtils dateFormatter;
    private final PublishedBooleanSubject refreshSignal;
    private final SessionUserSync sessionManager;
    // Photo Handling
    private final PhotoReviewPresenter localFileProvider;
    /**
     * Notified when a log is reopened.
     */
    private final ViewerAnalyticsTracker dailyLogCache;
    private final PhotoSelectedSubject photoSubject;
    /**
     * Source of the CREATE_DAILY_LOG_NOTE_ITEM_ATTACHMENT action events.
     */
    private final ActionEventBus actionQueue;

    /**
     * The note picked in handleNoteAttachment. uploadPhotoAttachment reads it later, once the
     * photo review finishes successfully.
     */
    private NoteWidgetEntity noteWidget;

    // Subscriptions
    private Subscription retrySubscription;
    private Subscription discardSubscription;
    private Subscription dailyLogSubscription;
    /**
     * Holds the action-mode stream from subscribeToActionMode. It is not passed to
     * attachSubscription, so detachView releases it explicitly.
     */
    private Subscription widgetsSubscription;
    /**
     * Holds the id-to-sync pipeline from subscribeToWidgets, and is replaced on every call.
     */
    private Subscription photoSubscription;
    /**
     * Taken from the second tuple slot of each load; renderView reuses it.
     */
    private boolean canEditWidgets;

    /**
     * Only stores dependencies; no stream starts until attachView.
     */
    public DailyLogDetailPresenter(DailyLogRepository dailyLogRepository,
                                   DailyLogPresenter dailyLogStore,
                                   ProjectSelector projectStore,
                                   ConnectivityMonitor networkMonitor,
                                   PhotoSelectedSubject photoSubject,
                                   AppContextProvider featureFlags,
                                   AssigneeListManager userManager,
                                   DateUtils dateFormatter,
                                   PublishedBooleanSubject refreshSignal,
                                   SettingsRepository permissionsHelper,
                                   SessionUserSync sessionManager,
                                   PhotoReviewPresenter localFileProvider,
                                   ViewerAnalyticsTracker dailyLogCache,
                                   ActionEventBus actionQueue) {
        this.repository = dailyLogRepository;
        this.store = dailyLogStore;
        this.projectStore = projectStore;
        this.networkMonitor = networkMonitor;
        this.featureFlags = featureFlags;
        this.userManager = userManager;
        this.dateFormatter = dateFormatter;
        this.refreshSignal = refreshSignal;
        this.permissionsHelper = permissionsHelper;
        this.sessionManager = sessionManager;
        this.localFileProvider = localFileProvider;
        this.dailyLogCache = dailyLogCache;
        this.photoSubject = photoSubject;
        this.actionQueue = actionQueue;
    }

    @Override
    public void attachView(DailyLogDetailView mvpView) {
        // Subscriptions start after the base attach, so the view is in place when their first
        // callbacks run.
        super.attachView(mvpView);
        // The multiple setting is read once here. Later changes reach these streams only when
        // onPermissionsChanged or onConnectionRestored resubscribes them.
        subscribeToWidgets(permissionsHelper.isDailyLogMultipleEnabled());
        loadDailyLog(permissionsHelper.isDailyLogMultipleEnabled());
        subscribeToSelectedProjectId();
        subscribeToNetworkState();
        subscribeToProject();
        subscribeToProjectUpdates();
        subscribeToPermissions();
        subscribeToWidgetSelection();
        subscribeToActionMode();
        subscribeToProjectAttachments();
        subscribeToNoteAttachmentActions();
    }

    @Override
    public void detachView() {
        super.detachView();
        // The other subscriptions go through attachSubscription; this one does not, so it is
        // released here.
        AppUtils2.unsubscribeQuietly(widgetsSubscription);
    }

    @Override
    protected void trackSyncError(long error, Throwable exception) {
        // The numeric error argument is ignored. Every sync failure shows the action-queue summary
        // message as an external-service error.
        ErrorHandler.showErrorOnView(this, exception, StringResources.action_queue_summary_error, ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);

    }

    @Override
    protected void trackSyncSuccess(long duration) {

    }

    @Override
    protected Observable<?> getSyncObservable() {
        // The branch is chosen per call. Multiple mode checks the widget patch for the store's
        // current notes id, and otherwise the entity is validated for the current date.
        // subscribeToWidgets also runs this observable.
        return permissionsHelper.isDailyLogMultipleEnabled() ? repository.checkDailyLogWidgetsPatch(store.getNotes()) : repository.validateDailyLogEntity(store.getDateOrDefault());

    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void refreshAttachments() {
        refreshSignal.emit(true);
    }

    public void refreshWidgets() {
        // Only dismisses the title dialog; no data is reloaded.
        endTitleEditing();
    }

    public void enableWidgetEditing() {
        store.emitExpanded(true);
    }

    public void discardDailyLogActions() {
        AppLogger.debug("Discarding daily log actions");
        AppUtils2.unsubscribeQuietly(discardSubscription);
        // first() limits the resync to one emission. The outcome is only logged.
        discardSubscription = repository.resyncDailyLog(dailyLog)
                .first()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(r -> DailyLogDetailPresenter.logDiscardSuccess(r), error -> DailyLogDetailPresenter.logDiscardError(error));
        attachSubscription(discardSubscription);
    }

    public void discardAttachments() {
        discardAttachmentChanges();
    }

    public void lockPhotoUpload() {
        store.emitRefresh(true);
    }

    /**
     * Calls the view without an attach check and needs dailyLog to be loaded.
     */
    public void showDailyLogTitle() {
        getMvpView().showTitleDialog(dailyLog.attrs().title());
    }

    public void retryDailyLogActions() {
        AppLogger.debug("Retrying daily log actions");
        AppUtils2.unsubscribeQuietly(retrySubscription);
        // Same shape as discard: one emission from isDailyLogPending, with the result only logged.
        retrySubscription = repository.isDailyLogPending(dailyLog)
                .first()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(r -> DailyLogDetailPresenter.logRetrySuccess(r), error -> DailyLogDetailPresenter.logRetryError(error));
        attachSubscription(retrySubscription);
    }

    public void retryAttachments() {
        retryAttachmentChanges();
    }

    public void updateDailyLogTitle(String newTitle) {
        // A null title, or one equal to the stored title after trimming, just closes the dialog
        // without a request. For example, "  Site A " against a stored "Site A" sends nothing.
        if (newTitle == null || newTitle.trim().equals(dailyLog.attrs().title())) {
            endTitleEditing();
        } else {
            newTitle = newTitle.trim();
            boolean emptyTitle = newTitle.length() == 0;
            // Length is measured after trimming, so 100 characters pass and 101 are rejected with
            // the same title error as an empty value.
            boolean tooLongTitle = newTitle.length() > 100;

            if (emptyTitle) {
                if (isViewAttached()) {
                    getMvpView().showTitleError();
                }
            } else if (tooLongTitle) {
                if (isViewAttached()) {
                    getMvpView().showTitleError();
                }
            } else {
                // On success onTitleUpdated closes the dialog, and on failure a general error is
                // shown.
                repository.updateDailyLogTitle(dailyLog.id(), newTitle)
                        .first()
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(s -> onTitleUpdated(s), e -> onDailyLogUpdateError(e));
            }

            // Shown only when a request was actually sent, before the request completes.
            if (!emptyTitle && !tooLongTitle && isViewAttached()) {
                // Show as in progress while syncing title
                getMvpView().showStatus(DailyLogStatus.IN_PROGRESS);
            }
        }
    }

    public void showCreateWidgetDialog() {
        if (isViewAttached()) {
            getMvpView().openAddWidget();
        }
    }

    public void selectWidget(BaseDailyLogWidgetEntity widgetEntity) {
        store.applySelection(widgetEntity.id(), ListMode.DAILYLOG_WIDGET_LIST);
    }

    public void disableEditing() {
        store.setVisible(true);
    }

    public void setWidgetSelected(Boolean isSyncingEnabled) {
        store.setSelectedFlag(isSyncingEnabled);
    }

    /**
     * Only rejects null or empty input through AppUtils2. The trim and 100-character rules live in
     * updateDailyLogTitle.
     */
    public Boolean isValidTitle(String title) {
        return !AppUtils2.isNullOrEmpty(title);
    }

    public void publishDailyLog() {
        firstLoad = true;

        // Toggles the status: a PUBLISHED log is sent back to IN_PROGRESS (reopen), and any other
        // status becomes PUBLISHED.
        DailyLogStatus finalStatus = toDailyLogStatus(dailyLog.attrs().getStatus() == DailyLogStatus.PUBLISHED);

        // firstLoad was just set true, so the chosen status always appears immediately. Clearing
        // it afterwards stops the next data load from replacing that status.
        if (firstLoad) {
            getMvpView().showStatus(finalStatus);
        }
        firstLoad = false;

        // onDailyLogUpdated informs dailyLogCache only when the new status is IN_PROGRESS.
        attachSubscription(repository.updateDailyLogStatusAndStore(dailyLog.id(), finalStatus)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(s -> onDailyLogUpdated(finalStatus, s), e -> onDailyLogUpdateError(e)));
    }

    @Override
    public void onAddAttachmentClick() {
        if (isViewAttached()) {
            // Offline, the click does nothing.
            if (networkMonitor.isNetworkAvailable()) {
                getMvpView().showDiscardDialog();
            }
        }
    }

    @Override
    public void onAttachmentRemoved(DailyLogAttachmentEntity attachment) {
        // Offline shows the delete dialog. Online, the attachment is rebuilt as a DailyLog-type
        // PhotoAttachment with Source.None and emitted on photoSubject.
        if (!networkMonitor.isNetworkAvailable()) {
            if (isViewAttached()) {
                getMvpView().showDeleteDialog();
            }
        } else {
            PhotoAttachment photoAttachment = PhotoAttachment.create(attachment.id(), PhotoAttachment.Type.DailyLog, attachment.getUrl(), Attachment.Source.None, attachment.getCapturedAt(), attachment.getCreatedAt(), attachment.getCreatedBy());
            photoSubject.emit(photoAttachment);
        }

    }

    @Override
    public void onNoteAttachmentSelected(PhotoSource photoSource, NoteWidgetEntity entity) {
        if (isViewAttached()) {
            getMvpView().openNoteAttachment(photoSource, entity);
        }
    }

    public void openPhotoPicker() {
        if (isViewAttached()) {
            if (networkMonitor.isNetworkAvailable()) {
                getMvpView().showPermissionDialog();
            }
        }
    }

    /**
     * Each emitted file goes through handleNoteAttachment. A null file maps to false, which the
     * log reports as canceled. The subscription is not stored.
     */
    public void attachPhotoToNote(Observable<PhotoFile> imageObservable, NoteWidgetEntity noteWidgetEntity) {

        imageObservable
                .map(fileData -> handleNoteAttachment(noteWidgetEntity, fileData))
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(created -> logPhotoAttachmentResult(created), error -> logPhotoAttachmentError(error));
    }

    /**
     * Keeps SYNC_ERROR entries in list order, and returns an empty list when attachments is null.
     */
    private List<DailyLogAttachmentEntity> getPendingSyncAttachments() {
        List<DailyLogAttachmentEntity> temp = new ArrayList<>();
        if (attachments != null) {
            for (DailyLogAttachmentEntity attachment : attachments) {
                if (isSyncFailed(attachment.getSyncStatus())) {
                    temp.add(attachment);
                }
            }
        }

        return temp;
    }

    private boolean isSyncFailed(SyncStatus syncStatus) {
        return syncStatus != null && syncStatus == SyncStatus.SYNC_ERROR;
    }

    private void loadDailyLog(boolean multipleWidgetsEnabled) {
        // Releasing the previous run stops repeated calls from stacking loaders. switchMap then
        // drops an in-flight load whenever a new id arrives.
        AppUtils2.unsubscribeQuietly(dailyLogSubscription);
        Observable<String> titleObservable =
                multipleWidgetsEnabled ? store.observeNotes() : store.observeDate();
        dailyLogSubscription = titleObservable
                .map(id -> resolveTitle(multipleWidgetsEnabled, id))
                .switchMap(id -> loadDailyLogData(multipleWidgetsEnabled, id))
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(dailyLogData -> onDailyLogDataLoaded(multipleWidgetsEnabled, dailyLogData), e -> onDailyLogUpdateError(e));
        attachSubscription(dailyLogSubscription);
    }

    private String resolveTitle(boolean multipleWidgetsEnabled, String id) {
        // In date mode this also writes the formatted date label to the view; the id itself passes
        // through unchanged in both modes.
        return multipleWidgetsEnabled ? id : showDateLabel(id);
    }

    private Observable<? extends Tuple10> loadDailyLogData(boolean multipleWidgetsEnabled, String id) {
        Observable<DailyLogData> dailyLogObservable =
                multipleWidgetsEnabled ? repository.fetchDailyLogDataById(id) : repository.fetchDailyLogData(id);
        // combineLatest emits only after all six sources have emitted once. The session user is
        // limited to its first value, so later user changes do not trigger a reload.
        // onDailyLogDataLoaded reads the combined tuple by position.
        return Observable.combineLatest(dailyLogObservable,
                networkMonitor.offlineStream(),
                userManager.observeLoadedState(),
                projectStore.dailyLogPermission(),
                sessionManager.getCurrentUser().first(),
                projectStore.dailyLogRole(),
                new DailyLogDataCombiner()).map(t -> (Tuple10) t);
    }

    private void onDailyLogDataLoaded(boolean multipleWidgetsEnabled, Tuple10 dailyLogData) {

        boolean isDailyLogChanged = false;

        DailyLogData data = (DailyLogData) dailyLogData.first;
        // Tuple slots in order: data, widget edit flag, add-widget flag, permission level, current
        // user, role.
        canEditWidgets = (Boolean) dailyLogData.second;
        boolean canAddWidget = (Boolean) dailyLogData.third;
        permissionLevel = (DailyLogPermissionLevel) dailyLogData.fourth;

        UserEntity currentUser = (UserEntity) dailyLogData.fifth;
        DailyLogRoleType roleType = (DailyLogRoleType) dailyLogData.sixth;

        // Null data means the log is missing. The store is signalled, hasData is cleared and the
        // view gets an empty widget list with no status.
        if (data == null) {
            // Let's go back
            store.emitPhoto(true);
            hasData = false;
            if (isViewAttached()) {
                getMvpView().showStatus(null);
                getMvpView().setWidgets(Collections.emptyList(), canEditWidgets, canAddWidget);
            }
        } else {
            DailyLogEntity dailyLogEntity = data.getDailyLog();

            store.emitSelectedLog(dailyLogEntity);

            if (multipleWidgetsEnabled) {
                // Only toggle header if multiple daily log is enabled

                showDailyLogHeader(dailyLogEntity);
            }

            hasData = true;
            if (isViewAttached()) {
                if (firstLoad) {
                    getMvpView().showStatus(data.getDailyLog().attrs().getStatus());
                }
                firstLoad = false;
                List<BaseWidgetItemData> widgetsEntity = data.getWidgets();
                // Sorts in place by the natural order of BaseWidgetItemData, so the first widget
                // auto-selected below is the first in sorted order.
                Collections.sort(widgetsEntity);
                getMvpView().setWidgets(widgetsEntity, canEditWidgets, canAddWidget);
                selectFirstWidget(widgetsEntity);
                // True only when the resolved level is Edit. It is computed only while the view is
                // attached and otherwise stays false.
                isDailyLogChanged = resolvePermissionLevel(roleType, currentUser, dailyLogEntity);
            }
        }

        // The permission empty state shows only after a sync has completed with no data; for
        // example, rendered true and hasData false passes true.
        if (rendered && !hasData) {
            getMvpView().showPermissionLevel(true, canEditWidgets, permissionLevel);
        } else {
            getMvpView().showPermissionLevel(false, canEditWidgets, permissionLevel);
        }

        // With data, the read-only banner shows when the user lacks Edit; without data it is
        // hidden.
        getMvpView().setReadOnlyBannerVisible(hasData ? !isDailyLogChanged : false);
        // The spinner stays on only while neither a sync has rendered nor data has arrived.
        getMvpView().setRefreshing(rendered || hasData ? false : true);
    }

    /**
     * Selects the first widget when the layout flag is set and no widget is selected yet
     *
     * @param widgets - fetched widgets of the daily log
     */

    private void selectFirstWidget(List<BaseWidgetItemData> widgets) {
        // Auto-selects the first widget only when the landscape resource is set, the list is
        // non-empty and nothing is selected yet.
        BaseDailyLogWidgetEntity mWidget = null;

        if (!widgets.isEmpty()) {
            mWidget = widgets.get(0).getWidgetEntity();
        }
        if (featureFlags.getBoolean(BoolResources.is_landscape) && !store.hasActiveSelection() && mWidget != null) {
            store.applySelection(mWidget.id(), ListMode.DAILYLOG_WIDGET_LIST);
        }
    }

    private boolean resolvePermissionLevel(DailyLogRoleType roleType, UserEntity currentUser, DailyLogEntity dailyLogEntity) {
        // Admin means the current user has ProjectAdmin access, and the logged-in user counts as
        // creator when their id matches the log's createdBy.
        boolean isAdmin = currentUser != null
                && ProjectAccessType.ProjectAdmin.equals(currentUser.getAccessType());
        boolean isLoggedUser = currentUser != null
                && Objects.equals(currentUser.oxygenId(), dailyLogEntity.attrs().createdBy());
        // Applies only with the role feature on and a known role; otherwise the level from the
        // tuple stands and decides the result.
        if (permissionsHelper.isDailyLogRoleEnabled() && roleType != null) {
            // && binds tighter than ||, so this reads as (CREATOR or VIEWER_CREATOR, and creator
            // of this log) or admin or MANAGER. For example, a VIEWER_CREATOR who did not create
            // the log and is not admin gets Read.
            if ((roleType.equals(DailyLogRoleType.CREATOR) || roleType.equals(DailyLogRoleType.VIEWER_CREATOR))
                    && isLoggedUser || isAdmin || roleType.equals(DailyLogRoleType.MANAGER)) {
                permissionLevel = DailyLogPermissionLevel.Edit;
            } else {
                permissionLevel = DailyLogPermissionLevel.Read;
            }
        }

        return permissionLevel == DailyLogPermissionLevel.Edit;

    }

    private void showDailyLogHeader(DailyLogEntity dailyLogEntity) {
        // Both dates are formatted with the same long pattern and compared as strings, so a match
        // means the same calendar day.
        Date dailyLogDate = dateFormatter.parseDateOnly(dailyLogEntity.attrs().date(), true);
        String formattedDailyLogDate = dateFormatter.formatWithPattern(DateUtils.DatePattern.EEEEMMMMdyyyy, dailyLogDate);

        Date todayDate = DateUtils.Companion.truncateToDay(new Date());
        String formattedTodayDate = dateFormatter.formatWithPattern(DateUtils.DatePattern.EEEEMMMMdyyyy, todayDate);

        // Today's log gets the "today" prefix plus the formatted date through the format resource;
        // any other day shows the plain formatted date.
        String formattedLabel = formattedTodayDate.equals(formattedDailyLogDate)
                ?
                featureFlags.getString(StringResources.daily_log_prepend_today)
                        + featureFlags.getFormattedString(StringResources.daily_log_date_format, formattedDailyLogDate) :
                formattedDailyLogDate;
        getMvpView().setDate(formattedLabel);
        getMvpView().setTitle(dailyLogEntity.attrs().title());
        getMvpView().showAssignee(dailyLogEntity.attrs().createdBy());
        getMvpView().showLastUpdated(dailyLogEntity.attrs().updatedBy(), dailyLogEntity.attrs().updatedAt());
    }

    /**
     * Reopen rule, checked in order: feature on, admin or edit rights, status PUBLISHED; then
     * admins always pass and others only for a log dated today. For example, a non-admin editor on
     * a log published yesterday gets false.
     */
    private boolean canEditDailyLog(DailyLogEntity dailyLog, boolean isProjectAdmin, boolean permissions) {

        if (!permissionsHelper.isDailyLogReopenEnabled()) {
            return false;
        }

        if (!isProjectAdmin && !permissions) {
            return false;
        }

        if (dailyLog.attrs().getStatus() != DailyLogStatus.PUBLISHED) {
            return false;
        }

        if (isProjectAdmin) {
            return true;
        }

        return dateFormatter.isToday(dailyLog.attrs().date());
    }

    private void subscribeToProjectUpdates() {
        // distinctUntilChanged after the thread switch keeps repeated equal states from
        // refiltering the widget list.
        attachSubscription(store
                .stateStream()
                .compose(AppUtils2.getIoMainTransformer())
                .distinctUntilChanged()
                .subscribe(d -> onProjectResult(d)));
    }

    private void onProjectResult(ChecklistViewMode result) {
        if (result != null && isViewAttached()) {
            if (result.isSelected()) {
                getMvpView().filterWidgets(result.getSelectionId());
            } else {
                getMvpView().resetWidgetList();
            }
        }
    }

    private void subscribeToSelectedProjectId() {
        // skip(1) ignores the id current at subscribe time, so only a later project change starts
        // the stream. After that, any new offline or multiple value re-emits as well.
        attachSubscription(Observable.combineLatest(
                projectStore.selectedProjectId().skip(1),
                networkMonitor.offlineStream(),
                permissionsHelper.observeDailyLogMultipleEnabled(),
                (id, offline, multipleDailyLog) -> combinePermissions(id, offline, multipleDailyLog))
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(values -> onPermissionsChanged(values), e -> logProjectIdError(e)));
    }

    /**
     * The project id is dropped; the pair is (offline, multiple-enabled).
     */
    private static Pair<Boolean, Boolean> combinePermissions(String id, Boolean offline, Boolean multipleDailyLog) {
        return new Pair<>(offline, multipleDailyLog);
    }

    private void subscribeToNetworkState() {
        // skip(1) ignores the state present at subscribe time, and the filter keeps only online
        // values. finishUpdate raises the loading flag before the widgets are resubscribed.
        attachSubscription(networkMonitor.offlineStream()
                .skip(1)
                .filter(o -> DailyLogDetailPresenter.negate(o))
                .map(value -> finishUpdate(value))
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(r -> onConnectionRestored(r), e -> logNetworkError(e)));
    }

    private void subscribeToProject() {
        attachSubscription(projectStore.currentProject()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(proj -> onProjectLoaded(proj)));
    }

    private void subscribeToPermissions() {
        // Recomputed whenever a distinct selected log, the offline state, the role or the
        // permission emits. The user is again fixed to its first value. onDailyLogStateLoaded
        // reads the result by position.
        attachSubscription(Observable.combineLatest(store.observeSelectedLog().distinctUntilChanged(),
                networkMonitor.offlineStream(),
                sessionManager.getCurrentUser().first(),
                projectStore.dailyLogRole(),
                projectStore.dailyLogPermission(),
                new DailyLogEntityCombiner())
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(values -> onDailyLogStateLoaded((Tuple10) values)));
    }

    private void subscribeToWidgetSelection() {
        // Only true values pass, so every raise of the loading flag is acknowledged once by
        // handleWidgetsRefresh.
        attachSubscription(store
                .observeLoading()
                .filter(isLoading -> DailyLogDetailPresenter.passThrough(isLoading))
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(isLoading -> handleWidgetsRefresh(isLoading)));
    }

    private void subscribeToWidgets(boolean multipleWidgetsEnabled) {
        AppUtils2.unsubscribeQuietly(photoSubscription);

        // Multiple mode drops null ids. distinctUntilChanged skips a resync for a repeated id, and
        // finishUpdate marks the view unrendered and raises loading. A 50 ms debounce collapses
        // bursts of sync results, and both outcomes end in renderView.
        Observable<String> idObservable = multipleWidgetsEnabled ? store.observeNotes() : store.observeDate();

        photoSubscription =
                idObservable
                        .filter(id -> isPhotoSelectionValid(multipleWidgetsEnabled, id))
                        .compose(AppUtils2.getIoTransformer())
                        .distinctUntilChanged()
                        .map(discard -> finishUpdate(discard))
                        .switchMap(id -> fetchDailyLogSource(id))
                        .debounce(50, TimeUnit.MILLISECONDS)
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(r -> onWidgetsSyncCompleted(r), e -> onWidgetsSyncFailed(e));
        attachSubscription(photoSubscription);
    }

    private void subscribeToActionMode() {
        AppUtils2.unsubscribeQuietly(widgetsSubscription);
        // Pairs the navigation target with the photo review state, and reacts only to distinct
        // pairs.
        widgetsSubscription = Observable.combineLatest(store.contentStream(),
                localFileProvider.stateObservable(),
                Pair::new)
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(currentAction -> handleActionMode(currentAction));
    }

    private void handleActionMode(Pair currentAction) {
        ChecklistNavTarget navigationMode = (ChecklistNavTarget) currentAction.first;
        PhotoReviewPresenter.ReviewState reviewState = (PhotoReviewPresenter.ReviewState) currentAction.second;
        // NONE closes the full-screen fragment, and REVIEW_PHOTO forwards only terminal review
        // states. Any other mode is logged.
        ChecklistNavMode actionMode = navigationMode.getMode();
        switch (actionMode) {
            case NONE:
                if (isViewAttached()) {
                    getMvpView().closeFullScreenFragment();
                }
                break;
            case REVIEW_PHOTO:
                if (PhotoReviewPresenter.isTerminal(reviewState)) {
                    handleCymeTroState(reviewState);
                }
                break;
            default:
                AppLogger.warn("Missing handling for dailyLog action mode %s", navigationMode);
                break;
        }
    }

    private void subscribeToProjectAttachments() {
        // switchMap drops the previous log's attachment stream. distinctUntilChanged avoids
        // re-rendering a list equal to the previous one.
        attachSubscription(store.observeNotes()
                .switchMap(dailyLogId -> repository.fetchDailyLogAttachments(dailyLogId))
                .compose(AppUtils2.getIoMainTransformer())
                .distinctUntilChanged()
                .subscribe(attachmentEntities -> onAttachmentsLoaded(attachmentEntities)));
    }

    private void subscribeToNoteAttachmentActions() {
        attachSubscription(
                actionQueue.observeTypeLive(ActionType.CREATE_DAILY_LOG_NOTE_ITEM_ATTACHMENT)
                        .map(event -> toSyncAttachmentPair(event))
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(syncResponse -> onAttachmentSyncDone(syncResponse)));
    }

    private void uploadPhotoAttachment() {
        // Uses the note stored by handleNoteAttachment and the review presenter's current path and
        // EXIF date, so it has to run before the default content is restored.
        repository.addNoteWidgetAttachment(noteWidget,
                        new File(localFileProvider.getCurrentPath()),
                        (localFileProvider.getExifData().getCreationDateValue()))
                .compose(AppUtils2.getIoTransformer())
                .subscribe(created -> logPhotoAdded(created),
                        error -> logPhotoAddError(error));
    }

    private void retryAttachmentChanges() {
        List<DailyLogAttachmentEntity> pendingAttachments
                = getPendingSyncAttachments();

        // Ids are recorded before the requests start, so onAttachmentSyncDone can tell when every
        // retried item has reported back.
        for (DailyLogAttachmentEntity attachment : pendingAttachments) {
            pendingAttachmentIds.add(attachment.id());
        }

        // The requests run through flatMap and only the last value is reported.
        // lastOrDefault(TRUE) makes an empty pending list complete as a success.
        Observable
                .from(pendingAttachments)
                .flatMap(attachment -> repository.isNoteAttachmentPending(attachment))
                .lastOrDefault(Boolean.TRUE)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(r -> logRetryAttachmentsSuccess(r), e -> logRetryAttachmentsError(e));
    }

    private void discardAttachmentChanges() {
        // Deletes each SYNC_ERROR attachment. With nothing to delete, lastOrDefault(TRUE) still
        // reports success and the view shows the save-success message.
        Observable
                .from(getPendingSyncAttachments())
                .flatMap(attachment -> repository.deleteDailyLogAttachment(attachment))
                .lastOrDefault(Boolean.TRUE)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(r -> onDiscardAttachmentsSuccess(r), e -> logDiscardAttachmentsError(e));
    }

    /**
     * Date mode lets every id through, null included; multiple mode requires a non-null id.
     */
    private static Boolean isPhotoSelectionValid(boolean multipleWidgetsEnabled, String id) {
        return (!multipleWidgetsEnabled) || id != null;
    }

    private Pair<String, Boolean> toSyncAttachmentPair(ActionEventBus.ActionEvent event) {
        SyncDailyLogAttachmentsActionData actionData
                = event.getEntity().extractActionDataFromAction(SyncDailyLogAttachmentsActionData.class);
        return new Pair<>(actionData.getLocalId(), event.isSuccess());
    }

    /**
     * The id is not read: getSyncObservable takes its target from the store's current value.
     */
    private Observable<?> fetchDailyLogSource(String id) {
        return getSyncObservable();
    }

    private void onWidgetsSyncCompleted(Object result) {
        renderView();
        AppLogger.debug("Widgets sync completed: %s", result);
    }

    /**
     * Maps the published flag to the next status: true gives IN_PROGRESS and false gives
     * PUBLISHED.
     */
    private DailyLogStatus toDailyLogStatus(boolean published) {
        return published ? DailyLogStatus.IN_PROGRESS : DailyLogStatus.PUBLISHED;
    }

    private void onWidgetsSyncFailed(Throwable error) {
        // A failed sync still stops the spinner before the error is shown.
        renderView();
        ErrorHandler.showErrorOnView(this, error, StringResources.action_queue_summary_error, ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
    }

    /**
     * Works only while the view is attached; otherwise rendered stays false and the spinner state
     * is left as is.
     */
    private void renderView() {
        if (isViewAttached()) {
            rendered = true;
            getMvpView().setRefreshing(false);
            getMvpView().showPermissionLevel(!hasData, canEditWidgets, permissionLevel);
        }
    }

    private String showDateLabel(String input) {
        if (isViewAttached()) {
            // Uses the short EMD pattern, unlike the long pattern in the header.
            String formattedDate = dateFormatter.formatWithPattern(DateUtils.DatePattern.EMD, dateFormatter.parseDateOnly(input, true));
            getMvpView().setDate(formattedDate);
            return input;
        }
        return input;
    }

    private Boolean handleNoteAttachment(NoteWidgetEntity noteWidgetEntity, PhotoFile fileData) {
        if (fileData != null) {
            // The photo is handed to the review presenter tagged with this class name. The note is
            // kept and the store's navigation target becomes REVIEW_PHOTO, which handleActionMode
            // acts on.
            localFileProvider.onPhotoReady(fileData, DailyLogDetailPresenter.class.getName());

            if (PhotoReviewPresenter.isTerminal(PhotoReviewPresenter.ReviewState.REVIEW)) {
                noteWidget = noteWidgetEntity;
                store.setContent(ChecklistNavTarget.REVIEW_PHOTO);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Lowers the loading flag that finishUpdate raised, but only while a view is attached.
     */
    private void handleWidgetsRefresh(Boolean isLoading) {
        if (isViewAttached() && isLoading) {
            // Clear the loading flag once it has been raised
            store.emitLoading(false);
        }
    }

    private void onProjectLoaded(ProjectEntity projectEntity) {
        // The title is cached even while detached; only the toolbar refresh needs the view.
        projectTitle = projectEntity.title();
        if (isViewAttached()) {
            getMvpView().refreshToolbar();
        }
    }

    private void onAttachmentsLoaded(List<DailyLogAttachmentEntity> list) {
        if (isViewAttached()) {
            // A list that arrives while detached is not kept.
            attachments = list;
            getMvpView().setAttachments(list);
        }
    }

    /**
     * The pair is actually (offline, multiple-enabled). Online with multiple on signals pending
     * changes. Online with multiple off does a full reset and reload. Offline does nothing.
     */
    private void onPermissionsChanged(Pair<Boolean, Boolean> permissionPair) {
        Boolean hasFullPermissions = permissionPair.first;
        Boolean hasNotesOnlyPermission = permissionPair.second;
        if (hasFullPermissions || hasNotesOnlyPermission) {
            if (hasNotesOnlyPermission && !hasFullPermissions) {
                store.emitHasChanges(true);
            }
        } else {
            // Called only for its side effects; the null result is discarded.
            finishUpdate(null);
            store.reset();
            subscribeToWidgets(permissionsHelper.isDailyLogMultipleEnabled());
            loadDailyLog(permissionsHelper.isDailyLogMultipleEnabled());
        }
    }

    /**
     * Passes its argument through so it can sit inside map operators, while clearing rendered and
     * raising the loading flag.
     */
    private <T> T finishUpdate(T x) {
        rendered = false;
        store.emitLoading(true);
        return x;
    }

    private void onDailyLogStateLoaded(Tuple10 dailyLogStateTuple) {

        DailyLogEntity entity = (DailyLogEntity) dailyLogStateTuple.first;
        Boolean isOffline = (Boolean) dailyLogStateTuple.second;
        UserEntity currentUser = (UserEntity) dailyLogStateTuple.third;
        DailyLogRoleType roleType = (DailyLogRoleType) dailyLogStateTuple.fourth;
        // The level is assigned before the null check, so it changes even when no entity is
        // present.
        permissionLevel = (DailyLogPermissionLevel) dailyLogStateTuple.fifth;
        if (entity != null) {
            boolean isPublish = entity.attrs().getStatus() == DailyLogStatus.PUBLISHED;

            boolean isAdmin = currentUser != null && ProjectAccessType.ProjectAdmin
                    .equals(currentUser.getAccessType());

            boolean isDailyLogChanged = resolvePermissionLevel(roleType, currentUser, entity);

            boolean isDailyLogReopenButtonActive = entity.attrs().getStatus() == DailyLogStatus.IN_PROGRESS;

            boolean canReopen = canEditDailyLog(entity, isAdmin, isDailyLogChanged);

            dailyLog = entity;
            if (isViewAttached()) {

                // && binds first: the save button shows for an in-progress log the user can edit,
                // or whenever reopening is allowed.
                getMvpView().setSaveVisible(isDailyLogReopenButtonActive && isDailyLogChanged || canReopen);
                showPublishButton(canReopen);

                // Editing the log and its widgets needs both an unpublished status and Edit
                // permission.
                getMvpView().setEditVisible(!isPublish && isDailyLogChanged);
                getMvpView().setWidgetsEditable(!isPublish && isDailyLogChanged);

                getMvpView().showSyncState(entity.getSyncStatus(), isOffline);
                // The banner is hidden only in that same editable case; every other combination
                // shows it.
                getMvpView().setReadOnlyBannerVisible(!isPublish && isDailyLogChanged ? false : true);
            }
        }
    }

    private static Boolean negate(Boolean o) {
        return !o;
    }

    private void onConnectionRestored(Boolean connectionRestored) {
        // The emitted value is ignored; the widgets are resubscribed with the current setting.
        subscribeToWidgets(permissionsHelper.isDailyLogMultipleEnabled());
    }

    private void showPublishButton(boolean isDailyLogChanged) {

        // When reopening is allowed the button uses the publish label, and otherwise the send-back
        // label.
        int checkFlickeringRes = isDailyLogChanged ? StringResources.status_publish : StringResources.btn_SendBack;

        getMvpView().setButtonLabel(checkFlickeringRes);
    }

    private void onDailyLogUpdated(DailyLogStatus status, DailyLogEntity s) {
        AppLogger.debug("Daily Log Updated to %s", status.getValue());

        // Only a reopen reaches dailyLogCache; publishing is just logged.
        if (status == DailyLogStatus.IN_PROGRESS) {
            dailyLogCache.onDailyLogReopened(s);
        }
    }

    private void onDailyLogUpdateError(Throwable error) {
        ErrorHandler.showErrorOnView(this, error, StringResources.action_queue_summary_error, ErrorInfo.ErrorCategory.GENERAL_ERROR);
    }

    private void onTitleUpdated(DailyLogEntity dailyLogEntity) {
        endTitleEditing();
    }

    private void endTitleEditing() {
        if (isViewAttached()) {
            getMvpView().dismissTitleDialog();
        }
    }

    private void onAttachmentSyncDone(Pair<String, Boolean> pair) {
        String localId = pair.first;
        // An unknown id is a no-op. Whenever the set is empty after removal, the cached list is
        // pushed again, even for events this presenter never recorded.
        pendingAttachmentIds.remove(localId);

        if (pendingAttachmentIds.isEmpty() && isViewAttached()) {
            getMvpView().setAttachments(attachments);
        }
    }

    private void handleCymeTroState(PhotoReviewPresenter.ReviewState reviewState) {
        // REVIEW opens the add-widget view and CANCELED restores the default content.
        // FINISHED_SUCCESSFULLY uploads first and only then restores the default, so the upload
        // still reads the current photo path. Other states are logged.
        switch (reviewState) {
            case REVIEW:
                if (isViewAttached()) {
                    getMvpView().openAddWidget();
                }
                break;
            case CANCELED:
                store.showDefaultContent();
                break;
            case FINISHED_SUCCESSFULLY:
                // We are trying to upload photo
                uploadPhotoAttachment();

                // Do not forget to clear photo taken target navigation
                store.showDefaultContent();
                break;
            default:
                AppLogger.warn("Got to REVIEW_PHOTO action with image markup state %s that was filtered out, please handle, doing nothing", reviewState);
                break;
        }
    }

    /**
     * Identity predicate for the loading filter; only true passes.
     */
    private static Boolean passThrough(Boolean isLoading) {
        return isLoading;
    }

    private static void logProjectIdError(Throwable e) {
        AppLogger.error(e, "Failed to get selected project id.");
    }

    private static void logNetworkError(Throwable e) {
        AppLogger.error(e, "Failed to get network state");
    }

    /**
     * The created flag is ignored; any completion logs the same line.
     */
    private static void logPhotoAdded(Boolean created) {
        AppLogger.info("Added photo to repository");
    }

    private static void logPhotoAddError(Throwable error) {
        AppLogger.error(error, "Failed adding photo to repository");
    }

    private static void logDiscardSuccess(Boolean r) {
        AppLogger.debug("Discard daily log actions success");
    }

    private static void logDiscardError(Throwable error) {
        AppLogger.error(error, "Discard daily log actions failed");
    }

    private static void logPhotoAttachmentResult(Boolean created) {
        // A null or false result logs "canceled", as happens when no file was supplied.
        AppLogger.info("Photo Attachment %s", (created != null && created) ? "created" : "canceled");
    }

    private static void logPhotoAttachmentError(Throwable error) {
        AppLogger.error(error, "Creating photo attachment failed");
    }

    private static void logRetrySuccess(Boolean r) {
        AppLogger.debug("Retry daily log actions success");
    }

    private static void logRetryError(Throwable e) {
        AppLogger.error(e, "Retry daily log actions failed");
    }

    private static void logRetryAttachmentsSuccess(Boolean r) {
        AppLogger.debug("Retry attachments changes success.");
    }

    /**
     * Logged at debug level without passing on the throwable.
     */
    private static void logRetryAttachmentsError(Throwable throwable) {
        AppLogger.debug("Retry attachments changes failed.");
    }

    /**
     * Also reached when there was nothing to discard, because of lastOrDefault(TRUE).
     */
    private void onDiscardAttachmentsSuccess(Boolean result) {
        AppLogger.debug("Discard attachments changes success.");
        if (isViewAttached()) {
            getMvpView().showSaveSuccess();
        }
    }

    /**
     * Like the retry failure, only a debug line is written and the throwable is not logged.
     */
    private static void logDiscardAttachmentsError(Throwable throwable) {
        AppLogger.debug("Discard attachments changes failed.");
    }
}
