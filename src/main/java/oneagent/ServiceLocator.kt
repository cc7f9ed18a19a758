/*
 * Hands out the config provider, event reporter and beacon settings on request.
 */
package oneagent

import beaconconfig.BeaconSettings

/**
 * Service Locator
 */
interface ServiceLocator {
    fun getConfigProvider(): ConfigProvider
    fun getEventReporter(): EventReporter
    fun getBeaconSettings(): BeaconSettings
}
