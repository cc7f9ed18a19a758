package telemetry

/**
 * Allows the serialization of an object of type T.
 * @param T The type of the object to serialize.
 */
interface Serializer<T : Any> {
    /**
     * Serialize a model object into a `String`.
     *
     * @param model The model instance to serialize.
     * @return A string representation of the model or `null` if serialization failed.
     */
    fun serialize(model: T): String?
}
