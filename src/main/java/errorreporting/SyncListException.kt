package errorreporting

/**
 * Reported when syncing a list of items with the server failed.
 */
class SyncListException(message: String, cause: Throwable?) : Exception(message, cause)
