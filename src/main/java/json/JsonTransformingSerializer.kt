package json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.asJsonDecoder

/**
 * Serializer that lets subclasses transform the decoded [JsonElement] tree before it is decoded into `T`.
 */
public abstract class JsonTransformingSerializer<T : Any>(
    private val tSerializer: KSerializer<T>
) : KSerializer<T> {

    /**
     * Reuses T's descriptor, so the schema is the same as decoding T directly.
     */
    override val descriptor: SerialDescriptor
        get() = tSerializer.descriptor

    /**
     * Hook for transforming JSON structure before decoding into `T`.
     */
    protected open fun transformElement(element: JsonElement): JsonElement = element

    /**
     * Final, so subclasses change behaviour only through transformElement. The same Json instance
     * decodes the transformed tree, so its configuration still applies.
     */
    final override fun deserialize(decoder: Decoder): T {
        val input = decoder.asJsonDecoder()
        // The full tree is read before transforming; asJsonDecoder throws for non-JSON decoders.
        val tree = input.decodeJsonElement()
        return input.json.decodeFromJsonElement(tSerializer,
            transformElement(tree))
    }
}
