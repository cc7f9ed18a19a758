package app.rum

import com.google.gson.m_2

/**
 * Holds one consumer for m_2 and one for an m_2-String pair.
 */
class EventConsumerRouter(
    private val rumEventConsumer: EventConsumer<m_2>,
    private val logsEventConsumer: EventConsumer<Pair<m_2, String>>
) : EventConsumer<String> {

    companion object
}
