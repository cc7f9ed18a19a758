/*
 * Contract for components with an enabled flag that accept updated server configuration.
 */
package datadog.eventtiming

import app.config.ServerConfigV3

interface ServerConfigObserver {
    val isEnabled: Boolean

    fun updateServerConfiguration(serverConfigurationV3: ServerConfigV3)
}
