package app.rum

import com.google.gson.JsonObject
/**
 * Holds one consumer for JsonObject and one for an JsonObject-String pair.
 */
class EventConsumerRouter(
    private val rumEventConsumer: EventConsumer<JsonObject>,
    private val logsEventConsumer: EventConsumer<Pair<JsonObject, String>>
) : EventConsumer<String> {

    companion object
}
