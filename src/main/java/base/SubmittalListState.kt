package base

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

/**
 * Load state of the submittal list: whether items and filter results have arrived, and whether
 * the counts are still loading. Every change is emitted through states().
 */
class SubmittalListState {

    /**
     * One snapshot of the list state, as read by the list presenter.
     */
    class State(
        private val items: Boolean,
        private val filters: Boolean,
        private val filteredOutItems: Boolean,
        private val refreshing: Boolean
    ) {
        fun hasItems() = items

        fun hasFilters() = filters

        fun hasFilteredOutItems() = filteredOutItems

        fun isRefreshing() = refreshing
    }

    private var hasItems = false
    private var hasFilters = false
    private var hasFilteredOutItems = false
    private var countsLoading = false
    private var countsPending = false

    private val subject = BehaviorSubject.createDefault(snapshot())

    fun states(): Flowable<State> = subject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Records the result of a list load. Once called, the list is no longer treated as loading.
     */
    fun updateState(hasItems: Boolean, allItemsFilteredOut: Boolean) {
        this.hasItems = hasItems
        this.hasFilters = true
        this.hasFilteredOutItems = allItemsFilteredOut
        emit()
    }

    fun setCountsLoading(loading: Boolean) {
        countsLoading = loading
        emit()
    }

    /**
     * A count load has finished, which also settles any reload asked for while it ran.
     */
    fun markCountsLoaded() {
        countsLoading = false
        countsPending = false
        emit()
    }

    fun setCountsPending(pending: Boolean) {
        countsPending = pending
    }

    /**
     * True while a reload waits for a count load that is still running.
     */
    fun isCountsPending() = countsPending && countsLoading

    fun reset() {
        hasItems = false
        hasFilters = false
        hasFilteredOutItems = false
        countsLoading = false
        countsPending = false
        emit()
    }

    private fun snapshot() = State(hasItems, hasFilters, hasFilteredOutItems, countsLoading)

    private fun emit() = subject.onNext(snapshot())
}
