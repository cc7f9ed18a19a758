/*
 * Pairs a parsed delivery state with an optional server configuration.
 */
package network.response

import config.ServerConfig
import delivery.DeliveryState

internal data class ParsedResponse(
    val state: DeliveryState,
    val configuration: ServerConfig?
)
