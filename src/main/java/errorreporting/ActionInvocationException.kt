package errorreporting

/**
 * Reported when running a queued action failed; the cause is the failure itself.
 */
class ActionInvocationException(message: String, cause: Throwable?) : Exception(message, cause)
