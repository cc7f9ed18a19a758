package user.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

/**
 * The signed-in user attached to telemetry: id, name, email and any extra properties. Every field
 * is optional; a default instance carries none.
 */
data class UserInfo(
    val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    val additionalProperties: Map<String, Any?> = emptyMap()
) {

    /**
     * A JSON object with the non-null fields and the extra properties; extra properties that
     * share a name with a field are left out.
     */
    fun toJson(): JsonElement {
        val json = JsonObject()
        id?.let { json.addProperty("id", it) }
        name?.let { json.addProperty("name", it) }
        email?.let { json.addProperty("email", it) }
        additionalProperties.forEach { (key, value) ->
            if (key !in RESERVED_PROPERTIES) {
                json.add(key, toJsonElement(value))
            }
        }
        return json
    }

    companion object {
        private val RESERVED_PROPERTIES = arrayOf("id", "name", "email")

        private fun toJsonElement(value: Any?): JsonElement {
            return when (value) {
                null -> com.google.gson.JsonNull.INSTANCE
                is JsonElement -> value
                is Boolean -> JsonPrimitive(value)
                is Number -> JsonPrimitive(value)
                is Char -> JsonPrimitive(value)
                else -> JsonPrimitive(value.toString())
            }
        }

        /**
         * Reads what toJson wrote. Throws JsonParseException when the text is not a JSON object.
         */
        @JvmStatic
        @Throws(JsonParseException::class)
        fun parse(jsonString: String): UserInfo {
            try {
                val json = JsonParser.parseString(jsonString).asJsonObject
                val extra = LinkedHashMap<String, Any?>()
                for ((key, value) in json.entrySet()) {
                    if (key !in RESERVED_PROPERTIES) {
                        extra[key] = value
                    }
                }
                return UserInfo(
                    json.get("id")?.takeIf { !it.isJsonNull }?.asString,
                    json.get("name")?.takeIf { !it.isJsonNull }?.asString,
                    json.get("email")?.takeIf { !it.isJsonNull }?.asString,
                    extra
                )
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type UserInfo", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type UserInfo", e)
            }
        }
    }
}
