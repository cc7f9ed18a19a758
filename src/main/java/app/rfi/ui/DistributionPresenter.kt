/*
 * Lets the user choose distribution recipients for an RFI and then close it while distributing.
 * attach shows a list, subscribes to list updates from managerListSubject, shows the creator's
 * name as title and loads the current user. The user's role decides how actions from
 * screenSelectionSubject are handled: project admins close and distribute in one repository call,
 * while other users have each action combined with a completion flag, and the list update is
 * followed by a status update to CLOSED. The working list, the chosen AssigneeCategory and the
 * subscriptions stay in the presenter until detach.
 */
package app.rfi.ui

import android.annotation.SuppressLint
import app.assignee2.ListUtils
import app.assignee2.applySchedulers
import app.assignee2.applyRx1Schedulers
import app.issue.model.RfiDependencies
import app.issue.model.RfiDependencies.ScreenType
import app.issue.model.RfiEntity
import com.evrinex.rfi.model.RfiMention
import com.evrinex.rfi.model.RfiV2Status
import com.evrinex.rfi.model.entity.RfiV2Entity
import com.evrinex.rfi.model.entity.UsersMeEntity
import logging.Logger
import rfi.AssigneeCategory

class DistributionPresenter : ReviewerSelectionPresenter {
    private val router = RfiDependencies.rfiState!!
    private val resultSubject = RfiDependencies.managerListSubject
    private val actionSubject = RfiDependencies.screenSelectionSubject
    private val repository = RfiDependencies.rfiDataManager!!
    private val userService = RfiDependencies.networkStateManager!!
    private val userRepository = RfiDependencies.assigneeProvider!!
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val mentionStore = RfiDependencies.analyticsManager!!

    private var view: DistributionView? = null
    private var entity: RfiV2Entity? = null
    /**
     * Working selection: seeded from the entity on first attach, replaced by each list from
     * managerListSubject, and reset to null by detach.
     */
    private var distributionList: List<String>? = null
    private var state: AssigneeCategory? = null
    private var projectAdmin = false

    override fun attach(v: DistributionView) = attach(null, v, null)

    override fun attach(entity: RfiV2Entity?, view: DistributionView, parcel: List<String>?) {
        this.view = view
        this.entity = entity

        // A list kept from an earlier attach wins over the entity's list, so a selection survives
        // a second attach made without detach.
        if (distributionList == null) {
            showDistribution(currentDistributionList())
            distributionList = currentDistributionList()
        } else {
            showDistribution(distributionList)
        }

        loadDistributionList()

        // Shows the display title of the assignee matching createdBy, or an empty string when no
        // assignee is found.
        view?.setTitle(
                (userRepository.getAssignee(entity?.createdBy)
                        ?.getDisplayTitle(view.getViewContext().resources) ?: "")
        )

        view?.setLoading(false)
        disposables.add(repository.getCurrentUser()
                .applySchedulers()
                .subscribe({ onUserLoaded(it!!) }, { onUserError(it) }))
    }

    private fun onUserLoaded(user: UsersMeEntity) {
        view?.setLoading(true)

        // Only the exact role name PROJECT_ADMIN selects the single-call close path in
        // loadActions; a null role counts as non-admin.
        projectAdmin = user.userRole?.name == "PROJECT_ADMIN"

        loadActions()
    }

    private fun onUserError(it: Throwable) {
        view?.setLoading(false)
        Logger.error(it)
        view?.showLoadError()
    }

    /**
     * Returns a new list of the non-empty entries in their original order, and a null input gives
     * an empty list; for example ["a", "", "b"] gives ["a", "b"].
     */
    private fun copyNonEmpty(
            candidates: Iterable<String>?
    ): MutableList<String> = mutableListOf<String>().also { acc ->
        candidates?.forEach {
            if (!it.isNullOrEmpty()) acc += it
        }
    }

    private fun currentDistributionList(): List<String>? {
        return entity?.distributionList
    }

    /**
     * The subscription lasts until detach, and each emitted list replaces the working list only
     * while a view is attached.
     */
    @SuppressLint("CheckResult")
    private fun loadDistributionList() {
        disposables.add(
                resultSubject
                        .applySchedulers()
                        .subscribe { onListLoaded(it) }
        )
    }

    private fun onListLoaded(result: List<String>) {
        if (hasView()) {
            showDistribution(result)
        }
    }

    private fun hasView() = view != null

    /**
     * Stores the list before rendering, so getCoReviewers and getSelectedIds reflect it. It needs
     * an attached view because names are resolved with its context. An empty or null joined string
     * shows the empty state; otherwise the names are shown as a warning.
     */
    private fun showDistribution(result: List<String>?) {
        distributionList = result
        val title = ListUtils.resolveAssigneeNamesJoined(result, view!!.getViewContext(), userRepository)
        if (title.isNullOrEmpty()) {
            view?.showEmptyState()
        } else {
            view?.showWarning(title)
        }
    }

