package qa

import kotlin.coroutines.CoroutineContext
import app.jobs.y0_2
import kotlinx.coroutines.flow.internal.FusibleFlow
/**
 * Flow that delegates collection to [flow] and keeps a reference to the [job] it belongs to.
 */
private class y_2<T>(
    private val flow: K_2<T>,
    private val job: y0_2?
) : K_2<T> by flow, e_2<T>, FusibleFlow<T> {

    /**
     * Fusing with a new context, capacity or overflow policy goes through M_2.d, which takes this
     * wrapper as its source.
     */
    override fun b(context: CoroutineContext, capacity: Int, onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow): e_2<T> =
        M_2.d(this, context, capacity, onBufferOverflow)

    /**
     * Collection goes straight to the wrapped flow.
     */
    override suspend fun collect(collector: f_2<T>) {
        flow.collect(collector)
    }
}
