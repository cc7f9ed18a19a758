package rfi.projectlist

import com.evrinex.rfi.model.RfiListComparators
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import kotlinx.coroutines.Job
import org.koin.core.KoinComponent
import rfi.common.RfiListResult
import app.assignee2.NullableTuple10
import rfi.common.isNullOrBlankString
import rfi.common.withBackgroundSchedulers
import rfi.common.withUiSchedulers
import rfi.config.RfiConfigKeys
import app.issue.model.RfiDependencies
import app.issue.model.RfiEntity
import rfi.events.RfiEvent
import rfi.presenter.BaseRfiPresenter
import rfi.presenter.BaseRfiView
import java.util.Collections

/**
 * Drives the RFI list view from project selection, sync state, filters and session events; every
 * subscription goes into disposables and is dropped on detach.
 */
class RfiProjectListPresenter : BaseRfiPresenter(), RfiProjectListContract, KoinComponent {

    private var view: RfiProjectListView? = null
    private var job = Job()
    private var rfiRepository = RfiDependencies.projectDataProvider!!
    private var projectRepository = RfiDependencies.rfiDataManager!!
    private var userRepository = RfiDependencies.networkStateManager!!
    private val disposables = CompositeDisposable()

    private var previousProjects: List<*> = emptyList<Any>()
    /**
     * Stays empty until the first selected project ID arrives.
     */
    private var currentProjectId: String = ""

    override fun attach(v: BaseRfiView) {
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
        val firstObservable = getProjectStore()
            .observeSelectedProjectId()
            .withUiSchedulers()
            .firstElement()
        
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
        // the current sync state.
        val firstObservable = Observables.combineLatest(
            getProjectStore().observeProjectId(), 
            userRepository.observeSyncState()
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
        val firstObservable = projectRepository.sync()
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
            getRfiCounter().observeRfis(null),
            getRfiCounter().observeRfiResult(null, projectRepository.getProjectSettings(getProjectStore().getCurrentProject()))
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
            rfiRepository.observeFindByIdSuccess(),
            getFilterStore().observeListEnabled(),
            getSessionStore().observeEvents()
        ) { projectWithRfi, findByIdSuccess, listEnabled, embeddedRfiChanged -> 
            NullableTuple10(projectWithRfi, findByIdSuccess, listEnabled, embeddedRfiChanged, null, null, null, null, null, null)
        }
            .withUiSchedulers()
            .subscribe(
                { renderState(it) },
                { onRfiListLoadError(it) }
            )
            .let { disposables.add(it) }
    }

    /**
     * Re-emits the pair whenever the auto-selection check emits
     */
    private fun switchToSelectionState(pair: Pair<List<RfiEntity>, RfiListResult>): Observable<Pair<List<RfiEntity>, RfiListResult>> =
        observeFiltersEnabled().map { pair }

    /**
     * Observes the project ID and auto-selects the RFI when allowed
     */
    override fun observeFiltersEnabled(): Observable<Boolean> {
        return getProjectStore()
            .observeProjectId()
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
            return (getConfigProvider().getConfig().getBoolean(RfiConfigKeys.AUTO_SELECT_RFI)
                    && !getFilterSource().isRfiSelected()
                    && getCurrentId() == projectId
                    && getUserStore().getSelection().getType() == "NONE"
                    && getUserStore().getFilter() == null)
                    .also {
                        if (it) {
                            // Select the RFI if the user didn't specify anything
                            getFilterSource().selectRfi(rfi.id)
                        }
                    }
        }

