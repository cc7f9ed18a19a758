package timing

/**
 * [TimeSource] that always reports zero.
 */
class ZeroTimeSource : TimeSource {
    /**
     * Both readings are always zero, so any elapsed time computed from them is zero.
     */
    override fun nowTicks(): Long = 0

    override fun nowMillis(): Long = 0
}
