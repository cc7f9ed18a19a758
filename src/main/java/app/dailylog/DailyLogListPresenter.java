/*
 * Drives the daily log list screen. On attach it starts a daily log sync and a widget check, then
 * subscribes to streams for the list contents, selection state, project changes, connectivity, the
 * project title and newly created logs. List data flows from filterPage and the selected date
 * through buildDailyLogItems, which filters by date unless the filters flag is on, sorts by date
 * descending and inserts date separators; onDailyLogsLoaded then hands it to the view. The
 * isSyncFinished and hasDailyLogs fields, written by the load, sync and loading callbacks, decide
 * when the spinner and empty state show. While rows are built, pendingDailyLog picks up the
 * current user's unpublished log for today, which a later sync completion may open.
 */
package app.dailylog;

import app.sync.ActionEventBus;
import app.sync.DailyLogRepository;
import app.sync.FilterDataProvider;
import app.sync.ProjectSelector;
import app.sync.SessionUserSync;

import app.assignee.AssigneeListManager;

import app.filter.IndexedList;

import logging.AppLogger;

import app.modal.PublishedBooleanSubject;

import app.presenters.DailyLogPresenter;

import app.prefs.SettingsRepository;

import app.state.ChecklistViewMode;
import app.state.ConnectivityMonitor;
import app.state.FilterModel;

import app.di7.ComponentRegistry;

import app.res.ResourceIds2;

import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.ErrorHandler;
import app.util.Tuple10;

import R.ListMode;
import R.RefreshPresenter;

import errors.ErrorInfo;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.adapter.DailyLogListItem;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;

/**
 * Defines presentation logic for the Daily Log list related components.
 */
public class DailyLogListPresenter extends RefreshPresenter<DailyLogView> {

    private final DailyLogRepository dataManager;
    private final DailyLogPresenter dailyLogStore;
    private final ConnectivityMonitor projectManager;
    private final AssigneeListManager sessionManager;
    private final ProjectSelector filterStore;
    private final PublishedBooleanSubject refreshSubject;
    private final ActionEventBus actionHandler;
    private final SettingsRepository featureFlags;
    private final SessionUserSync userSettings;
    private final DateUtils dateHelper;
    private final ComponentRegistry dailyLogEventBus;
    private final FilterModel filterNavigator;
    private final FilterDataProvider filterRepository;

    private String projectTitle;
    /**
     * False from construction and after every startLoading call; only hideLoading sets it to true,
     * and only while a view is attached.
     */
    private boolean isSyncFinished = false;
    /**
     * Reflects the entity list of the latest list emission before any date filtering, so a date
     * that hides every log still counts as having logs.
     */
    private boolean hasDailyLogs = false;

    /**
     * The three held subscriptions let subscribeToDailyLogs, syncDailyLogs and syncWidgets drop
     * their previous run before starting a new one.
     */
    private Subscription dailyLogsSubscription;
    private Subscription syncSubscription;
    private Subscription widgetsSubscription;

    /**
     * Set from each list emission; the rows built for the very first emission see null here, so
     * trackPendingDailyLog accepts none of them.
     */
    private UserEntity currentUser = null;
    /**
     * Holds the first log trackPendingDailyLog accepts; it stays fixed, ignoring later matches,
     * until onSyncCompleted opens and clears it.
     */
    private DailyLogEntity pendingDailyLog = null;

    public DailyLogListPresenter(
            DailyLogRepository dataManager,
            DailyLogPresenter dailyLogStore,
            ConnectivityMonitor projectManager,
            AssigneeListManager sessionManager,
            ProjectSelector filterStore,
            PublishedBooleanSubject refreshSubject,
            ActionEventBus actionHandler,
            SettingsRepository featureFlags,
            SessionUserSync userSettings,
            DateUtils dateHelper,
            ComponentRegistry dailyLogEventBus,
            FilterModel filterNavigator,
            FilterDataProvider filterRepository) {
        this.dataManager = dataManager;
        this.dailyLogStore = dailyLogStore;
        this.projectManager = projectManager;
        this.sessionManager = sessionManager;
        this.filterStore = filterStore;
        this.refreshSubject = refreshSubject;
        this.actionHandler = actionHandler;
        this.featureFlags = featureFlags;
        this.userSettings = userSettings;
        this.dateHelper = dateHelper;
        this.dailyLogEventBus = dailyLogEventBus;
        this.filterNavigator = filterNavigator;
        this.filterRepository = filterRepository;
    }

