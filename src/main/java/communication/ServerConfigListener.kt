/*
 * Forwards configuration listener callbacks to a CommunicationManager, passing configuration
 * updates to applyConfig and server id updates to setServerId.
 */
package communication

import app.config.ServerConfigV3
import app.config.ConfigurationListener
import logging.Logger

/**
 * Wrapper implementation to act as a listener to [ConfigurationListener] updates
 */
class ServerConfigListener(private val communicationManager: CommunicationManager) : ConfigurationListener {
    override fun onConfigurationUpdated(serverConfigurationV3: ServerConfigV3) {
        communicationManager.applyConfig(serverConfigurationV3)
    }

    override fun onServerIdUpdated(serverId: Int) {
        communicationManager.setServerId(serverId)
        // Logged only after setServerId returns, so an exception from that call skips this log
        // line.
        Logger.log("dtxCommunication", "received external server id update to: $serverId")
    }
}
