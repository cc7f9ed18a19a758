/*
 * Drives the status spinner for one RFI. Attaching a spinner starts observing the current RFI.
 * Each emitted RFI is applied and then fetched again by id, and every applied entity rebuilds the
 * offered statuses and pushes them to the spinner. Picking VOID does not update at once: it
 * publishes a FROM_SPINNER event on the shared screen-source subject. Only a later FROM_FRAGMENT
 * event on that subject sends the VOID update. The spinner, entity and status list are shared by
 * all these callbacks, so attachSpinner must come before selections arrive.
 */
package app.brisalix

import app.services.AnalyticsManager
import logging.AppLogger
import app.assignee2.ListUtils
import app.assignee2.applyRx1Schedulers
import app.assignee2.applySchedulers
import app.spinneritems.BrisaLixItem
import app.subscriptions.SubscriptionBag
import com.evrinex.rfi.model.RfiV2Status
import com.evrinex.rfi.model.entity.RfiV2Entity
import java.net.UnknownHostException
import app.issue.model.RfiDependencies
import app.issue.model.RfiDependencies.ScreenSource
import app.issue.model.RfiEntity
import app.issue.model.RfiManager
import app.issue.model.RfiRepository
import rx.Observable
import rx.Subscription

class BrisaLixPresenterImpl : BrisaLixPresenter {

    /**
     * All three are read from RfiDependencies when the presenter is built, and the !! throws if
     * any of them is still null then.
     */
    private val rfiRepository: RfiRepository = RfiDependencies.rfiDataManager!!
    private val rfiDataSource: RfiManager = RfiDependencies.rfiState!!
    private val statusCache: AnalyticsManager = RfiDependencies.analyticsManager!!

    /**
     * Last applied RFI. updateStatus dereferences it with !!, so a VOID update needs an entity to
     * have loaded first.
     */
    private var entity: RfiV2Entity? = null
    /**
     * Rebuilt by updateStatuses and indexed by findStatusPosition, so spinner positions always
     * refer to this list's order.
     */
    private var statuses: MutableList<RfiV2Status> = mutableListOf()

    private var spinner: BrisaLixSpinner? = null

    /**
     * Each of these three holds at most one live request, because a new request first unsubscribes
     * the previous one.
     */
    private var statusSubscription: Subscription? = null
    private var entitySubscription: Subscription? = null
    private var updateSubscription: Subscription? = null
    /**
     * Holds the screen-source subscription and is cleared on detach.
     */
    private val disposables: SubscriptionBag = SubscriptionBag()

    /**
     * Shared subject: onStatusSelected publishes to it and onStatusSelection listens to it.
     */
    private val statusSubject = RfiDependencies.screenSourceSubject

    val isAttached: Boolean
        get() = spinner != null

    /**
     * Example: status DRAFT with a permitted entry "void" gives [DRAFT, VOID]. Permitted entries
     * with a null status are skipped. An RFI that is already void gives just its own status. The
     * list is then sorted by RfiV2Status's natural order.
     */
    private fun updateStatuses(rfiEntity: RfiV2Entity) {
        statuses.clear()
        statuses.add(rfiEntity.v2Status)
        // VOID is offered only when it is permitted and the RFI is not void already
        if (rfiEntity.permittedStatuses?.any { it?.status != null && it.status == "void" } == true &&
            rfiEntity.v2Status.value != "void"
        ) {
            statuses.add(RfiV2Status.VOID)
        }
        statuses.sort()
    }

    private fun renderStatuses() {
        if (isAttached) {
            // Selects the entity's current status, since a null argument means "current".
            spinner?.showStatuses(statuses.map { BrisaLixItem(it) }, findStatusPosition(null))
        }
    }

    private fun setEntity(rfiEntity: RfiV2Entity?) {
        // A null entity leaves the previous entity and list in place.
        if (rfiEntity != null) {
            entity = rfiEntity
            updateStatuses(rfiEntity)
            renderStatuses()
        }
    }

    private fun updateStatus(status: RfiV2Status) {
        ListUtils.unsubscribeQuietly(updateSubscription)
        // first() takes one result and then completes. Unsubscribing beforehand means a newer
        // request replaces a still-pending older one.
        updateSubscription = rfiRepository.updateStatus(entity!!, status.value)
            .applyRx1Schedulers()
            .first()
            .subscribe(this::onStatusUpdated, this::onStatusUpdateError)
    }

    private fun onStatusUpdated(rfiEntity: RfiEntity?) {
        // Analytics hears of every update. The RFI state is refreshed only while a spinner is
        // attached.
        statusCache.onRfiUpdated(rfiEntity as RfiV2Entity)
        if (isAttached) {
            rfiDataSource.refreshAll()
        }
    }

