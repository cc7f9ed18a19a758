/*
 * Handles the attempts stream of a retryWhen: each error becomes a timer firing after
 * retryDelaySeconds, which triggers a resubscription, until maxRetries is passed and the error is
 * re-emitted.
 */
package app.util

import java.util.concurrent.TimeUnit
import rx.Observable
import rx.functions.Func1

class RetryWithDelay(
    private val maxRetries: Int,
    private val retryDelaySeconds: Int
) : Func1<Observable<out Throwable>, Observable<*>> {
    /**
     * Counts every error this instance sees and is never reset.
     */
    private var retryCount: Int = 0
    override fun call(attempts: Observable<out Throwable>): Observable<*> =
        attempts.flatMap { whale: Throwable -> retryAfterDelay(whale) }

    private fun retryAfterDelay(e: Throwable): Observable<*> {
        return if (++retryCount > maxRetries)
            Observable.error<Any>(e) else
            Observable.timer(retryDelaySeconds.toLong(), TimeUnit.SECONDS)
    }
}
