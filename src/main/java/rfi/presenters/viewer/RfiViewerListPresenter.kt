/*
 * Presents a list of RFIs and reacts when one is picked. On attach it subscribes to the combined
 * item and page streams, sorts each page, keeps the current selection valid, and pushes items and
 * visibility flags to the view. It also starts a sync, and each sync result rebuilds that
 * subscription. State is shared between the stream callbacks and addItem: `rfiEntities`,
 * `previousRfiList` and the inherited `empty`, `offline` and `hasFilters` flags. Each long-lived
 * subscription keeps its handle so a resubscribe replaces only its own predecessor, and detach
 * clears all of them.
 */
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
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import rfi.RfiFlowState
import app.issue.model.SheetInfo
import app.issue.model.RfiEntity
import app.issue.model.AttachmentManifest
import app.issue.model.RfiAttachmentUploader
import app.issue.model.RfiDependencies
import app.issue.model.RfiListState
import app.issue.model.RfiRepository
import rfi.legacy_view.BaseRfiFragment
import rfi.presenter.BaseRfiPresenter
import rfi.presenter.RfiListView
import rfi.presenter.RfiView
import java.util.ArrayList
import java.util.Collections
import kotlin.coroutines.CoroutineContext

/**
 * The fields below read RfiDependencies with `!!`, so construction throws a NullPointerException
 * if any of those four dependencies is unset.
 */
class RfiViewerListPresenter : BaseRfiPresenter(), RfiListView, KoinComponent {

    /**
     * Replaced by a copy on every list emission and searched by addItem. It stays empty until the
     * first emission.
     */
    private var rfiEntities: List<RfiEntity> = ArrayList()
    private lateinit var manifest: AttachmentManifest
    /**
     * Last items list from observeRfiItems, so setCorrectSheet runs only when that list actually
     * changes.
     */
    private var previousRfiList: List<Any> = listOf()
    private var rfiView: RfiView? = null
    private var isSynced = false
    private val sheetRepository: AssigneeProvider = RfiDependencies.assigneeProvider!!
    private val filterRepository: RfiRepository = RfiDependencies.rfiDataManager!!
    private val rfiListRepository: RfiAttachmentUploader = RfiDependencies.fileChooserHelper!!
    private var manifestRepository: RfiListState = RfiDependencies.networkStateManager!!

    private val disposables = CompositeDisposable()
    /**
     * CompositeDisposable.remove also disposes the removed handle, so storing these handles lets
     * each resubscribe cancel its old subscription.
     */
    private var openEntityDisposable: Disposable? = null
    private var rfiListDisposable: Disposable? = null
    private var filterStateDisposable: Disposable? = null
    private var job = SupervisorJob()
    private val scope = CoroutineScope(createScope())

    private fun createScope(): CoroutineContext {
        // SupervisorJob keeps one failing coroutine from cancelling the others. Cancelling the
        // children of `job` in detach stops all of them.
        return job + Dispatchers.Main
    }

    /**
     * Blocks the calling thread until the title stream emits. It is used both on the caller's
     * thread and inside IO coroutines.
     */
    private fun projectId(): String = metadataStore.observeTitle().blockingFirst()

    private fun observeManifestResult(): Observable<Boolean> {
        // The `manifest` assignment in map is a side effect that addItem relies on, so the map
        // must stay before any switchMap.
        return userStore
            .observeManifest()
            .map { result: AttachmentManifest ->
                manifest = result
                true
            }
    }

    /**
     * Clears the selection when the selected RFI is no longer part of the list.
     */
    private fun setCorrectSheet(list: List<RfiEntity>) {
        // For example, if the current id is "a" and the list holds "b" and "c", the loop finds no
        // match and reset runs. An empty id or a disabled action skips the check entirely.
        val sheetGuid = filterSource.currentRfiId()
        if (!ListUtils.isEmptyString(sheetGuid) && filterSource.isActionEnabled()) {
            for (entity in list) {
                if (entity.id == sheetGuid) {
                    return
                }
            }
            filterSource.reset()
        }
    }

    private fun openEntity(entity: RfiEntity) {
        // Every `true` from observeVisible selects the entity again. The subscription lives until
        // the next pick or detach.
        val filtered = userStore.observeVisible().filter { isLoaded: Boolean ->
            isLoaded
        }
        val scheduled = filtered.applySchedulers()
        // Removing the previous subscription disposes it, so only the most recently picked entity
        // is reloaded.
        openEntityDisposable?.let { disposables.remove(it) }
        disposables.add(scheduled.subscribe { loaded: Boolean ->
            filterSource.loadRfi(entity.id())
        }.also { openEntityDisposable = it })
    }

