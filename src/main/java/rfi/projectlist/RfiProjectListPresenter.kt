package rfi.projectlist

import com.evrinex.rfi.model.RfiListComparators
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import app.assignee2.PagedResultWithCount
import app.assignee2.NullableTuple10
import rfi.common.isNullOrBlankString
import rfi.common.withBackgroundSchedulers
import rfi.common.withUiSchedulers
import app.res.BoolResources
import app.issue.model.RfiDependencies
import app.issue.model.RfiEntity
import rfi.RfiFlowState
import rfi.presenter.BaseRfiPresenter
import rfi.presenter.RfiView
import java.util.Collections

/**
 * Drives the RFI list view from project selection, sync state, filters and session events; every
 * subscription goes into disposables and is dropped on detach.
 */
class RfiProjectListPresenter : BaseRfiPresenter(), RfiProjectListContract, KoinComponent {

    private var view: RfiProjectListView? = null
    private var job = Job()
    private var rfiRepository = RfiDependencies.assigneeProvider!!
    private var projectRepository = RfiDependencies.rfiDataManager!!
    private var userRepository = RfiDependencies.networkStateManager!!
    private val disposables = CompositeDisposable()
    private var rfiListDisposable: Disposable? = null
    private var syncStateDisposable: Disposable? = null

    private var previousProjects: List<*> = emptyList<Any>()
    /**
     * Stays empty until the first selected project ID arrives.
     */
    private var currentProjectId: String = ""

    override fun attach(v: RfiView) {
        super.attach(v)
        view = v as RfiProjectListView
        
        // 1. Observe RFI list data
        observeRfiList()
        
        // 2. Observe selected project ID changes
        observeProjectIdChanges()
        
        // 3. Observe project selection changes and sync state
        listenToProjectSelectionChanges()
    }

    /**
     * Observe project ID changes and notify view
     */
    private fun observeProjectIdChanges() {
        val firstObservable = metadataStore
            .observeSubtitle()
            .withUiSchedulers()
        
        disposables.add(firstObservable.subscribe { projectId ->
            currentProjectId = projectId
            
            if (isViewAttached()) {
                view?.let { safeView ->
                    safeView.onSelectedProjectChanged()
                }
            }
        })
    }

    /**
     * Listen to project selection changes and sync state
     */
    private fun listenToProjectSelectionChanges() {
        // The project ID value is dropped; it is combined only so that a project change re-emits
        // the current offline state.
        val firstObservable = Observables.combineLatest(
            metadataStore.observeTitle(), 
            userRepository.observeCompleted()
        ) { _, syncState -> syncState }
            .withUiSchedulers()
        
        disposables.add(firstObservable.subscribe(
            { isSyncing -> onProjectSelectionChanged(isSyncing) },
            { throwable -> onRfiListErrorOnSelection(throwable) }
        ))
    }

    /**
     * Sync project data from repository
     */
    fun loadProjectList() {
        val firstObservable = projectRepository.syncRfis(null)
            .withUiSchedulers()
        
        disposables.add(firstObservable.subscribe(
            { result -> onSyncResult(result) },
            { throwable -> onRfiListError(throwable) }
        ))
    }

    /**
     * Main observer for RFI list
     */
    private fun observeRfiList() {
        val rfiListSource = Observables.combineLatest(
            rfiCounter.observeRfiItems(null),
            rfiCounter.observeRfiPage(null, projectRepository.getRfisForContainer(metadataStore.text))
        ) { projectList, currentProject -> 
            Pair(projectList, currentProject) 
        }.withBackgroundSchedulers()

        // Nothing renders until all four sources have emitted at least once; afterwards any single
        // source re-emits the latest values of all four.
        Observables.combineLatest(
            rfiListSource
                .distinctUntilChanged()
                .map { onRfiListLoaded(it) }
                .switchMap { switchToSelectionState(it) },
            rfiRepository.observeLoaded(),
            Observable.wrap(filterStore.filtersEnabledSingle),
            sessionStore.flowStream()
        ) { projectWithRfi, findByIdSuccess, listEnabled, embeddedRfiChanged -> 
            NullableTuple10(projectWithRfi, findByIdSuccess, listEnabled, embeddedRfiChanged, null, null, null, null, null, null)
        }
            .withUiSchedulers()
            .subscribe(
                { renderState(it) },
                { onRfiListLoadError(it) }
            )
            .let {
                rfiListDisposable?.let { old -> disposables.remove(old) }
                rfiListDisposable = it
                disposables.add(it)
            }
    }

    /**
     * Re-emits the pair whenever the auto-selection check emits
     */
    private fun switchToSelectionState(pair: Pair<List<Any>, PagedResultWithCount<RfiEntity>>): Observable<Pair<List<Any>, PagedResultWithCount<RfiEntity>>> =
        observeFiltersEnabled().map { pair }

