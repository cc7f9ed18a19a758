package app.jobs

import kotlinx.atomicfu.atomic

/**
 * Wraps handler in a way similar to [HandlerNode]
 * but implements "invoke once" semantics.
 */
private class InvokeOnceHandler(
    private val handler: CompletionHandler
) : NodeBase() {
    private val _invoked = atomic(0)
    override fun invoke(cause: Throwable?) {
        // Only the first call wins the 0-to-1 swap, so repeated or concurrent calls do nothing.
        if (_invoked.compareAndSet(0, 1)) {
            handler.invoke(cause)
        }
    }
    override val onCancelling get() = true
}
