/*
 * Drives the checklist list screen. On attach it chooses which streams to join, based on the
 * selective-sync flag and on whether the view is read-only or can edit: the full list, the
 * available list or the downloaded list. Each is combined with user-load state, location presence,
 * offline state, filter settings and the search query. Handlers unpack the combined tuple, narrow
 * it by search, sort it, cache it and push list, empty-state, progress and filter visibility to
 * the view. Sync and download status streams fill state fields that gate later downloads and
 * syncs. Ticked ids in selectedIds feed the DOWNLOAD and REMOVE_FROM_DEVICE actions.
 */
package app.checklist2;

import app.sync.FilterHelper;
import app.sync.ActionEventBus;
import app.sync.FilterDataProvider;
import app.sync.ChecklistRepository;
import app.sync.ProjectSelector;
import app.sync.ChecklistRequests;

import app.state.ConnectivityMonitor;
import app.state.FilterModel;

import checklist.filter.ChecklistSignatureSubject;

import app.presenters.ChecklistPresenter;

import R.ListMode;
import R.RefreshPresenter;

import relay.BehaviorRelay;

import android.widget.Toast;

import androidx.core.util.Pair;

import app.checklist.DownloadStatus;
import app.checklist.DownloadingStatusSubject;
import app.checklist.SyncStatus;
import app.checklist.SyncStatusSubject;
import app.checklist.ChecklistActionSubject;
import app.checklist.ChecklistAction;

import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSyncCompletedParams;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.util.Tuple10;
import app.util.Triple;
import app.util.AppUtils2;
import app.util.SearchFilters;
import app.util.ErrorHandler;

import app.di7.ViewerAnalyticsTracker;

import app.prefs.SettingsRepository;

import app.res.StringResources;
import app.res.BoolResources;

import errors.ErrorInfo;

import app.filter.IndexedList;

import app.modal.PublishedBooleanSubject;

import app.data.repository.LbsLocationList;

import app.assignee.AssigneeListManager;
import app.assignee.AppContextProvider;

import logging.AppLogger;

import rx.Observable;
import rx.Subscription;

/**
 * Presenter for checklist list view. Loads data and handles actions according list state (list, filter etc).
 */
public class ChecklistListPresenter extends RefreshPresenter<ChecklistListView> {

    /**
     * Log and error texts; the ones holding %s get their values from the AppLogger.Logger.debug
     * arguments that follow them.
     */
    private static final String PROJECT_NAME_ERROR = "Failed to get selected project id.";
    private static final String ERROR_DOWNLOADING_CHECKLISTS = "Error downloading checklists";
    private static final String SUCCESS_DOWNLOADING_CHECKLISTS = "success downloading checklists";
    private static final String CHECKLISTS_SYNC_COMPLETED = "Checklists sync completed: %s";
    /**
     * Arguments in order: the query, the item count before search, the item count after search.
     */
    private static final String SEARCH_NARROWED_DOWN_THE_LIST = "Search for %s narrowed down the list from %s to %s items";
    private static final String CHECKLISTS_LOADED = "Got checklists: %s";

    private final ChecklistRepository checklistsRepository;
    private final ChecklistPresenter checklistPresenter;
    private final ProjectSelector projectSelector;
    private final ConnectivityMonitor connectivityChecker;
    protected final FilterDataProvider checklistStore;

    private final AppContextProvider contextProvider;

    protected final FilterModel navigator;

    protected final SettingsRepository featureFlags;

    private final ActionEventBus actionRepository;
    /**
     * Carries DOWNLOAD, REMOVE_FROM_DEVICE and CANCEL actions into subscribeToDownloadActions;
     * resetSyncFlags emits null here, which that pipeline passes through and ignores.
     */
    private ChecklistActionSubject actionSubject;
    /**
     * clearCachedChecklists emits an empty list on this subject.
     */
    private final ChecklistSignatureSubject listEmitter;
    /**
     * notifyRefresh emits TRUE here for whoever listens.
     */
    private final PublishedBooleanSubject refreshTrigger;
    private final ViewerAnalyticsTracker analyticsTracker;
    /**
     * Source of SyncStatus values, paired in subscribeToFilteredChecklists with the checklist list
     * and the downloaded-tab flag.
     */
    private final SyncStatusSubject filterEvents;
    /**
     * Source of DownloadStatus values, paired in subscribeToDownloadState with the downloaded ids.
     */
    private final DownloadingStatusSubject projectEvents;
    /**
     * Emits Integer tab states; non-null ones reach handleDownloadFilterChange, and
     * subscribeToChecklists also joins it as one of its ten sources.
     */
    private final ChecklistListTabSubject selectionEvents;
    private final AssigneeListManager userStore;
    private final LbsLocationList projectStore;

    /**
     * Latest download status from handleDownloadStatus, null until the first emission;
     * isDownloadBlocked, isDownloadInProgress and handleFilteredChecklistsAvailable read it.
     */
    private DownloadStatus checklistDownloadState;
    /**
     * Latest sync status from handleTemplateDownloadStatus, null until the first emission;
     * isDownloadBlocked and updateViewState read it.
     */
    private SyncStatus downloadStatusState;
    /**
     * Keeping each subscription lets its subscribe method unsubscribe the old one before replacing
     * it, so resubscribing on a project change or a tab switch does not stack duplicate handlers.
     */
    private Subscription checklistSyncSubscription;
    private Subscription allChecklistsSubscription;
    private Subscription downloadedChecklistsSubscription;
    private Subscription availableChecklistsSubscription;
    private Subscription templateSubscription;
    private Subscription syncCompletedSubscription;
    private Subscription mileLioSubscription;
    private Subscription deleteSubscription;
    private Subscription filterSubscription;
    private Subscription downloadStateSubscription;
    /**
     * Checklist to select by default on tablets; handleSyncCompleted clears it and
     * updateSelectedChecklistId sets it.
     */
    private String selectedChecklistId;
    /**
     * The list as last shown, after search and sorting; selectAll on the available tab picks from
     * it.
     */
    private List<ChecklistEntity> allChecklists;
    /**
     * Filters seen on the previous list emission; a difference triggers cleanupSelection. It is
     * null until the first load, so the first load never triggers cleanup.
     */
    private List<FilterDataEntity> appliedFilters;

    /**
     * state variables
     **/
    private boolean checklistsSynced = false;
    /**
     * Guards syncChecklistTemplates; set only after a successful template sync and cleared by
     * resetSyncFlags.
     */
    private boolean templatesSynced = false;
    /**
     * Becomes true in updateViewState once a sync ends, or in getSyncObservable for an editable
     * view that already has downloads; it drives empty-state and progress decisions.
     */
    private boolean syncRequested = false;
    private boolean hasChecklists = false;
    /**
     * True when the loaded page's index is positive; together with syncRequested it decides when
     * the progress indicator hides.
     */
    private boolean hasTotalCount = false;
    /**
     * True when filters are enabled and at least one is active; two handlers recompute it only for
     * a non-empty filter list, otherwise the previous value stays.
     */
    private boolean hasFilteredResults = false;
    private boolean hasFilters = false;
    /**
     * Makes the first-attach syncs in attachView run once even if the view attaches again.
     */
    private boolean initialized = false;
    /**
     * Starts at "" so every combined stream has a query from the start and toBlocking().first()
     * returns at once.
     */
    private BehaviorRelay<String> searchQuerySubject = BehaviorRelay.createDefault("");
    /**
     * TRUE while the downloaded tab is shown, FALSE otherwise; starting at FALSE lets
     * subscribeToFilteredChecklists emit before any tab choice.
     */
    private BehaviorRelay<Boolean> syncStateSubject;
    private boolean pendingSyncFlag = false;
    /**
     * Set by the view through setSelectiveSyncMode; every empty-state and filter-visibility
     * decision under the flag checks it.
     */
    private boolean isSelectiveSync = false;
    /**
     * Set by handleDownloadFilterChange; getSyncObservable compares it with the view's isCanEdit,
     * and selectAll, applySearchQuery and updateSelectedChecklistId branch on it.
     */
    private boolean isDownloadedTab = false;
    /**
     * Loaded item count before the search narrows it, passed to analytics by downloadChecklist.
     */
    private int listSize;

