package telemetry

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import core.ExecutorProvider
import logging.InternalLogger
import java.util.Locale

/**
 * Responsible for converting `String` serialized RUM Events back and return the deserialized JsonObject if
 * the passed String is valid JSON.
 */
class RumEventDeserializer : Converter<String, JsonObject> {
    /**
     * Converts the passed String into a JsonObject.
     *
     * If the JSON is invalid this will catch the `JsonParseException` and
     * `IllegalStateException` (if the json is not a JSON object) and
     * log it as an error.
     *
     * @param model The serialized RUM Event String to create a JsonObject with.
     * @return the converted JsonObject or null if the String is not valid JSON.
     */
    override fun convert(model: String): JsonObject? {
        // Stays null unless both parsing and the object cast succeed, so every caught failure
        // returns null. Other exceptions reach the caller.
        var jsonObject: JsonObject? = null
        try {
            val jsonElement = JsonParser.parseString(model)
            // asJsonObject throws IllegalStateException for valid JSON that is not an object, such
            // as "[1]" or "42". That is why there is a second catch.
            jsonObject = jsonElement.asJsonObject
        } catch (e: JsonParseException) {
            // The full input string goes into the log message.
            ExecutorProvider.get().log(
                InternalLogger.Level.ERROR,
                listOf(
                    InternalLogger.Target.MAINTAINER,
                    InternalLogger.Target.TELEMETRY
                ),
                String.format(
                    Locale.US,
                    "Error while trying to deserialize the serialized RumEvent: %s",
                    model
                ),
                e
            )
        } catch (e: IllegalStateException) {
            ExecutorProvider.get().log(
                InternalLogger.Level.ERROR,
                listOf(
                    InternalLogger.Target.MAINTAINER,
                    InternalLogger.Target.TELEMETRY
                ),
                String.format(
                    Locale.US,
                    "Error while trying to deserialize the serialized RumEvent: %s",
                    model
                ),
                e
            )
        }
        return jsonObject
    }

    companion object {
    }
}
