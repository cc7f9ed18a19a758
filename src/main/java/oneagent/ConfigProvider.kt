package oneagent

import beaconconfig.Settings

/**
 * Provides read-only access to the current configuration uniformly.
 */
interface ConfigProvider {
    /**
     * OneAgentCore takes one instance from the service locator and shares it across components.
     */
    val settings: Settings
}
