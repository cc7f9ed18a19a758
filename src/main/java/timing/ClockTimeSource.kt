package timing

import l8.b_2

/**
 * The actual implementation for the [TimeSource]
 */
class ClockTimeSource(private val clock: b_2) : TimeSource {
    override fun nowTicks(): Long = clock.c()

    /**
     * Wall-clock time, so it can jump when the device clock is changed.
     */
    override fun nowMillis(): Long = System.currentTimeMillis()
}
