/*
 * Reads a delivery state, or an integer clamped to a range, from JSON fields.
 */
package network.response

import delivery.DeliveryState
import org.json.JSONObject

fun JSONObject.parseDeliveryState(name: String): DeliveryState? =
    optStringOrNull(name)
        ?.parseDeliveryState()

/**
 * Matches exact, case-sensitive strings only: "priority=high" gives Enabled(true), "enabled" gives
 * Enabled(false), and any other text gives null.
 */
private fun String.parseDeliveryState(): DeliveryState? = when(this) {
    "priority=high" -> DeliveryState.Enabled(true)
    "enabled" -> DeliveryState.Enabled(false)
    "disabled" -> DeliveryState.Disabled
    else -> null
}

/**
 * With a range of 0..100, a value of 150 gives 100 and -5 gives 0. A missing or non-numeric field
 * gives defaultValue.
 */
fun JSONObject.optIntInRange(name: String, lowerBorder: Int, upperBorder: Int, defaultValue: Int): Int =
    this.optInteger(name)
        ?.let { it.coerceAtMost(upperBorder).coerceAtLeast(lowerBorder) } ?: defaultValue

private val resultNames = arrayOf("OK", "ERROR")

fun getResultNames() = resultNames
