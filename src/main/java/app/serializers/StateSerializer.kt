/*
 * Reshapes a wrapped State object before the generated State serializer reads it, so that the
 * wrapper key becomes a type field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.appmattus.certificatetransparency.internal.loglist.model.v3.State
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

class StateSerializer : JsonTransformingSerializer<State>(State.serializer()) {

    // Flattens {"name": {...}} into {..., "type": "name"}
    override fun transformDeserialize(element: JsonElement): JsonElement = when {
        element is JsonObject -> {
            // Only the first key is read. An empty object throws NoSuchElementException, and a
            // non-object value under the key fails the cast.
            val name = element.keys.first()
            val content = element[name] as JsonObject
            // Because the pair is added last, it replaces any type key already inside content.
            JsonObject(content + ("type" to JsonPrimitive(name)))
        }
        else -> element
    }
}
