package app.state2

import delivery.DeliveryState

/**
 * Provider for current state
 */
interface ConfigHolder {
    /**
     * Sets new state
     */
    fun setState(state: DeliveryState)

    /**
     * Returns current state
     * @return [DeliveryState]
     */
    fun getState(): DeliveryState
}
