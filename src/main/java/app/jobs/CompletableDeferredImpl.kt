/*
 * A deferred that is completed by calls rather than by running code, tied to the given parent at
 * construction. A failure is stored wrapped in CompletedExceptionally, and getCompleted and await
 * cast the stored result back to T.
 */
package app.jobs

internal class CompletableDeferredImpl<T>(
    parent: Job?
) : DeferredBase<T>(ignoreCompletion = true), CompletableDeferred<T> {
    init { initParentJob(parent) }

    override fun complete(value: T): Boolean = completeInternal(value)
    override fun completeExceptionally(exception: Throwable): Boolean =
        completeInternal(CompletedExceptionally(exception))

    @Suppress("UNCHECKED_CAST")
    override fun getCompleted(): T = getCompletedInternal() as T
    override suspend fun await(): T = awaitInternal() as T
    override val onAwaitCancelling: Boolean get() = true
}
