package errorreporting

/**
 * Reported when syncing one item with the server failed.
 */
class SyncException(message: String, cause: Throwable?) : Exception(message, cause)
