/*
 * Factory for a CompletableDeferred with an optional parent, plus completeWith, which completes
 * from a Result and returns whether this call completed it.
 */
package app.jobs

public fun <T> CompletableDeferred(parent: Job? = null): CompletableDeferred<T> = CompletableDeferredImpl(parent)
public fun <T> CompletableDeferred<T>.completeWith(result: Result<T>): Boolean =
    result.fold({ complete(it) }, { completeExceptionally(it) })
