package rfi.presenters.viewer

import app.assignee2.ListUtils
import app.assignee2.NullableTuple10
import app.assignee2.PagedResultWithCount
import app.assignee2.applySchedulers
import app.assignee2.applySchedulersIo
import logging.AppLogger
import app.provider.AssigneeProvider
import tracing.TraceSection
import com.evrinex.rfi.model.RfiListComparators
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.KoinComponent
import rfi.RfiFlowState
import app.issue.model.SheetInfo
import app.issue.model.RfiEntity
import app.issue.model.RfiAttachmentUploader
import app.issue.model.RfiDependencies
import app.issue.model.RfiListState
import rfi.abstractions.RfiManifest
import app.issue.model.RfiRepository
import rfi.legacy_view.BaseRfiFragment
import rfi.presenter.BaseRfiPresenter
import rfi.presenter.RfiListView
import rfi.presenter.RfiView
import java.util.ArrayList
import java.util.Collections
import kotlin.coroutines.CoroutineContext

class RfiViewerListPresenter : BaseRfiPresenter(), RfiListView, KoinComponent {

    private var rfiEntities: List<RfiEntity> = ArrayList()
    private lateinit var manifest: RfiManifest
    private var previousRfiList: List<Any> = listOf()
    private var rfiView: RfiView? = null
    /**
     * These dependencies must be set before construction; a null throws during initialization.
     */
    private val sheetRepository: AssigneeProvider = RfiDependencies.assigneeProvider!!
    private val filterRepository: RfiRepository = RfiDependencies.rfiDataManager!!
    private val rfiListRepository: RfiAttachmentUploader = RfiDependencies.fileChooserHelper!!
    private var manifestRepository: RfiListState = RfiDependencies.networkStateManager!!

    private val disposables = CompositeDisposable()
    private var job = SupervisorJob()
    private val scope = CoroutineScope(createScope())

    private fun createScope(): CoroutineContext {
        // SupervisorJob keeps one failing coroutine from cancelling the others. Cancelling `job`
        // in detach stops all of them.
        return job + Dispatchers.Main
    }

    private fun observeManifestResult(): Observable<Boolean> {
        return userStore
            .observeManifest()
            .map { result: RfiManifest ->
                manifest = result
                true
            }
    }

    /**
     * Clears the selection when the selected RFI is no longer part of the list.
     */
    private fun setCorrectSheet(list: List<RfiEntity>) {
        val sheetGuid = filterSource.selectedId()
        // With an empty id or no active selection, nothing is cleared.
        if (!ListUtils.isEmptyString(sheetGuid) && filterSource.isSelectionActive()) {
            for (entity in list) {
                if (entity.id == sheetGuid) {
                    return
                }
            }
            filterSource.clearSelection()
        }
    }

    private fun openEntity(entity: RfiEntity) {
        // Every `true` from observeLoaded selects the entity again. The subscription lives until
        // detach.
        val filtered = userStore.observeLoaded().filter { isLoaded: Boolean ->
            isLoaded
        }
        val scheduled = filtered.applySchedulers()
        disposables.add(scheduled.subscribe { loaded: Boolean ->
            filterSource.selectRfi(entity.id())
        })
    }

    override fun resetFilterClick() {
        scope.launch(Dispatchers.IO) {
            sheetState
                .resetFilters(userStore.projectId())
            sheetState
                .resetSorting(userStore.projectId())
        }
    }

    override fun hideProgress() {
        progressController.hide()
    }

