/*
 * Contract for reporting a sample rate and making each sampling decision.
 */
package app.sampling

interface SamplingStrategy {
    fun getSampleRate(): Float?
    fun shouldSample(): Boolean
}
