package timing

import com.lyft.kronos.KronosClock
/**
 * The actual implementation for the [TimeSource]
 */
class ClockTimeSource(private val clock: KronosClock) : TimeSource {
    override fun nowTicks(): Long = clock.getCurrentTimeMs()

    /**
     * Wall-clock time, so it can jump when the device clock is changed.
     */
    override fun nowMillis(): Long = System.currentTimeMillis()
}
