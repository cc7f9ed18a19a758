package qa

/**
 * Flow that runs [block] on each collector.
 */
private class z_2<T>(private val block: suspend f_2<T>.() -> Unit) : a_2<T>() {

    /**
     * The block runs again for every collector, with that collector as its receiver.
     */
    override suspend fun e(collector: f_2<T>) {
        collector.block()
    }
}
