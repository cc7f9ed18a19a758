package app.jobs

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * A background job with a life-cycle, cancellation support and parent-child relations.
 */
interface Job : CoroutineContext.Element {
    public val cancellationException: CancellationException

    public fun start(): Boolean

    public fun cancel(cause: CancellationException? = null)
    /**
     * Installs a [handler] for the completion of this job.
     */
    public fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: CompletionHandler): JobHandle
    /**
     * Installs a [handler] for the completion of this job.
     */
    public fun invokeOnCompletion(handler: CompletionHandler): JobHandle
    public fun isActive(): Boolean
    public suspend fun join()
    /**
     * Links a child so that parent cancellation reaches it. The returned handle lets the child
     * report its own cancellation back to this job.
     */
    public fun attachChild(child: ChildJob): ChildHandle
    public fun isCancelled(): Boolean

    /**
     * Key of [Job] instances in [CoroutineContext].
     */
    public companion object Key : CoroutineContext.Key<Job>
}
