/*
 * Provides a base-2 logarithm and rounding extensions that reject NaN. The extensions are members
 * of MathUtils, so calls need it as receiver or an import.
 */
package app.math

import kotlin.math.ln

// Rounding helpers reject NaN; the Double-to-Int variant clamps to the Int range
object MathUtils : MathBase() {
    /**
     * log2(8.0) = ln 8 / ln 2 = 3.0, up to rounding, and zero gives negative infinity.
     */
    fun log2(x: Double) = ln(x) / MathConstants.LN2

    fun Double.roundToInt() = when {
            this.isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
            // Math.round returns a Long whose toInt would wrap, so clamping comes first: 3e9 gives
            // Int.MAX_VALUE.
            this > Int.MAX_VALUE -> Int.MAX_VALUE
            this < Int.MIN_VALUE -> Int.MIN_VALUE
            else -> Math.round(this).toInt()
        }

    fun Float.roundFloatToInt() = when {
            this.isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
            else -> Math.round(this)
        }

    fun Double.roundToLong(): Long =
        when {
            this.isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
            else -> Math.round(this)
        }

}
