package delivery

/**
 * Whether the server accepts delivery now, as its configuration response tells: enabled (with
 * high priority or not), disabled, or idle before any response arrived.
 */
sealed class DeliveryState {
    data class Idle(val isHighPriority: Boolean) : DeliveryState()
    data class Enabled(val isHighPriority: Boolean) : DeliveryState()
    object Disabled : DeliveryState()
}