    /**
     * Observes the project ID and auto-selects the RFI when allowed
     */
    override fun observeFiltersEnabled(): Observable<Boolean> {
        return metadataStore
            .observeTitle()
            .distinctUntilChanged()
            .switchMap {
                selectRfiForProject(projectId = it)
            }
    }

    /**
     * Logic for auto-selecting the RFI of the selected item
     */
    private fun selectRfiForProject(projectId: String): Observable<Boolean> {
        fun shouldAutoSelectRfi(rfi: RfiEntity): Boolean {
            // The conditions short-circuit in order, and selectRfi runs only when all of them
            // hold.
            return (RfiDependencies.appContextProvider!!.isEnabled(BoolResources.autoSelectFirstItem)
                    && !filterSource.isActionEnabled()
                    && currentId == projectId
                    && userStore.state().role() == "NONE"
                    && userStore.viewerId() == null)
                    .also {
                        if (it) {
                            // Select the RFI if the user didn't specify anything
                            filterSource.loadRfi(rfi.id)
                        }
                    }
        }

        // Without a selected item or current ID a single false is emitted, so the list still
        // reaches renderState.
        return if (selectedItem != null && currentId != null) {
            filterSource
                .fetchRfi(selectedItem!!.id)
                .map { rfi -> shouldAutoSelectRfi(rfi) }
        } else {
            Observable.just(false)
        }
    }

    private fun renderState(x: NullableTuple10<Pair<List<Any>, PagedResultWithCount<RfiEntity>>, Boolean, Boolean, RfiFlowState, *, *, *, *, *, *>) {
        val projectWithRfi = x.first
        val listEnabled = x.third
        val embeddedRfiChanged = x.fourth
        val rfiList = projectWithRfi?.first
        val rfiResult = projectWithRfi?.second
        val list = rfiResult?.items
        val event = embeddedRfiChanged!!
        val totalEvents = rfiResult?.totalCount
        
        // A null total and a total of 0 both count as having no total.
        connected = (totalEvents != null && totalEvents > 0)
        offline = (list != null && listEnabled!!)
        hasFilters = (filterStore.isFiltersEnabled && rfiCounter.countRfiItems(rfiList ?: emptyList()) > 0)
        
        if (isViewAttached()) {
            view?.let { safeView ->
                safeView.showItems(list!!)
                
                val hasNoFilters = !hasFilters
                val isOnline = connected
                val canShowNoProjectState = !isOnline && !offline && hasNoFilters
                
                val shouldShowNoProject = canShowNoProjectState
                safeView.setVisible(shouldShowNoProject)
                
                val shouldShowNoInternet = !connected && empty
                safeView.setEnabled(shouldShowNoInternet)
                
                // Handle no filtered project state
                if (filterStore.isFiltersEnabled) {
                    val isOffline = offline
                    val hasEmptyList = !empty
                    
                    // For example, filters set, not offline and online gives true; the offline
                    // flag alone hides it.
                    val shouldShowNoFilteredProject = hasFilters && !isOffline && (isOnline || hasEmptyList)
                    safeView.setFabVisible(shouldShowNoFilteredProject)
                }
            }
        }
        
        // Re-select the RFI once its edit was saved
        if (event == RfiFlowState.EDIT_RFI_SAVED) {
            filterSource.loadRfi(sessionStore.getEntity()!!.id)
        }
    }

    /**
     * Sorts the loaded RFIs and keeps the selection in sync with the new data
     */
    private fun onRfiListLoaded(pair: Pair<List<Any>, PagedResultWithCount<RfiEntity>>): Pair<List<Any>, PagedResultWithCount<RfiEntity>> {
        val projectList = pair.first
        // A null items list throws here, which ends the stream in onRfiListLoadError.
        val rfiList = pair.second.items!!

        empty = rfiList.isEmpty()
        // Sorting happens in place, so the same list inside the returned pair, and the list
        // updateSelection reads, are in sorted order; the list must be mutable.
        sortRfiList(rfiList)

        // only re-check the selected RFI when the data changed
        if (previousProjects != projectList) restoreSelectedRfi(rfiList)
        previousProjects = projectList
        updateSelection(rfiList)
        return pair
    }

    private fun onRfiListError(throwable: Throwable) {
        timber.log.Timber.e(throwable)
        observeRfiList()
        updateViewState()
    }

    private fun onRfiListLoadError(throwable: Throwable) {
        timber.log.Timber.e(throwable)
        timber.log.Timber.e("couldn't get rfi List")
    }