    /**
     * combineLatest emits only after both actionSubject and observeCompleted have emitted at least
     * once, and then again whenever either of them emits.
     */
    private fun loadActions() {
        if (projectAdmin) {
            disposables.add(
                    actionSubject
                            .applySchedulers()
                            .subscribe { onCloseAndDistribute(it) }
            )
        } else {
            // Pair each screen action with the latest state flag before deciding whether to close
            disposables.add(
                    io.reactivex.Observable.combineLatest(actionSubject, userService.observeCompleted(), StateCombiner())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.schedulers.Schedulers.io())
                            .flatMap { decideClose(it) }
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe({ onActionDone(it) }, { onActionError(it) })
            )
        }
    }

    /**
     * Maps a combined action to (close, goBack). A true flag gives (true, false) with no
     * repository call. A false flag with CLOSE_AND_DISTRIBUTE_SCREEN updates the list and then the
     * status, giving (false, true). Any other screen gives (false, false).
     */
    private fun decideClose(it: Pair<Pair<ScreenType, Boolean>, Boolean>):
            io.reactivex.Observable<Pair<Boolean, Boolean>> {
        val (state, closable) = it
        return if (closable) {
            return io.reactivex.Observable.just(Pair(closable, false))
        } else if (state.first == ScreenType.CLOSE_AND_DISTRIBUTE_SCREEN) {
            // The cleaned distribution list goes to the distribution-list update. Its result must be an
            // RfiV2Entity for the cast in fetchCloseEntity.
            hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(repository.updateDistributionList(entity!!, copyNonEmpty(distributionList)))
                    .flatMap { fetchCloseEntity(closable, it!!) }
        } else {
            io.reactivex.Observable.just(Pair(closable, false))
        }
    }

    /**
     * Sets the status of the entity returned by the list update to CLOSED, then emits goBack as
     * true once that update emits.
     */
    private fun fetchCloseEntity(
            closable: Boolean,
            entity: RfiEntity
    ): io.reactivex.Observable<out Pair<Boolean, Boolean>> =
            hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(
                    repository.updateStatus(entity as RfiV2Entity,
                            RfiV2Status.CLOSED.value)
            )
                    .map {
                        Pair(closable, true)
                    }

    /**
     * close only hides the keyboard, while goBack chooses between finishing the screen and showing
     * the update error. For example, (false, true) finishes the screen. The chosen category is
     * cleared in both cases.
     */
    private fun onActionDone(it: Pair<Boolean, Boolean>) {
        val (close, goBack) = it
        if (close) {
            view?.hideKeyboard()
        }
        if (goBack) {
            router.finish()
        } else {
            view?.showUpdateError()
        }
        state = null
    }

    private fun onActionError(it: Throwable) {
        Logger.error(it)
        view?.showLoadError()
    }

    /**
     * Sets CLOSED and the cleaned list in one repository call, on RxJava 1 schedulers; the screen
     * finishes only on success. Any other screen type shows the update error.
     */
    private fun onCloseAndDistribute(it: Pair<ScreenType, Boolean>) {
        if (it.first == ScreenType.CLOSE_AND_DISTRIBUTE_SCREEN) {
            repository.updateStatusAndDistribution(entity!!, RfiV2Status.CLOSED.value,
                    copyNonEmpty(distributionList))
                    .applyRx1Schedulers()
                    .subscribe({ onDistributed(it) }, { onActionError(it) })
        } else view?.showUpdateError()
        state = null
    }

    private fun onDistributed(it: RfiEntity?) {
        router.finish()
    }

    /**
     * Emits CLOSE_AND_DISTRIBUTE_SCREEN on the shared action subject, which starts the close flow
     * subscribed in loadActions. It then posts the query as a comment; a null view, null query or
     * empty query returns early instead.
     */
    override fun clearState() {
        actionSubject.onNext(Pair(ScreenType.CLOSE_AND_DISTRIBUTE_SCREEN, true))
        if (view?.getQuery()?.isEmpty() != false) return

        disposables.add(repository
                .addComment(entity!!, view?.getQuery() ?: "")
                .applySchedulers()
                .subscribe({ onCommentCreated(it) }, { onCommentError(it) }))
    }

    override fun getCoReviewers() = distributionList

    /**
     * Back is always consumed: it shows the update error and clears the category without leaving
     * the screen.
     */
    override fun onBackPressed(nativeBack: Boolean): Boolean {
        view?.showUpdateError()
        state = null
        return true
    }

    /**
     * Clearing the list makes the next attach reseed it from the entity.
     */
    override fun detach() {
        view = null
        distributionList = null
        disposables.clear()
    }

    private fun onCommentCreated(it: Boolean) {
        mentionStore.setMention(RfiMention.NO)
        Logger.debug("Comment created")
    }

    private fun onCommentError(it: Throwable?) {
        Logger.error(it, " Failed to create comment")
    }

    override fun getSelectedIds() = ListUtils.copyNonNullStrings(distributionList)

    override fun onCancel() {
        view?.closeScreen()
    }

    override fun getState() = state

    override fun setState(state: AssigneeCategory) {
        this.state = state
    }

    /**
     * Packs the latest action and completion flag into the nested pair that decideClose
     * destructures.
     */
    private class StateCombiner : io.reactivex.functions.BiFunction<Pair<ScreenType, Boolean>, Boolean, Pair<Pair<ScreenType, Boolean>, Boolean>> {
        override fun apply(t1: Pair<ScreenType, Boolean>, t2: Boolean): Pair<Pair<ScreenType, Boolean>, Boolean> {
            return Pair(t1, t2)
        }

    }
}
