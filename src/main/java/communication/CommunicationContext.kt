package communication

import server.ServerData
import kotlin.time.Duration

/**
 * Contextual information about the communication situation
 *
 * @param waitingTime The waiting time
 * @param commState The current communication state
 * @param serverData The updated ServerData, if any
 */
data class CommunicationContext(
    val waitingTime: Duration,
    val commState: ChecklistItemSignature,
    val serverData: ServerData?
)
