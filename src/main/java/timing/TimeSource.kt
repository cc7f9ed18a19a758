package timing

/**
 * Abstraction over a clock that provides the current time to the components needing it.
 */
interface TimeSource {
    /**
     * Returns the current time reported by the clock
     */
    fun nowTicks(): Long

    /**
     * Returns the current device clock time in millis
     */
    fun nowMillis(): Long
}
