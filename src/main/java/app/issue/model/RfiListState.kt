package app.issue.model

import reactive.ObservableSource
import rx.f_2

/**
 * Success, failure and completion come as separate streams; isPending is a synchronous check.
 */
interface RfiListState {
    fun observeSuccess(): ObservableSource<Boolean>

    fun isPending(): Boolean

    fun observeFailure(): f_2<Boolean>

    fun observeCompleted(): ObservableSource<Boolean>
}