    /**
     * Last tab state from selectionEvents; it starts at 1, and shouldShowFilter hides the filter
     * under selective sync while it is 1.
     */
    private int downloadFilterStatus = 1;
    private String projectTitle;
    /**
     * Unsearched copy of the last loaded items, set by setCachedChecklists; selectAll on the
     * downloaded tab, updateSelectAllState and downloadChecklist count from it.
     */
    private List<ChecklistEntity> filteredChecklists;
    /**
     * Ids the user ticked; toggleSelection adds an id only when absent, and selectAll clears
     * before refilling, so an id appears at most once through these paths.
     */
    private List<String> selectedIds;
    /**
     * Replaced in place by replaceDownloadedIds on each emission of downloaded ids.
     */
    private List<String> downloadedIds;

    /**
     * Which filter set and filter page to use; attachView switches it under selective sync before
     * the subscriptions that read it are made.
     */
    private FilterListType filterListType = FilterListType.CHECKLIST;

    /**
     * Only stores dependencies and creates empty collections; no stream is subscribed until
     * attachView.
     */
    public ChecklistListPresenter(
            ChecklistRepository checklistsRepository,
            ChecklistPresenter checklistPresenter,
            ProjectSelector projectSelector,
            ConnectivityMonitor connectivityChecker,
            FilterModel navigator,
            FilterDataProvider checklistStore,
            AssigneeListManager userStore,
            LbsLocationList projectStore,
            AppContextProvider contextProvider,
            SettingsRepository featureFlags,
            ActionEventBus actionRepository,
            PublishedBooleanSubject refreshTrigger,
            ChecklistSignatureSubject listEmitter,
            ViewerAnalyticsTracker analyticsTracker,
            SyncStatusSubject filterEvents,
            DownloadingStatusSubject projectEvents,
            ChecklistListTabSubject selectionEvents,
            ChecklistActionSubject actionSubject) {
        this.checklistsRepository = checklistsRepository;
        this.checklistPresenter = checklistPresenter;
        this.projectSelector = projectSelector;
        this.connectivityChecker = connectivityChecker;
        this.navigator = navigator;
        this.checklistStore = checklistStore;
        this.userStore = userStore;
        this.projectStore = projectStore;
        this.contextProvider = contextProvider;
        this.featureFlags = featureFlags;
        this.actionRepository = actionRepository;
        this.refreshTrigger = refreshTrigger;
        this.listEmitter = listEmitter;
        this.analyticsTracker = analyticsTracker;
        this.filterEvents = filterEvents;
        this.projectEvents = projectEvents;
        this.selectionEvents = selectionEvents;
        this.actionSubject = actionSubject;

        this.selectedIds = new ArrayList<>();
        this.downloadedIds = new ArrayList<>();
        this.filteredChecklists = new ArrayList<>();
        this.syncStateSubject = BehaviorRelay.createDefault(Boolean.FALSE);

        this.allChecklists = new ArrayList<>();
    }

    /**
     * Wires all streams for a newly attached view. Under selective sync a read-only view restores
     * the saved search and listens for download actions, a view that can't edit shows available
     * checklists, and any other view shows downloaded ones. filterListType is set first because
     * subscribeToFilterState and the list streams read it when they subscribe. Without the flag
     * the plain full list is used.
     */
    @Override
    public void attachView(ChecklistListView view) {
        super.attachView(view);
        if (featureFlags.isChecklistSelectiveSyncEnabled()) {
            if (view.isReadOnly()) {
                // The saved text is the section description when the view can edit and the section
                // title otherwise, matching what applySearchQuery stores; pushing it re-filters
                // every combined stream.
                if (getMvpView().isReadOnly()) {
                    if (view.isCanEdit()) {
                        searchQuerySubject.onNext(checklistPresenter.getSectionDescription());
                    } else {
                        searchQuerySubject.onNext(checklistPresenter.getSectionTitle());
                    }
                }
                subscribeToDownloadActions();
            } else if (!view.isCanEdit()) {
                // Available checklists: template sync and delete handling are set up only on the
                // first attach.
                filterListType = FilterListType.AVAILABLE_CHECKLIST;
                if (!initialized) {
                    refreshChecklists();
                    syncChecklistTemplates();
                    subscribeToDeleteActions();
                    initialized = true;
                }
                subscribeToFilteredChecklists();
            } else {
                // Downloaded checklists: refreshChecklists is called on every attach, but its
                // checklistsSynced guard makes repeats do nothing until the flags are reset.
                filterListType = FilterListType.DOWNLOADED_CHECKLIST;
                refreshChecklists();
                subscribeToFilteredChecklists();
                subscribeToDownloadState();
            }
            // All three selective-sync branches track downloaded ids and tab switches.
            subscribeToDownloadedIds();
            subscribeToSelectionEvents();
        } else {
            // Without the flag the syncs run once per presenter, while the list subscriptions are
            // rebuilt on every attach.
            if (!initialized) {
                refreshChecklists();
                syncChecklistTemplates();
                initialized = true;
            }
            subscribeToChecklists();
            subscribeToFilteredChecklists();
        }
        // These five run in every mode.
        subscribeToUserSession();
        subscribeToSyncStatus();
        subscribeToCreateFromTemplate();
        subscribeToFilterState();
        subscribeToProject();
    }

