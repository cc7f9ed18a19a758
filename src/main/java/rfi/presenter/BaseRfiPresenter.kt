/*
 * Base presenter for an RFI screen that, while a view is attached, turns several reactive streams
 * into view calls and tears them down on detach. attach starts five subscriptions. Metadata
 * readiness triggers the subclass refresh. The filters-enabled flag toggles the filter button.
 * Item counts combined with that flag choose between list and empty state. State changes open an
 * RFI or show a load error, and matching activity results reset viewer state. RxJava 2
 * subscriptions live in one composite and RxJava 1 ones in a list, both cleared in detach.
 */
package rfi.presenter

import androidx.core.util.Pair
import rx.subscriptions.CompositeSubscription
import io.reactivex.functions.BiFunction
import interop.ObservableUtils
import rfi.legacy_view.BaseRfiFragment
import logging.AppLogger
import rx.Emitter.BackpressureMode
import app.issue.model.ActivityResultSource
import app.issue.model.RfiDependencies
import app.issue.model.RfiEntity
import app.issue.model.ViewerSelection
import app.issue.model.ViewerStateManager
import rx.Observable
import rx.Subscription
import app.assignee2.applyRx1Schedulers
import app.assignee2.applySchedulers

abstract class BaseRfiPresenter : Presenter<RfiView> {
    /**
     * Each dependency is read once at construction and force-unwrapped, so construction throws if
     * RfiDependencies has not been populated.
     */
    private val rfiStore = RfiDependencies.fileMetadataProvider!!
    protected val filterStore = RfiDependencies.appPreferencesProvider!!
    protected val pageStore = RfiDependencies.filterListStateManager!!
    protected val rfiCounter = RfiDependencies.filterListDataManager!!
    protected val fileStore = RfiDependencies.imageLoader!!
    protected val metadataStore = RfiDependencies.projectDataProvider!!
    protected val filterSource = RfiDependencies.rfiState!!

    protected val sessionStore = RfiDependencies.createRfiFlowStateManager!!
    protected val userStore = RfiDependencies.viewerStateManager!!
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val subscriptions: MutableList<Subscription> = ArrayList()
    /**
     * Null while detached; subscription callbacks reach the view through ?., so emissions arriving
     * after detach do nothing.
     */
    private var view: RfiView? = null
    protected var currentId: String? = null
        private set
    protected var selectedItem: RfiEntity? = null
        private set
    protected var refreshing = false
    protected var connected = false
    protected var offline = false
    protected var hasFilters = false
    protected var loading = false
    protected var empty = false

    /**
     * The view is stored first so callbacks from any of the following subscriptions can reach it.
     */
    override fun attach(v: RfiView) {
        this.view = v
        listenToFileMetadata()
        listenToFiltersAvailability()
        subscribeToCounts()
        subscribeToStatus()
        subscribeToFileEvents()
    }

    override fun detach() {
        view = null

        // clear disposes the current subscriptions but keeps the composite usable, so a later
        // attach can add new ones.
        disposables.clear()
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
    }

    /**
     * Requires an attached view that is a BaseRfiFragment; otherwise the cast throws.
     */
    fun refreshFragment() {
        (view as BaseRfiFragment).refresh()
    }

    protected fun resetRefreshing() {
        refreshing = false
    }

    fun updateSelection(list: List<RfiEntity>) {
        // blockingFirst blocks the calling thread until the title stream emits its first value.
        currentId = metadataStore.observeTitle().blockingFirst()
        selectedItem = findFirst(list)
    }

    private fun findFirst(rfis: List<RfiEntity>): RfiEntity? {
        // Example: [a, b] gives a; an empty list gives null.
        return if (rfis.isNotEmpty()) rfis[0] else null
    }

    private fun subscribeToCounts() {
        // combineLatest emits nothing until both the items stream and the filters flag have
        // emitted, then once per new value from either; distinctUntilChanged drops pairs equal to
        // the previous one.
        val subscription = io.reactivex.Observable
                .combineLatest(rfiCounter.observeRfiItems(null), filterStore.filtersEnabledSingle, PairCombiner())
                .distinctUntilChanged()
                .applySchedulers()
            .subscribe { pair: kotlin.Pair<List<*>, Boolean> ->
                this.onCountsChanged(pair)
            }

        disposables.add(subscription)
    }

