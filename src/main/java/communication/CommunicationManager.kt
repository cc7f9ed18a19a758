package communication

import app.config.ServerConfigV3
import serverconfig.ServerConfig

/**
 * CommunicationManager is responsible to handle communication and in particular configuration updates
 */
interface CommunicationManager {
    /**
     * Sets the server id used for communication
     */
    fun setServerId(serverId: Int?)

    /**
     * Triggers fetching new configurations if need be
     * @param config Server configuration
     * @param configV3 Server configuration V3
     */
    suspend fun fetchConfig(config: ServerConfig, configV3: ServerConfigV3)

    /**
     * Applies the provided configuration
     */
    fun applyConfig(config: ServerConfigV3)

    /**
     * Clears any set config
     */
    fun clear()
}
