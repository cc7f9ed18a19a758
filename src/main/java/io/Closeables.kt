/*
 * Closes a nullable resource; with a pending cause, close failures become its suppressed
 * exceptions.
 */
package io

import java.io.Closeable

internal fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {
    }
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}
