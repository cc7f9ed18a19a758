package app.rum

/**
 * Consumer of incoming events of type [T].
 */
interface EventConsumer<T>