    override fun showProgress() {
        // Resets filters for the current project on an IO coroutine. Detach cancels the work if it
        // is still running.
        scope.launch(Dispatchers.IO) {
            rfiCounter
                .resetRfiFilters(projectId())
        }
    }

    override fun hideProgress() {
        filterSource.hideProgress()
    }

    private fun loadRfiData() {
        // Emits only after both streams have emitted once, then again on every change of either.
        val tuple2Observable = Observable.combineLatest(
            rfiCounter.observeRfiItems(projectId()),
            rfiCounter.observeRfiPage(
                projectId(),
                filterRepository.getFileRfis(userStore.currentFile())
            ),
            { t1: List<Any>, t2: PagedResultWithCount<RfiEntity> -> Pair(t1, t2) })
        val rfiListObservable = tuple2Observable
            .applySchedulersIo()
            .distinctUntilChanged()
            .map { pair: Pair<List<Any>, PagedResultWithCount<RfiEntity>> ->
                val list = pair.first
                val resultWithCount = pair.second
                // A page with null items throws here, and the error reaches the handler at the end
                // of the subscription.
                val updatedRfiList = resultWithCount.items!!
                val hasItems = updatedRfiList.size > 0
                empty = !hasItems
                // Sorts in place, so the items list must be mutable at runtime.
                sortList(updatedRfiList)
                if (previousRfiList != list) {
                    setCorrectSheet(updatedRfiList)
                }
                previousRfiList = list
                updateSelection(updatedRfiList)
                pair
            }
            .switchMap { pair: Pair<List<Any>, PagedResultWithCount<RfiEntity>> ->
                observeFiltersEnabled().map { pair } }
        // Only the first four tuple slots are filled. The subscriber reads first to fourth, and a
        // null fourth throws at its `!!`.
        val tupleObservable = Observable.combineLatest(
            rfiListObservable,
            sheetRepository.observeLoaded(),
            Observable.wrap(filterStore.filtersEnabledSingle),
            sessionStore.flowStream(),
            { t1: Pair<List<Any>, PagedResultWithCount<RfiEntity>>, t2: Boolean, t3: Boolean, t4: RfiFlowState ->
                NullableTuple10(t1, t2,
                    t3, t4, null, null, null, null, null, null)
            })
        val scheduled = tupleObservable.applySchedulers()
        rfiListDisposable?.let { disposables.remove(it) }
        disposables.add(scheduled.subscribe({ x ->
            val tuple = x.first
            val list = tuple?.first
            val resultWithCount = tuple?.second
            val updatedRfiList = resultWithCount?.items
            // Copied so addItem searches the latest emitted list. Null items throw here.
            rfiEntities = updatedRfiList!!.toMutableList()
            val isLoading = x.second
            val isOfflineMode = x.third
            val rfiFlowState = x.fourth!!
            // For example, a totalCount of 0 or null gives false, and 3 gives true.
            isSynced = (resultWithCount?.totalCount != null && resultWithCount.totalCount > 0)
            offline = isOfflineMode!!
            // Requires both a connection and a positive count of filter items.
            hasFilters = (connected && rfiCounter.countRfiItems(list ?: emptyList()) > 0)
            if (isViewAttached()) {
                rfiView?.showItems(updatedRfiList)
                // Trace: when not synced, not offline and without filters, the view is shown. Any
                // one of those being true hides it.
                rfiView?.setVisible(!isSynced && !offline
                        && !hasFilters)
                rfiView?.setEnabled(!isSynced
                        && empty)
                if (connected) rfiView?.setFabVisible(hasFilters
                        && !offline
                        && (isSynced || !empty))
            }
            // Every emission carrying EDIT_RFI_SAVED reloads the session's entity. A null session
            // entity throws.
            if (rfiFlowState == RfiFlowState.EDIT_RFI_SAVED) {
                filterSource.loadRfi(sessionStore.getEntity()!!.id)
            }
        }, { throwable: Throwable ->
            AppLogger.logThrowable(throwable)
            AppLogger.e("couldn't get Rfi List")
        }).also { rfiListDisposable = it })
    }

    /**
     * Custom-id ordering applies when RFI numbering is enabled; otherwise the legacy comparator is
     * used.
     */
    fun sortList(list: List<RfiEntity>) {
        Collections.sort(
            list,
            if (filterStore.isRfiNumberingEnabled) {
                RfiListComparators.RFI_LIST_COMPARATOR_BY_CUSTOM_ID
            } else {
                RfiListComparators.RFI_LIST_COMPARATOR_LEGACY
            }
        )
    }

