package app.state2

import delivery.DeliveryState

/**
 * Holds the current [DeliveryState] in memory, starting from the idle state.
 */
class DefaultConfigHolder : ConfigHolder {

    /**
     * Stays Idle(false) until setState is first called.
     */
    private var state: DeliveryState = DeliveryState.Idle(false)

    override fun setState(state: DeliveryState) {
        this.state = state
    }

    override fun getState(): DeliveryState = state
}
