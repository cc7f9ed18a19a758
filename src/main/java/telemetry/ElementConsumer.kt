package telemetry

import androidx.annotation.WorkerThread

/**
 * This interface can be implemented to apply some work on the message.
 *
 * @param T The type of the message to accept.
 */
interface ElementConsumer<T : Any> {
    /**
     * Used to apply some work on the message
     *
     * @param element The message on which to perform the work
     */
    @WorkerThread
    fun accept(element: T)
}