    @Override
    public void attachView(DailyLogView mvpView) {
        super.attachView(mvpView);

        syncDailyLogs();
        syncWidgets();

        subscribeToDailyLogs();
        subscribeToSyncProgress();
        subscribeToSelectedProjectId();
        subscribeToNetworkState();
        subscribeToProjectTitle();
        subscribeToCreateDailyLog();

        // Runs after all subscriptions are made, so the streams combined with observeDate are
        // already listening when null is emitted as the date; filterByDate treats a null date as
        // no filter.
        dailyLogStore.emitDate(null);
    }

    /**
     * Hook called by RefreshPresenter on sync failure; it shows the generic sync error message on
     * the view, classed as an external service error.
     */
    @Override
    protected void trackSyncError(long id, Throwable error) {
        ErrorHandler.showErrorOnView(this, error,
                ResourceIds2.syncErrorMessage, ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
    }

    @Override
    protected void trackSyncSuccess(long duration) {
        // Do nothing.
    }

    @Override
    protected rx.Observable<?> getSyncObservable() {
        // Also the source that syncDailyLogs subscribes to, whose completion handler may open the
        // pending log.
        return dataManager.ensureDailyLogsSynced();
    }

    public void emitRefresh() {
        // Pushes TRUE into refreshSubject; nothing in this presenter subscribes to that subject.
        refreshSubject.emit(Boolean.TRUE);
    }

    /**
     * Whenever the offline state, loaded state, filtered page, date or the current user (taken
     * once) changes, one Tuple10 reaches onDailyLogsLoaded; the outer distinctUntilChanged drops a
     * tuple equal to the previous one.
     */
    private void subscribeToDailyLogs() {
        // Drops a previous pipeline so a second attach does not deliver every list twice.
        AppUtils2.unsubscribeQuietly(dailyLogsSubscription);

        // DailyLogDetailsCombiner's Tuple10 must keep this source order. onDailyLogsLoaded reads it
        // as offline flag, loaded state, (items, entities) pair, date, user.
        attachSubscription(dailyLogsSubscription = rx.Observable.combineLatest(
                projectManager.offlineStream().distinctUntilChanged(),
                sessionManager.observeLoadedState().distinctUntilChanged(),
                rx.Observable.combineLatest(filterRepository
                                .filterPage(FilterListType.DAILY_LOGS, dataManager.fetchAllDailyLogs(), null)
                                .distinctUntilChanged(),
                        dailyLogStore.observeDate(),
                        Pair::new
                ).observeOn(app.scheduler.MainScheduler.getScheduler()).map(this::buildDailyLogItems),
                dailyLogStore.observeDate(),
                userSettings.getCurrentUser().first(),
                new DailyLogDetailsCombiner()
        ).distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(t -> onDailyLogsLoaded((Tuple10) t)));
    }

    /**
     * Runs once per (page, date) pair on the scheduler picked by the inner observeOn. It stores
     * the unfiltered entities in dailyLogStore, builds display rows for the date and returns
     * (rows, entities), which onDailyLogsLoaded unpacks as third.first and third.second.
     */
    private Pair buildDailyLogItems(Pair pair) {
        String date = (String) pair.second;
        IndexedList<DailyLogEntity> dailyLogEntityIndexedList = (IndexedList<DailyLogEntity>) pair.first;
        List<DailyLogEntity> items = dailyLogEntityIndexedList.getItems();
        // When prepareListItems skips date filtering it sorts this same list in place, so the
        // stored list ends up in display order.
        dailyLogStore.setDailyLogs(items);
        List<DailyLogListItem> dailyLogItems = prepareListItems(items, date);
        return new Pair<>(dailyLogItems, items);
    }

    /**
     * View calls are skipped when detached, but currentUser and hasDailyLogs are still updated, so
     * later row builds and the loading flag use fresh values.
     */
    private void onDailyLogsLoaded(Tuple10 t) {
        boolean isOffline = (Boolean) t.first;
        boolean isDataLoaded = (Boolean) t.second;

        //noinspection unchecked
        List<DailyLogEntity> dailyLogs = (List<DailyLogEntity>) ((Pair) t.third).second;
        String date = (String) t.fourth;
        currentUser = (UserEntity) t.fifth;

        hasDailyLogs = dailyLogs.size() > 0;

        if (isViewAttached()) {
            dailyLogStore.setDailyLogs(dailyLogs);
            getMvpView().showDailyLogs((List<DailyLogListItem>) ((Pair) t.third).first,
                    isDataLoaded, isOffline, date);
            // The spinner shows only while the sync is unfinished and there is nothing to show:
            // isSyncFinished false with zero logs gives true, while any log or a finished sync
            // gives false.
            getMvpView().setLoading(!isSyncFinished && !hasDailyLogs);
        }
    }

    private void subscribeToSyncProgress() {
        attachSubscription(
                dailyLogStore.stateStream()
                        .distinctUntilChanged()
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::handleSyncState));
    }

