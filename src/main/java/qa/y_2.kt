package qa

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.FusibleFlow
/**
 * Flow that delegates collection to [flow] and keeps a reference to the [job] it belongs to.
 */
private class y_2<T>(
    private val flow: kotlinx.coroutines.flow.Flow<T>,
    private val job: Job?
) : kotlinx.coroutines.flow.Flow<T> by flow, kotlinx.coroutines.flow.CancellableFlow<T>, FusibleFlow<T> {

    /**
     * Fusing with a new context, capacity or overflow policy goes through M_2.d, which takes this
     * wrapper as its source.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow): kotlinx.coroutines.flow.CancellableFlow<T> =
        M_2.d(this, context, capacity, onBufferOverflow)

    /**
     * Collection goes straight to the wrapped flow.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<T>) {
        flow.collect(collector)
    }
}