    private fun onStatusUpdateError(e: Throwable) {
        if (isAttached) {
            // A missing host is logged only as a warning, other failures as exceptions. Nothing is
            // logged once detached.
            when (e) {
                is UnknownHostException -> AppLogger.warn(e, "Update rfi status, UnknownHostException.")
                else -> AppLogger.exception(e, "Update rfi status.")
            }
        }
    }

    private fun loadEntity() {
        ListUtils.unsubscribeQuietly(statusSubscription)
        statusSubscription = rfiDataSource
            .observeRfi()
            .applyRx1Schedulers()
            .subscribe(this::onEntityLoaded)
    }

    private fun onEntityLoaded(rfiEntity: RfiEntity?) {
        rfiEntity?.let {
            val entity = it as RfiV2Entity
            setEntity(entity)
            // Every emission starts a fresh by-id fetch and cancels the previous one.
            subscribeToEntityById(entity.id())
        }
    }

    private fun fetchEntity(id: String): Observable<RfiEntity> {
        return rfiRepository.findRfiById(id)
    }

    /**
     * Compares by identity. A null status looks up the entity's current status first. Example:
     * with [DRAFT, VOID] and the entity at DRAFT, null gives 0 and VOID gives 1. If nothing
     * matches, the error is logged and 0 is returned.
     */
    private fun findStatusPosition(status: RfiV2Status?): Int {
        if (status == null) {
            for (i in statuses.indices) {
                if (statuses[i] === entity?.v2Status) {
                    return i
                }
            }
        }
        for (i in statuses.indices) {
            if (statuses[i] === status) {
                return i
            }
        }
        AppLogger.error("Selected rfi position not found, returning 0")
        return 0
    }

    private fun subscribeToEntityById(id: String) {
        ListUtils.unsubscribeQuietly(entitySubscription)
        entitySubscription = fetchEntity(id)
            .applyRx1Schedulers()
            .subscribe(this::onEntityByIdLoaded, { e -> AppLogger.exception(e, "Fetch rfi by id.") })
    }

    private fun onEntityByIdLoaded(rfiEntity: RfiEntity?) {
        setEntity(rfiEntity as RfiV2Entity)
    }

    private fun subscribeToStatusSelection() {
        disposables.add(
            statusSubject
                .applySchedulers()
                .subscribe(this::onStatusSelection)
        )
    }

    private fun onStatusSelection(it: Pair<ScreenSource, Boolean>) {
        it.let {
            // Only FROM_FRAGMENT (the Void screen's done) triggers the VOID update. Until then a
            // FROM_SPINNER event published by onStatusSelected shows the current status again, so
            // leaving the Void screen with Back leaves the status as it was.
            if (it.first == ScreenSource.FROM_FRAGMENT) {
                // VOID is selected right away, without waiting for the update result.
                updateStatus(RfiV2Status.VOID)
                if (isAttached) {
                    spinner?.setSelectedBrisaLixPosition(findStatusPosition(RfiV2Status.VOID))
                }
            } else if (isAttached) {
                // Puts the selection back on the current status, undoing the spinner's VOID pick.
                spinner?.setSelectedBrisaLixPosition(findStatusPosition(null))
            }
        }
    }

    override fun attachSpinner(brisaLixSpinner: BrisaLixSpinner) {
        // Set before loading starts, so the first render sees isAttached as true.
        spinner = brisaLixSpinner
        loadEntity()
        subscribeToStatusSelection()
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun onBlockedClick() {
        AppLogger.debug("blocked click")
    }

    override fun detach() {
        // Once the spinner is null, update callbacks that arrive late skip the refresh and the
        // logging.
        disposables.clear()
        ListUtils.unsubscribeQuietly(statusSubscription)
        ListUtils.unsubscribeQuietly(entitySubscription)
        spinner = null
    }

    override fun onStatusSelected(status: RfiV2Status?) {
        AppLogger.debug("handleSelectedStatus, issueStatus = %s", status)
        // A null status throws here. Analytics is told before the status is checked, so
        // unsupported statuses are reported too.
        statusCache.onStatusSelected(status!!)
        when (status) {
            RfiV2Status.DRAFT -> {
                AppLogger.debug("do nothing for draft selection")
            }
            RfiV2Status.VOID -> {
                statusSubject.onNext(Pair(ScreenSource.FROM_SPINNER, true))
            }
            else -> AppLogger.error("status %s is not supported", status.value)
        }
    }
}
