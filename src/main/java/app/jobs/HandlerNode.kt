/*
 * Completion node that passes the cause straight to its handler; onCancelling is false.
 */
package app.jobs

private class HandlerNode(private val handler: CompletionHandler) : NodeBase() {
    override fun invoke(cause: Throwable?) = handler.invoke(cause)
    override val onCancelling get() = false
}
