/*
 * Keeps the RFI shown on a detail screen in step with the RFI store, and runs a sync on demand or
 * when the network comes back. attach first pulls its collaborators from RfiDependencies, then
 * blocks to read the first RFI, renders it through the subclass's updateView and subscribes to
 * later changes, keeping the prior value in previousRfi. sync saves the current RFI and reports
 * its start and end to the attached SyncCallback. RxJava 1 work goes into the subscriptions list
 * and RxJava 2 work into a CompositeDisposable; detach empties both and drops the view, so
 * isAttached turns false.
 */
package app.rfi.detail

import androidx.core.util.Pair
import app.provider.AssigneeProvider
import app.assignee2.ListUtils
import app.assignee2.applyRx1Schedulers
import app.assignee2.applyRxIo1Schedulers
import app.assignee2.applySchedulers
import com.evrinex.rfi.model.entity.RfiV2Entity
import java.util.concurrent.TimeUnit

import app.issue.model.ErrorHandler
import app.issue.model.RfiDependencies
import app.issue.model.RfiEntity
import app.issue.model.RfiListState
import app.issue.model.RfiManager
import app.issue.model.RfiRepository
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import app.issue.model.User
import rx.Observable
import rx.Subscription
import sync2.RfiSyncStatus

abstract class BaseRfiPresenter : Presenter {

    /**
     * Current RFI, written only in attach and subscribeToRfi; stays null when the store has no RFI
     * at attach time.
     */
    protected var rfi: RfiV2Entity? = null
        private set

    /**
     * The value rfi held before its latest change; reset to null on each attach, so the first
     * render has nothing to compare against.
     */
    protected var previousRfi: RfiEntity? = null
        private set

    private var view: SyncCallback? = null

    protected lateinit var rfiState: RfiManager

    protected lateinit var networkStateManager: RfiListState

    protected lateinit var errorHandler: ErrorHandler

    protected lateinit var rfiDataManager: RfiRepository

    protected lateinit var assigneeProvider: AssigneeProvider

    /**
     * Read by canSync to block a sync while set; this class never changes it, so subclasses own
     * it.
     */
    protected var loading: Boolean = false

    private var subscription: Subscription? = null

    /**
     * RxJava 1 subscriptions gathered by addSubscription; detach unsubscribes and empties it.
     */
    protected val subscriptions = ArrayList<Subscription>()

    /**
     * Holds the network and sync disposables; clear in detach disposes them but leaves the
     * container usable for the next attach.
     */
    private val compositeSubscription = io.reactivex.disposables.CompositeDisposable()

    protected val timeoutMillis = 5L

    /**
     * Called once after attach loads an RFI, then again on each later RFI that differs from the
     * current one.
     */
    abstract fun updateView()

    /**
     * Forwards only while a view is attached, so no callback reaches a detached view.
     */
    private fun notifySyncState(isActive: Boolean) {
        if (isAttached()) {
            view?.onSyncFinished(isActive)
        }
    }

    /**
     * Compares assignee ids, e.g. new null and current null gives false, new null and current "a"
     * gives true, new "b" and current "a" gives true.
     */
    private fun isAssigneeChanged(currentAssigneeId: String?, newAssignee: User?): Boolean {
        val newAssigneeId: String? = newAssignee?.oxygenId()

        return if (newAssigneeId == null) {
            currentAssigneeId != null
        } else {
            newAssigneeId != currentAssigneeId
        }
    }

    private fun subscribeToRfi() {
        // The filter drops emissions equal to the current rfi, so updateView runs only on a real
        // change; previousRfi is saved before rfi is overwritten so subclasses can compare the
        // two.
        addSubscription(observeRfi()
            .filter { it != rfi }
            .applyRx1Schedulers()
            .subscribe({
                previousRfi = rfi
                rfi = it

                updateView()
            }))
    }

    private fun onConnectionRestored() {
        timber.log.Timber.d("Connection restored, refreshing")

        sync()
    }

    /**
     * With no RFI loaded nothing is saved and the result is a single false.
     */
    private fun saveCurrentRfi(): io.reactivex.Observable<Boolean> {
        return if (rfi != null) {
            rfiState.saveRfiChanges(rfi!!, true)
        } else {
            io.reactivex.Observable.just(false)
        }
    }

    /**
     * Each !! throws a NullPointerException if that dependency was not set in RfiDependencies
     * before attach.
     */
    private fun injectDependencies() {
        rfiState = RfiDependencies.rfiState!!
        errorHandler = RfiDependencies.errorHandler!!
        networkStateManager = RfiDependencies.networkStateManager!!
        rfiDataManager = RfiDependencies.rfiDataManager!!
        assigneeProvider = RfiDependencies.assigneeProvider!!
    }

