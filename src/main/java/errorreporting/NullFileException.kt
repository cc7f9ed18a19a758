package errorreporting

/**
 * Reported when a file an action needs is not in the local database.
 */
class NullFileException(message: String) : RuntimeException(message)
