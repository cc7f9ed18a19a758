/*
 * Starts a coroutine by resuming it through its context's interceptor with Unit, so the first step
 * is dispatched and can be cancelled. If starting throws, the failure goes to the given completion
 * and is then rethrown. startUnitCoroutine resumes an existing continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines

import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith
fun startUnitCoroutine(continuation: Continuation<Unit>, fatalCompletion: Continuation<*>) {
    try {
        continuation.intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithFatal(fatalCompletion, e)
    }
}

fun <R, T> startCoroutineWithReceiver(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
    try {
        // The coroutine is built unintercepted and then wrapped, so even its first step goes
        // through the dispatcher instead of running inline.
        val cont = block.createCoroutineUnintercepted(receiver, completion).intercepted()
        cont.resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithFatal(completion, e)
    }
}

// Hands the failure to the completion and rethrows it to the caller as well.
private fun resumeWithFatal(completion: Continuation<*>, e: Throwable) {
    completion.resumeWith(Result.failure(e))
    throw e
}
