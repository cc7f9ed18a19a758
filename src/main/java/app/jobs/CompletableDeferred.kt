package app.jobs

/**
 * A Deferred completed from outside; each Boolean result reports whether that call was the one
 * that completed it.
 */
interface CompletableDeferred<T> : Deferred<T> {
    /**
     * Completes this deferred with a given [value].
     * Returns `true` if this deferred was completed as a result of this invocation.
     */
    public fun complete(value: T): Boolean

    /**
     * Completes this deferred exceptionally with a given [exception].
     * Returns `true` if this deferred was completed as a result of this invocation.
     */
    public fun completeExceptionally(exception: Throwable): Boolean
}