    private fun loadRfiData() {
        val tuple2Observable = Observable.combineLatest(
            sheetState.observeRfis(userStore.projectId()),
            sheetState.observeFilteredRfis(
                userStore.projectId(),
                filterRepository.filtersFor(userStore.activeUser())
            ),
            { t1: List<Any>, t2: PagedResultWithCount<RfiEntity> -> Pair(t1, t2) })
        val rfiListObservable = tuple2Observable
            .applySchedulersIo()
            .distinctUntilChanged()
            .map { pair: Pair<List<Any>, PagedResultWithCount<RfiEntity>> ->
                val list = pair.first
                val resultWithCount = pair.second
                val updatedRfiList = resultWithCount.items!!
                val hasItems = updatedRfiList.size > 0
                setHasItems(hasItems)
                // Sorts the items list in place, so everything downstream sees the sorted order.
                // The comparator depends on whether custom ids are enabled.
                sortList(updatedRfiList)
                // The selection is re-checked only when the unfiltered list differs from the last
                // one seen, so filter changes alone never clear it.
                if (previousRfiList != list) {
                    setCorrectSheet(updatedRfiList)
                }
                // Stored after the comparison so the next emission compares against this one.
                previousRfiList = list
                updateSelection(updatedRfiList)
                pair
            }
            .switchMap { pair: Pair<List<Any>, PagedResultWithCount<RfiEntity>> ->
                observeFiltersEnabled().map { pair } }
        val tupleObservable = Observable.combineLatest(
            rfiListObservable,
            sheetRepository.observeReady(),
            filterStore.observeChanges(),
            session.observeFlowState(),
            { t1: Pair<List<Any>, PagedResultWithCount<RfiEntity>>, t2: Boolean, t3: Boolean, t4: RfiFlowState ->
                NullableTuple10(t1, t2,
                    t3, t4, null, null, null, null, null, null)
            })
        val scheduled = tupleObservable.applySchedulers()
        disposables.add(scheduled.subscribe({ x ->
            val tuple = x.first
            val list = tuple?.first
            val resultWithCount = tuple?.second
            val updatedRfiList = resultWithCount?.items
            // Copied so onItemSelected searches the latest emitted list. Null items throw here.
            rfiEntities = updatedRfiList!!.toMutableList()
            val isLoading = x.second
            val isOfflineMode = x.third
            val rfiFlowState = x.fourth!!
            // A null or zero totalCount both count as having no total.
            setHasTotalCount(resultWithCount?.totalCount != null && resultWithCount.totalCount > 0)
            setOfflineMode(isOfflineMode!!)
            // Filters count as applied only while connected.
            setFiltersApplied(connected && sheetState.countActiveFilters(list ?: emptyList()) > 0)
            if (isViewAttached()) {
                rfiView?.showRfis(updatedRfiList)
                rfiView?.showEmptyState(isSynced && !isOffline
                        && !hasFilters)
                rfiView?.showLoading(!isSynced
                        && !hasCachedData)
                if (connected) rfiView?.setFabVisible(hasFilters
                        && !isOffline
                        && (isSynced || hasCachedData))
            }
            // After an edited RFI is saved, it is selected again in the list.
            if (rfiFlowState == RfiFlowState.EDIT_RFI_SAVED) {
                filterSource.selectRfi(session.currentRfi()!!.id)
            }
        }, { throwable: Throwable ->
            AppLogger.logThrowable(throwable)
            AppLogger.e("couldn't get Rfi List")
        }))
    }

    fun sortList(list: List<RfiEntity>) {
        Collections.sort(
            list,
            if (filterStore.customIdEnabled()) {
                RfiListComparators.RFI_LIST_COMPARATOR_BY_CUSTOM_ID
            } else {
                RfiListComparators.RFI_LIST_COMPARATOR_LEGACY
            }
        )
    }

    fun syncRfiList() {
        val syncObservable = filterRepository
            .sync(userStore.activeUser())
            .applySchedulers()
        disposables.add(syncObservable.subscribe({ success: Boolean ->
            if (success) {
                AppLogger.d("Sync success in RfiViewerListPresenter")
            } else {
                AppLogger.e("Sync failed in RfiViewerListPresenter")
            }
            // Data is reloaded whether the sync succeeded, failed or errored, so the list always
            // reflects local state.
            loadRfiData()
            updateViewState()
        }
        ) { t: Throwable ->
            AppLogger.e("error in sync")
            AppLogger.logThrowable(t)
            loadRfiData()
            updateViewState()
        })
    }

