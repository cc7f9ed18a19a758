package app.issue.model

import io.reactivex.ObservableSource
import rx.Observable

/**
 * Success, failure and completion come as separate streams; isPending is a synchronous check.
 */
interface RfiListState {
    fun observeSuccess(): ObservableSource<Boolean>

    fun isPending(): Boolean

    fun observeFailure(): Observable<Boolean>

    fun observeCompleted(): ObservableSource<Boolean>
}