    private fun onProjectSelectionChanged(isSyncing: Boolean) {
        // Nothing happens while offline; otherwise the state is reset, the list pipeline
        // rebuilt, then a sync started.
        if (!isSyncing) {
            resetRefreshing()
            observeRfiList()
            loadProjectList()
        }
    }

    private fun onRfiListErrorOnSelection(throwable: Throwable) {
        timber.log.Timber.e("error in listenToProjectSelectionChanges")
        timber.log.Timber.e(throwable)
    }

    private fun onSyncStateChanged(syncingWithNoListData: Pair<Boolean, Boolean>) {
        if (isViewAttached()) {
            view?.let { safeView ->
                val isLoading = !syncingWithNoListData.first
                val hasListData = syncingWithNoListData.second
                safeView.setOfflineMode(isLoading, hasListData)
            }
        }
    }

    // Clears the selected RFI when it is no longer in the list
    private fun restoreSelectedRfi(rfiList: List<RfiEntity>) {
        val currentSelectedRfiId = filterSource.currentRfiId()
        // A null or blank selected ID leaves the selection untouched.
        if (!isNullOrBlankString(currentSelectedRfiId)) {
            // Only check when an RFI is selected
            if (filterSource.isActionEnabled()) {
                val rfiExists = rfiList.any { it.id == currentSelectedRfiId }
                if (!rfiExists) {
                    // Clear the selection if the selected RFI no longer exists
                    filterSource.reset()
                }
            }
        }
    }

    private fun onSyncResult(didSyncFinish: Boolean) {
        if (didSyncFinish) {
            timber.log.Timber.d("Sync success in RfiProjectListPresenter")
        } else {
            timber.log.Timber.e("Sync failed in RfiProjectListPresenter")
        }
        observeRfiList()
        updateViewState()
    }

    override fun <T> addItem(item: T) {
        // The item must be an RFI ID string; other types throw ClassCastException.
        filterSource.loadRfi(item as String)
    }

    override fun selectRfi(rfiId: String) = addItem(rfiId)

    override fun resetFilters() = showProgress()

    override fun openFilters() = hideProgress()

    override fun showProgress() { 
        // The RFI filters go back to the defaults, under the same null project key the list observes.
        rfiCounter.resetRfiFilters(null)
    }

    override fun hideProgress() { 
        pageStore.startFilterSelection() 
    }

    fun sortRfiList(rfiList: List<RfiEntity>) {
        Collections.sort(
            rfiList,
            if (filterStore.isRfiNumberingEnabled) RfiListComparators.RFI_LIST_COMPARATOR_BY_CUSTOM_ID
            else RfiListComparators.RFI_LIST_COMPARATOR_LEGACY
        )
    }

    // Handle sync state for UI feedback
    fun subscribeToSyncState() {
        val syncStateObservable = Observables.combineLatest(
            projectRepository.syncAll(),
            userRepository.observeCompleted()
        ) { hasProjectWithRfi, hasRfiList ->
            Pair(hasProjectWithRfi, hasRfiList)
        }.withUiSchedulers()
        
        syncStateDisposable?.let { disposables.remove(it) }
        val subscription = syncStateObservable.subscribe { syncStatePair ->
            onSyncStateChanged(syncStatePair)
        }
        syncStateDisposable = subscription
        disposables.add(subscription)
    }

    fun updateViewState() {
        if (isViewAttached()) {
            // Every call replaces the previous sync-state subscription in disposables.
            subscribeToSyncState()
            loading = true
            refreshing = false
            view?.let { safeView ->
                safeView.setRefreshVisible(false)
                safeView.setEnabled(false)
                safeView.setVisible(!connected && !offline && !hasFilters)
                if (filterStore.isFiltersEnabled) {
                    safeView.setFabVisible(!offline && hasFilters)
                }
            }
        }
    }

    override fun onRefresh() {
        // Paired with the finally call below, which runs even when the refresh throws.
        com.dynatrace.android.callback.Callback.onRefresh_ENTER()
        try {
            // Prevents a second sync while one is marked as refreshing; updateViewState resets the
            // flag.
            if (!refreshing) {
                view?.let { safeView ->
                    safeView.setRefreshVisible(true)
                }
                loadProjectList()
                refreshing = true
            }
        } finally {
            com.dynatrace.android.callback.Callback.onRefresh_EXIT()
        }
    }

    /**
     * Get the current selected project ID
     */
    override fun getCurrentProjectId(): String? {
        return currentProjectId
    }

    override fun detach() {
        super.detach()
        timber.log.Timber.d("cancelling all jobs")
        // clear() rather than dispose() keeps the composite usable for a later attach.
        job.cancel()
        view = null
        disposables.clear()
    }

    override fun refreshMetadata() {
        // New file metadata: the view redraws its list
        view?.clearItems()
    }
}