    private fun onCountsChanged(pair: kotlin.Pair<List<*>, Boolean>) {
        val items: List<*>? = pair.first
        // Example: three items, filters enabled and countRfiItems returning 0 show the empty
        // state; an empty list or disabled filters leave the view unchanged.
        if (!items.isNullOrEmpty() && pair.second && isViewAttached()) {
            if (rfiCounter.countRfiItems(items as List<Any>) > 0) {
                view?.showRfiList()
            } else {
                view?.showEmptyState()
            }
        }
    }

    private fun subscribeToFileEvents() {
        // Read at attach time; if it is null, no subscription is made and file events are ignored
        // for this attachment.
        val publisher: ActivityResultSource? = RfiDependencies.activityResultSubject
        if (publisher != null) {
            subscriptions.add(
                publisher.observeActivityResult()
                    .filter { obj -> this.isTargetEvent(obj) }
                    .subscribe { onFileEvent(publisher, it) })
        }
    }

    // Only events with code 6 are handled
    private fun isTargetEvent(pair: Pair<out Int?, *>): Boolean {
        return pair.first == 6
    }

    private fun onFileEvent(publisher: ActivityResultSource, pair: Pair<out Int?, *>) {
        val state: ViewerStateManager? = RfiDependencies.viewerStateManager

        // A null viewer state manager only skips the reset; the publisher result is still cleared.
        state?.reset()

        publisher.clearResult()
    }

    protected fun subscribeToStatus() {
        // switchMap drops the inner stream of the previous state when a new distinct state
        // arrives, so only the latest state is forwarded.
        subscriptions.add(filterSource.stateStream()
            .distinctUntilChanged()
            .switchMap { status -> resolveStatus(status) }
            .applyRx1Schedulers()
            .subscribe { status ->
                onStatusEvent(
                    status
                )
            })
    }

    // Emits the state once the filters-enabled source emits, except for an RFIS state without an RFI
    private fun resolveStatus(status: ViewerSelection): Observable<ViewerSelection> {
        return if (status.role() == "RFIS") {
            if (status.isActive()) {
                // Each emission of the subclass filters-enabled stream re-emits the same status,
                // so onStatusEvent can run several times for one state.
                ObservableUtils.toV1Observable(observeFiltersEnabled(), BackpressureMode.LATEST)
                    .map { state -> status }
            } else {
                Observable.just(status)
            }
        } else {
            ObservableUtils.toV1Observable(observeFiltersEnabled(), BackpressureMode.LATEST)
                .map { isEnabled -> status }
        }
    }

    private fun onStatusEvent(status: ViewerSelection) {
        if (isViewAttached()) {
            if (status.isActive()) {
                view?.openRfi(status.label())
            } else {
                view?.showLoadError()
            }
        }
    }

    private fun listenToFileMetadata() {
        val subscription = rfiStore.observeReady().applySchedulers()
            .subscribe { b: Boolean ->
                AppLogger.d("listenToFileMetadata subscribe")
                // Every readiness emission triggers refreshMetadata, whatever its Boolean value.
                refreshMetadata()
            }

        disposables.add(subscription)
    }

    /**
     * Subclasses supply the metadata refresh and the filters-enabled stream that resolveStatus
     * waits on.
     */
    abstract fun refreshMetadata()
    abstract fun observeFiltersEnabled(): io.reactivex.Observable<Boolean>

    private fun listenToFiltersAvailability() {
        // Uses the same filtersEnabledSingle source that subscribeToCounts combines, so one flag
        // drives both the button and the list state.
        val subscription = 
            io.reactivex.Observable.wrap(filterStore.filtersEnabledSingle).applySchedulers()
            .subscribe { isAvailable: Boolean ->
                AppLogger.d("listenToFiltersAvailability subscribe")
                if (isAvailable) {
                    view?.showFilterButton()
                } else {
                    view?.hideFilterButton()
                }
            }

        disposables.add(subscription)
    }

    fun isViewAttached(): Boolean {
        return view != null
    }

    /**
     * Builds a kotlin Pair, whose equality compares both members, which the distinctUntilChanged
     * in subscribeToCounts relies on.
     */
    private class PairCombiner : BiFunction<List<*>, Boolean, kotlin.Pair<List<*>, Boolean>> {
        override fun apply(t1: List<*>, t2: Boolean): kotlin.Pair<List<*>, Boolean> {
            return kotlin.Pair(t1, t2)
        }
    }
}