        // Without a selected item or current ID a single false is emitted, so the list still
        // reaches renderState.
        return if (getSelectedItem() != null && getCurrentId() != null) {
            getFilterSource()
                .observeRfi(getSelectedItem()!!.id)
                .map { rfi -> shouldAutoSelectRfi(rfi) }
        } else {
            Observable.just(false)
        }
    }

    private fun renderState(x: NullableTuple10<Pair<List<RfiEntity>, RfiListResult>, Boolean, Boolean, RfiEvent, *, *, *, *, *, *>) {
        val projectWithRfi = x.first
        val listEnabled = x.third
        val embeddedRfiChanged = x.fourth
        val rfiList = projectWithRfi?.first
        val rfiResult = projectWithRfi?.second
        val list = rfiResult?.rfis
        val event = embeddedRfiChanged!!
        val totalEvents = rfiResult?.totalCount
        
        // A null total and a total of 0 both count as having no total.
        setHasTotalCount(totalEvents != null && totalEvents > 0)
        setListReady(list != null && listEnabled!!)
        setHasFilteredRfis(isFilteringEnabled() && getRfiCounter().countRfis(rfiList ?: emptyList()) > 0)
        
        if (isViewAttached()) {
            view?.let { safeView ->
                safeView.showItems(list!!)
                
                val hasNoFilters = !getHasFilters()
                val isOnline = getConnected()
                val canShowNoProjectState = isOnline && !getOffline() && hasNoFilters
                
                val shouldShowNoProject = canShowNoProjectState
                safeView.showNoProjects(shouldShowNoProject)
                
                val shouldShowNoInternet = !getConnected() && !getEmpty()
                safeView.showNoInternet(shouldShowNoInternet)
                
                // Handle no filtered project state
                if (isFilteringEnabled()) {
                    val hasFilters = getHasFilters()
                    val isOffline = getOffline()
                    val hasEmptyList = getEmpty()
                    
                    // For example, filters set, not offline and online gives true; the offline
                    // flag alone hides it.
                    val shouldShowNoFilteredProject = hasFilters && !isOffline && (isOnline || hasEmptyList)
                    safeView.showNoFilteredRfis(shouldShowNoFilteredProject)
                }
            }
        }
        
        // Re-select the RFI once its edit was saved
        if (event == RfiEvent.EDIT_RFI_SAVED) {
            getFilterSource().selectRfi(getSessionStore().getEditedRfi()!!.id)
        }
    }

    /**
     * Sorts the loaded RFIs and keeps the selection in sync with the new data
     */
    private fun onRfiListLoaded(pair: Pair<List<RfiEntity>, RfiListResult>): Pair<List<RfiEntity>, RfiListResult> {
        val projectList = pair.first
        // A null rfis throws here, which ends the stream in onRfiListLoadError.
        val rfiList = pair.second.rfis!!

        setHasRfis(rfiList.isNotEmpty())
        // Sorting happens in place, so the same list inside the returned pair, and the list stored
        // by setRfis, are in sorted order; the list must be mutable.
        sortRfiList(rfiList)

        // only re-check the selected RFI when the data changed
        if (previousProjects != projectList) restoreSelectedRfi(rfiList)
        previousProjects = projectList
        setRfis(rfiList)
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
        // Nothing happens while a sync is running; otherwise the state is reset, the list pipeline
        // rebuilt, then a sync started.
        if (!isSyncing) {
            resetState()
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
                safeView.showSyncState(isLoading, hasListData)
            }
        }
    }

    // Clears the selected RFI when it is no longer in the list
    private fun restoreSelectedRfi(rfiList: List<RfiEntity>) {
        val currentSelectedRfiId = getFilterSource().getSelectedRfiId()
        // A null or blank selected ID leaves the selection untouched.
        if (!isNullOrBlankString(currentSelectedRfiId)) {
            // Only check when an RFI is selected
            if (getFilterSource().isRfiSelected()) {
                val rfiExists = rfiList.any { it.id == currentSelectedRfiId }
                if (!rfiExists) {
                    // Clear the selection if the selected RFI no longer exists
                    getFilterSource().clearSelectedRfi()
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
        getFilterSource().selectRfi(item as String)
    }

    override fun showProgress() { 
        // The filter is cleared first so the user's filter is applied from a clean state.
        getRfiCounter().setFilter(null)
        getRfiCounter().applyFilter(getUserStore().getFilter())
    }

    override fun hideProgress() { 
        getPageStore().clear() 
    }

    fun sortRfiList(rfiList: List<RfiEntity>) {
        Collections.sort(
            rfiList,
            if (getFilterStore().isSortByCustomId()) RfiListComparators.RFI_LIST_COMPARATOR_BY_CUSTOM_ID
            else RfiListComparators.RFI_LIST_COMPARATOR_LEGACY
        )
    }

    // Handle sync state for UI feedback
    fun subscribeToSyncState() {
        val syncStateObservable = Observables.combineLatest(
            projectRepository.observeDataLoaded(),
            userRepository.observeSyncState()
        ) { hasProjectWithRfi, hasRfiList ->
            Pair(hasProjectWithRfi, hasRfiList)
        }.withUiSchedulers()
        
        disposables.add(syncStateObservable.subscribe { syncStatePair ->
            onSyncStateChanged(syncStatePair)
        })
    }

    fun updateViewState() {
        if (isViewAttached()) {
            // Every call adds another sync-state subscription to disposables.
            subscribeToSyncState()
            setSyncDone(true)
            setRefreshing(false)
            view?.let { safeView ->
                safeView.setRefreshVisible(false)
                safeView.showNoInternet(false)
                safeView.showNoProjects(!getOffline() && !getHasFilters())
                if (isFilteringEnabled()) {
                    safeView.showNoFilteredRfis(!getOffline() && getHasFilters())
                }
            }
        }
    }

    override fun onRefresh() {
        // Paired with the finally call below, which runs even when the refresh throws.
        m7.a_2.z()
        try {
            // Prevents a second sync while one is marked as refreshing; updateViewState resets the
            // flag.
            if (!isRefreshing()) {
                view?.let { safeView ->
                    safeView.setRefreshVisible(true)
                }
                loadProjectList()
                setRefreshing(true)
            }
        } finally {
            m7.a_2.A()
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
        // Call the view's refresh metadata method
        view?.refreshMetadata()
    }
}
