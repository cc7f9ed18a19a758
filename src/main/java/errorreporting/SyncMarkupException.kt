package errorreporting

/**
 * Reported when syncing a markup with the server failed.
 */
class SyncMarkupException(message: String, cause: Throwable?) : Exception(message, cause)
