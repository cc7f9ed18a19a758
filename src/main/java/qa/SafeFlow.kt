package qa

/**
 * Flow that runs [block] on each collector.
 */
private class SafeFlow<T>(private val block: suspend kotlinx.coroutines.flow.FlowCollector<T>.() -> Unit) : kotlinx.coroutines.flow.AbstractFlow<T>() {

    /**
     * The block runs again for every collector, with that collector as its receiver.
     */
    override suspend fun collectSafely(collector: kotlinx.coroutines.flow.FlowCollector<T>) {
        collector.block()
    }
}