    /**
     * Each action goes through handleDownloadAction and its resulting value goes to
     * handleDownloadAttempt. An error is only logged, and under Rx it ends this subscription.
     */
    private void subscribeToDownloadActions() {
        attachSubscription(actionSubject.getSubject().asObservable()
                .flatMap(this::handleDownloadAction)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleDownloadAttempt, ChecklistListPresenter::logSyncError));
    }

    /**
     * Blocks for the current checklist count and search query, then derives the available count,
     * e.g. 40 checklists with 15 downloaded leaves 25, so ticking 25 counts as all selected. An
     * accepted DOWNLOAD queues the ids and returns null, so handleDownloadAttempt does nothing. A
     * DOWNLOAD made offline or while blocked falls through unchanged, so handleDownloadAttempt can
     * tell the user why. Emitting CANCEL re-enters this pipeline, and CANCEL simply passes
     * through.
     */
    private Observable<?> handleDownloadAction(ChecklistAction action) {
        int totalChecklistsSize = checklistsRepository.getChecklistsWithActions().toBlocking().first().size();
        String searchQuery = searchQuerySubject.toBlocking().first();

        int availableCount = totalChecklistsSize - downloadedIds.size();
        if (action != null && getMvpView().isReadOnly()) {
            if (action.equals(ChecklistAction.DOWNLOAD)) { // handle download action
                if (connectivityChecker.isNetworkAvailable() && !isDownloadBlocked()) {
                    final boolean isAllSelected = availableCount == selectedIds.size();
                    emitDownloadAction(ChecklistAction.CANCEL);
                    analyticsTracker.trackFilterChanges(!AppUtils2.isNullOrEmpty(searchQuery),
                            appliedFilters, totalChecklistsSize, downloadedIds.size(), isAllSelected, selectedIds.size(),
                            availableCount, false, 0, ChecklistRequests.isStorageAlmostFull());
                    // The CANCEL closes this screen, and with it this subscription: the ticked
                    // checklists are queued apart from it, as a single checklist's download is.
                    checklistsRepository.getQueuedActions(new ArrayList<>(selectedIds))
                            .subscribe(ChecklistListPresenter::logTemplatesDownloaded, ChecklistListPresenter::logTemplateDownloadError);
                    return Observable.just(null);
                }
            } else if (action.equals(ChecklistAction.REMOVE_FROM_DEVICE)) { // handle remove action
                // CANCEL is sent before the analytics call and the delete, as in the download
                // branch.
                emitDownloadAction(ChecklistAction.CANCEL);
                final boolean isAllSelected = downloadedIds.size() == selectedIds.size();
                analyticsTracker.trackFilterChanges(!AppUtils2.isNullOrEmpty(searchQuery), appliedFilters,
                        totalChecklistsSize, downloadedIds.size(), isAllSelected, selectedIds.size(), availableCount,
                        false, selectedIds.size(), ChecklistRequests.isStorageAlmostFull());
                // For removal the delete observable's emission, not the action, becomes the value
                // handleDownloadAttempt receives.
                return checklistsRepository.deleteChecklists(selectedIds);
            }
        }
        // null, CANCEL and a DOWNLOAD that was not queued come out unchanged.
        return Observable.just(action);
    }

    /**
     * Receives a DOWNLOAD only when handleDownloadAction declined to queue it. Network and block
     * state are checked again here because they may have changed since then: blocked shows a toast
     * and hides progress, offline shows the view's toast.
     */
    private void handleDownloadAttempt(Object actionResult) {
        if (actionResult != null && isViewAttached()) {
            if (actionResult.equals(ChecklistAction.DOWNLOAD)) {
                // Sends CANCEL on the action subject before reporting the outcome.
                emitDownloadAction(ChecklistAction.CANCEL);
                if (connectivityChecker.isNetworkAvailable()) {
                    if (!isDownloadBlocked()) {
                        getMvpView().setProgressVisible(true);
                    } else {
                        Toast.makeText(contextProvider.getContext(), StringResources.downloadBlockedMessage, Toast.LENGTH_SHORT).show();
                        getMvpView().setProgressVisible(false);
                    }
                } else {
                    getMvpView().showToast();
                }
            } else if (actionResult.equals(ChecklistAction.REMOVE_FROM_DEVICE)) {
                getMvpView().setProgressVisible(false);
            }
        }
    }

    /**
     * On each submitted state, the tablet default selection is applied again.
     */
    private void subscribeToSyncStatus() {
        // Only non-null values count while a view is attached; saveSelectedChecklist itself skips
        // phones and cases where a selection already exists.
        attachSubscription(checklistPresenter.observeSubmitted()
                .compose(AppUtils2.getIoMainTransformer())
                .asObservable()
                .subscribe(this::handleDownloadResult));
    }

    private void handleDownloadResult(Boolean result) {
        if (result != null && isViewAttached()) {
            saveSelectedChecklist();
        }
    }

    /**
     * Subscribes to the whole checklist list combined with filters and search
     */
    private void subscribeToChecklists() {
        // Unsubscribes the previous list subscription, then joins ten sources. The handler reads
        // slot one as the IndexedList page, slots two to four as booleans, five as
        // filters-enabled, six as the filter list, seven as the query and eight as a set used by
        // search. combineLatest waits until every source, the tab state included, has emitted
        // once.
        AppUtils2.unsubscribeQuietly(allChecklistsSubscription);
        attachSubscription(allChecklistsSubscription = Observable.combineLatest(
                checklistStore.filterPage(FilterListType.CHECKLIST, checklistsRepository.getChecklistsWithActions(), null).asObservable(),
                userStore.observeLoadedState().asObservable(),
                projectStore.fetchSource().map(lbs -> lbs != null && !lbs.isEmpty()),
                connectivityChecker.offlineStream().asObservable(),
                featureFlags.observeFiltersEnabled().asObservable(),
                checklistStore.fetchFilters(FilterListType.CHECKLIST, null).asObservable(),
                searchQuerySubject.asObservable(),
                Observable.combineLatest(searchQuerySubject.asObservable(), projectStore.fetchSource(), SearchFilters::searchLbsEntityIds),
                selectionEvents.getSubject().asObservable(),
                new ChecklistStateFactory()
        ).asObservable()
        .cast(Tuple10.class)
        .compose(AppUtils2.getIoMainTransformer())
        .subscribe(this::handleFilteredChecklists));
    }

    private void subscribeToCreateFromTemplate() {
        // Each create-from-template event goes to handleActionResult.
        attachSubscription(actionRepository.observeTypeLive(ActionType.CREATE_CHECKLIST_FROM_TEMPLATE)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleActionResult));
    }

    /**
     * Handles the available checklists and updates the view
     */
    private void handleChecklistsLoaded(Tuple10 checklistsState) {
        IndexedList<ChecklistEntity> list = (IndexedList<ChecklistEntity>) checklistsState.first;
        // Number of loaded checklists, used for analytics
        this.listSize = list.getItems().size();
        if (featureFlags.isChecklistSelectiveSyncEnabled()) {
            setCachedChecklists(list.getItems());
        }
        final String searchQuery = (String) checklistsState.seventh;
        final Set selection = (Set) checklistsState.eighth;

        allChecklists = SearchFilters.searchChecklists(searchQuery, list.getItems(), selection);
        AppLogger.Logger.debug(SEARCH_NARROWED_DOWN_THE_LIST, searchQuery, list.getItems().size(), allChecklists.size());

        // A positive index counts as knowing the total, which hides the progress indicator.
        hasTotalCount = list.getIndex() > 0;

        boolean syncingStarted = (Boolean) checklistsState.second;
        boolean progressUiEnabled = (Boolean) checklistsState.third;
        boolean offline = (Boolean) checklistsState.fourth;
        hasFilters = (Boolean) checklistsState.fifth;
        List<FilterDataEntity> filters = (List<FilterDataEntity>) checklistsState.sixth;
        // A null or empty filter list leaves hasFilteredResults at its previous value.
        if (!AppUtils2.isEmptyCollection(filters)) {
            hasFilteredResults = hasFilters && FilterHelper.countActiveFilters(contextProvider.getResources(), filterListType, filters, featureFlags, null) > 0;
        }

        hasChecklists = allChecklists.size() > 0;

        AppLogger.Logger.debug(CHECKLISTS_LOADED, allChecklists.size());
        if (isViewAttached()) {

            // Different containers sort by container id descending, and items in the same
            // container sort newest first by createdAt; both compare c2 to c1, so containers "a"
            // and "b" come out as "b" then "a".
            Collections.sort(allChecklists, (c1, c2) -> {
                boolean sameInstance = c2.attrs().instanceContainerId().equals(c1.attrs().instanceContainerId());
                if (sameInstance) {
                    return c2.attrs().createdAt().compareTo(c1.attrs().createdAt());
                }
                int instanceNameCompareResult = c2.attrs().instanceContainerId().compareTo(c1.attrs().instanceContainerId());
                return instanceNameCompareResult;
            });

            // True only while the presenter is in SELECTIVE_SYNC_TAB_SELECTION mode; the fifth
            // argument is false here, while the downloaded-list handler passes true.
            boolean queueNotEmpty = checklistPresenter.currentMode() == ListMode.SELECTIVE_SYNC_TAB_SELECTION;

            getMvpView().onChecklistsLoaded(allChecklists, syncingStarted, progressUiEnabled, offline, false, queueNotEmpty);

            // A filter change may drop the open checklist from the list, so cleanupSelection runs,
            // and it must run before appliedFilters is overwritten below.
            if (appliedFilters != null && !appliedFilters.equals(filters)) {
                cleanupSelection(allChecklists);
            }

            appliedFilters = filters;
            // Under selective sync a non-empty query shows the sync state; otherwise, with
            // downloads present, the empty-results view is shown, and with none the empty state.
            // Both show the download button only without active filters and after a finished sync
            // or in a read-only view.
            if(featureFlags.isChecklistSelectiveSyncEnabled() && isSelectiveSync) {
                if(!AppUtils2.isNullOrEmpty(searchQuery)) {
                    getMvpView().showSyncState(true);
                } else if (!AppUtils2.isEmptyCollection(downloadedIds)) {
                    boolean showDownloadButton = isSelectiveSync && !hasFilteredResults && (syncRequested || getMvpView().isReadOnly());
                    getMvpView().showEmptyResults(showDownloadButton, !AppUtils2.isNullOrEmpty(searchQuery));
                } else {
                    boolean showDownloadButton = isSelectiveSync && !hasFilteredResults && (syncRequested || getMvpView().isReadOnly());
                    getMvpView().showEmptyState(showDownloadButton, !AppUtils2.isNullOrEmpty(searchQuery));
                }
            } else {
                getMvpView().showEmptyState(syncRequested && !hasChecklists && !hasFilteredResults, false);
            }
            // Progress stays visible until a sync has finished or the total count is known.
            getMvpView().setProgressVisible(!syncRequested && !hasTotalCount);
            if (hasFilters) {
                // The filter control shows only when filters hide every item and there is a sync
                // or a total to compare with.
                boolean showFilter = hasFilteredResults && !hasChecklists && (syncRequested || hasTotalCount);
                if(featureFlags.isChecklistSelectiveSyncEnabled()) {
                    getMvpView().setFilterVisible(isSelectiveSync && hasFilteredResults);
                } else {
                    getMvpView().setFilterVisible(showFilter);
                }
            }
        }
    }

    /**
     * Blocks to fetch the open checklist and resets the selection when it is no longer in the
     * list; contains relies on ChecklistEntity equality. Under selective sync on tablets it then
     * applies the fixed tab selection id.
     */
    private void cleanupSelection(List<ChecklistEntity> allChecklists) {
        String selectedChecklistId = checklistPresenter.getSelectionId();
        if (!AppUtils2.isNullOrEmpty(selectedChecklistId) && checklistPresenter.hasActiveSelection()) {
            ChecklistEntity selectedChecklist = checklistsRepository.getChecklistById(selectedChecklistId).toBlocking().first();
            if (!allChecklists.contains(selectedChecklist)) {
                checklistPresenter.reset();
            }
        }
        if(featureFlags.isChecklistSelectiveSyncEnabled()) {
            if(AppUtils2.isLargeTablet(contextProvider.getContext()) || AppUtils2.isTabletLayout(contextProvider.getContext())) {
                checklistPresenter.applySelection("$$$_SELECTIVE_SYNC_TAB", ListMode.SELECTIVE_SYNC_TAB_SELECTION);
            }
        }
    }

    /**
     * Subscribe to trigger refreshing checklists
     */
    private void subscribeToUserSession() {
        // skip(1) drops the project already selected, so only later changes count; combined with
        // the offline stream, each project change and every later connectivity change calls
        // handleSyncCompleted with the offline flag.
        attachSubscription(Observable.combineLatest(
                projectSelector.selectedIdChanges().skip(1),
                connectivityChecker.offlineStream(),
                (s, aBoolean) -> aBoolean)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(offline -> handleSyncCompleted(offline), ChecklistListPresenter::logProjectIdError));
    }

    private void subscribeToProject() {
        // Each current-project emission sets the title for getProjectTitle and refreshes the
        // toolbar.
        attachSubscription(projectSelector.currentProject().asObservable()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleProjectTitle));
    }

    /**
     * Same shape as subscribeToChecklists with the available list as source, no tab-state slot and
     * FilterStateCombiner; it feeds handleChecklistsLoaded. filterListType is read at subscription
     * time, so changing it needs a resubscribe.
     */
    private void subscribeToAvailableChecklists() {
        AppUtils2.unsubscribeQuietly(availableChecklistsSubscription);
        attachSubscription(availableChecklistsSubscription = Observable.combineLatest(
                checklistStore.filterPage(filterListType, checklistsRepository.getAvailableChecklists(), null).asObservable(),
                userStore.observeLoadedState().asObservable(),
                projectStore.fetchSource().map(lbs -> lbs != null && !lbs.isEmpty()),
                connectivityChecker.offlineStream().asObservable(),
                featureFlags.observeFiltersEnabled().asObservable(),
                checklistStore.fetchFilters(filterListType, null).asObservable(),
                searchQuerySubject.asObservable(),
                Observable.combineLatest(searchQuerySubject.asObservable(), projectStore.fetchSource(), SearchFilters::searchLbsEntityIds),
                new FilterStateCombiner()
        ).asObservable()
        .cast(Tuple10.class)
        .compose(AppUtils2.getIoMainTransformer())
        .subscribe(this::handleChecklistsLoaded));
    }

    /**
     * Same shape again with the offline-capable list as source; it feeds
     * handleFilteredChecklistsAvailable.
     */
    private void subscribeToDownloadedChecklists() {
        AppUtils2.unsubscribeQuietly(downloadedChecklistsSubscription);
        attachSubscription(downloadedChecklistsSubscription = Observable.combineLatest(
                checklistStore.filterPage(filterListType, checklistsRepository.getChecklistsWithOffline(), null).asObservable(),
                userStore.observeLoadedState().asObservable(),
                projectStore.fetchSource().map(lbs -> lbs != null && !lbs.isEmpty()),
                connectivityChecker.offlineStream().asObservable(),
                featureFlags.observeFiltersEnabled().asObservable(),
                checklistStore.fetchFilters(filterListType, null).asObservable(),
                searchQuerySubject.asObservable(),
                Observable.combineLatest(searchQuerySubject.asObservable(), projectStore.fetchSource(), SearchFilters::searchLbsEntityIds),
                new FilterStateCombiner()
        ).asObservable()
        .cast(Tuple10.class)
        .compose(AppUtils2.getIoMainTransformer())
        .subscribe(this::handleFilteredChecklistsAvailable));
    }

    /**
     * Pairs each download status with the downloaded ids; handleDownloadStatus uses the id count
     * as the changed count for non-partial downloads.
     */
    private void subscribeToDownloadState() {
        AppUtils2.unsubscribeQuietly(downloadStateSubscription);
        attachSubscription(downloadStateSubscription = Observable.combineLatest(
                projectEvents.getSubject().asObservable(),
                checklistsRepository.getDownloadedChecklistIds().asObservable(),
                Pair::new)
                .asObservable()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleDownloadStatus));
    }

    /**
     * filterListType is read once here, which is why attachView sets it before calling this.
     */
    private void subscribeToFilterState() {
        attachSubscription(Observable.combineLatest(
                featureFlags.observeFiltersEnabled(),
                checklistStore.fetchFilters(filterListType, null), Pair::new)
                .asObservable()
                .compose(AppUtils2.getIoMainTransformer()).subscribe(this::handleFilterResult));
    }

    /**
     * Triples the sync status, the checklists with actions and the downloaded-tab flag; the list
     * size stands in for the changed count in non-partial syncs.
     */
    private void subscribeToFilteredChecklists() {
        AppUtils2.unsubscribeQuietly(filterSubscription);
        attachSubscription(filterSubscription = Observable.combineLatest(filterEvents.getSubject().asObservable(),
                checklistsRepository.getChecklistsWithActions().asObservable(), syncStateSubject.asObservable(), Triple::new)
                .compose(AppUtils2.getIoMainTransformer()).asObservable()
                .subscribe(this::handleTemplateDownloadStatus));
    }

    /**
     * templatesSynced is set only on success, so after an error the next call tries again.
     */
    private void syncChecklistTemplates() {
        if (templatesSynced) {
            return;
        }
        AppUtils2.unsubscribeQuietly(templateSubscription);
        attachSubscription(templateSubscription = checklistsRepository.syncPendingChecklistActions()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleTemplatesSynced, this::handleTemplatesSyncError));
    }

    /**
     * Logs a failure of the project-change stream with a fixed message.
     */
    private static void logProjectIdError(Throwable throwable) {
        AppLogger.Logger.error(throwable, PROJECT_NAME_ERROR);
    }

    /**
     * toBoolean drops null tab states, so only real tab switches reach handleDownloadFilterChange.
     */
    private void subscribeToSelectionEvents() {
        attachSubscription(selectionEvents.getSubject().asObservable()
                .filter(ChecklistListPresenter::toBoolean)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleDownloadFilterChange));
    }

    /**
     * Keeps downloadedIds equal to the latest emitted id list.
     */
    private void subscribeToDownloadedIds() {
        attachSubscription(checklistsRepository.getDownloadedChecklistIds().asObservable()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::replaceDownloadedIds));
    }

    /**
     * Each delete event deletes its checklist and yields whether the highlight should clear;
     * onErrorResumeNext turns an error into FALSE, which leaves the highlight in place.
     */
    private void subscribeToDeleteActions() {
        AppUtils2.unsubscribeQuietly(deleteSubscription);
        attachSubscription(deleteSubscription = actionRepository.observeTypeLive(ActionType.DELETE_CHECKLIST)
                .flatMap(this::deleteChecklist)
                .onErrorResumeNext(ChecklistListPresenter::handleDeleteError)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleDeleteResult));
    }

    /**
     * Runs at most once per project until resetSyncFlags. Pull-to-refresh is disabled until
     * updateViewState re-enables it, and startedAt lets both outcomes report how long the sync
     * took.
     */
    private void refreshChecklists() {
        if (checklistsSynced) {
            return;
        }
        if (isViewAttached()) {
            getMvpView().setRefreshEnabled(false);
        }
        final long startedAt = System.currentTimeMillis();
        AppUtils2.unsubscribeQuietly(checklistSyncSubscription);
        attachSubscription(checklistSyncSubscription = getSyncObservable()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(hasData -> handleSyncSuccess(startedAt, hasData), throwable -> handleSyncError(startedAt, throwable)));
    }

    /**
     * first() takes one params value, and handleSyncCompletedParams then tracks it and
     * unsubscribes.
     */
    private void requestSyncChecklists(long lastSync, boolean hasData, boolean isError) {
        attachSubscription(syncCompletedSubscription = checklistsRepository.getSyncCompletedParams(lastSync, isError, hasData)
                .first()
                .compose(AppUtils2.getIoTransformer())
                .subscribe(this::handleSyncCompletedParams));
    }

    /**
     * Updates the view once a checklists sync has finished
     */
    private void updateViewState() {
        // Marks a sync as done, which later list emissions read through syncRequested.
        if (isViewAttached()) {
            syncRequested = true;
            getMvpView().setProgressVisible(false);
            if (featureFlags.isChecklistSelectiveSyncEnabled() && isSelectiveSync) {
                // The download button stays hidden while the sync status is SyncingNoData.
                boolean showDownloadButton = isSelectiveSync && !hasFilteredResults
                        && !(downloadStatusState instanceof SyncStatus.SyncingNoData);
                getMvpView().showEmptyState(showDownloadButton, false);
            } else {
                getMvpView().showEmptyState(!hasChecklists && !hasFilteredResults, false);
            }
            if (isViewAttached()) {
                getMvpView().setRefreshEnabled(true);
            }
            if (hasFilters) {
                if (featureFlags.isChecklistSelectiveSyncEnabled()) {
                    getMvpView().setFilterVisible(isSelectiveSync && hasFilteredResults);
                } else {
                    getMvpView().setFilterVisible(!hasChecklists && hasFilteredResults);
                }
            }
        }
    }

    /**
     * Reports the elapsed time as a failure, e.g. started at 1000 ms and failed at 3500 ms gives
     * 2500. checklistsSynced stays false, so the next refresh tries again.
     */
    private void handleSyncError(long startedAt, Throwable throwable) {
        updateViewState();
        requestSyncChecklists(System.currentTimeMillis() - startedAt, false, true);
        ErrorHandler.showErrorOnView(this, throwable, StringResources.checklistsSyncFailedMessage, ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
        analyticsTracker.trackErrorTapped();
    }

    /**
     * A sync with no data shows the same failure message as an error, yet the sync still counts as
     * done for this project.
     */
    private void handleSyncSuccess(long startedAt, Boolean hasData) {
        updateViewState();

        requestSyncChecklists(System.currentTimeMillis() - startedAt, hasData, false);
        AppLogger.Logger.debug(CHECKLISTS_SYNC_COMPLETED, hasData);

        if (!hasData) {
            ErrorHandler.showErrorOnView(this, new Throwable(),
                    StringResources.checklistsSyncFailedMessage, ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
        }
        checklistsSynced = true;
    }

    private void handleTemplatesSyncError(Throwable throwable) {
        ErrorHandler.showErrorOnView(this, throwable,
                StringResources.templatesSyncFailedMessage, ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
    }

    private void handleTemplatesSynced(Boolean hasData) {
        AppLogger.Logger.debug("Checklist templates sync completed: %s", hasData);
        templatesSynced = true;
    }

    /**
     * Tracks the params, then drops the one-shot subscription that delivered them.
     */
    private void handleSyncCompletedParams(ChecklistSyncCompletedParams params) {
        analyticsTracker.trackChecklistSync(params);
        AppUtils2.unsubscribeQuietly(syncCompletedSubscription);
    }

    /**
     * Handles updates when user selects a project
     *
     * @param offline whether the device is offline
     */
    private void handleSyncCompleted(Boolean offline) {
        this.selectedChecklistId = null;
        if (!offline) {
            resetSyncFlags();
            refreshChecklists();
            syncChecklistTemplates();
        }
        if(featureFlags.isChecklistSelectiveSyncEnabled()) {
            if (getMvpView().isCanEdit()) {
                restartDownloadedChecklists();
                subscribeToDownloadState();
            } else {
                restartAvailableChecklists();
                subscribeToFilteredChecklists();
            }
        } else {
            subscribeToChecklists();
            subscribeToFilteredChecklists();
        }
    }

    /**
     * The null emission clears any pending download action; the flags let refreshChecklists and
     * syncChecklistTemplates run again.
     */
    protected void resetSyncFlags() {
        actionSubject.emit(null);
        syncRequested = false;
        checklistsSynced = false;
        templatesSynced = false;
    }

    /**
     * Handles the project selection
     *
     * @param viewProjectEntity project entity
     */
    private void handleProjectTitle(ProjectEntity viewProjectEntity) {
        // Stored for getProjectTitle before the toolbar is asked to redraw.
        projectTitle = viewProjectEntity.title();
        if (isViewAttached()) {
            getMvpView().refreshToolbar();
            getMvpView().setProgressBarVisibility(false);
        }
    }

    /**
     * Handles a failed sync
     */
    @Override
    public void trackSyncError(long lastSync, Throwable throwable) {
        analyticsTracker.trackErrorTapped();
        requestSyncChecklists(lastSync, false, true);
        ErrorHandler.showErrorOnView(this, throwable,
                StringResources.checklistsSyncFailedMessage, ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);

    }

    /**
     * Waits for one filter-enabled value, ignores it, then empties listEmitter and restores the
     * default filters for the current filterListType.
     */
    public void clearCachedChecklists() {
        checklistStore.isFilterEnabled(filterListType, null)
                .compose(AppUtils2.getIoMainTransformer())
                .first()
                .subscribe(this::handleClearResult);
    }

    private void handleClearResult(Boolean ignored) {
        listEmitter.emit(Collections.emptyList());
        checklistStore.saveDefaultFilters(filterListType, null);
    }

    @Override
    protected Observable<Boolean> getSyncObservable() {
        if (isDownloadedTab != getMvpView().isCanEdit()) {
            return Observable.just(Boolean.TRUE);
        }
        if (!isViewAttached() || getMvpView().isReadOnly()) {
            return Observable.just(Boolean.TRUE);
        }
        if (isDownloadBlocked()) {
            Toast.makeText(contextProvider.getContext(), StringResources.downloadBlockedMessage, Toast.LENGTH_SHORT).show();
            return Observable.just(Boolean.TRUE);
        }
        // An editable view that already holds downloads counts as sync requested, and the flag
        // goes to syncAllChecklistData.
        if (getMvpView().isCanEdit() && downloadedIds.size() > 0) {
            syncRequested = true;
        }
        return checklistsRepository.syncAllChecklistData(downloadedIds, syncRequested, isDownloadedTab);
    }

    /**
     * Reports the duration with both hasData and isError passed as true.
     */
    @Override
    protected void trackSyncSuccess(long duration) {
        this.requestSyncChecklists(duration, true, true);
    }

    /**
     * The list type is set before the state so the filter screen opens on this list's filters.
     */
    public void openFilterSelection() {
        navigator.setListType(filterListType);
        navigator.setState(FilterModel.FilterState.FILTER_SELECTION);
    }

    /**
     * Only reports an analytics dismiss event.
     */
    public void resetFilters() {
        analyticsTracker.trackDismiss();
    }

    public void notifyRefresh() {
        refreshTrigger.emit(Boolean.TRUE);
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    /**
     * Selects the checklist in LIST mode, then looks up template data for analytics. The previous
     * lookup is cancelled first so only the latest one is tracked, and detachView cancels it too
     * because it is not attached.
     */
    public void openChecklist(ChecklistEntity item) {
        AppUtils2.unsubscribeQuietly(mileLioSubscription);
        checklistPresenter.applySelection(item.id(), ListMode.LIST);
        final String templateId = String.valueOf(item.attrs().templateId());

        mileLioSubscription = checklistsRepository.getMileLio(templateId)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(analyticsTracker::trackChecklistSelect);
    }

    /**
     * The downloaded tab ticks downloaded items from the unsearched cache, while the available tab
     * ticks not-downloaded items from the searched list; null counts as not downloaded. Flags
     * true, null and false give 1 selected on the downloaded tab and 2 on the available tab.
     */
    public void selectAll(boolean isChecked, boolean isDownloadedTab) {
        if (isChecked) {
            selectedIds.clear();
            if (isDownloadedTab) {
                for (int i = 0; i < filteredChecklists.size(); i++) {
                    if (filteredChecklists.get(i).attrs().isDownloaded() != null
                            && filteredChecklists.get(i).attrs().isDownloaded()) {
                        selectedIds.add(filteredChecklists.get(i).id());
                    }
                }

            } else {
                for (ChecklistEntity file : allChecklists) {
                    if (file.attrs().isDownloaded() == null || !file.attrs().isDownloaded()) {
                        selectedIds.add(file.id());
                    }
                }
            }
        } else {
            selectedIds.clear();
        }
        checklistPresenter.emitCount(getSelectedCount());
        if (isViewAttached()) {
            getMvpView().onSelectionChanged(selectedIds);
        }
    }

    /**
     * TRUE unless the event is marked as an update action; handleDeleteResult clears the highlight
     * on TRUE.
     */
    private static Observable<Boolean> mapIsNotUpdateAction(ActionEventBus.ActionEvent event, Boolean aBoolean) {
        return Observable.just(!(Boolean) event.getExtra("isUpdateAction"));
    }

    /**
     * The event's id extra names the checklist to delete; after deletion the result depends on the
     * event, not on the delete outcome.
     */
    private Observable<Boolean> deleteChecklist(ActionEventBus.ActionEvent event) {
        final String id = (String) event.getExtra("id");
        return checklistsRepository
                .deleteChecklist(id)
                .flatMap(aBoolean -> mapIsNotUpdateAction(event, aBoolean));
    }

    private static Observable<Boolean> handleDeleteError(Throwable throwable) {
        return Observable.just(Boolean.FALSE);
    }

    /**
     * Only a TRUE result clears the highlight.
     */
    private void handleDeleteResult(Boolean deleted) {
        if (deleted) {
            getMvpView().clearHighlight();
        }
    }

    /**
     * Handles the result of creating a checklist from a template
     *
     * @param event Info on what happened.
     */
    private void handleActionResult(ActionEventBus.ActionEvent event) {
        if (event.isSuccess()) {
            String id = (String) event.getExtra("id");
            checklistPresenter.applySelection(id, ListMode.CHECKLIST_CREATION);
        }
        if (event.isFailure()) {
            String templateId = (String) event.getExtra("template_id");
            analyticsTracker.trackCreateFromTemplateFailure(templateId);
        }
    }

    /**
     * Downloads a single checklist
     *
     * @param checklistId checklist id
     */
    public void downloadChecklist(String checklistId) {
        if (connectivityChecker.isNetworkAvailable()) {
            if (!isDownloadInProgress()) {
                int availableCount = filteredChecklists.size() - downloadedIds.size();
                if (isViewAttached()) {
                    getMvpView().setProgressVisible(true);
                }
                String searchQuery = searchQuerySubject.toBlocking().first();
                analyticsTracker.trackFilterChanges(!AppUtils2.isNullOrEmpty(searchQuery), appliedFilters, listSize,
                        downloadedIds.size(), false, selectedIds.size(), availableCount, true,
                        selectedIds.size(), ChecklistRequests.isStorageAlmostFull());
                List<String> selectedIdList = Collections.singletonList(checklistId);
                checklistsRepository.getQueuedActions(selectedIdList)
                        .subscribe(ChecklistListPresenter::logTemplatesDownloaded, ChecklistListPresenter::logTemplateDownloadError);
            } else {
                Toast.makeText(contextProvider.getContext(), StringResources.downloadBlockedMessage, Toast.LENGTH_SHORT).show();
            }
        } else if (isViewAttached()) {
            getMvpView().showToast();
        }
    }

    /**
     * The logging helpers discard the throwable or payload and log only fixed texts.
     */
    private static void logSyncError(Throwable throwable) {
        AppLogger.Logger.debug(ERROR_DOWNLOADING_CHECKLISTS);
    }

    private static void logTemplatesDownloaded(List downloaded) {
        AppLogger.Logger.debug(SUCCESS_DOWNLOADING_CHECKLISTS);
    }

    private static void logTemplateDownloadError(Throwable throwable) {
        AppLogger.Logger.debug("error downloading checklists");
    }

    /**
     * Returns true if a sync or download is running for the selected project
     *
     * @return boolean
     */
    private boolean isDownloadBlocked() {
        final String selectedProjectId = featureFlags.getSelectedProjectIdOrNull();
        if ((downloadStatusState != null && downloadStatusState.isForProject(selectedProjectId)) ||
                (checklistDownloadState != null && checklistDownloadState.matchesProject(selectedProjectId))) {
            return (downloadStatusState instanceof SyncStatus.SyncingWithData
                    || downloadStatusState instanceof SyncStatus.SyncingNoData
                    || checklistDownloadState instanceof DownloadStatus.DownloadingWithData
                    || checklistDownloadState instanceof DownloadStatus.DownloadingNoData
                    || checklistPresenter.getSelectedSection() instanceof DownloadStatus.DownloadingWithData
                    || checklistPresenter.getSelectedSection() instanceof DownloadStatus.DownloadingNoData);
        }
        return false;
    }

    /**
     * Looks only at the download status for the selected project; sync states don't count here.
     */
    private boolean isDownloadInProgress() {
        final String selectedProjectId = featureFlags.getSelectedProjectIdOrNull();
        if(checklistDownloadState != null && checklistDownloadState.matchesProject(selectedProjectId)) {
            return (checklistDownloadState instanceof DownloadStatus.DownloadingWithData
                    || checklistDownloadState instanceof DownloadStatus.DownloadingNoData);
        }
        return false;
    }

    /**
     * Flips the id's membership, then publishes the new count and selection.
     */
    public void toggleSelection(String itemId) {
        final boolean isSelected = selectedIds.contains(itemId);
        if (isSelected) {
            selectedIds.remove(itemId);
        } else {
            selectedIds.add(itemId);
        }
        checklistPresenter.emitCount(getSelectedCount());
        if (isViewAttached()) {
            getMvpView().onSelectionChanged(selectedIds);
        }
    }

    /**
     * Checked only when something is selected and the count equals the cached list, so 5 of 5 is
     * checked and 0 of 0 is not.
     */
    public void updateSelectAllState() {
        getMvpView().setSelectAllChecked(!AppUtils2.isEmptyCollection(selectedIds) && (selectedIds.size() == filteredChecklists.size()));
    }

    public void emitDownloadAction(ChecklistAction action) {
        actionSubject.emit(action);
    }

    public DownloadStatus getDownloadState() {
        return checklistDownloadState;
    }

    /**
     * Under selective sync the text is saved in the presenter so attachView can restore it; onNext
     * then re-filters every combined list stream.
     */
    public void applySearchQuery(String searchQuery) {
        if(featureFlags.isChecklistSelectiveSyncEnabled()) {
            if(isDownloadedTab) {
                checklistPresenter.setSectionDescription(searchQuery);
            } else {
                checklistPresenter.setSectionTitle(searchQuery);
            }
        }
        searchQuerySubject.onNext(searchQuery);
    }

    public void saveSelectedTab(String id, ListMode mode) {
        checklistPresenter.applySelection(id, mode);
    }

    /**
     * Read by every empty-state, download-button and filter-visibility decision under the flag.
     */
    public void setSelectiveSyncMode(boolean selectiveSyncMode) {
        isSelectiveSync = selectiveSyncMode;
    }

    /**
     * The filter icon follows the enabled flag, and the empty message variant depends on whether
     * any filter is active.
     */
    private void handleFilterResult(Pair<Boolean, List<FilterDataEntity>> filterSelection) {
        Boolean filterEnabled = filterSelection.first;
        List<FilterDataEntity> filterDataList = filterSelection.second;
        if (isViewAttached()) {
            getMvpView().setIconVisible(filterEnabled);
        }
        if (filterEnabled) {
            int activeFiltersNumber = FilterHelper.countActiveFilters(contextProvider.getResources(), filterListType, filterDataList, featureFlags, null);
            if (isViewAttached()) {
                getMvpView().updateEmptyMessage(activeFiltersNumber > 0);
            }
        }
    }


    /**
     * mileLioSubscription is cancelled here because openChecklist never passes it to
     * attachSubscription.
     */
    @Override
    public void detachView() {
        super.detachView();
        AppUtils2.unsubscribeQuietly(mileLioSubscription);
    }

    /**
     * Cancel and restart helpers let the view switch between the available and downloaded streams.
     */
    public void cancelAvailableSubscription() {
        AppUtils2.unsubscribeQuietly(availableChecklistsSubscription);
    }

    public void cancelDownloadedSubscription() {
        AppUtils2.unsubscribeQuietly(downloadedChecklistsSubscription);
    }

    public void restartAvailableChecklists() {
        subscribeToAvailableChecklists();
    }

    public void restartDownloadedChecklists() {
        subscribeToDownloadedChecklists();
    }

    public int getSelectedCount() {
        return selectedIds.size();
    }

    /**
     * Handler for the downloaded-list stream. A read-only view searches with the saved section
     * description instead of the stream's query, and under selective sync the tab title shows the
     * count after search. It passes true as the fifth argument to onChecklistsLoaded.
     */
    private void handleFilteredChecklistsAvailable(Tuple10 checklistState) {
        IndexedList<ChecklistEntity> list = (IndexedList<ChecklistEntity>) checklistState.first;
        // Number of loaded checklists, used for analytics
        this.listSize = list.getItems().size();
        if(featureFlags.isChecklistSelectiveSyncEnabled() && getMvpView().isReadOnly()) {
            setCachedChecklists(list.getItems());
        }
        String searchQuery = (String) checklistState.seventh;
        if(getMvpView().isReadOnly()) {
            searchQuery = checklistPresenter.getSectionDescription();
        }
        Set selection = (Set) checklistState.eighth;
        allChecklists = SearchFilters.searchChecklists(searchQuery, list.getItems(), selection);
        if(featureFlags.isChecklistSelectiveSyncEnabled()) {
            getMvpView().updateDownloadedTabTitle(allChecklists.size());
        }
        AppLogger.Logger.debug(SEARCH_NARROWED_DOWN_THE_LIST, searchQuery, list.getItems().size(), allChecklists.size());
        hasTotalCount = list.getIndex() > 0;
        boolean syncingStarted = (Boolean) checklistState.second;
        boolean progressUiEnabled = (Boolean) checklistState.third;
        boolean offline = (Boolean) checklistState.fourth;
        hasFilters = (Boolean) checklistState.fifth;
        List<FilterDataEntity> filterDataList = (List<FilterDataEntity>) checklistState.sixth;

        if (!AppUtils2.isEmptyCollection(filterDataList)) {
            hasFilteredResults = hasFilters && FilterHelper.countActiveFilters(contextProvider.getResources(), filterListType, filterDataList, featureFlags, null) > 0;
        }
        hasChecklists = allChecklists.size() > 0;
        AppLogger.Logger.debug(CHECKLISTS_LOADED, allChecklists.size());

        if (isViewAttached()) {
            Collections.sort(allChecklists, (c1, c2) -> {
                boolean sameInstance = c2.attrs().instanceContainerId().equals(c1.attrs().instanceContainerId());
                if (sameInstance) {
                    return c2.attrs().createdAt().compareTo(c1.attrs().createdAt());
                } else {
                    return c2.attrs().instanceContainerId().compareTo(c1.attrs().instanceContainerId());
                }
            });

            boolean queueNotEmpty = checklistPresenter.currentMode() == ListMode.SELECTIVE_SYNC_TAB_SELECTION;
            getMvpView().onChecklistsLoaded(allChecklists, syncingStarted, progressUiEnabled, offline, true, queueNotEmpty);

            if (appliedFilters != null && !appliedFilters.equals(filterDataList)) {
                cleanupSelection(allChecklists);
            }

            appliedFilters = filterDataList;
            // While a download has no data yet, neither the download button nor the empty state is
            // shown.
            boolean isDownloadingNoData = checklistDownloadState instanceof DownloadStatus.DownloadingNoData;

            if(featureFlags.isChecklistSelectiveSyncEnabled() && isSelectiveSync) {
                if(!AppUtils2.isNullOrEmpty(searchQuery)) {
                    getMvpView().showSyncState(true);
                } else {
                    boolean showDownloadButton = !isDownloadingNoData && isSelectiveSync && !hasFilteredResults;
                    getMvpView().showEmptyState(showDownloadButton, !AppUtils2.isNullOrEmpty(searchQuery));
                }
            } else {
                getMvpView().showEmptyState(!isDownloadingNoData && !hasChecklists && !hasFilteredResults, false);
            }
            getMvpView().setProgressVisible(!syncRequested && !hasTotalCount);

            if (hasFilters) {
                boolean showFilter = hasFilteredResults && !hasChecklists && (syncRequested || hasTotalCount);
                if(featureFlags.isChecklistSelectiveSyncEnabled()) {
                    getMvpView().setFilterVisible(isSelectiveSync && hasFilteredResults);
                } else {
                    getMvpView().setFilterVisible(showFilter);
                }
            }
        }
    }

    /**
     * Handler for the full-list stream. Unlike the other two, it always recomputes
     * hasFilteredResults, with CHECKLIST filters, and picks a tablet default checklist.
     */
    private void handleFilteredChecklists(Tuple10 checklistsStateObservable) {
        IndexedList<ChecklistEntity> checklistEntityIndexedList = (IndexedList<ChecklistEntity>) checklistsStateObservable.first;

        // Number of loaded checklists, used for analytics
        this.listSize = checklistEntityIndexedList.getItems().size();
        if(featureFlags.isChecklistSelectiveSyncEnabled()) {
            setCachedChecklists(checklistEntityIndexedList.getItems());
        }

        final String searchQuery = (String) checklistsStateObservable.seventh;
        final Set selection = (Set) checklistsStateObservable.eighth;

        allChecklists = SearchFilters.searchChecklists(searchQuery, checklistEntityIndexedList.getItems(), selection);
        AppLogger.Logger.debug(SEARCH_NARROWED_DOWN_THE_LIST, searchQuery, checklistEntityIndexedList.getItems().size(), allChecklists.size());

        hasTotalCount = checklistEntityIndexedList.getIndex() > 0;

        boolean syncingStarted = (Boolean) checklistsStateObservable.second;
        boolean progressUiEnabled = (Boolean) checklistsStateObservable.third;
        boolean offline = (Boolean) checklistsStateObservable.fourth;
        hasFilters = (Boolean) checklistsStateObservable.fifth;
        List<FilterDataEntity> filters = (List<FilterDataEntity>) checklistsStateObservable.sixth;
        hasFilteredResults = hasFilters && FilterHelper.countActiveFilters(contextProvider.getResources(), FilterListType.CHECKLIST, filters, featureFlags, null) > 0;

        hasChecklists = allChecklists.size() > 0;

        AppLogger.Logger.debug(CHECKLISTS_LOADED, allChecklists.size());
        if (isViewAttached()) {

            Collections.sort(allChecklists, (c1, c2) -> {
                boolean sameInstance = c2.attrs().instanceContainerId().equals(c1.attrs().instanceContainerId());
                if (sameInstance) {
                    return c2.attrs().createdAt().compareTo(c1.attrs().createdAt());
                }
                int instanceNameCompareResult = c2.attrs().instanceContainerId().compareTo(c1.attrs().instanceContainerId());
                return instanceNameCompareResult;
            });

            getMvpView().onChecklistsLoaded(allChecklists, syncingStarted, progressUiEnabled, offline, false, false);

            if (appliedFilters != null && !appliedFilters.equals(filters)) {
                cleanupSelection(allChecklists);
            }

            appliedFilters = filters;

            // Runs after sorting, so the default on the available tab is the first item in sorted
            // order.
            updateSelectedChecklistId(allChecklists);

            if(featureFlags.isChecklistSelectiveSyncEnabled() && isSelectiveSync) {
                boolean showDownloadButton = isSelectiveSync && syncRequested && !hasFilteredResults;
                getMvpView().showEmptyState(showDownloadButton, !AppUtils2.isNullOrEmpty(searchQuery));
            } else {
                getMvpView().showEmptyState(syncRequested && !hasChecklists && !hasFilteredResults, false);
            }
            getMvpView().setProgressVisible(!syncRequested && !hasTotalCount);

            if (hasFilters) {
                boolean showFilter = hasFilteredResults && !hasChecklists && (syncRequested || hasTotalCount);
                if(featureFlags.isChecklistSelectiveSyncEnabled()) {
                    getMvpView().setFilterVisible(isSelectiveSync && hasFilteredResults);
                } else {
                    getMvpView().setFilterVisible(showFilter);
                }
            }
        }
    }

    /**
     * Stores the status, hands it to the presenter and updates the view when the flag is off and
     * the status is non-null, or when the flag is on and the view can edit. For a non-partial
     * download the changed count is the number of downloaded ids, so 3 of 12 gives 3*100/12 = 25,
     * and integer division floors 5 of 12 to 41.
     */
    private void handleDownloadStatus(final Pair<DownloadStatus, List<String>> listPair) {
        checklistDownloadState = listPair.first;
        checklistPresenter.setSelectedSection(checklistDownloadState);
        if ((checklistDownloadState != null && !featureFlags.isChecklistSelectiveSyncEnabled()) || (featureFlags.isChecklistSelectiveSyncEnabled() && getMvpView().isCanEdit())) {
            final String selectedProjectId = featureFlags.getSelectedProjectIdOrNull();
            final boolean newUiEnabled = featureFlags.isChecklistSyncProgressUiEnabled();
            if (isViewAttached() && checklistDownloadState.matchesProject(selectedProjectId)) {
                // Without the new progress UI, DownloadingWithData states are not shown; read-only
                // views get no updates here.
                if ((newUiEnabled || !(checklistDownloadState instanceof DownloadStatus.DownloadingWithData)) && !getMvpView().isReadOnly()) {
                    if (checklistDownloadState instanceof DownloadStatus.DownloadingWithData) {
                        getMvpView().setProgressBarVisibility(true);
                        DownloadStatus.DownloadingWithData downloading = (DownloadStatus.DownloadingWithData) checklistDownloadState;
                        if (!downloading.isPartialDownload()) {
                            final int wereChanged = listPair.second != null ? listPair.second.size() : 0;
                            DownloadStatus.DownloadingWithData newState = new DownloadStatus.DownloadingWithData(wereChanged, downloading.getTotalInstancesCount(), downloading.getProjectId(), downloading.isPartialDownload());
                            getMvpView().onDownloadStatusChanged(newState);
                            getMvpView().setDownloadProgress(newState.getInstancesChanged() * 100 / newState.getTotalInstancesCount());
                        } else {
                            getMvpView().onDownloadStatusChanged(checklistDownloadState);
                            getMvpView().setDownloadProgress(downloading.getInstancesChanged() * 100 / downloading.getTotalInstancesCount());
                        }
                    } else {
                        getMvpView().onDownloadStatusChanged(checklistDownloadState);
                        if (checklistDownloadState instanceof DownloadStatus.NotDownloading) {
                            getMvpView().setProgressBarVisibility(false);
                        }
                        getMvpView().showEmptyState(false, false);
                    }
                }
            }
        }
    }

    /**
     * The DOWNLOADED value switches to the downloaded tab and any other value switches to the
     * available one; each side starts its own stream and cancels the other. A view that is both
     * read-only and editable subscribes twice, which is harmless because each call unsubscribes
     * the previous one.
     */
    private void handleDownloadFilterChange(Integer filterState) {
        downloadFilterStatus = filterState;
        if (filterState.intValue() == ChecklistDownloadState.DOWNLOADED.getValue()) {
            if (isViewAttached()) {
                getMvpView().setSelectAllVisible(!getMvpView().isReadOnly());
            }
            if(getMvpView().isReadOnly()) {
                subscribeToDownloadedChecklists();
            }
            if (getMvpView().isCanEdit()) {
                restartDownloadedChecklists();
                cancelAvailableSubscription();
            } else {
                cancelAvailableSubscription();
            }
            isDownloadedTab = true;
            syncStateSubject.onNext(Boolean.TRUE);
        } else {
            if (isViewAttached()) {
                getMvpView().setSelectAllVisible(false);
            }
            if(getMvpView().isReadOnly()) {
                subscribeToAvailableChecklists();
            }
            if (!getMvpView().isCanEdit()) {
                restartAvailableChecklists();
                cancelDownloadedSubscription();
            } else {
                cancelDownloadedSubscription();
            }
            syncStateSubject.onNext(Boolean.FALSE);
            isDownloadedTab = false;
        }
        if (isViewAttached()) {
            getMvpView().onSelectionChanged(selectedIds);
            // On tablets, in a non-read-only view with the large-checklists flag off, the fixed
            // tab selection id is applied again.
            if(!getMvpView().isReadOnly() && (AppUtils2.isLargeTablet(contextProvider.getContext()) || AppUtils2.isTabletLayout(contextProvider.getContext())) && !featureFlags.isLargeChecklistsEnabled()) {
                checklistPresenter.applySelection("$$$_SELECTIVE_SYNC_TAB", ListMode.SELECTIVE_SYNC_TAB_SELECTION);
            }

        }
    }

    /**
     * True for any non-null tab state, so the filter drops only nulls.
     */
    private static Boolean toBoolean(Integer castedMode) {
        return castedMode != null;
    }

    /**
     * Without selective sync the filter is always offered.
     */
    public boolean shouldShowFilter() {
        if (featureFlags.isChecklistSelectiveSyncEnabled()) {
            return downloadFilterStatus != 1;
        }
        return true;
    }

    /**
     * Always builds a new list, empty when the input is null or empty, so filteredChecklists is
     * never null.
     */
    private void setCachedChecklists(List<ChecklistEntity> checklistEntityList) {
        filteredChecklists = new ArrayList<>();
        if(!AppUtils2.isEmptyCollection(checklistEntityList)) {
            filteredChecklists.addAll(checklistEntityList);
        }
    }

    /**
     * The available tab defaults to the first shown item and the downloaded tab to the first
     * downloaded id; either becomes null when empty.
     */
    private void updateSelectedChecklistId(List<ChecklistEntity> checklistEntityList) {
        if(!isDownloadedTab) {
            selectedChecklistId = !checklistEntityList.isEmpty() ? checklistEntityList.get(0).id() : null;
        } else {
            selectedChecklistId = !downloadedIds.isEmpty() ? downloadedIds.get(0) : null;
        }
        saveSelectedChecklist();
    }

    /**
     * Acts only on tablets with no active selection, and only when a default id exists.
     */
    private void saveSelectedChecklist() {
        if (contextProvider.getBoolean(BoolResources.isTablet) && !checklistPresenter.hasActiveSelection()) {
            if (selectedChecklistId != null) {
                checklistPresenter.applySelection(selectedChecklistId, ListMode.LIST);
            }
        }
    }

    /**
     * Refills the same list object instead of replacing it.
     */
    private void replaceDownloadedIds(List<String> checklistList) {
        downloadedIds.removeAll(downloadedIds);
        downloadedIds.addAll(checklistList);
    }

    /**
     * The third value is the downloaded-tab flag: on that tab the progress bar stays hidden and
     * non-syncing states are not forwarded. For a non-partial sync the list size is the changed
     * count, so 6 of 24 gives 25 percent. It runs for every view when the flag is off and only for
     * non-editing views when it is on.
     */
    private void handleTemplateDownloadStatus(Triple<SyncStatus, List<ChecklistEntity>, Boolean> listPair) {
        downloadStatusState = listPair.first;
        boolean progressStarted = listPair.third;
        checklistPresenter.emitChecklist(downloadStatusState);
        if ((downloadStatusState != null && !featureFlags.isChecklistSelectiveSyncEnabled()) || (featureFlags.isChecklistSelectiveSyncEnabled() && !getMvpView().isCanEdit())) {
            final String selectedProjectId = featureFlags.getSelectedProjectIdOrNull();
            final boolean newUiEnabled = featureFlags.isChecklistSyncProgressUiEnabled();
            if (isViewAttached() && downloadStatusState.isForProject(selectedProjectId)) {
                if ((newUiEnabled || !(downloadStatusState instanceof SyncStatus.SyncingWithData)) && !getMvpView().isReadOnly()) {
                    if (downloadStatusState instanceof SyncStatus.SyncingWithData) {
                        getMvpView().setProgressBarVisibility(!progressStarted);
                        SyncStatus.SyncingWithData syncing = (SyncStatus.SyncingWithData) downloadStatusState;
                        if (!syncing.isPartialSync()) {
                            final int wereChanged = listPair.second != null ? listPair.second.size() : 0;
                            SyncStatus.SyncingWithData newState = new SyncStatus.SyncingWithData(wereChanged, syncing.getTotalInstancesCount(), syncing.getProjectId(), syncing.isPartialSync());
                            getMvpView().onFilterSourceChanged(newState);
                            getMvpView().setSyncProgress(newState.getInstancesChanged() * 100 / newState.getTotalInstancesCount());
                        } else {
                            getMvpView().onFilterSourceChanged(downloadStatusState);
                            getMvpView().setSyncProgress(syncing.getInstancesChanged() * 100 / syncing.getTotalInstancesCount());
                        }
                    } else {
                        if (!progressStarted) {
                            getMvpView().onFilterSourceChanged(downloadStatusState);
                        }
                        if (downloadStatusState instanceof SyncStatus.NotSyncing && !progressStarted) {
                            getMvpView().setProgressBarVisibility(false);
                        }
                    }
                }
            }
        }
    }

}
