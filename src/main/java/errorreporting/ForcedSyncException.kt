package errorreporting

/**
 * Thrown on purpose when the debug settings ask an action to fail, to test the failed-action flows.
 */
class ForcedSyncException(message: String) : RuntimeException(message)
