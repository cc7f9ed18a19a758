package telemetry

/**
 * Allows Conversion between 2 different types of message.
 * @param P The type of the pre-conversion message
 * @param R The type of the post-conversion message
 */
interface Converter<P : Any, R : Any?> {
    /**
     * Convert a message of type P to one of type R.
     * @param model The message to convert from.
     * @return the converted message or null if converting failed.
     */
    fun convert(model: P): R?
}