    private void handleSyncState(ChecklistViewMode dailyLogState) {
        // A null state or a detached view is ignored; a selected state scrolls to its selection
        // id, any other state clears the highlight.
        if (dailyLogState != null && isViewAttached()) {
            if (dailyLogState.isSelected()) {
                getMvpView().scrollToLog(dailyLogState.getSelectionId());
            } else {
                getMvpView().clearHighlight();
            }
        }
    }

    private void subscribeToProjectTitle() {
        // Either the project or the multiple-logs flag emitting re-runs onProjectSelected; only
        // the project half of the pair is read there.
        attachSubscription(
                rx.Observable.combineLatest(filterStore.currentProject(),
                                featureFlags.observeDailyLogMultipleEnabled(),
                        DailyLogListPresenter::pairProjectWithFlag)
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::onProjectSelected));
    }

    private static Pair pairProjectWithFlag(ProjectEntity p, Boolean a) {
        return new Pair<>(p, a);
    }

    private void onProjectSelected(Pair pair) {
        ProjectEntity project = (ProjectEntity) pair.first;
        // Cached for getProjectTitle, which returns null until the first project arrives.
        projectTitle = project.title();

        if (isViewAttached()) {
            getMvpView().refreshToolbar();
        }

        // Runs on every project or flag emission, even while the view is detached.
        dailyLogStore.emitHasChanges(true);
    }

    private void subscribeToSelectedProjectId() {
        // skip(1) ignores the project id present at attach, when attachView has already started a
        // sync; after the first later change, every offline change also re-emits through
        // combineLatest.
        attachSubscription(
                rx.Observable.combineLatest(
                                filterStore.selectedProjectId().skip(1),
                                projectManager.offlineStream(),
                        DailyLogListPresenter::combineWithFlag)
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(
                                this::onProjectIdLoaded,
                                DailyLogListPresenter::logProjectIdError
                        ));
    }

    private static Boolean combineWithFlag(String projectId, Boolean offline) {
        // Keeps only the offline flag; the project id serves only as a trigger.
        return offline;
    }

    private static void logProjectIdError(Throwable t) {
        AppLogger.error(t, "Failed to get selected project id.");
    }

    private void onProjectIdLoaded(Boolean isOffline) {
        // The sync restarts only when the flag reports online; going offline does nothing here.
        if (!isOffline) {
            startLoading(null);

            syncDailyLogs();
        }
    }

    private void subscribeToNetworkState() {
        // skip(1) drops the state present at attach and the filter keeps only offline == false, so
        // this fires on each return to online. startLoading sits in map for its side effect and
        // passes the flag through; only the widget check restarts, not the daily log sync.
        attachSubscription(
                projectManager.offlineStream()
                        .skip(1)
                        .filter(DailyLogListPresenter::negate)
                        .map(this::startLoading)
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(
                                this::onBackOnline,
                                DailyLogListPresenter::logNetworkStateError
                        ));
    }

    private static Boolean negate(Boolean value) {
        return !value;
    }

    private void onBackOnline(Boolean isOnline) {
        syncWidgets();
    }

    private static void logNetworkStateError(Throwable t) {
        AppLogger.error(t, "Failed to get network state");
    }

    private void subscribeToCreateDailyLog() {
        // Each successful CREATE_DAILY_LOG event yields its id extra, then the first value of that
        // log from the repository, then appendDailyLog; switchMap drops a still-pending load when
        // a newer event arrives.
        attachSubscription(
                actionHandler.observeTypeLive(ActionType.CREATE_DAILY_LOG)
                        .filter(ActionEventBus.ActionEvent::isSuccess)
                        .switchMap(DailyLogListPresenter::toDailyLogId)
                        .switchMap(this::loadDailyLog)
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::appendDailyLog,
                                t -> AppLogger.error(t, "Failed to load created daily log.")));
    }

    public void onFilterClicked() {
        // With the filters flag on, the click moves filterNavigator into daily log filter
        // selection; otherwise it only emits expanded as true on dailyLogStore.
        if (featureFlags.isDailyLogsFiltersEnabled()) {
            filterNavigator.setListType(FilterListType.DAILY_LOGS);
            filterNavigator.setState(FilterModel.FilterState.FILTER_SELECTION);
        } else {
            dailyLogStore.emitExpanded(true);
        }
    }

    /**
     * Emit the id of the created daily log.
     *
     * @param action event
     * @return observable
     */
    private static rx.Observable<String> toDailyLogId(ActionEventBus.ActionEvent action) {
        String id = (String) action.getExtra("id");
        return rx.Observable.just(id);
    }

    /**
     * Get daily log by id.
     *
     * @param id daily log id
     * @return observable.
     */
    private rx.Observable<DailyLogEntity> loadDailyLog(String id) {
        // first() completes after one value, so later updates to the same log do not append it
        // again.
        return dataManager.fetchDailyLog(id).first();
    }

    private void appendDailyLog(DailyLogEntity dailyLogEntity) {
        // Adds the new log to the list held by dailyLogStore, rebuilds rows with the stored date,
        // shows them with the loaded and network flags read at this moment, then opens the log.
        AppLogger.debug("updateListWithNewDailyLog DailyLogEntity: %s", dailyLogEntity != null ?
                dailyLogEntity.id() : null);
        List<DailyLogEntity> dailyLogs = dailyLogStore.getDailyLogs();
        dailyLogs.add(dailyLogEntity);
        String date = dailyLogStore.getDateOrDefault();
        List<DailyLogListItem> items = prepareListItems(dailyLogs, date);
        getMvpView().showDailyLogs(items,
                sessionManager.getLoadedValue(),
                !projectManager.isNetworkAvailable(),
                date);

        openDailyLog(dailyLogEntity);
    }

    public void openDailyLog(DailyLogEntity dailyLog) {
        // Blocks the calling thread until stateStream yields a value and reads that value's mode.
        ListMode currentListMode = dailyLogStore.stateStream().toBlocking().first().getMode();

        // Already in DAILYLOG_LIST mode means nothing happens; otherwise the log goes to the
        // session store, the selected flag is cleared, the selection is applied with DAILYLOG_LIST
        // mode and its id is emitted as notes, which feeds syncWidgets.
        if (!currentListMode.equals(ListMode.DAILYLOG_LIST)) {
            dailyLogEventBus.getSessionStore().emit(dailyLog);

            dailyLogStore.setSelectedFlag(Boolean.FALSE);
            dailyLogStore.applySelection(dailyLog.id(), ListMode.DAILYLOG_LIST);
            dailyLogStore.emitNotes(dailyLog.id());
            dailyLogStore.emitSelectedLog(dailyLog);
        }
    }

    @NotNull
    private List<DailyLogListItem> prepareListItems(List<DailyLogEntity> items, String date) {
        // With the filters flag on, the page from filterPage is used as is and the date is
        // ignored; filterByDate, and with it the empty-state update, runs only when the flag is
        // off.
        List<DailyLogEntity> dailyLogEntities = featureFlags.isDailyLogsFiltersEnabled()
                ? items
                : filterByDate(items, date);

        // Sorting is in place, so when no filtering made a new list the caller's list is reordered
        // too.
        sortDailyLogs(dailyLogEntities);

        return buildListItems(dailyLogEntities);
    }

    /**
     * A null date returns the input list itself; otherwise a new list keeps only logs whose date
     * string equals it exactly.
     */
    private List<DailyLogEntity> filterByDate(List<DailyLogEntity> items, String date) {
        List<DailyLogEntity> list = items;
        if (date != null) {
            list = new ArrayList<>();
            for (DailyLogEntity dailyLog : items) {
                if (dailyLog.attrs().date().equals(date)) {
                    list.add(dailyLog);
                }
            }
        }

        if (isViewAttached()) {
            // Needs a finished sync as well, so an empty list during a sync does not show the
            // empty state.
            getMvpView().setEmptyState(list.isEmpty() && isSyncFinished);
        }
        return list;
    }

    @NotNull
    private List<DailyLogListItem> buildListItems(List<DailyLogEntity> items) {
        List<DailyLogListItem> logItems = new ArrayList<>();

        if (!AppUtils2.isEmptyCollection(items)) {
            String todayDate = dateHelper.getTodayDateString();
            String dateOfFirstLog = items.get(0).attrs().date();
            String dateOfFilteringLog = dailyLogStore.getDateOrDefault();

            // The extra separator for today appears only when the newest log is not from today and
            // dailyLogStore holds no date.
            if (!todayDate.equals(dateOfFirstLog) && dateOfFilteringLog == null) {
                logItems.add(new DailyLogListItem(todayDate, DailyLogListItem.DailyLogListItemType.SEPARATOR));
            }
        }

        String dayString = "";

        for (DailyLogEntity log : items) {
            String currentDate = log.attrs().date();

            if (!currentDate.equals(dayString)) {
                dayString = currentDate;
                logItems.add(new DailyLogListItem(dayString, DailyLogListItem.DailyLogListItemType.SEPARATOR));
            }

            logItems.add(new DailyLogListItem(log, DailyLogListItem.DailyLogListItemType.DAILY_LOG_ENTITY));
            // Every log row is offered to trackPendingDailyLog, which keeps the first one that
            // matches.
            trackPendingDailyLog(log);
        }

        return logItems;
    }

    private void trackPendingDailyLog(DailyLogEntity dailyLog) {
        // Accepts a log only if none is pending, it is dated today, currentUser is known, its
        // creator equals the user's oxygenId and its status is not PUBLISHED; each failed check
        // returns without change.
        if (pendingDailyLog != null) {
            return;
        }

        String date = dailyLog.attrs().date();

        if (!dateHelper.isToday(date)) {
            return;
        }

        if (currentUser == null) {
            return;
        }

        String creator = dailyLog.attrs().createdBy();

        String myId = currentUser.oxygenId();

        if (creator == null) {
            return;
        }

        if (!creator.equals(myId)) {
            return;
        }

        if (dailyLog.attrs().getStatus() == DailyLogStatus.PUBLISHED) {
            return;
        }

        pendingDailyLog = dailyLog;
    }

    private void sortDailyLogs(List<DailyLogEntity> items) {
        Collections.sort(items, this::compareDailyLogs);
    }

    private int compareDailyLogs(DailyLogEntity a, DailyLogEntity b) {
        // Orders by date string descending, then by updatedAt.
        int dateComparisonResult = b.attrs().date().compareTo(a.attrs().date());

        if (dateComparisonResult != 0) {
            return dateComparisonResult;
        }

        return compareUpdatedAt(a, b);
    }

    private int compareUpdatedAt(DailyLogEntity a, DailyLogEntity b) {
        String aUpdated = a.attrs().updatedAt();
        String bUpdated = b.attrs().updatedAt();

        // Later updatedAt first, and logs without one go last: a null a against a set b returns 1,
        // placing a after b; two nulls compare equal.
        if (aUpdated == null) {
            return bUpdated == null ? 0 : 1;
        }

        return bUpdated == null ? -1 : bUpdated.compareTo(aUpdated);
    }

    private void syncDailyLogs() {
        // Only one sync runs from here at a time; the previous subscription is dropped first.
        AppUtils2.unsubscribeQuietly(syncSubscription);

        attachSubscription(syncSubscription = getSyncObservable()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(
                        this::onSyncCompleted,
                        this::onSyncError
                ));
    }

    private void onSyncCompleted(Object result) {
        // With the store not visible, a pending log is opened and cleared only if the store is
        // editable; with the store visible, the visible flag is reset instead and nothing opens.
        if (!dailyLogStore.isVisible()) {
            if (pendingDailyLog != null && dailyLogStore.getEditable()) {
                openDailyLog(pendingDailyLog);

                pendingDailyLog = null;
            }
        } else {
            dailyLogStore.setVisible(false);
        }

        // Editable is cleared after every completion, so a pending log opens only on the first
        // sync that finishes after editable is set.
        dailyLogStore.setEditable(false);

        hideLoading();

        AppLogger.debug("Daily logs list sync completed: %s", result);
    }

    private void onSyncError(Throwable t) {
        hideLoading();

        ErrorHandler.showErrorOnView(this, t,
                ResourceIds2.syncErrorMessage,
                ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
    }

    private void hideLoading() {
        // isSyncFinished turns true only with a view attached, so a sync that ends while detached
        // leaves it false.
        if (isViewAttached()) {
            isSyncFinished = true;
            getMvpView().setLoading(false);
        }
    }

    /**
     * Generic so it can sit inside map and return its input unchanged.
     */
    private <T> T startLoading(T value) {
        isSyncFinished = false;

        dailyLogStore.emitLoading(true);

        return value;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    private void syncWidgets() {
        // Each new distinct non-null notes id starts a widget patch check; switchMap abandons the
        // previous check and debounce passes a result only after 50 ms without a newer one.
        // Success and error both end loading.
        AppUtils2.unsubscribeQuietly(widgetsSubscription);

        attachSubscription(
                widgetsSubscription = dailyLogStore.observeNotes()
                        .filter(DailyLogListPresenter::isNotNull)
                        .compose(AppUtils2.getIoMainTransformer())
                        .distinctUntilChanged()
                        .switchMap(this::loadWidgets)
                        .debounce(50L, TimeUnit.MILLISECONDS)
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(
                                this::onWidgetsSynced,
                                this::onWidgetsSyncError
                        ));
    }

    private static Boolean isNotNull(String id) {
        return id != null;
    }

    private rx.Observable<Boolean> loadWidgets(String logId) {
        // Checks the notes held by dailyLogStore at call time.
        return dataManager.checkDailyLogWidgetsPatch(dailyLogStore.getNotes());
    }

    private void onWidgetsSynced(Boolean success) {
        hideLoading();

        AppLogger.debug("Widgets sync completed: %s", success);
    }

    private void onWidgetsSyncError(Throwable t) {
        hideLoading();

        ErrorHandler.showErrorOnView(this, t,
                ResourceIds2.syncErrorMessage,
                ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
    }
}
