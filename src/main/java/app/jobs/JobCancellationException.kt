/*
 * Cancellation exception that carries its job and is built without a stack trace.
 */
package app.jobs

import java.util.concurrent.CancellationException

/**
 * A [CancellationException] that refers to the cancelled [job].
 */
public class JobCancellationException public constructor(
    message: String,
    cause: Throwable?,
    @JvmField @Transient public val job: Job
) : CancellationException(message) {

    init {
        // Only a non-null cause is recorded; with null, getCause stays null.
        if (cause != null) initCause(cause)
    }

    // no stack trace is collected
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }

    /**
     * Two instances are equal when message, job and cause all match, so identical cancellations
     * compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other === this ||
        other is JobCancellationException && other.message == message && other.job == job && other.cause == cause

    /**
     * Hashes the same three fields that equals compares, so equal instances hash alike; a null
     * cause adds 0.
     */
    override fun hashCode(): Int =
        (message!!.hashCode() * 31 + job.hashCode()) * 31 + (cause?.hashCode() ?: 0)

    override fun toString(): String =
        "${super.toString()}; job=$job"
}
