/*
 * Holds double-precision constants computed once when the object loads: ln 2 for base conversion,
 * and machine epsilon with its square and fourth roots and their reciprocals.
 */
package app.math

import kotlin.math.ln
import kotlin.math.sqrt

object MathConstants {
    // Constants
    val LN2 = ln(2.0)                                                                        // 0.6931471805599453
    /**
     * Math.ulp(1.0) is the gap between 1.0 and the next larger double, 2^-52.
     */
    val EPSILON = Math.ulp(1.0)                                                              // 2.220446049250313E-16
    val SQRT_EPSILON = sqrt(EPSILON)                                                         // 1.4901161193847656E-8
    val SQRT_SQRT_EPSILON = sqrt(SQRT_EPSILON)                                               // 1.2207031250000000E-4
    val INV_SQRT_EPSILON = 1.0 / SQRT_EPSILON                                               // 67108864.00000000 = 2^26
    val INV_SQRT_SQRT_EPSILON = 1.0 / SQRT_SQRT_EPSILON                                     // 8192
}
