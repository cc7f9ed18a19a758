package app.util.exceptions

import java.lang.reflect.Method

/**
 * This is the strategy for handling suppressed exceptions.
 */
public open class SuppressionStrategy {

    /**
     * Adds [exception] to the suppressed exceptions of [cause] when the runtime provides
     * `Throwable.addSuppressed`.
     *
     * @param cause the exception that receives the suppressed one.
     * @param exception the exception to add as suppressed.
     */
    public open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the lookup found no method, the call is skipped and the exception is silently
        // dropped.
        SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Both lookups run once, when this object is first accessed, and the results are kept.
     */
    private object SuppressionMethods {
        /**
         * Throwable.addSuppressed, looked up reflectively.
         */
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }

        /**
         * Throwable.getSuppressed, looked up reflectively.
         */
        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
    }
}
