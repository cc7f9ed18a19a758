/*
 * Reports pending state and success, failure and completion streams. Failure uses RxJava 1, the
 * others RxJava 2.
 */
package app.issue.model

import rx.Observable

interface RfiListState {
    fun observeSuccess(): io.reactivex.Observable<Boolean>

    fun isPending(): Boolean

    fun observeFailure(): Observable<Boolean>

    fun observeCompleted(): io.reactivex.Observable<Boolean>
}
