/*
 * Holds an immutable snapshot of battery and power state, defaulting to false flags and a level of
 * -1. BatteryStatus translates Android BatteryManager status codes into its own enum constants.
 */
package app.device

import android.os.BatteryManager

public data class SystemInfo(
    val batteryFullOrCharging: Boolean = false,
    val batteryLevel: Int = -1,
    val powerSaveMode: Boolean = false,
    val onExternalPowerSource: Boolean = false
) {

    enum class BatteryStatus {
        UNKNOWN,
        CHARGING,
        DISCHARGING,
        NOT_CHARGING,
        FULL;

        companion object {
            /**
             * @param status [BatteryManager] battery status
             * @return the [BatteryStatus] that maps to the battery status ([BatteryManager])
             */
            fun fromStatus(status: Int): BatteryStatus = when (status) {
                // Only these four codes map to specific constants; any other value, including
                // BATTERY_STATUS_UNKNOWN, falls through to UNKNOWN.
                BatteryManager.BATTERY_STATUS_CHARGING -> CHARGING
                BatteryManager.BATTERY_STATUS_DISCHARGING -> DISCHARGING
                BatteryManager.BATTERY_STATUS_NOT_CHARGING -> NOT_CHARGING
                BatteryManager.BATTERY_STATUS_FULL -> FULL
                else -> UNKNOWN
            }
        }
    }
}