    /**
     * Success and failure both lead to the same reload. Each call to loadRfiData replaces the
     * earlier list subscription rather than adding a second one.
     */
    fun syncRfiList() {
        val syncObservable = filterRepository
            .syncRfis(userStore.currentFile())
            .applySchedulers()
        disposables.add(syncObservable.subscribe({ success: Boolean ->
            if (success) {
                AppLogger.d("Sync success in RfiViewerListPresenter")
            } else {
                AppLogger.e("Sync failed in RfiViewerListPresenter")
            }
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

    override fun <T> addItem(item: T) {
        // The cast to String is evaluated inside the loop, so it is only checked when
        // `rfiEntities` is non-empty. With duplicate ids, the last match wins.
        var rfiEntity: RfiEntity? = null
        for (rfi in rfiEntities) {
            val id = rfi.id
            if (id == item as String) {
                rfiEntity = rfi
            }
        }
        // Attachable entities go through the manifest and upload chain; all others are loaded
        // directly.
        if (rfiListRepository.isAttachable(
                userStore.currentFile(),
                rfiEntity
            )
        ) {
            if (isViewAttached()) rfiView?.openRfi(
                rfiEntity!!.id()
            )
            // The map in observeManifestResult assigns `manifest` before switchMap runs, so the
            // lateinit field is set by the time uploadAttachment reads it.
            val sheetObservable = observeManifestResult()
                .switchMap { result: Boolean ->
                    val sheetMetadata = rfiEntity!!.rfiSheetMetadata() as SheetInfo
                    rfiListRepository.uploadAttachment(
                        this,
                        manifest,
                        sheetMetadata,
                        userStore.currentFile().getName()
                    )
                }
            val scheduled = sheetObservable.applySchedulers()
            // A false value hides the keyboard, which requires the view to be a BaseRfiFragment. A
            // true value runs openEntity for this entity.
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
            filterSource.loadRfi(rfiEntity!!.id())
        }
    }


    override fun observeFiltersEnabled(): Observable<Boolean> {
        return Observable.just(true)
    }

    /**
     * Cancelling the children leaves `job` itself active, and clear keeps the composite usable, so
     * a later attach can subscribe again.
     */
    override fun detach() {
        super.detach()
        AppLogger.d("cancelling all jobs")
        job.cancelChildren()
        rfiView = null
        disposables.clear()
    }

    fun updateViewState() {
        if (isViewAttached()) {
            // Resubscribes the filter state, replacing the previous subscription, before the flags
            // below are applied.
            observeFilterState()
            loading = true
            rfiView?.setRefreshVisible(false)
            rfiView?.setEnabled(false)
            rfiView?.setVisible(!offline && !hasFilters)
            if (connected) rfiView?.setFabVisible(
                !offline && hasFilters
            )
        }
    }

    override fun refreshMetadata() {
        rfiView?.clearItems()
    }

    override fun onRefresh() {
        // The `finally` guarantees end runs even if syncRfiList throws.
        TraceSection.begin()
        try {
            rfiView?.setRefreshVisible(true)
            syncRfiList()
        } finally {
            TraceSection.end()
        }
    }

    override fun attach(v: RfiView) {
        super.attach(v)
        this.rfiView = v
        loadRfiData()
        syncRfiList()
        // The coroutine is launched in `scope`, not in the runBlocking scope, so this waits only
        // for launch to return and not for the IO work.
        runBlocking {
            listenToActiveFilters()
        }
    }

    suspend fun listenToActiveFilters() {
        scope.launch(Dispatchers.IO) {
            // Counting runs on IO, then a child coroutine switches to Main for the view calls. As
            // a child of `job`, it is also cancelled by detach.
            if (filterStore.isFiltersEnabled) {

                val result =
                    rfiCounter
                        .countRfiItems(rfiCounter.fetchRfiItems(projectId()))
                launch (Dispatchers.Main) {
                    if (result > 0) {
                        rfiView?.showRfiList()
                    } else {
                        rfiView?.showEmptyState()
                    }
                }
            }
        }
    }

    fun observeFilterState() {
        // Emits once both the sync-pending and completed streams have emitted, then on every
        // change of either.
        val filterStateObservable = Observable.combineLatest(
            filterRepository.isSyncPending(),
            manifestRepository.observeCompleted(),
            { t1: Boolean, t2: Boolean -> Pair(t1, t2) })
        val scheduled = filterStateObservable.applySchedulers()
        filterStateDisposable?.let { disposables.remove(it) }
        disposables.add(scheduled.subscribe { s: Pair<Boolean, Boolean> ->
            if (isViewAttached()) {
                // The first argument is true when no sync is pending; the second passes the
                // completed flag through.
                rfiView?.setOfflineMode(
                    !s.first, s.second
                )
            }
        }.also { filterStateDisposable = it })
    }

}
