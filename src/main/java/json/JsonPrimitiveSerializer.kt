/*
 * Serializes and deserializes the library's JsonPrimitive through the JSON element tree. The
 * suppression lets the file use the library's internal JsonDecodingException. Serialization writes
 * the value as an element. Deserialization reads a whole element and rejects anything that is not
 * a primitive. asJsonEncoder and asJsonDecoder need a JSON format's encoder or decoder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.asJsonEncoder
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.internal.JsonDecodingException

/**
 * Serializer for the library's [JsonPrimitive]; decodes the element tree and checks that it is a primitive.
 */
public object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    /**
     * The descriptor gives the STRING kind under the library's serial name for JsonPrimitive.
     */
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive",
            kotlinx.serialization.descriptors.PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        encoder.asJsonEncoder().encodeJsonElement(value)
    }

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        val result = decoder.asJsonDecoder().decodeJsonElement().also {
            // For input such as {"a":1}, decodeJsonElement yields a JsonObject. This line then
            // throws with offset -1 and that element's text.
            if (it !is JsonPrimitive) throw JsonDecodingException(-1, "Unexpected JSON element, expected JsonPrimitive, had ${it::class}", it.toString())
        }
        // The check above guarantees that this cast succeeds.
        return result as JsonPrimitive
    }
}