    private fun observeRfiChanges(): Observable<RfiEntity> {
        // first() takes a single emission and completes, so attach reads one snapshot rather than
        // a stream.
        return rfiState.observeRfi()
            .first()
            .onBackpressureLatest()
    }

    override fun attach(v: SyncCallback) {
        // Must run first: every later step in attach uses the injected managers.
        injectDependencies()

        this.view = v
        this.previousRfi = null

        // Blocks the calling thread until the store emits; the cast throws if a non-null value is
        // not an RfiV2Entity.
        this.rfi = observeRfiChanges()
            .applyRxIo1Schedulers()
            .toBlocking()
            .first() as RfiV2Entity?

        rfi?.let {
            // Only with an RFI loaded is the view rendered and the change subscription opened;
            // otherwise both are skipped.
            updateView()

            subscribeToRfi()
        }

        // The 500 ms debounce collapses bursts, e.g. three success events 100 ms apart give one
        // sync 500 ms after the last.
        compositeSubscription.add(
                networkStateManager.observeSuccess()
                        .debounce(500L, TimeUnit.MILLISECONDS)
                        .applySchedulers()
                        .subscribe {
                            onConnectionRestored()
                        })
    }

    protected fun observeRfiWithNetwork(): io.reactivex.Observable<Pair<RfiEntity?, Boolean>> {
        // combineLatest emits once both sources have emitted, then again on every new value from
        // either; the Boolean comes from observeCompleted.
        return io.reactivex.Observable.combineLatest(
                getRfiById(rfi?.id()),
                networkStateManager.observeCompleted(),
                io.reactivex.functions.BiFunction<RfiEntity, Boolean, Pair<RfiEntity?, Boolean>> { rfiEntity, isOffline ->
                    Pair(rfiEntity, isOffline)
                })
    }

    /**
     * Returns null when ListUtils.isEmptyString reports assignedTo as empty; otherwise the
     * provider result, cast to User.
     */
    protected fun getAssignee(): User? {
        val assignedTo = rfi?.assignedTo

        return if (!ListUtils.isEmptyString(assignedTo)) {
            assigneeProvider.getAssignee(assignedTo) as User?
        } else {
            null
        }
    }

    /**
     * Looks up by the current RFI's id; subscribeToRfi calls it only after rfi is set.
     */
    fun observeRfi(): Observable<RfiV2Entity> {
        return rfiState.observeById(if (rfi == null) "" else rfi!!.id())
    }

    /**
     * Calls the repository only when the assignee id differs, bridging its RxJava 1 result to
     * RxJava 2; otherwise it emits the current rfi unchanged.
     */
    protected fun assignRfi(userEntity: User): io.reactivex.Observable<RfiEntity> {
        return if (isAssigneeChanged(rfi?.assignedTo, userEntity)) {
            hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(rfiDataManager.updateAssignee(rfi as RfiV2Entity, userEntity))
        } else {
            io.reactivex.Observable.just(rfi)
        }
    }

    /**
     * && binds tighter than ||, so this is (in progress, or not synced and online) and not
     * loading: NOT_SYNCED online gives true, NOT_SYNCED offline gives false, SYNC_IN_PROGRESS
     * offline gives true.
     */
    protected fun canSync(syncStatus: SyncStatus, isOffline: Boolean): Boolean {
        return (syncStatus == SyncStatus.SYNC_IN_PROGRESS
                || syncStatus == SyncStatus.NOT_SYNCED && !isOffline) && !loading
    }

    override fun sync() {
        // Reports the start before saving; ignoreElements means only completion or error matters,
        // and both paths report the end.
        notifySyncState(true)

        compositeSubscription.add(
            saveCurrentRfi()
                .applySchedulers()
                .ignoreElements()
                .subscribe({
                    timber.log.Timber.d("Sync by pull-to-refresh completed")

                    notifySyncState(false)
                }, {
                    notifySyncState(false)

                    errorHandler.handleError(it!!)

                    // Reaches the view only if it is still attached.
                    view?.onError(it)
                })
        )
    }

    /**
     * id!! throws on null, so callers such as observeRfiWithNetwork need an RFI loaded.
     */
    protected fun getRfiById(id: String?): io.reactivex.Observable<RfiEntity> {
        return rfiDataManager.loadRfi(id!!)
    }

    /**
     * Null subscriptions are ignored.
     */
    protected fun addSubscription(subscription: Subscription?) {
        if (subscription != null) {
            subscriptions.add(subscription)
        }
    }

    override fun detach() {
        compositeSubscription.clear()

        subscription?.unsubscribe()

        ListUtils.unsubscribeAll(subscriptions)

        subscriptions.clear()

        // Cleared last so isAttached stays true while the subscriptions are torn down.
        view = null
    }

    override fun isAttached(): Boolean {
        return view != null
    }
}
