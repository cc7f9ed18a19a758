package json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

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
     * Decoding through this serializer rejects any element that is not a JsonPrimitiveElement.
     */
    public companion object {
        /**
         * Exposes a serializer for [JsonPrimitiveElement]
         */
        public fun serializer(): KSerializer<JsonPrimitiveElement> = JsonPrimitiveSerializer
    }
}