    override fun <T> onItemSelected(item: T) {
        var rfiEntity: RfiEntity? = null
        // There is no break, so if several entities share the id, the last one wins. `item` must
        // be a String id; any other type throws ClassCastException on the cast.
        for (rfi in rfiEntities) {
            val id = rfi.id
            if (id == item as String) {
                rfiEntity = rfi
            }
        }
        if (rfiListRepository.isAttachable(
                userStore.activeUser(),
                rfiEntity
            )
        ) {
            // If no entity matched, rfiEntity stays null and this `!!`, or the one in the else
            // branch, throws.
            if (isViewAttached()) rfiView?.openRfi(
                rfiEntity!!.id()
            )
            // The map in observeManifestResult assigns `manifest` before switchMap runs, so the
            // lateinit field is set by the time openSheet reads it.
            val sheetObservable = observeManifestResult()
                .switchMap { result: Boolean ->
                    val sheetMetadata = rfiEntity!!.rfiSheetMetadata() as SheetInfo
                    rfiListRepository.openSheet(
                        this,
                        manifest,
                        sheetMetadata,
                        userStore.activeUser().name
                    )
                }
            val scheduled = sheetObservable.applySchedulers()
            disposables.add(scheduled.subscribe(
                { loading: Boolean ->
                    if (!loading && isViewAttached()) (rfiView as BaseRfiFragment).hideKeyboardFromView()
                    else if (loading) openEntity(rfiEntity!!)
                },
                { e: Throwable ->
                    AppLogger.e("error in setCorrectSheet()")
                    AppLogger.logThrowable(e)
                }
            ))
        } else {
            filterSource.selectRfi(rfiEntity!!.id())
        }
    }


    override fun observeFiltersEnabled(): Observable<Boolean> {
        return Observable.just(true)
    }

    override fun detach() {
        super.detach()
        AppLogger.d("cancelling all jobs")
        job.cancel()
        rfiView = null
        // clear() disposes the current subscriptions but leaves the container usable for later
        // adds.
        disposables.clear()
    }

    fun updateViewState() {
        if (isViewAttached()) {
            observeFilterState()
            setLoading(true)
            rfiView?.setRefreshVisible(false)
            rfiView?.showLoading(false)
            rfiView?.showEmptyState(!isOffline && !hasFilters)
            if (connected) rfiView?.setFabVisible(
                !isOffline && hasFilters
            )
        }
    }

    override fun refreshMetadata() {
        rfiView?.clearItems()
    }

    override fun onRefresh() {
        TraceSection.begin()
        // The finally block keeps end() paired with begin() even if the sync call throws.
        try {
            rfiView?.setRefreshVisible(true)
            syncRfiList()
        } finally {
            TraceSection.end()
        }
    }

    override fun attachView(v: RfiView) {
        super.attachView(v)
        this.rfiView = v
        loadRfiData()
        syncRfiList()
        // listenToActiveFilters only launches into `scope` and returns. Because that coroutine is
        // not a child of runBlocking, this does not wait for the filter count.
        runBlocking {
            listenToActiveFilters()
        }
    }

    suspend fun listenToActiveFilters() {
        scope.launch(Dispatchers.IO) {
            if (filterStore.filtersEnabled()) {

                val result =
                    sheetState
                        .countActiveFilters(sheetState.activeFilters(userStore.projectId()))
                // The count is computed on IO and the indicator is updated on Main. When filters
                // are disabled, the indicator is left unchanged.
                launch (Dispatchers.Main) {
                    if (result > 0) {
                        rfiView?.showActiveFiltersIndicator()
                    } else {
                        rfiView?.hideActiveFiltersIndicator()
                    }
                }
            }
        }
    }

    fun observeFilterState() {
        val filterStateObservable = Observable.combineLatest(
            filterRepository.observeSyncing(),
            manifestRepository.observeConnectivity(),
            { t1: Boolean, t2: Boolean -> Pair(t1, t2) })
        val scheduled = filterStateObservable.applySchedulers()
        disposables.add(scheduled.subscribe { s: Pair<Boolean, Boolean> ->
            if (isViewAttached()) {
                rfiView?.updateFilterState(
                    !s.first, s.second
                )
            }
        })
    }

}
