/*
 * Decides on each call whether to sample by comparing a fixed rate against a secure random float.
 */
package app.sampling

import java.security.SecureRandom

class SamplingDecider(
    private val sampleRate: Float
) : SamplingStrategy {

    constructor(sampleRate: Double) : this(sampleRate.toFloat())

    private val random: SecureRandom by lazy { SecureRandom() }

    override fun getSampleRate(): Float? = sampleRate

    override fun shouldSample(): Boolean {
        return when {
            // Rates of exactly 0 and 1 return at once without drawing a random number.
            sampleRate == 0f -> false
            sampleRate == 1f -> true
            else -> random.nextFloat() <= sampleRate
        }
    }
}
