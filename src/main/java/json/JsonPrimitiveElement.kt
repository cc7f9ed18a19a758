package json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Sealed hierarchy of primitive JSON elements.
 */
public sealed class JsonPrimitiveElement : JsonElement() {
    /**
     * Content of this element.
     */
    public abstract val content: String

    /**
     * Returns the content of this element.
     */
    override fun toString(): String = content

    /**
     * Decoding through this serializer gives the library's JsonPrimitive, the type the JSON decoder
     * builds, and rejects any other element.
     */
    public companion object {
        /**
         * Exposes the serializer for the library's [JsonPrimitive]
         */
        public fun serializer(): KSerializer<JsonPrimitive> = JsonPrimitiveSerializer
    }
}
